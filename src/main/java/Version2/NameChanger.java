/*
 * Renames each entry directly inside one fixed folder by replacing every match of "xmlmap" in its
 * name with "xml"; main runs this once.
 */
package Version2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NameChanger {
    public static final String folder = "P:\\Projects\\2003\\45\\2-Production\\C-Engineering\\2-Build";
    public static final String original = "xmlmap";
    public static final String change = "xml";
    List<File> list = new ArrayList<>();
    public NameChanger()
    {
        // This listing is kept in the field, but changeName lists the folder again and does not
        // read it.
        list = Arrays.asList(new File(folder).listFiles());
    }

    public void changeName()
    {
        File[] files = new File(folder).listFiles();


            for(File f:files)
            {
                String fileName = f.getName();
                // replaceAll reads the first argument as a regex. "xmlmap" has no special
                // characters, so it matches literally, and a name without it comes back unchanged.
                String fileNameChanged = fileName.replaceAll(original,change);
                // A name with no match is renamed to itself. renameTo reports failure only through
                // its boolean result, which is not checked here.
                f.renameTo(new File(f.getParentFile() + "\\" +fileNameChanged));
            }
    }

    public static void main(String[] args) throws IOException {
        new NameChanger().changeName();
    }


}
