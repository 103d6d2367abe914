/*
 * Handles clicks for two recycler lists, choosing a branch by kind and casting holder, receiver
 * and argument to the types that branch expects. For kind 0, the clicked view's tag holds the
 * add-on's selected state. The click flips the tag, restyles and relabels the action button, tells
 * the adapter to check or uncheck the cancellation_protection add-on, and copies the new state
 * into the AddOn at position. Any other kind reads the title text's tag to choose which popup
 * action to track and report to the listener.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.longstay.model.InAppPopupDataModel

/**
 * Click listener shared by two lists: [kind] 0 toggles an add-on,
 * any other value handles the action button of an in-app popup.
 */
class ClickActionListener(
    val holder: RecyclerView.ViewHolder,
    val receiver: Any,
    val position: Int,
    val argument: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val addOnsViewHolder = holder as AddOnsAdapter.AddOnsViewHolder
                val adapter = receiver as AddOnsAdapter
                val messageEvent = argument as MessageEvent
                // Only a tag equal to false counts as unselected, and this branch selects it. Any
                // other tag, including an unset null tag, goes to the else branch and ends up
                // false.
                if (view.tag == false) {
                    view.tag = true
                    addOnsViewHolder.binding.actionButton.setBackgroundResource(R.drawable.rounded_rectangle_stroke_color_white)
                    val binding = addOnsViewHolder.binding
                    binding.actionButton.setTextColor(ContextCompat.getColor(view.context, R.color.btnTextColor))
                    val addButton = binding.actionButton
                    DbHelper.getInstance(addButton.context).setTextLabel(addButton, "pm_remove")
                    adapter.checkAddOn(position, messageEvent, "cancellation_protection")
                } else {
                    view.tag = false
                    addOnsViewHolder.binding.actionButton.setBackgroundResource(R.drawable.shape_red_rect)
                    val binding = addOnsViewHolder.binding
                    binding.actionButton.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                    val addButton = binding.actionButton
                    DbHelper.getInstance(addButton.context).setTextLabel(addButton, "bs_add")
                    adapter.uncheckAddOn(position, messageEvent, "cancellation_protection")
                }
                // This runs after either branch, so the model's isChecked always matches the tag
                // just written. The Boolean cast cannot fail because both branches set a Boolean.
                val addOn: AddOn = adapter.addOns[position]
                addOn.isChecked = view.tag as Boolean
            }
            else -> {
                val popupViewHolder = holder as InAppPopupAdapter.InAppPopupViewHolder
                val model = receiver as InAppPopupDataModel
                val listener = argument as InAppPopupAdapter.InAppPopupListener
                // The "recentUser" tag reports true to the listener and is tracked as
                // showinterest. The other matched tag reports false and is tracked as reserveroom.
                // A tag matching neither does nothing.
                if (popupViewHolder.binding.cardTitleText.tag == "recentUser") {
                    popupViewHolder.trackPopupClick(model, position, "showinterest")
                    listener.onInAppPopupSelected(true, position, model)
                } else if (popupViewHolder.binding.cardTitleText.tag == "") {
                    popupViewHolder.trackPopupClick(model, position, "reserveroom")
                    listener.onInAppPopupSelected(false, position, model)
                }
            }
        }
    }
}
