/*
 * Drops every SQLite trigger whose name starts with room_fts_content_sync_, after first reading
 * all trigger names from sqlite_master.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

public final class FtsTriggerDropper {
    public static void dropFtsSyncTriggers(SqliteDatabase sqliteDatabase) {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor rawQuery = sqliteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (rawQuery.moveToNext()) {
                arrayList.add(rawQuery.getString(0));
            }
        } finally {
            rawQuery.close();
        }
        // All names are collected and the cursor is closed before any DROP runs, so no statement
        // executes while the query cursor is open.
        for (String str : arrayList) {
            if (str.startsWith("room_fts_content_sync_")) {
                sqliteDatabase.execSQL("DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }
}
