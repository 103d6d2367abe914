/*
 * Fetches the extra-off label on the IO dispatcher, then sets the title to percent and label, so
 * 20 and "extra off" give "20% extra off".
 */
package unnamed

import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IncompleteBookingWidgetFragment.updateIncompleteBookingUi() {
    val incompleteExtraOff =
        withContext(Dispatchers.IO) { this@updateIncompleteBookingUi.incompleteExtraOffCoroutine() }
    val titleView = binding?.titleText
    if (titleView != null) {
        titleView.text = "${bookingModel?.totalDiscountPercent}% $incompleteExtraOff"
    }
}
