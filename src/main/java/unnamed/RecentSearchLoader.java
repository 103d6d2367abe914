/*
 * Loads every row of the recent-search table on a background thread, newest search time first, and
 * returns them as a list of RecentSearchModel. The database comes from the helper held by the
 * given HeaderViewHolder, and the Handler is passed on to the base task.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belmelio.app.model.RecentSearchModel;

import java.util.ArrayList;

public final class RecentSearchLoader extends AsyncTaskBase2<Object> {

	public final HotelAreaAdapter3.HeaderViewHolder helperProvider;

	@Override
	public final Object doInBackground() {
		DbHelper dbHelper = this.helperProvider.translator;
		SQLiteDatabase db = dbHelper.database;
		Cursor cursor = null;
		ArrayList results = new ArrayList<>();

		try {
			db.beginTransaction();
			Logger3.debug("DbHelper", "Fetching recent search data from db...");

			cursor = dbHelper.database.query(
					"table_recent_search",
					null,
					null,
					null,
					null,
					null,
					"cn_search_time DESC"
			);

			// A null or empty cursor skips reading, so the result is an empty list rather than
			// null.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					results.add(new RecentSearchModel(cursor));
				}
				cursor.close();
			}

			db.setTransactionSuccessful();
		} finally {
			// Closes the cursor only if the success path did not, for example when building a row
			// model throws.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			db.endTransaction();
		}
		return results;
	}

	public RecentSearchLoader(HotelAreaAdapter3.HeaderViewHolder helperProvider, android.os.Handler loader) {
		super(loader);
		this.helperProvider = helperProvider;
	}
}
