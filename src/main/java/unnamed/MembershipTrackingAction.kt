/*
 * A no-argument action that sends a membership state event to the activity's view model, carrying
 * base path, membership id and upper-case currency, but only while the order is not yet posted.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

class MembershipTrackingAction(
    private val activity: PostPaymentBaseActivity,
    private val membershipId: String?,
) : () -> Unit {

    override fun invoke() {

        // Nothing is requested once the voucher came.
        if (!activity.ppSharedVm.isOrderPosted) {
            val bdViewModel: BdViewModel = activity.bdViewModel
            var map: HashMap<String, String>? = HashMap()

            // A null or empty membership id leaves the map null, so no event is sent.
            if (membershipId.isNullOrEmpty()) {
                map = null
            } else {
                map = HashMap()
                val pref = bdViewModel.pref
                map["base_path"] = pref.getBasePath()
                map["user_club_membership_id"] = membershipId
                map["currency"] = pref.currencyUpper
            }

            if (!(map == null || map!!.isEmpty())) {
                // Sent as a copy typed HashMap<String?, Any?>, which is the type passed to
                // setStateEvent.
                activity.bdViewModel.setStateEvent(UiState.Success2, HashMap<String?, Any?>(map!!))
            }
        }
    }

}
