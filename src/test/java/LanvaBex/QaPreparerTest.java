/*
 * Checks that QaPreparer pairs a master workbook with each language workbook found in subfolders
 * of the translation folder. For each language it writes a tab-separated text file and a QA
 * workbook, both named after the language taken from the subfolder name.
 */
package LanvaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class QaPreparerTest {

    @Test
    void writesEachLanguageWorkbookAndItsPairs(@TempDir Path dir) throws Exception {
        // 520 rows per workbook means the output has to carry well over 500 lines.
        String[][] master = new String[520][];
        String[][] french = new String[520][];
        String[][] german = new String[520][];
        for (int i = 0; i < 520; i++) {
            master[i] = new String[] {"" + i, "Source " + i};
            french[i] = new String[] {"" + i, "Source FR " + i};
            german[i] = new String[] {"" + i, "Quelle " + i};
        }
        Books.write(new File(dir.toFile(), "src/master.xlsx"), "Sheet1", master);
        // The language name sits between the hyphen and the space of the subfolder name. Here that
        // gives French and German.
        Books.write(new File(dir.toFile(), "trans/proj-French v2/fr.xlsx"), "Sheet1", french);
        Books.write(new File(dir.toFile(), "trans/proj-German v2/de.xlsx"), "Sheet1", german);

        new QaPreparer(dir + "/src", dir + "/trans").produce();

        // The output folders are static fields of QaPreparer, not the temporary folder.
        String pairs = Books.text(QaPreparer.unicodeFolder + "\\French.txt");
        // Each line pairs master column 1 with the translation's column 1 and ends in CRLF.
        // Splitting gives 520 pieces because the trailing empty piece is dropped, so there are
        // exactly 520 lines.
        assertTrue(pairs.startsWith("Source 0\tSource FR 0\r\nSource 1\tSource FR 1\r\n"));
        assertTrue(pairs.endsWith("Source 519\tSource FR 519\r\n"));
        assertEquals(520, pairs.split("\r\n").length);
        XSSFSheet sheet = Books.sheet(QaPreparer.qaFolder + "\\French.xlsx");
        // The QA workbook puts the translation in column 2 of the same row.
        assertEquals("Source FR 519", sheet.getRow(519).getCell(2).getStringCellValue());
        assertTrue(Books.text(QaPreparer.unicodeFolder + "\\German.txt").endsWith("Source 519\tQuelle 519\r\n"));
    }
}
