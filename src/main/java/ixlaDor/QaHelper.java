/*
 * Builds one review text file per translation by pairing source and translated segments. The
 * constructor opens the first file in the source folder once and lists the translation folder's
 * entries. Each entry is expected to be a folder whose first file is a translated workbook. For
 * each one, three sheets matched by name are combined row by row into tab-separated lines, joined
 * in a fixed order, and written as UTF-8 beside the translation folder under that subfolder's
 * name.
 */
package ixlaDor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class QaHelper {

    String folders;

    String srcFolder;

    /**
     * These sheet names must match exactly in both the source and each translated workbook.
     */
    public static final String MainPages = "Main Pages";

    public static final String ManagerReporting = "Manager_Reporting";

    public static final String LookupValues = "Lookup Values";

    List<File> translations;

    /**
     * Shared by every translation and only read by combine.
     */
    XSSFWorkbook srcBook;


    public QaHelper(String folders, String srcFolder) throws IOException, InvalidFormatException {
        this.folders = folders;
        this.srcFolder = srcFolder;

        translations = Arrays.asList(new File(this.folders).listFiles());
        File f =  new File(this.srcFolder).listFiles()[0];
        srcBook = new XSSFWorkbook(f);
    }

    public void produce() throws IOException, InvalidFormatException {
        for(File trans : translations) {
            // Each entry must be a folder; listFiles on a plain file returns null and this line
            // then throws.
            produce(trans.listFiles()[0], srcBook);
        }
    }

    // combine translated and source segments of 3 sheets
    private void produce(File trans , XSSFWorkbook srcBook) throws IOException, InvalidFormatException {
        XSSFWorkbook transBook = new XSSFWorkbook(trans);

        XSSFSheet mainPageSrc = srcBook.getSheet(MainPages);
        XSSFSheet managerReportingSrc = srcBook.getSheet(ManagerReporting);
        XSSFSheet lookUpValuesSrc = srcBook.getSheet(LookupValues);

        XSSFSheet mainPageTrans = transBook.getSheet(MainPages);
        XSSFSheet managerReportingTrans = transBook.getSheet(ManagerReporting);
        XSSFSheet lookUpValuesTrans = transBook.getSheet(LookupValues);

        String c1 = combine(mainPageSrc , mainPageTrans);
        String c2 = combine(managerReportingSrc , managerReportingTrans);
        String c3 = combine(lookUpValuesSrc , lookUpValuesTrans);

        StringBuilder sb = new StringBuilder();
        sb.append(c1).append(c2).append(c3);
        // For a translations folder holding subfolder "fr", the output is "fr.txt" in the
        // translations folder's parent.
        File file = new File(new File(folders).getParent() +"\\" + new File(trans.getParent()).getName() + ".txt");
        System.out.println(file.getPath());
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        fos.close();
    }

    public String combine(XSSFSheet src, XSSFSheet trans){
        StringBuilder sb = new StringBuilder();
        for(int i = 1 ; i <= src.getLastRowNum() ; i++) {
            try {
                String srcContent = src.getRow(i).getCell(1).getStringCellValue();
                // Translation rows are one behind: source row 1 pairs with translation row 0, so
                // the source's row 0 is treated as a header that the translated sheet does not
                // have.
                String transContent = trans.getRow(i-1).getCell(0).getStringCellValue();
                sb.append(srcContent).append("\t").append(transContent).append("\r\n");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException, InvalidFormatException {
        QaHelper helper = new QaHelper("P:\\dls\\Projects\\1911\\11-DLS\\2-Production\\C-Engineering\\2-Build\\translations", "P:\\dls\\Projects\\1911\\11-DLS\\2-Production\\C-Engineering\\2-Build\\qaSRC");
        helper.produce();
    }

}
