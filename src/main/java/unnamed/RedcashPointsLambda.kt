/*
 * Builds the Redcash points text for the selected rate plan and posts it, together with a Red Lite
 * flag, to the shared view model on IO. It runs only when Red Club is enabled, a login user and
 * its user object exist, the user is not a company employee, and the user's current loyalty plan
 * is non-empty. Any exception is logged only when the app config reports a logged-in user.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class RedcashPointsLambda(private val viewModel: HdSharedViewModel) :
    () -> Unit {

    override fun invoke() {
        try {
            val appConfigModel: AppPreferences? = viewModel.appConfig
            val loginUserModel = appConfigModel?.loginUser
            if (appConfigModel?.isRedClubEnabled == true
                && loginUserModel != null
                && !AppUtils.isCompanyEmployee(appConfigModel)
            ) {
                loginUserModel.getUser()?.let { user->
                    if (!user.mUserCurrentLoyaltyPlan.isNullOrEmpty()) {
                        val selectedRatePlan = viewModel.selectedRatePlan
                        val selectedRatePlanTotalPointKey: String? =
                            if (selectedRatePlan != null && selectedRatePlan.mRedcashPoints != null) selectedRatePlan.mRedcashPoints.toString() else null

                        var selectedRatePlanTotalPoint = 0.0
                        if (selectedRatePlanTotalPointKey != null) {
                            selectedRatePlanTotalPoint = selectedRatePlanTotalPointKey.toDouble()
                        }
                        var redCashKey: String? = ""

                        if (selectedRatePlanTotalPoint > 0.0) {
                            // Cleared here, on the UI thread, so the text posted on IO below comes after it.
                            viewModel.clearPoints()

                            // The Double keeps its decimal part, so 150 points with a key value of
                            // "K" gives "150.0 K".
                            redCashKey = String.format("%s %s", selectedRatePlanTotalPoint, viewModel.loyaltyRedCashKey)
                            // The captured val holds the text as it was built, so the IO lambda
                            // does not read the var.
                            val finalRedCashKey = redCashKey
                            viewModel.doOnIO { viewModel.setRedcashText(finalRedCashKey) }
                            // The match ignores case, so "red lite" also yields true, while any
                            // other plan yields false.
                            val paramBoolean =
                            user.mUserCurrentLoyaltyPlan.equals(
                            "Red Lite",
                            true
                            )
                            viewModel.doOnIO { viewModel.setRedLite(paramBoolean) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            viewModel.appConfig?.let {
                if(it.isLoggedIn) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(viewModel),
                        e.message, e
                    )
                }
            }
        }
    }
}
