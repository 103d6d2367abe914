/*
 * Inserts one recent-property row in a transaction on a caller-supplied database and logs insert's
 * result (row id, or -1 on failure); the finally block always ends the transaction, even if
 * logging throws.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.belmelio.app.longstay.model.KoolKostRecentPropModel

/**
 * Helper class for the recent properties table
 */
class KoolKostRecentPropDbHelper constructor(context: Context) {
    private val  tag = "KoolKostRecentPropDbHelper"

    fun insertRecentProp(model: KoolKostRecentPropModel, db: SQLiteDatabase) {

        try {
            db.beginTransaction()

            val insert = db.insert(KoolKostRecentPropModel.TABLE_NAME, null, model.getValues())
            Logger3.log(tag, "$insert recent data are added in db!")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

    }

}
