package com.belmelio.app.bl.framework.vm.search

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.model.RecentSearchModel
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.apparea.GoogleRedPlaceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsUtils3
import unnamed.AppAreaDbRepository
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.DbHelper
import unnamed.idToSlug
import unnamed.SearchAreaAdapter
import unnamed.SearchAreaAdapter2
import unnamed.SearchCategoryAdapter
import unnamed.popularOnCityCategoryCoroutine
import unnamed.saveRecentSearchCoroutine

/**
 * The search state shared by the search screens and the hotel list: the search session of the
 * booking (or of the long stay) and the area database. Built by the Hilt graph
 * (ViewModelFactories) with these five dependencies.
 */
class SearchSharedVm @Inject constructor(
    val dbRepository: AppAreaDbRepository,
    val appPreferences: AppPreferences,
    val bookingSession: BookingSessionModel,
    val longStaySession: LongStaySession,
    val dbHelper: DbHelper?
) : BaseViewModel() {
    /** The rank of the search suggestion the user picked (the hotel list's listing events send it). */
    var rank: String? = null

    /**
     * Runs the database query on the IO dispatcher, off the caller's thread.
     */
    suspend fun fetchPopularOnCityCategoryListByCity(city: String, category: String) =
            withContext(Dispatchers.IO) {
                popularOnCityCategoryCoroutine(dbRepository, city)
            }

    /** The scope the search lookups run in (SearchMatchingRecordsCoroutine). */
    val coroutineScope: CoroutineScope get() = viewModelScope

    /** The running suggestion lookup of the search box (cancelled when the query changes). */
    var searchJob: Job? = null

    // What the search screens were opened for (handleIntentExtras).
    @JvmField val fromSearchBox = MutableLiveData(false)
    @JvmField val fromHomeSearchWidget = MutableLiveData(false)
    @JvmField val listingBrandType = MutableLiveData<String?>()
    @JvmField var homeFilterValue: String? = null
    @JvmField var homeFilterParent: String? = null
    @JvmField var homeFilterName: String? = null
    @JvmField var preSearchId: String? = null
    var showBreakfastHotelList = false
    var showHygieneHotelList = false
    var showSaleHotelList = false
    var fromPromoCodeActivity = false
    var fromLongStay = false
    var fromSearchWidget = false
    var fromMapScreen = false
    var fromDeepLink = false
    /** Set by the city screen before onStart, which then loads the search lists once. */
    var isFirstLoad = false
    /** Set by the category screen before onStart, which then observes recentIdLiveData once. */
    var isGuidedSearch = false
    /** The category screen was opened for a city (its back press resets the stored city/area). */
    var openSearchCategory = false
    /** The first-time native location dialog was shown: a denial still goes on with the search. */
    var nativePermissionRequested = false
    var isSuggestionEmpty = false

    /** The text typed in the search box and the search id the hotel list receives. */
    var searchKeyword: String? = null
    var searchId: String? = null
    var errorMessage = ""
    /** The suggestion or area the user picked; null for a near-me search. */
    var selectedArea: AreaItemInterface? = null
    var locationSelectedType = "default"
    var searchViewType = "default"
    val suggestions = ArrayList<AreaItemInterface>()
    val trackingSource = "search_screen"
    val trackingScreen = "search"

    val longStayModeLiveData = MutableLiveData(false)
    val travelPurpose = MutableLiveData<Boolean>()
    val redPlaceEnabled = MutableLiveData(false)
    val areaSelectedLiveData = MutableLiveData(false)
    val isSuggestionLoading = MutableLiveData(false)
    val isLocationLoading = MutableLiveData(false)
    val searchState = MutableLiveData<Boolean>()
    val placeDetailLiveData = MutableLiveData<GooglePlaceDetailResponse>()
    val noDataLiveData = MutableLiveData<Boolean>()
    val showMessageLiveData = MutableLiveData<Boolean>()
    val checkLocationLiveData = MutableLiveData<Boolean>()
    val placeIdLiveData = MutableLiveData<String>()
    /** A finished place lookup: true searches with redirect, false continues a pending search. */
    val searchClickLiveData = MutableLiveData<Boolean>()
    /** 0 search, 1 search after the location prompt, 2 prepare first, 3/4 resolve the area first. */
    val searchActionLiveData = MutableLiveData<Int>()
    val clearSearchLiveData = MutableLiveData<Boolean>()
    val areaListVisibleLiveData = MutableLiveData<Boolean>()
    val adapterLiveData = MutableLiveData<SearchAreaAdapter?>()
    val suggestionsLiveData = MutableLiveData<ArrayList<AreaItemInterface?>?>()
    val redPlaceQueryLiveData = MutableLiveData<String>()
    /** The city screen's area list (SearchResultsUpdater attaches it). */
    val subCityLiveData = MutableLiveData<SearchAreaAdapter2>()
    /** The city the user tapped (CitySelectedHandler opens its categories). */
    val areaSlugLiveData = MutableLiveData<ProvinceListEntity>()
    /** The category screen's list (InitResultsAdapter attaches it). */
    val cityLiveData = MutableLiveData<SearchCategoryAdapter>()
    /** The unique slug of the city whose categories the category screen shows. */
    val recentIdLiveData = MutableLiveData<String>()

    val isLongStayValue: Boolean
        @JvmName("longStayValue") get() = longStayModeLiveData.value == true

    fun isLongStayValue(): Boolean = longStayModeLiveData.value == true

    private fun label(key: String): String = dbHelper?.getLabel(key) ?: ""

    val deviceLocTitle: String get() = label("turn_on_location_to_find_prop_offers")
    val deviceLocButtonText: String get() = label("turn_on_location")
    val nightsLabel: String get() = " " + label("hm_nights")
    val searchHint: String get() = label("search_hint")
    val noDataText: String get() = label("ad_no_data_found")
    val loadMoreLabel: String get() = label("load_more")
    val staysLabel: String get() = label("stays_found")
    val recentItemsLabel: String get() = label("recent_search")
    val nearMeLabel: String get() = label("belmelio_near_me")
    val allCitiesLabel: String get() = label("all_cities")

    fun isFromHomeScreen(): Boolean = fromHomeSearchWidget.value == true
    fun isFromMapScreen(): Boolean = fromMapScreen
    fun isFromDeepLink(): Boolean = fromDeepLink
    /**
     * The search goes through the category screen: this is that screen (opened for a city), or the city
     * screen that opened it for the chosen city. Its area then goes back with the result, which the home
     * needs to open the hotel list.
     */
    fun isCategoryEnabledValue(): Boolean = openSearchCategory || areaSlugLiveData.value != null
    fun isNearMeEnabledValue(): Boolean = isNearMeSearch()
    fun isHomeFilterAppliedValue(): Boolean = !homeFilterValue.isNullOrEmpty()

    /** Search type 0 of the session in use is a near-me search. */
    fun isNearMeSearch(): Boolean =
        if (isLongStayValue) longStaySession.mSearchTypeLongStay == 0 else bookingSession.mSearchType == 0

    fun hasSelectedArea(): Boolean = selectedArea != null

    fun getSearchAdapter(): SearchAreaAdapter? = adapterLiveData.value

    fun postOnMain(func: () -> Unit) = doOnUI(func)

    /** Runs a search-state update (ResetSearchUpdate, ClearSearchResultsUpdate) on the caller's thread. */
    fun updateSearchState(update: () -> Unit) = update()

    /** Reads the extras the screens that open the search pass. */
    fun handleIntentExtras(intent: Intent?) {
        if (intent == null) return
        fromSearchBox.value = intent.getBooleanExtra("from_search_box", false)
        fromHomeSearchWidget.value = intent.getBooleanExtra("extra_from_home_search_widget", false)
        fromLongStay = intent.getBooleanExtra("from_long_stay", false)
        longStayModeLiveData.value = fromLongStay
        showBreakfastHotelList = intent.getBooleanExtra("SHOW_BREAKFAST_HOTEL_LIST", false)
        showHygieneHotelList = intent.getBooleanExtra("SHOW_HOTEL_LIST_FROM_HYGIENE", false)
        showSaleHotelList = intent.getBooleanExtra("SHOW_SALE_HOTEL_LIST", false)
        fromPromoCodeActivity = intent.getBooleanExtra("extra_from_promo_code_activity", false)
        fromSearchWidget = intent.getBooleanExtra("extra_from_search_widget", false)
        listingBrandType.value = intent.getStringExtra("listing_brand_type")
        homeFilterValue = intent.getStringExtra("extra_home_filter_value")
        homeFilterParent = intent.getStringExtra("home_filter_parent")
        homeFilterName = intent.getStringExtra("home_filter_name")
        preSearchId = intent.getStringExtra("pre_search_id")
        val citySlug = intent.getStringExtra("city_unique_slug")
        openSearchCategory = !citySlug.isNullOrEmpty()
        if (openSearchCategory) recentIdLiveData.value = citySlug!!
    }

    /**
     * A picked place becomes the booking's search, as SearchQueryView applies a place the search returns:
     * a Google place (category 8) is search type 3, a RedPlace (9) type 4, at its coordinates when it has them.
     */
    fun preparePlaceSearch(place: GoogleRedPlaceModel) = bookingSession.apply {
        mAreaSlug = place.getItemSlug()
        mAreaName = place.getHotelAreaName()
        mSearchType = if (place.getCategoryType() == 9) 4 else 3
        mSearchAreaUniqueSlug = ""
        mCityId = ""
        if (place.latitude != null && place.longitude != null) {
            latitude = place.latitude
            longitude = place.longitude
            if (place.mPlaceType != null) mPlaceType = ArrayList(place.mPlaceType!!.split(","))
            if (place.description != null) mAreaDetail = place.description
        }
    }

    /** The picked area becomes the searched area of the session in use. */
    fun prepareSearch() {
        val area = selectedArea ?: return
        // A hotel is the sessions' search type 2 (RecentSearchModel.SEARCH_TYPE_HOTEL), which the homes and the
        // search screen read to open that hotel; its item's own search type (11) names the engine's kind.
        val searchType = if (area is HotelItemEntity) RecentSearchModel.SEARCH_TYPE_HOTEL else area.getSearchType()
        if (isLongStayValue) {
            longStaySession.mAreaSlugLongStay = area.getItemSlug()
            longStaySession.mAreaNameLongStay = area.getHotelAreaName()
            longStaySession.mSearchAreaUniqueSlugLongStay = area.getItemUniqueSlug()
            longStaySession.mSearchTypeLongStay = searchType
        } else {
            bookingSession.mAreaSlug = area.getItemSlug()
            bookingSession.mAreaName = area.getHotelAreaName()
            bookingSession.mSearchAreaUniqueSlug = area.getItemUniqueSlug()
            bookingSession.mSearchType = searchType
        }
        // An area of the area database is also recorded by its category and ids (saveRecentSearch), as
        // SearchQueryBottomSheetDialog does.
        if (area is ProvinceListEntity && !isLongStayValue) bookingSession.apply {
            newSearchCategory = area.getAreaType()
            mProvinceId = area.provinceId; mCityId = area.cityId; mSubCityId = area.subCityId
            mDistrictId = area.districtId; mAreaId = area.areaId
        }
        if (area is ProvinceListEntity && isLongStayValue) longStaySession.apply {
            // The long-stay list searches near the device unless the session names the place (its title).
            mAreaDetailLongStay = area.detailName
            // The list and its widgets need the area's city (as SearchHotelBaseActivity's citySlug).
            mCitySlugLongStay = idToSlug(area.cityId)
            newSearchCategory = area.getAreaType()
            mProvinceId = area.provinceId; mCityId = area.cityId; mSubCityId = area.subCityId
            mDistrictId = area.districtId; mAreaId = area.areaId
        }
    }

    fun showDefaultList() {
        postOnMain { areaListVisibleLiveData.value = true }
    }

    fun onResultsShown() {
        isSuggestionLoading.postValue(false)
    }

    fun updateSearchResults(list: ArrayList<AreaItemInterface?>) {
        isSuggestionEmpty = list.isEmpty()
        isSuggestionLoading.postValue(false)
    }

    suspend fun saveRecentSearch() = saveRecentSearchCoroutine(this)

    /** The area the hotel list restored by its unique slug becomes the selected area. */
    fun setProvince(area: ProvinceListEntity) {
        selectedArea = area
        areaSelectedLiveData.postValue(true)
    }

    /** A tapped city becomes the search's province filter and opens its categories. */
    fun updateProvinceFilterV2(entity: ProvinceListEntity) {
        setProvince(entity)
        areaSlugLiveData.postValue(entity)
    }

    /** Near me (search type 0): no area is selected. */
    fun loadDefaultArea() {
        selectedArea = null
        if (isLongStayValue) longStaySession.mSearchTypeLongStay = 0 else bookingSession.mSearchType = 0
        areaSelectedLiveData.postValue(false)
    }

    /**
     * The near-me row (ViewClickDispatcher3 12) runs the search at once: a long stay as its near-me search
     * (type 0, the long-stay list); a short stay as a place at the device position (a RedPlaces place, type 4),
     * which the screen's redPlaceEnabled path locates and opens in the hotel list (openNearbySearch).
     */
    fun search() {
        if (isLongStayValue) loadDefaultArea() else {
            bookingSession.mSearchType = 4
            redPlaceEnabled.value = true
        }
        searchActionLiveData.value = 0
    }

    fun resolveUniqueSlug(uniqueSlug: String?): String =
        dbRepository.areaDataDbSource.getProvinceNameSafe(uniqueSlug ?: "")

    /** Records the searched area of the session in use as a recent item. */
    fun insertRecentAreaItemByUniqueSlug() {
        val longStay = isLongStayValue
        val slug = if (longStay) longStaySession.mSearchAreaUniqueSlugLongStay else bookingSession.mSearchAreaUniqueSlug
        viewModelScope.launch { dbRepository.insertRecentItem(slug, !longStay, recentItemsLabel) }
    }

    /** Records the searched long-stay property as a recent item. */
    fun insertRecentPropertyItemBySlug() {
        val slug = longStaySession.mSearchAreaSlugLongStay ?: ""
        viewModelScope.launch { dbRepository.insertRecentPropertyItemByPropertySlug(slug, false, recentItemsLabel) }
    }

    /**
     * The recent searches of the long-stay and of the hotel session (the city screen's header,
     * RecentSearchBinder): as many as the "search_recent_items" label says (5 without it).
     */
    suspend fun fetchRecentLongStaySearchData(): List<RecentItemEntity> =
        dbRepository.recentItemDbSource.getAllLongStayRecentItem(dbRepository.parseRecentItemLimit(label("search_recent_items")))

    suspend fun fetchRecentRegularSearchData(): List<RecentItemEntity> =
        dbRepository.recentItemDbSource.getAllBelmelioRecentItem(dbRepository.parseRecentItemLimit(label("search_recent_items")))

    /** The cities of the area database (the city screen's list under its header). */
    suspend fun loadSearchData(): ArrayList<ProvinceListEntity> = withContext(Dispatchers.IO) {
        ArrayList(dbRepository.areaDataDbSource.getAllAreaByCategory("city").filterNotNull())
    }

    /** The categories of the city the category screen shows, posted to its list. */
    suspend fun fetchCityBySlug(uniqueCitySlug: String) {
        val list = dbRepository.areaDataDbSource.getPopularOnCityCategoryListByUniqueSlugOfCity(uniqueCitySlug)
        cityLiveData.postValue(SearchCategoryAdapter(this, ArrayList(list)))
    }

    fun cancelSearchJob() {
        searchJob?.cancel()
        searchJob = null
    }

    /** The location the user typed, sent when the search screen closes. */
    fun trackLocationInputted() {
        val query = searchKeyword
        if (query.isNullOrEmpty()) return
        val properties = HashMap<String, String>()
        properties["Search Keyword"] = query
        properties["Search ID"] = searchId ?: ""
        AnalyticsUtils3.trackCleverTapEvent("Location Inputted", properties)
    }

    /**
     * The search's "load more" (OnClickHandler 6): the place API's matches of the typed keyword; the screen
     * asks them (redPlaceQueryLiveData -> CommonAppViewModel.fetchRedPlaces) and appends them, or Google's.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchRecommendations(loadMore: Boolean) {
        redPlaceQueryLiveData.postValue(searchKeyword ?: return)
    }

    /**
     * A tapped suggestion becomes the selected area and the search screen runs the given action
     * (2: an area of the area database, 3: a Google place, resolved by its place details, 4: a
     * RedPlaces place, resolved by its slug).
     */
    @JvmOverloads
    fun selectAreaItem(item: AreaItemInterface, action: Int = 2) {
        selectedArea = item
        if (item is GoogleRedPlaceModel && !isLongStayValue) preparePlaceSearch(item)
        areaSelectedLiveData.value = true
        searchActionLiveData.value = action
    }

    /**
     * A tapped popular-area chip (MultiActionClickListener kind 2) is selected and how it was
     * picked is recorded, as for a tapped category (CategoryItemClickCoroutine).
     */
    fun onPopularAreaChipClick(item: ProvinceListEntity) {
        selectAreaItem(item)
        trackAreaSelection(this, item)
    }

    companion object {
        /**
         * Records how the area was picked (the tapped row's selection type and view type) in the
         * booking session, whose location_selected_type / location_selected_view_type the hotel
         * list's events send.
         */
        @JvmStatic
        fun trackAreaSelection(vm: SearchSharedVm, area: ProvinceListEntity) {
            vm.bookingSession.locationSelectedType = vm.locationSelectedType
            vm.bookingSession.searchViewType = vm.searchViewType
        }
    }
}
