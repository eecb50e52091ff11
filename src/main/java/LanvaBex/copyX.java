/*
 * Adds a column of source-workbook text to each translation workbook and saves the result beside
 * it. The source workbook is opened once in the constructor and its first sheet is shared by every
 * file. For each translation file, the language taken from its name picks the source column whose
 * row-0 header matches it, and that column's strings go into column 8 of the translation's first
 * sheet.
 */
package LanvaBex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class copyX {
	String translations;
	String src;
	/**
	 * Group 1 is lazy, so the language is the text before the first "_DoubleLine":
	 * "German_DoubleLine.xlsx" gives "German".
	 */
	public static final String regex ="(.*?)_(DoubleLine)";
	XSSFWorkbook srcBook;
	List<File> files;
	
	public copyX(String translations, String src) throws IOException, InvalidFormatException{
		this.translations = translations;
		this.src = src;
		File srcFile = new File(this.src).listFiles()[0];
		srcBook = new XSSFWorkbook(srcFile);
		files = Arrays.asList(new File(this.translations).listFiles());
	}
	
	//need to get the language code, no space replaced _
	public String parseLanguage(String filename) {
		Pattern p = Pattern.compile(regex);
		Matcher matcher = p.matcher(filename);
		// The find result is not checked, so a name without "_DoubleLine" makes group throw
		// IllegalStateException.
		matcher.find();
		return matcher.group(1);
	}
	
	public void produce() throws IOException, InvalidFormatException {
		XSSFSheet srcSheet = srcBook.getSheetAt(0);
		for(File f : files) {
			produce(f, srcSheet);
		}
	}

	private void produce(File f, XSSFSheet srcSheet) throws IOException, InvalidFormatException {
		XSSFWorkbook transSheets = new XSSFWorkbook(f);
		XSSFSheet transSheet = transSheets.getSheetAt(0);
		String lan = parseLanguage(f.getName());
		//find the index of the language
		
		for(int j =3; j<srcSheet.getRow(0).getPhysicalNumberOfCells(); j++) {
			// Headers are matched ignoring case from column 3 on; if several match, each one is
			// copied in turn and the last wins.
			if(srcSheet.getRow(0).getCell(j).getStringCellValue().equalsIgnoreCase(lan)) {
				//if same, copy column j to column 8 of trans sheet
				for(int i=1; i<=transSheet.getLastRowNum(); i++) {
					//create cell 8; rows missing from either sheet are passed over
					if(transSheet.getRow(i) != null && srcSheet.getRow(i) != null && srcSheet.getRow(i).getCell(j) != null) {
						// Row 0 of the translation sheet is skipped, so its header is left as it
						// was.
						transSheet.getRow(i).createCell(8).setCellValue(srcSheet.getRow(i).getCell(j).getStringCellValue());
					}
				}
			}
			
		}
		
		// The file list is read in the constructor, so outputs written here are not picked up
		// again within the same run.
		File file = new File(f.getParent() + "\\xplus_" +f.getName());
		FileOutputStream fos = new FileOutputStream(file);
		transSheets.write(fos);
		fos.close();
		
	}
	
	

	public static void main(String[] args) throws IOException, InvalidFormatException {
		new copyX("P:\\Projects\\1911\\207\\2-Production\\C-Engineering\\2-Build\\20200109\\files", "P:\\Projects\\1911\\207\\2-Production\\C-Engineering\\2-Build\\20200109\\src").produce();

	}

}
