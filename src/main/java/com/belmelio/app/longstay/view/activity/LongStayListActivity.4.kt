package com.belmelio.app.longstay.view.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import com.belmelio.app.model.PopularCityAreaListModel

import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.ClusterManager2
import unnamed.DebugLog
import unnamed.ErrorLogger2
import unnamed.FeedbackListRequest
import unnamed.HotelCardBinding
import unnamed.HotelListViewModel4
import unnamed.LocationUpdatesHelper
import unnamed.LongStayDetailsObserver
import unnamed.LongStayHelper
import unnamed.MapController
import unnamed.MarkerCluster
import unnamed.PersonalizedWidgetRequest
import unnamed.PropertyListAdapter
import unnamed.ResultObserver3
import unnamed.SelectedPlaceListener
import unnamed.TextHelper
import unnamed.ViewAnimationHelper
import unnamed.ViewIds2
import unnamed.ViewIds
import unnamed.VolleyNetworkManager

/**
 * Also implements Function1<Long, Unit>, so this activity can be passed wherever a (Long) -> Unit
 * lambda is expected.
 */
class LongStayListActivity : Hilt_LongStayListActivity(), PropertyListAdapter.PropertyClickListener,
    View.OnClickListener, LocationUpdatesHelper.Callback2, HotelListViewModel4.HotelListCallback,
    LongStayFilterFragment.OnFilterAppliedListener, SelectedPlaceListener,
    ClusterManager2.ClusterClickListener, ClusterManager2.ClusterItemClickListener,
    ClusterManager2.ClusterInfoWindowClickListener,
    Function1<Long, Unit>
{

    lateinit var mSortFilterModel: LongStaySortFilterModel
    lateinit var viewModel: HotelListViewModel4
    var addOnViews: ArrayList<FilterType>? = null
    var googleMap: MapController? = null
    lateinit var viewBinding: HotelCardBinding
    var pageNumber = 0
    var hasMoreResults = false
    var categoryId: String? = null
    var filterResponse: FilterResponseModel? = null
    lateinit var longStayPropertiesListAdapter: PropertyListAdapter
    var fromScreen: String = ""
    var nearByLocations: ArrayList<PopularCityAreaListModel> = ArrayList()
    var searchCategory: String = ""
    var isFirstLoad = true
    var genderType: String = ""
    var isNearbyRequired = false
    /**
     * These cards are single instances reused across loads, so the contains checks before
     * inserting them keep each one from being added twice.
     */
    val genderBasedHotel: HotelModel = HotelModel()
    val featuredHotel: HotelModel = HotelModel()
    val nearbyHotel: HotelModel = HotelModel()
    val koolMarketHotel: HotelModel = HotelModel()
    val priceBandHotel: HotelModel = HotelModel()
    val defaultHotel: HotelModel = HotelModel()
    /**
     * Footer card that refreshPropertiesList appends after the results.
     */
    val emptyHotel: HotelModel = HotelModel()

    override fun onFilterApplied(isGenderFilter: Boolean, isClubFilterApplied: Boolean, longStaySortFilterModel: LongStaySortFilterModel?) {
        // A null model means nothing was applied, so the current list and badge stay as they are.
        longStaySortFilterModel ?: return
        this.mSortFilterModel = longStaySortFilterModel
        nearByLocations.clear()
        // The filter response gets the same list that was just cleared, so its nearby locations
        // are empty too.
        filterResponse?.mNearByLocationList = nearByLocations
        this.isNearbyRequired = true
        this.isFirstLoad = false
        // Applying a filter always starts again from the first page.
        pageNumber = 1
        mSortFilterModel.updateFilterCount()
        if (mSortFilterModel.appliedFilterCount > 0) {
            viewBinding.root.findViewById<TextView>(ViewIds2.filter_badge).text = mSortFilterModel.appliedFilterCount.toString()
            ViewAnimationHelper.show(viewBinding.root.findViewById<TextView>(ViewIds2.filter_badge))
        } else {
            // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
            viewBinding.root.findViewById<TextView>(ViewIds2.filter_badge).visibility = View.INVISIBLE
        }

        // A gender filter leaves the add-on chip selection untouched.
        if (!isGenderFilter) {
            val childCount = viewBinding.root.findViewById<LinearLayout>(ViewIds.ll_add_ons_filter).childCount
            for (i in 0 until childCount) {
                val ll_add_ons_filter = viewBinding.root.findViewById<LinearLayout>(ViewIds.ll_add_ons_filter)
                val filterView: View = ll_add_ons_filter.getChildAt(i)
                // Only tagged children are add-on filter chips
                if (filterView.tag != null) {
                    this.addOnViews?.forEach { filterView.isSelected = false }
                    // The tag is cast to String, so any non-String tag on a chip throws here.
                    val viewTag = filterView.tag as String
                    if (mSortFilterModel.selectedFilter.isNotEmpty()) {
                        // A chip is selected only when a selected filter's key matches an add-on's
                        // backend key and its value equals the chip tag; if several keys match,
                        // the last one wins, and addOnBk keeps the last matching key.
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

        // A club filter clears the gender and category and turns off further paging.
        if (isClubFilterApplied) {
            this.genderType = ""
            this.categoryId = ""
        }
        hasMoreResults = !isClubFilterApplied
        // The list is reset before loading so page 1 results do not mix with the old ones.
        resetPropertiesList()
        loadProperties()
    }

    override fun onClusterClick(cluster: MarkerCluster) {
        val cameraPositionCurrent = googleMap?.getCameraPosition()
        var currentZoom = 0f
        // With no camera position the zoom base is 0, so the camera goes to zoom 2.
        if (cameraPositionCurrent != null) currentZoom = cameraPositionCurrent.zoom
        // Each cluster tap zooms two levels past the current zoom, e.g. 12 becomes 14.
        googleMap?.animateCamera(
            LongStayHelper.newLatLngZoom(
                cluster.position, currentZoom + 2
            )
        )
    }

    // Inserts the highlight card that belongs to the given sort type
    fun highlightHotelByType(sortType: Int, propertyList: ArrayList<HotelModel>) {

        // Only sort types 0, 3, 7, 11, 15 and 19 insert a card; any other value leaves the list
        // unchanged.
        when (sortType) {
            // The flag passed on is true only when the card is not already in the list.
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

    fun loadSearchCategory(): String {
        try {
            // A null session value is stored as an empty string.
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

    fun refreshPropertiesList() {
        // An empty adapter shows the no-data layout instead of the list.
        if (this@LongStayListActivity.longStayPropertiesListAdapter.itemCount > 0) {
            updateNoDataLayout(false)
            // Append the footer card only once
            if (!this@LongStayListActivity.longStayPropertiesListAdapter.builder.items.contains(emptyHotel)) {
                val builder = this@LongStayListActivity.longStayPropertiesListAdapter.builder
                builder.items.add(emptyHotel)
                this@LongStayListActivity.longStayPropertiesListAdapter.notifyItemInserted(builder.items.size)
            }
            // Feedback entries are requested only when none are stored yet, whether the list is
            // null or empty.
            if (preferences.getFeedbackList() == null || preferences.getFeedbackList().size <= 0) {
                val queryParams = HashMap<String, String>()
                val locale = viewModel.mPref.getCurrentLocale()
                queryParams["locale"] = locale
                queryParams["app_type"] = "android"
                queryParams["app_version"] = "2.1.1"
                queryParams["feedback_type"] = "longstay_list_feedback"
                VolleyNetworkManager.execute(FeedbackListRequest(queryParams)).observe(this, LongStayDetailsObserver(this, 2))
            }
        } else {
            updateNoDataLayout(true)
        }
        // The progress bar is hidden in both branches.
        viewBinding.progressBar.visibility = View.GONE
    }

    override fun onFind(
        strImageUrl: String,
        strPropertySlug: String,
        sHotelName: String?,
        strCity: String,
        sRating: String,
        sRatingText: String
    ) {
        // Request code 119 identifies this launch when the detail page returns a result.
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
        val longStaySession = LongStaySession.get()
        // The city id takes precedence; the city slug is used only when the id is null.
        val mLocSlug = longStaySession.mCityId ?: longStaySession.mCitySlugLongStay
        // The widget session is stored before isCachedWidgetChanged is called.
        AppUtils.cachedWidgetSession = PersonalizedWidgetSessionObj(longStaySession.mAreaSlugLongStay, longStaySession.mSearchAreaUniqueSlugLongStay,
            longStaySession.longStayCheckIn, longStaySession.longStayCheckout, mLocSlug, longStaySession.mNumOfRoomsLongStay)
        val isCacheDirty = AppUtils.isCachedWidgetChanged(preferences)
        if (isCacheDirty) {
            // Parameters are rebuilt from scratch, so no key from an earlier request carries over.
            viewModel.queryParams = HashMap()
            val longStaySessionModel = LongStaySession.get()
            val preference = viewModel.mPref
            var shouldFetch = false
            // With no selected city, city id or backup slug, the values are only logged and
            // nothing is fetched.
            if (TextUtils.isEmpty(preference.getSelectedCity()) && TextUtils.isEmpty(longStaySessionModel.mCityId)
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
            } else if (!TextUtils.isEmpty(preference.getSelectedCity()) || !TextUtils.isEmpty(longStaySessionModel.mCitySlugLongStay)
                || !TextUtils.isEmpty(longStaySessionModel.mCitySlugBackupLongStay)
            ) {
                val location = LongStayHelper.getLocationSlug(longStaySessionModel, preference)
                // The location has to be non-empty text that TextHelper does not treat as null, or
                // no request is made.
                if (!TextHelper.isNullText(location) && !TextUtils.isEmpty(location)) {
                    val countryName = longStaySessionModel.mCountryNameLongStay
                    viewModel.queryParams["is_debug_android"] = "false"
                    viewModel.queryParams["page"] = "1"
                    viewModel.queryParams["per_page"] = "8"
                    viewModel.queryParams["sort_by"] = "preference"
                    viewModel.queryParams["order_by"] = "desc"
                    viewModel.queryParams["currency"] = preference.currencyUpper
                    viewModel.queryParams["locale"] = preference.getCurrentLocale()
                    viewModel.queryParams["state"] = location
                    viewModel.queryParams["check_in_date"] = longStaySessionModel.longStayCheckIn
                    viewModel.queryParams["check_out_date"] = longStaySessionModel.longStayCheckout
                    viewModel.queryParams["location"] = location
                    // Counts below 1 are sent as "1", e.g. 0 rooms becomes "1".
                    viewModel.queryParams["rooms"] =
                        if (longStaySessionModel.mNumOfRoomsLongStay >= 1) "" + longStaySessionModel.mNumOfRoomsLongStay else "1"
                    viewModel.queryParams["guest_count"] =
                        if (longStaySessionModel.mNumOfGuests >= 1) "" + longStaySessionModel.mNumOfGuests else "1"
                    viewModel.queryParams["search_category"] = "city"
                    viewModel.queryParams["is_longstay"] = "true"
                    viewModel.queryParams["is_homepage_flow"] = "true"
                    // A group is sent only when group info exists and grouping is enabled.
                    if (viewModel.mPref.getGroupInfo() != null && viewModel.mPref.isGroupingEnabled()) {
                        viewModel.queryParams["group"] = viewModel.mPref.getGroupInfo().group
                    }
                    // An invalid country is left out and only logged for debugging.
                    if (AppUtils.isSupportedCountry(countryName)) {
                        viewModel.queryParams["country"] = countryName
                    } else {
                        DebugLog.log("Invalid Country value= ", "createPersonalizedWidgetQueryParam LSLVM 423")
                    }
                    if (!TextUtils.isEmpty(preference.getUserClubDomain())) {
                        viewModel.queryParams["user_club_domain"] = preference.getUserClubDomain()
                    }
                    viewModel.queryParams["get_price_band"] = "true"
                    viewModel.queryParams["gender_widget"] = "true"
                    viewModel.queryParams["personalized_widget"] = "true"
                    val templateParams = viewModel.queryParams
                    try {
                        if (location.isNotEmpty() && !TextHelper.isNullText(location)) {
                            // The template slug is the same value as state and location.
                            templateParams["template_slug"] = location
                        }
                    } catch (e: Exception) {
                    }
                    shouldFetch = true
                }
            }
            if (shouldFetch) {
                // Without a network connection no request is made, and the cached list is not
                // bound either.
                if (VolleyNetworkManager.isNetworkConnected(viewModel.appContext)) {
                    VolleyNetworkManager.execute(PersonalizedWidgetRequest(viewModel.queryParams))
                        .observe(this, ResultObserver3(this, 1))
                }
            }
        } else
            bindHotelList(preferences.getCachedHotelList())
    }

}
