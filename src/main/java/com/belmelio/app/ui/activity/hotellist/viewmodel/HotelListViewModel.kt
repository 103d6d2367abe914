/*
 * Holds the listing screen's search, filter, promo and paging state and turns it into list
 * requests: buildRequestParams reads the shared booking session and sortFilterModel into a query
 * map, and fetchDataFromApi sends it through hlUseCase.repository and posts each emitted Resource
 * to hotelListLiveData. init loads the screen's labels into cityCache, seeds brand types and
 * add-on filters from the stored filter response, then posts the area title, search summary and
 * tax label for the activity to observe. readIntentExtras must run before the first request so
 * launch extras for sort, promo, deal, brand, breakfast and price are applied. The remaining
 * methods build analytics events from the same state and place fixed placeholder rows into a
 * loaded page at set positions.
 */
package com.belmelio.app.ui.activity.hotellist.viewmodel

import android.content.Context
import android.content.Intent
import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AddOnType
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PromoDetail
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.BelmeLioType
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.SortFilterModel
import com.belmelio.app.ui.activity.BaseActivity
import java.math.BigDecimal
import java.util.Arrays
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BaseViewModel
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.DateUtils
import com.facebook.appevents.InternalAppEventsLogger
import java.util.LinkedHashMap
import unnamed.HotelListUseCase
import unnamed.Resource
import unnamed.SlugUtils
import unnamed.AppUtil
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import androidx.lifecycle.MutableLiveData
import unnamed.AnalyticsUtils3
import unnamed.ErrorLogger2
class HotelListViewModel @Inject constructor(
    val preferences: AppPreferences?,
    val hlUseCase: HotelListUseCase,
    val dbHelper: DbHelper
) :
    BaseViewModel() {

    /**
     * From the promoroomtype extra; sent as promotion_room_type whenever non-null.
     */
    var promoRoomType: String? = null

    /**
     * From USER_PRICE_BAND_VALUE, 0.0 when absent; updatePriceFilters turns a non-zero value into
     * the max price.
     */
    var userPriceBandValue: Double? = null

    /**
     * Compared with the login state when the list returns from hotel detail; a mismatch reloads
     * the list.
     */
    var isLocationEnabled: Boolean = false

    /**
     * From promotime, "" when absent; the activity parses it as a long for the countdown.
     */
    var promoRemainingTime: String? = null

    /**
     * Device location; buildRequestParams sends it as latitude and longitude for near-by searches
     * and as current_latitude and current_longitude otherwise.
     */
    var currentLocation: Location? = null

    /**
     * From promomsg; shown when there is a promo title but no remaining time.
     */
    var promoMessage: String? = null

    /**
     * Read only for the catalog_v2_abtest value, "B" when true.
     */
    var isCatalogAbTestB = false

    var isFromSaleBanner: Boolean = false

    /**
     * Wishlist count shown on the screen and sent with listing events; the activity floors it at
     * 0.
     */
    var wishlistCount = 0

    /**
     * From PERSONALIZED_PROP_TYPE; a non-null code makes readIntentExtras call
     * applyPersonalizedFilter.
     */
    var personalizedPropType: String? = null

    /**
     * Whether another page exists; resetPagination sets it true so a fresh list can ask for page
     * 1.
     */
    var hasNextPage: Boolean = false

    /**
     * From SHOW_BREAKFAST_HOTEL_LIST; selects the breakfast add-on, stops paging into sold-out
     * hotels once results exist, and marks the sale type in analytics.
     */
    var showBreakfastHotels: Boolean = false

    var promoModel: PromoDetail? = null

    /**
     * Logged as pricesensitivity_experiment when non-empty.
     */
    var priceSensitivityExperiment: JsonArray? = null

    /**
     * From promotype; sent as promotion_type only when promoId is empty.
     */
    var promoType: String? = null

    var promoTitle: String? = null

    /**
     * Sent as is_user_nearby; while true outside place searches the device coordinates go in
     * latitude and longitude.
     */
    var isUserNearby = false

    /**
     * Set by every filter apply and cleared by resetSearchParams; reported as Active Filter.
     */
    var hasActiveFilter: Boolean = false

    /**
     * While true, initBookingSession leaves area detail and search type as they are; any OK
     * activity result clears it.
     */
    var isDeepLinkFlow: Boolean = false

    /**
     * From promoid, "" when absent; a non-empty value is sent as promotion_ids and keeps a list
     * with results from paging into sold-out hotels.
     */
    var promoId: String? = null

    /**
     * From min_price, 0.0 when absent.
     */
    var minPrice: Double? = null

    /**
     * From max_price, 0.0 when absent; becomes the range's upper start value.
     */
    var maxPrice: Double? = null

    /**
     * From extra_is_red_club_sale when present; refreshHotelList sets and clears it while paging.
     */
    var isRedClubSale = false

    /**
     * Brand of the list; readIntentExtras turns a matching display value into its key. When
     * non-empty it overrides the type index in requests and is reported as brand_type.
     */
    var listingBrandType = ""

    /**
     * From extra_order_by; replaces the model's order only when non-empty.
     */
    var sortOrder: String = ""

    /**
     * From extra_sort_by; replaces the model's sort only when non-empty.
     */
    var sortBy: String = ""

    private val mutableHotelList = MutableLiveData<Resource<HotelListModel>>()

    /**
     * Every list response, from both endpoints, is posted here.
     */
    val hotelListLiveData: MutableLiveData<Resource<HotelListModel>> = mutableHotelList

    /**
     * From the Source extra; "PromoCodeActivity" changes where back navigation goes.
     */
    var source: String = ""

    /**
     * From extra_home_filter_value; may hold several comma-separated category values.
     */
    var homeFilterValue: String? = ""

    /**
     * Deal promo code; a non-empty value switches requests to promo_code, promo_available and
     * promo_code_hotel_list.
     */
    var dealPromoCode: String = ""

    var dealPromoCodeTitle: String = ""

    var dealId: String = ""

    /**
     * Sent as new_user_promo while there is no deal code.
     */
    var isNewUserPromo: Boolean = true

    /**
     * One-based page of the next request; only page 1 adds add_search_history and top property
     * tags.
     */
    var pageNumber = 1

    /**
     * Current sort and filter state: readIntentExtras seeds it, the filter sheet replaces it, and
     * resetSearchParams swaps in a fresh one.
     */
    var sortFilterModel = SortFilterModel()

    /**
     * Posted once in init with the stored add-on filter types.
     */
    val addOnFiltersLiveData = MutableLiveData<ArrayList<AddOnType>>()

    /**
     * Label text by key, filled in init; getValue on it throws for any key outside the loaded
     * list.
     */
    var cityCache = HashMap<String, String>()

    /** While a captcha check is pending, the lists do not ask for the next page. */
    var isCaptchaRequired = false

    /** The labels of the list screens by key (cityCache, loaded from the label table), as the screens read them. */
    val translations: HashMap<String, String> get() = cityCache

    /** The label table itself, as NewHotelListActivity reads it (localeMap.getString(key)). */
    val localeMap: DbHelper get() = dbHelper

    /**
     * Placeholder rows that insertPromoHotels places into a loaded page; the contains checks there
     * keep each instance from going in twice.
     */
    val redClubHotel = HotelModel(true, false, false, false, false)

    init {
        HotelModel(false, false, true, false, false)
    }

    val featuredHotel = HotelModel(false, false, false, true, false)

    val priceBandHotel = HotelModel(true, false, false, false)

    val koolKostHotel = HotelModel(false, false, false, true)

    val underPricingHotel = HotelModel(false, true, false, false)

    init {
        HotelModel(false, false, true, false)
    }

    val rewardHotel = HotelModel(true, false)

    val nearMeHotel = HotelModel(false, true)

    private val mutableTaxLabel = MutableLiveData<String>()

    val taxLabelLiveData: MutableLiveData<String> = mutableTaxLabel

    private val mutableAreaDetail = MutableLiveData<String>()

    val areaDetailLiveData: MutableLiveData<String> = mutableAreaDetail

    private val mutableSearchSummary = MutableLiveData<String>()

    val searchSummaryLiveData: MutableLiveData<String> = mutableSearchSummary

    var isFirstLoad = true

    val loadingState = MutableLiveData<Boolean>()

    /**
     * Session snapshot; buildRequestParams, updateTaxLabel and loadSearchData re-read it from the
     * holder before use.
     */
    var bookingSession: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel

    /**
     * Brand types, with "all" first when the stored filters had types; buildRequestParams and
     * addSortFilterParams index it with mBelmeLioTypeIdx.
     */
    var belmeLioTypes: ArrayList<BelmeLioType>? = null

    /**
     * Filter response stored in preferences, read once here; null when none is stored.
     */
    var filterResponse: FilterResponseModel? = null

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this block sees
     * only members declared above it; cityCache and bookingSession, which the three calls at its
     * end need, are among them. Members declared further down, such as searchHistoryWidgetMap and
     * nextPageToken, are set after it finishes.
     */
    init {
        val translationKeys = arrayListOf(
            "sh_all_belmelio",
            "sh_rooms",
            "guests",
            "su_and",
            "rc_for",
            "pm_nights",
            "price_tax_included",
            "android_rd_default_guest_count",
            "sp_change",
            "belmelio_near_me",
            "wishlist_item_added",
            "ht_map",
            "ht_sort_filter",
            "ht_filter",
            "no_result_found",
            "update_search_msg",
            "update_search",
            "ls_clear_filters",
            "location_permission_off",
            "belmelio_uses_location_to_serve_you_better",
            "grant_location_access",
            "your_device_location_is_off",
            "turn_on_location",
            "sign_up",
            "lbl_signup_nudge",
            "stays_found",
            "listing_tax_lbl",
            "top_pick",
            "ht_sold_out",
            "sec_home_percent_off",
            "near_by_data_lbl",
            "rs_filtered_review_text_3",
            "is_guest_wishlist_icon_visible"
        )

        // One query loads all these labels; null keys and values become empty strings.
        cityCache = HashMap(dbHelper.getLabels(ArrayList(translationKeys)).entries.associate { (it.key ?: "") to (it.value ?: "") })

        belmeLioTypes = ArrayList<BelmeLioType>()
        val addOnFilters = ArrayList<AddOnType>()
        val filterModel = BelmeLioType()
        filterModel.key = "all"
        // The "all" entry's label is in the key list above, so getValue finds it.
        filterModel.value = cityCache.getValue("sh_all_belmelio")

        val response = preferences?.filters
        filterResponse = response

        if (response != null) {
            // The "all" entry is placed at index 0 of the stored list before copying, so index 0
            // of belmeLioTypes is "all" whenever the response has types.
            response.belmeLioTypes?.add(0, filterModel)

            // belmeLioTypes copies the stored list, "all" entry included.
            filterResponse?.belmeLioTypes?.let { belmeLioTypes?.addAll(it) }

            filterResponse?.addOnFilters?.let { addOnFilters.addAll(it) }

            // Posted even when the response has no add-ons, giving an empty list.
            addOnFiltersLiveData.postValue(addOnFilters)

            val currentResponse = filterResponse
            // The response's new and top-property filters become the sort model's defaults.
            if (currentResponse?.newFilter != null) {
                sortFilterModel.newFilter = currentResponse.newFilter
            }
            if (currentResponse?.typeTopFilter != null) {
                sortFilterModel.topPropertyFilter = currentResponse.typeTopFilter
            }
        }

        // Runs after the labels load: initBookingSession can set the near-me label as area detail,
        // and summary and tax label read labels too.
        initBookingSession()
        updateSearchSummary()
        updateTaxLabel()
    }

    /**
     * Search history map; saveSearchHistory loads the stored entries into it, adds the current
     * search and saves it back.
     */
    val searchHistoryWidgetMap: LinkedHashMap<String, SearchHistoryWidgetData>? =
        LinkedHashMap<String, SearchHistoryWidgetData>()

    /**
     * The custom-link flow (the list was opened from a deal's custom link): the custom link id
     * stays in the booking session and goes with the list request that onReady runs.
     */
    fun fetchCustomLink(onReady: () -> Unit) {
        // Runs onReady at once, on the caller's thread.
        onReady()
    }

    /**
     * Sends a list request for the named endpoint and posts every emitted Resource to
     * hotelListLiveData. Each call starts its own collection and none cancels earlier ones, so
     * overlapping calls all post in the order their emissions arrive. Empty params (no session, or
     * a blocked template slug) send nothing, and an unknown name does nothing.
     */
    fun fetchDataFromApi(type: String) {
        when (type) {
            "hotel_list_api" -> {
                // viewModelScope runs on Dispatchers.Main.immediate, so from the main thread the
                // params are built before this call returns, as in the other branches.
                viewModelScope.launch {
                    val params = buildRequestParams()
                    if (params.isEmpty()) return@launch
                    hlUseCase.repository.getHotelList("hotel_list_api", params)
                        .onEach { response -> mutableHotelList.postValue(response) }
                        .launchIn(viewModelScope)
                }
            }

            "sold_hotel_list_api" -> {
                val params = buildRequestParams()

                if (params.isNotEmpty()) {
                    viewModelScope.launch {
                        hlUseCase.repository.getHotelList("sold_hotel_list_api", params)
                            .onEach { response -> mutableHotelList.postValue(response) }
                            .launchIn(viewModelScope)
                    }
                }
            }

            "filter_hotel_list_api" -> {
                val params = buildRequestParams()

                if (params.isNotEmpty()) {
                    viewModelScope.launch {
                        // the filtered listing is served by the regular listing endpoint
                        hlUseCase.repository.getHotelList("hotel_list_api", params)
                            .onEach { response -> mutableHotelList.postValue(response) }
                            .launchIn(viewModelScope)
                    }
                }
            }
        }
    }

    /**
     * Logs filter_applied and then Listing Page Visited after a filter apply. Nothing is logged
     * unless the session has a city slug, an area slug and a room count other than -1, and an
     * exception drops whatever has not been sent yet.
     */
    fun trackFilteredListingVisit(context: Context, searchSharedVm: SearchSharedVm) {
        val session = BookingSessionHolder.getInstance().bookingSessionModel

        if (!TextUtils.isEmpty(session.mCitySlug)
            && !TextUtils.isEmpty(session.mAreaSlug)
            && session.mNumOfRooms != -1
        ) {
            try {
                val params = HashMap<String, Any?>()
                val applyParams = HashMap<String, Any?>()

                params["Check in date"] = AnalyticsUtils3.valueOrNullString(session.checkInDate)
                params["Check out date"] = AnalyticsUtils3.valueOrNullString(session.checkOutDate)
                params["Location"] = AnalyticsUtils3.valueOrNullString(session.mAreaName)

                val advancedDays = DateUtils.daysBetween(
                    System.currentTimeMillis(),
                    session.mCheckInTime
                )
                // Days from now to check-in, floored at 0 for a past check-in.
                params["Advanced days"] = if (advancedDays < 0) 0 else advancedDays

                // Location type: search type 2 is Hotel, a city slug equal to the area slug is
                // City, anything else Area.
                if (session.mSearchType == 2) {
                    params["Location type"] = "Hotel"
                } else if (!TextUtils.isEmpty(session.mCitySlug) &&
                    session.mCitySlug.equals(session.mAreaSlug, ignoreCase = true)
                ) {
                    params["Location type"] = "City"
                } else {
                    params["Location type"] = "Area"
                }

                params["No of rooms"] = session.mNumOfRooms
                params["Location Selected"] = AnalyticsUtils3.valueOrNullString(session.locationSelected)

                val searchType = session.mSearchType
                // Search engine: type 3 is GoogleAPI, type 4 RedPlaces, any other HotelApp.
                val searchEngine =
                    if (searchType == 3) "GoogleAPI" else if (searchType == 4) "RedPlaces" else "HotelApp"
                params["catalog_v2_abtest"] = if (isCatalogAbTestB) "B" else "A"
                params["property_card_abtest"] = preferences?.propertyCardAbTest() ?: ""
                params["Search Engine"] = AnalyticsUtils3.valueOrNullString(searchEngine)
                params["Login status"] = preferences?.isLoggedIn ?: false
                // Without a promo title a breakfast list reports the breakfast sale type.
                if (promoTitle.isNullOrEmpty() && showBreakfastHotels) {
                    params["Sale Type"] = "homepage_breakfastsale"
                } else {
                    params["Sale Type"] = AnalyticsUtils3.valueOrNullString(promoTitle)
                }
                params["Time Remaining"] = AnalyticsUtils3.valueOrNullString(promoRemainingTime)
                params["Category"] = "HOTELS"
                params["source"] = "Source/Filter"

                // With a promo id the source becomes the promo title instead of Source/Filter.
                if (!TextUtils.isEmpty(promoId)) {
                    params["source"] = AnalyticsUtils3.valueOrNullString(promoTitle)
                }

                params["wishlist_count"] = wishlistCount
                params["location_selected_type"] = bookingSession.locationSelectedType ?: ""
                params["location_selected_view_type"] = bookingSession.searchViewType ?: ""
                params["rank"] = searchSharedVm.rank ?: ""
                params["Search Unique Slug"] = session.mSearchAreaUniqueSlug
                params["is_new_search_flow"] = true

                // Locale path for both URLs: the locale, a dash and the region looked up for the
                // domain.
                val localePath =
                    "${preferences?.locale}-${dbHelper.getLocaleRegion(preferences?.getDomainName())}"
                val listingUrl = String.format(
                    "hotelapp://open/%s/search/hotel/%s/%s",
                    localePath,
                    session.mDomainName,
                    session.mCitySlug
                )
                val webUrl = String.format(
                    "https://www.hotelapp.example/%s/search/hotel/%s/%s",
                    localePath,
                    session.mDomainName,
                    session.mCitySlug
                )
                params["listing_url"] = listingUrl
                params["web_url "] = webUrl

                // With A/B testing on, the general group is replaced by the group of the first
                // search entry whose key matches the area slug; each entry destructures to its
                // first and fourth components, key and group.
                val response = preferences?.abTestingData
                if (response != null && preferences?.isAbTestingBool == true) {
                    var group = response.group
                    val searchGroups = response.search
                    if (searchGroups != null && searchGroups.size > 0) {
                        for ((key, _, _, groupValue) in searchGroups) {
                            if (key != null && key == session.mAreaSlug) {
                                if (groupValue != null) group = groupValue
                                break
                            }
                        }
                    }
                    params["group"] = group ?: "null"
                }

                addBrandTypeParam(params)
                params["non-redclub_loyalty"] = preferences?.nonRedClubLoyalty() ?: ""
                params["property_card_abtest"] = preferences?.propertyCardAbTest() ?: ""
                // filter_applied carries only this key plus the sort and filter fields added next.
                applyParams["property_card_abtest"] = preferences?.propertyCardAbTest() ?: ""

                // The same sort and filter fields go into both maps.
                addSortFilterParams(params, applyParams)

                AnalyticsUtils3.trackCleverTapEvent("filter_applied", applyParams)

                // Added after filter_applied is sent, so only the visit event carries
                // Engagement_Type.
                params["Engagement_Type"] = "Shopper"

                if (!homeFilterValue.isNullOrEmpty()) {
                    params["property_category"] = homeFilterValue ?: ""
                }

                params["multibrand_abtest"] = if (preferences?.isMultiBrandEnabled() == true) "A" else "B"

                AnalyticsUtils3.trackCleverTapEvent("Listing Page Visited", params)
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * Posts "<check-in> - <check-out>, <rooms> <label>, <guests> <label>", each date rewritten
     * from dd-MM-yyyy to dd MMM; with labels "rooms" and "guests", 1 room and 2 guests end the
     * text in "1 rooms, 2 guests". A failure is only logged and nothing is posted; the tax label
     * follows on success.
     */
    fun updateSearchSummary() {
        try {
            val noOfRooms = bookingSession.mNumOfRooms.toString() + " " + cityCache.getValue("sh_rooms")
            val guestCount = bookingSession.mNumOfGuests.toString() + " " + cityCache.getValue("guests")
            val dates = String.format(
                "%s - %s",
                DateUtils.formatDate(bookingSession.checkInDate, "dd-MM-yyyy", "dd MMM"),
                DateUtils.formatDate(bookingSession.checkOutDate, "dd-MM-yyyy", "dd MMM")
            )
            mutableSearchSummary.postValue("$dates, $noOfRooms, $guestCount")
            updateTaxLabel()
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * True when the session's search category is area or sub_area, ignoring case; a null category
     * is false.
     */
    fun isAreaSearch(): Boolean {
        val searchCategory = BookingSessionHolder.getInstance().bookingSessionModel.mSearchCategory
        if ((searchCategory ?: "").equals("area", ignoreCase = true)) {
            return true
        }
        val searchCategoryAgain = BookingSessionHolder.getInstance().bookingSessionModel.mSearchCategory
        return (searchCategoryAgain ?: "").equals("sub_area", ignoreCase = true)
    }

    /**
     * Logs how many sold-out properties the response reported, with search id, selected location
     * and brand type.
     */
    fun trackSoldOutViewed(listModel: HotelListModel) {
        try {
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val params = HashMap<String, Any?>()
            params["Search ID"] = AnalyticsUtils3.valueOrNullString(preferences?.getSearchId())
            params["Location Selected"] = AnalyticsUtils3.valueOrNullString(sessionModel.locationSelected)
            params["nSoldoutViewed"] = listModel.propertiesCount
            addBrandTypeParam(params)
            AnalyticsUtils3.trackCleverTapEvent("Soldout Viewed", params)
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    // State the new listing screen (NewHotelListActivity) sets and reads on this view model.
    var listingConfig: String? = null

    /** Non-empty once the rate-and-review prompt applies to the current results. */
    var isRateReviewVisible: String = ""

    /**
     * Copied from preferences in the activity's onCreate.
     */
    var abHomeFlow: Boolean = false

    var isLoggedIn: Boolean = false

    var noResultMessage: String? = null

    /**
     * The activity's maybeLoadMoreHotels calls refreshHotelList when this is empty;
     * resetSearchParams clears it.
     */
    var nextPageToken: String? = null

    /** Set once the list screen has had an activity result (HotelListActivity.onActivityResult). */
    var hasReturnedFromResult: Boolean = false

    /** Drops the stored search id and its expiry, so the next listing call starts a new search. */
    fun clearSearchIds() {
        preferences?.setSearchId(0L, null)
        preferences?.setPreSearchId(null)
    }

    /** Back to the first page with no page token and no applied filters. */
    fun resetSearchParams() {
        resetPagination()
        nextPageToken = null
        noResultMessage = null
        hasActiveFilter = false
        // A new SortFilterModel drops every sort and filter, including those the launch extras
        // set.
        sortFilterModel = SortFilterModel()
    }

    /** Re-reads the booking session into the area detail and the search summary. */
    fun loadSearchData() {
        // Takes the holder's current session object before deriving title and summary from it.
        bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
        initBookingSession()
        updateSearchSummary()
    }

    /**
     * Back to page 1 with hasNextPage true, so refreshHotelList sees a page to fetch; rows already
     * shown are not touched here.
     */
    fun resetPagination() {
        pageNumber = 1
        hasNextPage = true
    }

    /**
     * Applies the launch extras to the view model. A null intent changes nothing. Any exception is
     * logged and skips the remaining extras, so fields read before it keep their new values.
     */
    fun readIntentExtras(intent: Intent?) {
        if (intent == null) return
        try {
            sortBy = intent.getStringExtra("extra_sort_by") ?: ""
            sortOrder = intent.getStringExtra("extra_order_by") ?: ""
            listingBrandType = intent.getStringExtra("listing_brand_type") ?: ""
            val addOnBreakfastFlag = intent.getBooleanExtra("add_on_breakfast", false)
            dealPromoCode = intent.getStringExtra("deal_promo_code") ?: ""
            dealId = intent.getStringExtra("deal_id") ?: ""
            dealPromoCodeTitle = intent.getStringExtra("deal_promo_code_title") ?: ""
            if (intent.hasExtra("Source")) {
                source = intent.getStringExtra("Source") ?: ""
            }
            promoId = intent.getStringExtra("promoid") ?: ""
            if (intent.hasExtra("extra_is_from_sale_banner")) {
                isFromSaleBanner = intent.getBooleanExtra("extra_is_from_sale_banner", false)
            }
            // Intent sort values replace the model's defaults only when non-empty.
            if (!TextUtils.isEmpty(sortBy)) sortFilterModel.mSortBy = sortBy
            if (!TextUtils.isEmpty(sortOrder)) sortFilterModel.mOrderBy = sortOrder
            personalizedPropType = intent.getStringExtra("PERSONALIZED_PROP_TYPE")
            // getDoubleExtra gives 0.0 for a missing price extra.
            userPriceBandValue = intent.getDoubleExtra("USER_PRICE_BAND_VALUE", 0.0)
            minPrice = intent.getDoubleExtra("min_price", 0.0)
            maxPrice = intent.getDoubleExtra("max_price", 0.0)
            showBreakfastHotels = intent.getBooleanExtra("SHOW_BREAKFAST_HOTEL_LIST", false)
            // Either breakfast flag selects the breakfast add-on and counts one more applied
            // filter.
            if (showBreakfastHotels || addOnBreakfastFlag) {
                sortFilterModel.mSelectedAddOnFilters.add("add_on_breakfast")
                sortFilterModel.appliedFilterCount++
            }
            // A personalized code turns on its filter; any code except "9" also copies the intent
            // prices into the model.
            if (personalizedPropType != null) {
                applyPersonalizedFilter()
                if ("9" != personalizedPropType) {
                    updatePriceFilters()
                }
            }
            promoType = intent.getStringExtra("promotype") ?: ""
            homeFilterValue = intent.getStringExtra("extra_home_filter_value")
            promoRemainingTime = intent.getStringExtra("promotime") ?: ""
            promoTitle = intent.getStringExtra("promotitle")
            promoMessage = intent.getStringExtra("promomsg")
            promoRoomType = intent.getStringExtra("promoroomtype")
            // A home filter becomes the category tag, and the first category filter's backend key
            // becomes its request key. Each category filter whose value is in the comma-separated
            // selection counts as applied: "a,b" against filters a and c adds 1.
            if (!TextUtils.isEmpty(homeFilterValue)) {
                sortFilterModel.propertyCatTag = homeFilterValue
                val response = filterResponse
                if (response != null) {
                    val catTypeFilters = response.propertyCatTypeFilters
                    if (catTypeFilters?.filters != null) {
                        val filterCount = catTypeFilters.filters?.size
                        if (filterCount!! > 0) {
                            sortFilterModel.propertyCatTypeBk =
                                filterResponse?.propertyCatTypeFilters?.filters?.get(0)?.backendKey
                            val singleValue = ArrayList<String?>()
                            var selectedValues: List<String?> = singleValue
                            if (homeFilterValue!!.contains(",")) {
                                val parts = Regex(",").split(homeFilterValue!!, 0).toTypedArray()
                                selectedValues = Arrays.asList(*parts)
                            } else {
                                singleValue.add(homeFilterValue)
                            }
                            val size = filterResponse!!.propertyCatTypeFilters.filters.size
                            for (index in 0 until size) {
                                if (selectedValues.contains(filterResponse!!.propertyCatTypeFilters.filters[index].value)) {
                                    sortFilterModel.appliedFilterCount++
                                }
                            }
                        }
                    }
                }
            }
            if (intent.hasExtra("extra_is_red_club_sale")) {
                isRedClubSale = intent.getBooleanExtra("extra_is_red_club_sale", false)
            }
            // A custom-link launch fetches page 1 at once; any other launch clears the session's
            // custom link id so it is not sent.
            if (intent.hasExtra("extra_is_from_custom")) {
                val isFromCustom = intent.getBooleanExtra("extra_is_from_custom", false)
                if (isFromCustom) {
                    fetchCustomLink { fetchDataFromApi("hotel_list_api") }
                } else {
                    BookingSessionHolder.getInstance().bookingSessionModel.mCustomLinkId = ""
                }
            } else {
                BookingSessionHolder.getInstance().bookingSessionModel.mCustomLinkId = ""
            }
            // The brand extra holds a display value; a case-insensitive match replaces it with
            // that type's key, selects only that type and counts one filter. Without a match it
            // stays as given.
            if (listingBrandType.isNotEmpty()) {
                val types = belmeLioTypes
                if (types != null && !types.isEmpty()) {
                    for (belmeLioType in belmeLioTypes!!) {
                        if (belmeLioType?.value != null &&
                            belmeLioType.value.equals(listingBrandType, ignoreCase = true)
                        ) {
                            listingBrandType = belmeLioType.key
                            sortFilterModel.mSelectedBelmelioTypes.clear()
                            sortFilterModel.mSelectedBelmelioTypes.add(listingBrandType)
                            sortFilterModel.appliedFilterCount++
                        }
                    }
                }
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Maps the personalized code to a sort model flag: "0" price band, "11" breakfast, also
     * selecting and counting the breakfast add-on, "100" and "9" koolKostFilter, "8"
     * propUnderXpricingFilter. Other codes set nothing.
     */
    fun applyPersonalizedFilter() {
        when (personalizedPropType) {
            "0" -> sortFilterModel.priceBandFilter = true
            "11" -> {
                val model = sortFilterModel
                model.breakfastFilter = true
                model.mSelectedAddOnFilters.add("add_on_breakfast")
                sortFilterModel.appliedFilterCount++
            }
            "100", "9" -> sortFilterModel.koolKostFilter = true
            "8" -> sortFilterModel.propUnderXpricingFilter = true
        }
    }

    /**
     * Copies the intent prices into the model: min from min_price, max from the price band only
     * when that is not 0.0, and max_price as the upper start. Band 0.0 leaves mMaxPrice as it was,
     * while band 300.0 sets it to 300.0.
     */
    fun updatePriceFilters() {
        sortFilterModel.mMinPrice = minPrice ?: 0.0
        if (userPriceBandValue != 0.0) {
            sortFilterModel.mMaxPrice = userPriceBandValue ?: 0.0
        }
        sortFilterModel.mMaxStartValue = maxPrice ?: 0.0
    }

    /**
     * Adds the current search to the stored search history. Deep-link and sans sessions are
     * skipped, as are searches without an area slug or of type 0, 2, 3 or 4. An entry keyed by the
     * lowercased unique slug is added only for location slugs that are not property slugs, but for
     * eligible types the merged map is saved as JSON either way.
     */
    fun saveSearchHistory() {
        val bookingDetails = BookingSessionHolder.getInstance().bookingSessionModel
        if (bookingDetails != null) {
            val deepLinkSlug = bookingDetails.mDeepLinkSlug
            if (deepLinkSlug != null && deepLinkSlug.isNotEmpty()) return
            if (!bookingDetails.mSans) {
                val previousSearches =
                    preferences?.getBelmelioSearchHistory() as LinkedHashMap<String, SearchHistoryWidgetData>
                val widgetMap = searchHistoryWidgetMap
                // Stored entries are merged in first, so saving keeps them; the current search's
                // key overwrites an older entry with that key.
                widgetMap?.putAll(previousSearches)

                if (!bookingDetails.mAreaSlug.isNullOrEmpty()) {
                    val searchType = bookingDetails.mSearchType
                    if (searchType != 0 && searchType != 2 && searchType != 3 && searchType != 4) {
                        val widgetData = AppUtils.buildSearchHistory(false)
                        if (widgetMap != null) {
                            val pref = preferences!!
                            if (!bookingDetails.mSearchAreaUniqueSlug.isNullOrEmpty() &&
                                SlugUtils.isLocationSlug(bookingDetails.mSearchAreaUniqueSlug) &&
                                !SlugUtils.isPropertySlug(bookingDetails.mSearchAreaUniqueSlug)
                            ) {
                                val key = AppUtils.capitalizeWords(bookingDetails.mSearchAreaUniqueSlug)
                                    .lowercase(Locale.getDefault())
                                widgetMap.put(key, widgetData)
                            }

                            val gson = Gson()
                            object : TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>>() {}.type
                            val json = gson.toJson(widgetMap)
                            pref.prefs.edit().putString("PREF_BELMELIO_SEARCH_HISTORY_WIDGET", json).apply()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and sends Listing Page Visited for a loaded page twice, once as is and once as an
     * engagement event. It also stores the search id with its expiry and writes the assembled
     * location text into the session's locationSelected, which onStop and trackSoldOutViewed
     * report. An exception drops everything not yet sent.
     */
    fun trackListingPageVisited(
        hotelListModel: HotelListModel,
        context: BaseActivity,
        searchSharedVm: SearchSharedVm?
    ) {
        val session = BookingSessionHolder.getInstance().bookingSessionModel
        try {
            val params = HashMap<String, Any?>()

            params["Check in date"] = AnalyticsUtils3.valueOrNullString(session.checkInDateForEvent)
            params["Check out date"] = AnalyticsUtils3.valueOrNullString(session.checkOutDateForEvent)
            params["Location"] = AnalyticsUtils3.valueOrNullString(session.mAreaName)
            params["Active Filter"] = if (hasActiveFilter) "true" else "false"

            val advancedDays = DateUtils.daysBetween(
                System.currentTimeMillis(),
                session.mCheckInTime
            )
            params["Advanced days"] = if (advancedDays < 0) 0 else advancedDays
            if (session.mSearchType == 2) {
                params["Location type"] = "Hotel"
            } else {
                val mAreaSlug: String? = session.mAreaSlug
                val mCitySlug: String? = session.mCitySlug
                params["Location type"] =
                    if (mAreaSlug != null && mCitySlug != null && mCitySlug.equals(mAreaSlug, ignoreCase = true)
                    ) "City" else "Area"
            }
            params["No of rooms"] = session.mNumOfRooms
            val searchType = session.mSearchType
            val searchEngine =
                if (searchType == 3) "GoogleAPI" else if (searchType == 4) "RedPlaces" else "HotelApp"
            params["catalog_v2_abtest"] = if (isCatalogAbTestB) "B" else "A"
            params["property_card_abtest"] = preferences?.propertyCardAbTest() ?: ""
            params["Search Engine"] = AnalyticsUtils3.valueOrNullString(searchEngine)
            params["Login status"] = preferences?.isLoggedIn ?: false
            params["source"] = BelmeLioApp.lastHotelSlug
            // Source precedence, last write wins: the last hotel slug, then the promo title with a
            // promo id, then Source/Filter with an active filter.
            if (promoTitle.isNullOrEmpty() && showBreakfastHotels) {
                params["Sale Type"] = "homepage_breakfastsale"
            } else {
                params["Sale Type"] = AnalyticsUtils3.valueOrNullString(promoTitle)
            }
            params["Time Remaining"] = AnalyticsUtils3.valueOrNullString(promoRemainingTime)
            params["Category"] = "HOTELS"
            params["wishlist_count"] = wishlistCount
            if (!TextUtils.isEmpty(promoId)) {
                params["source"] = AnalyticsUtils3.valueOrNullString(promoTitle)
            }
            if (hasActiveFilter) {
                params["source"] = "Source/Filter"
            }
            // The new-search-flow fields are sent only when a shared search view model is given.
            if (searchSharedVm != null) {
                params["location_selected_type"] = bookingSession.locationSelectedType ?: ""
                params["location_selected_view_type"] = bookingSession.searchViewType ?: ""
                params["rank"] = searchSharedVm.rank ?: ""
                params["is_new_search_flow"] = true
            }
            params["Search Unique Slug"] = session.mSearchAreaUniqueSlug ?: ""
            params["promotion_id"] = AnalyticsUtils3.valueOrNullString(promoId)
            params["promotion_name"] = AnalyticsUtils3.valueOrNullString(promoTitle)
            params["source_widget"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastHotelSlug)

            val localePath =
                "${preferences?.locale}-${dbHelper.getLocaleRegion(preferences?.getDomainName())}"
            val citySlug = session.mCitySlug
            // Both URLs are added only when city slug and domain name are known.
            if (citySlug != null) {
                val domainName = session.mDomainName
                if (domainName != null) {
                    val listingUrl = String.format(
                        "hotelapp://open/%s/search/hotel/%s/%s",
                        localePath, domainName, citySlug
                    )
                    val webUrl = String.format(
                        "https://www.hotelapp.example/%s/search/hotel/%s/%s",
                        localePath, session.mDomainName, session.mCitySlug
                    )
                    params["listing_url"] = listingUrl
                    params["web_url "] = webUrl
                }
            }

            val response = preferences?.abTestingData
            if (response != null && preferences?.isAbTestingBool == true) {
                var group = response.group
                val searchGroups = response.search
                if (searchGroups != null && searchGroups.size > 0) {
                    for ((key, _, _, groupValue) in searchGroups) {
                        if (key != null && key == session.mAreaSlug) {
                            if (groupValue != null) {
                                group = groupValue
                            }
                            break
                        }
                    }
                }
                // An empty group is reported as "null".
                if (!TextUtils.isEmpty(group)) {
                    params["group"] = group
                } else {
                    params["group"] = "null"
                }
            }

            params["Search ID"] = AnalyticsUtils3.valueOrNullString(hotelListModel.searchId)
            params["Num hotels"] = hotelListModel.propertiesCount
            val propertyCodeWithRank = hotelListModel.propertyCodeWithRank
            if (propertyCodeWithRank == null) {
                params["HotelsAndRank"] = "null"
            } else {
                params["HotelsAndRank"] = AnalyticsUtils3.valueOrNullString(propertyCodeWithRank.toString())
            }
            val propertyScore = hotelListModel.propertyScore
            if (propertyScore != null) {
                params["property_score"] = AnalyticsUtils3.valueOrNullString(propertyScore.toString())
            }
            if (!TextUtils.isEmpty(hotelListModel.painlessParam)) {
                params["painless_param"] = AnalyticsUtils3.valueOrNullString(hotelListModel.painlessParam)
            }
            val mrpAndRoomType = hotelListModel.mrpAndRoomType
            if (mrpAndRoomType != null) {
                params["mrp_and_room_type"] = AnalyticsUtils3.valueOrNullString(mrpAndRoomType.toString())
            }

            val searchId = hotelListModel.searchId
            val searchExpiryDay = dbHelper.getLabel("search_id_expiry_day")
            // The label holds the search id's lifetime in days; an untranslated key, the label
            // equal to its key, means none is set. "3" stores the id to expire 3 × 86400000 ms
            // from now, and a non-numeric label throws in Integer.valueOf and drops the whole
            // event.
            if (!TextUtils.isEmpty(searchExpiryDay)) {
                // an untranslated key means no expiry was configured
                if (!searchExpiryDay.equals("search_id_expiry_day", ignoreCase = true) && preferences != null) {
                    val expiryDays = Integer.valueOf(searchExpiryDay)
                    preferences.setSearchId(
                        expiryDays * 86400000L + System.currentTimeMillis(),
                        searchId
                    )
                }
            }

            // With no search flow type the search is reported as Guided Search.
            if (TextUtils.isEmpty(session.mSearchFlowType)) {
                params["Search Type"] = "Guided Search"
            } else {
                params["Search Type"] = AnalyticsUtils3.valueOrNullString(session.mSearchFlowType)
            }

            // For search type 1 the location fields come from the unique slug with its category
            // prefix removed when preferences exist: category city with slug "cit-foo" gives
            // Search City "foo". Without preferences they come from the session's slugs.
            if (session.mSearchType == 1) {
                if (preferences != null) {
                    val uniqueSlug = AnalyticsUtils3.valueOrNullString(session.mSearchAreaUniqueSlug)
                    val category = session.mSearchCategory
                    if (category != null && category.equals("area", ignoreCase = true)) {
                        params["SubArea"] = AnalyticsUtils3.valueOrNullString(Regex("are-").replace(uniqueSlug, ""))
                        params["QueryType"] = "area"
                    } else if (category != null && category.equals("district", ignoreCase = true)) {
                        params["Search Area"] = AnalyticsUtils3.valueOrNullString(Regex("dis-").replace(uniqueSlug, ""))
                        params["QueryType"] = "district"
                    } else if (category != null && category.equals("city", ignoreCase = true)) {
                        params["Search City"] = AnalyticsUtils3.valueOrNullString(Regex("cit-").replace(uniqueSlug, ""))
                        params["QueryType"] = "city"
                    } else if (category != null && category.equals("sub_city", ignoreCase = true)) {
                        params["Search Subcity"] = AnalyticsUtils3.valueOrNullString(Regex("sub-").replace(uniqueSlug, ""))
                        params["QueryType"] = "sub_city"
                    }
                } else {
                    params["Search City"] = AnalyticsUtils3.valueOrNullString(session.mCitySlug)
                    val category = session.mSearchCategory
                    if (category != null && category.equals("sub_area", ignoreCase = true)) {
                        params["SubArea"] = AnalyticsUtils3.valueOrNullString(session.mAreaSlug)
                        params["Search Area"] = AnalyticsUtils3.valueOrNullString(session.mSearchAreaSlug)
                        params["QueryType"] = "sub_area"
                    } else if (category != null && category.equals("area", ignoreCase = true)) {
                        params["SubArea"] = "null"
                        params["Search Area"] = AnalyticsUtils3.valueOrNullString(session.mAreaSlug)
                        params["QueryType"] = "area"
                    } else if (category != null && category.equals("city", ignoreCase = true)) {
                        params["SubArea"] = "null"
                        params["Search Area"] = "null"
                        params["QueryType"] = "city"
                    }
                }
            }

            // Location text joins SubArea, Search Area and Search City values other than "null",
            // then the country: "a", "null", "c" and country "X" give "a,c,X".
            val stringBuilder = StringBuilder()
            if (params.containsKey("SubArea")) {
                if (params["SubArea"] != null &&
                    !"null".equals(params["SubArea"].toString(), ignoreCase = true)
                ) {
                    stringBuilder.append(params["SubArea"])
                }
            }
            if (params.containsKey("Search Area")) {
                if (params["Search Area"] != null &&
                    !"null".equals(params["Search Area"].toString(), ignoreCase = true)
                ) {
                    if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append(params["Search Area"])
                }
            }
            if (params.containsKey("Search City")) {
                if (params["Search City"] != null &&
                    !"null".equals(params["Search City"].toString(), ignoreCase = true)
                ) {
                    if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append(params["Search City"])
                }
            }
            if (session.mCountryName != null) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                stringBuilder.append(session.mCountryName)
            }
            // Query type defaults by search type when none was set; type 4's red-place fields are
            // written after the text above was built, so they do not appear in it.
            when (session.mSearchType) {
                3 -> {
                    if (!params.containsKey("QueryType")) {
                        params["QueryType"] = "Google Assisted"
                    }
                }

                4 -> {
                    if (!params.containsKey("QueryType")) {
                        params["QueryType"] = "RedPlaces"
                    }
                    params["SubArea"] = AnalyticsUtils3.valueOrNullString(session.mRedPlaceSubArea)
                    params["Search Area"] = AnalyticsUtils3.valueOrNullString(session.mRedPlaceArea)
                    params["Search City"] = AnalyticsUtils3.valueOrNullString(session.mRedPlaceCity)
                }

                0 -> {
                    if (!params.containsKey("QueryType")) {
                        params["QueryType"] = "Near Me"
                    }
                }
            }
            if (params.containsKey("QueryType")) {
                // identity check: only matches the "Near Me" literal stored above
                if (params["QueryType"] === "Near Me" && hotelListModel.mHotels.size > 0) {
                    // A near-me search replaces the text with the first hotel's state and country
                    // and stores that country in the session.
                    stringBuilder.delete(0, stringBuilder.length)
                    val property: PropertyModel = hotelListModel.mHotels[0] as HotelModel
                    stringBuilder.append(property.mState)
                    stringBuilder.append(",")
                    stringBuilder.append(property.mCountry)
                    val country = property.mCountry
                    if (country != null) {
                        session.mCountryName = country
                    }
                }
            }
            params["Location Selected"] = AnalyticsUtils3.valueOrNullString(stringBuilder.toString())
            // Written back so later events report the same location.
            BookingSessionHolder.getInstance().bookingSessionModel.locationSelected = params["Location Selected"] as String?
            params["nearby_area_to_sub_area_search__enabled"] = isAreaSearch()
            // The search option feature reports B when off and A when on.
            if (!AppUtils.isSearchOptionFeatureOn(context, dbHelper)) {
                params["search_improvement_abtest"] = "B"
            } else {
                params["search_improvement_abtest"] = "A"
            }

            addSortFilterParams(params, null)

            if (preferences != null && preferences.priceSensitivityAbTest() != null) {
                params["pricesensitivity_abtest"] = preferences.priceSensitivityAbTest() ?: ""
            }
            val experiment = priceSensitivityExperiment
            if (experiment != null && experiment.size() > 0) {
                params["pricesensitivity_experiment"] = priceSensitivityExperiment.toString()
            }
            // Deal fields are sent only with a deal code; a non-numeric deal id throws in parseInt
            // and drops the event.
            if (!TextUtils.isEmpty(dealPromoCode)) {
                params["source_page"] = "offer_page"
                if (!TextUtils.isEmpty(dealPromoCode)) {
                    params["offer_page_promo"] = AnalyticsUtils3.valueOrNullString(dealPromoCode)
                }
                if (!TextUtils.isEmpty(dealId)) {
                    params["offer id"] = Integer.parseInt(dealId)
                }
            }
            addBrandTypeParam(params)
            // An rfm promo that is not a deal reports visible, with same_booking when it applies
            // to the current booking and next_booking otherwise.
            val promoDetails = hotelListModel.promo_details
            if (promoDetails != null && !promoDetails.deal_promo &&
                !TextUtils.isEmpty(promoDetails.user_promo_type) &&
                hotelListModel.promo_details.user_promo_type.equals("rfm", ignoreCase = true)
            ) {
                params["rfm_promo_visible"] = true
                params["rfm_promo_type"] =
                    if (hotelListModel.promo_details.isCurrentBooking) "same_booking" else "next_booking"
            } else {
                params["rfm_promo_visible"] = false
            }
            // Top property tags are reported only for page 1.
            if (pageNumber == 1) {
                params["top_property_tag"] = hotelListModel.topPropertiesCsv ?: ""
            }

            val searchKeyword = preferences?.prefs?.getString("pref_search_keyword", "")
            params["Search keyword"] = AnalyticsUtils3.valueOrNullString(searchKeyword ?: "")
            params["pre_search_id"] = AnalyticsUtils3.valueOrNullString(preferences?.getPreSearchId() ?: "")
            if (!homeFilterValue.isNullOrEmpty()) {
                params["property_category"] = homeFilterValue ?: ""
            }
            params["multibrand_abtest"] = if (preferences?.isMultiBrandEnabled() == true) "A" else "B"
            params["redclub_pricing_abtest"] = preferences?.getRedClubPricingAbGroup() ?: ""
            params["redclub_pricing_factor"] = preferences?.getRedClubPricingFactor() ?: ""
            AnalyticsUtils3.trackCleverTapEvent("Listing Page Visited", params)

            // Both events share this map. Engagement_Type is therefore added only after the first
            // event is logged, and the BelmeLio Type entry is dropped for the engagement event
            // only.
            params["Engagement_Type"] = "Shopper"
            params.remove("BelmeLio Type")
            AnalyticsUtils3.trackCleverTapEvent("Listing Page Visited", params)
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * brand_type is listingBrandType when set, else the selected types joined by commas unless the
     * first is "all", else "default": selections ["a", "b"] give "a,b" and ["all"] gives
     * "default".
     */
    fun addBrandTypeParam(params: HashMap<String, Any?>) {
        val brandType = if (listingBrandType.isNullOrEmpty()) {
            val selectedBelmelioTypes = sortFilterModel.mSelectedBelmelioTypes
            if (!selectedBelmelioTypes.isEmpty()) {
                if (!"all".equals(sortFilterModel.mSelectedBelmelioTypes.first(), ignoreCase = true)) {
                    sortFilterModel.mSelectedBelmelioTypes.joinToString(",")
                } else {
                    "default"
                }
            } else {
                "default"
            }
        } else {
            listingBrandType
        }
        params["brand_type"] = AnalyticsUtils3.valueOrNullString(brandType)
    }

    /**
     * Adds the sort and filter fields for analytics to params and, when given, to the second map
     * as well.
     */
    fun addSortFilterParams(
        params: HashMap<String, Any?>,
        propertyCatParam: HashMap<String, Any?>?
    ) {
        val sortFilterParams = HashMap<String, Any?>()
        val model = sortFilterModel
        if (model != null) {
            sortFilterParams["Sorted by"] = AnalyticsUtils3.valueOrNullString(model.mSortBy)
            sortFilterParams["accomodation_preferences"] = sortFilterModel.selectedAccomodationPreferenceValue ?: ""
            val lowestPrice = sortFilterModel.mMinPrice
            // Prices appear only when above 0.
            if (lowestPrice > 0.0) {
                sortFilterParams["Hotel min price"] = lowestPrice
            }
            val highestPrice = sortFilterModel.mMaxPrice
            if (highestPrice > 0.0) {
                sortFilterParams["Hotel max price"] = highestPrice
            }
            try {
                // An invalid index is only logged, and BelmeLio Type is omitted.
                val belmeLioType: BelmeLioType? = belmeLioTypes!![sortFilterModel.mBelmeLioTypeIdx]
                sortFilterParams["BelmeLio Type"] = belmeLioType ?: ""
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            // Payment type index 0 reports "all", any other "pah".
            sortFilterParams["Payment Method"] = if (sortFilterModel.mPaymentTypeIdx == 0) "all" else "pah"
            val topPropertyFilter = sortFilterModel.topPropertyFilter
            if (topPropertyFilter != null && !topPropertyFilter.backendKey.isNullOrEmpty()) {
                sortFilterParams["top_property_filter"] = sortFilterModel.topPropertyFilter.value
            }
            if (!sortFilterModel.hotelAmenitiesBk.isNullOrEmpty()) {
                val amenities = sortFilterModel.mSelectedHotelAmenitiesFilters
                if (amenities != null) {
                    sortFilterParams["HotelFacility"] = TextUtils.join(",", amenities)
                }
            }
            sortFilterParams["Active Filter"] = if (hasActiveFilter) "true" else "false"
            if (!sortFilterModel.mDealDiscountBk.isNullOrEmpty() &&
                !sortFilterModel.mDealDiscountValue.isNullOrEmpty()
            ) {
                sortFilterParams["DealsType"] = sortFilterModel.mDealDiscountValue
            }
            val newFilter = sortFilterModel.newFilter
            if (newFilter != null && !newFilter.backendKey.isNullOrEmpty()) {
                sortFilterParams["hygiene pass"] = sortFilterModel.newFilter.value
            }
            val addOnFilters = sortFilterModel.mSelectedAddOnFilters
            if (addOnFilters != null) {
                sortFilterParams["PopularAddon"] = TextUtils.join(",", addOnFilters)
            }
            if (!TextUtils.isEmpty(sortFilterModel.propertyCatTag)) {
                sortFilterParams["property_type_new"] = sortFilterModel.propertyCatTag
            }

            propertyCatParam?.putAll(sortFilterParams)
            params.putAll(sortFilterParams)
        }
    }

    /**
     * Builds the list request's query map from the booking session, sortFilterModel and promo
     * state. An empty map means don't send: no session, or a template deep link with a blocked
     * slug. Location keys depend on the search: near-by with a device fix, place searches with the
     * session's coordinates, otherwise area, state, country and template keys.
     */
    fun buildRequestParams(): HashMap<String, Any> {
        val details = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSession = details
        if (details == null) {
            return HashMap()
        }

        val model = sortFilterModel
        val params = HashMap<String, Any>()

        params["page"] = pageNumber.toString()

        // Search type 0 is sent as near_by, 3 as google_place, 4 as red_place, any other as an
        // empty value.
        params["search_type"] = when (bookingSession.mSearchType) {
            0 -> "near_by"
            3 -> "google_place"
            4 -> "red_place"
            else -> ""
        }
        params["is_debug_android"] = "false"

        // A deal discount goes under its own backend key unless it is the all-discounts choice.
        if (model != null && !model.mDealDiscountBk.isNullOrEmpty() &&
            !model.mDealDiscountValue.isNullOrEmpty() &&
            !"all_deal_discount".equals(model.mDealDiscountValue, ignoreCase = true)
        ) {
            params[model.mDealDiscountBk] = model.mDealDiscountValue
        }
        if (model != null && !model.hotelAmenitiesBk.isNullOrEmpty()) {
            val amenities = model.mSelectedHotelAmenitiesFilters
            if (amenities != null && !amenities.isEmpty()) {
                val hotelAmenities = TextUtils.join(",", model.mSelectedHotelAmenitiesFilters)
                params[model.hotelAmenitiesBk] = hotelAmenities
            }
        }
        // The top-property filter is sent only when its value is "true".
        val topPropertyFilter = model.topPropertyFilter
        if (topPropertyFilter != null && !topPropertyFilter.backendKey.isNullOrEmpty() &&
            "true".equals(model.topPropertyFilter.value, ignoreCase = true)
        ) {
            params[model.topPropertyFilter.backendKey] = model.topPropertyFilter.value
        }
        if (!model.propertyCatTypeBk.isNullOrEmpty() && !model.propertyCatTag.isNullOrEmpty()) {
            params[model.propertyCatTypeBk] = model.propertyCatTag
        }
        if (!model.mAccomodatinoPreferenceBk.isNullOrEmpty()) {
            val preferenceValue = model.mAccomodatinoPreferenceValue
            if (preferenceValue != null && preferenceValue.isNotEmpty()) {
                params[model.mAccomodatinoPreferenceBk] = model.mAccomodatinoPreferenceValue
            }
        }
        // Popular and rating sort descending; every other sort, null included, ascending.
        params["sort_by"] = model.mSortBy
        params["order_by"] =
            if (model.mSortBy != null && model.mSortBy == "popular") "desc"
            else if (model.mSortBy != null && model.mSortBy == "rating") "desc"
            else "asc"

        // A price range is sent only when a bound is set and the range is narrower than the start
        // values from addOnPriceUpdate: start 50–500 with 50–300 chosen sends both, with 50–500
        // chosen neither. toPlainString avoids exponent form, so 1.0E7 is sent as "10000000".
        val lowestPrice = model.mMinPrice
        if ((lowestPrice > 0.0 || model.mMaxPrice > 0.0) &&
            (lowestPrice > model.mMinStartValue || model.mMaxPrice < model.mMaxStartValue)
        ) {
            params["min_price"] = BigDecimal.valueOf(lowestPrice).toPlainString()
            params["max_price"] = BigDecimal.valueOf(model.mMaxPrice).toPlainString()
        }

        val payAtHotel = model.mPah
        if (payAtHotel) {
            params["pah"] = payAtHotel.toString()
        }
        // Each selected add-on is its own key with value "true".
        val addOnFilters = model.mSelectedAddOnFilters
        if (addOnFilters != null) {
            for (addOnKey in addOnFilters) {
                params[addOnKey] = "true"
            }
        }

        val newFilter = model.newFilter
        if (newFilter != null && !newFilter.backendKey.isNullOrEmpty()) {
            params[model.newFilter.backendKey] = model.newFilter.value
        }

        var brandType: String = listingBrandType
        if (brandType.isEmpty()) {
            val types = belmeLioTypes
            // Without a brand from the intent, the brand is the key of the type at the selected
            // index.
            if (!types.isNullOrEmpty()) {
                // mBelmeLioTypeIdx must be a valid index into belmeLioTypes. Index 0 is the "all"
                // entry whenever init found filter types.
                val selectedType: BelmeLioType? = belmeLioTypes!![model.mBelmeLioTypeIdx]
                brandType = selectedType?.key ?: ""
            }
        }
        // A sans session forces the sans brand. That fixes search_category to "city" and leaves
        // out belmelio_type, location, state, template_slug and search_area_slug.
        if (bookingSession.mSans) {
            brandType = "sans"
        }
        if (brandType == "sans") {
            params["sans"] = "true"
            params["search_category"] = "city"
        } else {
            params["search_category"] = bookingSession.mSearchCategory ?: ""
            params["belmelio_type"] = brandType
        }

        val searchType = bookingSession.mSearchType
        val isPlaceSearch = searchType == 3 || searchType == 4
        params["is_user_nearby"] = isUserNearby

        // Near-by outside place searches sends the device coordinates when known and no area or
        // state keys.
        if (isUserNearby && !isPlaceSearch) {
            val location = currentLocation
            if (location != null) {
                val latitude = location.latitude.toString()
                putCoordinates(latitude, currentLocation!!.longitude.toString(), params)
            }
        } else {
            // Place searches send the session's coordinates and force distance sort; without both
            // coordinates neither is sent.
            if (isPlaceSearch) {
                if (!bookingSession.latitude.isNullOrEmpty() &&
                    !bookingSession.longitude.isNullOrEmpty()
                ) {
                    putCoordinates(bookingSession.latitude, bookingSession.longitude, params)
                    params["sort_by"] = "distanceonly"
                }
            } else {
                if (brandType != "sans") {
                    params["location"] = bookingSession.mAreaSlug ?: ""
                }
                if (brandType != "sans") {
                    val booking = bookingSession
                    // State is the session's city id, or the preferences' state slug when that id
                    // is empty.
                    val state: String = if (preferences != null && booking != null) {
                        if (booking.mCityId.isNullOrEmpty()) preferences.stateSlug().orEmpty() else booking.mCityId
                    } else {
                        ""
                    }
                    params["state"] = state
                }
                // A deep-link slug is sent as template_slug together with the country.
                if (!TextUtils.isEmpty(bookingSession.mDeepLinkSlug)) {
                    if (brandType != "sans") {
                        params["template_slug"] = bookingSession.mDeepLinkSlug ?: ""
                    }
                    if (brandType != "sans") {
                        params["country"] = bookingSession.mCountryName ?: ""
                    } else {
                        params["country"] = bookingSession.mSansCountry ?: ""
                    }
                } else {
                    if (brandType != "sans") {
                        val domainName = bookingSession.mDomainName ?: ""
                        // The country is sent only when AppUtils.isSupportedCountry accepts it;
                        // otherwise the key is left out.
                        if (AppUtils.isSupportedCountry(domainName)) {
                            params["country"] = domainName
                        }
                    } else {
                        val sansCountry = bookingSession.mSansCountry ?: ""
                        if (AppUtils.isSupportedCountry(sansCountry)) {
                            params["country"] = sansCountry
                        }
                    }
                    // A template deep link resolves its slug here; a blocked slug cancels the
                    // whole request.
                    if (brandType != "sans" && bookingSession.isTemplateDeepLink) {
                        if (!putTemplateSlug(params)) {
                            return HashMap()
                        }
                    }
                }
            }
            if (brandType != "sans") {
                val searchCategory = bookingSession.mSearchCategory
                // A sub-area search also sends its search area slug.
                if (searchCategory != null && searchCategory == "sub_area") {
                    params["search_area_slug"] = bookingSession.mSearchAreaSlug
                }
            }
            // Outside near-by searches the device fix, when known, goes as current_latitude and
            // current_longitude.
            val location = currentLocation
            if (location != null) {
                if (!TextUtils.isEmpty(location.latitude.toString())) {
                    params["current_latitude"] = currentLocation!!.latitude.toString()
                }
                if (!TextUtils.isEmpty(currentLocation!!.longitude.toString())) {
                    params["current_longitude"] = currentLocation!!.longitude.toString()
                }
            }
        }

        val response = preferences?.abTestingData
        val abTestingEnabled: Boolean? = preferences?.isAbTestingBool
        // With A/B testing on and user data, the segment is "repeat" for a logged-in user with
        // confirmed bookings, else "new".
        if (abTestingEnabled!! && response != null && response.user != null) {
            val pref = preferences!!
            params["user_segment"] =
                if (pref.isLoggedIn && pref.loginUser != null &&
                    pref.loginUser!!.confirmedBookings > 0
                ) "repeat" else "new"
            val user = response.user
            if (user != null) {
                val group = user.group
                if (group != null) {
                    params["user_group"] = group
                }
            }
        }
        // group is the general group, or the group of the first search entry keyed by the area
        // slug.
        if (response != null && preferences!!.isAbTestingBool) {
            var group = response.group
            val searchGroups = response.search
            if (searchGroups != null && searchGroups.size > 0) {
                for ((key, _, _, groupValue) in searchGroups) {
                    if (key != null && key == bookingSession.mAreaSlug) {
                        if (groupValue != null) group = groupValue
                        break
                    }
                }
            }
            params["group"] = group
        }

        params["check_in_date"] = bookingSession.checkInDate ?: ""
        params["check_out_date"] = bookingSession.checkOutDate ?: ""
        params["rooms"] = bookingSession.mNumOfRooms.toString()
        params["guest_count"] = bookingSession.mNumOfGuests.toString()

        if (!TextUtils.isEmpty(preferences?.getUserClubDomain())) {
            params["user_club_domain"] = preferences?.getUserClubDomain() ?: ""
        }

        // promotion_ids wins over promotion_type; only one is sent.
        if (!TextUtils.isEmpty(promoId)) {
            promoId?.let { params["promotion_ids"] = it }
        } else if (!TextUtils.isEmpty(promoType)) {
            promoType?.let { params["promotion_type"] = it }
        }
        promoRoomType?.let {
            params["promotion_room_type"] = it
        }
        if (!TextUtils.isEmpty(dealPromoCode)) {
            params["promo_code"] = dealPromoCode
            params["promo_available"] = "true"
            params["promo_code_hotel_list"] = "true"
        } else {
            params["new_user_promo"] = isNewUserPromo.toString()
        }

        if (!TextUtils.isEmpty(bookingSession.mCustomLinkId)) {
            params["custom_link_id"] = bookingSession.mCustomLinkId
        }

        params["new_search_key"] = "true"
        // Only the first page asks to add the search to history.
        if (pageNumber == 1) {
            params["add_search_history"] = "true"
        }

        // A template deep link without a deep-link slug resolves its slug here too, and a blocked
        // slug cancels the request.
        if (brandType != "sans") {
            if (bookingSession.isTemplateDeepLink && TextUtils.isEmpty(bookingSession.mDeepLinkSlug)) {
                if (!putTemplateSlug(params)) {
                    return HashMap()
                }
            }
        }

        if (sortFilterModel.koolKostFilter) {
            params["koolkost_filter"] = "true"
        }
        // A logged-in user's reward segment id is sent as rfm_banner; any failure reading it is
        // ignored.
        try {
            if (preferences != null && preferences.isLoggedIn && preferences.loginUser != null &&
                preferences.loginUser!!.user != null &&
                !TextUtils.isEmpty(preferences.loginUser!!.user.getRewardSegmentId)
            ) {
                params["rfm_banner"] = preferences.loginUser!!.user.getRewardSegmentId
            }
        } catch (e: Exception) {
        }
        return params
    }

    /**
     * Adds the template slug of a template deep link; returns false when the
     * search slug is blocked and the request must not be sent.
     */
    private fun putTemplateSlug(params: HashMap<String, Any>): Boolean {
        // Without a unique slug the area slug is used when not blocked; a blocked unique slug
        // returns false, and an allowed one becomes the template slug.
        val uniqueSlug = bookingSession.mSearchAreaUniqueSlug
        if (uniqueSlug.isNullOrEmpty()) {
            val areaSlug = bookingSession.mAreaSlug
            if (preferences != null) {
                try {
                    if (!areaSlug.isNullOrEmpty() && !SlugUtils.isBlockedSlug(areaSlug)) {
                        params["template_slug"] = areaSlug
                    }
                } catch (e: Exception) {
                    // slug validation failures leave the template slug unset
                }
            }
        } else {
            if (preferences != null && SlugUtils.isBlockedSlug(bookingSession.mSearchAreaUniqueSlug)) {
                return false
            }
            val searchAreaUniqueSlug = bookingSession.mSearchAreaUniqueSlug
            if (preferences != null) {
                try {
                    if (!searchAreaUniqueSlug.isNullOrEmpty() && !SlugUtils.isBlockedSlug(searchAreaUniqueSlug)) {
                        params["template_slug"] = searchAreaUniqueSlug
                    }
                } catch (e: Exception) {
                    // slug validation failures leave the template slug unset
                }
            }
        }
        return true
    }

    private fun putCoordinates(
        lat: String?,
        lng: String?,
        params: HashMap<String, Any>
    ) {
        // Only non-empty coordinates are added.
        if (!lat.isNullOrEmpty()) {
            params["latitude"] = lat.toString()
        }

        if (!lng.isNullOrEmpty()) {
            params["longitude"] = lng.toString()
        }
    }

    /**
     * Rebuilds the tax line from listing_tax_lbl, replacing # with the room count, $ with the
     * guest count and * with daysBetween of check-out and check-in, every occurrence each time:
     * "for # rooms" with 2 rooms becomes "for 2 rooms".
     */
    fun updateTaxLabel() {
        val model = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSession = model
        var taxText = cityCache.getValue("listing_tax_lbl")
        taxText = taxText.replace("#", bookingSession.mNumOfRooms.toString(), false)
        taxText = taxText.replace("\$", bookingSession.mNumOfGuests.toString(), false)
        taxText = taxText.replace(
            "*",
            DateUtils.daysBetween(bookingSession.mCheckOutTime, bookingSession.mCheckInTime).toString(),
            false
        )
        mutableTaxLabel.postValue(taxText)
    }

    /**
     * Takes the response's price range as both the chosen range and its start values, so
     * buildRequestParams sends no price range until the user narrows it. The currency falls back
     * to the given one when the response has none.
     */
    fun addOnPriceUpdate(
        listModel: HotelListModel,
        currency: String
    ) {
        val model = sortFilterModel
        val lowestPrice = listModel.mMinPrice
        model.mMinPrice = lowestPrice
        val highestPrice = listModel.mMaxPrice
        model.mMaxPrice = highestPrice
        model.mMinStartValue = lowestPrice
        model.mMaxStartValue = highestPrice
        model.mCurrencySymbol = listModel.mCurrencySymbol
        model.mCurrency = listModel.currency ?: currency
        model.mInterval = listModel.mInterval
    }

    /**
     * Inserts model at index when condition holds; an index past the end appends instead, so size
     * 10 with index 19 puts it at 10. A false condition or null list does nothing.
     */
    fun insertHotelAt(
        list: ArrayList<HotelModel>?,
        index: Int,
        condition: Boolean,
        model: HotelModel
    ) {
        if (condition && list != null) {
            if (list.size > index) list.add(
                index,
                model
            ) else list.add(model)
        }
    }

    fun trackFilterClicked() {
        val params = HashMap<String, Any?>()
        params["property_card_abtest"] = preferences?.propertyCardAbTest() ?: ""
        AnalyticsUtils3.trackCleverTapEvent("filter_clicked", params)
    }

    /**
     * Inserts the placeholder row that belongs at property_count, each at most once. Position 3
     * also needs an initialised booking session holder, and a list of 3 or fewer gets it appended;
     * positions 0, 11, 19, 23 and 27 go through insertHotelAt.
     */
    fun insertPromoHotels(
        property_count: Int,
        hotelList: ArrayList<HotelModel>
    ) {
        when (property_count) {
            0 -> insertHotelAt(
                hotelList, property_count,
                !hotelList.contains(nearMeHotel),
                nearMeHotel
            )

            3 -> if (!hotelList.contains(featuredHotel) && BookingSessionHolder.getInstance().initialized) {
                when {
                    hotelList.size > 3 -> hotelList.add(3, featuredHotel)
                    hotelList.size == 3 -> hotelList.add(3, featuredHotel)
                    else -> {
                        val size = hotelList.size
                        hotelList.add(if (hotelList.size > 2) size - 1 else size, featuredHotel)
                    }
                }
            }

            11 -> {
                priceBandHotel.isPriceBandWidget = true
                insertHotelAt(
                    hotelList, property_count,
                    !hotelList.contains(priceBandHotel),
                    priceBandHotel
                )
            }

            15 -> {
                // Red club banners of the other user group are removed first: users with confirmed
                // bookings drop category 1, others category 2. The red club row then goes to index
                // 15 on lists longer than 15 without a promo id, and is appended to lists of 15 or
                // fewer regardless.
                val redClubBanners = preferences?.redClubBanners()
                val userData = preferences?.loginUser
                if (redClubBanners != null && !redClubBanners.isEmpty()) {
                    var excludedCategory = 2
                    if (userData != null && userData.user != null && userData.confirmedBookings > 0) {
                        excludedCategory = 1
                    }
                    var index = 0
                    // removeAt shifts the rest left, so the index advances only when nothing was
                    // removed.
                    while (redClubBanners.size > index) {
                        if (redClubBanners[index].userCategory == excludedCategory) {
                            redClubBanners.removeAt(index)
                            continue
                        }
                        index++
                    }
                }

                val banners = redClubBanners as List<Banner>
                if (!hotelList.contains(redClubHotel) && !banners.isEmpty()) {
                    if (hotelList.size > property_count) {
                        if (TextUtils.isEmpty(promoId)) {
                            hotelList.add(15, redClubHotel)
                        }
                    } else {
                        hotelList.add(redClubHotel)
                    }
                }
            }

            19 -> {
                underPricingHotel.isPropUnderXPricing = true
                insertHotelAt(
                    hotelList, property_count,
                    !hotelList.contains(underPricingHotel),
                    underPricingHotel
                )
            }

            23 -> {
                koolKostHotel.isKoolKostProp = true
                insertHotelAt(
                    hotelList, property_count,
                    !hotelList.contains(koolKostHotel),
                    koolKostHotel
                )
            }

            27 -> insertHotelAt(
                hotelList, property_count,
                !hotelList.contains(rewardHotel),
                rewardHotel
            )
        }
    }

    /**
     * Stores the page state and inserts placeholder rows at 3, 15, 19, 23 and 27 in that order.
     * Each insert shifts later items: after the row at 3 goes in, the item that was at 14 sits at
     * 15, so the red club row lands just before it.
     */
    fun onHotelListLoaded(mHotelList: ArrayList<HotelModel>, hasNextPage: Boolean, pageNumber: Int) {
        this.pageNumber = pageNumber
        this.hasNextPage = hasNextPage
        mHotelList.size
        insertPromoHotels(3, mHotelList)
        insertPromoHotels(15, mHotelList)
        insertPromoHotels(19, mHotelList)
        insertPromoHotels(23, mHotelList)
        insertPromoHotels(27, mHotelList)
    }

    /**
     * Logs the visit to the app events logger and the screen open, then posts the area title.
     * Outside a deep-link flow, a session with a deep-link slug posts its area detail unchanged,
     * and a session with no area detail becomes an around-you search titled with the near-me
     * label. In a deep-link flow the area detail is posted as it is.
     */
    fun initBookingSession() {
        val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        val context = BelmeLioApp.appContext
        if (context != null) {
            val logger = InternalAppEventsLogger(context, null)
            val eventName = "Listing Page Visited".lowercase(Locale.getDefault())
            // The event logger is skipped once CrashShieldHandler marks it as crashing, and any throw is
            // handed to CrashShieldHandler instead of propagating.
            if (!CrashShieldHandler.isObjectCrashing(logger)) {
                try {
                    logger.logEvent(eventName, null)
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, logger)
                }
            }
            AnalyticsUtils3.trackScreenOpen(BelmeLioApp.appContext, "Hotel Search Screen")
        }
        if (!isDeepLinkFlow) {
            val deepLinkSlug = sessionModel.mDeepLinkSlug
            if (deepLinkSlug != null && deepLinkSlug.isNotEmpty()) {
                mutableAreaDetail.postValue(sessionModel.mAreaDetail)
                return
            }
            if (TextUtils.isEmpty(sessionModel.mAreaDetail)) {
                sessionModel.mAreaDetail = cityCache.getValue("belmelio_near_me")
                sessionModel.mSearchType = 0
            }
        }
        mutableAreaDetail.postValue(sessionModel.mAreaDetail)
    }

    /**
     * Collects three list flows at once, each in its own coroutine, and posts every value to
     * hotelListLiveData, so values from the three interleave in arrival order.
     */
    fun fetchDataFromApi(firstRequest: Flow<Resource<HotelListModel>>, secondRequest: Flow<Resource<HotelListModel>>, thirdRequest: Flow<Resource<HotelListModel>>) {
        viewModelScope.launch {
            firstRequest.collectLatest { hotelListLiveData.postValue(it) }
        }
        viewModelScope.launch {
            secondRequest.collectLatest { hotelListLiveData.postValue(it) }
        }
        viewModelScope.launch {
            thirdRequest.collectLatest { hotelListLiveData.postValue(it) }
        }
    }
}
