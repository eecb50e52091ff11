/*
 * Checks that XBenchOne reads book.xlsx and writes one tab-separated text file for each column
 * from 3 to 23. Each file is named after its column's header and pairs column 1 with that column;
 * the test reads back the first and the last.
 */
package CaldeVik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class XBenchOneTest {

    /**
     * Output goes to this fixed folder rather than the temporary one, so the expected files are
     * read from here.
     */
    static final String out = "P:\\Projects\\1911\\77\\2-Production\\C-Engineering\\3-From_Engineering\\compilation\\compiled\\New folder\\";

    @Test
    void writesOneTextFilePerLanguageColumn(@TempDir Path dir) throws Exception {
        String[][] rows = new String[3][24];
        rows[0][1] = "Source";
        rows[1][1] = "Bolt";
        rows[2][1] = "Nut";
        for (int j = 3; j <= 23; j++) {
            rows[0][j] = "Lang" + j;
            rows[1][j] = "bolt" + j;
            rows[2][j] = "nut" + j;
        }
        Books.write(new File(dir.toFile(), "book.xlsx"), "Sheet1", rows);

        new XBenchOne(dir.toString()).produce();

        // Header row 0 only names the file and is not written. Each data row becomes source, a
        // tab, the translation and CRLF.
        assertEquals("Bolt\tbolt3\r\nNut\tnut3\r\n", Books.text(out + "Lang3.txt"));
        assertEquals("Bolt\tbolt23\r\nNut\tnut23\r\n", Books.text(out + "Lang23.txt"));
    }
}
