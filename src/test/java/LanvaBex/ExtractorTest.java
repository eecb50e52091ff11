/*
 * Checks that Extractor copies the .txt files of its folder into compileFolder unchanged and
 * leaves other files behind.
 */
package LanvaBex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExtractorTest {

    @Test
    void writesTheTextFilesIntoTheCompileFolder(@TempDir Path dir) throws Exception {
        Path qa = Files.createDirectory(dir.resolve("2-From_Ling_QA"));
        // A UTF-16LE byte order mark plus CRLF, which the copy must keep exactly.
        byte[] unicode = "\ufeffBolt\tBoulon\r\n".getBytes(StandardCharsets.UTF_16LE);
        Files.write(qa.resolve("French.txt"), unicode);
        // A non-text file beside it that must not be copied.
        Files.write(qa.resolve("French.xlsx"), new byte[] {1, 2});
        Extractor e = new Extractor();
        // Both folders are set through the fields, and the test calls produce before write.
        e.folder = qa.toString();
        e.compileFolder = Files.createDirectory(dir.resolve("New folder")).toString();

        e.produce();
        e.write();

        assertArrayEquals(unicode, Files.readAllBytes(new File(e.compileFolder + "\\French.txt").toPath()));
        assertFalse(new File(e.compileFolder + "\\French.xlsx").exists());
    }
}
