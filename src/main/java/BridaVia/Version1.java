/*
 * Converts every file in one folder from CSV into an Excel workbook of the same base name, saved
 * beside it. The constructor collects the folder's entry paths into reports, and produce() hands
 * each path to the private produce, which copies CSV rows into a single sheet, trimming long rows
 * through adaptReportLines. transformSheets then blanks whole columns by their heading in sheet
 * row index 7, and writeReport saves the result with an .xlsx extension.
 */
package BridaVia;

import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Version1 {

	String folder;
	/**
	 * Filled only by the constructor, in listing order; subfolders are included because nothing
	 * filters them.
	 */
	List<String> reports=new ArrayList<String>();
	public Version1(String folder) {
		this.folder=folder;
		File[] files=new File(this.folder).listFiles();
		for(File f:files) {
			reports.add(f.getPath());
		}
	}
	public void produce() throws IOException, InvalidFormatException {
		for(String path:reports) {
			produce(path);
		}
	}
	private void produce(String path) throws IOException, InvalidFormatException {
		XSSFWorkbook sheets=new XSSFWorkbook();
		XSSFSheet sheet=sheets.createSheet();
		CSVReader csvReader=new CSVReader(new FileReader(path));
		List<String> newLine=new ArrayList<String>();
		int i=0;
		String[] lines;
		while((lines=csvReader.readNext())!=null) {
			XSSFRow row=sheet.createRow(i++);
			int j=0;
			// Rows with more than nine fields are report lines and lose six columns; shorter rows
			// are copied as they stand.
			if(lines.length>9) {
				newLine=adaptReportLines(lines);
				for(String content:newLine) {
					row.createCell(j++).setCellValue(content);
				}
			}else {
				for(String content:lines) {
					row.createCell(j++).setCellValue(content);
				}
			}
			
		}
		csvReader.close();
		transformSheets(sheets);
		writeReport(sheets, new File(path));
	}
	/**
	 * Fields are copied into an ArrayList because the fixed-size list from Arrays.asList cannot
	 * remove. Each removal shifts later fields left, so eleven fields 0..10 become 0,1,2,6,10:
	 * three removals at index 3 drop 3,4,5, then three at index 4 drop 7,8,9. Ten fields is the
	 * fewest that keeps index 4 valid, which the caller's length>9 test ensures.
	 */
	private List<String> adaptReportLines(String[] lines) {
		List<String> stringss=Arrays.asList(lines);
		ArrayList<String> strings=new ArrayList<String>();
		for(String s:stringss) {
			strings.add(s);
		}
		strings.remove(3);
		strings.remove(3);
		strings.remove(3);
		strings.remove(4);
		strings.remove(4);
		strings.remove(4);
		return strings;
	}
	/**
	 * Row index 7 serves as the heading row. Removed cells leave gaps, so later columns keep their
	 * positions and the heading cell itself is cleared too.
	 */
	private XSSFWorkbook transformSheets(XSSFWorkbook sheets) {
		XSSFSheet sheet=sheets.getSheetAt(0);
		XSSFRow row=sheet.getRow(7);
		
		for(int j=0;j<row.getLastCellNum();j++) {
			if(row.getCell(j).getStringCellValue().equals("ON")||row.getCell(j).getStringCellValue().equals("BY")||row.getCell(j).getStringCellValue().equals("STEP")) {
				for(int i=0;i<=sheet.getLastRowNum();i++) {
					XSSFRow row0=sheet.getRow(i);
					if(row0.getCell(j)!=null) {
						row0.removeCell(row0.getCell(j));
					}
					
				}
			}
		}
		return sheets;
	}
	private void writeReport(XSSFWorkbook sheets, File f) throws IOException {
		String folder=f.getParent();
		String fileName=f.getName();
		// The name is cut at its last dot, so report.csv becomes report.xlsx in the same folder,
		// joined with a backslash.
		File file=new File(folder+"\\"+fileName.substring(0, fileName.lastIndexOf("."))+".xlsx");
		FileOutputStream fos=new FileOutputStream(file);
		sheets.write(fos);
		fos.close();
	}
	public static void main(String[] args) throws IOException, InvalidFormatException {
		Version1 version1=new Version1("P:\\Projects\\1912\\51\\2-Production\\C-Engineering\\2-Build\\scriptMaking\\test");
		version1.produce();
	}

}
