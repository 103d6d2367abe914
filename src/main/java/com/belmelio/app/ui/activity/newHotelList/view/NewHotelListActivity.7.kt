package com.belmelio.app.ui.activity.newHotelList.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActionBarHost
import unnamed.AnalyticsUtils
import unnamed.AppEventBus
import unnamed.AppUtil
import unnamed.BookingActionListener
import unnamed.BookingSessionHolder
import unnamed.BreakfastFilterEvent
import unnamed.ErrorLogger
import unnamed.EventSubscribe
import unnamed.HdFragmentHost
import unnamed.HotelListAdapter
import unnamed.HotelListTrackingListener
import unnamed.JsonUtils
import unnamed.LocationUpdatesHelper
import unnamed.MapClusterManager
import unnamed.NewHotelListBinding
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.UiUtils
import unnamed.ViewIds
import unnamed.ViewUtils
import unnamed.VolleyNetworkManager

class NewHotelListActivity : Hilt_NewHotelListActivity(),
                             HotelListAdapter.BrandListener,
                             SwipeRefreshLayout.OnRefreshListener,
                             OnItemClickListener,
                             HotelListAdapter.WishlistListener,
                             LocationUpdatesHelper.Callback,
                             BookingActionListener,
                             MapClusterManager.OnClusterListener,
                             MapClusterManager.OnClusterItemClickListener,
                             MapClusterManager.OnClusterItemInfoWindowClickListener,
                             SortFilterFragment.OnFilterApplyListener,
                             HdFragmentHost,
                             HotelListTrackingListener,
                             ActionBarHost {
    val hotelListViewModel: HotelListViewModel by viewModels()

    lateinit var hotelListBinding: NewHotelListBinding
    var hotelListAdapter: HotelListAdapter? = null
    var activityResultHandler: LocationUpdatesHelper? = null
    var mIsShowInfiniteScroll = false
    var isLoadPending = false
    var apiSource = ""

    val hotels: ArrayList<HotelModel> = arrayListOf()

    var awaitingLocationPermission = false

    override fun onDestroy() {
        super.onDestroy()
        // Release the helper and drop the reference so no location callback reaches this destroyed
        // activity.
        this.activityResultHandler?.let {
            it.release()
            this.activityResultHandler = null
        }
    }

    @EventSubscribe
    fun onEvent(event: BreakfastFilterEvent) {
        // Recount the filters after adding breakfast so the applied filters include it.
        hotelListViewModel.filtersApplied.mSelectedAddOnFilters.add("add_on_breakfast")
        hotelListViewModel.filtersApplied.updateFilterCount()
        onFilterApplied(false, false, hotelListViewModel.filtersApplied)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent discards the current search parameters before loading the new search data.
        hotelListViewModel.resetSearchParams()
        hotelListViewModel.loadSearchData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as from an interrupted request, counts as a denial. Only the first
        // permission is checked.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationTurnOnClicked()
        } else {
            if (isAroundYouSearch()) {
                // Clear the waiting state before updating the no-data view for a nearby search.
                awaitingLocationPermission = false
                updateNoDataView()
            }
            hideLoadingViews()
            // Loading views are already hidden, so a failure here is only logged.
            try {
                activityResultHandler?.onPermissionDenied()
            } catch (e: Exception) {
                if (mPref?.isLoggingEnabled() == true)
                    ErrorLogger().logException(AppUtil.getTag(this), "exception", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs many times, so registration is guarded. onStop unregisters, so events
        // arrive only between resume and stop.
        if (!AppEventBus.getInstance().isRegistered(this)) {
            AppEventBus.getInstance().register(this)
        }
        val bookingSessionManager: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        if (bookingSessionManager.mIsSearchChanged) {
            this.hotels.clear()
            hotelListViewModel.resetSearchParams()
            hotelListViewModel.resetPaging()
            this.hotelListAdapter?.clearItems()
            // While this field is null, onStop leaves nHotelsScrolled out of the event.
            this.hotelListAdapter = null
            when {
                isAroundYouSearch() -> handleNearbyView()
                bookingSessionManager.mSearchType == 2 -> openPropertyDetail()
                else -> refreshHotelList()
            }
            // The flag is cleared only after the branch runs, so each search change is handled
            // once.
            bookingSessionManager.mIsSearchChanged = false
        }
        updateLocationPermissionText()
        // The button flag is reset before handling, so a later resume does not act on it again. It
        // needs both permission and GPS.
        if (mPref.prefs.getBoolean(
                "pref_called_from_btn", false
            ) && PermissionUtils.hasLocationPermission(this) && PermissionUtils.isGpsEnabled(
                this
            )
        ) {
            mPref.calledFromBtn = false
            this.onLocationTurnOnClicked()
        }
        refreshEmptyState()
        updateSignupNudge()
    }

    override fun onStop() {
        super.onStop()
        AppEventBus.getInstance().unregister(this)
        try {
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val hashMap: HashMap<String, String> = hashMapOf(
                "Search ID" to AnalyticsUtils.returnNullOrString(mPref.searchID),
                "Location Selected" to AnalyticsUtils.returnNullOrString(
                    sessionModel.locationSelected
                )
            )
            if (this.hotelListAdapter != null) {
                val recyclerView = hotelListBinding.rvHotelList
                if (recyclerView != null) {
                    try {
                        val visibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).NoCl2ixJP3()
                        // -1 means no item is visible, which is sent as the string "null".
                        hashMap["nHotelsScrolled"] =
                            if (visibleItemPosition > -1) visibleItemPosition.toString() else "null"
                    } catch (e: Exception) {
                        if (mPref?.isLoggingEnabled() == true) ErrorLogger().logException(
                            AppUtil.getTag(this), e.message, e
                        )
                    }
                }
            }
            if (this.hotels.isNotEmpty()) {
                val newPropertyRanks = arrayListOf<Int>()
                for (i in this.hotels.indices) {
                    if (this.hotels[i].mPriceModel?.newPropertyDiscountApplied == true) {
                        // Ranks are 1-based: discounted hotels at indices 0 and 3 give "1,4". No
                        // discounted hotels joins to an empty string.
                        newPropertyRanks.add(i + 1)
                    }
                }
                hashMap["new_property_rank"] =
                    AnalyticsUtils.returnNullOrString(TextUtils.join(",", newPropertyRanks))
            }

            AnalyticsUtils.trackEvent("Hotels Scrolled", hashMap)
        } catch (e: Exception) {
            if (mPref?.isLoggingEnabled() == true) ErrorLogger().logException(
                AppUtil.getTag(this), e.message, e
            )
        }

        AnalyticsUtils.trackScreen(this@NewHotelListActivity, "Hotel Search Screen")
        // Clear the search flow type when the screen stops.
        BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
        // Location updates stop here. The helper itself is released only in onDestroy.
        activityResultHandler?.stopLocationUpdates()
    }

    override fun onRetry() {
        if (hotels.isNotEmpty()) this.hotels.clear()
        hotelListViewModel.resetPaging()
        this.hotelListAdapter?.clearItems()
        this.isLoadPending = false
        this.apiSource = "hotel_list_api"
        // Take the latest listing config from preferences before fetching.
        hotelListViewModel.listingConfig = this.mPref.listingConfig
        ViewUtils.setShimmerVisible(hotelListBinding.shimmerViewContainer, true)
        hotelListViewModel.fetchHotels(apiSource)
    }

    fun showShimmer(isSearching: Boolean) {
        if (isSearching) {
            hotelListBinding.shimmerViewContainer.visibility = View.VISIBLE
            hotelListBinding.shimmerViewContainer.startShimmer()
        } else {
            hotelListBinding.shimmerViewContainer.visibility = View.GONE
            hotelListBinding.shimmerViewContainer.stopShimmer()
        }
    }

    fun checkLoadMore() {
        if (!mIsShowInfiniteScroll) {
            // Without infinite scroll, load more only while the items (about 730px each) do not fill the list
            val adapter = hotelListBinding.rvHotelList.adapter
            // With 3 items in a 1200px list, (3 - 1) * 730 = 1460 > 1200, so loading is skipped;
            // with 2 items, 730 <= 1200, so it goes on. A missing adapter always skips.
            val skipLoadMore = adapter == null ||
                ((hotelListBinding.rvHotelList.adapter?.itemCount ?: 0) - 1) * 730 > hotelListBinding.rvHotelList.height
            if (skipLoadMore) return
        }
        // More hotels load when the page token is empty, or when a token exists but nothing has
        // been loaded yet; a token with hotels already listed loads nothing here.
        if (TextUtils.isEmpty(hotelListViewModel.nextPageToken)) {
            this.loadMoreHotels()
        } else if (!TextUtils.isEmpty(hotelListViewModel.nextPageToken) && hotels.isEmpty()) {
            this.loadMoreHotels()
        }
    }

    override fun onRefresh() {
        if (!VolleyNetworkManager.isNetworkAvailable(this)) {
            UiUtils.showToast(
                this@NewHotelListActivity, languageHelper.getString("ad_no_network")
            )
            val noDataContainer =
                hotelListBinding.layoutNoData.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view)
            // Update the no-data view only if it is not already shown.
            if (!noDataContainer.isShown) {
                updateNoDataView()
            }
            hideLoadingViews()
        } else if (hotelListBinding.viewFooter.visibility != View.VISIBLE && !hotelListBinding.shimmerViewContainer.isShimmerStarted) {
            restoreLastLocation()
            hotels.clear()
            hotelListViewModel.resetPaging()
            this.hotelListAdapter?.clearItems()
            // A nearby search with location permission restarts location updates. Any other search
            // fetches from hotel_list_api directly.
            if (isAroundYouSearch() && PermissionUtils.checkPermission(
                    this@NewHotelListActivity, Manifest.permission.ACCESS_FINE_LOCATION, false
                )
            ) {
                activityResultHandler?.startLocationUpdates()
            } else {
                apiSource = "hotel_list_api"
                hotelListViewModel.fetchHotels(apiSource)
            }
        } else hotelListBinding.swipeRefreshLayout.isRefreshing = false
    }

    fun handleNearbyView() {
        // The no-data view is shown only on a repeat nearby visit when permission or GPS is
        // missing. Otherwise the permission request path runs.
        if ((mPref.nearbyViewCount > 0) && isAroundYouSearch() && (!PermissionUtils.hasLocationPermission(
                this
            ) || !PermissionUtils.isGpsEnabled(this))
        ) {
            updateNoDataView()
        } else {
            awaitingLocationPermission = true
            showShimmer(true)
            if (PermissionUtils.checkPermission(
                    this@NewHotelListActivity, Manifest.permission.ACCESS_FINE_LOCATION, true
                )
            ) {
                onLocationTurnOnClicked()
            }
        }
        // The visit count goes up on every call, whichever branch ran.
        val nearbyViewCount = mPref.nearbyViewCount + 1
        JsonUtils.putInt(
            mPref.prefs,
            "pref_app_nearby_view_count",
            nearbyViewCount
        )
        this.mPref.nearbyViewCount
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, i: Int) {
        // Ignore indices outside the current list, for example after the list was cleared.
        if (hotels.isEmpty() || i < 0 || i >= hotels.size) return
        val hotel = hotels[i] ?: return
        onPropertySelected(hotel, i + 1, 0)
        val hotelInfo = JSONObject()
        try {
            // Index 0 reports position 1 and index 1 reports 2, but index 2 also reports 2 and
            // index 3 reports 3.
            hotelInfo.put("position", (if (i < 2) i + 1 else i).toString())
            hotelInfo.put("name", hotel.getHotelAreaName())
            val propertyType = when {
                hotel.mIsRepeatedSite -> "User-booked"
                hotel.mIsRecommended -> "Recommended"
                hotel.isTopProperty -> "top-property"
                else -> "Organic-listed"
            }
            hotelInfo.put("type-of-property", propertyType)
        } catch (e: Exception) {
            if (mPref?.isLoggingEnabled() == true) {
                ErrorLogger().logException(AppUtil.getTag(this), e.message, e)
            }
        }
        try {
            // Same rank rule as the position in hotelInfo above.
            val position = if (i < 2) i + 1 else i
            AnalyticsUtils.trackEventProperty("Listing-property-click", hotel.getHotelAreaName(), "Hotel name")
            AnalyticsUtils.trackEventProperty("Listing-property-click", position.toString(), "Rank")
        } catch (e: JSONException) {
            if (mPref?.isLoggingEnabled() == true) {
                ErrorLogger().logException(AppUtil.getTag(this), e.message, e)
            }
        }
    }

    /**
     * Each loading view is stopped only if it is running, so this can be called repeatedly.
     */
    fun hideLoadingViews() {
        hotelListBinding.viewFooter.visibility = View.GONE
        val isRefreshing = hotelListBinding.swipeRefreshLayout.isRefreshing
        if (isRefreshing) {
            hotelListBinding.swipeRefreshLayout.isRefreshing = false
        }
        val isStarted: Boolean = hotelListBinding.shimmerViewContainer.isShimmerStarted
        if (isStarted) {
            hotelListBinding.shimmerViewContainer.stopShimmer()
        }
        hotelListBinding.shimmerViewContainer.visibility = View.GONE
    }

}
