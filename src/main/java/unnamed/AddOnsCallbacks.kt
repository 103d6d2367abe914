package unnamed

import com.belmelio.app.addons.model.AddOn

/**
 * What the add-ons list (AddOnsAdapter) asks of its screen (AddonsFragment): the info sheet of an
 * add-on, the menu of a menu add-on, the cancellation-protection policy, and the running totals.
 */
interface AddOnsCallbacks {
    fun showAddOnInfo(
        category: String?,
        title: String?,
        tnc: String?,
        imageUrl: String?,
        content: String?,
        htmlUrl: String?
    )

    fun showAddOnMenu(addOn: AddOn)

    fun showCancellationPolicy(policyText: String?)

    fun onTotalsUpdated(isSelected: Boolean, totalPrice: Double, isAllSelected: Boolean, isEmpty: Boolean)
}
