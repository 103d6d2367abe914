package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.chip.Chip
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
            CHIP -> {
                // CHIP mode requires a Chip target, or this cast throws.
                val t = target as Chip
                val chipSelectionHelper = t.onCheckedChangeListenerInternal
                if (chipSelectionHelper != null) {
                    (chipSelectionHelper as ChipGroupCheckedListener).state.run {
                        // select or deselect returns whether the selection changed, and group
                        // listeners are notified only then.
                        if (if (isChecked) select(t) else deselect(t, selectedChips)) notifySelectionChanged()
                    }
                }
                // The chip's own listener runs after the group state is updated, even when the
                // selection did not change.
                val onCheckedChangeListener = t.onCheckedChangeListener
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(button, isChecked)
                }
            }
            else -> {
                val t = target as LSRequestCallBackActivity
                // Unchecking changes nothing here. Checking reveals the price input, unchecks noCb
                // and focuses the price field.
                if (isChecked) {
                    (t.findCachedViewById(ViewIds2.yourPriceTv) as TextView).visibility = View.VISIBLE
                    (t.findCachedViewById(ViewIds2.yourPriceVal) as EditText).visibility = View.VISIBLE
                    t.findCachedViewById(ViewIds.priceView3).visibility = View.VISIBLE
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
