/*
 * Runs a query for a content URI and returns the resulting cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {

    Cursor query(Uri uri);
}
