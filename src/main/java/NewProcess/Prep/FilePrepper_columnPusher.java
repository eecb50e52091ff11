/*
 * Keeps a folder path passed to the constructor in a package-visible field.
 */
package NewProcess.Prep;

public class FilePrepper_columnPusher {

	
	String folder;
	public FilePrepper_columnPusher(String folder) {
		this.folder=folder;
	}
}
