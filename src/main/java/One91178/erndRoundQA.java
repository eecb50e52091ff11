/*
 * Turns every workbook found anywhere under a folder tree into tab-separated text pairs. The
 * constructor calls extract, which walks the tree and collects each non-directory file into files.
 * produce then handles each file, reading the first sheet of the workbook. From every row after
 * the first, columns 1-2 and columns 3-4 each give one line when the left cell shows text. All
 * output goes as UTF-8 into the fixed qaFolder.
 */
package One91178;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class erndRoundQA {

	String folders;
	public static final String qaFolder = "P:\\Projects\\1911\\125\\2-Production\\C-Engineering\\2-Build\\2nd";
	ArrayList<File> files = new ArrayList<File>();
	/**
	 * Recursion is depth-first in listing order, and results are appended, so a second call adds
	 * to the files already collected.
	 */
	public void extract(String folders) {
		File[] files = new File(folders).listFiles();
		for (File file : files) {
			if (!file.isDirectory()) {
				this.files.add(file);
			} else {
				extract(file.getPath());
			}
		}
	}

	public erndRoundQA(String folders) {
		this.folders = folders;
		extract(this.folders);
	}

	public void produce() throws IOException, InvalidFormatException {
		for (File f : files) {
			produce(f);
		}
	}

	private void produce(File f) throws IOException, InvalidFormatException {
		XSSFWorkbook sheets = new XSSFWorkbook(f);
		XSSFSheet sheet = sheets.getSheetAt(0);
		// Cells are read as the text they show, so numbers pair up too and a missing cell is empty.
		DataFormatter formatter = new DataFormatter();
		FormulaEvaluator evaluator = sheets.getCreationHelper().createFormulaEvaluator();
		StringBuilder sb = new StringBuilder();
		// Row 0 is skipped as a heading; rows run to the last one, and a missing row is printed
		// and passed over.
		for (int i = 1; i <= sheet.getLastRowNum(); i++) {
			try {
				XSSFCell c1 = sheet.getRow(i).getCell(1);
				XSSFCell c2 = sheet.getRow(i).getCell(2);
				XSSFCell c3 = sheet.getRow(i).getCell(3);
				XSSFCell c4 = sheet.getRow(i).getCell(4);
				// A row showing Hello, Bonjour in columns 1-2 and nothing in column 3 yields the
				// single line Hello TAB Bonjour CRLF. A row can yield zero, one or two lines.
				if (c1 != null && !formatter.formatCellValue(c1, evaluator).isEmpty())
					sb.append(formatter.formatCellValue(c1, evaluator)).append("\t")
							.append(formatter.formatCellValue(c2, evaluator)).append("\r\n");
				if (c3 != null && !formatter.formatCellValue(c3, evaluator).isEmpty())
					sb.append(formatter.formatCellValue(c3, evaluator)).append("\t")
							.append(formatter.formatCellValue(c4, evaluator)).append("\r\n");

			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		// The workbook's subfolder is dropped from the output path. Two workbooks with the same
		// base name in different subfolders therefore write the same text file, and the later one
		// overwrites the earlier.
		File newFile = new File(
				qaFolder + "\\" + f.getName().substring(0, f.getName().lastIndexOf(".")) + ".txt");
		FileOutputStream fos = new FileOutputStream(newFile);
		fos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
		fos.close();
	}

	public static void main(String[] args) throws IOException, InvalidFormatException {
		new erndRoundQA("P:\\Projects\\1911\\125\\2-Production\\C-Engineering\\2-Build\\2NDrOUNDqa").produce();
	}
}
