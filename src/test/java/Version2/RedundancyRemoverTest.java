/*
 * Checks that RedundancyRemover colours repeated descriptions red within each workbook and writes
 * the results to a byGlossary folder beside it.
 */
package Version2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class RedundancyRemoverTest {

    static final short RED = IndexedColors.RED.getIndex();

    /**
     * Reads the font colour of the description cell, column 1, in the given row.
     */
    static short color(XSSFSheet sheet, int row) {
        return sheet.getRow(row).getCell(1).getCellStyle().getFont().getColor();
    }

    @Test
    void repeatsWithinAWorkbookTurnRedUpToTheLastRow(@TempDir Path dir) throws Exception {
        // Bolt 12 and bolt 7 differ in case and digits, and Nut and NUT in case only. Row 5 is
        // absent.
        Books.write(new File(dir.toFile(), "sub/a.xlsx"), "Part List",
                new String[] {"No", "Description"}, new String[] {"1", "Bolt 12"}, new String[] {"2", "Nut"},
                new String[] {"3", "bolt 7"}, new String[] {"4", "Washer"}, null, new String[] {"6", "NUT"});
        // b.xlsx repeats a.xlsx's Washer but stays black, so repeats are counted per workbook.
        Books.write(new File(dir.toFile(), "sub/b.xlsx"), "Part List",
                new String[] {"No", "Description"}, new String[] {"1", "Washer"});

        new RedundancyRemover(dir.toString()).produce();

        XSSFSheet a = Books.sheet(dir + "/sub\\byGlossary\\a.xlsx");
        assertNotEquals(RED, color(a, 1));
        assertNotEquals(RED, color(a, 2));
        // Only the later occurrences, rows 3 and 6, turn red. The first occurrences and the unique
        // row 4 do not.
        assertEquals(RED, color(a, 3));
        assertNotEquals(RED, color(a, 4));
        assertEquals(RED, color(a, 6));
        assertNotEquals(RED, color(Books.sheet(dir + "/sub\\byGlossary\\b.xlsx"), 1));
    }
}
