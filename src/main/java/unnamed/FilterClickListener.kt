/*
 * Handles a click in one of two modes chosen by kind. When kind is 0, it toggles a single-choice
 * add-on filter button on a LongStayListActivity host. Any other value selects a popular-area chip
 * for a search activity. The untyped host, extra and data arguments are cast to different types in
 * each mode, so a caller must pass the matching trio or the casts throw ClassCastException. In
 * filter mode the host's shared sort/filter model is edited and the host is then asked to reapply
 * filters. In area mode the chosen area is written into the model and handed to the owning
 * activity.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ToggleButton
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity
import java.io.Serializable

class FilterClickListener(
    private val host: Any,
    private val extra: Any,
    private val data: Serializable,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            var localAddOnBtnList = host as LongStayListActivity
            var localAddOnFilterType = extra as FilterType
            var localAddOnFilterBtnList = data as ArrayList<Button>
            val tag = view.tag as String
            // Clicking a button that is already selected deselects it and removes its tag and
            // backend key, leaving no add-on filter chosen.
            if (view.isSelected) {
                view.isSelected = false
                localAddOnBtnList.mSortFilterModel.mSelectedAddOnFilters.remove(tag)
                if (localAddOnBtnList.mSortFilterModel.selectedFilter.containsKey(localAddOnFilterType.backendKey))
                    localAddOnBtnList.mSortFilterModel.selectedFilter.remove(localAddOnFilterType.backendKey)
            } else {
                // Selection is exclusive, so every selected filter entry, not only add-on ones,
                // and every button's selected state are cleared before this one is marked.
                localAddOnBtnList.mSortFilterModel.mSelectedAddOnFilters.clear()
                localAddOnBtnList.mSortFilterModel.selectedFilter.clear()
                for (b in localAddOnFilterBtnList) {
                    b.isSelected = false
                }
                view.isSelected = true
                localAddOnBtnList.mSortFilterModel
                    .selectedFilter[localAddOnFilterType.backendKey] = localAddOnFilterType.value
                localAddOnBtnList.mSortFilterModel.addOnBk = localAddOnFilterType.backendKey
                localAddOnBtnList.mSortFilterModel.mSelectedAddOnFilters.add(tag)
                // The analytics event is sent only when a filter is selected, never on
                // deselection.
                AnalyticsUtils3.trackCleverTapEvent(
                    "listingpage_openfilters_applied",
                    HashMap<String, String>().apply {
                        this["Category"] =
                            "KOOLKOST"
                        this["filter_applied"] =
                            localAddOnBtnList.mSortFilterModel.addOnBk
                        this["filter_value"] =
                            localAddOnFilterType.value
                    })
            }
            // Both branches reach this point, so the filter count and the host's results always
            // reflect the click.
            localAddOnBtnList.mSortFilterModel.updateFilterCount()
            localAddOnBtnList.onFilterApplied(true, false, localAddOnBtnList.mSortFilterModel)
        } else {
            val popularAreaViewHolder: PopularAreaViewHolder = host as PopularAreaViewHolder
            val chip = extra as ToggleButton
            val popularAreaModel = data as PopularCityAreaListModel

            // Nothing happens unless the holder's first area entry is non-null.
            if (popularAreaViewHolder.mAreaList[0] != null) {
                ChipStyler.setChipChecked(chip, true)
                // All chips are made non-clickable, so no second area can be picked after this
                // one.
                for (toggleButton in popularAreaViewHolder.toggleButtons) {
                    toggleButton.isClickable = false
                }
                // When the first entry's country name is null or empty, both country and city are
                // set to empty strings, even if a city name exists.
                if (popularAreaViewHolder.mAreaList[0].countryName.isNullOrEmpty()) {
                    popularAreaModel.popularCountryName = ""
                    popularAreaModel.popularCityName = ""
                } else {
                    popularAreaModel.popularCountryName =
                        popularAreaViewHolder.mAreaList[0].countryName
                    popularAreaModel.popularCityName = popularAreaViewHolder.mAreaList[0].cityName
                }
                // The activity is reached through the holder's interface cast to HotelAreaAdapter
                // and then its click listener, and it receives the selection before tracking it.
                val activity =
                    (popularAreaViewHolder.searchScreenInterface as HotelAreaAdapter).clickListener as SearchHotelAreaCategoryActivity
                activity.onAreaSelected(popularAreaModel)
                activity.trackLocationSelection(popularAreaModel)
            }

        }
    }
}
