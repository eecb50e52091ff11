/*
 * Copies translated text into source workbooks and saves each result in a compiled subfolder of
 * the translation folder. The constructor lists both folders, and produce pairs the i-th source
 * file with the i-th translation file by list position. For each pair, the private produce writes
 * column 0 of translation row i-1 into column 4 of source row i. It then saves the source workbook
 * under the translation file's name.
 */
package IxroVia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ToSRT {

	String srcFolder;
	String transFolder;
	public static final String regex="(PRELIM__)(.+)";
	List<File> srcFiles;
	List<File> transFiles;
	public ToSRT(String srcFolder, String transFolder) {
		this.srcFolder=srcFolder;
		this.transFolder=transFolder;
		srcFiles=Arrays.asList(new File(this.srcFolder).listFiles());
		transFiles=Arrays.asList(new File(this.transFolder).listFiles());
	}
	
	
	public void produce() throws IOException, InvalidFormatException {
		for(int i=0;i<srcFiles.size();i++) {
			produce(srcFiles.get(i),transFiles.get(i));
		}
	}
	private void produce(File src, File trans) throws IOException, InvalidFormatException {
		
		XSSFWorkbook sSheets=new XSSFWorkbook(src);
		XSSFWorkbook tSheets=new XSSFWorkbook(trans);
		XSSFSheet s=sSheets.getSheetAt(0);
		XSSFSheet t=tSheets.getSheetAt(0);
		// Source row 1 receives translation row 0, so only the source sheet has a heading row. A
		// missing row or cell raises NullPointerException, which is printed, and that source row
		// is left unchanged.
		for(int i=1;i<=s.getLastRowNum();i++) {
			try {
				s.getRow(i).getCell(4).setCellValue(
						t.getRow(i-1).getCell(0).getStringCellValue());
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			
		}
		File newFile=new File(trans.getParent()+"\\compiled\\"+trans.getName());
		// The subfolder is created first because FileOutputStream cannot create missing
		// directories.
		if(!new File(trans.getParent()+"\\compiled").isDirectory()) {
			new File(trans.getParent()+"\\compiled").mkdir();
		}
		FileOutputStream fos=new FileOutputStream(newFile);
		sSheets.write(fos);
		
	}
	public static void main(String[] args) throws IOException, InvalidFormatException {
		new ToSRT("P:\\dls\\Projects\\1911\\14-DLS\\2-Production\\C-Engineering\\2-Build\\20191219\\base", "P:\\dls\\Projects\\1911\\14-DLS\\2-Production\\C-Engineering\\2-Build\\20191219\\AR").produce();
	}

}
