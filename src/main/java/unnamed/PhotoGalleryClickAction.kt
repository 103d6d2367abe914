/*
 * Sends a hotelpage_photo_clicked analytics event built from the shared view model's hotel name,
 * search ID and property code, with the photo gallery test set to B. Any exception is logged only
 * when the app config enables Crashlytics.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class PhotoGalleryClickAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            val map = HashMap<String, String?>()
            try {
                // A missing hotel name is passed on as an empty string.
                map["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelNameText.value ?: "")
                appConfig.apply {
                    map["Search ID"] = AnalyticsUtils3.valueOrNullString(this?.getSearchId())
                    map["photo_gallery_abtest"] = "B"

                    map["hotel code"] = AnalyticsUtils3.valueOrNullString(this?.propertyCode)
                }
                AnalyticsUtils3.trackCleverTapEvent("hotelpage_photo_clicked", map)
            } catch (e: Exception) {
                viewModel.appConfig?.apply {
                    if (isCrashlyticsEnabled()) {
                        Logger3.logError(AppUtil.classTag(viewModel), e.message, e)
                    }
                }
            }
        }

    }
}
