/*
 * Handles a tap on an add-on row's decrease button by lowering the quantity shown in locationText,
 * taking the matching amounts off the shared AddOnAnalytics totals and writing the new count back
 * into the adapter's addOnsData entry. It then fills the captured MessageEvent and notifies the
 * adapter callback. Next it either refreshes the price line or, at zero, clears the item's
 * selection flags. It ends by posting the event on EventBus. The displayed text and the data entry
 * are kept in step, so later clicks read the updated value from locationText.
 */
package unnamed

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AddOnsAdapter
import unnamed.AddOnAnalytics

/**
 * position is fixed when the listener is built, so every click acts on the addOnsData entry at
 * that index, not on the holder's current adapter position.
 */
class AddOnQuantityClickListener(
    private val position: Int,
    private val messageEvent: MessageEvent,
    private val holder: AddOnsAdapter.AddOnsViewHolder,
    private val adapter: AddOnsAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val holder = this.holder
        val adapter = this.adapter
        val messageEvent = this.messageEvent

        // Initialize adapterPosition from the captured position field
        val adapterPosition = position

        val binding = holder.binding
        // The quantity comes from the displayed text, so it must be a plain integer; otherwise
        // toInt throws NumberFormatException.
        var currentQty = binding.locationText.text.toString().toInt() // Coerce to Int

        // At zero the totals and the event fields stay as they are, but the blocks below still run
        // and the event is still posted.
        if (currentQty > 0) {
            // This is the core decrementing logic that runs if currentQty > 0
            if (currentQty == adapter.addOnsData[adapterPosition].default_count_tmp &&
                adapter.addOnsData[adapterPosition].is_breakfast_type) {
                // A breakfast item at its default count is removed in one step: with price 10 and
                // a count of 3, tipAmount and taxAmount each drop by 30.
                AddOnAnalytics.tipAmount = AddOnAnalytics.tipAmount - (1 * adapter.addOnsData[adapterPosition].price * currentQty)
                AddOnAnalytics.taxAmount = AddOnAnalytics.taxAmount - (1 * adapter.addOnsData[adapterPosition].price * currentQty)
                // The new count is default_count minus the current count, so with default_count
                // also 3 it becomes 0.
                currentQty = adapter.addOnsData[adapterPosition].default_count - currentQty
                AddOnAnalytics.guestCount = AddOnAnalytics.guestCount - adapter.addOnsData[adapterPosition].default_count_tmp
                adapter.addOnsData[adapterPosition].isCBUncheck = true
            } else {
                // Any other case removes one unit: with price 10 and a count of 2, the count
                // becomes 1 and each total drops by 10.
                currentQty -= 1
                AddOnAnalytics.guestCount = AddOnAnalytics.guestCount - 1
                AddOnAnalytics.tipAmount = AddOnAnalytics.tipAmount - (1 * adapter.addOnsData[adapterPosition].price)
                AddOnAnalytics.taxAmount = AddOnAnalytics.taxAmount - (1 * adapter.addOnsData[adapterPosition].price)
            }
            binding.locationText.text = currentQty.toString()

            adapter.addOnsData[adapterPosition].foodQuantity = currentQty
            adapter.addOnsData[adapterPosition].default_count = currentQty
            // The event carries the running tipAmount after the subtraction above.
            messageEvent.price = AddOnAnalytics.tipAmount
            messageEvent.setSiteAddOnId(adapter.addOnsData[adapterPosition].site_add_on_id)
            messageEvent.setSingleAddOnPrice(adapter.addOnsData[adapterPosition].price)
            messageEvent.setFrom("minus")
            if (adapter.callback != null) {
                adapter.callback?.onTotalsUpdated( false, adapter.addOnsData[adapterPosition].price, adapter.addOnsData[adapterPosition].is_breakfast_type, false)
            }
            // Rows shown from the remaining_addons source add an extra tag so receivers can tell
            // them apart.
            if ("remaining_addons" == adapter.source) {
                messageEvent.setFrom_remaining_addons("minus_remaining_addons")
            }
        }

            // This uses the new count: with price 10 and a count of 2, the price line shows the
            // decoded currency and 20 formatted for the user.
            if (adapter.addOnsData[adapterPosition].is_breakfast_type &&
                adapter.addOnsData[adapterPosition].is_user_selected_count && currentQty > 0) {
                binding.dateText.text = holder.context.getString(
                    R.string.blank,
                    AppUtils.urlDecode(adapter.addOnsData[adapterPosition].currency),
                    AppUtils.formatCurrencyForUser(holder.context, (adapter.addOnsData[adapterPosition].price * currentQty))
                )
                adapter.setGuestNightsText(holder, currentQty)
            } else if (currentQty == 0) { // This condition is checked regardless of initial qty
                binding.leftButton.setBackgroundResource(R.drawable.shape_rect_gray_add_ons)
                if ("remaining_addons" == adapter.source) {
                    adapter.addOnsData[adapterPosition].isSelectedFromRemainingAddons = false
                }

                adapter.addOnsData[adapterPosition].pre_selected = false
                // A pre-selection opt-out recorded as "no" is switched to "yes" once the item is
                // cleared.
                if (adapter.addOnsData[adapterPosition].optOutPreSelection != null && "no".equals(adapter.addOnsData[adapterPosition].optOutPreSelection)) {
                    adapter.addOnsData[adapterPosition].optOutPreSelection = "yes"
                }
                if (adapter.addOnsData[adapterPosition].is_breakfast_type) {
                    if (adapter.addOnsData[adapterPosition].is_user_selected_count) {
                        AddOnsAdapter.resetBreakfastItem(adapter.addOnsData, holder, adapterPosition)
                    }
                }

            }
            // Restore the increase button's look while below the available quantity
            if (currentQty < adapter.addOnsData[adapterPosition].available_quantity) {
                binding.rightButton.setBackgroundResource(R.drawable.shape_rect_blue_add_ons)
            }
            // Posted on every click, including when the count was already zero.
            EventBus.getDefault().post(messageEvent)
        }
}
