/*
 * Checks that ToSRT pastes each translated workbook's column 0 into column 4 of the base workbook
 * it derives from. The result is saved under a compiled subfolder of the translation folder.
 */
package IxroVia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class ToSRTTest {

    @Test
    void pastesTranslatedRowsIntoColumnFourUnderTheHeading(@TempDir Path dir) throws Exception {
        File base = new File(dir.toFile(), "base");
        File ar = new File(dir.toFile(), "AR");
        // Row 2 is left out, so the subtitle rows have a gap that the translation must follow.
        Books.write(new File(base, "episode.xlsx"), "Sheet1",
                new String[] {"No", "Start", "End", "Text", "Translation"},
                new String[] {"1", "00:01", "00:02", "Hello", ""},
                null,
                new String[] {"3", "00:03", "00:04", "Goodbye", ""});
        // The translated workbook's name adds _ar to the base name, and its single column has the
        // same gap at row 2.
        Books.write(new File(ar, "episode_ar.xlsx"), "Sheet1", new String[] {"marhaban"}, null, new String[] {"wadaean"});

        new ToSRT(base.getPath(), ar.getPath()).produce();

        XSSFSheet s = Books.sheet(ar + "\\compiled\\episode_ar.xlsx");
        // Row 0 keeps the base heading. Rows 1 and 3 get their translations in column 4, while the
        // base text in column 3 stays.
        assertEquals("Translation", s.getRow(0).getCell(4).getStringCellValue());
        assertEquals("marhaban", s.getRow(1).getCell(4).getStringCellValue());
        assertEquals("wadaean", s.getRow(3).getCell(4).getStringCellValue());
        assertEquals("Goodbye", s.getRow(3).getCell(3).getStringCellValue());
    }
}
