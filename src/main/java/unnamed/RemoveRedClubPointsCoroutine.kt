/*
 * Removes club loyalty points for a booking. run builds a JSON body, encrypts it into a single
 * "data" parameter and wraps the repository call in a flow. That flow is collected in the view
 * model's scope, and each emitted Resource is pushed into availabilityData.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.RcViewModel
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

class RemoveRedClubPointsCoroutine(
    private val salt: String,
    private val source: String,
    private val membershipId: String?,
    private val viewModel: RcViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val requestJson = JSONObject().apply {
                put("salt", salt)
                // The abandoned-booking flag is added only for the two listed sources, matched
                // ignoring case. An empty or any other source leaves it out.
                if (!TextUtils.isEmpty(source) && ("homepage_completebooking".equals(source, ignoreCase = true) || "cartabandon_propertypopup_direct".equals(source, ignoreCase = true))
                ) {
                    put("is_abandoned_booking", "true")
                }

                // A null or blank membership id omits the field entirely.
                if (null != membershipId && !StringUtils2.isBlank(membershipId)) {
                    put("user_club_membership_id", membershipId)
                }
            }

            val requestParams: MutableMap<String, Any> = HashMap()
            // The whole JSON body travels as a single encrypted "data" field keyed by
            // pref.getTmpData().
            requestParams["data"] = AppUtil.encryptAndEncode(
                requestJson.toString(), viewModel.pref.getTmpData()
            )
            if (requestParams.isEmpty()) return

            // launchIn starts collection and returns at once, so run finishes before any result
            // arrives. A copy of the params map goes to the call. The passed scope is used only
            // for the log tag.
            flow<Resource<HotelAvailabilityModel?>> { RemoveRedClubLoyaltyPointsCoroutine(viewModel.rcRepository, HashMap(requestParams)).invoke { emit(it) } }
                .onEach { viewModel.handleReqResult(it) }
                .launchIn(viewModel.viewModelScope)

        } catch (e: Exception) {
            // This catch sees only exceptions from building or launching the request. Errors
            // during collection happen later, in viewModelScope.
            if (viewModel.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(scope), e.message, e)
            }
        }
    }

    private fun RcViewModel.handleReqResult(result: Resource<HotelAvailabilityModel?>) {
        // Every emitted Resource, whatever its state, is posted unchanged to availabilityData.
        doOnIO { availabilityData.postValue(result) }
    }
}
