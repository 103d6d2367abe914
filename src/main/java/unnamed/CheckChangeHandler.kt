/*
 * Reacts to a compound button's checked change, with kind choosing the target. Kind 0 drives the
 * LSRequestCallBackActivity price form: checking hides the price label, price input and priceView3
 * and unchecks yesCb, while unchecking shows them again. Any other kind writes the checked flag as
 * text into the SortFilterFragment's topPropertyFilter.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.ui.fragment.SortFilterFragment

class CheckChangeHandler(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as LSRequestCallBackActivity
                if (isChecked) {
                    activity.findViewById<TextView>(ViewIds2.yourPriceTv)
                        .setVisibility(View.GONE)
                    activity.findViewById<EditText>(ViewIds2.yourPriceVal)
                        .setVisibility(View.GONE)
                    activity.findViewById<View>(ViewIds.priceView3)
                        .setVisibility(View.GONE)
                    // yesCb is unchecked only when this box turns on. Turning this box off leaves
                    // yesCb as it is.
                    activity.findViewById<CheckBox>(ViewIds2.yesCb).setChecked(false)
                    activity.optionSelected = true
                } else {
                    activity.findViewById<TextView>(ViewIds2.yourPriceTv)
                        .setVisibility(View.VISIBLE)
                    activity.findViewById<EditText>(ViewIds2.yourPriceVal)
                        .setVisibility(View.VISIBLE)
                    activity.findViewById<View>(ViewIds.priceView3)
                        .setVisibility(View.VISIBLE)
                    activity.optionSelected = false
                }

                // Runs after the view changes in both branches, so updateSubmitState is called
                // only once optionSelected and the shared checked flag hold the new value.
                FilterStateHolder.state.checked = isChecked
                activity.updateSubmitState()
            }

            else -> {
                val fragment = target as SortFilterFragment
                // Stores "true" or "false" as a string, for example "true" right after the box is
                // ticked.
                fragment.topPropertyFilter.value = isChecked.toString()
                fragment.topPropertyFilter.toString()
            }
        }
    }
}
