package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.belmelio.app.longstay.model.KoolKostRecentPropModel

/**
 * Writes the recently viewed long-stay properties (table_koolkost_recent_property) on the
 * database connection it is given, so the insert joins the caller's transaction.
 */
class KoolKostRecentDbHelper(val context: Context?) {
    val tag: String = "KoolKostRecentDbHelper"

    fun insertRecentProperty(model: KoolKostRecentPropModel, db: SQLiteDatabase): Long {
        val rowId = db.insert(KoolKostRecentPropModel.TABLE_NAME, null, model.getValues())
        return rowId
    }
}
