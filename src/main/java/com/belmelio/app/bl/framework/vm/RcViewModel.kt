/*
 * Builds the requests that add or remove a Red Club tier membership or loyalty points on a
 * booking, and publishes the server responses through the LiveData fields below. Adding a
 * membership is done here: the method gathers preference values and the non-blank arguments into
 * JSON, encrypts it with the key from `getTmpData()`, and collects the repository's flow. Each
 * emission is written to `availabilityStatus` on the UI thread. The other actions pass `this` to
 * helper coroutines, so those helpers can write into the same fields. All work runs in
 * `viewModelScope` and stops when the ViewModel is cleared.
 */
package com.belmelio.app.bl.framework.vm

import unnamed.ErrorLogger2
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.RedClubTierPlans
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseViewModel
import unnamed.RcSourceWrapper
import unnamed.Resource
import unnamed.RemoveRedClubPointsCoroutine
import unnamed.RemoveRedClubTierMembershipCoroutine2
import unnamed.addRedClubLoyaltyPoints
import unnamed.setStateEvent
import androidx.lifecycle.MutableLiveData

class RcViewModel @Inject constructor(
    val rcRepository: RcSourceWrapper,
    val pref: AppPreferences
) : BaseViewModel() {

    val preferences = pref

    /**
     * `applyLoyaltyPoints` and `removeLoyaltyPoints` report through this field, via the helpers
     * they call.
     */
    val availabilityData = MutableLiveData<Resource<HotelAvailabilityModel?>?>()

    /**
     * Holds each response emitted by `addRedClubTierMembership`, including loading or error states
     * that `Resource` may carry.
     */
    val availabilityStatus = MutableLiveData<Resource<HotelAvailabilityModel?>?>()

    val availabilityResult = MutableLiveData<Resource<HotelAvailabilityModel>>()

    val tierPlans = MutableLiveData<Resource<RedClubTierPlans>>()

    fun addRedClubTierMembership(
        couponCode: String?,
        clubMembershipId: String?,
        userClubMembershipId: String?,
        userBookingSubscriptionId: String?,
        salt: String?,
        abandonedBookingSource: String?,
        userRedLoyaltyId: String?
    ){

        // Everything runs inside one coroutine so that any exception, from JSON building to
        // encryption, lands in the catch block below.
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()

                val data = JSONObject()

                // A blank salt is left out of the request rather than sent as an empty value.
                if (!salt.isNullOrBlank()) {
                    data.put("salt", salt)
                }
                // Currency, locale, `app_type` and `domain_name` are sent on every request; a null
                // locale or domain becomes an empty string.
                data.put("currency", preferences.currencyUpper)
                data.put("locale", preferences.locale ?: "")
                data.put("app_type", "android")
                data.put("domain_name", preferences.getDomainName() ?: "")
                // The club domain is read twice and is only added when it is non-blank.
                if (!preferences.getUserClubDomain().isNullOrBlank()) {
                    data.put("user_club_domain", (preferences.getUserClubDomain() ?: ""))
                }

                if (!couponCode.isNullOrBlank()) {
                    data.put("coupon_code", couponCode)
                }

                // The same id is sent under two keys, `club_membership_id` and
                // `loyalty_program_id`.
                if (!clubMembershipId.isNullOrBlank()) {
                    data.put("club_membership_id", clubMembershipId)
                    data.put("loyalty_program_id", clubMembershipId)
                }

                if (!userClubMembershipId.isNullOrBlank()) {
                    data.put("user_club_membership_id", userClubMembershipId)
                }

                if (!userBookingSubscriptionId.isNullOrBlank()) {
                    data.put("user_booking_subscription_id", userBookingSubscriptionId)
                }

                if (!userRedLoyaltyId.isNullOrBlank()) {
                    data.put("user_red_loyalty_id", userRedLoyaltyId)
                }

                // The source is compared ignoring case. For example, "HomePage_CompleteBooking"
                // sets only `is_abandoned_booking`, while the `cartabandon` value also adds
                // `abandoned_source`. Any other source adds neither key.
                if (!abandonedBookingSource.isNullOrBlank() && abandonedBookingSource.equals(
                        "homepage_completebooking", ignoreCase = true)) {
                    data.put("is_abandoned_booking", "true")
                }

                if (!abandonedBookingSource.isNullOrBlank() && abandonedBookingSource.equals(
                        "cartabandon_propertypopup_direct", ignoreCase = true)) {
                    data.put("abandoned_source", "direct")
                    data.put("is_abandoned_booking", "true")
                }

                // The request body is sent encrypted under the "data" key
                params["data"] = AppUtil.encryptAndEncode(
                    data.toString(),
                    preferences.getTmpData()
                )

                if (params.isEmpty()) return@launch

                // `launchIn` starts a separate collector in `viewModelScope`, so this `launch`
                // block returns before any response arrives. `doOnUI` moves each `setValue` onto
                // the UI thread.
                rcRepository.addRedClubTierMembership(params).onEach {
                    doOnUI {
                        availabilityStatus.setValue(it)
                    }
                }.launchIn(viewModelScope)

            } catch (e: Exception) {

                // A failure here is only logged, and only when crash reporting is enabled.
                // `availabilityStatus` is not updated, so observers get no error value.
                if (preferences.isCrashlyticsEnabled()) ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    e.message, e
                )
            }

        }
    }

    /** Applies the user's loyalty points to the booking (salt); the new price goes to availabilityData. */
    fun applyLoyaltyPoints(salt: String?, bookingSource: String?, userClubMembershipId: String?) =
        viewModelScope.addRedClubLoyaltyPoints(salt ?: "", bookingSource, userClubMembershipId, this)

    /** Takes the loyalty points off the booking again; the new price goes to availabilityData. */
    suspend fun removeLoyaltyPoints(salt: String?, bookingSource: String?, userClubMembershipId: String?) =
        RemoveRedClubPointsCoroutine(salt ?: "", bookingSource ?: "", userClubMembershipId, this).run(viewModelScope)

    /** Takes the Red Club membership off the booking; the result goes to availabilityStatus. */
    suspend fun removeRedClubTierMembership(
        salt: String, userClubMembershipId: String?, userBookingSubscriptionId: String?,
        userRedLoyaltyId: String?, bookingSource: String?
    ) = RemoveRedClubTierMembershipCoroutine2(
        salt, this, userClubMembershipId, userBookingSubscriptionId, userRedLoyaltyId, bookingSource
    ).invoke(viewModelScope)

    /** Runs the request builder (BookingDataSubmitter), which launches the plans request. */
    fun submitBooking(submitter: () -> Unit) = submitter()

    /**
     * Asks for the plans of one tier after a purchase prompt (LoyaltyRedClubPlanFragment's buy
     * button); the result goes to tierPlans.
     */
    fun executePostPurchasePlan(tierType: String, sourcePage: String) {
        // Only the tier and source page are sent. `setStateEvent` is called with `EmptyState` and
        // these params from a coroutine.
        val params = HashMap<String, Any>()
        params["tier_type"] = tierType
        params["source_page"] = sourcePage
        viewModelScope.launch { setStateEvent(unnamed.RcStateEvent.EmptyState, params) }
    }
}
