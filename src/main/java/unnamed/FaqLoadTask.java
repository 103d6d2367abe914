/*
 * Reads every row of table_faq on the background side of the task and turns each row into a
 * FAQModel, using the database held by the activity's DbHelper. The read runs inside a transaction
 * that is ended on every path, and the cursor is closed whether the read succeeds or throws.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belmelio.app.model.FAQModel;
import com.belmelio.app.ui.activity.FAQActivity;

import java.util.ArrayList;

public final class FaqLoadTask extends AsyncTaskBase2 {
    public final FAQActivity activity;

    public FaqLoadTask(FAQActivity fAQActivity, WeakContextHandler weakContextHandler) {
        super(weakContextHandler);
        this.activity = fAQActivity;
    }

    @Override
    public final Object doInBackground() {
        ArrayList list;
        DbHelper dbHelper = this.activity.dbHelper;
        SQLiteDatabase db = dbHelper.database;
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            Logger3.debug("DbHelper", "Fetching faq from db...");
            // Null columns, selection, grouping and ordering return all columns of all rows, in
            // the order the database gives them.
            cursor = dbHelper.database.query("table_faq", null, null, null, null, null, null);
            // A null or empty cursor leaves the list empty, so the caller gets an empty list and
            // never null.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    arrayList.add(new FAQModel(cursor));
                }
                // The cursor is closed early here, and the isClosed check in finally stops it
                // being closed twice.
                cursor.close();
            }
            db.setTransactionSuccessful();
            list = arrayList;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Runs even when an exception is thrown, and without setTransactionSuccessful the
            // transaction is rolled back.
            db.endTransaction();
        }
        return list;
    }
}
