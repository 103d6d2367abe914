package unnamed

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.belmelio.app.model.DealModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The deal page's city list (DealPageActivity -> DealViewModel): only the cities stored for that
 * deal under that deal page timestamp are shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealViewModelTest {

    private fun store(db: SQLiteDatabase, dealId: String, timestamp: Long, cityName: String) {
        val values = ContentValues()
        values.put(DealModel.CN_DEAL_ID, dealId)
        values.put(DealModel.CN_DEAL_TIMESTAMP, timestamp)
        values.put(DealModel.CN_DEAL_CITY_NAME, cityName)
        values.put(DealModel.CN_DEAL_ROOMS, 1)
        values.put(DealModel.CN_DEAL_GUEST_COUNT, 2)
        db.insert("deal_page_cities", null, values)
    }

    @Test
    fun citiesOfTheDealAndItsTimestampOnly() = runBlocking {
        val db = SQLiteDatabase.create(null)
        db.execSQL("create table deal_page_cities (cn_deal_id TEXT, cn_deal_timestamp LONG, cn_deal_city_image TEXT, " +
                "cn_deal_city_name TEXT, cn_deal_domain_name TEXT, cn_deal_city_slug TEXT, cn_deal_city_unique_slug TEXT, " +
                "cn_deal_sort_by TEXT, cn_deal_order_by TEXT, cn_deal_check_in_date TEXT, cn_deal_check_out_date TEXT, " +
                "cn_deal_rooms INTEGER, cn_deal_guest_count INTEGER)")
        store(db, "d1", 100L, "Jakarta")
        store(db, "d1", 100L, "Bandung")
        store(db, "d1", 200L, "Bali")
        store(db, "d2", 100L, "Medan")

        val viewModel = DealViewModel()
        viewModel.fetchDealCities(db, 100L, "d1")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Jakarta", "Bandung"), viewModel.dealCities.value!!.map { it.mCityName })
    }
}
