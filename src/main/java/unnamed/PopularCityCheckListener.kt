/*
 * Handles the checkbox for the area at a fixed position in the fragment's nearbyLocations. It adds
 * that location to selectedPopularAreas or removes it, and it sets the multi_search filter while
 * any area is selected.
 */
package unnamed

import android.widget.CompoundButton
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment

class PopularCityCheckListener(
    private val fragment: LongStayFilterFragment,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // The slug is written on every toggle, including unchecking, so mPopularCityBk holds the
        // last area touched.
        fragment.sortFilterModel!!.mPopularCityBk = fragment.nearbyLocations!![position].slug
        if (isChecked) {
            fragment.selectedPopularAreas.add(fragment.nearbyLocations!![position])
        } else {
            fragment.selectedPopularAreas.remove(fragment.nearbyLocations!![position])
        }
        // At most three areas can be selected at once
        if (fragment.selectedPopularAreas.size > 3) {
            // Setting the box back to unchecked calls this listener again with isChecked false.
            fragment.selectedPopularAreas.remove(fragment.nearbyLocations!![position])
            compoundButton.isChecked = false
        }
        if (fragment.selectedPopularAreas.isNotEmpty()) {
            fragment.sortFilterModel!!.selectedFilter["multi_search"] = true
        }
    }
}
