/*
 * Orders File objects by modification time, oldest first, with equal times comparing as 0.
 * Arguments that are not File objects fail with ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;
        long l1 = f1.lastModified();
        long l2 = f2.lastModified();
        return (l1 < l2 ? -1 : (l1 > l2 ? 1 : 0));
    }
}
