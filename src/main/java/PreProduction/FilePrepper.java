package PreProduction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Splits each workbook in a folder into per-language copies of its "Part List" sheet, with column
 * 1 colored by whether a language column marks the row with an "X".
 */
public class FilePrepper {
	
	public static final String sheetName = "Part List";
	/**
	 * Maps language header text to a short code; getString throws MissingResourceException when a
	 * header has no key.
	 */
	public static final ResourceBundle bundle = ResourceBundle.getBundle("lan");
	String folderpath;
	List<File> files;
	public FilePrepper(String folderpath) {
		this.folderpath = folderpath;
		// listFiles returns null for a missing or non-directory path, and Arrays.asList then
		// throws; every entry but a subfolder is later opened as a workbook.
		files = Arrays.asList(new File(folderpath).listFiles());
		
	}
	
	public void produce() throws IOException, InvalidFormatException {
		for(File f : files) {
			// The per-book subfolders of an earlier run are not workbooks.
			if(!f.isDirectory()) {
				produce(f);
			}
		}
	}
	
	private void produce(File f) throws IOException, InvalidFormatException {
		System.out.println(f.getPath());
		XSSFWorkbook sheets = new XSSFWorkbook(f);
		System.out.println("??????");
		//so in each sheet, record the group array
		ArrayList<SpineColumn> groups = group(sheets);

		// cols keeps columns in header order, adding a column when it is reached as i or when it
		// matches an earlier one, so matches can be listed next to each other.
		SpineColumn[] columns = groups.toArray(new SpineColumn[groups.size()]);
		
		ArrayList<SpineColumn> cols = new ArrayList<>();
		for(int i =0; i< groups.size(); i++) {
			if(!cols.contains(columns[i])) {
				cols.add(columns[i]);
			}
			for(int j=i+1; j<columns.length; j++) {
				// sameMarks compares only the X marks row by row, so two columns with the same X
				// pattern count as one group.
				if(columns[i].sameMarks(columns[j])) {
					//merge the columns j and column i 
					if(!cols.contains(columns[j])) {
						cols.add(columns[j]);
					}
				}
			}
		}
		
		StringBuilder sb = new StringBuilder();
		
		//find all the columns need to generate the corresponding files
		//need to convert the originl file to new file with different color
		for(int i =0; i< cols.size(); i++) {
			// The last column, or one that differs from the next one, closes the current group and
			// gets its output; its header is looked up as written, without parseLan.
			if(i == cols.size()-1 || !cols.get(i).sameMarks(cols.get(i+1))) {
				XSSFCell cell = cols.get(i).get(0);
				String lan = cell.getStringCellValue();
				
				String abv = bundle.getString(lan);
				sb.append(abv);
				generateSeparateSpreadSheet(cols.get(i), sb.toString(), f);
				sb = new StringBuilder();
			} else {
				
				//if there is any merge, append to the combined string builder
				XSSFCell cell = cols.get(i).get(0);
				String lang = cell.getStringCellValue();
				//parse cell (Spanish, EUR)
				String lan = parseLan(lang);
				System.out.println(lan);
				//lookup the properties file
				String abv = bundle.getString(lan);
				sb.append(abv);
			}
		}
		
	}
	
	/**
	 * Returns the text before the last parenthesized part, e.g. "Spanish (EUR)" gives "Spanish "
	 * with its trailing space; with no parentheses find fails and group throws
	 * IllegalStateException.
	 */
	private String parseLan(String lang) {
		String regex = "(.*)(\\(.*?\\))";
		Pattern p = Pattern.compile(regex);
		Matcher matcher = p.matcher(lang);
		matcher.find();
		return matcher.group(1);
	}

	/**
	 * Restyles column 1 of the shared sheet in place, black where the language column has an X and
	 * red otherwise, then writes the whole workbook; styles from an earlier call stay on rows this
	 * call does not reach.
	 */
	private SpineColumn generateSeparateSpreadSheet(SpineColumn cells, String folder, File f) throws IOException {
		XSSFCell cellOriginal = cells.get(0);
		XSSFSheet sheet = cellOriginal.getSheet();
		XSSFWorkbook sheets = sheet.getWorkbook();
		XSSFFont cFont = sheets.createFont();
		cFont.setColor(IndexedColors.RED.getIndex());
		XSSFCellStyle redStyle = sheets.createCellStyle();
		redStyle.setFont(cFont);
		
		XSSFCellStyle blackStyle = sheets.createCellStyle();
		XSSFFont bFont = sheets.createFont();
		bFont.setColor(IndexedColors.BLACK.getIndex());
		blackStyle.setFont(bFont);
		
		for(int i =1; i <= sheet.getLastRowNum(); i++) {
			try {
				// Row 0 is the header; the column holds a cell, or null, for every row.
				XSSFCell cell = cells.get(i);
				//take the row from the sheet so empty cells can still be marked
				XSSFRow row = sheet.getRow(i);
				// A case-insensitive X marks the row; blank or missing cells fall to red.
				if(cell!=null&&!cell.getStringCellValue().trim().equals("") && cell.getStringCellValue().toUpperCase().contains("X")) {
					if(cell.getStringCellValue().toUpperCase().contains("X")) {
						System.out.println("SetBlack");
						row.getCell(1).setCellStyle(blackStyle);
					}
					
				} else {
					System.out.println("SetRed");
					row.getCell(1).setCellStyle(redStyle);
				}
			} catch(NullPointerException e) {
				e.printStackTrace();
				System.out.println(i);
			}
			
			
			
		}
		
		//need to write to another place
		//first create the sub folder under the folder
		
		String parent = f.getParent();
		String newFolder = parent + "\\" + f.getName().substring(0, f.getName().lastIndexOf("."));
		File sub2 = new File(newFolder);
		if(!sub2.isDirectory()) {
			sub2.mkdir();
		}
		
		//create layer 3 folder
		File sub3 = new File(sub2.getPath() + "\\" + folder);
		if(!sub3.isDirectory()) {
			sub3.mkdir();
		}
		
		
		
		FileOutputStream fos = new FileOutputStream(new File(sub3 + "\\" + f.getName()));
		sheets.write(fos);
		fos.close();
		
		return cells;
	}
	
	
	
	/**
	 * Builds one column per header cell from index 3 on, holding the cell of every row up to the
	 * last, including row 0 and nulls for empty cells and missing rows.
	 */
	private ArrayList<SpineColumn> group(XSSFWorkbook sheets){
		XSSFSheet sheet = sheets.getSheet(sheetName);
		ArrayList<SpineColumn> columns = new ArrayList<>();
		// getSheet returns null when no "Part List" sheet exists.
		for(int j =3; j<sheet.getRow(0).getPhysicalNumberOfCells(); j++) {
			SpineColumn column = new SpineColumn();
			for(int i =0; i<=sheet.getLastRowNum(); i++) {
				column.add(sheet.getRow(i) == null ? null : sheet.getRow(i).getCell(j));
			}
			columns.add(column);
		}
		
		return columns;
		
	}
	
	public FilePrepper() {}
	
	class SpineColumn extends ArrayList<XSSFCell>{
		/**
		 * Reads each index of this column in the other column, so a shorter other column throws
		 * IndexOutOfBoundsException; a null on one side differs only if the other side has an X.
		 */
		public boolean sameMarks(Object o) {
			SpineColumn obj;
			try {
				obj = (SpineColumn) o;
			} catch(Exception e) {
				e.printStackTrace();
				return false;
			}
			for(int i =0; i<size(); i++) {
				XSSFCell aCell = this.get(i);
				XSSFCell bCell = obj.get(i);
				// This X test is case-sensitive, unlike the uppercase check used for coloring.
				if(aCell == null && bCell != null) {
					if(bCell.getStringCellValue().contains("X")) {
						return false;
					}
				} else if(bCell == null && aCell != null) {
					if(aCell.getStringCellValue().contains("X")) {
						return false;
					}
				} else if(aCell!=null && bCell!=null) {
					if(aCell.getStringCellValue().contains("X")) {
						if(!bCell.getStringCellValue().contains("X")) {
							return false;
						}
						
					} else {
						if(bCell.getStringCellValue().contains("X")) {
							return false;
						}
					}
				}
				
				
			}
			
			return true;
		}

		
	}

	public static void main(String[] args) throws IOException, InvalidFormatException {
		FilePrepper prepper = new FilePrepper("P:\\Quotes\\1219\\71\\prep_20191211");
		prepper.produce();
	}

	
}
