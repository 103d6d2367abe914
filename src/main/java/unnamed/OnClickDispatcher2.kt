/*
 * Handles clicks for three targets, chosen by kind. Kind 1 selects one sort option in
 * OnlySortFilterDialogFragment, kind 2 selects one accommodation preference in SortFilterFragment,
 * and any other kind selects a plan row in RedClubPlanAdapter. In every case, position indexes
 * into that target's list.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belmelio.app.ui.fragment.OnlySortFilterDialogFragment
import com.belmelio.app.ui.fragment.SortFilterFragment

class OnClickDispatcher2(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    // One listener shared by several click handlers, picked by kind
    override fun onClick(view: View?) {
        // Kinds 1 and 2 cast the view to RadioButton and the target to a fragment, so any mismatch
        // throws ClassCastException.
        when (kind) {
            1 -> {
                val onlySortFilterDialogFragment =
                    this.target as OnlySortFilterDialogFragment
                val radioButton = view as RadioButton
                // Unchecking the previous button before checking the new one gives single choice
                // across buttons; clicking the current button again leaves it checked.
                val radioButton2: CompoundButton? = onlySortFilterDialogFragment.checkedButton
                if (radioButton2 != null) radioButton2.isChecked = false
                onlySortFilterDialogFragment.checkedButton = radioButton
                radioButton.isChecked = true
                // After each click selectedAddOns holds exactly one tag.
                onlySortFilterDialogFragment.selectedAddOns.clear()
                onlySortFilterDialogFragment.selectedAddOns.add(radioButton.tag as String)
                // sortModel must be non-null. mSortBy becomes null when filterTypes is null or its
                // entry at position is null.
                onlySortFilterDialogFragment.sortModel!!.mSortBy = if (onlySortFilterDialogFragment.filterTypes != null) {
                    val arrayList = onlySortFilterDialogFragment.filterTypes!!
                    val filterType = arrayList[position]
                    filterType?.backendKey
                } else {
                    null
                }
                onlySortFilterDialogFragment.sortModel!!.mSortIdx = position
                onlySortFilterDialogFragment.selectedAddOns.toString()
            }
            2 -> {
                val sortFilterFragment = this.target as SortFilterFragment
                val radioButton = view as RadioButton
                val radioButton2: CompoundButton? = sortFilterFragment.selectedAccomodationButton
                if (radioButton2 != null) radioButton2.isChecked = false
                sortFilterFragment.selectedAccomodationButton = radioButton
                radioButton.isChecked = true
                sortFilterFragment.selectedAccomodations.clear()
                val value = radioButton.getTag()
                // With a tag, all three preference fields come from the entry at position.
                if (value != null) {
                    sortFilterFragment.selectedAccomodations.add(radioButton.getTag() as String)
                    sortFilterFragment.filterModel.selectedAccomodationPreferenceValue = sortFilterFragment.accomodationPreferences[position].displayKey
                    sortFilterFragment.filterModel.mAccomodatinoPreferenceValue = sortFilterFragment.accomodationPreferences[position].value
                    sortFilterFragment.filterModel.mAccomodatinoPreferenceBk = sortFilterFragment.accomodationPreferences[position].backendKey
                    sortFilterFragment.selectedAccomodations.toString()
                    return
                }

                // With no tag, the display key is added and the value becomes "all", while
                // selectedAccomodationPreferenceValue and mAccomodatinoPreferenceBk keep what they
                // held before.
                sortFilterFragment.selectedAccomodations.add(sortFilterFragment.accomodationPreferences[position].displayKey)
                sortFilterFragment.filterModel.mAccomodatinoPreferenceValue = "all"
            }
            else -> {
                val planAdapter = this.target as RedClubPlanAdapter
                if (view != null) {
                    // The view is disabled at once, and EnableViewRunnable(1, view) is posted to
                    // run 200 ms later.
                    view.isEnabled = false
                    view.postDelayed(EnableViewRunnable(1, view), 200L)
                }
                val plans = planAdapter.items
                // tier is null when items is null or its entry is null, and then no analytics
                // event is sent.
                val tier = if (plans != null) {
                    val loyaltyTier = plans[position]
                    loyaltyTier?.tier
                } else {
                    null
                }
                if (tier != null) {
                    val hashMap = HashMap<String, String?>()
                    hashMap.put("type", "tier_selection")
                    hashMap.put("Purpose", tier)
                    AnalyticsUtils3.trackCleverTapEvent("explore redclub clicked", hashMap)
                }
                // Clicking the row that is already selected still sends the event, but it does not
                // call the listener or refresh the list.
                if (planAdapter.selectedPosition != position) {
                    planAdapter.selectedPosition = position
                    planAdapter.headerSelectListener.onHeaderSelected(position)
                    planAdapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }
}
