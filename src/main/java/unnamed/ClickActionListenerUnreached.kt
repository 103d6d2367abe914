package unnamed

// Kind 0 of ClickActionListener: an add-on row's add/remove toggle (AddOnsAdapter.AddOnsViewHolder
// with addButton, adapter.addAddOn/removeAddOn, Localizer, AddOn.setChecked: not in the tree under these
// names). Nothing builds ClickActionListener(.., 0). Kept verbatim for the add-ons owner; not compiled.

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.longstay.model.InAppPopupDataModel

class ClickActionListenerUnreached(
    val holder: RecyclerView.ViewHolder,
    val receiver: Any,
    val position: Int,
    val argument: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // These casts throw if the holder, receiver or argument do not match kind 0.
                val addOnsViewHolder = holder as AddOnsAdapter.AddOnsViewHolder
                val adapter = receiver as AddOnsAdapter
                val messageEvent = argument as MessageEvent
                // Only an explicit false tag counts as not added. A tag that is true or unset
                // takes the remove branch and becomes false.
                if (view.tag == false) {
                    view.tag = true
                    addOnsViewHolder.binding.addButton.setBackgroundResource(R.drawable.rounded_rectangle_stroke_color_white)
                    val binding = addOnsViewHolder.binding
                    binding.addButton.setTextColor(ColorResources.getColor(view.context, R.color.btnTextColor))
                    val addButton = binding.addButton
                    Localizer.getInstance(addButton.context).setText(addButton, "pm_remove")
                    adapter.addAddOn(position, messageEvent, "cancellation_protection")
                } else {
                    view.tag = false
                    addOnsViewHolder.binding.addButton.setBackgroundResource(R.drawable.shape_red_rect)
                    val binding = addOnsViewHolder.binding
                    binding.addButton.setTextColor(ColorResources.getColor(view.context, R.color.white))
                    val addButton = binding.addButton
                    Localizer.getInstance(addButton.context).setText(addButton, "bs_add")
                    adapter.removeAddOn(position, messageEvent, "cancellation_protection")
                }
                // This runs after both branches, so the tag is always a Boolean here and holds the
                // new state.
                val addOn: AddOn = adapter.addOns[position]
                addOn.setChecked(view.tag as Boolean)
            }
        }
    }
}
