package unnamed

import com.belmelio.app.addons.model.AddOn

/** Told when the guest orders the add-on from the food popup (MenuPopupDialogFragment's order-now button). */
interface OrderListener {
    fun onOrderNow(addOn: AddOn)
}
