package unnamed

import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

/**
 * The popular-area chip row of the search category screen: the districts of the chosen city as
 * chips (PopularChipAreaUpdate loads them, PopularAreaChipsTask builds the chips, a tapped chip is
 * MultiActionClickListener kind 2). The row shows only while it has districts.
 */
class SearchCategoryPopularAreaVh(
    val binding: RowSearchCategoryPopularAreaBinding,
    val searchVm: SearchSharedVm
) : RecyclerView.ViewHolder(binding.root) {
    val simpleName: String get() = AppUtil.classTag(this)

    /** The chips of the row, in order (the chip click unchecks them all before checking the tapped one). */
    val chipViews = ArrayList<ToggleButton>()

    fun setSectionVisible(visible: Boolean) {
        binding.rootLayout.setVisible(visible)
    }
}
