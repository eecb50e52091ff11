package IxroVia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Rewrites each file in the folder as a same-named file with an .xml extension, keeping its
 * content.
 */
public class nameChanger {

	
	
	String path;
	public nameChanger(String path) {
		this.path=path;
	}
	
	public static void main(String[] args) throws IOException {
		new nameChanger("P:\\Projects\\2002\\61\\2-Production\\C-Engineering\\2-Build\\fr_CA").produce();
	}
	
	private void produce() throws IOException {
		File[] files=new File(path).listFiles();
		for(File f:files) {
			produce(f);
		}
	}
	private void produce(File f) throws IOException {
		String prefix=f.getName().substring(0,f.getName().lastIndexOf("."));
		String newName=path+"\\"+prefix+".xml";
		// A file already named .xml stays as it is, since opening it for output would empty it.
		if(new File(newName).equals(f)) {
			return;
		}
		FileOutputStream fileOutputStream=new FileOutputStream(new File(newName));
		FileInputStream fis=new FileInputStream(f);
		byte[] b=new byte[8192];
		int length=0;
		while((length=fis.read(b))!=-1) {
			// Each chunk's bytes are written as read, so the content is kept byte for byte.
			fileOutputStream.write(b, 0, length);
		}
		
		
	}
}
