/*
 * After social login, clears saved search state, but only when the lbl_universal_search_isenabled
 * translation reads true. It then resets the search preferences and deletes every row of
 * table_recent_search inside one transaction.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import com.belmelio.app.ui.activity.login.SocialLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SocialLoginTargetScreenCoroutine(
    private val activity: SocialLoginActivity,
) {
    suspend fun run() {
        val universalSearchEnabled = withContext(Dispatchers.IO) {
            activity.dbHelper.getTranslation(
                "lbl_universal_search_isenabled"
            )
        }

        // A null value, an empty value, or any text other than true in some letter case leaves
        // everything untouched.
        if (universalSearchEnabled.isNullOrEmpty()
            || !universalSearchEnabled.equals(
                "true",
                ignoreCase = true
            )
        ) {
            return
        }

        activity.preferences?.clearBelmeLioSearchHistory()
        activity.preferences?.resetSearchPrefs()
        activity.preferences?.setSearchSelection(null)
        val database: SQLiteDatabase = activity.dbHelper.database

        try {
            // The preference and database work runs on the caller's dispatcher, not on IO;
            // endTransaction commits only after setTransactionSuccessful.
            database.beginTransaction()
            database.delete("table_recent_search", null, null)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
