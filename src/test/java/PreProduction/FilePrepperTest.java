/*
 * Checks that FilePrepper gives each language column of the Part List sheet one copy of the
 * workbook. Languages that mark the same rows with X share a copy, and in each copy the
 * description of unmarked rows turns red.
 */
package PreProduction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class FilePrepperTest {

    @Test
    void everyLanguageColumnGetsOneCopySharedWithColumnsOfTheSameRows(@TempDir Path dir) throws Exception {
        // French and German both mark rows 1 and 2, Spanish marks rows 1 and 4, and Italian marks
        // rows 2 and 4. Row 3 is absent.
        Books.write(new File(dir.toFile(), "parts.xlsx"), "Part List",
                new String[] {"No", "Description", "Qty", "French (EUR)", "German (EUR)", "Spanish (EUR)", "Italian (EUR)"},
                new String[] {"1", "Bolt", "2", "X", "X", "X", ""},
                new String[] {"2", "Nut", "1", "X", "X", "", "X"},
                null,
                new String[] {"3", "Washer", "5", "", "", "X", "X"});
        // The test creates the parts folder that receives the per-language folders.
        new File(dir.toFile(), "parts").mkdir();

        new FilePrepper(dir.toString()).produce();

        String book = dir + "\\parts\\";
        // French and German share one folder named FRDE, and German gets no folder of its own.
        assertTrue(new File(book + "FRDE\\parts.xlsx").exists());
        assertTrue(new File(book + "IT\\parts.xlsx").exists());
        assertFalse(new File(book + "DE\\parts.xlsx").exists());
        // Spanish leaves row 2 unmarked, so only that description is red.
        XSSFSheet spanish = Books.sheet(book + "ES\\parts.xlsx");
        assertEquals(IndexedColors.BLACK.getIndex(), spanish.getRow(1).getCell(1).getCellStyle().getFont().getColor());
        assertEquals(IndexedColors.RED.getIndex(), spanish.getRow(2).getCell(1).getCellStyle().getFont().getColor());
        assertEquals(IndexedColors.BLACK.getIndex(), spanish.getRow(4).getCell(1).getCellStyle().getFont().getColor());
    }
}
