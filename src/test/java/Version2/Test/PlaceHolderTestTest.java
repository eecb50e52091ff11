/*
 * Checks that PlaceHolderTest fills the curly placeholders of row 0, cell 1 with the numbers of
 * cell 0 and writes the result into cell 2 of test.xlsx.
 */
package Version2.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

import testsupport.Books;

class PlaceHolderTestTest {

    /**
     * The tool uses this fixed folder, so the input is written here.
     */
    static final String folder = "P:\\Projects\\1910\\229\\1-Preparation\\B-Engineering\\1-File_Prep\\automationTest\\byGlossary\\test";

    @Test
    void fillsTheCurlyPlaceholdersOfRowZeroIntoCellTwo() throws Exception {
        Books.write(new File(folder, "row.xlsx"), "Sheet1", new String[] {"Size 12 x 30", "Taille {1} x {0}"});

        PlaceHolderTest.main(new String[0]);

        // Size 12 x 30 gives {0}=12 and {1}=30, which yields Taille 30 x 12.
        assertEquals("Taille 30 x 12", Books.sheet(folder + "\\test.xlsx").getRow(0).getCell(2).getStringCellValue());
    }
}
