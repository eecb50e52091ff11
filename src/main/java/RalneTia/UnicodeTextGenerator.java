/*
 * Writes each workbook in a folder as UTF-8 tab-separated text made from columns 1 and 2 of its
 * Part List sheet. write hands each non-directory entry to generateUnicodeText. That method first
 * finds the last row whose column 1 has text, then emits one line per row from row 1 to that row.
 * Each text file goes into a unicode subfolder beside its workbook.
 */
package RalneTia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class UnicodeTextGenerator {

	String folder;
	List<File> list;

	public static final String sheetName = "Part List";

	public UnicodeTextGenerator(String folder) {
		this.folder = folder;
		list = Arrays.asList(new File(this.folder).listFiles());
	}
	
	public void generateUnicodeText(File f) throws IOException, InvalidFormatException {
		System.out.println(f.getName());
		XSSFWorkbook sheets=new XSSFWorkbook(f);
		XSSFSheet sheet=sheets.getSheet(sheetName);
		int n=0;
		// The highest such index wins, so trailing rows with an empty column 1 are dropped. If
		// rows 1-5 have text and rows 6-9 are blank, n is 5. If no row has text, n stays 0 and an
		// empty file is still written.
		for(int i=0;i<=sheet.getLastRowNum();i++) {
			// Missing rows are passed over.
			if(sheet.getRow(i)!=null&&sheet.getRow(i).getCell(1)!=null&&!sheet.getRow(i).getCell(1).getStringCellValue().equals("")) {
				n=i;
			}
		}
		StringBuilder sb=new StringBuilder();
		// Row 0 is left out as the heading. A row inside the range whose column 1 is empty still
		// gives a line that starts with the tab.
		for(int i=1;i<=n;i++) {
			XSSFRow row=sheet.getRow(i);
			System.out.println(i);
			try {
				String src=row.getCell(1).getStringCellValue();
				String trans=row.getCell(2).getStringCellValue();
				sb.append(src).append("\t").append(trans).append("\r\n");
			} catch (NullPointerException e) {
				// rows with missing cells are skipped
			}
			
		}
		String filename=f.getName().substring(0, f.getName().lastIndexOf("."));
		File folder=new File(f.getParent()+"\\unicode");
		// mkdir creates only this one folder level, which is enough because the parent is the
		// workbook's own folder.
		if(!folder.isDirectory()) {
			folder.mkdir();
		}
		File newFile=new File(f.getParent()+"\\unicode\\"+filename+".txt");
		FileOutputStream fos=new FileOutputStream(newFile);
		fos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
		fos.close();
	}
	public void write() throws IOException, InvalidFormatException {
		for(File f:list) {
			// Subfolders, such as unicode from an earlier run, are not workbooks.
			if(!f.isDirectory()) {
				generateUnicodeText(f);
			}
		}
	}

	public static void main(String[] args) throws IOException, InvalidFormatException {
		UnicodeTextGenerator generator=new UnicodeTextGenerator("P:\\Projects\\1909\\181\\2-Production\\I-Final\\Final QA Files");
		generator.write();
	}

}
