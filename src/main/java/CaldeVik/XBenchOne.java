/*
 * Splits a multilingual spreadsheet into one text file per language. The constructor opens the
 * first entry listed in the given folder as a workbook. produce reads its first sheet: row 0 names
 * a language in each of columns 3 to 23, and column 1 holds the source text. Each later row
 * becomes a tab-separated source and translation line in that language's UTF-8 file.
 */
package CaldeVik;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class XBenchOne {

    String folder;

    XSSFWorkbook book;

    public XBenchOne(String folder) throws IOException, InvalidFormatException {
        this.folder = folder;
        // Whichever entry listFiles returns first is opened, so the folder should hold only the
        // workbook.
        book = new XSSFWorkbook(new File(folder).listFiles()[0]);
    }

    public void produce() throws IOException {
        XSSFSheet sheet = book.getSheetAt(0);
        XSSFRow lanRow = sheet.getRow(0);
        // Columns 3 to 23 inclusive give 21 language files, each named after its header cell.
        for(int j  = 3 ; j <= 23 ; j ++) {
            StringBuilder sb = new StringBuilder();
            XSSFCell lanCell = lanRow.getCell(j);
            String lang = lanCell.getStringCellValue();
            // Rows are fetched by index from 1 up to the physical row count minus one, so the last
            // row is reached only when no row in between is absent.
            for(int i = 1 ; i < sheet.getPhysicalNumberOfRows() ; i++) {
                XSSFRow row = sheet.getRow(i);
                XSSFCell cell = row.getCell(j);
                String src = sheet.getRow(i).getCell(1).getStringCellValue();
                String trans = cell.getStringCellValue();
                sb.append(src).append("\t").append(trans).append("\r\n");
            }
            System.out.println(j);
            File file = new File("P:\\Projects\\1911\\77\\2-Production\\C-Engineering\\3-From_Engineering\\compilation\\compiled\\New folder\\" + lang + ".txt");
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException, InvalidFormatException {
        new XBenchOne("P:\\Projects\\1911\\77\\2-Production\\C-Engineering\\3-From_Engineering\\compilation\\compiled\\New folder\\New folder").produce();
    }
}
