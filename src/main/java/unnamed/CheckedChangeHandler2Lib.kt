package unnamed

// The CHIP case of CheckedChangeHandler2: Material Components' Chip/ChipGroup selection
// (Chip.onCheckedChangeListenerInternal, ChipGroup's CheckableGroup: select, deselect,
// notifySelectionChanged), a copy of the library's own listener. The app's chips use the served
// library. Kept verbatim; not compiled.

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip

class CheckedChangeHandler2Lib(
    val target : KeyEvent.Callback,
    val mode : Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button : CompoundButton, isChecked : Boolean) {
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
        }
    }

	companion object {
		const val CHIP = 0x0
	}
}
