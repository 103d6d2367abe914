/*
 * Handles a Resource result for the hotel detail activity. Success passes the add-ons data to the
 * shared view model's doOnUI, error opens the booking summary, and loading does nothing.
 */
package unnamed

import com.belmelio.app.addons.model.AddOnsListModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdActivityResultHandler(private val binding: HdActivity) : Function1<Resource<Any?>, Unit> {

    override fun invoke(cf: Resource<Any?>) {
        when (cf) {
            is Resource.Success -> {
                val hdSharedViewModel = this.binding.hdSharedViewModel
                try {
                    // A payload that is not an AddOnsListModel fails this cast and ends up in the
                    // catch below.
                    hdSharedViewModel.doOnUI(AddOnsLoadLambda(cf.data as AddOnsListModel?, hdSharedViewModel))
                } catch (e: Exception) {
                    val applicationConfigInstance = hdSharedViewModel.appConfig
                    // The exception is logged only when appConfig exists and Crashlytics is
                    // enabled; otherwise it is dropped silently.
                    if (applicationConfigInstance != null && applicationConfigInstance.isCrashlyticsEnabled()) {
                        val className = AppUtils2.resolveModelKey(hdSharedViewModel)
                        val exceptionMessage = e.message
                        ErrorLogger2.logError(
                            className,
                            exceptionMessage,
                            e
                        )
                    }
                }
            }
            is Resource.Error -> {
                HdActivity.openBookingSummary(binding)
            }
            Resource.Loading -> {  }
        }
    }
}
