package unnamed

import android.widget.CompoundButton
import com.belmelio.app.ui.fragment.SortFilterFragment

/**
 * The add-on checkboxes of the sort/filter sheet (SortFilterFragment): a checked box adds its
 * backend key (the box's tag) to the selected add-ons, an unchecked one removes it. The
 * selection set is the filter model's mSelectedAddOnFilters, so the model follows.
 */
class PopularAddOnListener(private val fragment: SortFilterFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val backendKey = buttonView.tag as String
        if (isChecked) {
            fragment.selectedAddOns.add(backendKey)
        } else {
            fragment.selectedAddOns.remove(backendKey)
        }
    }
}
