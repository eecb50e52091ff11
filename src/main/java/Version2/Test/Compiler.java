/*
 * Puts numbers back into translated texts. For each non-directory file in the trans folder, it
 * reads column 0 of the first sheet row by row. Each row is paired with the same row index in the
 * first file of the src folder. Every "[k]" in the translation is replaced with the k-th number
 * found in the source text, and the results go into a new "Part List" sheet inside a compiled
 * subfolder. The static list carries one row's numbers from the first loop in flip to the second
 * and is cleared after each row. Both workbooks must list their texts in the same row order.
 */
package Version2.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Compiler {
    String prepared;
    String src;
    String trans;
    File srcFile;
    File preparedFile;
    /**
     * Matches an integer or decimal. For example, "1.2.3" yields "1.2" and then ".3".
     */
    public static String regex = "\\d*\\.?\\d+";
    public static ArrayList list = new ArrayList<>();
    public static Pattern p = Pattern.compile(regex);
    public static String regexHolder = "\\[(.*?)\\]";
    List<File> transFiles;

    public Compiler(String prepared,String src,String trans) {
        this.prepared = prepared;
        this.src = src;
        this.trans = trans;
        transFiles = Arrays.asList(new File(this.trans).listFiles());
        // Takes whichever entry listFiles returns first. That order is not defined, so the folder
        // should contain exactly one file.
        srcFile = new File(src).listFiles()[0];
        preparedFile = new File(prepared).listFiles()[0];
    }

    public void produce() throws IOException, InvalidFormatException {
        for(File f:transFiles) {
            // The compiled subfolder of an earlier run is not a translation.
            if(!f.isDirectory())
            {
                produce(f,srcFile);
            }
        }
    }

    private void produce(File transFile, File srcFile) throws IOException, InvalidFormatException {
        XSSFSheet transSheet = new XSSFWorkbook(transFile).getSheetAt(0);
        XSSFSheet srcSheet = new XSSFWorkbook(srcFile).getSheetAt(0);
        ArrayList<String> newValues = new ArrayList<>();

        // Row 0 is skipped as a header. The bound counts rows that physically exist, so it equals
        // the last index plus one only when no rows are missing.
        for(int i=1;i<transSheet.getPhysicalNumberOfRows();i++)
        {
            XSSFRow transRow = transSheet.getRow(i);
            XSSFRow srcRow = srcSheet.getRow(i);
            XSSFCell transCell = transRow.getCell(0);
            XSSFCell srcCell = srcRow.getCell(0);
            String transValue = transCell.getStringCellValue();
            String srcValue = srcCell.getStringCellValue();

            //create new Matchers;
            String newValue = flip(transValue,srcValue);
            // Results are collected from row 1 onward but written from row 0, so output row n
            // holds input row n+1 and no header is kept.
            newValues.add(newValue);


        }
        writeValues(transFile,newValues);

    }

    private void writeValues(File transFile,ArrayList<String> newValues) throws IOException {
        //create a new Row and write value
        String folderPath = transFile.getParent();
        String fileName = transFile.getName();
        File file = new File(folderPath+"\\compiled\\"+fileName);
        if(!(new File(folderPath+"\\compiled").isDirectory()))
        {
            new File(folderPath+"\\compiled").mkdir();
        }
        FileOutputStream fos = new FileOutputStream(file);
        XSSFWorkbook newSheets = new XSSFWorkbook();
        XSSFSheet sheet = newSheets.createSheet("Part List");
        int n = 0;
        for(String value:newValues)
        {

            XSSFRow row = sheet.createRow(n++);
            row.createCell(0).setCellValue(value);
        }


        newSheets.write(fos);
    }

    private String flip(String transValue, String srcValue) {

        //create matcher of target string
        Matcher matcher = p.matcher(srcValue);
        //store all numbers in list
        while(matcher.find())
        {
            // Numbers are stored in the order they appear. For example, "Bolt M6 x 2.5" gives
            // ["6", "2.5"].
            list.add(matcher.group(0));

        }

        String holder;
        //create untranslated matcher
        Pattern pattern = Pattern.compile(regexHolder);
        Matcher transMatcher = pattern.matcher(transValue);
        while(transMatcher.find())
        {
            holder = transMatcher.group(1);
            System.out.println(transValue);
            // A placeholder such as "[x]" throws NumberFormatException. An index past the numbers
            // found throws IndexOutOfBoundsException and stops the whole run.
            int num = Integer.parseInt(holder);
            String holderIntact = transMatcher.group(0);
            // The matcher keeps scanning the original string. When a placeholder occurs twice,
            // this replaces both at once and the second find changes nothing. For example, "Boulon
            // M[0] x [1]" becomes "Boulon M6 x 2.5".
            transValue = transValue.replace(holderIntact,list.get(num).toString());
        }

        // Clearing here stops numbers from the previous row from shifting the indices of the next
        // one.
        list = new ArrayList<>();
        return transValue;

    }

    public static void main(String[] args) throws IOException, InvalidFormatException {
        new Compiler("P:\\Projects\\1910\\229\\1-Preparation\\B-Engineering\\1-File_Prep\\automationTest\\forAlex\\PREPARED",
                "P:\\Projects\\1910\\229\\1-Preparation\\B-Engineering\\1-File_Prep\\automationTest\\forAlex\\src",
                "P:\\Projects\\1910\\229\\1-Preparation\\B-Engineering\\1-File_Prep\\automationTest\\forAlex\\TRANS").produce();


    }


}
