/*
 * Checks that NameChanger renames .xmlmap files in its fixed folder to .xml.
 */
package Version2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import testsupport.Books;

class NameChangerTest {

    @Test
    void replacesXmlmapWithXmlInEachName() throws Exception {
        // NameChanger.folder is the one folder the tool reads.
        File input = new File(NameChanger.folder, "guide.xmlmap");
        input.getParentFile().mkdirs();
        Files.write(input.toPath(), "<map/>".getBytes());

        NameChanger.main(new String[0]);

        // The old name is gone and the contents are unchanged, so the file was renamed.
        assertFalse(input.exists());
        assertEquals("<map/>", Books.text(NameChanger.folder + "\\guide.xml"));
    }
}
