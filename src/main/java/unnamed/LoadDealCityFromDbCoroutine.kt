/*
 * Loads the cities for one deal from the local deal_page_cities table and publishes them to the
 * view model. run performs the query on the IO dispatcher through DealCityQueryCoroutine, then
 * assigns the list to citiesLiveData.value in the caller's context once withContext returns.
 */
package unnamed

import android.database.Cursor
import com.belmelio.app.model.DealCity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDealCityFromDbCoroutine(
    private val viewModel: DealViewModel,
    private val dealId: String
) {
    class DealCityQueryCoroutine(
        private val viewModel: DealViewModel,
        private val dealId: String
    ) {
        /**
         * Returns one DealCity per row whose cn_deal_id equals dealId. The list is empty when the
         * helper's context reference is gone, the database is null or dealId is empty.
         */
        fun query(): ArrayList<DealCity> {
            val cityRepository = viewModel.cityRepository
            val dealId = dealId
            val dbHelper = cityRepository.dbHelper
            val contextRef = dbHelper.contextRef
            if (contextRef != null && contextRef.get() != null) {
                val mLock = ErrorReporter3(contextRef.get()!!)
                val mWritableDatabase = dbHelper.database
                synchronized(mLock) {
                    if (mWritableDatabase == null || dealId.isEmpty()) {
                        return ArrayList()
                    }
                    val arrayList = ArrayList<DealCity>()
                    var cursor: Cursor? = null
                    try {
                        // The read runs inside a transaction: setTransactionSuccessful is reached
                        // only if no exception is thrown, and endTransaction always runs in
                        // finally.
                        mWritableDatabase.beginTransaction()
                        cursor = mWritableDatabase.query(
                            "deal_page_cities",
                            null,
                            "cn_deal_id=?",
                            arrayOf(dealId),
                            null,
                            null,
                            null
                        )
                        if (cursor != null && cursor.count > 0) {
                            while (cursor.moveToNext()) {
                                arrayList.add(DealCity(cursor))
                            }
                            // A cursor closed here is skipped in finally, which closes only
                            // cursors still open, for example after a failure partway through the
                            // rows.
                            cursor.close()
                        }
                        mWritableDatabase.setTransactionSuccessful()
                    } catch (e: Exception) {
                        // The error is reported rather than rethrown, so rows added before the
                        // failure are still returned.
                        mLock.reportError(e)
                    } finally {
                        if (cursor != null && !cursor.isClosed) {
                            cursor.close()
                        }
                        mWritableDatabase.endTransaction()
                    }
                    return arrayList
                }
            }
            return ArrayList()
        }
    }

    suspend fun run() {
        viewModel.citiesLiveData.value = withContext(Dispatchers.IO) {
            DealCityQueryCoroutine(viewModel, dealId).query()
        }
    }
}
