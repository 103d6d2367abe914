/*
 * Builds, encrypts and sends a request to remove a red club tier membership, and posts each result
 * to the view model's availabilityStatus. invoke collects preference values, the optional ids and
 * any abandoned-booking flags into one JSON object. It then launches the repository flow in the
 * view model's scope, and each emitted Resource goes through RemoveMembershipResultCoroutine.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.bl.framework.vm.RcViewModel
import com.belmelio.app.model.HotelAvailabilityModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

class RemoveRedClubTierMembershipCoroutine2(
    private val salt: String,
    private val viewModel: RcViewModel,
    private val userClubMembershipId: String?,
    private val userBookingSubscriptionId: String?,
    private val userRedLoyaltyId: String?,
    private val bookingSource: String?
) {

    /**
     * Forwards one result, including a null one, by posting it to availabilityStatus from within
     * viewModel.doOnIO.
     */
    internal class RemoveMembershipResultCoroutine(val viewModel: RcViewModel) {
        suspend operator fun invoke(resource: Resource<HotelAvailabilityModel?>?) {
            viewModel.doOnIO {
                viewModel.availabilityStatus.postValue(resource)
            }
        }

    }

    /**
     * coScope only supplies the log tag. Because the request runs in the view model's scope,
     * invoke returns as soon as collection is launched rather than when the response arrives.
     */
    suspend operator fun invoke(coScope: CoroutineScope) {
        try {
            val preferences = viewModel.preferences

            val jsonRequest = JSONObject()
            jsonRequest.put("salt", salt)
            jsonRequest.put("currency", preferences.currencyUpper)
            jsonRequest.put("locale", preferences.locale ?: "")
            jsonRequest.put("app_type", "android")
            jsonRequest.put("app_version", "2.1.1")
            jsonRequest.put("version_code", "630")
            jsonRequest.put("domain_name", preferences.getDomainName() ?: "")
            // Locale and domain_name are sent as empty strings when null, but user_club_domain is
            // left out entirely when null or empty.
            if (!TextUtils.isEmpty(preferences.getUserClubDomain() ?: "")) {
                jsonRequest.put(
                    "user_club_domain",
                    preferences.getUserClubDomain() ?: ""
                )
            }
            // Each id is added only when it has non-whitespace content, so a value such as "  " is
            // omitted.
            if (!userClubMembershipId.isNullOrBlank()) {
                jsonRequest.put("user_club_membership_id", userClubMembershipId)
            }
            if (!userBookingSubscriptionId.isNullOrBlank()) {
                jsonRequest.put("user_booking_subscription_id", userBookingSubscriptionId)
            }
            if (!userRedLoyaltyId.isNullOrBlank()) {
                jsonRequest.put("user_red_loyalty_id", userRedLoyaltyId)
            }
            // The two booking sources are matched ignoring case and cannot both apply.
            // "homepage_completebooking" sets only is_abandoned_booking, while
            // "cartabandon_propertypopup_direct" also sets abandoned_source to direct.
            if (!bookingSource.isNullOrBlank() && bookingSource.equals(
                    "homepage_completebooking", ignoreCase = true
                )
            ) {
                jsonRequest.put(
                    "is_abandoned_booking",
                    "true"
                )
            }
            if (!bookingSource.isNullOrBlank() && bookingSource.equals(
                    "cartabandon_propertypopup_direct", ignoreCase = true
                )
            ) {
                jsonRequest.put(
                    "abandoned_source",
                    "direct"
                )
                jsonRequest.put(
                    "is_abandoned_booking",
                    "true"
                )
            }
            val param = HashMap<String, Any>()
            // The whole JSON is encrypted and encoded with preferences.getTmpData() and sent as the
            // single data parameter.
            param["data"] = AppUtil.encryptAndEncode(jsonRequest.toString(), preferences.getTmpData())
            if (param.isNotEmpty()) {
                flow<Resource<HotelAvailabilityModel?>?> {
                    emitAll(viewModel.rcRepository.removeRedClubTierMemberShip(param))
                }
                    .onEach {
                        RemoveMembershipResultCoroutine(viewModel).invoke(resource = it)
                    }.launchIn(AppUtils3.getViewModelScope(viewModel))
            }
        } catch (e: Exception) {
            // Only exceptions thrown while building or launching the request reach this handler.
            // They are logged when Crashlytics is enabled and are otherwise dropped.
            if (viewModel.preferences.isCrashlyticsEnabled()) ErrorLogger2.logError(
                AppUtil.classTag(coScope),
                e.message,
                e
            )
        }
    }
}
