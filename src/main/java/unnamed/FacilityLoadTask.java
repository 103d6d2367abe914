/*
 * Loads facilities whose name contains a fixed search term from table_facility_data inside a
 * transaction and hands them to a Handler as a serialized list. The query runs on whatever thread
 * calls run. The result is always delivered through a Message whose Bundle holds the list under
 * "FacilityList", even after an error, when the list may be empty or partial.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belmelio.app.model.Facility;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class FacilityLoadTask implements Runnable {
    public final String tableName;
    public final DbHelper dbHelper;
    public final Handler handler;

    public FacilityLoadTask(DbHelper dbHelper, Handler handler) {
        super();
        this.dbHelper = dbHelper;
        this.tableName = "res_home_amenity";
        this.handler = handler;
    }

    @Override
    public final void run() {
        Handler handler = this.handler;
        DbHelper dbHelper = this.dbHelper;
        Cursor cursor = null;
        ArrayList<Facility> facilityList = new ArrayList<>();

        try {
            dbHelper.database.beginTransaction();
            String where = "cn_facility_name like ?";
            // Wrapping the term in % makes the LIKE match it anywhere in the name, e.g.
            // "%res_home_amenity%".
            String[] whereArgs = new String[]{"%" + tableName + "%"};
            String[] columns = new String[]{"cn_facility_name", "cn_facility_icon",
                    "cn_facility_logo", "cn_facility_img"
                    , "cn_facility_title"};
            cursor = dbHelper.database.query("table_facility_data", columns, where, whereArgs,
                    null, null, null);
            // moveToFirst returns false on an empty result, so no item is built and the list stays
            // empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    Facility item = new Facility();
                    item.updateFacilityFromCursor(cursor);
                    facilityList.add(item);
                } while (cursor.moveToNext());
                cursor.close();
            }

            // Reached only when no exception occurred; without this call endTransaction rolls the
            // transaction back.
            dbHelper.database.setTransactionSuccessful();
        } catch (Exception e) {
            Reference contextRef = dbHelper.contextRef;
            // The error is logged only when the context reference still holds a context and the
            // preference allows crash reporting; otherwise it is swallowed.
            if (contextRef != null && contextRef.get() != null && AppPreferences
                    .getInstance(dbHelper.contextRef
                            .get()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        } finally {
            Handler itemInfoHandler = handler;
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putSerializable("FacilityList", facilityList);
            msg.setData(bundle);
            itemInfoHandler.sendMessage(msg);
            // Closes the cursor when an exception left it open or the result was empty; the
            // isClosed check avoids closing it a second time.
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();

                }
            }
            // The message has already been sent by this point, so the receiver may run before the
            // transaction ends.
            dbHelper.database.endTransaction();
        }

    }
}
