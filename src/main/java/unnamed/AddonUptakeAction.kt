/*
 * Runs as a no-argument function that chooses the next step. It schedules a salt-based uptake
 * action on the UI thread or a fallback action on IO, based on a feature flag and the user's login
 * and employee state.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelAvailabilityModel

class AddonUptakeAction(
    private val viewModel: HdSharedViewModel,
    private val availability: HotelAvailabilityModel?
) : () -> Unit {
    override fun invoke() {
        // Takes the UI path only when "addonuptake" is on, unless the user is logged in as role 1
        // or as a "company_employee" without employee access.
        if (viewModel.cleverTapApi?.featureFlag()?.get("addonuptake", false) == true
            && (viewModel.appConfig == null || !viewModel.appConfig!!.isLoggedIn || (((viewModel.appConfig!!.loginUser == null || viewModel.appConfig!!.loginUser!!.user == null || 1 != viewModel.appConfig!!.loginUser!!.user!!.mEmployeeRole || viewModel.appConfig!!.hasEmployeeAccess()) && "company_employee" != viewModel.appConfig!!.loginUser?.userType) || viewModel.appConfig!!.hasEmployeeAccess()))
        ) {
            // availability must be non-null on this path.
            viewModel.doOnUI(SaltUptakeAction(viewModel, availability!!.mBooking.mSalt))
        } else {
            viewModel.doOnIO(UptakeFallbackAction(viewModel))
        }
    }
}
