package unnamed

// The popular-area chip case of MultiActionClickListener (else): its holder SearchCategoryPopularAreaVh
// is not in the tree, and its only builder, PopularAreaChipsTask, is run only by PopularChipAreaUpdate,
// which nothing runs. Kept verbatim for the search screen's owner; not compiled (left-out.txt).

import android.view.View
import android.widget.ToggleButton
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.HotelModel

class MultiActionClickListenerUnreached(
    val selector: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (selector) {
            else -> {
                val holder = primary as SearchCategoryPopularAreaVh
                val chip = secondary as ToggleButton
                val item = tertiary as ProvinceListEntity
                try {
                    // Every chip is unchecked first, so only the tapped chip ends up checked.
                    for (c in holder.chips) ChipStyler.setChipChecked(c, false)
                    holder.searchVm.locationSelectedType = "default"
                    holder.searchVm.searchViewType = "search_view_category_popular_area_chip"
                    ChipStyler.setChipChecked(chip, true)
                    holder.searchVm.onPopularAreaChipClick(item)
                } catch (e: Exception) {
                    if (holder.binding.rootLayout.context != null &&
                        AppPreferences.getInstance(holder.binding.rootLayout.context).isCrashlyticsEnabled()
                    ) {
                        val tag = AppUtil.classTag(holder)
                        ErrorLogger2.logError(tag, "exception - " + e.message, e)
                    }
                }
            }
        }
    }
}
