/*
 * Merges per-language translation workbooks into one master workbook. The constructor loads the
 * master and lists the folder. For each listed file, generate looks in the master's Part List
 * heading row for columns whose heading matches the language taken from the file name. copyColumn
 * fills each matching column from column 2 of that file's Part List. The master is modified in
 * memory across all files and saved once as final.xlsx in the folder.
 */
package RalneTia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FinalCompiler {

	String master;
	String folder;
	XSSFWorkbook masterBook;
	List<File> list;

	public static final String sheetName = "Part List";

	public FinalCompiler(String master, String folder) throws InvalidFormatException, IOException {
		this.master = master;
		this.folder = folder;
		masterBook = new XSSFWorkbook(new File(master));
		list = Arrays.asList(new File(this.folder).listFiles());
	}

	public String interpretLanguage(File f) {
		String name = f.getName();
		// Drops the first four characters and the extension; for example, Tr__fr.xlsx gives fr.
		return name.substring(4, name.lastIndexOf("."));
	}

	public void generate() throws IOException, InvalidFormatException {
		for (File f : list) {
			generate(masterBook, f);
		}
		// Saving happens only after every file is merged, so all filled columns land in one
		// output.
		File file = new File(folder + "\\final" + ".xlsx");
		FileOutputStream fos = new FileOutputStream(file);
		masterBook.write(fos);
		fos.close();
	}

	private void generate(XSSFWorkbook masterBook, File f) throws IOException, InvalidFormatException {
		XSSFSheet masterSheet = masterBook.getSheet(sheetName);
		XSSFSheet transSheet = new XSSFWorkbook(f).getSheet(sheetName);
		String lan = interpretLanguage(f);
		XSSFRow row = masterSheet.getRow(0);
		// Columns 0-3 are never compared. A missing heading cell is created blank, which reads as
		// an empty string, so getStringCellValue has something to read. Matching ignores case, and
		// every matching column is filled.
		for (int j = 4; j < row.getPhysicalNumberOfCells(); j++) {
			if (row.getCell(j)==null) {
				row.createCell(j);
			}
			if (row.getCell(j).getStringCellValue().equalsIgnoreCase(lan)) {
				copyColumn(masterSheet, transSheet, j);
			}
		}
	}

	private void copyColumn(XSSFSheet masterSheet, XSSFSheet transSheet, int j) {

		/*
		 * Row 0 of both sheets is a heading line, so copying starts at row 1; the
		 * translation is taken from column 2 of the translated sheet.
		 */
		for (int i = 1; i < masterSheet.getPhysicalNumberOfRows(); i++) {
			try {
				System.out.println(i);
				XSSFRow masterRow = masterSheet.getRow(i);
				XSSFRow transRow = transSheet.getRow(i);
				if (masterRow == null) {
					masterRow = masterSheet.createRow(i);
				}
				if (transRow == null) {
					transRow = transSheet.createRow(i);
				}
				XSSFCell masterCell = masterRow.getCell(j);
				if(masterCell==null) {
					masterCell = masterRow.createCell(j);
				}
				XSSFCell transCell = transRow.getCell(2);
				String value = transCell.getStringCellValue();
				masterCell.setCellValue(value);
			} catch (NullPointerException e) {
				continue;
			}

		}
	}

	public static void main(String[] args) throws IOException, InvalidFormatException {
		FinalCompiler compiler = new FinalCompiler(
				"P:\\Projects\\1909\\181\\1-Preparation\\A-Source_Files\\from client_20190918\\Sample Co Translation scope_v4.xlsx",
				"P:\\Projects\\1909\\181\\2-Production\\I-Final\\Final QA Files\\finalTrans");
		compiler.generate();
	}

}
