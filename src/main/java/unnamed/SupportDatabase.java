/*
 * Declares the database operations the program relies on: SQL execution with or without bound
 * arguments, statement compilation, queries, begin, mark-successful and end transaction calls, and
 * checks on open state, path, locking and attached databases.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {

    public void execSQL(String qry) throws SQLException;

    public SyncStamp compileStatement(String sql);

    public Cursor query(DrawableCallback query);

    public void beginTransaction();

    public void setTransactionSuccessful();

    public void endTransaction();

    boolean isDbLockedByCurrentThread();

    public boolean inTransaction();

    public boolean isOpen();

    public String getPath();

    public void yieldIfContendedSafely();

    public List<Pair<String, String>> getAttachedDbs();

    public void execSQL(String sql, Object[] bindArgs) throws SQLException;
}
