package unnamed;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {

    public final Context context;
    public FileSizeCalculator(Context context) {
        this.context = context;
    }
      // Returns the size of a file, or the total size of everything under a directory.
      public static long computeSize(File files) {
        // A path that is not a directory returns length(), which is 0 for a missing file.
        if (!files.isDirectory()) {
            return files.length();
        }
        // listFiles returns null on an I/O error. Such a directory counts as 0 bytes.
        File[] files2 = files.listFiles();
        long j = 0;
        if (files2 != null) {
            for (File file : files2) {
                j += computeSize(file);
            }
        }
        return j;
    }
}
