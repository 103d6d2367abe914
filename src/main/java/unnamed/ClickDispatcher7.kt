/*
 * Routes clicks from three kinds of views through one listener: the constructors store the
 * receiver in target and the payload in extra, and onClick casts them back according to mode. The
 * stay plan branch keeps the activity's chip map, the shared filter state's selected position and
 * the activity's shift time label in step, then refreshes the submit state.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.proptagmodel.PropertyTag

/**
 * Shared click handler: mode 0 toggles a stay plan chip, mode 1 reports a property tag,
 * any other mode opens a hotel item.
 */
class ClickDispatcher7 : View.OnClickListener {
    val mode: Int
    val target: Any
    val position: Int
    val extra: Any

    /**
     * The mode must match the argument types: 1 expects a PropertyTagAdapter with a PropertyTag,
     * any other non-zero value a HotelListAdapter2 with a HotelModel; 0 belongs to the activity
     * constructor.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, item: Parcelable, mode: Int) {
        this.mode = mode
        target = adapter
        this.position = position
        extra = item
    }

    constructor(activity: LSRequestCallBackActivity, toggle: ToggleButton, position: Int) {
        mode = 0
        target = activity
        extra = toggle
        this.position = position
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val callbackActivity = target as LSRequestCallBackActivity
                val toggle = extra as ToggleButton
                val selectedChipLabel: String
                // Tapping a selected chip deselects it, stores -1 and clears the label; tapping an
                // unselected chip first resets every chip in the map. For example, tapping chip 2
                // twice leaves position -1 and an empty label.
                if (toggle.isSelected) {
                    callbackActivity.stayPlanChipListTb.put(toggle, false)
                    ChipStyler.setChipChecked(toggle, false)
                    FilterStateHolder.state.selectedStayPlanPosition = -1
                    selectedChipLabel = ""
                } else {
                    callbackActivity.resetChipSelections(callbackActivity.stayPlanChipListTb)
                    callbackActivity.stayPlanChipListTb.put(toggle, true)
                    FilterStateHolder.state.selectedStayPlanPosition = position
                    ChipStyler.setChipChecked(toggle, true)
                    selectedChipLabel = toggle.text.toString()
                }
                // Both paths end here so the label and submit state follow the new selection.
                callbackActivity.shiftTimeLabel = selectedChipLabel
                callbackActivity.updateSubmitState()
            }
            1 -> {
                val adapter = target as PropertyTagAdapter
                val tag = extra as PropertyTag
                adapter.listener.onTagClicked(position, tag)
            }
            else -> {
                val hotelListAdapter = target as HotelListAdapter2
                val hotelModel = extra as HotelModel
                // The hotel click is posted to run later on the view's message queue, not inside
                // this click.
                view!!.post(HotelClickRunnable(position, view, hotelModel, hotelListAdapter))
            }
        }
    }
}
