/*
 * Checks that nameChanger, run with no arguments, writes an .xml copy of every file in its fixed
 * folder with identical bytes.
 */
package IxroVia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class nameChangerTest {

    /**
     * The tool reads this fixed folder itself, so the test must place its inputs here.
     */
    static final String folder = "P:\\Projects\\2002\\61\\2-Production\\C-Engineering\\2-Build\\fr_CA";

    @Test
    void rewritesEachFileAsXmlByteForByte() throws Exception {
        // One ASCII letter and 5000 two-byte characters give a UTF-8 file of 10,001 bytes. That is
        // large enough that a lossy or truncated copy would show.
        StringBuilder text = new StringBuilder("a");
        for (int i = 0; i < 5000; i++) {
            text.append('\u00e9');
        }
        new File(folder).mkdirs();
        Path big = Files.write(new File(folder, "big.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        Path small = Files.write(new File(folder, "small.properties").toPath(), "name=\u00e9t\u00e9\n".getBytes(StandardCharsets.UTF_8));

        nameChanger.main(new String[0]);

        // Both copies are compared byte for byte with their sources, so no decoding or re-encoding
        // may change them.
        assertArrayEquals(Files.readAllBytes(big), Files.readAllBytes(new File(folder + "\\big.xml").toPath()));
        assertArrayEquals(Files.readAllBytes(small), Files.readAllBytes(new File(folder + "\\small.xml").toPath()));
    }
}
