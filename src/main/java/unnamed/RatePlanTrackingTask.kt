/*
 * Builds and sends an analytics tracking event for a rate plan choice on the hotel detail screen,
 * and runs when the task is invoked as a function. It reads the selection, UTM and booking state
 * from the activity's view models and adds an A/B group taken from a CleverTap feature flag. It
 * fills a parameter map in two guarded phases, and the second phase runs only if the first threw
 * nothing. The map is turned into JSON, encrypted and encoded, and the event is launched only when
 * that step produced data. Any caught exception is logged when crash reporting is enabled.
 */
package unnamed

import android.text.TextUtils
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.bl.framework.vm.HdViewModel
import com.belmelio.app.bl.framework.vm.HdViewModel.Companion.launchHdIntent
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import org.json.JSONObject

class RatePlanTrackingTask(private val activity: HdActivity,
                           private val ratePlanCode: String,
                           private val differenceValue: Double) : () -> Unit {

    override fun invoke() {
        val eventAction = activity.hdViewModel
        val hotelDetail = activity.hotelDetail
        val hdSharedViewModel = activity.hdSharedViewModel
        val roomType = hdSharedViewModel.selectedRoomType
        val ratePlan = hdSharedViewModel.selectedRatePlan
        val isNearby = hdSharedViewModel.isUserNearby
        //Ab testing
        val abTestKey = if (hdSharedViewModel.lmdAbTestKey == "lbl_lmd_abtest") {
            //Get the key from dbHelper
            activity.dbHelper.getLabel("lbl_lmd_abtest")
        } else {
            hdSharedViewModel.lmdAbTestKey
        }

        // abTestKey is the stored key, except when the stored value equals the label name itself,
        // in which case the actual key is looked up through dbHelper.
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(activity.application)
        val featureFlag = clevertapDefaultInstance?.featureFlag()?.get(abTestKey, false)
        Logger3.d("getClevertapFeatureFlagBol $abTestKey", "$featureFlag")
        // A missing CleverTap instance gives a null flag, which falls back to false and puts the
        // user in group A.
        val isAbTestGroupB = featureFlag ?: false

        // buildTrackingParams returns the map that every step below writes into, and a null promo
        // check is passed as an empty string.
        val evenParams = eventAction.buildTrackingParams(hdSharedViewModel.newUserPromoChecked ?: "",
                hdSharedViewModel.utmSource,
                hdSharedViewModel.utmMedium,
                hdSharedViewModel.utmCampaign,
                hdSharedViewModel.siteType,
                hdSharedViewModel.dsClickId,
                hdSharedViewModel.utmTerm,
                hdSharedViewModel.ghaSource,
                hdSharedViewModel.hotelDetailsExtras,
                hdSharedViewModel.offerPromoCode)

        val appPreferences = eventAction.pref
        // Holds the first failure. A failure in the first phase skips the second, so no data is
        // produced and no event is sent.
        var exception: Exception? = null
        // Stays empty unless encryption succeeds, and whether it is empty decides at the end if
        // the event is launched.
        var dataMap = HashMap<String, Any>()
        try {
            hotelDetail?.let {
                evenParams["site_id"] = hotelDetail.siteId
            }

            if (isNearby) {
                evenParams["is_user_nearby"] = "true"
            }

            if (isAbTestGroupB) {
                evenParams["lmd_user_group"] = "B"
            } else {
                evenParams["lmd_user_group"] = "A"
            }
            val travelIntent = appPreferences?.getTravelPurpose()

            if (!TextUtils.isEmpty(travelIntent)) {
                evenParams["travel_intent"] = appPreferences?.getTravelPurpose() ?: ""
            }
            roomType?.let { roomType ->
                evenParams["cached_tariff"] = roomType.mTotalTarrif.toString()
                evenParams["room_code"] = roomType.mRoomCode
                evenParams["room_name"] = roomType.mRoomName
            }
            // A non-empty ratePlanCode is the newly chosen plan: the currently selected plan goes
            // into previous_rp and the price change into difference_value, so 150.0 becomes
            // "150.0". An empty code reports only the selected plan's code.
            if (ratePlanCode.isNotEmpty()) {
                evenParams["rate_plan_code"] = ratePlanCode
                //Add the difference value and previous rate code
                ratePlan?.let {
                    evenParams["previous_rp"] = ratePlan.ratePlanCode
                }
                evenParams["difference_value"] = differenceValue.toString()
            } else {
                ratePlan?.let {
                    evenParams["rate_plan_code"] = ratePlan.ratePlanCode
                }
            }
            evenParams["app_id"] = UtmTracking.getAppTrackId(activity)
            val userClubDomain = appPreferences?.getUserClubDomain()
            if (!TextUtils.isEmpty(userClubDomain)) {
                evenParams["user_club_domain"] = appPreferences?.getUserClubDomain()
                        ?: false
            }
            eventAction.addAbGroupParams(evenParams)
        } catch (e: Exception) {
            exception = e
        }
        // Runs only while exception is still null. The try expression yields null on success or
        // the caught exception on failure, and that value replaces exception.
        exception ?: let {
            val booking = eventAction.bookingSession
            exception = try {
                evenParams["check_in_date"] = booking?.checkInDate ?: ""
                evenParams["check_out_date"] = booking?.checkOutDate ?: ""

                // Without a booking session the defaults are 1 room and 2 guests.
                evenParams["rooms"] = booking?.mNumOfRooms ?: 1
                evenParams["guest_count"] = booking?.mNumOfGuests ?: 2

                val abTestingResponse = appPreferences?.abTestingData
                // user_group is added only when A/B testing is on and its data exists, and
                // user_segment only when a group is also present.
                if (appPreferences != null && appPreferences.isAbTestingBool && abTestingResponse != null) {
                    abTestingResponse.user?.let { user ->
                        user.group?.let {
                            evenParams["user_group"] = user.group ?: ""
                            user.userSegment?.let {
                                evenParams["user_segment"] = user.userSegment
                                        ?: ""
                            }
                        }
                    }
                }
                val userClubDomain = appPreferences?.getUserClubDomain()
                if (!TextUtils.isEmpty(userClubDomain)) {
                    evenParams["user_club_domain"] = appPreferences?.getUserClubDomain()
                            ?: false
                }
                eventAction.addRewardBanner(evenParams)
                appPreferences?.let { pref ->
                    if (evenParams.isNotEmpty()) {
                        val data = JSONObject(evenParams).toString()
                        // The JSON of all parameters is encrypted and encoded together with a
                        // value read from preferences. A null result leaves dataMap empty, so no
                        // event is sent.
                        val encodeAndEncryptedData = AppUtil.encryptAndEncode(data, pref.getTmpData())
                        encodeAndEncryptedData?.let {
                            dataMap["data"] = encodeAndEncryptedData
                        }
                    }

                }
                null
            } catch (e: Exception) {
                e
            }
        }

        // The stored exception is logged only when preferences exist and Crashlytics logging is
        // enabled. Otherwise the failure is dropped without a trace.
        appPreferences?.let { appPref ->
            exception?.apply {
                if (appPref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(eventAction), "exception", this)
                }
            }

        }


        if (dataMap.isNotEmpty()) {
            // Sends the encrypted payload under the key "data", along with the promo code or an
            // empty string.
            this@RatePlanTrackingTask.activity.hdViewModel.launchHdIntent(AnalyticsEvents.TrackingEvent, dataMap, hdSharedViewModel.promoCode ?: "")
        }
    }
}
