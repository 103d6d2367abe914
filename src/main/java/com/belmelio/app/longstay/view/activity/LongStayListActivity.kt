/*
 * Shows the long-stay property search results for the current LongStaySession as a paged list that
 * can flip to a clustered map. onCreate reads intent extras and cached filters into
 * mSortFilterModel and builds the PropertyListAdapter around a LongStayListState. It then calls
 * loadProperties, which picks a city, distance or location query on HotelListViewModel4 and starts
 * a page load. Results come back through onHotelListLoaded or onHotelListError. The page list,
 * mSortFilterModel, pageNumber and the isLoading flag (true while the map is showing) are shared
 * by the list, filter, map and result paths, and filter changes, returned dates and location fixes
 * each rebuild the query before the next load.
 */
package com.belmelio.app.longstay.view.activity

import unnamed.AnalyticsUtils3
import android.view.View
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.data.PersonalizedPropExtra
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import unnamed.AppAreaDbRepository
import com.google.maps.android.clustering.ClusterManager
import unnamed.ListenerAdapter2
import unnamed.LocationUpdatesHelper
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.PropertyListAdapter
import unnamed.SearchHistoryCache
import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.LongStayListActivityBinding
import unnamed.LongStayListState
import com.belmelio.app.longstay.session.LongStaySession
import unnamed.HotelListViewModel4
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.getPopularAreaByCitySlug
import unnamed.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import android.location.Location
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.belmelio.app.R
import java.util.Locale
import java.util.LinkedHashMap
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.gson.reflect.TypeToken
import unnamed.SlugUtils
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import unnamed.AppUtils
import unnamed.FeedbackListRequest
import unnamed.LongStayDetailsObserver
import unnamed.LongStayHelper
import com.google.maps.android.clustering.Cluster
import unnamed.PersonalizedWidgetFetcher
import unnamed.ResultObserver3
import unnamed.ViewAnimationHelper
import unnamed.ViewIds2
import unnamed.ViewIds
import unnamed.VolleyNetworkManager
import android.view.animation.Animation
import android.widget.ImageView
import com.belmelio.app.ui.search.SearchCityActivity
import unnamed.BookingSessionHolder
import unnamed.LongStayListRefresher
import unnamed.setOnScrolledToEndListener
import unnamed.setVisible
import unnamed.GlideImageLoader
import unnamed.Logger3
import unnamed.AppUtilities
import ai.haptik.android.wrapper.sdk.model.Response
import android.app.Activity
import android.os.Handler
import android.widget.Spinner
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import org.json.JSONObject
import unnamed.ClickDispatcher9
import unnamed.ClickDispatcher4
import unnamed.BadFeedbackClickListener
import unnamed.DispatchRunnable3
import unnamed.FetchNearbyAreasAction
import unnamed.HotelViewHolder
import unnamed.LiveDataObserver
import unnamed.LongStayClickListener
import unnamed.CallbackAdapter2
import unnamed.PlaceSelectionListener
import unnamed.StringUtils2
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.model.KoolKostFilter
import com.belmelio.app.model.BelmeLioType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClickDispatcher6
import unnamed.ViewClickDispatcher2
import unnamed.ClickDispatcher5
import unnamed.CoroutineLauncher
import unnamed.FilterClickListener
import unnamed.TaggedClickListener
import android.content.pm.PackageManager
import com.belmelio.app.util.CrashlyticsCustomException
import unnamed.AppPreferences
import unnamed.MiscUtils2
import unnamed.PermissionUtils
import unnamed.RefreshHotelsTask
import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.GoogleMap
import unnamed.HotelItem
import unnamed.HtmlCompat2
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import android.text.Html

/**
 * Acts as its own listener for property clicks, view clicks, location fixes, list results, applied
 * filters, map readiness and cluster taps. Each of those events therefore lands on a method of
 * this class, and they all read and write the same fields below.
 */
class LongStayListActivity : Hilt_LongStayListActivity(), PropertyListAdapter.PropertyClickListener, View.OnClickListener, LocationUpdatesHelper.Callback2, HotelListViewModel4.HotelListCallback, LongStayFilterFragment.OnFilterAppliedListener, OnMapReadyCallback,
    ClusterManager.OnClusterItemClickListener<HotelModel>, ClusterManager.OnClusterItemInfoWindowClickListener<HotelModel>,
    ClusterManager.OnClusterClickListener<HotelModel>, (Response) -> Unit {

    companion object {
        const val DEFAULT_MODE = 0
    }

    var personalizedPropExtra: PersonalizedPropExtra? = null
    var personalizedWidget: PersonalizedWidget? = null

    var searchHistoryCache: SearchHistoryCache<String, SearchHistoryWidgetData>? = null
    var hotelList: ArrayList<HotelModel>? = null
    /**
     * Highlight cards that highlightHotelByType splices into the result list. Each is built with a
     * different constructor flag set, and its matching is* flag is set again just before
     * insertion.
     */
    val genderBasedHotel = HotelModel(0, false, false, false, true, false)
    val featuredHotel = HotelModel(0, true, false, false, false, false)
    val nearbyHotel = HotelModel(0, false, true, false, false, false)
    val koolMarketHotel = HotelModel(0, false, false, true, false, false)
    val priceBandHotel = HotelModel(0, false, false, false, false, true)

    /**
     * Footer card that refreshPropertiesList appends once, at the end of the list, when no more
     * pages remain.
     */
    val emptyHotel = HotelModel(1)
    val placeholderHotel = HotelModel(2)

    var popularAreaList: ArrayList<PopularCityAreaListModel> = ArrayList()

    var sortFilterModel: LongStaySortFilterModel? = null
    var filterTypes: ArrayList<FilterType>? = null
    var googleMap: GoogleMap? = null
    var latitude = 0.0
    /**
     * True while the map is showing. animateMapListToggle flips it at the start of each switch,
     * and onBackPressed uses it to return to the list. loadProperties and setFilterItemsEnabled
     * check it before touching list controls.
     */
    var isLoading = false
    var longitude = 0.0
    var userLatitude = 0.0
    var isLastPage = false
    var selectedFilterValues: ArrayList<ArrayList<String>>? = null
    var isMapView = false
    /**
     * Page counter for list requests. onCreate raises it from 0 to 1 before the first load,
     * onFilterApplied resets it to 1, and refreshHotelList raises it before each further page.
     */
    var pageNumber = 0

    @Inject
    lateinit var areaRepository: AppAreaDbRepository
    /**
     * Set from the extra_is_premium_plus intent extra. loadProperties treats it the same as
     * category 201 and adds the premium_plus_property parameter.
     */
    var isFilterApplied = false
    var isSortApplied = false
    var cityName: String? = null
    var isFromDeepLink = false
    var userLongitude = 0.0
    var locationUpdatesHelper: LocationUpdatesHelper? = null
    var searchSharedVm: SearchSharedVm? = null
    /**
     * Filter data read from preferences in onCreate. Its nearby list is replaced by
     * onFilterApplied and by city searches with results.
     */
    var filterResponse: FilterResponseModel? = null
    var clusterManager: ClusterManager<HotelModel>? = null
    var propertyListAdapter: PropertyListAdapter? = null
    var searchRadius = 0.0
    var cityId: String? = ""
    var areaName: String = ""
    /**
     * Stays true until a filter is applied or a result returns OK. Only the opening load applies
     * the intent's price range, and refreshHotelList fetches further pages only while it holds.
     */
    var isFirstLoad = true
    var checkInDate: String? = ""
    var checkOutDate: String? = ""
    var selectedGender: String? = ""
    var sortBy: String = ""
    var sortOrder: String = ""
    val logTag: String = "LongStayListActivity"
    var location: String? = ""
    var isFirstMapLoad = true

    /**
     * Sends the help_selected event, with the current location, to each analytics call, then dials
     * the number stored under the longstay_customer_care_no label. A failure to dial is caught and
     * logged only when crash logging is enabled. onRequestPermissionsResult calls this once the
     * call permission is granted.
     */
    fun callCustomerCare() {
        val params = HashMap<String, Any>()
        params["source"] = "listingpage"
        params["Category"] = "KOOLKOST"
        params["type"] = "call support"
        params["location"] = location!!
        AnalyticsUtils3.trackCleverTapEvent("help_selected", params)
        AnalyticsUtils3.trackEventMap("help_selected", params)
        AnalyticsUtils3.logAppsFlyerEvent("help_selected", params)
        try {
            AppUtils.callNumber(this, dbHelper!!.getLabel("longstay_customer_care_no"))
        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                val tag = AppUtil.classTag(this)
                ErrorLogger2.logError(tag, "Unabel to call customer care- " + e.message, e)
            }
        }
    }

    /**
     * Called by the map fragment that onMapViewShown asks for. The cluster manager and the map's
     * listeners are each set up only the first time, so later getMapAsync calls from repeated map
     * switches reuse them. The custom renderer draws prices on markers, and the info window
     * adapter draws the price bubble.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (clusterManager == null) {
            clusterManager = ClusterManager(this, googleMap)
            clusterManager?.setRenderer(ClusterClickListener(this, googleMap,
                clusterManager))
            clusterManager?.markerCollection?.setInfoWindowAdapter(InfoWindowAdapter())

            // Each of the three listener kinds is registered on both the manager and its renderer,
            // and all of them point at this activity.
            clusterManager?.let {
                it.setOnClusterItemClickListener(this)
                it.renderer.setOnClusterItemClickListener(this)
            }
            clusterManager?.let {
                it.setOnClusterItemInfoWindowClickListener(this)
                it.renderer.setOnClusterItemInfoWindowClickListener(this)
            }
            clusterManager?.let {
                it.setOnClusterClickListener(this)
                it.renderer.setOnClusterClickListener(this)
            }
        }

        if (this.googleMap == null) {
            this.googleMap = googleMap
            this.googleMap?.setInfoWindowAdapter(InfoWindowAdapter())

            this.googleMap?.uiSettings?.isZoomControlsEnabled = false
            // The map hands camera idle, marker tap and info window tap events to the cluster
            // manager. The manager then re-clusters after each pan or zoom and routes taps to
            // onClusterClick, onClusterItemClick and onClusterItemInfoWindowClick.
            this.googleMap?.setOnCameraIdleListener(clusterManager)
            this.googleMap?.setOnMarkerClickListener(clusterManager)
            this.googleMap?.setOnInfoWindowClickListener(clusterManager)
            this.googleMap?.setOnMapClickListener(
                ListenerAdapter2(
                    this,
                    10
                )
            )
        }
    }

    lateinit var viewBinding: LongStayListActivityBinding
    private lateinit var viewModel: HotelListViewModel4
    private var searchSharedViewModel: SearchSharedVm? = null
    /**
     * The latest page of listing results. Each response replaces it, while the adapter's builder
     * keeps the accumulated list.
     */
    private lateinit var mHotelList: ArrayList<HotelModel>
    lateinit var mSortFilterModel: LongStaySortFilterModel
    /**
     * Price cap from USER_PRICE_BAND_VALUE. 0.0 means none was passed, and onHotelListLoaded then
     * keeps the server's maximum.
     */
    private var maxPrice: Double = 0.0
    private var categoryId: String? = null
    var nearByLocations: ArrayList<PopularCityAreaListModel> =  ArrayList()
    /**
     * Set from extra_is_from_sale_banner. When true, an empty first page also records a near-me
     * search in preferences.
     */
    private var hasLocation: Boolean = false
    /**
     * Guards the one-time copy of the server's price range into mSortFilterModel. onActivityResult
     * clears it, so the next response seeds the range again.
     */
    private var hasMinPrice: Boolean = false
    private var priceBandList: ArrayList<ArrayList<String>>? = null

    /**
     * A page number of 1 is taken as widget data and handed to bindHotelList. Any other page
     * number is treated as listing results: the price range is seeded once, then either a fresh
     * adapter is built (isFirstPage) or the page is appended to the existing one. When the
     * response says no more pages follow, the footer is added.
     */
    override fun onHotelListLoaded(hotelListModel: HotelListModel?, pageNo: Int) {
        if (pageNo == 1) {
            bindHotelList(hotelListModel?.retrieveResponseData())
        } else {
            val hotel = hotelListModel?.retrieveResponseData()
            // The filter and map bar becomes clickable once any listing response arrives. onCreate
            // leaves it unclickable until then.
            viewBinding.root.findViewById<View>(ViewIds.layout_filter_map_view).isClickable = true
            // Replaces the current page rather than extending it. The running list lives in the
            // adapter's builder.
            mHotelList = hotel?.retrieveResponseData()?.mHotels as ArrayList<HotelModel>

            if (!hasMinPrice) {
                mSortFilterModel.mMinPrice = hotelListModel!!.mMinPrice
                mSortFilterModel.mMaxPrice = hotelListModel.mMaxPrice
                mSortFilterModel.mMinStartValue = hotelListModel.mMinPrice
                mSortFilterModel.mMaxStartValue = hotelListModel.mMaxPrice
                mSortFilterModel.mCurrencySymbol = hotelListModel.mCurrencySymbol
                mSortFilterModel.mCurrency = hotelListModel.currency ?: mPref.currencyUpper
                mSortFilterModel.mInterval = hotelListModel.mInterval

                // For a non-empty category id other than 9, and on the opening load only, the
                // intent's price range overrides the server's. min_price always applies;
                // USER_PRICE_BAND_VALUE and max_price apply only when non-zero. Example: max_price
                // 3000 with no band value leaves mMaxPrice at the server value and sets
                // mMaxStartValue to 3000.
                if (!categoryId.isNullOrEmpty()) {
                    if ("9" != categoryId) {
                        if (isFirstLoad) {
                            mSortFilterModel.mMinPrice = minPrice
                            if (0.0 != maxPrice) {
                                mSortFilterModel.mMaxPrice = maxPrice
                            }
                            if (0.0 != maxPrice2) {
                                mSortFilterModel.mMaxStartValue = maxPrice2
                            }
                        }
                    }
                }
                hasMinPrice = true
            }

            // onActivityResult is the only place that sets isFirstPage, just before a reload, so
            // this branch rebuilds the adapter for a fresh search. Otherwise the page is appended
            // to the adapter made in onCreate.
            if (isFirstPage) {
                isFirstPage = false
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.GONE
                // mLoadMore is stored in firstLoad. The check at the end of this method appends
                // the footer once it turns false.
                viewModel.firstLoad = hotel!!.retrieveResponseData().mLoadMore
                // Build the list state and set up the adapter
                val builder = LongStayListState(
                    mHotelList,
                    this,
                    dbHelper,
                    this,
                    personalizedPropExtra,
                    personalizedWidget,
                    genderList,
                    priceBandList,
                    this,
                    mSortFilterModel,
                    searchSharedViewModel,
                    viewModel
                )

                longStayPropertiesListAdapter = PropertyListAdapter(this, builder)
                viewBinding.recyclerView.adapter = longStayPropertiesListAdapter

                // A non-empty page sends the listing-visited event, inserts the highlight cards
                // and enables the filter controls. An empty page records the no-property event and
                // shows the empty state instead.
                if (mHotelList.isNotEmpty()) {
                    val eventMap = hashMapOf<String, Any>("Category" to "KOOLKOST")
                    eventMap["No of Rooms"] = LongStaySession.get().mNumOfRoomsLongStay
                    eventMap["Check in date"] = LongStaySession.get().longStayCheckInForEvent
                    eventMap["Check out date"] = LongStaySession.get().longStayCheckoutForEvent
                    eventMap["Sorted by"] = "preference" //By default
                    eventMap["area"] =  (LongStaySession.get().mAreaSlugLongStay?: "")
                    eventMap["App_type"] = "android"
                    eventMap["group"] = if (mPref.loginUser != null && !mPref.loginUser!!.user.listingGroup.isNullOrEmpty() && mPref.isLoggedIn) mPref.loginUser!!.user.listingGroup else "null"
                    // The day count from now to the check-in date, or an empty string when no
                    // check-in is set.
                    eventMap["Advanced Days"] = if (LongStaySession.get().longStayCheckIn != null) DateUtils.daysBetween(Calendar.getInstance().timeInMillis,LongStaySession.get().mLongStayCheckInDate) else ""
                    location?.let { eventMap["Location"] = it }
                    location?.let { eventMap["Location Selected"] = it }
                    eventMap["Sorted by"] = mSortFilterModel.mSortBy
                    val country =  mPref.getDomainName() + "-" +  DbHelper.getInstance(this).getLocaleRegion(mPref.getDomainName());
                    eventMap["listing_url"] = String.format("hotelapp://open/%s/koolkost/search/hotel/%s/%s", country, LongStaySession.get().mDomainNameLongStay, LongStaySession.get().mCitySlugLongStay)
                    eventMap["web_url "] = String.format("https://www.hotelapp.example/%s/koolkost/search/hotel/%s/%s", country, LongStaySession.get().mDomainNameLongStay, LongStaySession.get().mCitySlugLongStay)
                    // Search types 1, 2 and any unknown type share the default engine label. Types
                    // 3 and 4 each get their own label.
                    eventMap["Search Engine"] = when (LongStaySession.get().mSearchTypeLongStay) {
                        1,2 -> "HotelApp"
                        3 -> "GoogleAPI"
                        4 -> "RedPlaces"
                        else -> "HotelApp"
                    }
                    searchSharedViewModel?.let { eventMap["rank"] = it.rank ?: "" }
                    eventMap["Search Unique Slug"] = LongStaySession.get().mSearchAreaUniqueSlugLongStay ?: ""
                    eventMap["is_new_search_flow"] = mPref.isNewSearchFlow()
                    eventMap["QueryType"] = LongStaySession.get().mSearchCategoryLongStay ?: ""
                    if(mPref.isMultiBrandEnabled()){
                        eventMap["multibrand_abtest"] = "A"
                    }else{
                        eventMap["multibrand_abtest"] = "B"
                    }
                    eventMap["redclub_pricing_abtest"] = mPref.getRedClubPricingAbGroup() ?: ""
                    eventMap["redclub_pricing_factor"] = mPref.getRedClubPricingFactor() ?: ""

                    AnalyticsUtils3.trackCleverTapEvent("Listing Page Visited", eventMap)
                    AnalyticsUtils3.trackEventMap("Listing Page Visited", eventMap)
                    AnalyticsUtils3.logAppsFlyerEvent("Listing Page Visited", eventMap)

                    // Cards are inserted in rising index order, so each insertion shifts later
                    // items before the next index is used. Example: with 5 results, the default
                    // card goes to 0 and the gender card to 3. The remaining cards find the list
                    // too short and are appended at the end in order.
                    highlightHotelByType(0, mHotelList)
                    highlightHotelByType(3, mHotelList)
                    highlightHotelByType(7, mHotelList)
                    highlightHotelByType(11, mHotelList)
                    highlightHotelByType(15, mHotelList)
                    highlightHotelByType(19, mHotelList)

                    setFilterItemsEnabled(true)
                    updateNoDataLayout(false)
                } else {
                    // An empty result for a search flagged by hasLocation marks it as a near-me
                    // search in preferences.
                    if(hasLocation)
                        mPref.setNearMeSearch(true)
                    trackNoPropertyView()
                    setFilterItemsEnabled(false)
                    updateNoDataLayout(true)
                }

                // For city searches with results, the nearby chips come from the cached popular
                // areas of the session's city slug, capped at 8. Any missing or empty input leaves
                // the list cleared. Example: 12 popular areas give the first 8.
                if (loadSearchCategory().equals("city", ignoreCase = true)) {
                    if (mHotelList.size > 0) {
                        val longStaySession = LongStaySession.get()
                        if (longStaySession?.mSearchCategoryLongStay != null && longStaySession.mSearchCategoryLongStay.equals("city", ignoreCase = true)) {
                            val mCitySlug = LongStaySession.get().mCitySlugLongStay
                            val popularAreaData = mPref.popularAreaData
                            nearByLocations.clear()
                            if (popularAreaData != null && popularAreaData.cities.isNotEmpty() && !mCitySlug.isNullOrEmpty()) {
                                val popularAreaByCitySlug = getPopularAreaByCitySlug(mCitySlug, popularAreaData)
                                if (popularAreaByCitySlug != null) {
                                    if (popularAreaByCitySlug.isNotEmpty()) {
                                        val tempList = ArrayList(popularAreaByCitySlug)
                                        if (tempList.isNotEmpty()) {
                                            if (tempList.size > 8) {
                                                nearByLocations.addAll(tempList.subList(0, 8))
                                            } else {
                                                nearByLocations.addAll(tempList)
                                            }
                                        } else {
                                            nearByLocations.clear()
                                        }
                                    } else {
                                        nearByLocations.clear()
                                    }
                                } else {
                                    nearByLocations.clear()
                                }
                            } else {
                                nearByLocations.clear()
                            }
                            // filterResponse receives this same list object, so the filter data
                            // and nearByLocations stay in step until either is replaced.
                            filterResponse?.mNearByLocationList = nearByLocations
                        }
                    }
                } else {
                    // Area searches with results ask for the nearby areas; nearByLocations is not
                    // touched.
                    if (isAreaFilterActive()) {
                        if (mHotelList.size > 0) {
                            if (isAreaFilterActive()) {
                                // Failures here are caught so they cannot stop the list from
                                // showing. They are logged only in debug mode.
                                try {
                                    // Fetch and validate session data
                                    val searchCategory = LongStaySession.get().mSearchCategoryLongStay

                                    // A missing category or area slug is only reported. The lookup
                                    // below still runs, with empty strings in place of the missing
                                    // values.
                                    if (searchCategory.isNullOrEmpty() || LongStaySession.get().mAreaSlugLongStay.isNullOrEmpty()) {
                                        if (mPref != null && mPref.isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(
                                                AppUtil.classTag(this),
                                                "0302alpha == bug == " + LongStaySession.get(),
                                                null
                                            )
                                        }
                                    }

                                    // Look up the areas near the searched one
                                    applyNearbyAreaSearch(
                                        LongStaySession.get().mSearchCategoryLongStay.orEmpty(),
                                        LongStaySession.get().mAreaSlugLongStay.orEmpty()
                                    )
                                } catch (e: Exception) {
                                    if (mPref != null && mPref.isCrashlyticsEnabled()) {
                                        Logger3.logError(AppUtil.classTag(this), e.message.toString(), e)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {

                // Later pages store the response's load-more flag and append the new results after
                // the builder's current list, notifying only the inserted range. Example: 20 shown
                // and 10 new gives an insert at position 20 of 10 items.
                viewModel.firstLoad = hotel!!.retrieveResponseData().mLoadMore
                // Get the current adapter and its builder
                val adapter = longStayPropertiesListAdapter
                val builder = adapter.builder

                // Add new items to the existing list
                val previousSize = builder.hotels.size
                val newSize = mHotelList.size
                builder.hotels.addAll(mHotelList)

                // Notify only the inserted items
                adapter.notifyItemRangeInserted(previousSize, newSize)
                viewBinding.progressBar.visibility = View.GONE
            }
            // When no more pages follow, refreshPropertiesList adds the footer card and may fetch
            // feedback questions.
            if (!viewModel.firstLoad) {
                refreshPropertiesList()
            }
        }
    }

    var currentLatitude = 0.0
    var currentLongitude = 0.0
    /**
     * Search history keyed by lowercased unique slug. saveSearchHistory merges the stored history
     * into it and writes it back as JSON.
     */
    lateinit var searchHistoryWidgetData: LinkedHashMap<String, SearchHistoryWidgetData>
    var genderList = ArrayList<GenderModel>()

    var areaDetail = ""
    @Inject
    lateinit var rdSearchDb: AppAreaDbRepository

    /**
     * Updates the title text: the near-me label for location searches, otherwise the area name.
     */
    fun updateAreaDetailText() {
        val session = LongStaySession.get()
        areaDetail = if (session.mSearchTypeLongStay == 0) {
            mDbHelper.getTranslation("koolkost_near_me")
        } else {
            // Searches other than type 0 prefer the name the shared view model resolves for the
            // unique slug. When there is no slug, or the resolved name is empty, the session's
            // area detail is used.
            val uniqueSlug = session.mSearchAreaUniqueSlugLongStay
            if (!uniqueSlug.isNullOrEmpty()) {
                val inMemoryResolved =
                    searchSharedViewModel?.resolveUniqueSlug(uniqueSlug).orEmpty()
                inMemoryResolved.ifEmpty {
                    LongStaySession.get().mAreaDetailLongStay
                }
            } else {
                LongStaySession.get().mAreaDetailLongStay
            }
        }
        viewBinding.titleText.text = areaDetail
    }

    /**
     * The stored history is merged into the in-memory map before any early return. Only searches
     * with a non-empty area slug and a search type other than 0, 2, 3 or 4 add an entry. Even
     * then, only a unique slug that is a location slug and not a property slug is stored, and the
     * map is then written back to preferences as JSON.
     */
    fun saveSearchHistory() {
        val session = LongStaySession.get()
        val cachedHistory: Map<String, SearchHistoryWidgetData> =
            preferences.getKoolkostSearchHistory()!!
        searchHistoryWidgetData.putAll(cachedHistory)

        if (session == null || session.mAreaSlugLongStay.isNullOrEmpty()) {
            return
        }
        if (session.mSearchTypeLongStay == 0 || session.mSearchTypeLongStay == 2
            || session.mSearchTypeLongStay == 3 || session.mSearchTypeLongStay == 4
        ) {
            return
        }

        // This local shadows the field of the same name, which is why the map below is reached
        // through this.
        val searchHistoryWidgetData = AppUtils
            .buildSearchHistory(true)
        // Without a search category, the display text becomes the area slug followed by a comma
        // and the country name.
        if (session.mSearchCategoryLongStay.isNullOrEmpty()) {
            searchHistoryWidgetData.areaDetail = (
                searchHistoryWidgetData.areaSlug
                    .plus(", ")
                    .plus(searchHistoryWidgetData.countryName)
            )
        }
        if (!session.mSearchAreaUniqueSlugLongStay.isNullOrEmpty() && SlugUtils.isLocationSlug(
                session.mSearchAreaUniqueSlugLongStay
            ) && !SlugUtils.isPropertySlug(session.mSearchAreaUniqueSlugLongStay)
        ) {
            // Keys are lowercased with the root locale, so slugs that differ only in case
            // overwrite a single entry.
            this.searchHistoryWidgetData.set(
                session.mSearchAreaUniqueSlugLongStay?.lowercase(Locale.ROOT).orEmpty(),
                searchHistoryWidgetData
            )
        }

        val gson = Gson()
        object : TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>>() {}.type
        val json = gson.toJson(this.searchHistoryWidgetData)
        preferences.prefs.edit().putString("PREF_KOOLKOST_SEARCH_HISTORY_WIDGET", json).apply()
    }

    /**
     * A null model changes nothing. Otherwise the price data is saved through AppUtils, and the
     * adapter's builder receives the new price extra, gender list, widget and price bands. A full
     * refresh then redraws the rows that use them.
     */
    fun bindHotelList(model: HotelListModel?) {
        model?.let { hotelListModel ->
            personalizedPropExtra = AppUtils.savePriceData(
                hotelListModel,
                applicationContext
            )

            personalizedWidget = hotelListModel.personalizedWidget
            priceBandList = hotelListModel.priceBandList as ArrayList<ArrayList<String>>
            genderList = hotelListModel.genderWidgetList as ArrayList<GenderModel>

            val bands = priceBandList!!
            val listExtras = longStayPropertiesListAdapter.builder
            listExtras.propExtra = personalizedPropExtra
            listExtras.genders = genderList
            listExtras.widget = personalizedWidget
            listExtras.selectedGroups = bands
            longStayPropertiesListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Location updates stop at the first callback, so one fix drives one load. A non-null fix is
     * stored here and, as strings, in the session. A null one leaves the previous coordinates in
     * the distance query, which are 0.0 before any fix. The load starts only if the view model
     * accepts the query.
     */
    override fun onLocationChanged(location: Location?) {

        locationProvider?.stopLocationUpdates()
        if (location != null) {
            try {
                currentLatitude = location.latitude
                currentLongitude = location.longitude

                LongStaySession.get().latitudeLongStay = location.latitude.toString()
                LongStaySession.get().longitudeLongStay = location.longitude.toString()

            } catch (e: Exception) {
                if (preferences != null && preferences.isLoggedIn) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        e.message,
                        e
                    )
                }
            }
        }

        if (viewModel.createDistanceOnlyQueryParam(
                currentLatitude.toString(),
                currentLongitude.toString(),
                mSortFilterModel
            )
        ) {
            setupRecyclerView()
        }
    }

    /**
     * The span is measured as the diagonal from the north-east to the south-west corner. Example:
     * a 40 km diagonal gives a fixed zoom of 10 on the centre, while a 250 km diagonal fits the
     * whole bounds with no padding.
     */
    fun getCameraUpdateForBounds(bounds: LatLngBounds): CameraUpdate {
        val results = FloatArray(1)
        Location.distanceBetween(
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            results
        )

        return if (results[0] < 100 * 1000) {
            // distance is less than 100 km: zoom in on the center
            CameraUpdateFactory.newLatLngZoom(bounds.center, 10f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, 0)
        }
    }

    /**
     * Empties the page list, removes each of the three widget fragments found by tag, and clears
     * the map's cluster items. Each fragment is removed in its own transaction, and only when
     * present.
     */
    fun clearHotelList() {
        mHotelList.clear()
        longStayPropertiesListAdapter.notifyDataSetChanged()
        supportFragmentManager.findFragmentByTag(getString(R.string.widget_type_premium_prop_list))?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        supportFragmentManager.findFragmentByTag(getString(R.string.widget_type_premium_plus_prop_list))?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        supportFragmentManager.findFragmentByTag(getString(R.string.widget_type_koolkost_longstay_prop_list))?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        clusterManager?.clearItems()
    }

    /**
     * Applies the selected search area to the shared ViewModel.
     */
    fun applySearchArea() {
        val session = LongStaySession.get()
        // Search types 2, 3 and 4 leave the shared view model untouched. Type 0 loads the default
        // area. Any other type sets the province found for the unique slug, but only when the
        // repository has been injected and a province is found.
        if (session.mSearchTypeLongStay == 2 ||
            session.mSearchTypeLongStay == 3 ||
            session.mSearchTypeLongStay == 4
        ) {
            return
        }
        // Long-stay mode is set here as well, so the shared view model is in that mode whenever an
        // area is applied, including from onActivityResult.
        searchSharedViewModel?.longStayModeLiveData?.setValue(true)
        if (session.mSearchTypeLongStay == 0) {
            searchSharedViewModel?.loadDefaultArea()
        } else {
            val uniqueSlug = session.mSearchAreaUniqueSlugLongStay
            if (!uniqueSlug.isNullOrEmpty() && ::rdSearchDb.isInitialized) {
                rdSearchDb.getProvinceBySlug(uniqueSlug)?.let { provinceListEntity ->
                    searchSharedViewModel?.setProvince(provinceListEntity)
                }
            }
        }
    }
    var addOnViews: ArrayList<FilterType>? = null
    var hasMoreResults = false
    /**
     * Created in onCreate and rebuilt on a fresh first page. Its builder holds the running hotel
     * list and the widget extras that bindHotelList and onHotelListError replace.
     */
    lateinit var longStayPropertiesListAdapter: PropertyListAdapter
    var searchCategory: String = ""
    var isNearbyRequired = false
    /**
     * The card that highlightHotelByType places at index 0.
     */
    val defaultHotel: HotelModel = HotelModel()

    /**
     * A null model is ignored. Otherwise the new model replaces mSortFilterModel, the nearby areas
     * are cleared, paging restarts at 1, and the badge shows the applied filter count or hides.
     * The list is emptied and reloaded only at the end, after the chip states and the club reset
     * below.
     */
    override fun onFilterApplied(isGenderFilter: Boolean, isClubFilterApplied: Boolean, longStaySortFilterModel: LongStaySortFilterModel?) {
        longStaySortFilterModel ?: return
        this.mSortFilterModel = longStaySortFilterModel
        nearByLocations.clear()
        filterResponse?.mNearByLocationList = nearByLocations
        this.isNearbyRequired = true
        this.isFirstLoad = false
        pageNumber = 1
        mSortFilterModel.updateFilterCount()
        if (mSortFilterModel.appliedFilterCount > 0) {
            viewBinding.root.findViewById<TextView>(ViewIds2.filter_badge).text = mSortFilterModel.appliedFilterCount.toString()
            ViewAnimationHelper.fadeIn(viewBinding.root.findViewById<TextView>(ViewIds2.filter_badge))
        } else {
            viewBinding.root.findViewById<TextView>(ViewIds2.filter_badge).visibility = View.INVISIBLE
        }

        // For non-gender filters, each tagged add-on chip is re-marked. It is first deselected,
        // then selected if a selected filter whose key matches an entry of addOnViews has the
        // chip's tag as its value. With addOnViews null, the chips keep their state.
        if (!isGenderFilter) {
            val childCount = viewBinding.root.findViewById<LinearLayout>(ViewIds.ll_add_ons_filter).childCount
            for (i in 0 until childCount) {
                val ll_add_ons_filter = viewBinding.root.findViewById<LinearLayout>(ViewIds.ll_add_ons_filter)
                val filterView: View = ll_add_ons_filter.getChildAt(i)
                // Only tagged children are add-on filter chips
                if (filterView.tag != null) {
                    this.addOnViews?.forEach { filterView.isSelected = false }
                    val viewTag = filterView.tag as String
                    if (mSortFilterModel.selectedFilter.isNotEmpty()) {
                        for ((key, value1) in mSortFilterModel.selectedFilter) {
                            val addOns = key
                            val addOnsValue = value1
                            this.addOnViews?.forEach { filter ->
                                if (filter.backendKey == addOns) {
                                    filterView.isSelected = addOnsValue == viewTag
                                    mSortFilterModel.addOnBk = filter.backendKey
                                }
                            }
                        }
                    } else {
                        this.addOnViews?.forEach {
                            filterView.isSelected = false
                        }
                    }
                }
            }
        }

        // A club filter clears the gender type and category id, so loadProperties takes its
        // default branch.
        if (isClubFilterApplied) {
            this.genderType = ""
            this.categoryId = ""
        }
        // hasMoreResults decides whether updateNoDataLayout shows the extra no-data section, and a
        // club filter turns it off.
        hasMoreResults = !isClubFilterApplied
        resetPropertiesList()
        loadProperties()
    }

    /**
     * Zooms two levels in on the cluster's position. Example: at zoom 12 the camera animates to
     * 14. Returning true marks the tap as handled.
     */
    override fun onClusterClick(cluster: Cluster<HotelModel>): Boolean {
        val cameraPositionCurrent = googleMap?.getCameraPosition()
        var currentZoom = 0f
        if (cameraPositionCurrent != null) currentZoom = cameraPositionCurrent.zoom
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                cluster.position, currentZoom + 2
            )
        )
        return true
    }

    /** A marker tap shows its property's card over the map (as the hotel list's showHotelOnMap). */
    override fun onClusterItemClick(item: HotelModel): Boolean {
        showMapMarkerInfo(item)
        return true
    }

    /** A tap on a marker's price window opens that property, as a tap on its card does. */
    override fun onClusterItemInfoWindowClick(item: HotelModel) {
        openHotelDetail(item)
    }

    /**
     * Empties the shown properties (the adapter's list, which the pages after the first one it was
     * built from are added to), so the page 1 of a new search does not mix with the old ones.
     */
    fun resetPropertiesList() {
        if (::mHotelList.isInitialized) {
            mHotelList.clear()
        }
        longStayPropertiesListAdapter.builder.hotels.clear()
        longStayPropertiesListAdapter.notifyDataSetChanged()
    }

    /** Opens a property's detail page (a card, a marker's price window). */
    fun openHotelDetail(item: HotelModel) {
        // Nullable fields are passed as empty strings. trackPropertyClick then opens the detail
        // page for a result, with request code 119.
        trackPropertyClick(item.mImage ?: "", item.mSlug ?: "", item.mName, item.cityName ?: "", item.mRating ?: "", item.mRatingText ?: "")
    }

    // Inserts the highlight card that belongs to the given sort type
    fun highlightHotelByType(sortType: Int, propertyList: ArrayList<HotelModel>) {

        // Only sort types 0, 3, 7, 11, 15 and 19 insert anything, and each uses its own number as
        // the insert index. The contains check skips a card the list already contains, so a repeat
        // call on the same list adds no second copy.
        when (sortType) {
            0 -> insertHotelAt(propertyList, sortType, !propertyList.contains(defaultHotel), defaultHotel)
            3 -> {
                genderBasedHotel.isGenderBased = true
                insertHotelAt(propertyList, sortType, !propertyList.contains(genderBasedHotel), genderBasedHotel)
            }
            7 -> {
                priceBandHotel.isPriceBandBased = true
                insertHotelAt(propertyList, sortType, !propertyList.contains(priceBandHotel), priceBandHotel)
            }
            11 -> {
                nearbyHotel.isPremiumPlusProp = true
                insertHotelAt(propertyList, sortType, !propertyList.contains(nearbyHotel), nearbyHotel)
            }
            15 -> {
                featuredHotel.isPremiumProp = true
                insertHotelAt(propertyList, sortType, !propertyList.contains(featuredHotel), featuredHotel)
            }

            19 -> {
                koolMarketHotel.isKoolMarketProp = true
                insertHotelAt(propertyList, sortType, !propertyList.contains(koolMarketHotel), koolMarketHotel)
            }

        }
    }

    /**
     * Stores and returns the session's category, or an empty string when it is null. If reading
     * the session throws, the last stored value is returned.
     */
    fun loadSearchCategory(): String {
        try {
            searchCategory = LongStaySession.get().mSearchCategoryLongStay ?: ""
        } catch (e: Exception) {
            // Logged only when logging is enabled in the preferences
            if (preferences?.isCrashlyticsEnabled() == true) {
                if (preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
        return searchCategory
    }

    /**
     * With items shown, the empty state hides and the footer card is appended once. Feedback
     * questions are then requested only when none are cached, and the result goes to
     * LongStayDetailsObserver. With no items, the empty state shows. The progress bar hides in
     * both cases.
     */
    fun refreshPropertiesList() {
        if (this@LongStayListActivity.longStayPropertiesListAdapter.itemCount > 0) {
            updateNoDataLayout(false)
            // Append the footer card only once
            if (!this@LongStayListActivity.longStayPropertiesListAdapter.builder.hotels.contains(emptyHotel)) {
                val builder = this@LongStayListActivity.longStayPropertiesListAdapter.builder
                builder.hotels.add(emptyHotel)
                this@LongStayListActivity.longStayPropertiesListAdapter.notifyItemInserted(builder.hotels.size - 1)
            }
            if (preferences.getKkFeedbackQuestions() == null || preferences.getKkFeedbackQuestions()!!.size <= 0) {
                val queryParams = HashMap<String, String>()
                val locale = viewModel.mPref.locale
                queryParams["locale"] = locale
                queryParams["app_type"] = "android"
                queryParams["app_version"] = "2.1.1"
                queryParams["feedback_type"] = "longstay_list_feedback"
                AppUtilities.launchWithResult(FeedbackListRequest(queryParams)).observe(this, LongStayDetailsObserver(this, 2))
            }
        } else {
            updateNoDataLayout(true)
        }
        viewBinding.progressBar.visibility = View.GONE
    }

    /**
     * Opens the detail page for a result. Request code 119 comes back to onActivityResult, which
     * restarts this screen when the dates changed.
     */
    override fun trackPropertyClick(
        strImageUrl: String,
        strPropertySlug: String,
        sHotelName: String?,
        strCity: String,
        sRating: String,
        sRatingText: String
    ) {
        startActivityForResult(
            Intent(this, LongStayDetailPageActivity::class.java)
                .putExtra("slug", strPropertySlug)
                .putExtra("type", 0)
                .putExtra("hotel_name", sHotelName)
                .putExtra("hotel_city", strCity)
                .putExtra("rating", sRating)
                .putExtra("rating_text", sRatingText)
                .putExtra("hotel_image", strImageUrl),
            119
        )
    }

    /**
     * Fetches the personalized widgets when the cached widget session changed,
     * otherwise binds the cached hotel list.
     */
    fun fetchPersonalizedWidgets() {
        // The current search is stored as the cached widget session first. isCachedWidgetChanged
        // then decides between a fresh fetch and binding the widget data cached in preferences.
        val longStaySession = LongStaySession.get()
        // The city id is preferred, with the city slug as the fallback.
        val mLocSlug = longStaySession.mCityId ?: longStaySession.mCitySlugLongStay
        AppUtils.cachedWidgetSession = PersonalizedWidgetSessionObj(longStaySession.mAreaSlugLongStay, longStaySession.mSearchAreaUniqueSlugLongStay,
            longStaySession.longStayCheckIn, longStaySession.longStayCheckout, mLocSlug, longStaySession.mNumOfRoomsLongStay)
        val isCacheDirty = AppUtils.isCachedWidgetChanged(preferences)
        if (isCacheDirty) {
            viewModel.queryParams = HashMap()
            val longStaySessionModel = LongStaySession.get()
            val preference = viewModel.mPref
            var shouldFetch = false
            // With no preferred city, city id or backup slug, nothing is fetched and the case is
            // only logged.
            if (TextUtils.isEmpty(preference.getPreferredCity()) && TextUtils.isEmpty(longStaySessionModel.mCityId)
                && TextUtils.isEmpty(longStaySessionModel.mCitySlugBackupLongStay)
            ) {
                if (preference.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(viewModel),
                        longStaySessionModel.mCityId + " and " + longStaySessionModel.mCitySlugBackupLongStay + " and "
                                + longStaySessionModel.mSearchTypeLongStay, null
                    )
                }
            } else if (!TextUtils.isEmpty(preference.getPreferredCity()) || !TextUtils.isEmpty(longStaySessionModel.mCitySlugLongStay)
                || !TextUtils.isEmpty(longStaySessionModel.mCitySlugBackupLongStay)
            ) {
                // A location slug that is empty or the text null stops the fetch.
                val location = LongStayHelper.getLocationSlug(longStaySessionModel, preference)
                if (!location.equals("null", ignoreCase = true) && !TextUtils.isEmpty(location)) {
                    val countryName = longStaySessionModel.mCountryNameLongStay
                    viewModel.queryParams["is_debug_android"] = "false"
                    viewModel.queryParams["page"] = "1"
                    // The widget request asks for the first 8 results, sorted by preference in
                    // descending order.
                    viewModel.queryParams["per_page"] = "8"
                    viewModel.queryParams["sort_by"] = "preference"
                    viewModel.queryParams["order_by"] = "desc"
                    viewModel.queryParams["currency"] = preference.currencyUpper
                    viewModel.queryParams["locale"] = preference.locale
                    viewModel.queryParams["state"] = location
                    viewModel.queryParams["check_in_date"] = longStaySessionModel.longStayCheckIn
                    viewModel.queryParams["check_out_date"] = longStaySessionModel.longStayCheckout
                    viewModel.queryParams["location"] = location
                    // Rooms and guests below 1 are sent as 1. Example: a session with 0 rooms
                    // sends rooms=1.
                    viewModel.queryParams["rooms"] =
                        if (longStaySessionModel.mNumOfRoomsLongStay >= 1) "" + longStaySessionModel.mNumOfRoomsLongStay else "1"
                    viewModel.queryParams["guest_count"] =
                        if (longStaySessionModel.mNumOfGuests >= 1) "" + longStaySessionModel.mNumOfGuests else "1"
                    viewModel.queryParams["search_category"] = "city"
                    viewModel.queryParams["is_longstay"] = "true"
                    viewModel.queryParams["is_homepage_flow"] = "true"
                    if (viewModel.mPref.abTestingData != null && viewModel.mPref.isAbTestingBool) {
                        viewModel.queryParams["group"] = viewModel.mPref.abTestingData!!.group
                    }
                    if (AppUtils.isSupportedCountry(countryName)) {
                        viewModel.queryParams["country"] = countryName
                    } else {
                        Logger3.log("Invalid Country value= ", "createPersonalizedWidgetQueryParam LSLVM 423")
                    }
                    if (!TextUtils.isEmpty(preference.getUserClubDomain())) {
                        viewModel.queryParams["user_club_domain"] = preference.getUserClubDomain() ?: ""
                    }
                    viewModel.queryParams["get_price_band"] = "true"
                    viewModel.queryParams["gender_widget"] = "true"
                    viewModel.queryParams["personalized_widget"] = "true"
                    val templateParams = viewModel.queryParams
                    try {
                        if (location.isNotEmpty() && !location.equals("null", ignoreCase = true)) {
                            templateParams["template_slug"] = location
                        }
                    } catch (e: Exception) {
                    }
                    shouldFetch = true
                }
            }
            // The fetch runs only when parameters were built and the device is online. The view
            // model's params are copied into the request, and the result goes to ResultObserver3.
            if (shouldFetch) {
                if (VolleyNetworkManager.isNetworkConnected(viewModel.getApplication())) {
                    AppUtilities.launchWithResult(PersonalizedWidgetFetcher(HashMap<String, Any>(viewModel.queryParams)))
                        .observe(this, ResultObserver3(this, 1))
                }
            }
        } else
            bindHotelList(preferences.getLongStayPersonalizedWidgetData())
    }
    private var mNoData = false
    private var minPrice = 0.0
    private var fromScreen = ""
    var mAreaDetail = ""

    /**
     * Unless this screen was opened from the search screen, the city search opens in long-stay
     * mode. The screen finishes either way, so coming from the search screen simply closes it.
     */
    fun openSearchCity() {
        if (!"search_screen".equals(fromScreen, ignoreCase = true)) {
            val intent = Intent(this@LongStayListActivity, SearchCityActivity::class.java).apply {
                putExtra("from_long_stay", true)
            }
            startActivity(intent)
        }
        finish()
    }

    override fun onHotelItemClick(item: HotelModel) {
        openHotelDetail(item)
    }

    /**
     * Missing dates become empty strings. The search engine label is read from the booking
     * session, not the long-stay session.
     */
    private fun trackNoPropertyView() {
        val longStaySession = LongStaySession.get()

        val map = hashMapOf<String, Any>()
        map["Check in date"] = if(longStaySession.getLongStayCheckInForEvent()!=null) longStaySession.getLongStayCheckInForEvent() else ""
        map["Check out date"] = if(longStaySession.getLongStayCheckoutForEvent()!=null)longStaySession.getLongStayCheckoutForEvent() else ""
        map["Advanced days"] = if(longStaySession.getLongStayCheckIn()!=null) DateUtils.daysBetween(Calendar.getInstance().timeInMillis, longStaySession.mLongStayCheckInDate) else ""
        map["Login status"] = preferences.isLoggedIn
        val bookingModel = BookingSessionHolder.getInstance().bookingSessionModel
        // Search type 4 is reported as RedPlaces and 3 as GoogleAPI. Every other value, including
        // unknown ones, falls back to BelmeLio.
        map["Search Engine"] = when(bookingModel.mSearchType) {
            4 -> "RedPlaces"
            3 -> "GoogleAPI"
            else -> "BelmeLio"
        }
        map["Category"] = "KOOLKOST"
        AnalyticsUtils3.trackCleverTapEvent("Listing Page - No property", map)
    }

    /**
     * The empty state and the tax info, dash line and filter bar are toggled opposite each other.
     * The GIF is loaded on every call, whether shown or hidden.
     */
    private fun updateNoDataLayout(show: Boolean) {
        viewBinding.noDataLayout.rlNoData.setVisible(show)
        viewBinding.noDataLayout.rlNoData.findViewById<ImageView>(R.id.iv_no_data)
        GlideImageLoader.loadGifResource(this, R.drawable.ic_no_data, viewBinding.noDataLayout.imgNoData)
        viewBinding.searchBarCl.findViewById<View>(R.id.viewDashLine).setVisible(!show)
        viewBinding.searchBarCl.findViewById<TextView>(R.id.txt_tax_info).setVisible(!show)
        viewBinding.root.findViewById<View>(R.id.layout_filter_map_view).setVisible(!show)

        if (hasMoreResults) {
            viewBinding.noDataLayout.noDataExtra.visibility = View.VISIBLE
        } else {
            viewBinding.noDataLayout.noDataExtra.visibility = View.GONE
        }
    }

    /**
     * Loads the current pageNumber with the query already built on the view model, so a
     * create*QueryParam call must come first. The scroll-end listener is given a lambda that
     * returns mNoData.
     */
    private fun setupRecyclerView() {
        viewModel.loadHotelList(pageNumber, this, this, this)

        viewBinding.rvPropertiesList.setOnScrolledToEndListener { mNoData }
    }

    /**
     * The flip animation runs on the root layout, and the state changes are split across its start
     * and end. At the start isLoading flips. Switching to the map fills the cluster manager with
     * every result that has an area slug and moves the camera to fit them; switching back clears
     * the markers and hides the marker card. At the end the controls and labels are set for the
     * new view, and the map view also calls onMapViewShown.
     */
    fun animateMapListToggle() {

        val listMapFlipper = ViewAnimationHelper.createFlipper(viewBinding.searchBarCl, viewBinding.loadingContainer, isLoading)
        listMapFlipper.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isLoading = !isLoading

                if (isLoading) {
                    clusterManager?.let {
                        if (mHotelList.isNotEmpty()) {
                            val builder = LatLngBounds.Builder()
                            for (item in mHotelList) {
                                if (!TextUtils.isEmpty(item.hotelAreaSlug)) {
                                    clusterManager?.addItem(item)
                                    builder.include(item.position)
                                }
                            }
                            clusterManager?.cluster()
                            // Building bounds with no point included throws. A list where no
                            // result has an area slug therefore leaves the camera where it is and
                            // only logs.
                            try {
                                val bounds = builder.build()
                                val cameraUpdate = getCameraUpdateForBounds(bounds)
                                googleMap?.moveCamera(cameraUpdate)
                            } catch (e: Exception) {
                                Logger3.logError("updateMapItems", "Error while building LatLngBounds", null)
                            }
                        }

                    }
                } else {
                    clusterManager?.clearItems()
                    if (viewBinding.contentContainer.visibility == View.VISIBLE) {
                        ViewAnimationHelper.fadeOutAndGone(viewBinding.contentContainer)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (!isLoading) {
                    // Switched to List view
                    dbHelper.setTextLabel(viewBinding.root.findViewById<TextView>(R.id.txt_map_list), "ht_map")
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).isEnabled = true
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).isEnabled = true
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).visibility = View.VISIBLE
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list).isSelected = false
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).visibility = View.VISIBLE
                    viewBinding.root.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.VISIBLE
                    val map = hashMapOf<String, Any>()
                    AnalyticsUtils3.trackCleverTapEvent("listingpage_list_view", map)
                } else {
                    dbHelper.setTextLabel(viewBinding.root.findViewById<TextView>(R.id.txt_map_list), "ht_list")
                    // Switched to Map view
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).isEnabled = false
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).isEnabled = false
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).visibility = View.GONE
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list).isSelected = true
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).visibility = View.GONE
                    viewBinding.root.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.GONE
                    try {
                        val map = hashMapOf<String, Any>()
                        map["Category"] = "KOOLKOST"
                        val areaString = AnalyticsUtils3.valueOrNullString(mAreaDetail)
                        map["Location Selected"] = areaString
                        AnalyticsUtils3.trackCleverTapEvent("listingpage_map_view", map)
                    } catch (e: Exception) {
                        if (preferences?.isCrashlyticsEnabled() == true) {
                            ErrorLogger2.logError(AppUtil.classTag(this@LongStayListActivity), e.message, e)
                        }
                    }
                    onMapViewShown()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        viewBinding.rootLayout.startAnimation(listMapFlipper)
    }
    var isFirstPage = false
    /**
     * Views looked up by id and kept for reuse. onClick stores the country code spinner here.
     */
    val markerViewCache = LinkedHashMap<Int, View>()

    /**
     * Sets the floating action menu icons and attaches the click handlers for the menu and its
     * buttons.
     */
    fun init() {
        viewBinding.actionMenu.menuIconView.setImageResource(R.drawable.icon_call)
        viewBinding.divider.setOnClickListener(LongStayClickListener(this, 0))
        viewBinding.actionMenu.setOnMenuToggleListener(CallbackAdapter2(this, 11))
        viewBinding.bookFab.setImageResource(R.drawable.ic_message_black_24dp)
        viewBinding.shareFab.setImageResource(R.drawable.icon_get_callback)
        viewBinding.addFab.setImageResource(R.drawable.icon_call_customer)
        viewBinding.shareFab.setOnClickListener(ClickDispatcher9(this, 9))
        viewBinding.addFab.setOnClickListener(BadFeedbackClickListener(this, 6))
    }

    override fun invoke(response: Response) {
    }

    /**
     * The session's unique slug, when non-empty, takes precedence over the slug passed in. The
     * lookup runs only for an area-type search, with the PREF_NEAR_BY_AREA_SEARCH_ENABLED
     * preference on and a non-empty slug. Its result goes to LiveDataObserver.
     */
    fun applyNearbyAreaSearch(model: String?, slug: String?) {
        val appPreferences = preferences!!
        var areaSlug = slug
        if (LongStaySession.get().mSearchAreaUniqueSlugLongStay != null && LongStaySession.get().mSearchAreaUniqueSlugLongStay.length > 0) {
            areaSlug = LongStaySession.get().mSearchAreaUniqueSlugLongStay
        }
        if (isAreaFilterActive() && appPreferences.prefs.getBoolean("PREF_NEAR_BY_AREA_SEARCH_ENABLED", false) && !areaSlug.isNullOrEmpty()) {
            val observer = LiveDataObserver(this, 1)
            if (areaSlug == null) {
                areaSlug = ""
            }
            AppUtilities.launchWithResult(FetchNearbyAreasAction(areaSlug))
                .observe(this, observer)
        }
    }

    /**
     * Loads the next page only while isFirstLoad holds. Search types other than 0, 3 and 4 rebuild
     * the city query; those three rebuild a distance query from the session's coordinates.
     * pageNumber rises before the request, so after page 1 the next call asks for page 2.
     */
    fun refreshHotelList() {
        if (isFirstLoad) {
            viewBinding.progressBar.visibility = View.GONE
            val hasQuery: Boolean
            if (!(LongStaySession.get().mSearchTypeLongStay == 0 || LongStaySession.get().mSearchTypeLongStay == 3 || LongStaySession.get().mSearchTypeLongStay == 4)) {
                hasQuery = viewModel.createCityQueryParam(mSortFilterModel)
            } else {
                val latitude = LongStaySession.get().latitudeLongStay
                val longitude = LongStaySession.get().longitudeLongStay
                hasQuery = viewModel.createDistanceOnlyQueryParam(latitude, longitude, mSortFilterModel)
            }
            if (hasQuery) {
                pageNumber++
                viewModel.loadHotelList(pageNumber, this, this, this)
            }
        } else if (!isFirstLoad) {
            viewBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * A null model does nothing. Otherwise the marker card expands if hidden, a HotelViewHolder
     * binds the property into it, and a follow-up runnable is posted to the current thread's
     * looper. The marker click is then reported to analytics. Failures in the post and in building
     * the event are caught, so the card still shows.
     */
    fun showMapMarkerInfo(hotelModel: HotelModel?) {
        if (hotelModel != null) {
            val expand = viewBinding.contentContainer
            if (expand != null) {
                if (expand.visibility != View.VISIBLE) {
                    ViewAnimationHelper.expand(viewBinding.contentContainer)
                }
                HotelViewHolder(viewBinding.contentContainer.findViewById<View>(R.id.cv_hotel_map_item),
                    ClickDispatcher4(0, this, hotelModel)
                ).bind(this, hotelModel, checkInDate, -1, false)
                try {
                    Handler().post(DispatchRunnable3(11, this, hotelModel))
                } catch (e: Exception) {
                    if (preferences != null && preferences!!.isLoggedIn) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
            try {
                val jSONObject = JSONObject()
                jSONObject.put("Hotel name", hotelModel.mName)
                jSONObject.put("Location Selected", if (TextUtils.isEmpty(mAreaDetail)) "" else mAreaDetail)
                val hashMap = HashMap<String, String>()
                hashMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelModel.mName)
                hashMap["Location Selected"] =
                    AnalyticsUtils3.valueOrNullString(mAreaDetail)
                AnalyticsUtils3.trackCleverTapEvent(
                    "mapview_property_marker_click",
                    hashMap
                )
                AnalyticsUtils3.trackSimpleEvent("mapview_property_marker_click")
            } catch (e: Exception) {
                if (preferences != null && preferences!!.isLoggedIn) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            AnalyticsUtils3.sendGaCategoryAction(
                "Map View Screen",
                "Click on " + hotelModel.mName + " on map view screen"
            )
        }
    }

    /**
     * The location helper sees every result first. A non-OK result changes nothing else. An OK
     * result resets price and sort and clears hasMinPrice and isFirstLoad, so the next response
     * seeds the price range again and refreshHotelList stops paging.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (locationProvider != null) {
            locationProvider!!.onActivityResult(requestCode, resultCode)
        }
        if (resultCode == Activity.RESULT_OK) {
            mSortFilterModel.resetPrice()
            mSortFilterModel.resetSort()
            hasMinPrice = false
            isFirstLoad = false
            when (requestCode) {
                119 -> {
                    // From the detail page, changed dates restart this screen with its own intent
                    // and no animation.
                    if (data?.hasExtra("date_changed") == true) {
                        val isDateChanged = data.getBooleanExtra(
                            "date_changed",
                            false
                        )
                        if (isDateChanged) {
                            viewModel.updateLocalData()
                            finish()
                            startActivity(this.intent)
                            overridePendingTransition(
                                0,
                                0
                            )
                        }
                    }
                }
                // For request 110 with a property search, the property detail opens. It uses the
                // stored property's slug, or the area slug when no property is stored, and this
                // screen then closes.
                110 -> if (LongStaySession.get().mSearchTypeLongStay == 2) {
                    val propertyModel: PropertyModel? =
                        dbHelper.getProperty(LongStaySession.get().mAreaSlugLongStay)
                    if (propertyModel?.mSlug != null) {
                        val intent2 = Intent(this, LongStayDetailPageActivity::class.java)
                        intent2.putExtra("slug", propertyModel.mSlug)
                        intent2.putExtra("type", 0)
                        intent2.putExtra("hotel_name", propertyModel.mName)
                        startActivity(intent2)
                        finish()
                    } else if (LongStaySession.get().mAreaSlugLongStay != null) {
                        val intent3 = Intent(this, LongStayDetailPageActivity::class.java)
                        intent3.putExtra("slug", LongStaySession.get().mAreaSlugLongStay)
                        intent3.putExtra("type", 0)
                        intent3.putExtra("hotel_name", "")
                        startActivity(intent3)
                        finish()
                    }
                } else {
                    // Any other search under 110 reloads the results. Widgets, search area and
                    // history are refreshed and the list is emptied. isFirstPage is set so the
                    // first page builds a fresh adapter, and the stay info is redrawn before
                    // loading.
                    fetchPersonalizedWidgets()
                    applySearchArea()
                    saveSearchHistory()
                    val hashMap = HashMap<String, String>()
                    hashMap["Check in date"] = AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckInForEvent())
                    hashMap["Check out date"] = AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckoutForEvent())
                    hashMap["source"] = "listingpage"
                    hashMap["Category"] = "KOOLKOST"
                    AnalyticsUtils3.trackCleverTapEvent("calender_selected", hashMap)
                    resetPropertiesList()
                    isFirstPage = true
                    showStayInfo()
                    loadProperties()
                    longStayPropertiesListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * With the map showing, back flips to the list instead of leaving, but only while the screen
     * is resumed and not finishing.
     */
    override fun onBackPressed() {
        if (isLoading) {
            if (resumed && !isFinishing) {
                animateMapListToggle()
            }
        } else {
            // Back from the list marks the session's template deep-link flag before leaving.
            LongStaySession.get().isTemplateDeepLink = true
            super.onBackPressed()
        }
    }

    /**
     * Handles the flag row, the feedback button and the cancel button by view id. Other ids fall
     * through with no effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llFlag -> {
                // The country code spinner is looked up once and cached
                val findViewById = markerViewCache[ViewIds2.spn_code] ?: findViewById<View>(ViewIds2.spn_code)
                    ?.also { markerViewCache.put(ViewIds2.spn_code, it) }
                (findViewById as Spinner).performClick()
            }
            R.id.kkFeedbackBnTxt -> {
                try {
                    if (!isFinishing) {
                        val intent = Intent(this, KKFeedbackActivity::class.java)
                        intent.putExtra("source", "listingpage")
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    if (preferences?.isLoggedIn == true) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            R.id.imCancelBtn -> {
                viewBinding.header.closeButton.visibility = View.GONE
                // Hides the close button and clears the saved search filter.
                preferences!!.setSearchFilter(null)
            }
        }
    }

    @kotlin.jvm.JvmField
    var isPremium = false

    /**
     * Upper price from the max_price extra. It is used by the category 0 query and, when non-zero,
     * as the opening slider end.
     */
    @kotlin.jvm.JvmField
    var maxPrice2 = 0.0

    @kotlin.jvm.JvmField
    var locationProvider: LocationUpdatesHelper? = null
    var genderType = ""
    var belmeLioTypeFilters: FilterResponseModel? = null
    var locationType: String? = ""

    /**
     * The order matters here. The shared view model is put in long-stay mode before
     * applySearchArea, and mSortFilterModel exists before the filters and adapter use it. The
     * adapter is made before loadProperties can deliver a page. Intent extras seed the category,
     * price range, gender, promotion dates and premium flags that loadProperties reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewBinding = LongStayListActivityBinding(layoutInflater.inflate(R.layout.activity_long_stay_list, null))
        setContentView(viewBinding.root)
        viewModel = ViewModelProvider(this).get(HotelListViewModel4::class.java)

        val sharedVm = ViewModelProvider(this).get(SearchSharedVm::class.java)
        searchSharedViewModel = sharedVm
        // Marks the shared search state as long-stay before applySearchArea runs.
        searchSharedViewModel?.longStayModeLiveData?.setValue(true)
        applySearchArea()
        // History starts empty; saveSearchHistory fills it from preferences.
        searchHistoryWidgetData = SearchHistoryCache()
        viewModel.updateLocalData()
        priceBandList = ArrayList<ArrayList<String>>()
        mSortFilterModel = LongStaySortFilterModel()
        nearByLocations = ArrayList<PopularCityAreaListModel>()
        if (getIntent().hasExtra("PERSONALIZED_PROP_TYPE")) {
            categoryId = getIntent().getStringExtra("PERSONALIZED_PROP_TYPE")
        }
        if (getIntent().hasExtra("USER_PRICE_BAND_VALUE")) {
            maxPrice = getIntent().getDoubleExtra("USER_PRICE_BAND_VALUE", 0.0)
        }
        if (getIntent().hasExtra("min_price")) {
            minPrice = getIntent().getDoubleExtra("min_price", 0.0)
        }
        if (getIntent().hasExtra("max_price")) {
            maxPrice2 = getIntent().getDoubleExtra("max_price", 0.0)
        }
        if (getIntent().hasExtra("GENDER_TYPE")) {
            genderType = getIntent().getStringExtra("GENDER_TYPE")!!
        }
        if (getIntent().hasExtra("extra_sort_by")) getIntent().getStringExtra(
            "extra_sort_by"
        )!!
        if (getIntent().hasExtra("extra_order_by")) getIntent().getStringExtra(
            "extra_order_by"
        )
        if (getIntent().hasExtra("promoid")) {
            checkInDate = getIntent().getStringExtra("promoid")
        }
        if (getIntent().hasExtra("promotype")) {
            checkOutDate = getIntent().getStringExtra("promotype")
        }
        if (getIntent().hasExtra("promotime")) {
            getIntent().getStringExtra("promotime")
        }
        if (getIntent().hasExtra("promotitle")) {
            getIntent().getStringExtra("promotitle")
        }
        if (getIntent().hasExtra("promomsg")) {
            getIntent().getStringExtra("promomsg")!!
        }
        if (getIntent().hasExtra("promoroomtype")) {
            locationType = getIntent().getStringExtra("promoroomtype")
        }
        // The deep-link flag is always written, so a true value left from an earlier launch is
        // cleared.
        if (getIntent().hasExtra("from_deeplink")) {
            LongStaySession.get().isFromDeepLink =
                getIntent().getBooleanExtra("from_deeplink", false)
        } else {
            LongStaySession.get().isFromDeepLink = false
        }
        if (getIntent().hasExtra("extra_is_from_sale_banner")) {
            hasLocation = getIntent().getBooleanExtra("extra_is_from_sale_banner", false)
        }
        if (getIntent().hasExtra("extra_is_premium")) {
            isPremium = getIntent().getBooleanExtra("extra_is_premium", false)
        }
        if (getIntent().hasExtra("extra_is_premium_plus")) {
            isFilterApplied = getIntent().getBooleanExtra("extra_is_premium_plus", false)
        }
        if (getIntent().hasExtra("Source")) {
            fromScreen = getIntent().getStringExtra("Source") ?: ""
        }

        filterTypes = ArrayList<FilterType>()
        val belmeLioType = BelmeLioType()
        belmeLioType.key = "all"
        belmeLioType.value = dbHelper.getLabel("sh_all_belmelio")
        // Cached filters from preferences. When present they take the shared nearby list, and
        // their long-stay block seeds defaults and builds the add-on chips.
        belmeLioTypeFilters = preferences.filters
        // The filter sheet (ClickDispatcher6 5) and the nearby areas read them as filterResponse.
        filterResponse = belmeLioTypeFilters
        if (belmeLioTypeFilters != null) {
            belmeLioTypeFilters?.mNearByLocationList = nearByLocations
            if (belmeLioTypeFilters?.kkFilter != null) {
                val kkFilter: KoolKostFilter = belmeLioTypeFilters!!.kkFilter
                // Default each filter to its first option when nothing is selected yet
                val amenitiesFilter = kkFilter.amenitiesFilter
                // Each filter defaults to its first option, and only when nothing is set yet.
                if (!amenitiesFilter.filterTypes.isNullOrEmpty() && mSortFilterModel.mAmenitiesBk.isNullOrEmpty()) {
                    mSortFilterModel.mAmenitiesBk = amenitiesFilter.filterTypes[0].backendKey
                }
                val genderFilter = kkFilter.genderFilter
                if (!genderFilter.filterTypes.isNullOrEmpty() && mSortFilterModel.mGenderBk.isNullOrEmpty()) {
                    mSortFilterModel.mGenderBk = genderFilter.filterTypes[0].backendKey
                }
                val guestTypeFilter = kkFilter.guestTypeFilter
                if (!guestTypeFilter.filterTypes.isNullOrEmpty() && mSortFilterModel.mGuestBk.isNullOrEmpty()) {
                    mSortFilterModel.mGuestBk = guestTypeFilter.filterTypes[0].backendKey
                }
                val hygienePassFilter = belmeLioTypeFilters!!.kkFilter!!.hygienePassFilter
                if (hygienePassFilter != null) {
                    mSortFilterModel.hygienePassBk = hygienePassFilter.backendKey
                }
                if (belmeLioTypeFilters!!.kkFilter?.hygienePassFilter != null) {
                    mSortFilterModel.hygeinePassFilter = belmeLioTypeFilters?.kkFilter?.hygienePassFilter
                }
                if (belmeLioTypeFilters?.kkFilter!!.extraFilter != null) {
                    filterTypes!!.addAll(belmeLioTypeFilters!!.kkFilter.extraFilter.filterTypes)
                    val extraFilterTypes = filterTypes
                    val buttons = ArrayList<Button>()
                    if (extraFilterTypes != null) {
                        for (filterType in extraFilterTypes) {
                            val button = LayoutInflater.from(this)
                                .inflate(R.layout.view_filter_option, null) as Button
                            button.tag = filterType.value
                            button.text = dbHelper.getLabel(filterType.displayKey)
                            // Chip ids are the filter's index plus 100. Example: the third filter
                            // gets id 102.
                            button.id = extraFilterTypes.indexOf(filterType) + 100
                            // A gender type from the intent preselects the gender filter and
                            // updates the count before the badge is shown.
                            if (genderType.length > 0) {
                                mSortFilterModel.mGenderBk = "gender"
                                mSortFilterModel.mGenderValue = genderType
                                mSortFilterModel.selectedFilter.put("gender", genderType)
                                mSortFilterModel.mSelectedGenderTypes.add(genderType)
                                mSortFilterModel.updateFilterCount()
                            }
                            // Chips whose value is already among the selected add-ons start
                            // selected.
                            if (mSortFilterModel.mSelectedAddOnFilters.contains(filterType.value)) {
                                button.isSelected = true
                            }
                            buttons.add(button)
                            val height = AppUtils.dpToPx(30, applicationContext)
                            // The width follows the label, and
                            // the height is fixed at 30 dp.
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height)
                            params.setMargins(AppUtils.dpToPx(10, applicationContext), 0, 0, 0)
                            viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter)
                                .addView(button, params)
                            button.setOnClickListener(FilterClickListener(this, filterType, buttons, 0))
                        }
                        if (mSortFilterModel.appliedFilterCount > 0) {
                            viewBinding.root.findViewById<TextView>(R.id.filter_badge).text =
                                mSortFilterModel.appliedFilterCount.toString()
                            viewBinding.root.findViewById<TextView>(R.id.filter_badge).setVisible(true)
                        }
                    } else {
                        viewBinding.root.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.GONE
                    }
                }
            }
        }
        val longStaySession = LongStaySession.get()
        if (longStaySession.mSearchTypeLongStay == 2) {
            searchSharedViewModel?.insertRecentPropertyItemBySlug()
        }
        // An empty area name turns the search into a near-me search with type 0.
        if (TextUtils.isEmpty(longStaySession.mAreaDetailLongStay)) {
            longStaySession.mAreaDetailLongStay = dbHelper.getLabel("koolkost_near_me")
            longStaySession.mSearchTypeLongStay = 0
        }
        showTitle(longStaySession.mAreaDetailLongStay)
        location = LongStayHelper.getAreaSlug(longStaySession, preferences)
        val list = ArrayList<HotelModel>()
        hotelList = list
        supportFragmentManager
        // The adapter starts on an empty list, and later pages are appended to it.
        val state = LongStayListState(
            list, this,
            dbHelper, this, personalizedPropExtra, personalizedWidget, genderList, priceBandList, this, mSortFilterModel, searchSharedViewModel, viewModel
        )
        longStayPropertiesListAdapter = PropertyListAdapter(this, state)
        viewBinding.recyclerView.adapter = longStayPropertiesListAdapter
        dbHelper.setTextLabel(viewBinding.header.titleText, "update_search_msg")
        dbHelper.setTextLabel(viewBinding.header.emptyState, "no_result_found")
        dbHelper.setLabel(viewBinding.bookFab, "ls_live_chat_listing")
        dbHelper.setLabel(viewBinding.addFab, "ls_call_us_listing")
        dbHelper.setLabel(viewBinding.shareFab, "ls_get_call_back_listing")
        dbHelper.setTextLabel(
            viewBinding.footerLayout.contentContainer,
            "kk_feedback_banner_txt"
        )
        dbHelper.setTextLabel(
            viewBinding.root.findViewById<TextView>(R.id.txt_sort_filter),
            "ad_filters"
        )
        if (!isLoading) {
            dbHelper.setTextLabel(
                viewBinding.root.findViewById<TextView>(R.id.txt_map_list),
                "ht_map"
            )
        }
        viewBinding.header.backButton.text = dbHelper.getLabel("update_search")
        viewBinding.header.errorText.text = dbHelper.getLabel("ls_clear_filters")
        init()
        showStayInfo()
        viewBinding.header.backButton.setOnClickListener(ViewClickDispatcher2(this, 8))
        viewBinding.divider.setOnClickListener(TaggedClickListener(this, 6))
        viewBinding.actionMenu.setOnClickListener(ViewClickDispatcher2(this, 8))
        viewBinding.footerLayout.target.setOnClickListener(this)
        try {
            viewBinding.header.errorText.background =
                ContextCompat.getDrawable(this, R.drawable.shape_orange_button)
        } catch (e: Exception) {
        }
        try {
            viewBinding.header.backButton.background =
                ContextCompat.getDrawable(this, R.drawable.shape_orange_button)
        } catch (e: Exception) {
        }
        viewBinding.header.errorText.setOnClickListener(ClickDispatcher5(this, 7))

        // Disable the sort, add-on and map controls
        viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).setEnabled(false)
        viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).setEnabled(false)
        viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list).setEnabled(false)

        val lt_sub_area: LinearLayout = viewBinding.root.findViewById(R.id.ll_sub_area)
        lt_sub_area.setVisible(false)
        viewBinding.hdMainContentBinding.actionButton.setOnClickListener(ClickDispatcher6(this, 5))

        viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list)
            .setOnClickListener(LongStayClickListener(this, 1))

        locationProvider = LocationUpdatesHelper(this, this)

        val layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        viewBinding.recyclerView.layoutManager = layoutManager
        // The filter and map bar stays unclickable until the first listing response arrives.
        viewBinding.root.findViewById<View>(R.id.layout_filter_map_view).setClickable(false)
        // pageNumber goes from 0 to 1, so the opening load asks for page 1. Widgets are fetched
        // and history saved after the load has started.
        pageNumber++
        loadProperties()
        fetchPersonalizedWidgets()
        saveSearchHistory()
        // Sets up the map on the main thread (posted, so after onCreate returns), in a scope
        // created here rather than the activity's lifecycle scope (as HotelListActivity.setupMap).
        CoroutineScope(Dispatchers.Main).launch { onMapViewShown() }
        // Restart this screen without an animation when the view model emits true (RefreshHotelsTask)
        viewModel.isLoading.observe(this) {
            if (it != true) return@observe
            // LiveData also delivers a value that was already set when observing starts, so a true
            // value restarts the screen too. The screen is finished before it is relaunched with
            // the same intent, so it does not stack on itself.
            finish()
            startActivity(getIntent())
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Alias for locationProvider, used by the lifecycle and permission code. Setting it sets the
     * field.
     */
    private var lc: LocationUpdatesHelper? get() = locationProvider; set(value) { locationProvider = value }

    /**
     * Releases the location helper and drops it, so later calls through lc do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()

        lc?.release()
        lc = null
    }

    /**
     * A location request, recognised by its first permission, starts updates when granted. When
     * denied, the settings dialog shows and the list refreshes with what it has. Any other request
     * is handled as the call permission: granted places the call, denied turns the preference off
     * and shows the denied dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (permissions.isNotEmpty() && permissions[0] == android.Manifest.permission.ACCESS_FINE_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                lc?.requestLocationUpdates()
            } else {
                try {
                    lc?.showLocationSettingsDialog()

                    dismissProgressDialog()

                    refreshPropertiesList()
                } catch (e: Exception) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callCustomerCare()
        } else {
            AppPreferences.getInstance(this).setCallPermissionEnabled(false)
            PermissionUtils.showPermissionDeniedDialog(this, "enable_call_permissions")
        }
    }

    /**
     * The feedback banner shows only when the show_feedback_banner label is true and the
     * preference has not turned it off; a read failure counts as shown. The screen's stored dates,
     * guests and rooms are then compared with the session, and any difference launches
     * RefreshHotelsTask.
     */
    override fun onResume() {
        super.onResume()

        val feedbackShowStatus: String? = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("show_feedback_banner")
        val isFeedbackBannerShown: Boolean = try {
            preferences.prefs.getBoolean("PARAM_KK_FEEDBACK_BANNER", true)
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                MiscUtils2.logException(preferences, "exception", e)
            }
            true
        }
        if (isFeedbackBannerShown && feedbackShowStatus.equals("true", ignoreCase = true)) {
            viewBinding.header.feedbackBanner.visibility = View.VISIBLE
            viewBinding.header.feedbackAction.setOnClickListener(this)
        } else {
            viewBinding.header.feedbackBanner.visibility = View.GONE
        }

        updateAreaDetailText()

        val viewModel = viewModel
        val dataVersion = viewModel.localData

        if (dataVersion != null) {
            if (dataVersion.screenCheckInDate == LongStaySession.get().longStayCheckIn &&
                dataVersion.screenCheckOutDate == LongStaySession.get().longStayCheckout &&
                dataVersion.screenGuestCount == LongStaySession.get().mNumOfGuests &&
                dataVersion.screenRoomCount == LongStaySession.get().mNumOfRoomsLongStay
            ) {
                //  Nothing to Do
            } else {
                AppUtil.createScope(Dispatchers.Main).launch(block = RefreshHotelsTask(viewModel, true, null))
            }
        }
    }

    override fun onStop() {
        super.onStop()

        lc?.stopLocationUpdates()
    }

    /**
     * Only controls that are currently disabled are changed. Once enabled, a later call with false
     * leaves them enabled. The sort and add-on controls are skipped while the map is showing.
     */
    fun setFilterItemsEnabled(enabled: Boolean) {
        val llMapList = ViewIds.ll_map_list
        if (!viewBinding.filterBar.findViewById<LinearLayout>(llMapList).isEnabled) {
            viewBinding.filterBar.findViewById<LinearLayout>(llMapList).isEnabled = enabled
        }
        val llSortFilter = ViewIds.ll_sort_filter
        if (!viewBinding.filterBar.findViewById<LinearLayout>(llSortFilter).isEnabled && !isLoading) {
            viewBinding.filterBar.findViewById<LinearLayout>(llSortFilter).isEnabled = enabled
            viewBinding.filterBar.findViewById<LinearLayout>(ViewIds.ll_add_ons_filter).isEnabled = enabled
        }
    }

    /**
     * Inserts at index when the list is longer than index, otherwise appends. Example: a list of 3
     * with index 3 appends at the end.
     */
    fun insertHotelAt(hotelArrayList: java.util.ArrayList<HotelModel>, index: Int, addCondition: Boolean, hotelModel: HotelModel) {
        if (addCondition) {
            if (hotelArrayList.size > index) {
                hotelArrayList.add(index, hotelModel)
            } else {
                hotelArrayList.add(hotelModel)
            }
        }
    }

    /**
     * Search type 0 asks for location permission and waits for onLocationChanged. Types 3 and 4
     * query by the session's coordinates. Every other type, unless the map is showing, builds a
     * city or promotion query, with extra parameters chosen by category id. A request starts only
     * when the query builder returns true.
     */
    fun loadProperties() {
        val isLocationSearch = LongStaySession.get().mSearchTypeLongStay == 0
        val isDistanceSearch = LongStaySession.get().mSearchTypeLongStay == 3 || LongStaySession.get().mSearchTypeLongStay == 4
        if (isLocationSearch) {
            val isGranted = PermissionUtils.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION, true)
            if (isGranted) {
                lc?.requestLocationUpdates()
            }
        } else if (isDistanceSearch) {
            val latitude = LongStaySession.get().latitudeLongStay.toString()
            val longitude = LongStaySession.get().longitudeLongStay.toString()
            val isLoadData = viewModel.createDistanceOnlyQueryParam(latitude, longitude, mSortFilterModel)
            if (isLoadData) {
                setupRecyclerView()
            }
        } else {
            if (isLoading) {
                viewBinding.loadingContainer.visibility = View.VISIBLE
            } else {
                try {
                    var isLoadData: Boolean
                    // Category 0 writes the intent's price range into the sort model before the
                    // query is built.
                    if (categoryId == "0") {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel.apply {
                            mMinPrice = minPrice
                            mMaxPrice = maxPrice2
                        })
                    } else if (categoryId == "200" || isPremium) {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        // Extra parameters are added after the query is built, so they sit on top
                        // of the params the builder made.
                        viewModel.queryParams["premium_property"] = "true"
                    } else if (categoryId == "201" || isFilterApplied) {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        viewModel.queryParams["premium_plus_property"] = "true"
                    } else if (categoryId == "202") {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        viewModel.queryParams["koolkost_filter"] = "true"
                    } else if (categoryId == "203" || categoryId == "303") {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        viewModel.queryParams["gender"] = genderType
                        if (genderType.isEmpty()) {
                            isLoadData = false
                        }
                    } else {
                        // With no category match, a promoid extra turns the query into a promotion
                        // query. A failed build shows the error dialog.
                        if (!checkInDate.isNullOrEmpty()) {
                            isLoadData = viewModel.createPromotionQueryParam(checkInDate, locationType, checkOutDate, mSortFilterModel)
                        } else {
                            isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        }
                        if (!isLoadData) {
                            showErrorDialog(this, "", DbHelper.getInstance(BelmeLioApp.appContext).getLabel("oops_something_went_wrong"))
                        }
                    }
                    if (isLoadData) {
                        setupRecyclerView()
                    }
                } catch (e: Exception) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
    }

    /** The list request came back without a list: handled as a failed load. */
    override fun onNoData() {
        onHotelListError(0, null, null)
    }

    /**
     * Type 1 resets only the widget data: the price bands are cleared, the widget is dropped,
     * price data is saved with no model, and the adapter's extras are replaced. Any other type
     * ends loading, records the no-property event and refreshes the list state. Status 500 or 0
     * also shows the message, and the error is logged when crash logging is on.
     */
    override fun onHotelListError(type: Int, statusCode: Int?, message: String?) {
        if (type == 1) {
            preferences.setLoadingState(true)
            priceBandList?.clear()
            personalizedWidget = null
            val propExtra = AppUtils.savePriceData(null, applicationContext)
            personalizedPropExtra = propExtra
            val adapter = longStayPropertiesListAdapter
            val selectedGroups = priceBandList!!
            // Reset the adapter's list data before the new results arrive
            val builder = adapter.builder
            builder.propExtra = propExtra
            builder.genders = genderList
            builder.widget = PersonalizedWidget()
            builder.selectedGroups = selectedGroups
            adapter.notifyDataSetChanged()
        } else {
            viewBinding.progressBar.visibility = View.GONE
            trackNoPropertyView()
            refreshPropertiesList()
            when (statusCode) {
                500 -> {
                    showErrorDialog(this, "", message)
                }
                0 -> {
                    showErrorDialog(this, "", message)
                }
            }
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logApiError(AppUtil.classTag(this), CrashlyticsCustomException("Error Fetching hotellist data=== $message and error id- $statusCode and error $type"))
            }
        }
    }

    /**
     * Builds the tax line as the tax label followed by a bold part: room count, the and word,
     * guest count, the for word and night count, each with its translated label. The nights are
     * the days between the session's check-in and check-out. The date range below is reformatted
     * from dd-MM-yyyy to dd MMM, and a parse failure is only logged.
     */
    fun showStayInfo() {
        val longStaySession = LongStaySession.get()
        var guestText = mDbHelper.getTranslation("guests")
        var su = mDbHelper.getTranslation("su_and")
        su = su.lowercase(Locale.getDefault())
        val guests = StringBuilder()
        guests.append(" ").append(longStaySession.mNumOfGuests).append(" ").append(guestText)
        guestText = guests.toString()
        val rooms = StringBuilder()
        rooms.append(longStaySession.mNumOfRoomsLongStay).append(" ")
        rooms.append(mDbHelper.getTranslation("sh_rooms"))
        val roomText = rooms.toString()
        val days: Int =
            DateUtils.daysBetween(longStaySession.mLongStayCheckInDate, longStaySession.mLongStayCheckoutDate)
        val stringBuilder = StringBuilder()
        stringBuilder.append(days).append(" ").append(mDbHelper.getTranslation("pm_nights"))
        val night = stringBuilder.toString()
        val textHtml =
            "${mDbHelper.getTranslation("price_tax_included")} <b>$roomText $su $guestText ${
                mDbHelper.getTranslation("rc_for")
            } $night</b>"
        viewBinding.txtTaxInfo.setText(HtmlCompat2.fromHtml(textHtml, Html.FROM_HTML_MODE_LEGACY))
        viewBinding.txtTaxInfo.setVisible(true)

        mDbHelper.setTextLabel(viewBinding.priceText, "sp_change")

        try {
            viewBinding.errorText.text = java.lang.String.format(
                "(%s - %s)",
                DateUtils.formatDate(longStaySession.longStayCheckIn, "dd-MM-yyyy", "dd MMM"),
                DateUtils.formatDate(longStaySession.longStayCheckout, "dd-MM-yyyy", "dd MMM")
            )
        } catch (e: Exception) {
            if (preferences != null && preferences!!.isLoggedIn) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    override fun showLoading() {
        viewBinding.progressBar.setVisibility(View.VISIBLE)
    }

    override fun onPermissionDenied() {
    }

    /**
     * The item is cast to HotelModel, so every item that reaches here must be one.
     */
    override fun onHotelClick(hotel: HotelItem) {
        openHotelDetail(hotel as HotelModel)

    }

    /**
     * True when the promoroomtype extra contains area or district, in any case. A null value
     * counts as empty and gives false.
     */
    fun isAreaFilterActive(): Boolean {
        return (locationType.orEmpty().contains("area", ignoreCase = true)
                || locationType.orEmpty().contains("sub_area", ignoreCase = true)
                || locationType.orEmpty().contains("district", ignoreCase = true))
    }

    /**
     * Cluster renderer that shows each hotel's price, or a sold-out label, on its marker.
     */
    class ClusterClickListener(
        private val context: Context,
        map: GoogleMap,
        setupManager: ClusterManager<HotelModel>?
    ) :
        DefaultClusterRenderer<HotelModel>(context, map, setupManager) {

        /**
         * A priced marker needs a price model, a currency symbol and a non-zero total; otherwise
         * it keeps the Sold Out title and the grey icon. mPriceAfterRedCash is shown when it is
         * positive and differs from the total, otherwise the total is shown. Example: total 500
         * with 450 after gives 450, and 0 after gives 500. If formatting fails, the raw number
         * follows the symbol.
         */
        override fun onBeforeClusterItemRendered(
            item: HotelModel,
            markerOptions: MarkerOptions
        ) {
            val propertyModel: PropertyModel = item
            var markerText: String? = "Sold Out"
            var resId: Int = R.drawable.kk_map_marker_grey
            if (propertyModel.mPriceModel != null) {
                if (!TextUtils.isEmpty(propertyModel.mPriceModel.currencySymbol)) {
                    if (propertyModel.mPriceModel.totalTarrif != 0f) {
                        if (propertyModel.mPriceModel.mPriceAfterRedCash > 0f && propertyModel.mPriceModel.totalTarrif != propertyModel.mPriceModel.mPriceAfterRedCash) {
                            markerText = try {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                                    propertyModel.mPriceModel.mPriceAfterRedCash,
                                    context
                                )
                            } catch (e: java.lang.Exception) {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + propertyModel.mPriceModel.mPriceAfterRedCash.toString()
                            }
                        } else {
                            markerText = try {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                                    propertyModel.mPriceModel.totalTarrif,
                                    context
                                )
                            } catch (e: java.lang.Exception) {
                                AppUtils.urlDecode(propertyModel.mPriceModel.currencySymbol) + propertyModel.mPriceModel.totalTarrif.toString()
                            }
                        }
                        resId = R.drawable.kk_map_marker
                    }
                }
            }

            markerOptions.title(markerText)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(resId))
            super.onBeforeClusterItemRendered(item, markerOptions)
        }

    }

    /**
     * Info window that shows the marker's price, or a sold-out label.
     */
    inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        /**
         * A new contents view is inflated for each marker. An empty or Sold Out title shows the
         * translated sold-out text with the sold-out styling; any other title shows with the price
         * styling.
         */
        @SuppressLint("InflateParams")
        override fun getInfoContents(marker: Marker): View {
            @SuppressLint("InflateParams") val myContactsView: View =
                this@LongStayListActivity.getLayoutInflater().inflate(
                    R.layout.layout_kk_map_marker_info_window,
                    null
                )

            val tvTitle: TextView = myContactsView.findViewById(R.id.tvTitle)
            val ivTriangle: ImageView = myContactsView.findViewById(R.id.tvTriangle)
            if (TextUtils.isEmpty(marker.title) || "Sold Out" == marker.title) {
                tvTitle.setText(DbHelper.getInstance(myContactsView.context).getTranslation("ht_sold_out"))
                tvTitle.setBackgroundResource(R.drawable.selector_map_sold_out)
                ivTriangle.setImageResource(R.drawable.selector_map_sold_out_triangle)
            } else {
                tvTitle.setText(marker.title)
                tvTitle.setBackgroundResource(R.drawable.selector_kk_map_price)
                ivTriangle.setImageResource(R.drawable.selector_kk_price_triangle)
            }
            return myContactsView
        }

        /**
         * Returning null keeps the map's default window frame around the view from
         * getInfoContents.
         */
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }
    }

    /**
     * The list switched to the map (animateMapListToggle): the map fragment is put in the map
     * container (or the restored one reused) and the map asked for; onMapReady sets up the
     * clusters and markers. (Written from its caller; as HotelListActivity.setupMap.)
     */
    fun onMapViewShown() {
        // The fragment is created only when none is in the container, and the commit allows state
        // loss so a call after state is saved does not throw. Each call asks for the map again,
        // and the null checks in onMapReady keep the first setup.
        var fragment = supportFragmentManager.findFragmentById(R.id.map_container) as? com.google.android.gms.maps.SupportMapFragment
        if (fragment == null) {
            fragment = com.google.android.gms.maps.SupportMapFragment()
            supportFragmentManager.beginTransaction().replace(R.id.map_container, fragment).commitAllowingStateLoss()
        }
        fragment.getMapAsync(this)
    }

}
