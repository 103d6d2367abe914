/*
 * Handles a toggle of one add-on row's checkbox. The checkbox is always made visible. While the
 * adapter's isLastItemBound is false, the handler calls checkAddOn or uncheckAddOn with
 * "red_assure" and then stores the new state in addOnsData.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton
import com.belmelio.app.addons.model.MessageEvent
import unnamed.AddOnsAdapter

class MessageCheckListener(
    val owner: AddOnsAdapter,
    val position: Int,
    val currentItem: MessageEvent
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.visibility = View.VISIBLE
        if (isChecked) {
            if (!owner.isLastItemBound) {
                owner.checkAddOn(position, currentItem, "red_assure")
            } else {
                return
            }
        } else if (!owner.isLastItemBound) {
            // An uncheck is ignored when the row's isCBUncheck flag is set.
            if (owner.addOnsData[position].isCBUncheck) {
                return
            }
            owner.uncheckAddOn(position, currentItem, "red_assure")
        } else {
            return
        }
        // Reached only after checkAddOn or uncheckAddOn has run.
        owner.addOnsData[position].isChecked = isChecked
    }
}
