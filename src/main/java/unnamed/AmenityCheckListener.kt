/*
 * Keeps the long-stay filter fragment's amenity selection in step with one checkbox, updating the
 * shared sort-filter model whenever that box toggles.
 */
package unnamed

import android.widget.CompoundButton
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment

class AmenityCheckListener(val longStayFilterFragment: LongStayFilterFragment, val position: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // The amenity at this listener's position becomes the model's current key, even when the
        // box is being unchecked.
        longStayFilterFragment.sortFilterModel!!.mAmenitiesBk = longStayFilterFragment.amenitiesFilters!![position].backendKey
        if (isChecked) {
            longStayFilterFragment.selectedAmenities.add(compoundButton.tag as String)
        } else {
            longStayFilterFragment.selectedAmenities.remove(compoundButton.tag)
        }
        // The flag stays true while any amenity is still selected; for example, unchecking the
        // last one writes false.
        if (!longStayFilterFragment.selectedAmenities.isEmpty()) {
            longStayFilterFragment.sortFilterModel!!.selectedFilter.put(
                longStayFilterFragment.amenitiesFilters!![position].backendKey, true)
        } else {
            longStayFilterFragment.sortFilterModel!!.selectedFilter.put(
                longStayFilterFragment.amenitiesFilters!![position].backendKey, false)
        }
        longStayFilterFragment.selectedAmenities.toString()
    }
}
