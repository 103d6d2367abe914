package unnamed

import android.view.View

/**
 * The add-on title of a booking row (AddonViewHolder sets it when the add-on has info or terms):
 * opens the add-on's info sheet, as the voucher's add-on list (AddOnsAdapter) does.
 */
class AddOnTitleClickListener(@JvmField val holder: AddonViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val addOn = holder.addOn
        holder.showAddOnInfo(addOn.category, addOn.name, addOn.terms_and_condition, addOn.image_url, addOn.info ?: addOn.description, null)
    }
}
