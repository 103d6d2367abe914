/*
 * Handles two taps, chosen by kind. Kind 0 is an add-on menu row's plus: it raises the row's count
 * up to the add-on's stock and grows a running total kept in AddOnAnalytics. Any other kind is a
 * check-in popup link: it reports the booking and records the click. The payload slots are cast
 * per kind, so callers must pass them in this order.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.model.CheckInModel

/**
 * Kind 0 is an add-on menu item's plus tap (MenuAdapter's holder and listener). Every other kind expects a
 * Booking, a popup listener, an InAppPopupAdapter and the popup type String.
 */
class ItemClickListener3(
    val host: Any,
    val payloadA: Any,
    val payloadB: Any,
    val payloadC: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = host as MenuAdapter.MenuViewHolder
                val addOn = payloadA as AddOn
                val menu = payloadB as Menu
                val listener = payloadC as MenuAdapter.AdapterListener
                // The counter's shown text is the current count and must parse as an int.
                val quantity = Integer.parseInt(viewHolder.binding.tvCounter.text.toString())
                // One is added only below available_quantity. With stock 3, counts 0 to 2 step up;
                // at 3 the max-error label is toasted and nothing changes.
                if (quantity < addOn.available_quantity) {
                    // Each accepted tap adds one menu price to the shared total.
                    AddOnAnalytics.platformFeeAmount =
                        AddOnAnalytics.platformFeeAmount + menu.price
                    val newQuantity = quantity + 1
                    viewHolder.binding.tvCounter.setText(newQuantity.toString())
                    menu.dummy_purchase_qty = newQuantity
                    menu.isClear = false
                    menu.preSelected = true
                    // Raising a count turns a "yes" opt-out of preselection into "no".
                    if (addOn.optOutPreSelection != null && addOn.optOutPreSelection == "yes") {
                        addOn.optOutPreSelection = "no"
                    }
                    val currency = addOn.currency
                    // Without a currency the total still grows, but the listener isn't told.
                    if (currency != null) {
                        listener.updateTotal(
                            AddOnAnalytics.platformFeeAmount,
                            currency
                        )
                    }
                } else {
                    Toast.makeText(
                        viewHolder.binding.root.context,
                        DbHelper.getInstance(viewHolder.binding.root.context).getLabel("addon_menu_max_error_msg"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                val booking = host as CheckInModel.Booking
                val listener = payloadA as InAppPopupAdapter.InAppPopupListener
                val popupAdapter = payloadB as InAppPopupAdapter
                val ref = payloadC as String
                // The listener gets the master booking id first; then the click is tracked as
                // "confirm checkin" with the popup type string.
                listener.onLinkClicked(booking.mBookingIdMaster)
                InAppPopupAdapter.trackPropertyPopupClick(
                    popupAdapter, booking, ref, "confirm checkin"
                )
            }
        }
    }
}
