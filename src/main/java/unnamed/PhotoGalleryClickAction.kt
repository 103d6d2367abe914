package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * Reports a gallery photo tap as a CleverTap event; failures while building or sending it are
 * logged when logging is enabled, never rethrown.
 */
class PhotoGalleryClickAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            val map = HashMap<String, String?>()
            try {
                map["Hotel name"] = AnalyticsTracker.valueOrNullString(hotelNameText.value ?: "")
                appConfig.apply {
                    map["Search ID"] = AnalyticsTracker.valueOrNullString(this?.searchID)
                    // The A/B test value is always "B" for this event.
                    map["photo_gallery_abtest"] = "B"

                    map["hotel code"] = AnalyticsTracker.valueOrNullString(this?.propertyCode)
                }
                AnalyticsTracker.trackCleverTapEvent("hotelpage_photo_clicked", map)
            } catch (e: Exception) {
                viewModel.appConfig?.apply {
                    if (isLoggingEnabled) {
                        Logger3.logError(LogTags.tagOf(viewModel), e.message, e)
                    }
                }
            }
        }

    }
}
