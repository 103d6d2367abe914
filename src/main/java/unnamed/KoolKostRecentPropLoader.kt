/*
 * On a background task, reads every saved recent property from its table, newest saved time first,
 * into a list that is returned. The read uses the database of the fragment's DbHelper. It returns
 * an empty list when that helper's context reference is missing or already cleared.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.belmelio.app.longstay.model.KoolKostRecentPropModel
import com.belmelio.app.longstay.view.fragment.KoolKostRecentPropFragment

import java.util.ArrayList
import java.util.Collections

class KoolKostRecentPropLoader(
    loader: WeakContextHandler<List<KoolKostRecentPropModel>>,
    @JvmField val fragment: KoolKostRecentPropFragment
) : AsyncTaskBase2<Any>(loader) {

    override fun doInBackground(): Any {
        var collection3: MutableList<KoolKostRecentPropModel>?

        val weakRef = fragment.dbHelper.contextRef
        // Without a live context there is nothing to read from.
        if (weakRef == null || weakRef.get() == null) {
            // This empty list is immutable, so whoever receives the result must not try to add to
            // it.
            collection3 = Collections.emptyList<KoolKostRecentPropModel>()
        } else {
            val databaseHelper: DbHelper = fragment.dbHelper
            val db: SQLiteDatabase = databaseHelper.database

            collection3 = ArrayList()
            var cursor: Cursor? = null
            try {
                // The query runs inside a transaction. If reading any row throws,
                // setTransactionSuccessful is skipped, and the finally block still ends the
                // transaction before the exception propagates.
                db.beginTransaction()
                Logger3.log("KoolKostRecentPropDbHelper", "Fetching recent properties from db...")
                cursor = db.query(
                    KoolKostRecentPropModel.TABLE_NAME,
                    null, null,
                    null, null,
                    null, KoolKostRecentPropModel.CN_SAVED_TIME + " DESC"
                )
                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val model = KoolKostRecentPropModel(cursor)
                        collection3.add(model)
                    }
                    // The cursor is closed here once it has been read fully. The isClosed check in
                    // finally covers an empty result or a failure part way through, without
                    // closing the cursor twice.
                    cursor.close()
                }
                db.setTransactionSuccessful()
            } finally {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
                db.endTransaction()
            }
        }

        return collection3 ?: emptyList<KoolKostRecentPropModel>()
    }
}
