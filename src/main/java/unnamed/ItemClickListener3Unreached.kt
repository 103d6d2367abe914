package unnamed

// Kind 0 of ItemClickListener3: an add-on menu item tap (AddOnsAdapter.AddOnsHost / AdapterListener are
// not in the tree; nothing builds ItemClickListener3(.., 0)). Kept for the add-ons owner; not compiled.

import android.view.View
import android.widget.Toast
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.model.CheckInModel

class ItemClickListener3Unreached(
    val host: Any,
    val payloadA: Any,
    val payloadB: Any,
    val payloadC: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = host as AddOnsAdapter.AddOnsHost
                val addOn = payloadA as AddOn
                val menu = payloadB as Menu
                val listener = payloadC as AddOnsAdapter.AdapterListener
                // Text in the quantity field that is not a whole number throws
                // NumberFormatException.
                val quantity = Integer.parseInt(viewHolder.holder.quantityInput.text.toString())
                // Quantity only grows while it is below available_quantity. With 3 available, 2
                // becomes 3, and the next click shows the max error toast.
                if (quantity < addOn.available_quantity) {
                    // The running total is shared through AddOnAnalytics and grows by one unit
                    // price per increment.
                    AddOnAnalytics.platformFeeAmount =
                        AddOnAnalytics.platformFeeAmount + menu.price
                    val newQuantity = quantity + 1
                    viewHolder.holder.quantityInput.setText(newQuantity.toString())
                    menu.dummy_purchase_qty = newQuantity
                    menu.isClear = false
                    menu.preSelected = true
                    // Adding an item clears an earlier opt-out from preselection.
                    if (addOn.optOutPreSelection != null && addOn.optOutPreSelection == "yes") {
                        addOn.optOutPreSelection = "no"
                    }
                    val currency = addOn.currency
                    // Without a currency the total still grows, but the listener is not told.
                    if (currency != null) {
                        listener.onTotalUpdated(
                            AddOnAnalytics.platformFeeAmount,
                            currency
                        )
                    }
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        viewHolder.holder.container.context,
                        DbHelper.getInstance(viewHolder.holder.container.context).getLabel("addon_menu_max_error_msg"),
                        0
                    ).show()
                }
            }
        }
    }
}
