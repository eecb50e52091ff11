/*
 * Checks that PlaceholderAdder replaces each number in the text column with an indexed
 * placeholder, marks the cell red and copies it to column 2.
 */
package Version2.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class PlaceholderAdderTest {

    @Test
    void numbersBecomePlaceholdersAndPunctuationStays(@TempDir Path dir) throws Exception {
        // The sheet must carry the tool's own sheetName.
        Books.write(new File(dir.toFile(), "book.xlsx"), PlaceholderAdder.sheetName,
                new String[] {"0", "Part"}, new String[] {"1", "Screw M7 x 20, approx. 2.5 kg?"}, new String[] {"2"});

        new PlaceholderAdder(dir.toString()).produce();

        // The output name appends _prepared.xlsx to the full input name, extension included.
        XSSFRow row = Books.sheet(dir + "\\book.xlsx_prepared.xlsx").getRow(1);
        // 7, 20 and 2.5 become [0], [1] and [2] in order, while the comma, period and question
        // mark remain.
        assertEquals("Screw M[0] x [1], approx. [2] kg?", row.getCell(1).getStringCellValue());
        assertEquals(IndexedColors.RED.getIndex(), row.getCell(1).getCellStyle().getFont().getColor());
        assertEquals("Screw M[0] x [1], approx. [2] kg?", row.getCell(2).getStringCellValue());
    }
}
