package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity

/**
 * The "yes" choice of the call-back form's own-price question (kind 1; the "no" choice is
 * CheckChangeHandler kind 0): checking it shows the own-price fields and unchecks "no", so the
 * two choices stay exclusive; either way the submit state is refreshed.
 */
class CheckedChangeDispatcher(private val activity: LSRequestCallBackActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.findViewById<TextView>(ViewIds2.yourPriceTv).visibility = View.VISIBLE
            activity.findViewById<EditText>(ViewIds2.yourPriceVal).visibility = View.VISIBLE
            activity.findViewById<View>(ViewIds.priceView3).visibility = View.VISIBLE
            activity.findViewById<CheckBox>(ViewIds.noCb).isChecked = false
        }
        activity.optionSelected = isChecked
        activity.updateSubmitState()
    }
}
