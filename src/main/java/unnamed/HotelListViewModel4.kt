/*
 * Builds the query map for a long-stay hotel list search and sends it as a request. The view model
 * keeps one mutable queryParams map. One of the three create methods must run first: it replaces
 * the map and returns whether it could fill it. loadHotelList then adds the page and the device
 * location, sends the request, and reports the outcome through HotelListCallback. The companion
 * helpers copy filter, sort and search-type values from the filter model and LongStaySession into
 * whatever map they are given.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.HdLocalData
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.PopularCityAreaListModel
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import unnamed.AppPreferences
import unnamed.AppUtils3.Companion.resolveSlug
import unnamed.AppUtils3.Companion.resolveUniqueSlug
import unnamed.DbHelper

class HotelListViewModel4(application: Application) : BaseViewModel2(application) {

    /**
     * Fetched eagerly from AppPreferences.getInstance. The create methods read city, currency,
     * locale and club domain through this field, but read login state through preferenceValue.
     */
    private val preference: AppPreferences = AppPreferences.getInstance(getApplication<Application>())
    var localData: HdLocalData? = null

    /**
     * The second handle on AppPreferences is resolved on first use. preferenceValue, mPref and the
     * login checks in the create methods all read it.
     */
    private val preferenceLazy = lazy {
        AppPreferences.getInstance(application)
    }

    private val preferenceValue: AppPreferences
        get() = preferenceLazy.value

    /** The stored settings, as the list screen reads them through the view model. */
    val mPref: AppPreferences
        get() = preferenceValue


    /**
     * Within this class it is used only to look up the localized no-network message that
     * loadHotelList passes to onHotelListError.
     */
    val resources = DbHelper.getInstance(application)


    /**
     * Each create method that gets past its first check replaces this with a fresh map.
     * loadHotelList sends nothing while the map is empty, so a create method must have filled it
     * first.
     */
    var queryParams = HashMap<String, Any>()

    val isLoading = MutableLiveData<Boolean>()

    var firstLoad = true

    /**
     * Holds the last coordinates read in loadHotelList and keeps them between calls. A later
     * lookup that returns fewer than two values therefore reuses the previous pair.
     */
    var longitude: String = ""

    var latitude: String = ""

    /**
     * loadHotelList reports through these methods. A result with status 90 goes to
     * onHotelListLoaded, any other status goes to onNoData, and having no network goes to
     * onHotelListError with 2, 0 and the localized message.
     */
    interface HotelListCallback {
        fun onHotelListLoaded(hotelListModel: HotelListModel?, pageNo: Int)
        fun onNoData()
        fun onHotelListError(isNetworkError: Int, statusCode: Int?, message: String?)
    }


    /**
     * Sends the prepared queryParams for one page. Several calls can reuse the same map, because
     * the page, category and coordinate keys are overwritten in place each time.
     */
    fun loadHotelList(
        page: Int,
        lifecycleOwner: LifecycleOwner,
        callBack: HotelListCallback,
        activity: Activity
    ) {
        // With an empty map the method returns silently and no callback fires.
        if (queryParams.isEmpty()) return
        queryParams["page"] = page.toString()
        // A non-empty session category overwrites the search_category a create method wrote, for
        // example replacing city with the session value.
        if (!TextUtils.isEmpty(LongStaySession.get().mSearchCategoryLongStay)) {
            queryParams["search_category"] = LongStaySession.get().mSearchCategoryLongStay
        }
        // Index 0 is read as latitude and index 1 as longitude. A list with fewer than two entries
        // leaves the stored fields unchanged.
        val arrayList = PermissionUtils.getLatLngList(activity)
        if (arrayList.isNotEmpty() && arrayList.size > 1) {
            latitude = arrayList[0].toString()
            longitude = arrayList[1].toString()
        }
        // The device position is sent only when both parts are known. It goes under the current_
        // keys, separate from the latitude and longitude keys that createDistanceOnlyQueryParam
        // writes.
        if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
            this.queryParams["current_latitude"] = latitude
            this.queryParams["current_longitude"] = longitude
        }
        // Connectivity is checked before the request is built. When offline, only the error
        // callback runs.
        if (VolleyNetworkManager.isNetworkConnected(getApplication())) {
            val request = HotelListRequest(queryParams)
            AppUtilities.launchWithResult(request).observe(
                lifecycleOwner
            ) { result: Resource2<Any?> ->
                if (result.status == 90) {
                    // The result data is cast to the list model. Null data passes on as null, and
                    // data of another type would throw inside the observer.
                    val hotelListModel = result.data as HotelListModel?
                    val totalPage = hotelListModel?.mLastPage ?: 0
                    callBack.onHotelListLoaded(hotelListModel, 2)
                } else {
                    callBack.onNoData()
                }
            }
        } else callBack.onHotelListError(
            2,
            0,
            resources.getLabel("ad_no_network")
        )
    }


    /**
     * These helpers hold no state of their own. They change only the map passed in and, in
     * addFilterParams, the filter model.
     */
    companion object {
        /**
         * Adds the selected filter values to the query parameters.
         */
        fun addFilterParams(
            queryParams: HashMap<String, Any>,
            model: LongStaySortFilterModel
        ) {
            // When selectedFilter holds an entry for the gender key, that entry overwrites
            // mGenderValue on the model itself, so the model keeps the new value. The entry is
            // cast to String.
            if (model.mGenderBk != null
                && model.selectedFilter.containsKey(model.mGenderBk!!)
            ) {
                model!!.mGenderValue = model.selectedFilter[model.mGenderBk!!] as String
            }
            // The gender value is sent under its backend key only when the value and the key are
            // both non-empty and the value is not 999.
            if (model!!.mGenderValue.isNotEmpty() && !model.mGenderBk.isNullOrEmpty() && !model.mGenderValue.equals(
                    "999"
                )
            ) {
                queryParams[model.mGenderBk ?: "gender"] = model.mGenderValue
            }

            if (model.mSelectedAmenitiesFilters.isNotEmpty() && !model.mAmenitiesBk.isNullOrEmpty()) {
                // joinToString uses its default separator of a comma and a space, so the
                // selections a and b become a, b.
                val amenities =
                    model.mSelectedAmenitiesFilters.joinToString()
                queryParams[model.mAmenitiesBk ?: "amenities_filter"] = amenities
            }

            // Prices are sent only for a valid range. Min 0 with max 500 is sent; min 500 with max
            // 500 is not. toPlainString writes each number without exponent notation.
            if (model.mMinPrice >= 0 && model.mMaxPrice > 0 && model.mMaxPrice > model.mMinPrice) {
                val minPrice = BigDecimal.valueOf(model.mMinPrice).toPlainString()
                queryParams["min_price"] = minPrice

                val maxPrice = BigDecimal.valueOf(model.mMaxPrice).toPlainString()
                queryParams["max_price"] = maxPrice
            }

            // The guest value follows the same pattern as gender: a selectedFilter entry
            // overwrites the model value, which is then sent only when the value and key are
            // non-empty and the value is not 999.
            if (model.mGuestBk != null
                && model.selectedFilter.containsKey(model.mGuestBk!!)
            ) {
                model.mGuestValue = model.selectedFilter[model.mGuestBk!!] as String
            }
            if (model.mGuestValue.isNotEmpty() && !model.mGuestBk.isNullOrEmpty() && !model.mGuestValue.equals(
                    "999"
                )
            ) {
                queryParams[model.mGuestBk ?: "new_syariah"] = model.mGuestValue
            }

            // The hygiene filter is sent as the value of the selected filter object, and only when
            // a backend key exists for it.
            if (model.hygeinePassFilter != null && !model.hygienePassBk.isNullOrEmpty()) {
                queryParams[model.hygienePassBk ?: "hygiene_filter"] =
                    model.hygeinePassFilter!!.value
            }


            // Each selected area becomes one latitude,longitude string under an indexed key. Two
            // areas give coordinates[0] and coordinates[1], and multi_search is set to true.
            if (model.mSelectedPopularArea != null && model.mSelectedPopularArea!!.isNotEmpty()) {
                val mSelectedPopularAreas: List<PopularCityAreaListModel> =
                    ArrayList<PopularCityAreaListModel>(model.mSelectedPopularArea!!)
                val coordinateList = ArrayList<Any>()
                for (area in mSelectedPopularAreas) {
                    coordinateList.add(area.latitude.toString() + "," + area.longitude.toString())
                }
                if (coordinateList.isNotEmpty()) {
                    queryParams["multi_search"] = "true"
                    var k = 0
                    val size = coordinateList.size
                    while (k < size) {
                        queryParams["coordinates[$k]"] = coordinateList[k]
                        k++
                    }
                }
            }
        }

        /**
         * When any sort type is selected, the model's mSortBy is sent. Otherwise the caller's
         * default is used: popular for the city and promotion queries, distanceonly for the
         * distance query.
         */
        fun addSortParams(
            queryParams: HashMap<String, Any>, model: LongStaySortFilterModel,
            defaultSort: String
        ) {
            if (!model.mSelectedSortByTypes.isNullOrEmpty()) {
                queryParams["sort_by"] = model.mSortBy
            } else {
                queryParams["sort_by"] = defaultSort
            }
        }

        /**
         * Session search types 0, 3 and 4 map to the three names. Any other type still writes
         * search_type, but as an empty string.
         */
        fun addSearchType(queryParams: HashMap<String, Any>) {
            queryParams["search_type"] =
                when (LongStaySession.get().mSearchTypeLongStay) {
                    0 -> "near_by"
                    3 -> "google_place"
                    4-> "red_place"
                    else -> ""
                }
        }
    }


    /**
     * Creates the query parameters for hotel promotions.
     */
    fun createPromotionQueryParam(
        promotionIds: String?,
        promotionRoomType: String?,
        promotionType: String?,
        mSortFilterModel: LongStaySortFilterModel
    ): Boolean {
        val preference = preference
        // The map is cleared before any check. An early false return therefore leaves it empty,
        // but an exception partway through can leave some keys set.
        queryParams = HashMap<String, Any>()
        try {
            val session  = LongStaySession.get()
            // Without a preferred city, a city id or a backup slug there is nothing to search. The
            // session values are logged when crash reporting is enabled, and the method returns
            // false.
            if (TextUtils.isEmpty(preference.getPreferredCity()) && TextUtils.isEmpty(session.mCityId) && TextUtils.isEmpty(session.mCitySlugBackupLongStay)) {
                if (preference.isCrashlyticsEnabled())
                    ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        session.mCityId + " and " + session.mCitySlugBackupLongStay + " and " + session.mSearchTypeLongStay,
                        null
                    )
                return false
            }
            if (TextUtils.isEmpty(preference.getPreferredCity()) && TextUtils.isEmpty(session.mCitySlugLongStay) && TextUtils.isEmpty(
                    session.mCitySlugBackupLongStay
                )
            ) {
                return false
            }
            // resolveUniqueSlug is sent as location and resolveSlug as state. createCityQueryParam
            // assigns the two results to swapped variable names but sends them under the same
            // keys.
            var locationSlug = resolveUniqueSlug(session, preference)
            if (locationSlug == null) {
                locationSlug = ""
            }

            val stateSlug = resolveSlug(session, preference)

            // If either slug is null or blank, the method returns false and the map stays empty.
            if (locationSlug.isNullOrBlank()
                || stateSlug.isNullOrBlank()
            ) {
                return false
            } else if (!locationSlug.isEmpty() && !stateSlug.isEmpty()) {
                val mCountryName = session.mCountryNameLongStay

                // Each promotion field is added only when the caller supplies it.
                if (promotionIds != null) {
                    queryParams["promotion_ids"] = promotionIds
                }
                if (promotionRoomType != null) {
                    queryParams["promotion_room_type"] = promotionRoomType
                }
                if (promotionType != null) {
                    queryParams["promotion_type"] = promotionType
                }

                queryParams["is_debug_android"] = "false"

                addSearchType(queryParams)

                queryParams["per_page"] = "16"

                queryParams["per_page"] = "16"
                queryParams["per_page"] = "16"
                queryParams["order_by"] = "desc"
                queryParams["currency"] = preference.currencyUpper
                queryParams["locale"] = preference.locale
                queryParams["state"] = stateSlug
                queryParams["check_in_date"] = session.longStayCheckIn
                queryParams["check_out_date"] = session.longStayCheckout

                queryParams["location"] = locationSlug

                // Room counts below 1 become 1. For example, 0 rooms sends 1 and 3 rooms sends 3.
                // The guest count below follows the same rule.
                queryParams["rooms"] =
                    if (session.mNumOfRoomsLongStay >= 1) (if (session.mNumOfRoomsLongStay < 1) "1" else session.mNumOfRoomsLongStay).toString() + "" else "1"
                queryParams["guest_count"] =
                    if (session.mNumOfGuests >= 1) (if (session.mNumOfGuests < 1) "1" else session.mNumOfGuests).toString() + "" else "1"

                queryParams["search_category"] = "city"
                queryParams["is_longstay"] = "true"

                // The listing group is sent only when a user object exists and the user is logged
                // in.
                if (preferenceValue.loginUser != null && preferenceValue.isLoggedIn) {
                    queryParams["group"] = preferenceValue.loginUser!!.user.listingGroup
                }
                // An unsupported country leaves the country key out and only logs a warning.
                if (AppUtils.isSupportedCountry(mCountryName)) {
                    queryParams["country"] = mCountryName
                } else {
                    Logger3.warn("Invalid Country value= ", "createHotelListQueryParam LSLVM 496")
                }

                //If is template deeplink flow fetch into queryParams
                if (session.isTemplateDeepLink) {
                    // For template deep links the location slug is also sent as template_slug. Any
                    // exception here is ignored, so building the query continues.
                    try {
                        if (locationSlug.isNotEmpty() && !locationSlug.isNullOrBlank()
                        ) {
                            queryParams["template_slug"] = locationSlug
                        }
                    } catch (e: Exception) {
                    }
                }

                if (!TextUtils.isEmpty(preference.getUserClubDomain())) {
                    val userClubDomain = preference.getUserClubDomain() ?: ""
                    queryParams["user_club_domain"] = userClubDomain
                }
                // Filters and sort are applied last. A filter backend key that matches a key set
                // above therefore overwrites it.
                addFilterParams(queryParams, mSortFilterModel)
                addSortParams(
                    queryParams,
                    mSortFilterModel,
                    "popular"
                )
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            // Any failure is logged when crash reporting is enabled and gives false, possibly
            // leaving a partly filled map.
            if (preference.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            return false
        }
    }

    /**
     * Creates the query parameters for the city-based hotel list.
     */
    fun createCityQueryParam(mSortFilterModel: LongStaySortFilterModel): Boolean {
        val preference = preference
        // The category is read before the map is reset. It decides below whether the sub-area slug
        // is added.
        val searchCategory = LongStaySession.get().mSearchCategoryLongStay
        queryParams = HashMap<String, Any>()
        try {
            val session = LongStaySession.get()
            if (TextUtils.isEmpty(preference.getPreferredCity()) && TextUtils.isEmpty(session.mCityId) && TextUtils.isEmpty(session.mCitySlugBackupLongStay)) {
                if (preference.isCrashlyticsEnabled())
                    ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        session.mCityId + " and " + session.mCitySlugBackupLongStay + " and " + session.mSearchTypeLongStay,
                        null
                    )
                return false
            }
            if (TextUtils.isEmpty(preference.getPreferredCity()) && TextUtils.isEmpty(session.mCitySlugLongStay) && TextUtils.isEmpty(
                    session.mCitySlugBackupLongStay
                )
            ) {
                return false
            }
            // resolveSlug goes to the state key and resolveUniqueSlug to the location key, despite
            // the variable names.
            val locationSlug = resolveSlug(session, preference)
            var stateSlug = resolveUniqueSlug(session, preference)
            if (locationSlug.isNullOrBlank()
                || stateSlug.isNullOrBlank()
            ) {
                return false
            } else if (TextUtils.isEmpty(locationSlug) || TextUtils.isEmpty(stateSlug)) {
                return false
            } else {
                val mCountryName = session.mCountryNameLongStay

                // Only the sub_area category adds the area slug taken from the session.
                if (searchCategory != null && searchCategory == "sub_area") {
                    val selectedAreaSearch = LongStaySession.get().mSearchAreaSlugLongStay
                    queryParams["search_area_slug"] = selectedAreaSearch
                }

                addSearchType(queryParams)

                queryParams["is_debug_android"] = "false"
                queryParams["per_page"] = "16"
                queryParams["order_by"] = "desc"
                queryParams["currency"] = preference.currencyUpper
                queryParams["locale"] = preference.locale
                queryParams["state"] = locationSlug
                queryParams["check_in_date"] = session.longStayCheckIn
                queryParams["check_out_date"] = session.longStayCheckout

                queryParams["location"] = stateSlug ?: ""

                queryParams["rooms"] =
                    if (session.mNumOfRoomsLongStay >= 1) (if (session.mNumOfRoomsLongStay < 1) "1" else session.mNumOfRoomsLongStay).toString() + "" else "1"
                queryParams["guest_count"] =
                    if (session.mNumOfGuests >= 1) (if (session.mNumOfGuests < 1) "1" else session.mNumOfGuests).toString() + "" else "1"

                queryParams["search_category"] = "city"
                queryParams["is_longstay"] = "true"

                if (preferenceValue.loginUser != null && preferenceValue.isLoggedIn) {
                    queryParams["group"] = preferenceValue.loginUser!!.user.listingGroup
                }
                if (AppUtils.isSupportedCountry(mCountryName)) {
                    queryParams["country"] = mCountryName
                } else {
                    Logger3.warn("Invalid Country value= ", "createHotelListQueryParam LSLVM 158")
                }

                //If is template deeplink flow, get location slug from session
                if (session.isTemplateDeepLink) {
                    try {
                        // A deep-link slug stored in the session takes priority for template_slug.
                        // Without one, the resolveUniqueSlug result is used when it is not blank.
                        if (session.mDeepLinkSlug == null || session.mDeepLinkSlug
                                .isNullOrEmpty()
                        ) {

                            if (!stateSlug.isNullOrEmpty() && !stateSlug.isNullOrBlank()) {
                                queryParams["template_slug"] = stateSlug
                            }
                        } else {
                            if (session.mDeepLinkSlug != null && !session.mDeepLinkSlug
                                    .isNullOrEmpty()
                                && !session.mDeepLinkSlug
                                    .isNullOrBlank()
                            ) {
                                queryParams["template_slug"] = session.mDeepLinkSlug
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // A non-empty result from shouldResetCitySlug replaces the city category written
                // above.
                if (preferenceValue.shouldResetCitySlug(locationSlug).isNotEmpty()) {
                    queryParams["search_category"] =
                        preferenceValue.shouldResetCitySlug(locationSlug)
                }

                // The deep-link slug is consumed here, after the query is built. A later call
                // falls back to the resolved slug. isTemplateDeepLink itself is left unchanged.
                session.mDeepLinkSlug = ""
                session.isFromDeepLink = false

                if (!TextUtils.isEmpty(preference.getUserClubDomain())) {
                    val userClubDomain = preference.getUserClubDomain() ?: ""
                    queryParams["user_club_domain"] = userClubDomain
                }
                addFilterParams(queryParams, mSortFilterModel)
                addSortParams(
                    queryParams,
                    mSortFilterModel,
                    "popular"
                )
                return true
            }
        } catch (e: Exception) {
            // Any failure is logged when crash reporting is enabled and gives false. The session
            // deep-link fields may or may not have been cleared, depending on where the exception
            // occurred.
            if (preference.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            return false
        }
    }

    fun createDistanceOnlyQueryParam(
        latitude: String?,
        longitude: String?,
        mSortFilterModel: LongStaySortFilterModel
    ): Boolean {
        val preference = preference
        // Without both coordinates the method returns false and leaves the previous map in place,
        // so a later loadHotelList would resend the old query.
        if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
            try {
                queryParams = HashMap<String, Any>()
                val session = LongStaySession.get()
                addSearchType(queryParams)
                queryParams["latitude"] = latitude
                queryParams["longitude"] = longitude

                // This query asks for 10 results in ascending order and sends no guest count, city
                // slugs or search category. loadHotelList can still add search_category from the
                // session.
                queryParams["per_page"] = "10"
                queryParams["order_by"] = "asc"
                queryParams["currency"] = preference.currencyUpper
                queryParams["locale"] = preference.locale
                queryParams["check_in_date"] = session.longStayCheckIn
                queryParams["check_out_date"] = session.longStayCheckout
                queryParams["rooms"] =
                    if (session.mNumOfRoomsLongStay >= 1) (if (session.mNumOfRoomsLongStay < 1) "1" else session.mNumOfRoomsLongStay).toString() + "" else "1"
                queryParams["is_longstay"] = "true"
                if (preferenceValue.loginUser != null && preferenceValue.isLoggedIn) {
                    queryParams["group"] = preferenceValue.loginUser!!.user.listingGroup
                }
                if (!TextUtils.isEmpty(preference.getUserClubDomain())) {
                    queryParams["user_club_domain"] = preference.getUserClubDomain() ?: ""
                }
                addFilterParams(queryParams, mSortFilterModel)
                // The distanceonly default is sent as sort_by whenever no sort type is selected.
                addSortParams(queryParams, mSortFilterModel, "distanceonly")
                return true
            } catch (e: Exception) {
                if (preference.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                return false
            }
        }
        return false
    }

    /**
     * Takes a snapshot of the session's dates, guest count and room count into a new object. Each
     * call replaces the previous snapshot.
     */
    fun updateLocalData() {
        localData = HdLocalData(
            LongStaySession.get().longStayCheckIn, LongStaySession.get().longStayCheckout,
            LongStaySession.get().mNumOfGuests, LongStaySession.get().mNumOfRoomsLongStay
        )
    }
}
