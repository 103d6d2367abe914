/*
 * Handles a tap on an add-on's plus button. It reads the count shown in the row and raises it by
 * one, up to the item's available_quantity. It writes the new count and selection flags into the
 * adapter's data and adds the unit price to the shared AddOnAnalytics totals. It then notifies the
 * adapter callback and posts the updated MessageEvent on EventBus. Finally it refreshes the row's
 * price text and button backgrounds.
 */
package unnamed

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AddOnsAdapter

class AddOnPlusClickListener(
    private val position: Int,
    private val messageEvent: MessageEvent,
    private val holder: AddOnsAdapter.AddOnsViewHolder,
    private val adapter: AddOnsAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The displayed text is the source of the current count, so the view must hold a plain
        // integer. Any other text throws NumberFormatException here.
        var num = Integer.parseInt(holder.binding.locationText.text.toString())
        // At the limit nothing is changed or posted; only the button backgrounds below are
        // updated.
        if (num < adapter.addOnsData[position].available_quantity) {
            ++num
            AddOnAnalytics.guestCount = AddOnAnalytics.guestCount + 1
            val nights = Integer.valueOf(num)
            holder.binding.locationText.text = nights.toString()
            adapter.addOnsData[position].foodQuantity = nights
            adapter.addOnsData[position].default_count = nights
            if ("remaining_addons" == adapter.source) adapter.addOnsData[position].isSelectedFromRemainingAddons =
                true
            adapter.addOnsData[position].pre_selected = true
            // A "yes" opt-out is cleared once the user adds a unit.
            if (adapter.addOnsData[position].optOutPreSelection != null && adapter.addOnsData[position].optOutPreSelection == "yes") adapter.addOnsData[position].optOutPreSelection =
                "no"
            adapter.addOnsData[position].is_rejected_from_pah = false
            AddOnAnalytics.taxAmount =
                AddOnAnalytics.taxAmount + adapter.addOnsData[position].price
            AddOnAnalytics.tipAmount =
                AddOnAnalytics.tipAmount + adapter.addOnsData[position].price
            // The event carries the running tipAmount total, while singleAddOnPrice carries one
            // unit's price.
            messageEvent.price = AddOnAnalytics.tipAmount
            messageEvent.singleAddOnPrice = adapter.addOnsData[position].price
            messageEvent.from = "plus"
            adapter.callback?.onTotalsUpdated(true, adapter.addOnsData[position].price, adapter.addOnsData[position].is_breakfast_type,false)
            if ("remaining_addons" == adapter.source) messageEvent.from_remaining_addons =
                "plus_remaining_addons"
            // Posted after every event field is set, so subscribers see the final values.
            EventBus.getDefault().post(messageEvent)
            // Only breakfast items with a user-selected count show a total, for example 3 units at
            // price 10 shows 30.
            if (adapter.addOnsData[position].is_breakfast_type && adapter.addOnsData[position].is_user_selected_count) {
                holder.binding.dateText.text = holder.context.getString(
                    R.string.blank,
                    AppUtils.urlDecode(adapter.addOnsData[position].currency),
                    AppUtils.formatCurrencyForUser(
                        holder.context,
                        num.toDouble() * adapter.addOnsData[position].price
                    )
                )
                adapter.setGuestNightsText(holder, num)
            }
        }
        if (num > 0) holder.binding.leftButton.setBackgroundResource(R.drawable.shape_rect_blue_add_ons) // left button color
        // For example, with available_quantity 2, going from 1 to 2 greys the right button.
        if (num == adapter.addOnsData[position].available_quantity) holder.binding.rightButton.setBackgroundResource(
            R.drawable.shape_rect_gray_add_ons
        )
    }

}
