/*
 * Builds the pre-payment loyalty request: the booking salt and any present membership,
 * subscription and loyalty ids go into a JSON object, which is encrypted with the stored tmp data
 * and passed to the booking view model as one "data" entry. Nothing is sent when the salt is null
 * or empty.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import org.json.JSONObject

class PrePaymentLoyaltyAction(
        private val activity: PrePaymentBaseActivity
) : () -> Unit {

    override fun invoke() {
        // Values are read on each call, so every invocation uses the current salt and ids.
        val bdViewModel = activity.mBdViewModel
        val salt = activity.pnSharedViewModel.bookingSalt.value
        val clubMemID = activity.preferences.redClubMembershipId
        val subscriptionID = activity.pnSharedViewModel.bookingSubscriptionId.value
        val loyaltyID = activity.pnSharedViewModel.redLoyaltyId.value
        val hashMap = if (salt.isNullOrEmpty()) null else {
            val data = JSONObject().apply {
                if (!TextUtils.isEmpty(salt)) {
                    put("salt", salt)
                }
                // Null or empty ids are left out of the JSON instead of being sent as blanks.
                if (!TextUtils.isEmpty(clubMemID)) {
                    put("user_club_membership_id", clubMemID)
                }
                if (!TextUtils.isEmpty(subscriptionID)) {
                    put("user_booking_subscription_id", subscriptionID)
                }
                if (!TextUtils.isEmpty(loyaltyID)) {
                    put("user_red_loyalty_id", loyaltyID)
                }
            }.toString()
            // The ids are sent encrypted with the stored tmp data
            val encryptAndEncode = AppUtil.encryptAndEncode(data, bdViewModel.pref.getTmpData())
            HashMap<String?, Any?>()
                    .apply {
                        put("data", encryptAndEncode)
                    }
        }
        if (hashMap != null && hashMap.isNotEmpty()) {
            activity.mBdViewModel.setStateEvent(UiState.Idle, hashMap)
        }
    }
}
