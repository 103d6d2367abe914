/*
 * Fills the facilities grid of a hotel detail screen with at most position facilities, and hides
 * the forward card once position reaches the facility count. When there are no facilities, the
 * fragment hides its navigation views instead.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belmelio.app.databinding.FragmentFacilitiesBinding
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.HotelFacilityModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.FacilitiesFragment

/** A facility of the loaded hotel, as FacilityListAdapter takes them. */
private typealias HotelFacilities = HotelFacilityModel?

class FacilitiesSetup(
    private val dataModel: HotelDetailModel,
    private val fragment: FacilitiesFragment,
    private val position: Int,
    private val binding: FragmentFacilitiesBinding
) : Function0<Unit> {
    override fun invoke() {
        // A null list counts as empty through the true fallback.
        val isNullOrEmptyList = dataModel.facilities?.isNullOrEmpty() ?: true

        if (!isNullOrEmptyList) {
            val facilitiesList = dataModel.facilities
            val fragmentBinding = fragment.binding

            fragmentBinding?.let {
                val recyclerView = it.facilitiesRv
                try {
                    // A zero or negative position leaves the grid untouched.
                    if (position > 0 && !(facilitiesList.isNullOrEmpty())) {
                        recyclerView.layoutManager =
                            GridLayoutManager(fragment.requireContext(), 2)
                        val filteredList = arrayListOf<HotelFacilities>().apply { this.addAll(facilitiesList) }

                        // With 5 facilities and position 3, only the first three are shown; a list
                        // no longer than position is shown whole.
                        if (facilitiesList.size > position) {
                            filteredList.clear()
                            filteredList.addAll(facilitiesList.subList(0, position))
                        }

                        recyclerView.adapter = FacilityListAdapter(filteredList, FacilityListAdapter.FacilityLayoutType.GRID)
                    }
                } catch (ex: Exception) {
                    if (fragment.pref.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(fragment), ex.message, ex)
                    }
                }
            }
        } else {
            fragment.hideNavigationViews()
        }

        // With no facilities the count is 0, so any non-negative position hides the forward card.
        if(position >= (dataModel.facilities?.size ?: 0)) {
            binding.cvForward.visibility = View.GONE
        }
    }
}
