/*
 * Builds one bilingual QA workbook and one text file per language from a master workbook and a
 * folder of translation subfolders. The first file in the master folder is opened once, and for
 * each translation subfolder the first workbook inside supplies column 1 of "Sheet1", which is
 * written into column 2 of the master's "Sheet1". All languages write into the same master sheet
 * object, so each pass replaces the previous language's column before saving. The language name
 * that names both outputs comes from the subfolder name through parseLanguage.
 */
package LanvaBex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class QaPreparer {
	String master;
	String trans;
	public static final String qaFolder="P:\\Projects\\1910\\229\\2-Production\\C-Engineering\\2-Build\\20191108_batch3QA\\New folder";
	public static final String unicodeFolder="P:\\Projects\\1910\\229\\2-Production\\C-Engineering\\2-Build\\20191105\\unicodeFolder";
	File src;
	List<File> folders;
	public static final String sheetName = "Sheet1";
	public QaPreparer(String master, String trans) {
		this.master = master;
		this.trans = trans;
		// File.listFiles gives no guaranteed order, so "first" means whichever entry the file
		// system returns first.
		src = new File(master).listFiles()[0];
		folders = Arrays.asList(new File(this.trans).listFiles());
	}
	
	public void produce() throws IOException, InvalidFormatException {
		XSSFWorkbook workbook = new XSSFWorkbook(src);
		XSSFSheet masterSheet = workbook.getSheet(sheetName);
		
		for(File f : folders) {
			copyColumn(masterSheet, parseLanguage(f.getName()), f.listFiles()[0]);
		}
		
	}
	
	private void copyColumn(XSSFSheet masterSheet, String language, File f) throws IOException, InvalidFormatException {
		StringBuilder sb = new StringBuilder();
		
		XSSFWorkbook workbook = new XSSFWorkbook(f);
		XSSFSheet transSheet= workbook.getSheet(sheetName);
		
		System.out.println(f.getPath());
		
		// Rows 0 to 519 are copied, header row included, so both sheets need a row with a string
		// in cell 1 at each of these indexes.
		for(int i =0; i< 520; i++) {
			XSSFRow transRow = transSheet.getRow(i);
			XSSFRow masterRow = masterSheet.getRow(i);
			
			// createCell replaces any cell already at index 2, which is how one language's text
			// overwrites the last one's.
			masterRow.createCell(2).setCellValue(transRow.getCell(1).getStringCellValue());
			sb.append(masterRow.getCell(1).getStringCellValue()).append("\t").append(masterRow.getCell(2).getStringCellValue()).append("\r\n");
		}
		File newFile =new File(qaFolder + "\\" + language + ".xlsx");
		
		FileOutputStream fos = new FileOutputStream(newFile);
		masterSheet.getWorkbook().write(fos);
		
		File unicode = new File(unicodeFolder + "\\"+ language + ".txt");
		FileOutputStream fos2 = new FileOutputStream(unicode);
		// The source and translation pairs of the rows copied above.
		fos2.write(sb.toString().getBytes(StandardCharsets.UTF_8));
		
	}
	
	/**
	 * For a folder named "Batch-French 2" the pattern matches "-French ", trim drops the space and
	 * substring drops the hyphen, giving "French".
	 */
	public String parseLanguage(String foldername) {
		Pattern p = Pattern.compile("-[a-zA-Z]+ ");
		Matcher matcher = p.matcher(foldername);
		if(matcher.find()) {
			return matcher.group(0).trim().substring(1);
		} else {
			return null;
		}
		
	}

	public static void main(String[] args) throws IOException, InvalidFormatException {
		new QaPreparer("P:\\Projects\\1910\\229\\2-Production\\C-Engineering\\2-Build\\20191108_batch3QA\\src", "P:\\Projects\\1910\\229\\2-Production\\C-Engineering\\2-Build\\20191108_batch3QA\\trans").produce();

	}

}
