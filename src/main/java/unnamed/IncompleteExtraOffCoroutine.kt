/*
 * Looks up the incomplete_extra_off_only label through the fragment's dbHelper.
 */
package unnamed

import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment

fun IncompleteBookingWidgetFragment.incompleteExtraOffCoroutine(): String? {
    return dbHelper.getLabel("incomplete_extra_off_only")
}
