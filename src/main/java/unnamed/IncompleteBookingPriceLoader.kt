/*
 * Reads the incomplete_booking_per_night label on Dispatchers.Default, then, back on the caller's
 * context, passes it to setStrikeText on the binding's strikeOldPrice view.
 */
package unnamed

import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncompleteBookingPriceLoader(private val fragment: IncompleteBookingWidgetFragment) {
    suspend fun load() {
        // Returns before any label lookup when the binding is null.
        val textView = fragment.binding?.strikeOldPrice ?: return

        val label = withContext(Dispatchers.Default) {
            fragment.dbHelper.getLabel("incomplete_booking_per_night")
        }

        textView.setStrikeText(label)
    }
}
