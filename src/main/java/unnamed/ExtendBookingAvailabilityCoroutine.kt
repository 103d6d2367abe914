/*
 * Builds a long-stay availability request for the booking summary, encrypts it and starts a flow
 * whose emissions go to the view model's hotel availability live data. Parameters and preference
 * values are copied into a flat JSON object, with numbers and flags stored as their string forms
 * and optional fields added only when non-blank. The serialized JSON passes through
 * AppUtil.encryptAndEncode with the preference temp data and is sent as the single "data" entry.
 * Collection runs in the view model's scope, so the function returns once the flow is launched,
 * not when results arrive.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

suspend fun extendBookingAvailability(
    scope: CoroutineScope,
    siteId: Int,
    checkInDate: String?,
    checkOutDate: String?,
    rooms: Int,
    locale: String?,
    isResidenceFlow: Boolean,
    breakfastCount: Int,
    breakfastStatus: Boolean,
    viewModel: BookingSummaryViewModel,
    currency: String?,
    relationId: String?,
    roomCode: String?,
    ratePlanCode: String?,
    roomName: String?,
    promoCode: String?

) {
    val pref = viewModel.prefs
    try {
        val jsonObject = JSONObject()
        jsonObject.put("site_id", siteId.toString())
        // Null dates and locale are sent as empty strings rather than omitted, so these keys are
        // always present.
        jsonObject.put("check_in_date", checkInDate ?: "")
        jsonObject.put("check_out_date", checkOutDate ?: "")
        jsonObject.put("rooms", rooms.toString())
        jsonObject.put("locale", locale ?: "")
        jsonObject.put("is_residence_flow", isResidenceFlow.toString())
        jsonObject.put("breakfast_count", breakfastCount.toString())
        jsonObject.put("breakfast_status", breakfastStatus.toString())
        jsonObject.put("is_longstay", "true")
        if (!pref.getTravelPurpose().isNullOrBlank()) {
            jsonObject.put(
                "travel_intent",
                if (viewModel.prefs.getTravelPurpose().equals("", ignoreCase = true)) "" else viewModel.prefs.getTravelPurpose()
            )
        }
        jsonObject.put("currency", currency ?: "")
        // These keys are left out entirely when null or blank; for example roomCode "  " adds no
        // room_code.
        if (!relationId.isNullOrBlank()) {
            jsonObject.put("relation_id", relationId)
        }
        if (!roomCode.isNullOrBlank()) {
            jsonObject.put("room_code", roomCode)
        }
        if (!ratePlanCode.isNullOrBlank()) {
            jsonObject.put("rate_plan_code", ratePlanCode)
        }
        if (!roomName.isNullOrBlank()) {
            jsonObject.put("room_name", roomName)
        }
        // A non-blank promo code also sets both promo flags to the string "true"; without one,
        // none of the three keys appear.
        if (!promoCode.isNullOrBlank()) {
            jsonObject.put("promo_code", promoCode)
            jsonObject.put("promo_available", "true")
            jsonObject.put("promo_code_hotel_list", "true")
        }
        jsonObject.put("domain_name", pref.getDomainName() ?: "")
        jsonObject.put("app_type", "android")
        jsonObject.put("app_id", viewModel.getOrCreateAppTrackId(pref))
        jsonObject.put("app_version", "2.1.1")
        if (!pref.getUserClubDomain().isNullOrBlank()) {
            jsonObject.put("user_club_domain", pref.getUserClubDomain())
        }
        val input = HashMap<String, Any>()
        input["data"] =
            AppUtil.encryptAndEncode(jsonObject.toString(), pref.getTmpData())
        if (input.isEmpty()) {
            return
        }
        // Results are posted rather than set, so they may arrive from any thread.
        viewModel.bookingSummaryRepository.fetchBookNow(input, HashMap<String, Any>())
            .onEach {
                viewModel.hotelAvailabilityLiveData.postValue(it)
            }
            .launchIn(viewModel.getViewModelScope())
    } catch (json: Exception) {
        // Any exception thrown while building, encrypting or launching ends here and is logged
        // only when crash reporting is enabled.
        if (pref.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(
                AppUtil.classTag(scope),

                json.message,
                json
            )
        }
    }
}
