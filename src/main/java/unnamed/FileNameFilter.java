/*
 * Accepts a directory entry only when its name equals the stored name exactly. The directory
 * argument is not used.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final String fileName;

    public FileNameFilter(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public final boolean accept(File dir, String fileName) {
        return fileName.equals(this.fileName);
    }
}
