package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belmelio.app.model.DealCity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The deal page's cities: the deal_page_cities rows stored for a deal under the deal page's
 * timestamp (saved with the deal, SaveDealCitiesCoroutine), posted to dealCities.
 */
class DealViewModel : ViewModel() {
    val dealCities = MutableLiveData<List<DealCity>>()

    /** Reads the stored cities on the IO dispatcher; none stored posts an empty list. */
    suspend fun fetchDealCities(database: SQLiteDatabase, timestamp: Long, dealId: String) {
        val cities = withContext(Dispatchers.IO) {
            val list = ArrayList<DealCity>()
            database.query(
                "deal_page_cities", null, "cn_deal_id=? AND cn_deal_timestamp=?",
                arrayOf(dealId, timestamp.toString()), null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) list.add(DealCity(cursor))
            }
            list
        }
        dealCities.postValue(cities)
    }
}
