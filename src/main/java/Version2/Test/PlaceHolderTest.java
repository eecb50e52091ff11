/*
 * Tries out placeholder filling on row 0 of the first sheet in the first file of a fixed folder.
 * Integers in column 0 are collected in order, each "{k}" in column 1 is replaced with the k-th of
 * them, and the result goes into column 2. The workbook is then saved as test.xlsx in the same
 * folder. This uses braces and an integer-only pattern, unlike the square brackets Compiler
 * expects.
 */
package Version2.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class PlaceHolderTest {
    public static void main(String[] args) throws IOException, InvalidFormatException {

        File[] files = new File("P:\\Projects\\1910\\229\\1-Preparation\\B-Engineering\\1-File_Prep\\automationTest\\byGlossary\\test").listFiles();

        File f = files[0];
        XSSFWorkbook book = new XSSFWorkbook(f);
        XSSFSheet sheet = book.getSheetAt(0);
        //get row number1
        XSSFRow row = sheet.getRow(0);



        String regexNum = "\\d+";
        Pattern p = Pattern.compile(regexNum);
        Matcher m = p.matcher(row.getCell(0).getStringCellValue());


        ArrayList<Integer> list  = new ArrayList<>();
        while(m.find())
        {
            String group = m.group();
            // The pattern takes digits only, so "2.5" counts as two numbers, 2 and 5. A digit run
            // beyond the int range throws NumberFormatException.
            int i = Integer.parseInt(group);

            list.add(i);




        }

        String regexHolder = "\\{(.*?)\\}";
        Pattern p2 = Pattern.compile(regexHolder);



        String value = row.getCell(1).getStringCellValue();
        Matcher m2 = p2.matcher(value);

        while(m2.find())
        {
            String holder = m2.group(1);

           int num = Integer.parseInt(holder);

           String holderIntact = m2.group(0);

           value = value.replace(holderIntact,list.get(num).toString());

        }

        // This policy returns the existing cell, or a new blank one, so the write cannot fail on a
        // missing cell.
        row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellValue(value);

        FileOutputStream fos = new FileOutputStream(new File(f.getParent()+"\\test.xlsx"));
        book.write(fos);
        fos.close();



    }
}
