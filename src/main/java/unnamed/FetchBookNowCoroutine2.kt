/*
 * Builds a JSON request from booking search arguments and stored preferences, and sends it through
 * repository.fetchBookNow. The request body holds the JSON, encoded, under one "data" key, and the
 * header map carries the captcha token. Each value the returned flow emits is written to
 * hotelAvailabilityLiveData. The flow is collected in viewModelScope, so the passed coroutineScope
 * only supplies the error-log tag. Any exception raised while building or launching is caught and
 * logged only when Crashlytics logging is enabled, so the caller gets no failure signal.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

internal suspend fun BookingSummaryViewModel.fetchBookNow(
    siteId: String?,
    checkInDate: String?,
    checkOutDate: String?,
    rooms: Int,
    adults: Int,
    langCode: String?,
    currencyCode: String?,
    fetchLmdData: Boolean,
    lmdRoomCode: String?,
    lmdRoomName: String?,
    isGroupB: Boolean,
    quickBookEnable: Boolean,
    newUserPromoEnabled: Boolean,
    fromLongStay: Boolean,
    promoCode: String?,
    captchaToken: String?,
    coroutineScope: CoroutineScope
) {
    try {
        val jsonObject = JSONObject().apply {
            // Null string arguments are sent as empty strings rather than left out, so these keys
            // are always present.
            put("site_id", siteId ?: "")
            put("check_in_date", checkInDate ?: "")
            put("check_out_date", checkOutDate ?: "")
            // Counts go as strings: for example, rooms 2 becomes "2", and adults is sent under
            // guest_count.
            put("rooms", rooms.toString())
            put("guest_count", adults.toString())
            put("locale", langCode ?: "")
            // travel_intent is added only when the stored travel purpose is not blank.
            pref.getTravelPurpose().takeUnless { it.isNullOrBlank() }
                ?.let { put("travel_intent", if (it.equals("", true)) "" else it) }
            put("currency", currencyCode ?: "")
            if (fetchLmdData) {
                // Room code and name are read only when fetchLmdData is true, and each one is
                // skipped if blank.
                lmdRoomCode.takeUnless { it.isNullOrBlank() }?.let { put("room_code", it) }
                lmdRoomName.takeUnless { it.isNullOrBlank() }?.let { put("room_name", it) }
            }
            // isGroupB true sends "B"; false sends "A".
            put("lmd_user_group", (if (isGroupB) "B" else "A"))
            put("domain_name", pref.getDomainName())
            put("app_type", "android")
            put("app_id", getOrCreateAppTrackId(pref))
            put("app_version", "2.1.1")
            put("quick_book", quickBookEnable.toString())
            put("new_user_promo", newUserPromoEnabled.toString())
            // A false fromLongStay leaves is_longstay out rather than sending "false".
            if (fromLongStay) {
                put("is_longstay", "true")
            }

            // Promo code
            if (!promoCode.isNullOrBlank()) {
                // A non-blank promoCode also sets promo_available and promo_code_hotel_list to
                // "true".
                put("promo_code", promoCode)
                put("promo_available", "true")
                put("promo_code_hotel_list", "true")
            }

            pref.getUserClubDomain().takeUnless { it.isNullOrBlank() }?.let {
                put("user_club_domain", it)
            }

            // add user_group key if A/B testing is enabled
            val abTestingResponse = pref.abTestingData
            val abTestingUser = abTestingResponse?.user
            // user_group needs both the A/B flag and a user whose group is not null; user_segment
            // is only ever added together with it.
            if (pref.isAbTestingBool && abTestingUser != null) {
                val userGroup = abTestingUser.group
                if (userGroup != null) {
                    put("user_group", userGroup)
                    abTestingUser.userSegment?.let { user_segment ->
                        put("user_segment", user_segment)
                    }
                }
            }
            // rfm_banner needs loyalty enabled, a logged-in user and a reward segment id that is
            // not blank.
            if (pref.isLoyaltyEnabled) {
                pref.loginUser?.user?.getRewardSegmentId?.takeUnless { it.isNullOrBlank() }
                    ?.let { put("rfm_banner", it) }
            }
        }

        // Only the encrypted JSON, keyed by pref.getTmpData(), goes in the body. None of the fields
        // above are sent in plain form.
        val requestBody = hashMapOf<String, Any?>().apply {
            this["data"] = AppUtil.encryptAndEncode(jsonObject
                .toString(), pref.getTmpData())

        }

        val headerMap = hashMapOf<String, String?>().apply {
            // A missing captcha token is sent as an empty header value.
            this["ca_token"] = captchaToken ?: ""
        }

        if (requestBody.isEmpty() || headerMap.isEmpty()) return
        // launchIn returns at once, so errors raised later while the flow is collected do not
        // reach the catch below.
        repository.fetchBookNow(
            requestBody as HashMap<String, Any>,
            headerMap as HashMap<String, String>
        ).onEach {
            hotelAvailabilityLiveData.value = it
        }.launchIn(viewModelScope)
    } catch (e: Exception) {
        if (pref.isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(coroutineScope), e.message, e)

        }
    }
}
