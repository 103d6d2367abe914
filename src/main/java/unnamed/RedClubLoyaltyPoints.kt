/*
 * Builds a JSON loyalty-points request, encrypts it into a single form field and sends it through
 * the repository. Each result is posted to the view model's availability LiveData through doOnUI.
 * Any exception while building, encrypting or sending is only logged, and only when crash
 * reporting is enabled.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.RcViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/*
* Sends the encrypted request for adding Red Club loyalty points and publishes every result to the availability data.
* */
fun CoroutineScope.addRedClubLoyaltyPoints(salt: String, bookingSource: String?, userClubMembershipId: String?, viewModel: RcViewModel) {
    try {
        val jsonRequest = JSONObject()
        jsonRequest.put("salt", salt)


        // The abandoned-booking flag is added only for the two listed sources, compared ignoring
        // case. A null or empty source adds nothing.
        if (!TextUtils.isEmpty(bookingSource)
            && ("homepage_completebooking".equals(bookingSource, true)
                    || "cartabandon_propertypopup_direct".equals(bookingSource, true))
        ) {
            jsonRequest.put("is_abandoned_booking", "true")
        }
        // A null or blank membership id leaves the key out of the request entirely.
        if (!userClubMembershipId.isNullOrBlank()) {
            jsonRequest.put("user_club_membership_id", userClubMembershipId)
        }
        val storeRequestData = HashMap<String, Any>()
        // The whole JSON body is encrypted with pref.getTmpData() and sent as the single "data" field.
        val encRequest = AppUtil.encryptAndEncode(jsonRequest.toString(), viewModel.pref.getTmpData())
        storeRequestData["data"] = encRequest

        if (!storeRequestData.isEmpty()) {
            // The flow is launched in the view model's scope rather than the receiver scope, so
            // collection lasts as long as the view model does.
            viewModel.rcRepository.addLoyaltyPoints(storeRequestData)
                .onEach { result ->
                    viewModel.doOnUI {
                        viewModel.availabilityData.postValue(result)
                    }
                }
                .launchIn(viewModel.viewModelScope)
        }
    } catch (e: Exception) {
        if (viewModel.pref.isCrashlyticsEnabled()) {
            Logger3.logError(AppUtil.classTag(this), e.message, e)
        }
    }
}
