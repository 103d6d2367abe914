package unnamed

import android.view.View
import android.widget.Button
import android.widget.ToggleButton
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity
import java.io.Serializable

// The non-zero kind of FilterClickListener, moved verbatim (left out, not compiled): the area chips
// of PopularAreaViewHolder (SearchHotelAreaCategoryActivity's popular-area row), which nothing in the
// tree builds.
class FilterClickListenerUnreached(
    private val host: Any,
    private val extra: Any,
    private val data: Serializable,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
        }
        } else {
            val popularAreaViewHolder: PopularAreaViewHolder = host as PopularAreaViewHolder
            val chip = extra as ToggleButton
            val popularAreaModel = data as PopularCityAreaListModel

            // The click only acts when the first area entry is non-null. Otherwise it does
            // nothing.
            if (popularAreaViewHolder.mAreaList[0] != null) {
                setChipSelected(chip, true)
                // Once an area is picked, no chip takes further clicks.
                for (toggleButton in popularAreaViewHolder.toggleButtons) {
                    toggleButton.isClickable = false
                }
                // An empty country name clears both country and city, even if a city name exists.
                if (isNullOrEmpty(popularAreaViewHolder.mAreaList[0].countryName)) {
                    popularAreaModel.popularCountryName = ""
                    popularAreaModel.popularCityName = ""
                } else {
                    popularAreaModel.popularCountryName =
                        popularAreaViewHolder.mAreaList[0].countryName
                    popularAreaModel.popularCityName = popularAreaViewHolder.mAreaList[0].cityName
                }
                val activity =
                    (popularAreaViewHolder.listener as HotelAreaAdapter).activity as SearchHotelAreaCategoryActivity
                activity.applyPopularCity(popularAreaModel)
                activity.refreshAreaList(popularAreaModel)
            }

        }
    }
}
