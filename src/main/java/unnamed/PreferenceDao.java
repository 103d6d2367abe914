/*
 * Reads and writes rows of the Preference table: insert stores a KeyPair through
 * PreferenceInsertionAdapter inside a transaction, and getLongValue reads long_value for a single
 * key.
 */
package unnamed;

import android.database.Cursor;

public final class PreferenceDao implements PreferenceStore {
    public final RoomDatabaseWrapper database;
    public final PreferenceInsertionAdapter insertionAdapter;

    public PreferenceDao(RoomDatabaseWrapper database) {
        this.database = database;
        this.insertionAdapter = new PreferenceInsertionAdapter(database);
    }

    public final void insert(KeyPair keyPair) {
        RoomDatabaseWrapper database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(keyPair);
            // Marked successful only after the insert returns; if it throws, endTransaction ends
            // the transaction without committing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final Long getLongValue(String str) {
        RoomSqlQuery acquire = RoomSqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        acquire.bindString(1, str);
        RoomDatabaseWrapper database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(acquire);
        try {
            // Returns null both when no row has the key and when the stored long_value is SQL
            // NULL.
            return query.moveToFirst() && !query.isNull(0) ? Long.valueOf(query.getLong(0)) : null;
        } finally {
            // The cursor is closed and the query object released even when reading throws.
            query.close();
            acquire.release();
        }
    }
}
