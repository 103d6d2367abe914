/*
 * Callback for a Resource result that drives the hotel detail screen: loading is ignored, success
 * posts the availability data, and error re-runs view model setup and then posts the error.
 */
package unnamed

import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import org.json.JSONException

class HdResultHandler(val activity: HdActivity) : (Resource<Any>) -> Unit {
    override fun invoke(result: Resource<Any>) {
        when (result) {
            Resource.Loading -> {
                // nothing to do while loading
            }
            is Resource.Success -> {
                activity.dismissProgressDialog()
                // The data is cast to HotelAvailabilityModel, so any other payload type throws
                // ClassCastException.
                activity.hdSharedViewModel.doOnUI(HotelAvailabilityAction(activity.hdSharedViewModel,
                    result.data as HotelAvailabilityModel))
            }
            is Resource.Error -> {
                activity.dismissProgressDialog()
                // A JSONException from setup is only logged, and only when crash reporting is
                // enabled; the ErrorAction below runs either way.
                try {
                    activity.hdSharedViewModel.doOnUI(ViewModelInitializer(activity.hdSharedViewModel))
                } catch (e: JSONException) {
                    val config = activity.hdSharedViewModel.appConfig
                    if (config != null && config.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(activity.hdSharedViewModel), e.message, e)
                    }
                }
                activity.hdSharedViewModel.doOnUI(ErrorAction(activity.hdSharedViewModel,
                    result.error))
            }
            else -> {}
        }
    }
}
