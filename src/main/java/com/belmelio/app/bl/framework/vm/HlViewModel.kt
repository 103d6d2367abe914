/*
 * Assembles the query map for a city-level hotel search tied to a hotel's detail page, mixing
 * values from the hotel, the stored preferences and the current booking session, and launches list
 * events in the view-model scope. buildSearchParams writes into the map the caller passes and
 * normally returns that same map, so the caller's map is changed even when a different map comes
 * back. Five HotelListModel holders wrapped in Resource are exposed for the screen to observe.
 */
package com.belmelio.app.bl.framework.vm

import unnamed.ErrorLogger2
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.data.ABTestingResponse
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.HlRepository
import unnamed.Resource
import unnamed.BaseViewModel
import unnamed.HlEventTypes
import unnamed.setStateEvent
import unnamed.Logger3
import unnamed.AppUtil

class HlViewModel @Inject constructor(val hlRepository: HlRepository, private val pref : AppPreferences, private val mBooking : BookingSessionModel) : BaseViewModel() {

    val hotelList = MutableLiveData<Resource<HotelListModel>>()
    val similarHotels = MutableLiveData<Resource<HotelListModel>>()
    val filteredHotels = MutableLiveData<Resource<HotelListModel>>()
    val sortedHotels = MutableLiveData<Resource<HotelListModel>>()
    val promotedHotels = MutableLiveData<Resource<HotelListModel>>()


    /**
     * Paging is fixed at the first page of eight results, both sent as strings. If the booking has
     * no search-area slug, it returns a new empty map, yet the keys already put into params stay
     * there. Otherwise it returns params, so the result is never null despite the nullable type.
     * An exception ends the build early and returns params with whatever was added so far.
     */
    fun buildSearchParams(hotelDetailModel: HotelDetailModel?, params: HashMap<String, Any>): HashMap<String, Any>? {
        try {
            // repeated_ids is the string form of the hotel's repeatedIds. It is sent only when
            // that string is non-empty, so a null hotel or null ids leave it out.
            val ids = hotelDetailModel?.repeatedIds?.toString() ?: ""

            val page = "1"
            params.put("page", page)
            val perPage = "8"
            params.put("per_page", perPage)
            val currency = pref.currencyUpper
            params.put("currency", currency)
            val country = hotelDetailModel?.country ?: ""
            // An unsupported or empty country is left out and only logged.
            if (AppUtils.isSupportedCountry(country)) {
                params.put("country", country)
            } else {
                Logger3.warn("Invalid Country value= ", country)
            }
            // The state key takes the city slug, falling back to the preferred city and then to an
            // empty string. The location key below takes the hotel's state.
            val state = hotelDetailModel?.cityUniqueSlug ?: pref.getPreferredCity().orEmpty()
            params.put("state", state)
            val location = hotelDetailModel?.state ?: ""
            params.put("location", location)
            val checkInDate = mBooking.checkInDate
            params.put("check_in_date", checkInDate)
            val checkOutDate = mBooking.checkOutDate
            params.put("check_out_date", checkOutDate)
            val mNumRooms = mBooking.mNumOfRooms
            params.put("rooms", mNumRooms)
            val mNumGuests = mBooking.mNumOfGuests
            params.put("guest_count", mNumGuests)
            if (!TextUtils.isEmpty(ids)) {
                params.put("repeated_ids", ids)
            }
            val searchCategory = "city"
            params.put("search_category", searchCategory)
            val mABTestingResponse: ABTestingResponse? = pref.abTestingData

            // Uses the same rule as HdViewModel.addAbGroupParams: group and segment are sent only
            // when A/B testing is on and the response has a user with a group.
            if (pref.isAbTestingBool && mABTestingResponse != null && mABTestingResponse.user != null && mABTestingResponse.user!!.group != null) {
                val group = mABTestingResponse.user?.group  ?: ""
                params.put("user_group", group)
                if (mABTestingResponse.user!!.userSegment != null) {
                    val userSegment = mABTestingResponse.user?.userSegment  ?: ""
                    params.put("user_segment", userSegment)
                }
            }
            // The top-level group from the A/B data is also sent whenever A/B testing is on,
            // separately from user_group.
            if (pref.abTestingData != null && pref.isAbTestingBool) {
                params.put("group", pref.abTestingData!!.group)
            }

            if (!TextUtils.isEmpty(pref.getUserClubDomain())) {
                val userClubDomain = pref.getUserClubDomain()!!
                params.put("user_club_domain", userClubDomain)

            }


            // A null or blank slug, for example "  ", stops here with an empty map instead of
            // params.
            if (mBooking.mSearchAreaUniqueSlug.isNullOrBlank())
                return HashMap()

            try {
                val mTemplateSlug: String = mBooking.mSearchAreaUniqueSlug ?: ""
                if (mTemplateSlug.isNotEmpty() && !mTemplateSlug.isBlank())
                    params.put("template_slug", mTemplateSlug)
            } catch (ex: Exception) {

            }
        } catch (ex: Exception) {
            if(pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }

        return params
    }

    companion object {
        /**
         * Runs the top-level setStateEvent for the event and params inside viewModelScope, so it
         * stops if the view model is cleared.
         */
        fun HlViewModel.launchHlIntent(hlIntent: HlEventTypes, params: HashMap<String, Any>) {
            viewModelScope.launch {
                setStateEvent(hlIntent, params, this@launchHlIntent)
            }
        }

    }
}
