/*
 * Checks that QaHelper pairs, sheet by sheet, the source workbook's text with each language
 * subfolder's workbook. It writes one line per sheet to a text file named after the language.
 */
package ixlaDor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class QaHelperTest {

    @Test
    void pairsSourceAndTranslationOfTheThreeSheets(@TempDir Path dir) throws Exception {
        XSSFWorkbook src = new XSSFWorkbook();
        XSSFWorkbook fr = new XSSFWorkbook();
        // The three sheet names come from QaHelper's constants.
        String[] names = {QaHelper.MainPages, QaHelper.ManagerReporting, QaHelper.LookupValues};
        for (String name : names) {
            // Source text sits at row 2, column 1, and the translation at row 1, column 0. The
            // test expects these to be paired.
            Books.fill(src.createSheet(name), new String[] {"Id", "Source"}, null, new String[] {"2", name + " en"});
            Books.fill(fr.createSheet(name), null, new String[] {name + " fr"});
        }
        File qaSRC = Books.save(src, new File(dir.toFile(), "qaSRC/src.xlsx")).getParentFile();
        File translations = Books.save(fr, new File(dir.toFile(), "translations/fr/fr.xlsx")).getParentFile().getParentFile();

        new QaHelper(translations.getPath(), qaSRC.getPath()).produce();

        // The file lands in the parent of the translations folder, with lines in the order of the
        // three sheets.
        assertEquals("Main Pages en\tMain Pages fr\r\nManager_Reporting en\tManager_Reporting fr\r\n"
                + "Lookup Values en\tLookup Values fr\r\n", Books.text(dir + "\\fr.txt"));
    }
}
