/*
 * Checks that FinalCompiler copies each translation workbook's Target column into the master
 * column whose header matches the code after the underscore in that workbook's name. The result is
 * final.xlsx in the translation folder.
 */
package RalneTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class FinalCompilerTest {

    @Test
    void copiesEachTranslationIntoTheColumnHeadedByItsCode(@TempDir Path dir) throws Exception {
        // The master header lists codes in columns 4 and 5, so de maps to column 5.
        File master = Books.write(new File(dir.toFile(), "scope.xlsx"), "Part List",
                new String[] {"No", "Source", "Note", "Qty", "FR", "de"},
                new String[] {"1", "Bolt"},
                new String[] {"2", "Nut"});
        File finalTrans = new File(dir.toFile(), "finalTrans");
        // The translations sit in column 2 of the matching rows.
        Books.write(new File(finalTrans, "tra_de.xlsx"), "Part List",
                new String[] {"No", "Source", "Target"},
                new String[] {"1", "Bolt", "Schraube"},
                new String[] {"2", "Nut", "Mutter"});

        new FinalCompiler(master.getPath(), finalTrans.getPath()).generate();

        XSSFSheet s = Books.sheet(finalTrans + "\\final.xlsx");
        assertEquals("Schraube", s.getRow(1).getCell(5).getStringCellValue());
        assertEquals("Mutter", s.getRow(2).getCell(5).getStringCellValue());
        // No FR workbook is given, so column 4 stays empty.
        assertNull(s.getRow(1).getCell(4));
    }
}
