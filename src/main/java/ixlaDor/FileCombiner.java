/*
 * Merges translated columns into copies of source spreadsheets. The constructor lists the source
 * folder's top-level entries and walks the whole translation folder tree to collect every file in
 * it. produce then pairs each source file with each translation file whose name starts with the
 * same 30 characters. For each pair, columns 1 to 4 of the translation's first sheet are copied
 * into columns 4 to 7 of the source's first sheet. The result is saved under the source name plus
 * a language code taken from the translation's name.
 */
package ixlaDor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

// requirement : all files has header
public class FileCombiner {

    public static final String regex = "(_)(.*?)(\\.xlsx)";

    public String folders;

    public String srcFolder;

    /**
     * Filled by extractFiles and holds files only, never directories.
     */
    List<File> translations = new ArrayList<>();

    List<File> srcs;

    public FileCombiner(String folders, String srcFolder) {
        this.folders = folders;
        this.srcFolder = srcFolder;
        this.srcs = Arrays.asList(new File(srcFolder).listFiles());
        extractFiles(this.folders);
    }

    /**
     * Recursion appends to the shared translations list rather than to a fresh one, so nested
     * folders flatten into one list; calling it again after the constructor adds every file a
     * second time.
     */
    public List<File> extractFiles(String folderpath) {
        File[] files = new File(folderpath).listFiles();
        for(File f : files) {
            if(f.isDirectory()) {
                extractFiles(f.getPath());
            } else {
                translations.add(f);
            }
        }
        return translations;
    }

    public void produce() throws IOException, InvalidFormatException{
        // Only top-level files of the source folder are used; its subfolders are skipped, not
        // searched.
        for(File f : srcs) {
            if(f.isDirectory()) {
                continue;
            }
            produce(f, translations);
        }
    }

    private void produce(File src, List<File> translations) throws IOException, InvalidFormatException{
        for(File trans : translations) {
            // A match means the first 30 characters of both names agree, ignoring case; a name
            // shorter than 30 characters matches none.
            boolean contains = trans.getName().regionMatches(true, 0, src.getName(), 0, 30);
            if(contains) {
                System.out.println(contains);
                // Each match reopens the source file, so a source matched by several translations
                // yields several independent outputs.
                XSSFWorkbook workbook = copyColumn(trans , src);
                write(src, workbook, extractLan(trans.getName()));
            }
        }
    }

    private void write(File src, XSSFWorkbook workbook , String lan) throws IOException {
        // The name is cut at its last dot, so "Guide.v2.xlsx" with language "de" becomes
        // "Guide.v2_de.xlsx"; a name without a dot makes substring throw.
        String prefix = src.getName().substring(0,src.getName().lastIndexOf("."));
        String newName = prefix + "_" + lan + ".xlsx";
        File newFile = new File("P:\\dls\\Projects\\1911\\14-DLS\\2-Production\\C-Engineering\\2-Build\\EN\\New Folder\\" + newName);
        FileOutputStream fos = new FileOutputStream(newFile);
        workbook.write(fos);
        fos.close();
    }

    /**
     * The match starts at the first underscore and lazily widens to the first ".xlsx", so
     * "Main_Page_de.xlsx" gives "Page_de", not "de"; with no match, group throws
     * IllegalStateException.
     */
    private  String extractLan(String name) {
        System.out.println(name);
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(name);
        matcher.find();
        return matcher.group(2);
    }

    private XSSFWorkbook copyColumn(File trans, File src) throws IOException, InvalidFormatException {
        XSSFWorkbook transSheets = new XSSFWorkbook(trans);
        XSSFWorkbook srcSheets = new XSSFWorkbook(src);
        XSSFSheet t = transSheets.getSheetAt(0);
        XSSFSheet s = srcSheets.getSheetAt(0);
        // Row 0 is the header and is left as it is; the rows run to the source sheet's last one,
        // and a row missing from either sheet is passed over.
        for(int i = 1 ; i <= s.getLastRowNum() ; i++) {
            XSSFRow tRow = t.getRow(i);
            XSSFRow sRow = s.getRow(i);
            if(tRow == null || sRow == null) {
                continue;
            }
            // Translation column j lands in source column j+3: 1 goes to 4, 2 to 5, and so on up
            // to 4 to 7.
            for(int j  = 1 ; j <= 4 ; j++) {
                XSSFCell tCell = tRow.getCell(j);
                XSSFCell sCell = sRow.getCell(j+3);
                // Absent target cells are created so setCellValue has a cell to write into.
                if(sCell == null) {
                    sCell = sRow.createCell(j+3);
                }
                if(tCell == null) {
                    System.out.println("null");
                } else {
                    // Only string and numeric values are copied; a blank, boolean, formula or
                    // error cell leaves the target as it was, as does an absent translation cell.
                    if(tCell.getCellType() == CellType.STRING) {
                        String value = tCell.getStringCellValue();
                        System.out.println(value);
                        sCell.setCellValue(value);
                    } else if (tCell.getCellType() == CellType.NUMERIC) {
                        sCell.setCellValue(tCell.getNumericCellValue());
                        System.out.println(tCell.getNumericCellValue());
                    }
                }
            }
        }
        // The returned workbook is the modified source, which write then saves under a new name.
        return srcSheets;
    }


    public static void main(String[] args) throws IOException, InvalidFormatException {
        new FileCombiner("P:\\dls\\Projects\\1911\\14-DLS\\2-Production\\C-Engineering\\2-Build\\Fix","P:\\dls\\Projects\\1911\\14-DLS\\2-Production\\C-Engineering\\2-Build\\EN").produce();
    }
}
