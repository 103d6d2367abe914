package unnamed

import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

class MembershipTrackingAction(
    private val activity: PostPaymentBaseActivity,
    private val membershipId: String?,
) : () -> Unit {

    override fun invoke() {

        // Tracking is skipped entirely for payment timer variant A.
        if (!activity.getPpSharedVm().paymentTimerVariantA) {
            val bdViewModel: BdViewModel = activity.bdViewModel
            var map: HashMap<String, String>? = HashMap()

            // A null or empty id means no event is sent. Otherwise the map always holds three
            // entries, so the check below never blocks it.
            if (membershipId.isNullOrEmpty()) {
                map = null
            } else {
                val pref = bdViewModel.pref
                map["base_path"] = pref.basePath
                map["user_club_membership_id"] = membershipId
                map["currency"] = pref.currency
            }

            if (!(map == null || map!!.isEmpty())) {
                activity.bdViewModel.trackEvent(UiState.Success, map)
            }
        }
    }

}
