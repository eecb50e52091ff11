package testsupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes the small workbooks the tests feed to the tools, and reads back what the tools wrote. A
 * null string leaves its cell out, a null row its row.
 */
public final class Books {

    private Books() {
    }

    /**
     * Builds a one-sheet workbook and saves it, creating parent folders. It returns the file so a
     * test can pass the path on.
     */
    public static File write(File file, String sheetName, String[]... rows) throws IOException {
        XSSFWorkbook book = new XSSFWorkbook();
        fill(book.createSheet(sheetName), rows);
        return save(book, file);
    }

    /**
     * Array index i becomes sheet row i, so a null entry leaves a gap instead of moving later rows
     * up. Every cell written is a string cell.
     */
    public static void fill(XSSFSheet sheet, String[]... rows) {
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == null) {
                continue;
            }
            XSSFRow row = sheet.createRow(i);
            for (int j = 0; j < rows[i].length; j++) {
                if (rows[i][j] != null) {
                    row.createCell(j).setCellValue(rows[i][j]);
                }
            }
        }
    }

    public static File save(XSSFWorkbook book, File file) throws IOException {
        // getAbsoluteFile comes first so that a bare relative name still has a parent folder to
        // create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            book.write(fos);
        }
        return file;
    }

    /** The first sheet of a workbook that a tool wrote. */
    public static XSSFSheet sheet(String path) throws IOException {
        try (FileInputStream fis = new FileInputStream(path)) {
            return new XSSFWorkbook(fis).getSheetAt(0);
        }
    }

    /**
     * The bytes are read as UTF-8 and line ends are left alone, so expected strings must spell out
     * each CRLF.
     */
    public static String text(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
