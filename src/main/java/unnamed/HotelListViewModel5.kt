/*
 * Fetches pages of the hotel list by sending a shared query map and forwarding the results to a
 * callback the caller supplies. buildQueryParams resets the map from the booking session and
 * preferences. fetchHotels then adds the page and any promo keys, and starts one of two requests
 * whose result is observed by a SoldOutHotelCallback built with this view model, the preferences
 * and the map. The three listener overrides pass results on to mCallback. Without a network
 * connection, fetchHotels reports error code 0 with a label text instead.
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.data.ABTestingResponse
import com.belmelio.app.model.data.SearchAbGroup
import androidx.lifecycle.LifecycleOwner

class HotelListViewModel5(application: Application) : BaseViewModel2(application), WishlistHotelsListener {

    var firstLoad: Boolean = true
    /**
     * Values have mixed types (Boolean, strings and session fields), hence Any.
     */
    var queryMap = HashMap<String, Any>()
    val resourceManager: DbHelper = DbHelper.getInstance(application)
    /**
     * Fetched eagerly at construction, while preferenceLazy calls getInstance only on the first
     * getPreferences() call.
     */
    @JvmField val preferences: AppPreferences = AppPreferences.getInstance(application)
    val preferenceLazy = lazy { AppPreferences.getInstance(application) }
    /**
     * Set on each fetchHotels call; the overrides below throw UninitializedPropertyAccessException
     * if they run before the first call.
     */
    lateinit var mCallback: HotelListCallback

    interface HotelListCallback {
        fun onHotelsLoaded(model: HotelListModel?)
        fun onError(code: Int?, message: String?)
        fun onComplete()
    }

    fun fetchHotels(page: Int, lifecycleOwner: LifecycleOwner, callBack: HotelListCallback, isRefresh: Boolean, dealPromoCode: String) {
        mCallback = callBack
        // The page is stored as a string, so page 3 becomes "3", replacing the previous page.
        queryMap["page"] = page.toString()

        // An empty promo code adds nothing, but promo keys from an earlier call stay in the map
        // until buildQueryParams replaces it.
        if (!TextUtils.isEmpty(dealPromoCode)) {
            queryMap["promo_code"] = dealPromoCode
            queryMap["promo_code_hotel_list"] = "true"
            queryMap["promo_available"] = "true"
        }

        if (VolleyNetworkManager.isNetworkConnected(getApplication())) {
            val prefs = getPreferences()

            // A refresh uses HotelListRequest, otherwise SoldOutHotelFetcher. Both send the same
            // map, and the same kind of callback observes the result.
            if (isRefresh) {
                AppUtilities.launchWithResult(HotelListRequest(queryMap)).observe(lifecycleOwner, SoldOutHotelCallback(this, prefs, queryMap))
            } else {
                AppUtilities.launchWithResult(SoldOutHotelFetcher(queryMap)).observe(lifecycleOwner, SoldOutHotelCallback(this, prefs, queryMap))
            }
        } else {
            // When offline, no request is made; onError gets code 0 and the text of the
            // "ad_no_network" label.
            val emsg = resourceManager.getLabel("ad_no_network")
            callBack.onError(0, emsg)
        }
    }

    fun buildQueryParams() {
        try {
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel

            // A new map replaces the old one, which drops page and promo keys left by earlier
            // fetches.
            queryMap = HashMap()
            queryMap["wishlist"] = true
            queryMap["check_in_date"] = sessionModel.checkInDate
            queryMap["check_out_date"] = sessionModel.checkOutDate
            queryMap["rooms"] = sessionModel.mNumOfRooms
            queryMap["currency"] = preferences.currencyUpper
            val abTestingResponse: ABTestingResponse? = preferences.abTestingData

            // user_group is added only when AB testing is on and the stored response has a user
            // with a group. user_segment also needs a non-null segment.
            if (preferences.isAbTestingBool && abTestingResponse != null && abTestingResponse.user != null) {
                val abTestingModel: SearchAbGroup = abTestingResponse.user!!
                if (abTestingModel.group != null) {
                    queryMap["user_group"] = abTestingResponse.user!!.group!!
                    val segmentModel: SearchAbGroup = preferences.abTestingData!!.user!!
                    if (segmentModel.userSegment != null) {
                        queryMap["user_segment"] = preferences.abTestingData?.user?.userSegment ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from the !! chains, is logged only if crashlytics is
            // enabled. The map may be left partly filled, or unchanged if reading the session
            // failed.
            if (getPreferences().isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    fun getPreferences(): AppPreferences {
        return preferenceLazy.value
    }

    /**
     * These overrides pass each result to the callback stored by the latest fetchHotels call.
     */
    override fun onHotelsLoaded(model: HotelListModel?) {
        mCallback.onHotelsLoaded(model)
    }

    override fun onError(code: Int?, message: String?) {
        mCallback.onError(code, message)
    }

    override fun onComplete() {
        mCallback.onComplete()
    }
}
