package com.belmelio.app.ui.activity.newHotelList.view

import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLngBounds
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.util.CustomLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionBarHost
import unnamed.ActivityCallback
import unnamed.AppAreaDbRepository
import unnamed.BookingActionListener
import unnamed.BookingSessionHolder
import unnamed.DebugLogger
import unnamed.HdFragmentHost
import unnamed.HotelListAdapter2
import unnamed.HotelListTrackingListener
import unnamed.LocalizedStrings2
import unnamed.LocationUpdatesHelper
import unnamed.LogTags
import unnamed.MapCameraUpdate
import unnamed.MapCameraUpdates
import unnamed.MapController
import unnamed.MarkerClusterManager
import unnamed.NewHotelListBinding
import unnamed.OnItemClickListener
import unnamed.PermissionUtils

@AndroidEntryPoint
class NewHotelListActivity : Hilt_NewHotelListActivity(), HotelListAdapter2.BrandListener,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    HotelListAdapter2.WishlistListener, LocationUpdatesHelper.Callback, BookingActionListener,
    MarkerClusterManager.ClusterClickListener<HotelModel?>,
    MarkerClusterManager.ClusterItemClickListener<HotelModel?>,
    MarkerClusterManager.ClusterInfoListener<HotelModel?>, SortFilterFragment.OnFilterApplyListener, HdFragmentHost,
    HotelListTrackingListener, ActionBarHost {

    @Inject
    lateinit var rdSearchDb: AppAreaDbRepository

    private var isLoadPending = false
    private var isLocationRequested = false
    private var fromPromoDeal = false
    private var isCameFromPromo = false
    private var clusterManager: MarkerClusterManager<HotelModel>? = null
    private var extraNoPermission = false
    private var emptyStateShown = false
    private lateinit var hotelListBinding: NewHotelListBinding
    private var isLoading = false
    private var linearLayoutManager: CustomLinearLayoutManager? = null
    private var currentTask: HotelListAdapter2? = null
    private val hotelListAdapter: HotelListViewModel by viewModels()
    private val hotels = ArrayList<HotelModel>()
    private var googleMap: MapController? = null
    private var locationUpdatesHelper: LocationUpdatesHelper? = null
    private var awaitingPermission = false
    private var apiSource = "hotel_list_api"
    private var areaDetails = ""
    private var pageNumber = 1
    private var pageCount = 0

    private val searchSharedVm: SearchSharedVm by viewModels()
    override fun onBackPressed() {
        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // The deep-link slug is cleared on every back press, whichever branch runs.
        bookingSessionModel.mDeepLinkSlug = null
        // The promo-code source and the mSans flow go to onboarding or login instead of the
        // previous screen.
        if (hotelListAdapter.source.equals("PromoCodeActivity", true)) {
            (application as BelmeLioApp).openOnboardingOrLogin(this)
        } else if (bookingSessionModel.mSans) {
            // mSans and its area detail are reset before leaving, so later searches don't inherit
            // them.
            bookingSessionModel.mAreaDetail = ""
            bookingSessionModel.mSans = false
            (application as BelmeLioApp).openOnboardingOrLogin(this)
        } else {
            super.onBackPressed()
        }
    }

    fun openPropertyDetail() {
        val model = BookingSessionHolder.getInstance().bookingSessionModel
        val propertyModel = LocalizedStrings.getPropertyModel(model.mAreaName)
        if (propertyModel != null) {
            // This activity finishes before the detail screen opens, so back from the detail
            // screen skips this list. If no property model is found, nothing happens.
            finish()
            (application as BelmeLioApp).openHotelDetail(
                this,
                propertyModel.mName,
                propertyModel.mSlug,
                propertyModel.mImage,
                propertyModel.mRating,
                propertyModel.mRatingText,
                true
            )
        }
    }

    fun updateLocationPermissionText() {
        val noDataText =
            hotelListBinding.noPermission.root.findViewById<TextView>(R.id.noPermissionSubTitle)
        noDataText.text = LocalizedStrings2.get(
            hotelListAdapter.translations,
            "belmelio_uses_location_to_serve_you_better"
        )
        // The title and button texts depend on whether GPS is enabled. The subtitle is the same in
        // both cases.
        if (!PermissionUtils.isGpsEnabled(this@NewHotelListActivity)) {
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.noPermissionTitle) as TextView).text =
                LocalizedStrings2.get(
                    hotelListAdapter.translations,
                    "location_permission_off"
                )
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.turnOnLocBtn) as Button).text =
                LocalizedStrings2.get(
                    hotelListAdapter.translations,
                    "grant_location_access"
                )
        } else {
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.noPermissionTitle) as TextView).text =
                LocalizedStrings2.get(
                    hotelListAdapter.translations,
                    "your_device_location_is_off"
                )
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.turnOnLocBtn) as Button).text =
                LocalizedStrings2.get(
                    hotelListAdapter.translations,
                    "turn_on_location"
                )
        }
    }

    override fun onMapReady(googleMap: MapController) {
        try {
            lifecycleScope.launch {
                val activity = this@NewHotelListActivity
                val soldOutText = LocalizedStrings2.get(activity.hotelListAdapter.translations, "ht_sold_out")
                // This guard and the googleMap guard below make repeated onMapReady calls reuse
                // the existing cluster manager and listeners instead of building them again.
                if (activity.clusterManager == null) {
                    val manager = MarkerClusterManager<HotelModel>(activity, googleMap)
                    activity.clusterManager = manager
                    // clusterManager was assigned on the previous line, so the non-null assertion
                    // holds here.
                    manager.setRenderer(HotelMarkerRenderer(activity, googleMap, activity.clusterManager!!))
                    activity.clusterManager?.markerCollection?.infoWindowAdapter =
                        HotelInfoWindowAdapter(soldOutText, activity.layoutInflater)
                    activity.clusterManager?.let {
                        it.clusterClickListener = activity
                        it.renderer.setClusterClickListener(activity)
                    }
                    activity.clusterManager?.let {
                        it.clusterItemClickListener = activity
                        it.renderer.setClusterItemClickListener(activity)
                    }
                    activity.clusterManager?.let {
                        it.clusterInfoListener = activity
                        it.renderer.setClusterInfoListener(activity)
                    }
                }
                // The cluster manager is set up first because the camera-idle, marker-click and
                // info-window listeners below are given activity.clusterManager.
                if (activity.googleMap == null) {
                    activity.googleMap = googleMap
                    activity.googleMap?.setInfoWindowAdapter(
                        HotelInfoWindowAdapter(soldOutText, activity.layoutInflater)
                    )
                    activity.googleMap?.uiSettings?.applyDefaults()
                    activity.googleMap?.setOnCameraIdleListener(activity.clusterManager)
                    activity.googleMap?.setOnMarkerClickListener(activity.clusterManager)
                    activity.googleMap?.setOnInfoWindowClickListener(activity.clusterManager)
                    activity.googleMap?.setOnMapClickListener(ActivityCallback(activity, 13))
                }
            }
        } catch (e: Exception) {
            if (appPreferences != null && appPreferences.isLoggingEnabled()) {
                DebugLogger().log(LogTags.of(this), "exception", e)
            }
        }
    }

    fun cameraUpdateFor(bounds: LatLngBounds): MapCameraUpdate {
        // Location.distanceBetween writes the distance in metres into results[0]. A 40 km diagonal
        // zooms to the centre at level 10, while a 250 km diagonal fits the whole bounds.
        val results = FloatArray(1)
        Location.distanceBetween(
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            results
        )
        return if (results[0] < 100000f) {
            // Bounds span less than 100 km: zoom in on the centre
            MapCameraUpdates.zoomTo(bounds.center, 10f)
        } else {
            MapCameraUpdates.fitBounds(bounds)
        }
    }

    override fun onRetry() {
        // Around-you searches request a fresh location before reloading the hotels.
        if (isAroundYouSearch()) {
            requestLocation()
        }
        reloadHotels()
    }

    private fun updateSignupNudge() {
        // The signup nudge shows only when no location request is pending, no empty state is
        // shown, no user is logged in, and the remote flag "signup_nudge_enable" equals "true",
        // ignoring case.
        if (!isLocationRequested && !emptyStateShown && !(appPreferences.loginUser != null && appPreferences.isLoggedIn
                    ) && LocalizedStrings.getRemoteValue("signup_nudge_enable").equals(
                "true", true
            )
        ) {
            // While the signup nudge shows, the loading and empty nudges are hidden.
            hotelListBinding.signupNudge.root.visibility = View.VISIBLE
            hotelListBinding.loadingNudge.root.visibility = View.GONE
            hotelListBinding.emptyNudge.root.visibility = View.GONE
        } else {
            hotelListBinding.signupNudge.root.visibility = View.GONE
            // When the signup nudge is hidden, the promo detail is applied instead.
            applyPromoDetail(hotelListAdapter.promoDetail)
        }
    }

    fun hideNoDataView() {
        hotelListBinding.noPermission.noDataContainer.visibility = View.GONE
        hotelListBinding.noPermission.noDataContainer.findViewById<LinearLayout>(R.id.rl_no_data_view).visibility =
            View.GONE
        // In the mSans flow the list header stays hidden, even after the no-data view is
        // dismissed.
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSans) {
            hotelListBinding.listHeader.container.visibility = View.GONE
        } else {
            hotelListBinding.listHeader.container.visibility = View.VISIBLE
        }
    }

    /**
     * Paging, sort types and sort are reset before fetchHotels, so the new request uses the
     * cleared state.
     */
    override fun onRefresh() {
        apiSource = "hotel_list_api"
        hotels.clear()
        // The current HotelListAdapter2 is released and dropped before loading, so a new one is
        // expected once results arrive.
        currentTask?.release()
        currentTask = null
        showLoading(true)
        hotelListAdapter.resetPaging()
        hotelListAdapter.sortFilterModel.mSelectedSortByTypes.clear()
        hotelListAdapter.sortFilterModel.resetSort()
        hotelListAdapter.fetchHotels(apiSource)
    }

    override fun onLocationReceived(location: Location) {
        hideProgressDialog()
        // Updates stop after the first fix, so each location request yields a single position.
        locationUpdatesHelper?.stopLocationUpdates()
        // Clearing emptyStateShown lets updateSignupNudge show the signup nudge again.
        emptyStateShown = false
        updateLocationViews()
        // The location is stored before fetchHotels, so the request can use it. Only around-you
        // searches fetch again when a fix arrives.
        hotelListAdapter.currentLocation = location
        if (isAroundYouSearch()) {
            hotelListAdapter.isNearbySearch = isAroundYouSearch()
            apiSource = "hotel_list_api"
            hotelListAdapter.fetchHotels(apiSource)
        }
    }
}
