/*
 * Reacts to a Boolean staleness signal for a deal page by choosing where its cities come from.
 * When it is true, it builds locale, currency, deal id and app version parameters from the
 * activity and observes the server LiveData through DealPageCallback, passing along the timestamp
 * and parameters. When it is false, it loads cities from the database and observes citiesLiveData
 * with ResultObserver3.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.activity.DealPageActivity
import java.util.HashMap

class DealPageLoadObserver(val activity: DealPageActivity, val timestamp: Long) :
    Observer<Boolean> {
    override fun onChanged(stale: Boolean) {
        if (stale) {
            // Stale or none stored (DealTimestampCheck): ask the server. Without bookingCache nothing is asked.
            if (activity.bookingCache != null) {
                val requestParams = HashMap<String, String>()
                requestParams["locale"] = activity.bookingCache.locale
                requestParams["currency"] = activity.bookingCache.currencyUpper
                requestParams["deal_page_id"] = activity.dealId
                // The app version is a fixed literal here, not read from the build.
                requestParams["app_version"] = "2.1.1"
                val liveData = activity.dealViewModel.getDealCities(requestParams)
                // The observer is tied to the activity's lifecycle, and each true value registers
                // another one.
                liveData.observe(activity, DealPageCallback(activity, timestamp, requestParams))
            }
        } else {
            // The stored cities are current (DealTimestampCheck): show them
            activity.dealViewModel.loadDealCitiesFromDb(activity.dealId)
            activity.dealViewModel.citiesLiveData
                .observe(activity, ResultObserver3(activity, 3))
        }
    }
}
