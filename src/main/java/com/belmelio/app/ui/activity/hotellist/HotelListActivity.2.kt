package com.belmelio.app.ui.activity.hotellist

import android.Manifest
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.Banner
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.util.CustomLinearLayoutManager
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityCallback
import unnamed.AnalyticsUtils
import unnamed.BackPressCallback
import unnamed.BannerListAdapter
import unnamed.BookingSessionHolder
import unnamed.Defaults
import unnamed.ErrorLogger
import unnamed.HotelListAdapter
import unnamed.HotelListBinding
import unnamed.HotelMap
import unnamed.LocationUpdatesHelper
import unnamed.MapClusterManager
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.RdAppAreaRepository
import unnamed.StateSaver
import unnamed.UrlUtils
import unnamed.ViewIds
import unnamed.ViewIds2
import unnamed.classTag
import unnamed.putInt

/**
 * @name HotelListActivity
 * @description Hotel list screen
 */
class HotelListActivity : Hilt_HotelListActivity(),
    HotelListAdapter.ListEventListener, HotelListAdapter.BrandDialogListener,
    BannerListAdapter.BannerListCallbacks, SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener, HotelListAdapter.HotelAdapterCallback,
    LocationUpdatesHelper.Callback, PlaceSelectionListener,
    MapClusterManager.ClusterItemListener<HotelModel>, MapClusterManager.ClusterRenderListener<HotelModel?>,
    MapClusterManager.ClusterClickListener<HotelModel?>,
    SortFilterFragment.OnFilterApplyListener, ActivityCallback,
    BackPressCallback, StateSaver {

    val hotels: ArrayList<HotelModel> = arrayListOf()
    val previousBookedHotels: ArrayList<HotelModel> = arrayListOf()
    val viewModel: HotelListViewModel by viewModels()
    var isFilterSheetShowing: Boolean = false
    var areaDetails: String = ""
    var hotelListAdapter: HotelListAdapter? = null
    var currentPage: Int = 1
    var isRefreshing: Boolean = false
    var hotelPresenter: LocationUpdatesHelper? = null
    var apiEndpointName: String = "hotel_list_api"
    var isLocationRequested: Boolean = false
    var isAddOnCountIncluded: Boolean = false
    var googleMap: HotelMap? = null
    lateinit var hotelListBinding: HotelListBinding
    var clusterManager: MapClusterManager<HotelModel>? = null
    var layoutManager: CustomLinearLayoutManager? = null
    var visibleItemCount: Int = 0
    var isLoadingNextPage: Boolean = false
    var searchSharedVm: SearchSharedVm? = null
    var isFilterApplied: Boolean = false
    var forceApiCall: Boolean = true
    var hasActiveFilters: Boolean = false
    @Inject
    lateinit var rdSearchDb: RdAppAreaRepository
    var isLocationSetupNeeded: Boolean = false

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    fun trackListingLaunch() {
        previousBookedHotels.clear()
        // filterTo appends to the destination, so the clear above is needed. The predicate reads
        // the growing destination size, which caps the result at the first 8 repeated hotels in
        // list order.
        hotels.filterTo(previousBookedHotels) { it.mIsRepeatedSite && previousBookedHotels.size < 8 }
        val extras = HashMap<String, Any>()
        // Reports whether any previously booked hotel is in the current list; the next key holds
        // the capped count from 0 to 8.
        extras["previous bookings"] = previousBookedHotels.isNotEmpty()
        extras["previousbookedproperties"] = previousBookedHotels.size
        AnalyticsUtils.trackCleverTapEvent("Listingpage_launch", extras)
    }
    

    override fun onOfferBannerClick(
        index: Int,
        banner: Banner?
    ) {
        // The link opens outside the try, so a failure in tracking never blocks navigation. Such
        // failures are logged only in debug builds.
        UrlUtils.openLink(this, banner?.mTargetLink, null, -1, null, "")
        try {
            val extras = HashMap<String, Any>()
            // Rank is 1-based, so the banner at index 0 is reported as Rank 1.
            extras["Rank"] = index + 1
            extras["Category"] = "HOTELS"
            AnalyticsUtils.trackCleverTapEvent("listingpage_offerbanner_clicked", extras)
        } catch (e: Exception) {
            if (preferences?.isDebugBuild() == true) {
                ErrorLogger().logError(classTag(), e.message, e)
            }
        }
    }

    /**
     * After the first nearby view, shows the empty state when location permission or device location is missing;
     * otherwise requests location. Then increments the stored nearby view count.
     */
    fun checkNearbyPermission() {
        // On the first nearby view (count 0), location is always requested. On later views with
        // the default search type, a missing permission or disabled device location shows the
        // empty state instead of prompting again.
        if (preferences.nearbyViewCount > 0 && isDefaultSearchType()) {
            if (!PermissionUtils.hasFineLocation(this) || !PermissionUtils.isLocationEnabled(this)) {
                updateViewState()
            } else {
                isLocationRequested = true
                setShimmerVisible(true)
                // The location check runs only when the request call reports true.
                if(PermissionUtils.requestLocation(this, Manifest.permission.ACCESS_FINE_LOCATION, true))
                    checkLocationPermission()
            }
        } else {
            isLocationRequested = true
            setShimmerVisible(true)
            if(PermissionUtils.requestLocation(this, Manifest.permission.ACCESS_FINE_LOCATION, true))
                checkLocationPermission()
        }
        // The stored count grows on every call, whichever branch ran.
        preferences.sharedPrefs.putInt("pref_app_nearby_view_count", (preferences.nearbyViewCount + 1))
        preferences.nearbyViewCount
    }
    

    /**
     * to update permission based string as per permission status
     */
    fun updatePermissionMessages() {
        hotelListBinding.includedEmptyState.rootLayout.findViewById<TextView>(ViewIds.noPermissionSubTitle).text =
            Defaults.localize(viewModel.translations, "belmelio_uses_location_to_serve_you_better")
        // The subtitle above is shared by both cases. Without fine location, the title and button
        // ask for the permission. Otherwise the permission is granted but device location is off.
        if (!PermissionUtils.hasFineLocation(this)) {
            hotelListBinding.includedEmptyState.rootLayout.findViewById<TextView>(ViewIds.noPermissionTitle).text =
                Defaults.localize(viewModel.translations, "location_permission_off")
            hotelListBinding.includedEmptyState.rootLayout.findViewById<Button>(ViewIds2.turnOnLocBtn).text =
                Defaults.localize(viewModel.translations, "grant_location_access")
        } else {
            hotelListBinding.includedEmptyState.rootLayout.findViewById<TextView>(ViewIds.noPermissionTitle).text =
                Defaults.localize(viewModel.translations, "your_device_location_is_off")
            hotelListBinding.includedEmptyState.rootLayout.findViewById<Button>(ViewIds2.turnOnLocBtn).text =
                Defaults.localize(viewModel.translations, "turn_on_location")
        }
    }

    override fun onMapReady(googleMap: HotelMap) {
        try {
            lifecycleScope.launch {
                val infoWindowLabel: String = withContext(Dispatchers.Main) {
                    // The label is localized once and reused by both the cluster marker collection
                    // and the map info window adapters.
                    Defaults.localize(viewModel.translations, "sold_out")
                }
                // The cluster manager is built only once, so repeated map-ready callbacks keep the
                // existing renderer and listeners.
                if (clusterManager == null) {
                    clusterManager = MapClusterManager(this@HotelListActivity, googleMap)
                    // The renderer needs the cluster manager just assigned above, which makes the
                    // non-null assertion hold here.
                    clusterManager?.setRenderer(HotelMarkerRenderer(this@HotelListActivity, googleMap, clusterManager!!))
                    clusterManager?.markerCollection?.setInfoWindowAdapter(
                        MarkerInfoWindowAdapter(
                            infoWindowLabel,
                            layoutInflater
                        )
                    )
                    clusterManager?.setOnClusterClickListener(this@HotelListActivity)
                    clusterManager?.setOnClusterItemClickListener(this@HotelListActivity)
                    clusterManager?.setOnClusterItemInfoWindowClickListener(this@HotelListActivity)
                }

                // The cluster manager is created before this block. That order ensures the map's
                // camera, marker and info window events are routed to it rather than to null, and
                // the cluster callbacks then reach this activity.
                if (this@HotelListActivity.googleMap == null) {
                    this@HotelListActivity.googleMap = googleMap
                    googleMap.setInfoWindowAdapter(
                        MarkerInfoWindowAdapter(
                            infoWindowLabel,
                            layoutInflater
                        )
                    )
                    this@HotelListActivity.googleMap?.uiSettings?.disableZoomControls()

                    this@HotelListActivity.googleMap?.setOnCameraIdleListener(clusterManager)
                    this@HotelListActivity.googleMap?.setOnMarkerClickListener(clusterManager)
                    this@HotelListActivity.googleMap?.setOnInfoWindowClickListener(clusterManager)
                    this@HotelListActivity.googleMap?.setOnMapLoadedCallback {
                    }
                }
            }
        } catch (e: Exception) {
            if (preferences?.isDebugBuild() == true) {
                ErrorLogger().logError(classTag(), "exception", e)
            }
        }
    }

    override fun onPermissionDenied() {
        // The empty state applies only to the default search type, but loading views are hidden in
        // every case.
        if (isDefaultSearchType()) {
            updateViewState()
        }
        hideLoadingViews()
    }

    /**
     * Clears the deep link slug and reopens the home flow when coming from promo codes or a SANS search,
     * otherwise goes back normally.
     */
    fun handleBackPress() {
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // The deep link slug is cleared on every back press, before any branch.
        bookingSessionModel.mDeepLinkSlug = null
        // The source is compared ignoring case.
        if (viewModel.source.equals("PromoCodeActivity", true)) {
            (application as BelmeLioApp).openHomeFlow(this)
        } else {
            // The SANS flag and area detail are reset before the home flow opens, so the SANS path
            // is not taken again on the next back press.
            if (bookingSessionModel.mSans) {
                bookingSessionModel.mAreaDetail = ""
                bookingSessionModel.mSans = false
                (application as BelmeLioApp).openHomeFlow(this)
            } else {
                super.onBackPressed()
            }
        }
    }
}
