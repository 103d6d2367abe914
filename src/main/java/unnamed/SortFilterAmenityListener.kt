package unnamed

import android.widget.CompoundButton
import com.belmelio.app.ui.fragment.SortFilterFragment

/**
 * The amenity checkboxes of the hotel list's sort/filter sheet (SortFilterFragment; the long-stay
 * sheet has AmenityCheckListener): the box's tag (the amenity value) is added to or removed from
 * the selected amenities, and the amenity's backend key (the box's id is its index in
 * amenityFilters) is recorded in the filter model.
 */
class SortFilterAmenityListener(private val fragment: SortFilterFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.filterModel.hotelAmenitiesBk = fragment.amenityFilters[buttonView.id].backendKey
        if (isChecked) {
            fragment.selectedAmenities.add(buttonView.tag as String)
        } else {
            fragment.selectedAmenities.remove(buttonView.tag)
        }
    }
}
