/*
 * Updates the main fragment's loyalty points area after a login check, then may show the loyalty
 * purchase success dialog. The login flag is read on the IO dispatcher, and everything after
 * resumes in the caller's context, so that context must allow view changes. When logged out or
 * without a point balance, the points view is hidden.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileDataSetupCoroutine(
    private val binding: MainFragment,
    private val loyaltyData: RedClubLoyaltyData?
) {

    suspend fun invoke() {
        val loggedIn = withContext(Dispatchers.IO) {
            IsUserLoggedInCoroutine(binding).invoke()
        }
        if (loggedIn) {
            val pointBalance = loyaltyData?.pointBalance
            // A null or empty balance hides the points view, but the dialog step below still runs.
            if (!pointBalance.isNullOrEmpty()) {
                binding.loyaltyViewModel.tierLabel = loyaltyData?.pointBalance.toString()

                binding.redClubPointsTv.text = loyaltyData?.pointBalance.toString()

                binding.loyaltyDsVm.getRedPointIconData()
                // Visible only on tab index 0 for a non-employee; for example, tab 2 with a
                // balance of "150" still hides it.
                if (binding.selectedTabIndex == 0 && !AppUtils.isCompanyEmployee(binding.preferences)) {
                    binding.setRedClubPointsVisible(true)
                } else {
                    binding.setRedClubPointsVisible(false)
                }
            } else {
                binding.setRedClubPointsVisible(false)
            }
            // Any exception while building or showing the dialog is ignored, leaving the points
            // view as set above.
            try {
                if (loyaltyData != null) {
                    if (loyaltyData.showAnimation == true) {
                        val tierName = loyaltyData.tierName
                        val tierNameStr =
                            if (!tierName.isNullOrEmpty()) tierName else ""
                        val tierIcon = loyaltyData.tierIcon
                        val tierIconStr =
                            if (!tierIcon.isNullOrEmpty()) tierIcon else ""
                        // The dialog is built once and kept on the fragment, so its arguments keep
                        // the tier values from the first call.
                        if (binding.loyaltyPurchaseSuccessDialog == null) {
                            val bundle = Bundle()
                            bundle.putString("source", "homepage")
                            bundle.putString("tier_name", tierNameStr)
                            bundle.putString("tier_icon", tierIconStr)
                            binding.loyaltyPurchaseSuccessDialog =
                                LoyaltyPurchaseSuccessDialog().apply {
                                    arguments = bundle
                                }
                        }
                        binding.loyaltyPurchaseSuccessDialog?.let {
                            // show only while the dialog is not attached and active
                            if (!(it.activity != null && it.isAdded && !it.isDetached && !it.isRemoving)) {
                                binding.loyaltyPurchaseSuccessDialog?.let { loyaltyPurchaseSuccessDialog ->
                                    val transaction = binding.parentFragmentManager.beginTransaction()
                                    // The instance is removed and then added again by show within
                                    // one transaction, which show commits under the given tag.
                                    transaction.remove(binding.loyaltyPurchaseSuccessDialog!!)
                                    loyaltyPurchaseSuccessDialog.show(transaction, "Loyalty dialog")
                                }
                                // Runs only when the dialog was not already attached and active.
                                binding.loyaltyViewModel.updateLoyaltySuccessMarkAnimation()
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        } else {
            binding.setRedClubPointsVisible(false)
        }
    }
}
