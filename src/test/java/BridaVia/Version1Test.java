/*
 * Checks that Version1 turns the report.csv in a folder into report.xlsx beside it. Title lines
 * are copied through as they are, and full-width data lines lose six columns.
 */
package BridaVia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class Version1Test {

    @Test
    void reportLinesLoseSixColumnsAndTheStepColumnIsEmptied(@TempDir Path dir) throws Exception {
        // Seven title lines come before the header, so the header lands on sheet row 7 and the two
        // data lines on rows 8 and 9.
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            csv.append("title ").append(i).append('\n');
        }
        csv.append("NO,NAME,TYPE,c3,c4,c5,STEP,c7,c8,c9,TEXT\n");
        csv.append("1,Bolt,B,3,4,5,6,7,8,9,Tighten\n");
        csv.append("2,Nut,N,3,4,5,6,7,8\n");
        Files.write(dir.resolve("report.csv"), csv.toString().getBytes());

        new Version1(dir.toString()).produce();

        XSSFSheet sheet = Books.sheet(dir + "\\report.xlsx");
        assertEquals("title 0", sheet.getRow(0).getCell(0).getStringCellValue());
        XSSFRow row = sheet.getRow(8);
        assertEquals("Bolt", row.getCell(1).getStringCellValue());
        // The eleven-field Bolt line ends with five cells, with index 3 absent and the last field,
        // Tighten, at index 4. That is six of its eleven columns removed.
        assertNull(row.getCell(3));
        assertEquals("Tighten", row.getCell(4).getStringCellValue());
        assertEquals(5, row.getLastCellNum());
        // The nine-field Nut line keeps its fields where they were, so its ninth value is still at
        // index 8.
        assertEquals("8", sheet.getRow(9).getCell(8).getStringCellValue());
    }
}
