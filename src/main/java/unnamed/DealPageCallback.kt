package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.DealModel
import com.belmelio.app.ui.activity.DealPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The deal's cities from the server (DealPageLoadObserver, stale or none stored): they are stored
 * under the deal page's timestamp (SaveDealCitiesCoroutine) and shown; a failed request shows none.
 */
class DealPageCallback(
    val activity: DealPageActivity,
    val timestamp: Long,
    val requestParams: HashMap<String, String>
) : Observer<Resource2<Any?>> {
    override fun onChanged(result: Resource2<Any?>) {
        if (result.status == 91) return
        val cities = (result.data as? DealModel)?.dealPageCities
        if (result.status == 90 && cities != null) {
            GlobalScope.launch(Dispatchers.IO) {
                SaveDealCitiesCoroutine(activity.dbHelper.database, cities, ErrorReporter3(activity),
                    activity.dealId, timestamp, null).invoke(this, null)
            }
        }
        ResultObserver3(activity, 3).onChanged(cities)
    }
}
