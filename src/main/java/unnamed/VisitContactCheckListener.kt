/*
 * Routes a checkbox change to one of two screens according to kind. Kind 0 toggles the price
 * section of the schedule-visit contact form, and any other value sets payAtHotelEnabled on the
 * booking summary.
 */
package unnamed

import com.belmelio.app.R
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment
import com.belmelio.app.ui.activity.BookingSummaryActivity

class VisitContactCheckListener(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
        // target is cast to the fragment, so kind 0 needs an
        // LSScheduleVisitContactDetailsFragment; any other target throws ClassCastException.
        0 -> with(target as LSScheduleVisitContactDetailsFragment) {
            // Checking hides the price fields and the price warning, unchecks yesCb and marks the
            // phone valid. Unchecking reverses all of this except yesCb.
            if (isChecked) {
                (findCachedViewById(R.id.yourPriceTv) as TextView).visibility = View.GONE
                (findCachedViewById(R.id.yourPriceVal) as EditText).visibility = View.GONE
                viewBinder.priceWarningMsg.visibility = View.GONE
                (findCachedViewById(R.id.yesCb) as CheckBox).isChecked = false
                phoneValid = true
            } else {
                (findCachedViewById(R.id.yourPriceTv) as TextView).visibility = View.VISIBLE
                (findCachedViewById(R.id.yourPriceVal) as EditText).visibility = View.VISIBLE
                viewBinder.priceWarningMsg.visibility = View.VISIBLE
                phoneValid = false
            }
            FilterStateHolder.state.checked = isChecked
            // This call comes last, so that updateSubmitButton runs only after the field
            // visibility, phoneValid and the shared FilterStateHolder flag have all been updated.
            updateSubmitButton()
        }

            else -> {
                (target as BookingSummaryActivity).payAtHotelEnabled = isChecked
            }
        }
    }
}
