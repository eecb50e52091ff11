/*
 * Checks that FileCombiner merges each translation workbook into the source workbook whose name
 * matches the part before the underscore. It places the translation's columns after the source's
 * own columns and saves the result to a fixed folder.
 */
package ixlaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class FileCombinerTest {

    /**
     * This output folder is fixed, so results are read from here.
     */
    static final String out = "P:\\dls\\Projects\\1911\\14-DLS\\2-Production\\C-Engineering\\2-Build\\EN\\New Folder\\";

    @Test
    void copiesTranslationColumnsIntoTheSourceWithTheSameLeadingName(@TempDir Path dir) throws Exception {
        File en = new File(dir.toFile(), "EN");
        File fix = new File(dir.toFile(), "Fix");
        // The source header reserves columns 4 to 7 for the French texts.
        Books.write(new File(en, "LearningPortalCourseCatalogue2020.xlsx"), "Sheet1",
                new String[] {"Id", "A", "B", "C", "A fr", "B fr", "C fr", "D fr"},
                new String[] {"1", "Open", "Close", "Save"}, null, new String[] {"3", "Exit"});
        // Row 1 of the translation holds four texts, in columns 1 to 4.
        Books.write(new File(fix, "fr/LearningPortalCourseCatalogue2020_fr-FR.xlsx"), "Sheet1",
                new String[] {"Id"},
                new String[] {"1", "Ouvrir", "Fermer", "Enregistrer", "Annuler"});
        Books.write(new File(fix, "de/LearningPortalCourseCatalogueOther_de-DE.xlsx"), "Sheet1",
                new String[] {"Id"}, new String[] {"1", "Offnen"});
        // An empty workbook whose name has no underscore suffix.
        Books.write(new File(fix, "de/notes.xlsx"), "Sheet1");

        new FileCombiner(fix.getPath(), en.getPath()).produce();

        XSSFRow row = Books.sheet(out + "LearningPortalCourseCatalogue2020_fr-FR.xlsx").getRow(1);
        assertEquals("Open", row.getCell(1).getStringCellValue());
        // Translation columns 1 to 4 land in columns 4 to 7, while the source text stays in column
        // 1.
        assertEquals("Ouvrir", row.getCell(4).getStringCellValue());
        assertEquals("Annuler", row.getCell(7).getStringCellValue());
        // The de workbook's leading name matches no source, so it gives no output.
        assertEquals(false, new File(out + "LearningPortalCourseCatalogue2020_de-DE.xlsx").exists());
    }
}
