package unnamed

import android.widget.ToggleButton

/**
 * The long-stay forms' choice chips (item_lead_box's chip_view, a ToggleButton). The forms keep the
 * choice in the chip's selected state (a tap on a selected chip clears it), so checking a chip sets
 * both its selected and checked state; a ToggleButton shows textOn/textOff, so its label is set on
 * all three.
 */
object ChipStyler {
    @JvmStatic
    fun setChipText(chip: ToggleButton, text: String?) {
        chip.text = text
        chip.textOn = text
        chip.textOff = text
    }

    @JvmStatic
    fun setChipChecked(chip: ToggleButton, checked: Boolean) {
        chip.isSelected = checked
        chip.isChecked = checked
    }
}
