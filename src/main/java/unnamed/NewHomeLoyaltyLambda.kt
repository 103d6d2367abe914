/*
 * Refreshes the home screen's loyalty views when loyalty data arrives. A logged-in user who is not
 * a company employee gets the banner, the point balance and, if the data asks for it, a purchase
 * success dialog. Anyone else has the group and share icon hidden. All state read or written here
 * belongs to the NewHomeFragment: its preferences, binding, view models and cached
 * loyaltyPurchaseDialog.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog

class NewHomeLoyaltyLambda(
    private val fragment: NewHomeFragment,
) : (RedClubLoyaltyData?) -> Unit {
    override fun invoke(data: RedClubLoyaltyData?) {
        // Both conditions gate every loyalty view, and when either fails the final branch hides
        // the group and the share icon.
        if (fragment.pref.isLoggedIn && AppUtils.isCompanyEmployee(fragment.pref).not()) {
            val bannerPath = fragment.pref.prefs.getString("pref_redclub_loyalty_tier_homepage_banner", "")
            // A missing or blank stored banner path hides the share icon instead of loading an
            // image.
            if (bannerPath.isNullOrBlank()) {
                fragment.binding?.shareIcon?.visibility = android.view.View.GONE
            } else {
                fragment.loadBannerImage(bannerPath)
            }

            // A null data or an empty pointBalance hides the points group; otherwise the balance
            // text fills both the view model label and priceText.
            if (fragment.pref.isLoggedIn.not() || data?.pointBalance.isNullOrEmpty()) {
                fragment.binding?.group?.visibility = android.view.View.GONE
            } else {
                fragment.loyaltyViewModel
                    ?.tierLabel = data?.pointBalance.toString()

                fragment.binding?.priceText
                    ?.text = data?.pointBalance.toString()
                fragment.loyaltyDataStoreViewModel?.getRedPointIconData()
                fragment.binding?.group?.visibility = android.view.View.VISIBLE
            }

            // Building and showing the dialog runs inside this block, so an exception from the
            // fragment transaction is caught instead of ending the callback abruptly.
            try {
                if (data?.showAnimation == true) {
                    val tierName = data?.tierName.orEmpty()
                    val tierIcon = if (data?.tierIcon.isNullOrEmpty()) "" else data?.tierIcon.orEmpty()

                    // The dialog is created once and cached on the fragment, so later calls reuse
                    // it with the tier arguments from its first creation.
                    if (fragment.loyaltyPurchaseDialog == null) {
                        val dialogFragment = LoyaltyPurchaseSuccessDialog()
                        val bundle = Bundle()
                        bundle.putString("source", "homepage")
                        bundle.putString("tier_name", tierName)
                        bundle.putString("tier_icon", tierIcon)
                        dialogFragment.arguments = bundle
                        fragment.loyaltyPurchaseDialog = dialogFragment
                    }

                    // Show the dialog only when it is not already attached and active
                    if (fragment.loyaltyPurchaseDialog != null &&
                        !(fragment.loyaltyPurchaseDialog?.activity != null &&
                                fragment.loyaltyPurchaseDialog?.isAdded == true &&
                                fragment.loyaltyPurchaseDialog?.isDetached == false &&
                                fragment.loyaltyPurchaseDialog?.isRemoving == false)
                    ) {
                        // The cached instance is removed and shown again in one transaction, so a
                        // copy that was added earlier is replaced rather than added a second time.
                        fragment.loyaltyPurchaseDialog?.let { purchaseDialog ->
                            val dialogFragmentTransaction = fragment.parentFragmentManager.beginTransaction()
                            dialogFragmentTransaction.remove(fragment.loyaltyPurchaseDialog!!)
                            purchaseDialog.show(
                                dialogFragmentTransaction,
                                "Loyalty dialog",
                            )
                        }
                        // This runs only after a show attempt, recording in the view model that
                        // the success animation was used.
                        fragment.loyaltyViewModel
                            ?.updateLoyaltySuccessMarkAnimation()
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged only when this preference is on; otherwise they are
                // dropped silently.
                if (fragment.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                }
            }
        } else {
            fragment.binding?.group?.visibility = android.view.View.GONE
            fragment.binding?.shareIcon?.visibility = android.view.View.GONE
        }
    }
}
