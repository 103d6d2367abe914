package unnamed

import android.view.View
import android.widget.RadioButton
import com.belmelio.app.ui.fragment.SortFilterFragment

/**
 * A sort option of the hotel list's sort/filter sheet (SortFilterFragment): the tapped radio
 * button becomes the only checked one and its sort (sortByFilters[position]) goes into the
 * filter model. kind is 1 for the sort list, the only caller.
 */
class SortRadioClickListener(
    private val position: Int,
    private val kind: Int,
    private val fragment: SortFilterFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val radioButton = view as RadioButton
        fragment.selectedSortButton?.isChecked = false
        fragment.selectedSortButton = radioButton
        radioButton.isChecked = true
        fragment.selectedSortBys.clear()
        // The button's tag is the sort's backend key (set when the list is built).
        fragment.selectedSortBys.add(radioButton.tag as String)
        fragment.filterModel.mSortBy = fragment.sortByFilters[position].backendKey
        fragment.filterModel.mSortIdx = position
    }
}
