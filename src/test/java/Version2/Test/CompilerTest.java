/*
 * Checks that Compiler fills the numbered placeholders of each translation workbook with the
 * numbers of the same row in the source workbook. The result is saved in the compiled subfolder.
 */
package Version2.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class CompilerTest {

    @Test
    void fillsEachPlaceholderWithTheNumberOfTheSourceRow(@TempDir Path dir) throws Exception {
        File prepared = new File(dir.toFile(), "PREPARED");
        File src = new File(dir.toFile(), "src");
        File trans = new File(dir.toFile(), "TRANS");
        Books.write(new File(prepared, "prepared.xlsx"), "Sheet1", new String[] {"Source"});
        Books.write(new File(src, "src.xlsx"), "Sheet1",
                new String[] {"Source"}, new String[] {"Screw M6 x 20"}, new String[] {"Pin 2.5 mm"});
        // Placeholders are bracketed indices, and [0] appears twice in row 1.
        Books.write(new File(trans, "fr.xlsx"), "Sheet1",
                new String[] {"Target"}, new String[] {"Vis M[0] x [1], [0]"}, new String[] {"Goupille [0] mm"});
        // The test creates the compiled folder beforehand.
        new File(trans, "compiled").mkdir();

        new Compiler(prepared.getPath(), src.getPath(), trans.getPath()).produce();

        XSSFSheet s = Books.sheet(trans + "\\compiled\\fr.xlsx");
        // Screw M6 x 20 gives [0]=6 and [1]=20, so both [0] become 6. In row 2, 2.5 counts as one
        // number.
        assertEquals("Vis M6 x 20, 6", s.getRow(0).getCell(0).getStringCellValue());
        assertEquals("Goupille 2.5 mm", s.getRow(1).getCell(0).getStringCellValue());
    }
}
