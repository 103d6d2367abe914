/*
 * Compares the deal timestamp stored in the local database with the one the caller already holds,
 * and sets the view model's loading flag when they differ. The read runs on the IO dispatcher
 * inside a transaction, and the flag is written only after it returns, so check must be called
 * from a coroutine.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DealTimestampCheck(
    private val viewModel: DealViewModel,
    private val previousTimestamp: Long,
    private val dealId: String
) {
    suspend fun check() {
        val dbDealTimestamp: Long = withContext(Dispatchers.IO) {
            // Reads the stored timestamp of the deal from the local database, 0 if none
            val dbManager = viewModel.cityRepository.dbHelper
            val contextRef = dbManager.contextRef
            var timestamp = 0L
            // A null context reference or target skips the read, leaving the result at 0.
            if (contextRef != null && contextRef.get() != null) {
                val logger = ErrorReporter3(contextRef.get() as Context)
                val db = dbManager.database
                // An empty dealId also skips the query and yields 0.
                if (db != null && dealId.isNotEmpty()) {
                    var cursor: Cursor? = null
                    try {
                        db.beginTransaction()
                        cursor = db.query(
                            "deal_page_cities", arrayOf("cn_deal_timestamp"),
                            "cn_deal_id=?", arrayOf(dealId), null, null, null
                        )
                        // Only the first matching row is used; no row leaves timestamp at 0.
                        if (cursor != null && cursor.moveToFirst()) {
                            timestamp = cursor.getLong(cursor.getColumnIndex("cn_deal_timestamp"))
                            cursor.close()
                        }
                        db.setTransactionSuccessful()
                    } catch (e: Exception) {
                        // Errors are reported, not rethrown, so the comparison below still runs.
                        logger.reportError(e)
                    } finally {
                        if (cursor != null && !cursor.isClosed) {
                            cursor.close()
                        }
                        // Runs on every path; without setTransactionSuccessful the transaction is
                        // rolled back.
                        db.endTransaction()
                    }
                }
            }
            timestamp
        }
        // Example: previous 1700 against no stored row (0) sets loading true; equal values,
        // including both 0, set it false.
        if (previousTimestamp != dbDealTimestamp) {
            viewModel.isLoading.value = true
        } else {
            viewModel.isLoading.value = false
        }
    }
}
