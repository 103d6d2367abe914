package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity

/**
 * Shared checked-change listener: [CHIP] forwards a [Chip]'s state change to its group and its own listener,
 * any other mode reveals the price input of an [LSRequestCallBackActivity].
 */
class CheckedChangeHandler2(
    val target : KeyEvent.Callback,
    val mode : Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button : CompoundButton, isChecked : Boolean) {
        // Any mode other than CHIP takes the activity branch.
        when( mode ) {
            // CHIP (a Material Chip's group selection) is in CheckedChangeHandler2Lib.
            else -> {
                val t = target as LSRequestCallBackActivity
                // Unchecking changes nothing here. Checking reveals the price input, unchecks noCb
                // and focuses the price field.
                if (isChecked) {
                    (t.findCachedViewById(ViewIds2.yourPriceTv) as TextView).visibility = View.VISIBLE
                    (t.findCachedViewById(ViewIds2.yourPriceVal) as EditText).visibility = View.VISIBLE
                    t.findCachedViewById(ViewIds.priceView3)!!.visibility = View.VISIBLE
                    (t.findCachedViewById(ViewIds.noCb) as CheckBox).isChecked = false
                    (t.findCachedViewById(ViewIds2.yourPriceVal) as EditText).requestFocus()
                }
            }
        }
    }

	companion object {
		const val CHIP = 0x0
	}


}
