package LanvaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class ExtractorTest {

    @Test
    void writesTheTextFilesIntoTheCompileFolder(@TempDir Path dir) throws Exception {
        Path qa = Files.createDirectory(dir.resolve("2-From_Ling_QA"));
        Files.write(qa.resolve("French.txt"), "Bolt\tBoulon\r\n".getBytes());
        Files.write(qa.resolve("French.xlsx"), new byte[] {1, 2});
        Extractor e = new Extractor();
        e.folder = qa.toString();
        e.compileFolder = Files.createDirectory(dir.resolve("New folder")).toString();

        e.produce();
        e.write();

        assertEquals("Bolt\tBoulon\r\n", Books.text(e.compileFolder + "\\French.txt"));
        assertFalse(new File(e.compileFolder + "\\French.xlsx").exists());
    }
}
