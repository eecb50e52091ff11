package LanvaBex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Extractor {
	String folder = "P:\\Projects\\1911\\149\\2-Production\\E-Ling_QA\\2-From_Ling_QA";
	String compileFolder = "P:\\Projects\\1911\\149\\2-Production\\E-Ling_QA\\New folder";
	
	ArrayList<File> txtfiles = new ArrayList<>();
	public void produce() {
		// Keeps only .txt entries of the folder; listFiles returns null when the folder is
		// missing.
		File[] files = new File(folder).listFiles();
		for(File f : files) {
			if(f.getName().endsWith(".txt")) {
				txtfiles.add(f);
			}
		}
	}
	
	public void write() throws IOException {
		for(File f : txtfiles) {
			System.out.println(compileFolder);
			//write the text file into the compile folder
			write(f, compileFolder);
		}
	}

	/**
	 * Writes a file under its own name into the given folder, byte for byte.
	 */
	private void write(File f, String folder) throws IOException {
		File newFile = new File(folder + "\\" + f.getName());
		
		FileInputStream fis = new FileInputStream(f);
		//copy this to new file
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int n;
		// Reads the whole file into memory before the target is opened, because opening it for
		// writing would truncate the file if the target were the file itself.
		while((n = fis.read(b)) != -1) {
			bos.write(b, 0, n);
		}
		fis.close();
		FileOutputStream fos =new FileOutputStream(newFile);
		fos.write(bos.toByteArray());
		
	}

	public static void main(String[] args) throws IOException {
		Extractor e = new Extractor();
		e.produce();
		e.write();
	}

}
