/*
 * Finds every file under a root folder, recursively, and opens each one as an XLSX workbook. In
 * its "Part List" sheet, a column-1 cell is coloured red when its text repeats an earlier row once
 * digits and spaces are removed and the case is ignored. The static testSet holds the keys seen so
 * far, and produce(File) resets it after each workbook, so repeats are found within one file only.
 * Each result is saved under the same name in a byGlossary subfolder next to its source. The
 * constructor gathers the file list, so files added later are not processed.
 */
package Version2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class RedundancyRemover {
    String folder;
    List<File> files;
    /**
     * Shared by all instances. It stays correct only because the files are processed one after
     * another and the set is cleared at the end of each.
     */
    public static Set<String> testSet = new HashSet<String>();
    public static final String sheetName = "Part List";
    public RedundancyRemover(String folder) {
        this.folder = folder;
        files = this.extract(folder, new ArrayList<File>());
    }

    /**
     * Walks the tree depth first and adds plain files to the given list, which is both filled and
     * returned. Directories themselves are never added.
     */
    public List<File> extract(String folder, List<File> list) {


        File[] files = new File(folder).listFiles();
        for (File f : files) {
            if (f.isDirectory()) {
                extract(f.getPath(), list);
            } else
                list.add(f);
        }

        return list;

    }

    public void produce() throws IOException, InvalidFormatException {
        for (File f : files) {
            produce(f);
        }
    }

    private void produce(File f) throws IOException, InvalidFormatException {
        XSSFWorkbook sheets = new XSSFWorkbook(f);

        //create style of red text
        XSSFCellStyle redStyle = sheets.createCellStyle();
        XSSFFont redFont = sheets.createFont();
        redFont.setColor(IndexedColors.RED.getIndex());
        redStyle.setFont(redFont);

        XSSFSheet sheet = sheets.getSheet(sheetName);

        // Starts at 1 to skip the header row and runs to the last row; a missing row is printed
        // and passed over.
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {
            try {
                XSSFRow row = sheet.getRow(i);
                //combined cell, 2-4
                XSSFCell cell = row.getCell(1);
                String content = cell.getStringCellValue();
                // The first occurrence keeps its style and only later ones turn red. For example,
                // "M6 Bolt 20" and "M6 bolt 25" both become "MBOLT", so the second is marked.
                if (ifDuplicate(content)) {
                    cell.setCellStyle(redStyle);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        String parent = f.getParent();
        // Separators are hard-coded backslashes, so the output path only works on Windows.
        String newFolder = parent+"\\byGlossary";
        if(!new File(newFolder).isDirectory())
        {
            new File(newFolder).mkdir();
        }

        String newFilePath = newFolder+"\\"+f.getName();
        sheets.write(new FileOutputStream(new File(newFilePath)));

        // Without this reset, text from earlier workbooks would mark the first occurrences in
        // later ones as repeats.
        testSet =  new HashSet<>();
    }

    private Boolean ifDuplicate(String content) {
        String s = removeNumbersAndSpaces(content).toUpperCase();
        // Set.add returns false when the key is already present, and that is what signals a
        // repeat.
        boolean add = testSet.add(s);
        System.out.println(add);
        if (!add) {
            return true;
        } else {
            return false;
        }
    }

    private String removeNumbersAndSpaces(String content) {
        String s = content.replaceAll("\\d", "");
        // Only ordinary spaces are removed; tabs and other whitespace stay part of the key.
        String ss = s.replaceAll(" ", "");
        System.out.println(ss);
        return ss;
    }

    public static void main(String[] args) throws IOException, InvalidFormatException {
        new RedundancyRemover("P:\\Quotes\\1219\\71\\prep_20191211").produce();
    }
}
