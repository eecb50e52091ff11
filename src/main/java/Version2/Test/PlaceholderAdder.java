/*
 * Opens every entry in one folder as an XLSX workbook and works on its "Translations Needed"
 * sheet. In rows 1 to 1212, each number in column 1 becomes a placeholder "[k]", with k counting
 * from 0 inside each cell. The new text is written into column 1, in red, and copied into column
 * 2. The workbook is then saved next to its source as the original name plus "_prepared.xlsx". The
 * placeholders are numbered in the same order in which Compiler's flip finds numbers in the
 * untouched source, so Compiler can restore them by index. The output lands in the input folder,
 * so a second run also processes it.
 */
package Version2.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class PlaceholderAdder {
    String folderpath;
    public static final String sheetName = "Translations Needed";
    List<File> list;
    /**
     * Matches an integer or decimal, e.g. "2.5", with Compiler's pattern, so each [k] stands for
     * the k-th number that Compiler finds in the source.
     */
    public static String regexNum = Compiler.regex;
    public static Pattern p = Pattern.compile(regexNum);

    public PlaceholderAdder(String folderpath) {

        this.folderpath = folderpath;

        list = Arrays.asList(new File(folderpath).listFiles());

    }

    public void produce() throws IOException, InvalidFormatException {
        for (File f : list) {
            XSSFWorkbook sheets = new XSSFWorkbook(f);
            produce(sheets,f);

        }
    }

    /**
     * Builds a new red-font style in the given workbook. A style belongs to one workbook, so it is
     * created once per file.
     */
    public XSSFCellStyle markRed(XSSFWorkbook book) {

        XSSFCellStyle style = book.createCellStyle();
        XSSFFont font = book.createFont();

        font.setColor(IndexedColors.RED.getIndex());
        style.setFont(font);

        return style;
    }

    private void produce(XSSFWorkbook sheets,File f) throws IOException {
        XSSFSheet sheet = sheets.getSheet(sheetName);

        // Resets to 0 after each cell, which keeps placeholder indices local to one cell, just as
        // Compiler reads numbers from one source cell at a time.
        int n = 0;

        XSSFCellStyle redStyle = markRed(sheets);
        // The row range 1 to 1212 is fixed; missing rows and column-1 cells are passed over.
        for (int i = 1; i <= 1212; i++) {
            System.out.println(i);

            XSSFRow row = sheet.getRow(i);
            if (row == null || row.getCell(1) == null) {
                continue;
            }
            //combined cell, 2-4
            XSSFCell cell = row.getCell(1);
            System.out.println(f.getPath());
            String value = cell.getStringCellValue();
            Matcher matcher = p.matcher(value);

            // replace each match in place, so later matches never hit earlier placeholders
            StringBuffer replaced = new StringBuffer();
            while(matcher.find()) {

                // The replacement text holds no "$" or "\", so appendReplacement copies it
                // literally. For example, "Bolt M6 x 2.5" becomes "Bolt M[0] x [1]".
                matcher.appendReplacement(replaced, "[" + n + "]");
                System.out.println(replaced);
                n++;
            }
            matcher.appendTail(replaced);
            value = replaced.toString();
            // createCell puts a fresh cell in place of the existing one and drops its old style,
            // so the red style is applied afterwards.
            row.createCell(1).setCellValue(value);

            row.getCell(1).setCellStyle(redStyle);
            row.createCell(2).setCellValue(value);
            n = 0;



        }
        String folder = f.getParent();
        // The full original name is kept, so "parts.xlsx" is saved as "parts.xlsx_prepared.xlsx".
        File newFile = new File(folder+"\\"+f.getName()+"_prepared.xlsx");
        FileOutputStream fos = new FileOutputStream(newFile);
        sheets.write(fos);
        fos.close();
    }

    public static void main(String[] args) throws IOException, InvalidFormatException {
        new PlaceholderAdder("P:\\Projects\\1912\\56\\1-Preparation\\B-Engineering\\1-File_Prep\\prep_20191126\\byGlossary\\New folder").produce();

    }

}
