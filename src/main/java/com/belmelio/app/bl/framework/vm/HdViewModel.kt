/*
 * Builds the parameter maps that the hotel-detail screen sends with its tracking and requests, and
 * launches its events in the view-model scope. buildTrackingParams creates a fresh map from
 * campaign arguments and a promo code. addRewardBanner and addAbGroupParams instead add keys to a
 * map the caller already holds, and they write different keys, so they can be applied to that
 * result in either order. Failures while building are logged, not thrown. Four Resource-wrapped
 * LiveData holders are exposed for the screen to observe.
 */
package com.belmelio.app.bl.framework.vm

import unnamed.ErrorLogger2
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.model.data.ABTestingResponse
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvents
import unnamed.AppPreferences
import unnamed.DbHelper
import unnamed.HdContract
import unnamed.HdRepository
import unnamed.Resource
import unnamed.AppUtil

/**
 * Every read of pref is null-guarded because it may be injected as null. pref, the database
 * helper and bookingSessionModel are handed to HdSharedViewModel.
 */
class HdViewModel @Inject constructor (val hdRepository: HdRepository, pref : AppPreferences?, analyticsTracker : DbHelper?, bookingSessionModel : BookingSessionModel?) : HdSharedViewModel(null, analyticsTracker, bookingSessionModel, pref), HdContract {
    val hotelDetail2 = MutableLiveData<Resource<HotelDetailModel>>()
    val longStayDetails = MutableLiveData<Resource<LongStayPropertyDetailsModel>>()

    val roomPrice = MutableLiveData<Resource<RoomPriceModel>>()
    val hotelAvailability2 = MutableLiveData<Resource<HotelAvailabilityModel>>()

    /**
     * Adds rfm_banner only for a logged-in user whose reward segment id is non-empty. With pref
     * null, the user logged out, or a null or empty id, the map is left unchanged.
     */
    fun addRewardBanner(params : HashMap<String, Any>){
        var isRFMExists = false
        if (pref != null && pref.isLoggedIn) {
            if (pref.loginUser?.user?.getRewardSegmentId?.isNotEmpty() == true)
                isRFMExists = true
            if (isRFMExists)
                params["rfm_banner"] = pref?.loginUser?.user?.getRewardSegmentId.toString()
        }
    }

    /**
     * Copies the A/B group as user_group, and the segment as user_segment when present, only while
     * A/B testing is on and the stored response has a user with a group. An exception is swallowed
     * and logged only when Crashlytics is enabled, so the map can end up with user_group but no
     * user_segment.
     */
    fun addAbGroupParams(params : HashMap<String, Any>){
        try {
            val mABTestingResponse: ABTestingResponse? = pref?.abTestingData

            if (pref?.isAbTestingBool == true && mABTestingResponse != null && mABTestingResponse.user != null && mABTestingResponse.user!!.group != null) {
                val group = mABTestingResponse.user?.group ?: ""
                params.put("user_group", group)
                if (mABTestingResponse.user!!.userSegment != null) {
                    val userSegment = mABTestingResponse.user?.userSegment  ?: ""
                    params.put("user_segment", userSegment)
                }
            }
        } catch (ex: Exception) {
            if(pref?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Adds only the non-empty arguments, so a null or "" value leaves its key out rather than
     * sending an empty string. On an exception the map built so far is returned.
     */
    fun buildTrackingParams(newUserPromoFlag: String?, utm_url: String?, utm_medium: String?, utm_campaign: String?, sitetype: String?, dsclid: String?, utm_term: String?, gha_source: String?, urlTrackingParams: HashMap<String, String>?, promoCode: String?): HashMap<String, Any>{
        val params: HashMap<String, Any> = HashMap()
        try {
            // new_user_promo is dropped when the screen was reached from a deal page, even if a
            // flag is given.
            if (!TextUtils.isEmpty(newUserPromoFlag) && !isFromDealPage)
                params.put("new_user_promo", newUserPromoFlag ?: "")
            // repeat_booker is always added, whether true or false.
            params.put("repeat_booker", isRepeatBookerEnabled())

            if (!TextUtils.isEmpty(utm_url))
                params.put("utm_url", utm_url?: "")
            if (!TextUtils.isEmpty(utm_medium))
                params.put("utm_medium", utm_medium ?: "")
            if (!TextUtils.isEmpty(utm_campaign))
                params.put("utm_campaign", utm_campaign ?: "")
            if (!TextUtils.isEmpty(sitetype))
                params.put("sitetype", sitetype ?: "")
            if (!TextUtils.isEmpty(dsclid))
                params.put("dsclid", dsclid ?: "")
            if (!TextUtils.isEmpty(utm_term))
                params.put("utm_term", utm_term ?: "")
            if (!TextUtils.isEmpty(gha_source))
                params.put("gha_source", gha_source ?: "")
            // These are added after the named UTM arguments, so a key here such as utm_medium
            // replaces the value put above.
            if(urlTrackingParams != null) {
                params.putAll(urlTrackingParams)
            }
            // A promo code brings two flags with it, both true.
            if(!TextUtils.isEmpty(promoCode)) {
                params.put("promo_code", promoCode?: "")
                params.put("promo_available", true)
                params.put("promo_code_hotel_list", true)
            }
        }catch (ex: Exception){
            if(pref?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
        return params
    }


    companion object {
        @JvmStatic
        fun HdViewModel.launchHdIntent(hdIntent: AnalyticsEvents, data: HashMap<String, Any> = HashMap(), label: String = "") {
            viewModelScope.launch {
                hdIntent.setStateEvent(this@launchHdIntent, label, data)
            }
        }

    }

}
