/*
 * Handles a click on a radio button in a filter dialog. It makes the clicked button the only
 * checked one and records its choice in the dialog's state. A filterType of 0 casts the dialog to
 * LongStayFilterFragment and stores the sort key taken from sortByFilters at position. Any other
 * value casts it to SortFilterFragment and stores the type index. The clicked view must be a
 * RadioButton, and its tag must be a string.
 */
package unnamed

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.ui.fragment.SortFilterFragment

class FilterRadioClickListener(
    private val fragment: DialogFragment,
    private val position: Int,
    private val filterType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0: long-stay sort filter, otherwise the BelmeLio type filter
        when (filterType) {
            0 -> {
                val filterFragment: LongStayFilterFragment =
                    (fragment as LongStayFilterFragment?)!!
                val mRadioButton: RadioButton = view as RadioButton
                // The previously selected button is unchecked before the new one is remembered, so
                // one sort button stays checked; it is null on the first click.
                filterFragment.selectedSortByButton?.isChecked = false
                filterFragment.selectedSortByButton = mRadioButton
                mRadioButton.isChecked = true
                filterFragment.selectedSortBy.clear()
                filterFragment.selectedSortBy.add(mRadioButton.tag as String)
                // position must index sortByFilters. For example, position 2 sets mSortBy to the
                // third entry's backendKey and sets mSortIdx to 2.
                filterFragment.sortFilterModel!!.mSortBy = filterFragment.sortByFilters!![position].backendKey
                filterFragment.sortFilterModel!!.mSortIdx = position
                // The list is cleared first so it holds a single key.
                filterFragment.sortFilterModel!!.mSelectedSortByTypes.clear()
                filterFragment.sortFilterModel!!.mSelectedSortByTypes
                    .add(filterFragment.sortByFilters!![position].backendKey)
                filterFragment.selectedSortBy.toString()
            }
            else -> {
                // A dialog of any other type throws ClassCastException here.
                val filterFragment: SortFilterFragment = fragment as SortFilterFragment
                val mRadioButton: RadioButton = view as RadioButton

                filterFragment.selectedBelmelioButton?.isChecked = false
                filterFragment.selectedBelmelioButton = mRadioButton
                mRadioButton.isChecked = true
                filterFragment.selectedBelmelioTypes.clear()
                filterFragment.selectedBelmelioTypes.add(mRadioButton.tag as String?)
                filterFragment.filterModel.mBelmeLioTypeIdx = position
                filterFragment.selectedBelmelioTypes.toString()
            }
        }
    }
}
