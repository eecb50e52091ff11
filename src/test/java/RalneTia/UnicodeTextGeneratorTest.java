/*
 * Checks that UnicodeTextGenerator writes the source/target pairs of each Part List sheet into a
 * same-named text file in the unicode subfolder.
 */
package RalneTia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class UnicodeTextGeneratorTest {

    @Test
    void writesThePartListPairsUpToTheLastSource(@TempDir Path dir) throws Exception {
        Books.write(new File(dir.toFile(), "fr.xlsx"), "Part List",
                new String[] {"No", "Source", "Target"},
                new String[] {"1", "Bolt", "Boulon"},
                null,
                new String[] {"2", "Nut"},
                new String[] {"3", "Washer", "Rondelle"},
                new String[] {"4", ""});
        // The test creates the unicode folder beforehand.
        new File(dir.toFile(), "unicode").mkdir();

        new UnicodeTextGenerator(dir.toString()).write();

        // Missing row 2, Nut without a target and row 4's empty source all produce no line,
        // leaving only Bolt and Washer.
        assertEquals("Bolt\tBoulon\r\nWasher\tRondelle\r\n", Books.text(dir + "\\unicode\\fr.txt"));
    }
}
