/*
 * Checks that copyX fills column 8 of each target workbook with the source's column for the
 * language code that starts the target's name.
 */
package LanvaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class copyXTest {

    @Test
    void copiesTheMatchingLanguageColumnIntoColumnEight(@TempDir Path dir) throws Exception {
        File src = new File(dir.toFile(), "src");
        File files = new File(dir.toFile(), "files");
        // The source header names languages from column 3 on, so fr_FR is column 4.
        Books.write(new File(src, "source.xlsx"), "Sheet1",
                new String[] {"Id", "Key", "English", "es_ES", "fr_FR"},
                new String[] {"1", "k1", "Open", "Abrir", "Ouvrir"},
                new String[] {"2", "k2", "Close", "Cerrar", "Fermer"},
                new String[] {"3", "k3", "Save", "Guardar", "Enregistrer"});
        // The target lists Ids 1 and 3 with row 2 absent.
        Books.write(new File(files, "fr_FR_DoubleLine.xlsx"), "Sheet1",
                new String[] {"Id"}, new String[] {"1"}, null, new String[] {"3"});

        new copyX(files.getPath(), src.getPath()).produce();

        // The output is written beside the target under its name prefixed with xplus_.
        XSSFSheet s = Books.sheet(files + "\\xplus_fr_FR_DoubleLine.xlsx");
        // Rows 1 and 3 get the fr_FR texts of the same source rows.
        assertEquals("Ouvrir", s.getRow(1).getCell(8).getStringCellValue());
        assertEquals("Enregistrer", s.getRow(3).getCell(8).getStringCellValue());
    }
}
