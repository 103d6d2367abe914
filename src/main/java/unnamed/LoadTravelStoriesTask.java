/*
 * Background job that reads every stored travel-story row into a list and sends that list to a
 * Handler. The query runs inside a database transaction. Failures are logged only while the
 * context can still be reached and crash reporting is enabled. The finally block sends a message
 * in every case, so the receiver gets a list even after an error; that list may be empty or
 * partial. The transaction is ended only after the send.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belmelio.app.model.TravelStoriesBlogModel;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class LoadTravelStoriesTask implements Runnable {

    public final DbHelper database;

    public final Handler handler;

    @Override
    public final void run() {
        DbHelper appCountryDatabase = this.database;
        ArrayList<TravelStoriesBlogModel> blogList = new ArrayList<>();
        Cursor cursor = null;

        try {
            try {
                appCountryDatabase.database.beginTransaction();

                cursor = appCountryDatabase.database.query(
                        "table_belmelio_blog_data",
                        new String[]{"cn_blog_url", "cn_category", "cn_date", "cn_image_url", "cn_title"},
                        null, null, null, null, null);

                // When there are no rows, moveToFirst returns false, and the list stays empty but
                // is still sent.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        TravelStoriesBlogModel blogModel = new TravelStoriesBlogModel();
                        blogModel.updateBlogFromCursor(cursor);
                        blogList.add(blogModel);
                    } while (cursor.moveToNext());
                    // This close is paired with the isClosed check in finally, so the cursor is
                    // closed exactly once whichever path runs.
                    cursor.close();
                }
                appCountryDatabase.database.setTransactionSuccessful();
            } catch (Exception e) {
                Reference<Context> context = appCountryDatabase.contextRef;

                if (context != null && context.get() != null) {
                    AppPreferences prefs = AppPreferences.getInstance(appCountryDatabase.contextRef.get());

                    if (prefs.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        String tag = AppUtil.classTag(this);
                        String message = e.getMessage();
                        ErrorLogger2.logError(tag, message, e);
                    }
                }
            }
        } finally {

            Message message = new Message();
            Bundle data = new Bundle();
            // The receiver reads the list from the "TravelStoryData" key; an ArrayList is
            // Serializable, so it can be stored in the bundle.
            data.putSerializable("TravelStoryData", blogList);
            message.setData(data);
            handler.sendMessage(message);

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            appCountryDatabase.database.endTransaction();
        }
    }

    public LoadTravelStoriesTask(DbHelper dbHelper, Handler handler) {
        this.database = dbHelper;
        this.handler = handler;
    }
}
