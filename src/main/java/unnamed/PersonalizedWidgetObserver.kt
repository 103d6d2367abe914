/*
 * Observes the personalized widget resource and forwards its status to the hotel list listener.
 * Status 91 only logs loading, 90 hands the data on as a HotelListModel, and 92 cancels and, when
 * Crashlytics is enabled, reports the message with the query map. Any other status is ignored.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.util.CrashlyticsCustomException

class PersonalizedWidgetObserver(
    private val personalizedWidgetInterface: HotelListListeners.HotelListListener,
    private val mPref: AppPreferences,
    private val queryMap: HashMap<String, String>
) : Observer<Resource2<Any?>> {

    override fun onChanged(resource: Resource2<Any?>) {
        when (resource.status) {
            91 -> {
                Logger3.log(
                    "Personalized Widget", "loading"
                )
            }

            90 -> {
                // The cast is to a non-nullable type, so it throws if data is null or not a
                // HotelListModel.
                personalizedWidgetInterface.onHotelSelected(resource.data as HotelListModel)
            }

            92 -> {
                personalizedWidgetInterface.onCancel()
                if (mPref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logApiError(
                        AppUtil.classTag(this),
                        CrashlyticsCustomException(
                            "Error fetching personalized prop general call " +
                                    "API EXCEPTION ${resource.message} and querymap " +
                                    "value: ${queryMap.values} and key:- ${queryMap.keys}"
                        )
                    )
                }
            }
        }
    }

}
