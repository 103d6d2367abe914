package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.ui.activity.DealPageActivity
import java.util.HashMap

class DealPageLoadObserver(val activity: DealPageActivity, val timestamp: Long) :
    Observer<Boolean> {
    override fun onChanged(networkConnected: Boolean?) {
        // A null emission throws here.
        if (networkConnected!!) {
            // When online but bookingCache is null, no request is made and nothing is observed.
            if (activity.bookingCache != null) {
                val requestParams = HashMap<String, String>()
                requestParams["locale"] = activity.bookingCache.language
                requestParams["currency"] = activity.bookingCache.currency
                requestParams["deal_page_id"] = activity.dealId
                // The version sent is this fixed literal, not the installed build's version.
                requestParams["app_version"] = "2.1.1"
                val liveData = activity.dealViewModel.getDealCities(requestParams)
                // Each true emission issues a new request and attaches a new observer.
                liveData.observe(activity, DealPageCallback(activity, timestamp, requestParams))
            }
        } else {
            // Offline: fall back to the cities stored locally
            activity.dealViewModel.loadDealCitiesFromDb(activity.dealId)
            activity.dealViewModel.citiesLiveData
                .observe(activity, ResultObserver(activity, 3))
        }
    }
}
