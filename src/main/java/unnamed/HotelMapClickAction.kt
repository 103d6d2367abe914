/*
 * Acts as a no-argument callback that collects the hotel name, search ID, hotel code and rating
 * A/B key from the shared view model and tracks them as the hotelpage_map_clicked event.
 * Exceptions are swallowed and are logged only when Crashlytics is enabled.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import kotlin.jvm.functions.Function0

class HotelMapClickAction(
    val viewModel: HdSharedViewModel
) : Function0<Unit> {

    override fun invoke() {
        try {
            val props = HashMap<String, Any>()
            props["Hotel name"] = AnalyticsUtils3.valueOrNullString(viewModel.hotelNameText.value)
            
            // With a null appConfig, both config values are passed to valueOrNullString as null.
            val config = viewModel.appConfig
            props["Search ID"] = AnalyticsUtils3.valueOrNullString(config?.getSearchId())
            props["hotel code"] = AnalyticsUtils3.valueOrNullString(config?.propertyCode)
            props["rating_abtest"] = AnalyticsUtils3.valueOrNullString(viewModel.ratingAbTestKey)
            
            AnalyticsUtils3.trackCleverTapEvent("hotelpage_map_clicked", props)
        } catch (e: Exception) {
            viewModel.appConfig?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
                }
            }
        }
    }
}
