/*
 * Routes a tap by kind: a single-choice chip group on LSRequestCallBackActivity (0), one on
 * LSScheduleVisitContactDetailsFragment (1), or a HotelListAdapter row. For chips, target is the
 * screen, payload the ToggleButton and position its index. The choice goes to the screen's chip
 * map, its label field and the shared FilterStateHolder state. The screen then re-checks its
 * submit control.
 */
package unnamed

import android.view.View
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment

// kind 0: stay duration chip, kind 1: stay plan chip, otherwise an adapter item click
class IndexedChipClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as LSRequestCallBackActivity
                val chip = payload as ToggleButton
                // The branch reads the chip view's selected state, not the map. Tapping a selected
                // chip clears the choice (index -1, empty label), so the group can end with
                // nothing chosen.
                if (chip.isSelected) {
                    activity.stayDurationChipListTb[chip] = false
                    ChipStyler.setChipChecked(chip, false)
                    FilterStateHolder.state.selectedIndex = -1
                    activity.stayDurationLabel = ""
                } else {
                    // The whole map is reset before this chip is marked true. For example, tapping
                    // the chip at position 2 stores selectedIndex 2 and the chip's text as the
                    // label.
                    activity.resetChipSelections(activity.stayDurationChipListTb)
                    activity.stayDurationChipListTb[chip] = true
                    ChipStyler.setChipChecked(chip, true)
                    FilterStateHolder.state.selectedIndex = position
                    activity.stayDurationLabel = chip.text.toString()
                }
                activity.updateSubmitState()
            }

            // Same toggle as kind 0, writing the fragment's stay plan fields and
            // selectedStayPlanPosition.
            1 -> {
                val fragment = target as LSScheduleVisitContactDetailsFragment
                val chip = payload as ToggleButton
                if (chip.isSelected) {
                    fragment.stayPlanChipMap[chip] = false
                    ChipStyler.setChipChecked(chip, false)
                    FilterStateHolder.state.selectedStayPlanPosition = -1
                    fragment.selectedStayPlan = ""
                } else {
                    fragment.resetChipSelection(fragment.stayPlanChipMap)
                    fragment.stayPlanChipMap[chip] = true
                    ChipStyler.setChipChecked(chip, true)
                    FilterStateHolder.state.selectedStayPlanPosition = position
                    fragment.selectedStayPlan = chip.text.toString()
                }
                fragment.updateSubmitButton()
            }

            else -> {
                // Any other kind expects a HotelListAdapter and the row's holder; a different
                // target fails the cast.
                val adapter = target as HotelListAdapter
                val holder = payload as RecyclerView.ViewHolder
                adapter.handleItemClick(holder, position)
            }
        }
    }
}
