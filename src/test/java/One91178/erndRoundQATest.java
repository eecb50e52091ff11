/*
 * Checks that erndRoundQA writes every source/target pair of each workbook in a subfolder to a
 * text file named after the workbook.
 */
package One91178;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Books;

class erndRoundQATest {

    @Test
    void writesBothPairsOfEachRowOfWorkbooksInSubfolders(@TempDir Path dir) throws Exception {
        // Each row holds two pairs, at columns 1–2 and 3–4. Row 3 is absent and row 4 has no
        // target cell.
        Books.write(new File(dir.toFile(), "de/round2.xlsx"), "Sheet1",
                new String[] {"No", "Source", "Target", "Source 2", "Target 2"},
                new String[] {"1", "Bolt", "Schraube", "Nut", "Mutter"},
                new String[] {"2", "Washer", "Scheibe", "", ""},
                null,
                new String[] {"4", "Pin", null, "Clip", "Klammer"});

        new erndRoundQA(dir.toString()).produce();

        // Row 0 and the empty second pair of row 2 produce no line. Row 4's missing target still
        // yields Pin and a tab.
        assertEquals("Bolt\tSchraube\r\nNut\tMutter\r\nWasher\tScheibe\r\nPin\t\r\nClip\tKlammer\r\n",
                Books.text(erndRoundQA.qaFolder + "\\round2.txt"));
    }
}
