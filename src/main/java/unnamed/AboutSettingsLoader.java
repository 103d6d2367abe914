/*
 * Loads the "about" site settings row on a background thread for an AboutUsActivity and returns it
 * as a SiteSettingsModel, or null when no such row exists. The query runs inside a database
 * transaction that is always ended.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belmelio.app.model.SiteSettingsModel;
import com.belmelio.app.ui.activity.AboutUsActivity;

public final class AboutSettingsLoader extends AsyncTaskBase2 {
    /**
     * Supplies the DbHelper through getDatabase-style access in doInBackground.
     */
    public final AboutUsActivity activity;

    public AboutSettingsLoader(AboutUsActivity aboutUsActivity, WeakContextHandler weakContextHandler) {
        super(weakContextHandler);
        this.activity = aboutUsActivity;
    }

    @Override
    public final Object doInBackground() {
        DbHelper dbHelper = this.activity.getDbHelper();
        SQLiteDatabase database = dbHelper.getDatabase();
        Cursor cursor = null;
        Object result = null;
        try {
            database.beginTransaction();
            Logger3.log("DbHelper", "Fetching site settings data for type_about...");
            cursor = dbHelper.getDatabase().query("table_site_settings", null, "cn_data_type=?", new String[]{"type_about"}, null, null, null);
            // With several matching rows only the first is read; with zero rows result stays null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = new SiteSettingsModel(cursor);
                cursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            database.endTransaction();
        }
        return result;
    }
}
