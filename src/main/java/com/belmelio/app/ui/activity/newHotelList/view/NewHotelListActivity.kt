/*
 * Runs the hotel search results screen: a paged hotel list, a map of the same hotels with
 * clustered price markers, sort and filter, add-on filter chips, promo banners, wishlist counts
 * and the location prompts an around-you search needs. onCreate wires the view model's LiveData
 * streams to small handler objects, picks the first load by the booking session's search type, and
 * builds the map asynchronously so onMapReady can create the cluster manager. Every new search
 * follows one order: clear hotels, reset the view model's pagination, clear or drop the adapter in
 * currentTask, show the shimmer, then call fetchDataFromApi with apiSource. Paging moves from
 * "hotel_list_api" to "sold_hotel_list_api" in refreshHotelListData once the first source has no
 * next page. The booking session singleton, the stored preferences and the view model hold the
 * search state that this screen reads and resets.
 */
package com.belmelio.app.ui.activity.newHotelList.view

import android.Manifest
import android.content.Context
import android.content.Intent
import com.belmelio.app.ui.search.SearchCityActivity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AddOnType
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.Facility
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PromoDetail
import com.belmelio.app.model.SortFilterModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.util.CustomLinearLayoutManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.NumberFormat
import java.util.ArrayList
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.ActivityCallback
import unnamed.AnalyticsUtils3
import unnamed.AppAreaDbRepository
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BadFeedbackClickListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import unnamed.BookingSessionHolder
import unnamed.BreakfastFilterEvent
import unnamed.ClickActionHandler
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher12
import unnamed.ClickDispatcher6
import unnamed.DateUtils
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.HotelItem
import unnamed.HotelListAdapter
import unnamed.HotelListAdapter4
import unnamed.HotelListResultHandler3
import unnamed.HotelListToggleAction
import unnamed.HotelListScrollListener2
import unnamed.HotelListSearchHandler
import unnamed.HotelListUpdateHandler
import unnamed.HotelNameUpdater
import unnamed.HotelViewHolder
import unnamed.AddonFilterBinding
import unnamed.ListingChangeSearchAction
import unnamed.LocationUpdatesHelper
import unnamed.HotelMapCenterRunnable
import unnamed.MapDetailHideListener
import unnamed.NewHotelListBinding
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.ScreenNavigationObserver
import unnamed.StateSaver
import unnamed.SwitchObserverAdapter
import unnamed.TaggedClickListener
import unnamed.UiUtils
import unnamed.ViewAnimationHelper
import unnamed.ViewClickDispatcher2
import unnamed.ViewIds
import unnamed.ViewIds2
import unnamed.VolleyNetworkManager
import unnamed.applyColorSpan
import unnamed.setOnSingleClickListener

import androidx.core.content.ContextCompat
import unnamed.DbHelper
import unnamed.LocationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
/**
 * The newer hotel list screen, opened instead of HotelListActivity when isNewHotelListEnabled is set
 * (and for long stays): the hotels of a search with sort and filter, the map view and the wishlist.
 */
class NewHotelListActivity : Hilt_NewHotelListActivity(), OnMapReadyCallback,
    HotelListAdapter4.BrandListener, HotelListAdapter4.WishlistListener,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    LocationUpdatesHelper.Callback2,
    ClusterManager.OnClusterClickListener<HotelModel>, ClusterManager.OnClusterItemClickListener<HotelModel>,
    ClusterManager.OnClusterItemInfoWindowClickListener<HotelModel>,
    SortFilterFragment.OnFilterApplyListener, StateSaver, ActivityCallback {
    /**
     * Injected search-area repository; loadSearchAreaDetails reads it only after an isInitialized
     * check, and only to look up a province by the session's area slug.
     */
    @Inject
    lateinit var rdSearchDb: AppAreaDbRepository

    /**
     * Latch for updateWishlistCount: the first call stores the count and sets this, so later calls
     * do nothing until onPermissionDenied clears it. onCreate also reads it to choose between
     * loading and showing the no-data container.
     */
    private var isLoadPending = false

    /**
     * Set in onCreate when an around-you search has permission but GPS is off; while it is true,
     * updateSignupNudge never shows the signup nudge.
     */
    private var isLocationRequested = false

    private var fromPromoDeal = false

    private var isCameFromPromo = false

    /**
     * Created once, in onMapReady; until then it is null and toggleListMapView skips adding
     * markers, so opening the map before the map is ready shows no hotels.
     */
    private var clusterManager: ClusterManager<HotelModel>? = null

    private var extraNoPermission = false

    /**
     * True while the location prompt or empty state is the main content; applyPromoDetail keeps
     * promo banners hidden and updateSignupNudge keeps the nudge hidden while it is set.
     */
    var emptyStateShown: Boolean = false

    /**
     * Inflated at the start of onCreate; every view access in this class goes through it, so
     * nothing here may run before onCreate.
     */
    lateinit var hotelListBinding: NewHotelListBinding

    var isLoading = false

    private var linearLayoutManager: CustomLinearLayoutManager? = null

    /**
     * The adapter now attached to the recycler, built by bindHotelList. Sort, filter and search
     * changes clear it and set it to null, so the next result builds a fresh adapter rather than
     * appending to the old one.
     */
    var currentTask: HotelListAdapter4? = null

    /**
     * By the default viewModels() key this resolves the same activity-scoped HotelListViewModel
     * instance as hotelListViewModel, so state written through either name is shared.
     */
    private val hotelListAdapter: HotelListViewModel by viewModels()

    /**
     * The hotels loaded so far, in list order. onItemClick indexes it by adapter position,
     * toggleListMapView turns it into map markers, and onStop derives ranks from it, so it must be
     * cleared whenever a new search starts.
     */
    val hotels: ArrayList<HotelModel> = ArrayList<HotelModel>()

    /**
     * Kept from the first onMapReady call only; later calls leave the existing map and listeners
     * in place.
     */
    var googleMap: GoogleMap? = null

    private var locationUpdatesHelper: LocationUpdatesHelper? = null

    private var awaitingPermission = false

    /**
     * Which endpoint fetchDataFromApi is asked for. Every fresh search sets it to
     * "hotel_list_api"; refreshHotelListData moves it to "sold_hotel_list_api" once the first
     * source is exhausted.
     */
    var apiSource = "hotel_list_api"

    /**
     * Sent as "Location Selected" with the map, property-card and marker analytics events; an
     * empty value goes through valueOrNullString like any other.
     */
    var areaDetails = ""

    /**
     * Passed to the detail screen as extra_hotel_scroll_depth; the shown code never changes it
     * from 1.
     */
    var pageNumber = 1

    private var pageCount = 0

    /**
     * Receives the default area or the province for the current search in loadSearchAreaDetails,
     * and is handed to trackFilteredListingVisit after a filter change.
     */
    val searchSharedVm: SearchSharedVm by viewModels()

    /**
     * Two behaviours: while canLoadMore is set it only flips the view (see the note inside).
     * Otherwise it wipes the stored search keyword, pre-search id and popular selection, clears
     * the custom link and deep-link slug on the shared booking session, and then leaves by one of
     * three routes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While canLoadMore is true (the map shows), back never leaves the screen: it flips back
        // to the list, as long as the activity is resumed and not finishing.
        if (canLoadMore) {
            if (isResumed && !isFinishing) {
                toggleListMapView()
            }
        } else {
            appPreferences.setSearchKeyword("")
            appPreferences.setPreSearchId("")
            appPreferences.saveSelectedPopular(emptyList())
            val bookingSessionModel: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            bookingSessionModel.mCustomLinkId = ""
            bookingSessionModel.mDeepLinkSlug = null
            // A list reached from PromoCodeActivity goes to the main activity instead of the
            // previous screen; the comparison ignores case.
            if (hotelListViewModel.source.equals(
                    "PromoCodeActivity",
                    ignoreCase = true
                )
            ) {
                (application as BelmeLioApp).openMainActivity(this)
            } else if (bookingSessionModel.mSans) {
                // For an mSans session the area detail and the flag are reset before the main
                // activity opens, so the next search does not start in that mode.
                bookingSessionModel.mAreaDetail = ""
                bookingSessionModel.mSans = false
                (application as BelmeLioApp).openMainActivity(this)
            } else {
                // Any other source returns to the previous screen through the normal back
                // handling.
                super.onBackPressed()
            }
        }
    }

    private fun handleBackNavigation() {
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSessionModel.mDeepLinkSlug = null
        if (hotelListAdapter.source.equals("PromoCodeActivity", true)) {
            (application as BelmeLioApp).openOnboardingOrLogin()
        } else if (bookingSessionModel.mSans) {
            bookingSessionModel.mAreaDetail = ""
            bookingSessionModel.mSans = false
            (application as BelmeLioApp).openOnboardingOrLogin()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Used by onResume when the changed search is of type 2: the property for the session's area
     * name is read from the local database. With no match nothing happens and this screen stays;
     * with a match the screen finishes, with its slide transition, before the detail opens.
     */
    fun openPropertyDetail() {
        val model = BookingSessionHolder.getInstance().bookingSessionModel
        val propertyModel = DbHelper.getInstance(BelmeLioApp.appContext).getPropertyByArea(model.mAreaName)
        if (propertyModel != null) {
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

    /**
     * Fills the title, subtitle and button of the no-permission view from the view model's
     * translations; if translations are null every text becomes null. The title and button keys
     * are picked by whether GPS is reported enabled.
     */
    fun updateLocationPermissionText() {
        val noDataText =
            hotelListBinding.noPermission.root.findViewById<TextView>(R.id.noPermissionSubTitle)
        noDataText.text = hotelListAdapter.translations?.get("belmelio_uses_location_to_serve_you_better")
        if (!LocationUtils.isGpsEnabled(this@NewHotelListActivity)) {
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.noPermissionTitle) as TextView).text =
                hotelListAdapter.translations?.get("location_permission_off")
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.turnOnLocBtn) as Button).text =
                hotelListAdapter.translations?.get("grant_location_access")
        } else {
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.noPermissionTitle) as TextView).text =
                hotelListAdapter.translations?.get("your_device_location_is_off")
            (hotelListBinding.noPermission.root.findViewById<View>(R.id.turnOnLocBtn) as Button).text =
                hotelListAdapter.translations?.get("turn_on_location")
        }
    }

    /**
     * Runs its setup on lifecycleScope. Each part is guarded by a null check, so a repeated
     * callback neither builds a second cluster manager nor re-registers map listeners.
     * Camera-idle, marker and info-window events go to the cluster manager, which re-clusters on
     * idle and passes cluster and item clicks back to this activity through the three listener
     * interfaces.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            lifecycleScope.launch {
                val activity = this@NewHotelListActivity
                // The "ht_sold_out" translation is read once here and handed to both info-window
                // adapters as the text for priceless markers.
                val soldOutText = activity.hotelListAdapter.translations?.get("ht_sold_out")
                if (activity.clusterManager == null) {
                    val manager = ClusterManager<HotelModel>(activity, googleMap)
                    activity.clusterManager = manager
                    // The renderer decides each marker's title and pin colour from the hotel's
                    // price; see HotelClusterRenderer.
                    manager.setRenderer(HotelClusterRenderer(activity, googleMap, activity.clusterManager!!))
                    activity.clusterManager?.markerCollection?.setInfoWindowAdapter(
                        MarkerInfoWindowAdapter(soldOutText, activity.layoutInflater))
                    activity.clusterManager?.let {
                        it.setOnClusterClickListener(activity)
                    }
                    activity.clusterManager?.let {
                        it.setOnClusterItemClickListener(activity)
                    }
                    activity.clusterManager?.let {
                        it.setOnClusterItemInfoWindowClickListener(activity)
                    }
                }
                if (activity.googleMap == null) {
                    activity.googleMap = googleMap
                    activity.googleMap?.setInfoWindowAdapter(
                        MarkerInfoWindowAdapter(soldOutText, activity.layoutInflater)
                    )
                    activity.googleMap?.uiSettings?.isZoomControlsEnabled = false
                    // With the cluster manager as the camera-idle listener, clusters are
                    // recomputed whenever the user stops panning or zooming.
                    activity.googleMap?.setOnCameraIdleListener(activity.clusterManager)
                    activity.googleMap?.setOnMarkerClickListener(activity.clusterManager)
                    activity.googleMap?.setOnInfoWindowClickListener(activity.clusterManager)
                    // A tap on empty map goes to MapDetailHideListener built on this activity.
                    activity.googleMap?.setOnMapClickListener(MapDetailHideListener(activity))
                }
            }
        } catch (e: Exception) {
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * distanceBetween writes the diagonal of the bounds in metres into results[0]. A single hotel
     * gives a distance of 0, so the camera zooms to level 10 on it rather than fitting zero-size
     * bounds. Corners 40 km apart also give zoom 10 at the centre, while 250 km apart fits the
     * whole bounds with no padding.
     */
    fun cameraUpdateFor(bounds: LatLngBounds): CameraUpdate {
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
            CameraUpdateFactory.newLatLngZoom(bounds.center, 10f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, 0)
        }
    }

    /**
     * Falls back to a plain list after location is refused: it clears the list and the adapter,
     * resets pagination, releases the wishlist latch, restores the listing config from preferences
     * and fetches the first page from "hotel_list_api".
     */
    override fun onPermissionDenied() {
        if (hotels.isNotEmpty()) this.hotels.clear()
        hotelListViewModel.resetPagination()
        this.currentTask?.clearItems()
        this.isLoadPending = false
        this.apiSource = "hotel_list_api"
        hotelListViewModel.listingConfig = this.mPref.listingConfig
        setShimmerVisible(true)
        hotelListViewModel.fetchDataFromApi(apiSource)
    }

    /**
     * Shows the signup nudge only when no location request is pending, no empty state is up, the
     * user is not logged in, and the "signup_nudge_enable" label equals "true" ignoring case.
     * Otherwise it hides the nudge and re-applies the view model's promo, which applyPromoDetail
     * ignores for logged-out users.
     */
    private fun updateSignupNudge() {
        if (!isLocationRequested && !emptyStateShown && !(appPreferences.loginUser != null && appPreferences.isLoggedIn
                    ) && DbHelper.getInstance(BelmeLioApp.appContext).getLabel("signup_nudge_enable").equals(
                "true", true
            )
        ) {
            hotelListBinding.signupNudge.root.visibility = View.VISIBLE
            hotelListBinding.loadingNudge.root.visibility = View.GONE
            hotelListBinding.emptyNudge.root.visibility = View.GONE
        } else {
            hotelListBinding.signupNudge.root.visibility = View.GONE
            applyPromoDetail(hotelListAdapter.promoModel)
        }
    }

    /**
     * Hides the no-data container and its inner view; the list header comes back except for mSans
     * sessions, which keep it hidden.
     */
    fun hideNoDataView() {
        hotelListBinding.noPermission.noDataContainer.visibility = View.GONE
        hotelListBinding.noPermission.noDataContainer.findViewById<LinearLayout>(R.id.rl_no_data_view).visibility =
            View.GONE
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSans) {
            hotelListBinding.listHeader.container.visibility = View.GONE
        } else {
            hotelListBinding.listHeader.container.visibility = View.VISIBLE
        }
    }

    /**
     * Pull-to-refresh with three outcomes. Offline: a toast, the no-data view if it is not already
     * shown, and all loaders stopped. Online with no load running, meaning the footer is hidden
     * and the shimmer is not started: a full reset and reload. Otherwise only the spinner stops,
     * so a pull during a load never starts a second one.
     */
    override fun onRefresh() {
        if (!VolleyNetworkManager.isNetworkConnected(this)) {
            UiUtils.showToast(
                this@NewHotelListActivity, dbHelper.getString("ad_no_network"), false
            )
            val noDataContainer =
                hotelListBinding.layoutNoData.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view)
            if (!noDataContainer.isShown) {
                updateNoDataView()
            }
            hideLoadingViews()
        } else if (hotelListBinding.viewFooter.visibility != View.VISIBLE && !hotelListBinding.shimmerViewContainer.isShimmerStarted) {
            restoreLastLocation()
            hotels.clear()
            hotelListViewModel.resetPagination()
            this.currentTask?.clearItems()
            // An around-you search with permission reloads through a fresh location fix, and
            // onLocationChanged does the fetch; every other case fetches the first page at once.
            if (isAroundYouSearch() && PermissionUtils.checkPermission(
                    this@NewHotelListActivity, Manifest.permission.ACCESS_FINE_LOCATION, false
                )
            ) {
                activityResultHandler?.requestLocationUpdates()
            } else {
                apiSource = "hotel_list_api"
                hotelListViewModel.fetchDataFromApi(apiSource)
            }
        } else hotelListBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Treated as a one-shot fix: updates stop on the first location. The location is stored on the
     * view model, and only an around-you search refetches with it; other searches just keep it.
     */
    override fun onLocationChanged(location: Location) {
        dismissProgressDialog()
        activityResultHandler?.stopLocationUpdates()
        emptyStateShown = false
        updateLocationPermissionText()
        hotelListAdapter.currentLocation = location
        if (isAroundYouSearch()) {
            // Inside this branch the value assigned is always true.
            hotelListAdapter.isUserNearby = isAroundYouSearch()
            apiSource = "hotel_list_api"
            hotelListAdapter.fetchDataFromApi(apiSource)
        }
    }

    /**
     * Set after a return from the hotel detail (request 23); updateWishlistCount then adds the
     * model's count to the stored count instead of replacing it.
     */
    var isRefreshing: Boolean = false

    /**
     * Set by handleNearbyView while a location is awaited and cleared when permission is denied;
     * updateNoDataView uses it to keep the shimmer running instead of showing the permission
     * layout.
     */
    var awaitingLocationPermission: Boolean = false

    /**
     * Flipped at the start of each list/map flip. While true the map has been filled with markers
     * and back presses flip back instead of leaving.
     */
    var canLoadMore: Boolean = false

    /** The promo countdown reached zero: its timer views are hidden. */
    override fun onTimeUp() {
        hotelListBinding.txtBannerTimerRemaning.visibility = View.GONE
        hotelListBinding.timerContainer.visibility = View.GONE
        hotelListBinding.countView.visibility = View.GONE
    }

    val hotelListViewModel: HotelListViewModel by viewModels()

    /** The stored preferences, as the merged pieces read them. */
    val appPreferences: AppPreferences get() = preferences

    /**
     * Set to the inverse of filterReset by onFilterApplied; updateNoDataView shows the
     * clear-filters button only while it is true.
     */
    var filtersApplied: Boolean = false

    /** The list's size before the page just received was appended (HotelListResultHandler3). */
    var previousSize = 0

    /**
     * The flip animation is built from the current flag, and the flag is inverted when the
     * animation starts, so markers and the camera move are ready while the map turns into view.
     * Only hotels with a non-empty area slug become markers and bounds points.
     */
    fun toggleListMapView() {
        val flipAnimation: Animation =
            ViewAnimationHelper.createFlipper(hotelListBinding.listContainer, hotelListBinding.mapContainer, canLoadMore)
        flipAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                canLoadMore = !canLoadMore
                if (canLoadMore) {
                    if (clusterManager != null && hotels.isNotEmpty()) {
                        val bounds: LatLngBounds
                        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
                        for (hotel: HotelModel in hotels) {
                            if (!TextUtils.isEmpty(hotel.getHotelAreaSlug())) {
                                clusterManager?.addItem(hotel)
                                builder.include(hotel.getPosition())
                            }
                        }

                        // If no hotel qualified, the bounds builder has no points and build()
                        // throws; the catch logs it and the camera stays where it was.
                        clusterManager?.cluster()
                        try {
                            bounds = builder.build()
                            val cu: CameraUpdate = cameraUpdateFor(bounds)
                            googleMap?.animateCamera(cu)
                        } catch (e: Exception) {
                            if (appPreferences != null && appPreferences!!.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    AppUtil.classTag(this@NewHotelListActivity), "exception", e
                                )
                            }
                        }
                    }
                } else {
                    // Returning to the list asks the cluster manager to re-render and fades out
                    // any open hotel card, so it is not left over the map for the next opening.
                    clusterManager?.onCameraIdle()
                    if (hotelListBinding.mapDetailView.visibility == View.VISIBLE) {
                        ViewAnimationHelper.fadeOutAndGone(hotelListBinding.mapDetailView)
                    }
                }
            }

            // The toggle label names the view the user can switch to: "ht_map" after returning to
            // the list, "ht_list" after opening the map. Opening the map also calls
            // refreshHotelListData to ask for the next page.
            override fun onAnimationEnd(animation: Animation) {
                if (!canLoadMore) {
                    dbHelper.setTextLabel(hotelListBinding.filterInclude.toggleLabel, "ht_map")
                    AnalyticsUtils3.trackCleverTapEvent("listingpage_list_view", java.util.HashMap<String, String>())
                } else {
                    dbHelper.setTextLabel(hotelListBinding.filterInclude.toggleLabel, "ht_list")
                    try {
                        val params = java.util.HashMap<String, String>()
                        params["Location Selected"] =
                            AnalyticsUtils3.valueOrNullString(areaDetails)
                        AnalyticsUtils3.trackCleverTapEvent("listingpage_map_view", params)
                    } catch (e: Exception) {
                        if (appPreferences != null && appPreferences!!.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(
                                AppUtil.classTag(this@NewHotelListActivity), e.message, e
                            )
                        }
                    }
                    refreshHotelListData()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // start the animation
        hotelListBinding.mapToggleView.startAnimation(flipAnimation)
    }

    /**
     * If the no-permission container or its button is already visible, only the nudge is
     * refreshed. Otherwise a missing permission or GPS hides the nearby sections and shimmer,
     * shows the permission prompt and marks the empty state; with both available the empty state
     * is cleared and the loader hidden.
     */
    fun checkLocationPermission() {
        if (hotelListBinding.noPermissionLayout.rootView.findViewById<ConstraintLayout>(R.id.noPermissionViewConatinerCL).visibility == View.VISIBLE || hotelListBinding.noPermissionLayout.locPermButton.visibility == View.VISIBLE) {
            updateSignupNudge()
            return
        }
        if (!PermissionUtils.hasLocationPermission(this) || !LocationUtils.isGpsEnabled(this)) {
            hotelListBinding.nearbyTitleLayout.nearbyTitle.visibility = View.GONE
            hotelListBinding.nearbyMapLayout.nearbyMap.visibility = View.GONE
            hotelListBinding.shimmerLayout.shimmerView.visibility = View.GONE
            hotelListBinding.locationPermission.container.visibility = View.VISIBLE
            updateLocationPrompt(
                hotelListBinding.locationPermission.locPermText,
                hotelListBinding.locationPermission.locPermButton as Button
            )

            emptyStateShown = true
        } else {
            emptyStateShown = false
            hideLoader()
        }
    }

    /**
     * Builds a new adapter from a snapshot of hotels each time and makes it currentTask. The model
     * must not be null because of the !! on it. The count tag is the property count, "+ " and the
     * "stays_found" label, so 120 gives "120+ " followed by that label, or just "120+ " when the
     * label is missing.
     */
    fun bindHotelList(hotelListModel: HotelListModel?) {
        val hotelListBuilder: HotelListAdapter4.HotelListBuilder =
            HotelListAdapter4.HotelListBuilder()
        hotelListBuilder.context = this
        hotelListBuilder.prefs = appPreferences
        hotelListBuilder.dbHelper = dbHelper
        hotelListBuilder.strings = hotelListViewModel.translations
        // The builder's list, when it has one, is refilled from hotels, so the adapter does not
        // share the activity's list.
        hotelListBuilder.hotelModels?.clear()
        hotelListBuilder.hotelModels?.addAll(hotels)
        val hotelCount: Int = hotelListModel!!.actualPropertyCount
        val sourceScreen: String? = hotelListViewModel.taxLabelLiveData.value
        StringBuilder().append(hotelCount).append("+ ").apply {
            hotelListBuilder.sourceTag = append(hotelListBuilder.dbHelper?.getLabel("stays_found") ?: "").toString()
        }
        hotelListBuilder.sourceScreen = sourceScreen ?: ""
        hotelListBuilder.clickListener = this
        hotelListBuilder.wishlistListener = this
        hotelListBuilder.brandListener = this
        val hotelListAdapter: HotelListAdapter4 = HotelListAdapter4(hotelListBuilder)
        currentTask = hotelListAdapter
        hotelListBinding.hotelRecyclerView.adapter = hotelListAdapter
        currentTask?.notifyDataSetChanged()
    }

    /**
     * Zooms in by two levels centred on the tapped cluster, for example from 8 to 10. It returns
     * true in every case, so the library's default cluster handling never runs; with no map
     * nothing moves.
     */
    override fun onClusterClick(cluster: Cluster<HotelModel>?): Boolean {
        var newZoom : Float? = googleMap?.cameraPosition?.zoom
        if (newZoom != null) {
            newZoom = newZoom + 2.0f // Increase zoom level by 2
        }
        if (cluster != null && newZoom != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, newZoom.toFloat()))
        }
        return true
    }

    /**
     * Entry point for the filter sheet and for onEvent. A null model is ignored. Otherwise the
     * model is stored and the list is fully reset, with the adapter dropped so the next result
     * builds a new one, before any reload starts.
     */
    override fun onFilterApplied(
        filtersAppliedChecked: Boolean,
        filterReset: Boolean,
        sortFilterModel: SortFilterModel?
    ) {
        if (sortFilterModel == null) {
            return
        }
        hotelListViewModel.hasActiveFilter = true
        hotelListViewModel.sortFilterModel = sortFilterModel
        hotelListViewModel.resetPagination()
        hotels.clear()
        currentTask?.clearItems()
        currentTask = null
        hideLoadingViews()
        setShimmerVisible(true)
        val isBreakfast = sortFilterModel.mSelectedAddOnFilters.contains(
            "add_on_breakfast"
        ) == true
        hotelListViewModel.personalizedPropType = null

        if (sortFilterModel.topPropertyFilter != null) {
            hotelListViewModel.sortFilterModel.topPropertyFilter = sortFilterModel.topPropertyFilter

        }
        // When the call does not come from a checked sheet state, each add-on chip in
        // filterInclude is re-selected to match the model; children without a String tag are
        // skipped.
        if (!filtersAppliedChecked) {
            val count = hotelListBinding.filterInclude.addOnFilters.childCount
            for (i in 0..<count) {
                val fl = hotelListBinding.filterInclude.addOnFilters.getChildAt(i)
                if (fl.tag == null) {
                    continue
                }
                val addOnType = fl.tag as String? ?: continue

                val btn = fl.findViewById<Button>(R.id.btn_addon_filter)
                val contains =
                    hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.contains(addOnType)
                btn?.setSelected(contains)
                fl.isSelected = contains
            }
        }
        filtersApplied = !filterReset
        // listingBrandType is cleared as soon as any selected type differs from it. For example, a
        // brand "A" with {A} selected is kept, while {A, B} clears it.
        val belmelioTypes = sortFilterModel.mSelectedBelmelioTypes
        if (belmelioTypes?.isNotEmpty() == true) {
            for (type in belmelioTypes) {
                if (type == hotelListViewModel.listingBrandType) {
                    continue
                }

                hotelListViewModel.listingBrandType = ""
            }
        }

        // A reset also clears the brand and rebuilds the add-on chips from the last filter
        // response, if that response has any.
        if (filterReset) {
            hotelListViewModel.listingBrandType = ""
            val filterRes = hotelListViewModel.filterResponse
            if (filterRes?.addOnFilters != null) {
                renderAddOnFilters(filterRes.addOnFilters)
            }
        }
        // Search type 0 is the around-you search: the sort is forced to "distanceonly" and the
        // reload goes through handleNearbyView and a location fix. Other searches cannot use
        // distance sorting, so "distanceonly" becomes "popular" before a direct fetch.
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 0) {
            hotelListViewModel.sortFilterModel.mSortBy = "distanceonly"
            handleNearbyView()
        } else {
            if (hotelListViewModel.sortFilterModel.mSortBy == "distanceonly") {
                hotelListViewModel.sortFilterModel.mSortBy = "popular"
            }
            apiSource = "hotel_list_api"
            hotelListViewModel.fetchDataFromApi( apiSource)
        }

        // The analytics action is picked by search type and by the sort now in force, compared
        // ignoring case; the "nearest distance" action is sent only for around-you searches.
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType != 0) {
            if (hotelListViewModel.sortFilterModel.mSortBy.equals("popular", true)) {
                AnalyticsUtils3.sendGaCategoryAction(
                    "Hotel Search Screen",
                    "Sort by highest popularity on hotel search screen"
                )
            } else if (hotelListViewModel.sortFilterModel.mSortBy.equals(
                    "price",
                    true
                )
            ) {
                AnalyticsUtils3.sendGaCategoryAction(
                    "Hotel Search Screen",
                    "Sort by lowest rate on hotel search screen"
                )
            }
        } else if (hotelListViewModel.sortFilterModel.mSortBy.equals("popular", true)) {
            AnalyticsUtils3.sendGaCategoryAction(
                "Hotel Search Screen",
                "Sort by highest popularity on around you screen"
            )
        } else if (hotelListViewModel.sortFilterModel.mSortBy.equals("price", true)) {
            AnalyticsUtils3.sendGaCategoryAction(
                "Hotel Search Screen",
                "Sort by lowest rate on around you screen"
            )
        } else {
            AnalyticsUtils3.sendGaCategoryAction(
                "Hotel Search Screen",
                "Sort by nearest distance on around you screen"
            )
        }
        hotelListViewModel.trackFilteredListingVisit(this,searchSharedVm)
    }

    /**
     * Stores the wishlist count once per load, guarded by isLoadPending. For example, with 3
     * stored and 2 in the model, a refresh stores 5 and any other call stores 2. A negative result
     * is clamped to 0 only in the view model and the header text; preferences keep the raw value.
     */
    fun updateWishlistCount(model: HotelListModel) {
        if (!isLoadPending) {
            isLoadPending = true
            var wishilistCount = preferences?.wishlistCount ?: 0
            if (isRefreshing) {
                wishilistCount += model.wishlistCount
                preferences?.setWishlistCount(wishilistCount)
            } else {
                preferences?.setWishlistCount(model.wishlistCount)
            }

            hotelListViewModel.wishlistCount = preferences?.wishlistCount ?: 0
            if (hotelListViewModel.wishlistCount < 0) hotelListViewModel.wishlistCount = 0

            hotelListBinding.listingHeader.loadingView.visibility = View.VISIBLE
            hotelListBinding.listingHeader.wishlistCountText.setText(hotelListViewModel.wishlistCount.toString())
        }
    }

    /**
     * Sends this activity's own intent on to HdActivity, so any extras it already holds travel
     * along with the new ones. The result comes back as request 23 in onActivityResult. clickType
     * 1 marks a tap from the map card, which also sends the map-card analytics event.
     */
    fun openHotelDetail(hotelModel: HotelModel, rank: Int, clickType: Int) {
        var intent: Intent? = intent
        if (intent == null) intent = Intent()
        intent.setClass(this, HdActivity::class.java)
        intent.putExtra("extra_image_url", hotelModel.mImage)
        intent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", hotelListViewModel.showBreakfastHotels)
        intent.putExtra("extra_hotel_name", hotelModel.mName)
        intent.putExtra("extra_hotel_rating", hotelModel.mRating)
        intent.putExtra("extra_hotel_rating_text", hotelModel.mRatingText)
        intent.putExtra("extra_hotel_rank", rank)
        intent.putExtra("extra_is_wishlisted", hotelModel.isWishlisted)
        intent.putExtra("extra_hotel_slug", hotelModel.mSlug)
        intent.putExtra("extra_from_list_page", true)
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSessionModel?.let {
            intent.putExtra(
                "is_user_nearby", bookingSessionModel.mSearchType == 0
            )
        }
        intent.putExtra("extra_hotel_scroll_depth", pageNumber)
        intent.putExtra("source", "hotel_list_page")
        intent.putExtra("extra_promo_code", hotelListViewModel.dealPromoCode)
        intent.putExtra("deal_promo_code_title", hotelListViewModel.dealPromoCodeTitle)
        intent.putExtra("deal_id", hotelListViewModel.dealId)
        try {
            // The order matters when flags overlap: a recommended hotel is "recommended" even if
            // it was also booked before or is a top property.
            val hotelSourceType = if (hotelModel.mIsRecommended) {
                "recommended"
            } else if (hotelModel.mIsRepeatedSite) {
                "previouslybooked"
            } else if (hotelModel.isTopProperty) {
                "top_property"
            } else  {
                "normal"
            }
            intent.putExtra("extra_hotel_source_type", hotelSourceType)
            startActivityForResult(intent, 23)
            if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType != 0) {
                AnalyticsUtils3.sendGaCategoryAction(
                    "Hotel Search Screen",
                    "Click and select any hotel on hotel search screen"
                )
            } else {
                AnalyticsUtils3.sendGaCategoryAction(
                    "Hotel Search Screen",
                    "Click and select any hotel on around you screen"
                )
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // Only map-card opens, from showHotelOnMap, pass 1; list taps from onItemClick pass 0.
        if (clickType == 1) {
            try {
                val eventProperties = HashMap<String, String>()
                eventProperties["Hotel Name"] = AnalyticsUtils3.valueOrNullString(hotelModel.mName)
                eventProperties["Location Selected"] = AnalyticsUtils3.valueOrNullString(areaDetails)
                AnalyticsUtils3.trackCleverTapEvent("mapview_property_card_click", eventProperties)
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * The around-you search is the session's search type 0; most branches on this screen depend on
     * it.
     */
    fun isAroundYouSearch(): Boolean

        = BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 0

    /**
     * Adds or removes one from the stored count. Removing from a stored 0 stores -1, while the
     * view model and the header show 0. The added-item text animates only on an add.
     */
    override fun onWishlistChanged(isAdded: Boolean) {
        if (isAdded) {
            preferences.setWishlistCount(preferences.wishlistCount + 1)
        } else {
            preferences.setWishlistCount(preferences.wishlistCount - 1)
        }
        hotelListViewModel.wishlistCount = preferences.wishlistCount
        if (hotelListViewModel.wishlistCount < 0) {
            hotelListViewModel.wishlistCount = 0
        }
        hotelListBinding.listingHeader.wishlistCountText
            .setText(hotelListViewModel.wishlistCount.toString())
        if (isAdded) {
            ViewAnimationHelper.fadeInTextSlow(hotelListBinding.pageCountText)
        }
    }

    /**
     * The no-data view is hidden only while the empty view is gone; otherwise nothing changes.
     */
    fun hideEmptyView() {
        if (hotelListBinding.emptyView.getVisibility() == View.GONE) {
            hotelListBinding.noDataView.visibility = View.GONE
        }
    }

    /**
     * Runs only for search types other than 2, 3 and 4 and outside mSans sessions, and switches
     * long-stay mode off. Around-you loads the default area; other searches load the province
     * matching the area slug, and do nothing when the slug is empty or no province matches.
     */
    fun loadSearchAreaDetails() {
        val searchModel = BookingSessionHolder.getInstance().bookingSessionModel
        if (((searchModel.mSearchType != 2) && (searchModel.mSearchType != 3) && (searchModel.mSearchType != 4))
            && !searchModel.mSans
        ) {
            searchSharedVm.longStayModeLiveData.value = false
            if (searchModel.mSearchType == 0) {
                if (::rdSearchDb.isInitialized) { searchSharedVm.loadDefaultArea() }
            } else {
                val searchSlug: String? = searchModel.mSearchAreaUniqueSlug
                if (!searchSlug.isNullOrEmpty()) {
                    if (::rdSearchDb.isInitialized) {
                        val provinceEntry: ProvinceListEntity? =
                            rdSearchDb.getProvinceBySlug(searchSlug)
                        if (provinceEntry != null) {
                            searchSharedVm.setProvince(
                                provinceEntry
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Online, it starts from page one on "hotel_list_api" after clearing the list and adapter, so
     * results never append to an old search. Offline, it stops the loaders and shows the no-data
     * view without fetching.
     */
    fun refreshHotelList() {
        if (VolleyNetworkManager.isNetworkConnected(this)) {
            hotels.clear()
            hotelListViewModel.resetPagination()
            currentTask?.clearItems()
            setShimmerVisible(true)
            apiSource = "hotel_list_api"
            hotelListViewModel.fetchDataFromApi(apiSource)
        } else {
            hideLoadingViews()
            updateNoDataView()
        }
    }

     /**
      * Rebuilds the add-on chips in the listing header from scratch. Each chip's button and
      * container carry the add-on's backend key as their tag, which onFilterApplied reads back. A
      * chip starts selected when its key is already in the model.
      */
     fun renderAddOnFilters(addOns: List<AddOnType>) {
    hotelListBinding.listingHeader.addOnFilterContainer.removeAllViews()
    for (addOn in addOns) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: AddonFilterBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_new_add_on_filter, null, false)

        // Update labels dynamically using a coroutine
        CoroutineScope(Dispatchers.Main).launch {
            view.updateAddOnLabel(this@NewHotelListActivity, addOn)
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are in pixels, not density-independent units.
        layoutParams.setMargins(0, 12, 12, 0)
        view.addonFilterContainer.layoutParams = layoutParams

        val filterButton = view.btnAddonFilter
        filterButton.tag = addOn.backendKey

        val filterItem: View = view.addonFilterContainer
        filterItem.tag = addOn.backendKey

        // Set initial selection state
        if (hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.contains(addOn.backendKey)) {
            filterButton.isSelected = true
        }

        hotelListBinding.listingHeader.addOnFilterContainer.addView(filterItem)

        // A tap flips the chip's selection and adds or removes its key in the model, then reloads
        // the whole list from page one through refreshHotelList.
        filterButton.setOnClickListener {
            val backendKey = it.tag as String
            if (it.isSelected) {
                it.isSelected = false
                hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.remove(backendKey)
            } else {
                it.isSelected = true
                hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.add(backendKey)
            }
            refreshHotelList()

        }
    }
}

    /**
     * A tap on a marker's info window opens the same hotel card as a marker tap.
     */
    override fun onClusterItemInfoWindowClick(hotel: HotelModel?) {
        val selectedHotel = hotel as HotelModel
        showHotelOnMap(selectedHotel)
    }

    /**
     * Every finish, including the one in openPropertyDetail, plays the slide transition.
     */
    override fun finish(){
        super.finish()
        this.overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left)
    }

    /**
     * Fades the hotel card in if it is hidden and binds a new view holder to the card view on
     * every call, whose click opens the detail with rank -1 as a map click. Centring is posted to
     * the main thread's queue so it runs after the binding. The marker analytics run even when
     * hotelModel is null.
     */
    fun showHotelOnMap(hotelModel: HotelModel?) {
        if (hotelListBinding.mapContainer != null) {
            if (hotelListBinding.mapDetailView.getVisibility() != View.VISIBLE) {
                ViewAnimationHelper.fadeIn(hotelListBinding.mapDetailView)
            }
            val hotelMapItem = hotelListBinding.mapContainer
                .findViewById<View>(R.id.lyot_hotel_map_item)
            val hotelMapViewHolder =
                HotelViewHolder(
                    hotelMapItem, View.OnClickListener {
                        hotelModel?.let { openHotelDetail(it, -1, 1) }
                    })

            hotelMapViewHolder.bind(this, hotelModel, hotelListViewModel.promoId, -1, false)
            try {
                Handler().post(HotelMapCenterRunnable(this,hotelModel))
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }
        try {
            val eventProperties = HashMap<String, String>()
            eventProperties["Hotel Name"] =
                AnalyticsUtils3.valueOrNullString(hotelModel?.mName)
            eventProperties["Location Selected"] = AnalyticsUtils3.valueOrNullString(areaDetails)
            AnalyticsUtils3.trackCleverTapEvent("mapview_property_marker_click", eventProperties)
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        AnalyticsUtils3.sendGaCategoryAction(
            "Map View Screen",
            "Click on ${hotelModel?.mName} on map view screen"
        )
    }

    /**
     * Drives paging across the two sources. isRedClubSale is set to true at the start and cleared
     * wherever paging stops or moves to sold-out hotels. For example, with "hotel_list_api" and a
     * next page, it fetches that page; with no next page and no stopping condition, it resets
     * pagination and fetches the first "sold_hotel_list_api" page; later calls then fetch sold
     * pages while hasNextPage holds.
     */
    fun refreshHotelListData() {
        hotelListViewModel.isRedClubSale = true
        if (apiSource == "hotel_list_api" && hotelListViewModel.hasNextPage) {
            hotelListBinding.loadingShimmer.setVisibility(View.VISIBLE)
            hotelListViewModel.fetchDataFromApi(apiSource)
        } else if (apiSource == "hotel_list_api" && !hotelListViewModel.hasNextPage) {
            // A price filter, a promo with results, or the breakfast filter stops the list at the
            // available hotels, so no sold-out hotels are added; an empty list then shows the
            // no-data view.
            if (hotelListViewModel.sortFilterModel.mIsPriceFilterApplied || (!TextUtils.isEmpty(hotelListViewModel.promoId) && !hotels.isEmpty()) || hotelListViewModel.showBreakfastHotels) {
                hotelListViewModel.isRedClubSale = false
                if (hotels.isEmpty()) updateNoDataView()
                return
            }
            hotelListViewModel.resetPagination()
            apiSource = "sold_hotel_list_api"
            hotelListViewModel.fetchDataFromApi(apiSource)
        } else {
            if (apiSource != "sold_hotel_list_api" && !hotelListViewModel.hasNextPage) {
                hotelListViewModel.resetPagination()
                hotelListViewModel.isRedClubSale = false
                apiSource = "sold_hotel_list_api"
                if (hotelListBinding.swipeRefresh.isRefreshing) {
                    hotelListBinding.swipeRefresh.isRefreshing = false
                }
                hotelListBinding.loadingShimmer.setVisibility(View.GONE)
            }
            // Further sold-out pages are fetched only while the view model reports another page.
            if (apiSource == "sold_hotel_list_api" && hotelListViewModel.hasNextPage) {
                hotelListBinding.loadingShimmer.setVisibility(View.VISIBLE)
                apiSource = "sold_hotel_list_api"
                hotelListViewModel.fetchDataFromApi(apiSource)
            }
        }
    }

    /**
     * The location helper, created in onCreate and released and nulled in onDestroy; every caller
     * uses a safe call, so calls after destroy do nothing.
     */
    private var activityResultHandler: LocationUpdatesHelper? = null

    /**
     * Only when the view model has no location and fine location is granted, it rebuilds a
     * Location from the stored list, reading latitude from index 0 and longitude from index 1. Any
     * exception is logged and the location stays unset.
     */
    fun restoreLastLocation() {
        try {
            if (hotelListViewModel.currentLocation == null) {
                val isLocationPermGranted = PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, false)
                if (isLocationPermGranted) {
                    val latLngList = PermissionUtils.getLatLngList(this)
                    if (latLngList.isNotEmpty()) {
                        val latLng = Location("")
                        latLng.latitude = latLngList[0]
                        latLng.longitude = latLngList[1]
                        hotelListViewModel.currentLocation = latLng
                    }
                }
            }
        } catch (e: Exception) {
            mPref?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }
    }

    /**
     * Called through StateSaver. When no sheet with that tag is attached, nothing happens.
     */
    override fun saveState(bundle: Bundle) {
        val dialog = supportFragmentManager.findFragmentByTag("SearchQueryBottomSheetDialog")
                as? SearchQueryBottomSheetDialog
        // The open sheet re-reads the booking session into its area, date and rooms labels.
        dialog?.updateAreaLabel()
        dialog?.updateDateLabel()
        dialog?.updateRoomsLabel()
    }

    /**
     * Ignored unless the activity is resumed and not finishing or destroyed. The sheet cannot be
     * cancelled, and both its confirm and dismiss callbacks call onItemClick with the same
     * position, so either choice opens that hotel's detail.
     */
    override fun onBrandSelected(
        title: String?,
        description: String?,
        type: String,
        view: View?,
        position: Int
    ) {
        try {
            if (!resumed || isFinishing || isDestroyed) return
            val sheet = HotelListBrandTypeBottomSheet.BrandTypeSheetFactory.newInstance(
                title.orEmpty(),
                description.orEmpty(),
                type.orEmpty(),
                object : HotelListBrandTypeBottomSheet.BrandTypeClickListener {
                    override fun onConfirm() {
                        onItemClick(
                            hotelListBinding.hotelRecyclerView.adapter,
                            view,
                            position
                        )
                    }

                    override fun onDismissRequested() {
                        onItemClick(
                            hotelListBinding.hotelRecyclerView.adapter,
                            view,
                            position
                        )
                    }
                })
            sheet.isCancelable = false
            if (!isDestroyed && !isFinishing) {
                sheet.show(supportFragmentManager, HotelListBrandTypeBottomSheet::class.java.name)
            }
        } catch (e: Exception) {
            mPref?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * For an around-you search with permission, the location prompt is expanded. Location updates
     * are requested in every case, and the fix arrives in onLocationChanged.
     */
    fun onLocationTurnOnClicked() {
        when (isAroundYouSearch()) {
            true -> {
                val isLocationPermGranted = PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, false)

                if (isLocationPermGranted) {
                    hotelListBinding.locationPrompt.visibility = View.VISIBLE
                    ViewAnimationHelper.expand(hotelListBinding.locationPrompt)
                }
            }
            false -> {}
        }
        activityResultHandler?.requestLocationUpdates()

        try {
            val eventMap = hashMapOf<String, Any?>()
            AnalyticsUtils3.trackCleverTapEvent("search_page_location_turnon_clicked", eventMap)
        } catch (e: Exception) {
            mPref?.let {
                if (it.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * When rate-and-review data is present, a logged-in user simply has the empty state cleared; a
     * logged-out user has the empty-state view and banner hidden and is sent through the
     * permission check. Without that data the empty state is set and the permission check runs,
     * which may clear it again when permission and GPS are both available.
     */
    fun refreshEmptyState() {
        if (hotelListViewModel.isRateReviewVisible.isNotEmpty()) {
            if (mPref.loginUser != null && mPref.isLoggedIn) {
                emptyStateShown = false
            } else {
                hotelListBinding.emptyStateContainer.emptyStateView.visibility = View.GONE
                emptyStateShown = true
                hotelListBinding.bannerContainer.bannerView.visibility = View.GONE
                checkLocationPermission()
            }
        } else {
            emptyStateShown = true
            checkLocationPermission()
        }
    }

    var promoHidden = false

    /**
     * Returns early while finishing or destroyed, and for any user who is not fully logged in, in
     * which case the promo is not even stored on the view model. Otherwise it shows at most one of
     * two cards: the deal or offer banner, or the coupon card.
     */
    fun applyPromoDetail(promoDetail: PromoDetail?) {
        if (isDestroyed || isFinishing) {
            return
        }
        if (appPreferences == null || appPreferences.loginUser == null || appPreferences.loginUser?.user == null || !appPreferences.isLoggedIn) {
            return
        }
        hotelListViewModel.promoModel = promoDetail
        // This first branch covers every promo that is not an automatic coupon: null, a deal
        // promo, no coupon code, or a percentage of 0 or less. A non-deal promo with code "X" and
        // 15 percent goes to the else branch instead.
        if (promoDetail == null || promoDetail.deal_promo || TextUtils.isEmpty(promoDetail.coupon_code) || !(promoDetail.percentage > 0.0)) {
            // A deal promo with a code fills the deal banner only when the preference
            // "pref_show_promo_enabled" is on and no empty state is shown; its code is kept for
            // the detail intent either way.
            if (promoDetail != null && promoDetail.deal_promo && !TextUtils.isEmpty(promoDetail.promo_code)) {
                hotelListViewModel.dealPromoCode = promoDetail.promo_code
                if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                    hotelListViewModel.dealPromoCodeTitle = promoDetail.deal_promo_code_title
                }
                if (appPreferences.prefs.getBoolean("pref_show_promo_enabled", false) && !emptyStateShown) {
                    hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.VISIBLE
                    hotelListBinding.layoutDealPromo.tvPromoMessage.text = hotelListViewModel.dealPromoCode
                    mDbHelper.setTextLabel(
                        hotelListBinding.layoutDealPromo.tvDealPromoDetails,
                        "deal_promo_code_details"
                    )
                    if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                        hotelListBinding.layoutDealPromo.tvPercent.text = promoDetail.deal_promo_code_title
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                    }
                    val couponIcon: Facility? = mDbHelper.getFacilityByName("deal_page_promo_banner_icon")
                    if (couponIcon != null && !TextUtils.isEmpty(couponIcon.facilityIcon)) {
                        hotelListBinding.layoutDealPromo.ivPromo.visibility = View.VISIBLE
                        val icon = couponIcon.facilityIcon
                        GlideImageLoader.loadSquareImage(
                            this,
                            icon,
                            hotelListBinding.layoutDealPromo.ivPromo
                        )
                    } else {
                        hotelListBinding.layoutDealPromo.ivPromo.visibility = View.GONE
                    }
                    hotelListViewModel.isNewUserPromo = false
                }
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
            } else if (promoDetail != null && "rfm".equals(promoDetail.user_promo_type, ignoreCase = true) && !promoDetail.deal_promo) {
                hotelListViewModel.dealPromoCode = ""
                if (!emptyStateShown) {
                    hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.VISIBLE
                    if (!promoDetail.coupon_message.isNullOrEmpty()) {
                        hotelListBinding.layoutDealPromo.tvPercent.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.manrope_black
                            )
                        )
                        // With a discount percentage, applyColorSpan colours that part of the
                        // coupon message; without one, the message is shown plain.
                        if (!promoDetail.promo_discount_percentage.isNullOrEmpty()) {
                            hotelListBinding.layoutDealPromo.tvPercent.applyColorSpan(
                                promoDetail.coupon_message,
                                promoDetail.promo_discount_percentage,
                                R.color.btnTextColor
                            )
                        } else {
                            hotelListBinding.layoutDealPromo.tvPercent.text = promoDetail.coupon_message
                        }
                        hotelListBinding.layoutDealPromo.ivPromo.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.img_promo_percentage)
                        )
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                    }
                    if (!promoDetail.promo_discount_message.isNullOrEmpty()) {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.text = promoDetail.promo_discount_message
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.GONE
                    }
                }
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
            } else {
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
                hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.GONE
            }
        } else {
            // An automatic coupon that is not "rfm" uses the coupon card, which becomes visible
            // only for logged-in users with no empty state.
            if (promoDetail.user_promo_type == null || !"rfm".equals(promoDetail.user_promo_type, ignoreCase = true)) {
                if (!emptyStateShown) {
                    if (appPreferences != null && appPreferences.isLoggedIn) {
                        hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.VISIBLE
                    }
                }
                val percentage = promoDetail.percentage
                // The "#" in the translated label is replaced by the formatted percentage in the
                // device locale, so 15.0 becomes "15%" and 12.5 becomes "12.5%".
                hotelListBinding.layoutPromoCoupon.tvPercentLabel.text = mDbHelper.getTranslation("rc_get_off").replace(
                    "#",
                    NumberFormat.getInstance().format(percentage) + "%",
                    false
                )
                hotelListBinding.layoutPromoCoupon.tvCouponCode.text = promoDetail.coupon_code
                if (!TextUtils.isEmpty(promoDetail.new_coupon_message)) {
                    hotelListBinding.layoutPromoCoupon.tvCouponMessage.text = String.format(
                        " %s",
                        mDbHelper.getTranslation(promoDetail.new_coupon_message)
                    )
                }
                // The coupon-view event is sent only while the view model is on its first page, so
                // later pages do not repeat it.
                if (hotelListViewModel.pageNumber == 1) {
                    try {
                        val parameters = HashMap<String, String>()
                        parameters["promocode"] =
                            promoDetail.coupon_code
                        AnalyticsUtils3.trackCleverTapEvent(
                            "autopromo_listing_viewed",
                            parameters
                        )
                    } catch (ex: Exception) {
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                        }
                    }
                }
                hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.GONE
                hotelListViewModel.dealPromoCode = ""
            } else {
                hotelListViewModel.dealPromoCode = ""
                if (!emptyStateShown) {
                    hotelListBinding.layoutDealPromo.containerDealPromo.visibility = View.VISIBLE
                    if (!promoDetail.coupon_message.isNullOrEmpty()) {
                        hotelListBinding.layoutDealPromo.tvPercent.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.manrope_black
                            )
                        )
                        if (!promoDetail.promo_discount_percentage.isNullOrEmpty()) {
                            hotelListBinding.layoutDealPromo.tvPercent.applyColorSpan(
                                promoDetail.coupon_message,
                                promoDetail.promo_discount_percentage,
                                R.color.btnTextColor
                            )
                        } else {
                            hotelListBinding.layoutDealPromo.tvPercent.text = promoDetail.coupon_message
                        }
                        hotelListBinding.layoutDealPromo.ivPromo.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.img_promo_percentage)
                        )
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                    }
                    if (!promoDetail.promo_discount_message.isNullOrEmpty()) {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.text = promoDetail.promo_discount_message
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.VISIBLE
                    } else {
                        hotelListBinding.layoutDealPromo.tvPromoMessage.visibility = View.GONE
                    }
                }
                hotelListBinding.layoutPromoCoupon.containerCoupon.visibility = View.GONE
            }
        }
    }

    /**
     * The location helper sees every result first during around-you searches. Any RESULT_OK clears
     * isFirstLoad. Request 22 refreshes wishlist state returned from another screen, and request
     * 23 handles the return from the hotel detail. isDeepLinkFlow is set after every result,
     * whatever the request code.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activityResultHandler != null && isAroundYouSearch()) {
            activityResultHandler?.onActivityResult(requestCode, resultCode)
        }
        if (resultCode == RESULT_OK) {
            hotelListViewModel.isFirstLoad = false
            promoHidden = false
        }
        when (requestCode) {
            // Returned from a screen that may have changed the wishlist
            22 -> if (data != null && data.hasExtra("updated_wishlist")) {
                if (data.hasExtra("Source")) {
                    val source = data.getStringExtra("Source")
                    if (source == KEY_SOURCE_WISHLIST_PAGE) {
                        // Here a negative stored count is corrected in preferences, before the
                        // header shows it.
                        if (appPreferences.wishlistCount < 0) {
                            appPreferences.setWishlistCount(0)
                        }
                        hotelListViewModel.wishlistCount = appPreferences.wishlistCount
                        hotelListBinding.headerLayout.tvWishlistCount.text = appPreferences.wishlistCount.toString()
                    }
                }
                try {
                    // The returned map is handed to the adapter's updateWishlist; a payload of
                    // another type fails the cast and is only logged.
                    val updatedWishlist: Serializable? =
                        data.getSerializableExtra("updated_wishlist")
                    if (updatedWishlist != null && currentTask != null) {
                        currentTask?.updateWishlist(updatedWishlist as HashMap<String, Boolean>)
                    }
                } catch (ex: Exception) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                    }
                }
            }
            // Login state may have changed; reload or just refresh the wishlist count
            23 -> {
                // The tax label is refreshed on every return from detail; the adapter re-applies
                // wishlist state, and the refresh flag makes the next updateWishlistCount add
                // rather than replace.
                hotelListViewModel.updateTaxLabel()
                if (hotelListViewModel.isLocationEnabled != appPreferences.isLoggedIn) {
                    onActivityResultOk()
                } else {
                    hotelListViewModel.wishlistCount = appPreferences.wishlistCount
                    if (hotelListViewModel.wishlistCount < 0) {
                        hotelListViewModel.wishlistCount = 0
                    }
                    hotelListBinding.headerLayout.tvWishlistCount.text =
                        hotelListViewModel.wishlistCount.toString()
                }
                if (currentTask != null) {
                    currentTask?.applyWishlistStatus()
                }
                isRefreshing = true
            }
        }
        hotelListViewModel.isDeepLinkFlow = true
    }

    companion object {
        /**
         * Compared with the "Source" extra on request 22 to detect a return from the wishlist
         * page.
         */
        private const val KEY_SOURCE_WISHLIST_PAGE = "WISHLIST_PAGE"
    }

    lateinit var llManager: CustomLinearLayoutManager

    /**
     * The order matters: the binding must exist before any view access, and the view model reads
     * the intent extras before the observers are attached. Each LiveData emission is passed to a
     * newly built handler wrapping this activity. The location helper exists before any location
     * request, the map is built asynchronously, and the first load is chosen by search type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hotelListBinding = NewHotelListBinding.inflate(layoutInflater, null, false)
        val view = hotelListBinding.root
        setContentView(view)
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // The shared session is marked so personalization events are kept, and its search-changed
        // flag is cleared so onResume does not reload right after this first load.
        bookingSessionModel.setMaintainPersonalizationEvent(true)
        bookingSessionModel.mIsSearchChanged = false
        try {
            this.hotelListViewModel.abHomeFlow = this.appPreferences.isAbHomeFlow
            this.searchSharedVm.travelPurpose.value = false
        } catch (e: Exception) {
            if (this.appPreferences != null) {
                if (this.appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
        this.loadSearchAreaDetails()
        this.hotelListViewModel.isLoggedIn = this.appPreferences.isLoggedIn
        this.hotelListViewModel.isCaptchaRequired = false
        this.hotelListViewModel.readIntentExtras(this.intent)

        // Each emission goes to a new handler object built on this activity; the handlers reach
        // the screen through the public members here.
        this.hotelListViewModel.loadingState.observe(this) {
           HotelListToggleAction(this).invoke(it) }
        this.hotelListViewModel.hotelListLiveData.observe(this) {
           HotelListResultHandler3(this).invoke(it) }
        this.hotelListViewModel.areaDetailLiveData.observe(this) {
            HotelListSearchHandler(this).invoke(it) }
        hotelListViewModel.searchSummaryLiveData.observe(this) { HotelNameUpdater(this).invoke(it) }
        hotelListViewModel.addOnFiltersLiveData.observe(this) { HotelListUpdateHandler(this).invoke(it) }

        /*initialising components*/
        this.activityResultHandler = LocationUpdatesHelper(this, this)
        this.restoreLastLocation()
        this.llManager = CustomLinearLayoutManager(this)
        this.llManager.orientation = LinearLayoutManager.VERTICAL
        this.hotelListBinding.rvHotelList.layoutManager = this.llManager
        this.hotelListBinding.includeToolbarFilter.txtChange.text = this.hotelListViewModel.localeMap.getString("sp_change")
        val tmpTxt: CharSequence = this.hotelListViewModel.localeMap.getString("wishlist_item_added")
        this.hotelListBinding.wishListItemAddedTv.text = tmpTxt
        this.hotelListBinding.includeToolbarFilter.htMap.text = this.hotelListViewModel.localeMap.getString("ht_map")
        this.hotelListBinding.includeToolbarFilter.sortFilter.text = this.hotelListViewModel.localeMap.getString("ht_sort_filter")
        this.hotelListBinding.includeToolbarFilter.filter.text = this.hotelListViewModel.localeMap.getString("ht_filter")
        (this.hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.txt_no_data) as TextView).text =
            this.hotelListViewModel.localeMap.getString("update_search_msg")
        (this.hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.txt_no_result) as TextView).text =
            this.hotelListViewModel.localeMap.getString("no_result_found")
        (this.hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.btn_update) as Button).text =
            this.hotelListViewModel.localeMap.getString("update_search")
        (this.hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.btn_clear_filters) as Button).text =
            this.hotelListViewModel.localeMap.getString("ls_clear_filters")
        this.hotelListBinding.lytSignUp.container.text =
            this.hotelListViewModel.localeMap.getString("sign_up")
        this.hotelListBinding.lytSignUp.txtNudge.text =
            this.hotelListViewModel.localeMap.getString("lbl_signup_nudge")
        try {
            // The promo banner shows only with a title. A remaining time adds the countdown,
            // parsed as a Long with null read as "0"; a value that is not numeric throws, and the
            // catch logs it, which also skips the "Visit" event in the same block.
            if (!TextUtils.isEmpty(this.hotelListViewModel.promoTitle)) {
                this.hotelListBinding.promoContainer.visibility = View.VISIBLE
                this.hotelListBinding.promoTitle.text = this.hotelListViewModel.promoTitle + " :"
                if (!TextUtils.isEmpty(this.hotelListViewModel.promoRemainingTime)) {
                    this.hotelListBinding.txtBannerTimerRemaning.visibility = View.VISIBLE
                    this.hotelListBinding.timerContainer.visibility = View.VISIBLE
                    this.hotelListBinding.countView.visibility = View.VISIBLE
                    val bannerTimerEnd = this.hotelListViewModel.promoRemainingTime
                    if (DateUtils.toEndTime(java.lang.Long.parseLong(bannerTimerEnd ?: "0")) > 0L
                    ) {
                        this.hotelListBinding.countView.setEndTime(
                            DateUtils.toEndTime(java.lang.Long.parseLong(
                                    this.hotelListViewModel.promoRemainingTime ?: "0"
                                ))
                        )
                        // When the countdown ends it calls back onTimeUp, which hides the timer
                        // views.
                        this.hotelListBinding.countView.setListner(this)
                        this.dbHelper.setTextLabel(
                            this.hotelListBinding.txtBannerTimerRemaning,
                            "tag_timer_remaning"
                        )
                    } else {
                        this.hotelListBinding.txtBannerTimerRemaning.visibility = View.GONE
                        this.hotelListBinding.timerContainer.visibility =
                            View.GONE
                        this.hotelListBinding.countView.visibility =
                            View.GONE
                    }
                } else if (!TextUtils.isEmpty(this.hotelListViewModel.noResultMessage)) {
                    this.hotelListBinding.promoMsg.visibility = View.VISIBLE
                    this.hotelListBinding.promoMsg.text = this.hotelListViewModel.noResultMessage
                }
            }
            AnalyticsUtils3.sendGaCategoryAction(
                "Listing Page Screen",
                "Visit"
            )
        } catch (e: Exception) {
            if (this.appPreferences != null) {
                if (this.appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
        this.hotelListBinding.swipeRefreshLayout.setOnRefreshListener(this)
        this.hotelListBinding.rvHotelList.addOnScrollListener(HotelListScrollListener2(this))

        hotelListBinding.includeToolbarFilter.searchFilter.setOnClickListener(TaggedClickListener(this, 18))
        hotelListBinding.includeToolbarFilter.toolbarAction.setOnClickListener { onBackPressed() }
        hotelListBinding.includeToolbarFilter.changeButton.setOnClickListener(ViewClickDispatcher2(this, 19))
        hotelListBinding.includeToolbarFilter.txtChange.setOnSingleClickListener(1000L) { ListingChangeSearchAction(this).invoke() }
        hotelListBinding.includeToolbarFilter.sortByButton.setOnClickListener(BadFeedbackClickListener(this, 16))
        hotelListBinding.includeToolbarFilter.filterButton.setOnClickListener(BadFeedbackClickListener(this, 16))
        // The map label flips the list over to the map, as the hotel list's ll_map_list does (ClickDispatcher12 14).
        hotelListBinding.includeToolbarFilter.htMap.setOnClickListener(ClickDispatcher12(this, 16))
        hotelListBinding.searchBar.closeButton.setOnClickListener(ClickDispatcher(this, 19))
        (hotelListBinding.llNoLocOrData.root.findViewById<View>(ViewIds2.turnOnLocBtn) as Button)
            .setOnClickListener(ClickDispatcher6(this, 14))
        (this.hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.btn_clear_filters) as Button).setOnClickListener(ClickDispatcher(this, 19))
        this.hotelListBinding.lytSignUp.container.setOnClickListener(ClickActionHandler(this, 22))
        val updateSearchBtn =
            hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.btn_update) as Button
        updateSearchBtn.setOnSingleClickListener(1000L) { ListingChangeSearchAction(this).invoke() }
        // Map setup runs on the main dispatcher; onMapReady follows once the map is available.
        CoroutineScope(Dispatchers.Main).launch {
            this@NewHotelListActivity.setupMap()
        }
        appPreferences.setCalledFromBtn(false)
        this.hotelListViewModel.clearSearchIds()
        // The first load depends on search type: around-you sorts by distance and goes through
        // handleNearbyView, types 3 and 4 sort by distance and load directly, and all others load
        // with the default sort.
        if (if (this.hotels.isEmpty()) true else false) {
            when (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType) {
                0 -> {
                    this.hotelListViewModel.sortFilterModel.mSortBy = "distanceonly"
                    this.handleNearbyView()
                    AnalyticsUtils3.trackScreenOpen(
                        this,
                        "Hotel Search Screen"
                    )
                }

                3, 4 -> {
                    this.hotelListViewModel.sortFilterModel.mSortBy = "distanceonly"
                    if (this.isLoadPending) {
                        this.hotelListBinding.swipeRefreshLayout.visibility = View.GONE
                        this.hotelListBinding.noDataContainer.visibility = View.VISIBLE
                    } else this.refreshHotelList()
                }

                else -> if (this.isLoadPending) {
                    this.hotelListBinding.swipeRefreshLayout.visibility = View.GONE
                    hotelListBinding.noDataContainer.visibility = View.VISIBLE
                } else this.refreshHotelList()
            }
        }
        AnalyticsUtils3.sendGaCategoryAction(
            "Listing Page Screen",
            "Visit"
        )
        // A negative stored count leaves the view model at 0 and skips setting the count text; any
        // other value is shown as it is.
        this.hotelListViewModel.wishlistCount = this.appPreferences.wishlistCount
        if (this.hotelListViewModel.wishlistCount < 0) {
            this.hotelListViewModel.wishlistCount = 0
        } else this.hotelListBinding.includeToolbarFilter.initialOffset.text =
            this.hotelListViewModel.wishlistCount.toString()
        // For around-you, GPS off with permission marks a location request as pending, which hides
        // the signup nudge, before the empty state and prompt texts are set up. Other searches
        // hide the loader only when both permission and GPS are available, and show the no-data
        // view otherwise.
        if (this.isAroundYouSearch()) {
            val hasLocationPerm: Boolean = PermissionUtils.hasLocationPermission(this)
            if (hasLocationPerm) {
                val isGpsOn: Boolean = LocationUtils.isGpsEnabled(this)
                if (isGpsOn) {
                    this.updateNoDataView()
                } else {
                    this.isLocationRequested = true
                    this.refreshEmptyState()
                    this.hideLoader()
                    this.updateLocationPermissionText()
                }
            } else {
                this.refreshEmptyState()
                this.updateLocationPermissionText()
            }
        } else {
            val hasLocationPerm: Boolean = PermissionUtils.hasLocationPermission(this)
            if (hasLocationPerm) {
                val isGpsOn: Boolean = LocationUtils.isGpsEnabled(this)
                if (isGpsOn) {
                    this.hideLoader()
                } else {
                    this.updateNoDataView()
                }
            } else {
                this.updateNoDataView()
            }
        }
    }

    /**
     * While false, checkLoadMore loads more only when the current items do not fill the list.
     */
    var mIsShowInfiniteScroll = false

    /**
     * Releasing the helper and nulling the field turn later safe calls on activityResultHandler
     * into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.activityResultHandler?.let {
            it.release()
            this.activityResultHandler = null
        }
    }

    /**
     * EventBus subscriber, registered in onResume and unregistered in onStop, so it fires only
     * while the screen is started. It adds the breakfast add-on, recounts filters and re-applies
     * the model as an unchecked, non-reset filter change, which also resyncs the chips.
     */
    @Subscribe
    fun onEvent(event: BreakfastFilterEvent) {
        hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.add("add_on_breakfast")
        hotelListViewModel.sortFilterModel.updateFilterCount()
        onFilterApplied(false, false, hotelListViewModel.sortFilterModel)
    }

    /**
     * A new intent resets the view model's search parameters and reloads its search data; the list
     * itself is cleared elsewhere.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        hotelListViewModel.resetSearchParams()
        hotelListViewModel.loadSearchData()
    }

    /**
     * Only the first grant result is checked. A grant starts location updates. A refusal stops the
     * wait and shows the no-data view for around-you searches, stops all loaders, and falls back
     * to the plain list through onPermissionDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationTurnOnClicked()
        } else {
            if (isAroundYouSearch()) {
                awaitingLocationPermission = false
                updateNoDataView()
            }
            hideLoadingViews()
            try {
                onPermissionDenied()
            } catch (e: Exception) {
                if (mPref?.isCrashlyticsEnabled() == true)
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * The registration check keeps EventBus from being registered twice, which it does not accept.
     * A search changed elsewhere is reloaded by type: around-you through location, type 2 by
     * opening the property detail, others from page one; the flag is cleared afterwards.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val bookingSessionManager: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        if (bookingSessionManager.mIsSearchChanged) {
            this.hotels.clear()
            hotelListViewModel.resetSearchParams()
            hotelListViewModel.resetPagination()
            this.currentTask?.clearItems()
            this.currentTask = null
            when {
                isAroundYouSearch() -> handleNearbyView()
                bookingSessionManager.mSearchType == 2 -> openPropertyDetail()
                else -> refreshHotelList()
            }
            bookingSessionManager.mIsSearchChanged = false
        }
        updateLocationPermissionText()
        // A location request started from a button elsewhere is resumed here once permission and
        // GPS are available, and the flag is cleared so it runs only once.
        if (mPref.prefs.getBoolean(
                "pref_called_from_btn", false
            ) && PermissionUtils.hasLocationPermission(this) && LocationUtils.isGpsEnabled(this)
        ) {
            mPref.setCalledFromBtn(false)
            this.onLocationTurnOnClicked()
        }
        refreshEmptyState()
        updateSignupNudge()
    }

    /**
     * Sends a "Hotels Scrolled" event with the search id, location, last visible position and the
     * 1-based ranks of hotels with a new-property discount. For example, discounts at indexes 0
     * and 4 give "1,5". A last position of -1, meaning nothing is visible, is sent as "null". The
     * search flow type is then cleared and location updates stop.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        try {
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val hashMap: HashMap<String, String> = hashMapOf(
                "Search ID" to AnalyticsUtils3.valueOrNullString(mPref.getSearchId()),
                "Location Selected" to AnalyticsUtils3.valueOrNullString(sessionModel.locationSelected)
            )
            if (this.currentTask != null) {
                val recyclerView = hotelListBinding.rvHotelList
                if (recyclerView != null) {
                    try {
                        val visibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        hashMap["nHotelsScrolled"] =
                            if (visibleItemPosition > -1) visibleItemPosition.toString() else "null"
                    } catch (e: Exception) {
                        if (mPref?.isCrashlyticsEnabled() == true) ErrorLogger2.logError(
                            AppUtil.classTag(this), e.message, e
                        )
                    }
                }
            }
            if (this.hotels.isNotEmpty()) {
                val newPropertyRanks = arrayListOf<Int>()
                for (i in this.hotels.indices) {
                    if (this.hotels[i].mPriceModel?.newPropertyDiscountApplied == true) {
                        newPropertyRanks.add(i + 1)
                    }
                }
                hashMap["new_property_rank"] =
                    AnalyticsUtils3.valueOrNullString(TextUtils.join(",", newPropertyRanks))
            }

            AnalyticsUtils3.trackCleverTapEvent("Hotels Scrolled", hashMap)
        } catch (e: Exception) {
            if (mPref?.isCrashlyticsEnabled() == true) ErrorLogger2.logError(
                AppUtil.classTag(this), e.message, e
            )
        }

        AnalyticsUtils3.trackScreenOpen(this@NewHotelListActivity, "Hotel Search Screen")
        BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
        activityResultHandler?.stopLocationUpdates()
    }

    /**
     * Same effect as setShimmerVisible; handleNearbyView uses it to show the shimmer while a
     * location is awaited.
     */
    fun showShimmer(isSearching: Boolean) {
        if (isSearching) {
            hotelListBinding.shimmerViewContainer.visibility = View.VISIBLE
            hotelListBinding.shimmerViewContainer.startShimmer()
        } else {
            hotelListBinding.shimmerViewContainer.visibility = View.GONE
            hotelListBinding.shimmerViewContainer.stopShimmer()
        }
    }

    /**
     * Example for the height check: with 3 items, (3 - 1) × 730 = 1460, which exceeds a 1200px
     * list, so nothing loads; with 2 items, 730 fits, so loading goes on. Past that check, an
     * empty page token always loads, while a token is followed only when no hotels have been
     * loaded yet.
     */
    fun checkLoadMore() {
        if (!mIsShowInfiniteScroll) {
            // Without infinite scroll, load more only while the items (about 730px each) do not fill the list
            val adapter = hotelListBinding.rvHotelList.adapter
            val skipLoadMore = adapter == null ||
                ((hotelListBinding.rvHotelList.adapter?.itemCount ?: 0) - 1) * 730 > hotelListBinding.rvHotelList.height
            if (skipLoadMore) return
        }
        if (TextUtils.isEmpty(hotelListViewModel.nextPageToken)) {
            this.refreshHotelListData()
        } else if (!TextUtils.isEmpty(hotelListViewModel.nextPageToken) && hotels.isEmpty()) {
            this.refreshHotelListData()
        }
    }

    /**
     * After the first visit, an around-you search without permission or GPS goes straight to the
     * no-data and permission view instead of asking again. Otherwise it waits for location with
     * the shimmer on and starts updates when fine location is granted. The visit count is stored
     * plus one on every call, so the first call, with a count of 0, always takes the waiting path.
     */
    fun handleNearbyView() {
        if ((mPref.appNearbyViewCount > 0) && isAroundYouSearch() && (!PermissionUtils.hasLocationPermission(
                this
            ) || !LocationUtils.isGpsEnabled(this))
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
        val nearbyViewCount = mPref.appNearbyViewCount + 1
        mPref.prefs.edit().putInt("pref_app_nearby_view_count", nearbyViewCount).apply()
        this.mPref.appNearbyViewCount
    }

    /**
     * Out-of-range positions are ignored. The detail gets rank i + 1, while the analytics position
     * is i + 1 for the first two rows and i after that, so i = 0, 1, 2 and 5 give 1, 2, 2 and 5.
     */
    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, i: Int) {
        if (hotels.isEmpty() || i < 0 || i >= hotels.size) return
        val hotel = hotels[i] ?: return
        openHotelDetail(hotel, i + 1, 0)
        val hotelInfo = JSONObject()
        try {
            hotelInfo.put("position", (if (i < 2) i + 1 else i).toString())
            hotelInfo.put("name", hotel.getHotelAreaName())
            // Here a previously booked hotel is labelled before a recommended one, the reverse of
            // the order used in openHotelDetail.
            val propertyType = when {
                hotel.mIsRepeatedSite -> "User-booked"
                hotel.mIsRecommended -> "Recommended"
                hotel.isTopProperty -> "top-property"
                else -> "Organic-listed"
            }
            hotelInfo.put("type-of-property", propertyType)
        } catch (e: Exception) {
            if (mPref?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        try {
            val position = if (i < 2) i + 1 else i
            AnalyticsUtils3.sendGaCategoryLabelAction("Listing-property-click", hotel.getHotelAreaName(), "Hotel name")
            AnalyticsUtils3.sendGaCategoryLabelAction("Listing-property-click", position.toString(), "Rank")
        } catch (e: JSONException) {
            if (mPref?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /** Puts the map fragment in the map container (or reuses the restored one) and asks for the map; onMapReady follows. */
    fun setupMap() {
        // A map fragment restored with the activity is reused, so rotation does not add a second
        // map; commitAllowingStateLoss lets the replace go through even after state has been
        // saved.
        var fragment = supportFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
        if (fragment == null) {
            fragment = SupportMapFragment()
            supportFragmentManager.beginTransaction().replace(R.id.map_container, fragment).commitAllowingStateLoss()
        }
        fragment.getMapAsync(this)
    }

    /** The label of an add-on filter chip (its display key in the label table). */
    fun loadAddOnLabel(addOn: AddOnType): String = dbHelper.getTranslation(addOn.displayKey)

    /** The list's loading shimmer: shown and running, or stopped and gone. */
    fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            hotelListBinding.shimmerViewContainer.visibility = View.VISIBLE
            hotelListBinding.shimmerViewContainer.startShimmer()
        } else {
            hotelListBinding.shimmerViewContainer.stopShimmer()
            hotelListBinding.shimmerViewContainer.visibility = View.GONE
        }
    }

    /**
     * Stops every loading indicator at once: the paging footer, the refresh spinner and the
     * shimmer. Error and offline paths use it before showing a no-data view.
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

    val hotelList: ArrayList<HotelModel> = ArrayList()

    /**
     * Replaces the list, bottom bar and map toggle with the no-data area. Outside around-you, and
     * for around-you with permission and GPS, it shows the no-results view, its animation and the
     * clear-filters button when filters are applied. Otherwise, while a location is still awaited,
     * the shimmer keeps running, and the permission layout appears first only if permission is
     * already granted; when nothing is awaited, the shimmer stops and the permission layout shows.
     */
    fun updateNoDataView() {
        hotelListBinding.noDataLayout.root.visibility = View.VISIBLE
        hotelListBinding.shimmerLayout.root.visibility = View.GONE
        hotelListBinding.rvHotelListNested.root.visibility = View.GONE
        hotelListBinding.bottomBar.bottomBarLayout.visibility = View.GONE
        hotelListBinding.mapToggle.mapToggleLayout.visibility = View.GONE

        if ( !isAroundYouSearch()) {
            hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
            hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
            GlideImageLoader.loadGifResource(this, R.drawable.ic_no_data_found, hotelListBinding.noDataLayout.root.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))
            if (filtersApplied) {
                hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.VISIBLE
            } else {
                hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.GONE
            }
            hideLoader()

        } else{
            if (PermissionUtils.hasLocationPermission(this) && LocationUtils.isGpsEnabled(this)) {
                hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
                hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
                GlideImageLoader.loadGifResource(this, R.drawable.ic_no_data_found, hotelListBinding.noDataLayout.root.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))
                if (filtersApplied) {
                    hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.VISIBLE
                } else {
                    hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.GONE
                }
                hideLoader()
            } else {
                if (awaitingLocationPermission) {
                    if (isAroundYouSearch() && PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, false) ){
                        hotelListBinding.noDataLayout.root.visibility = View.VISIBLE
                        hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
                        hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
                        hideLoader()
                        updateLocationPermissionText()
                    }
                    setShimmerVisible(true)
                } else {
                    setShimmerVisible(false)
                    hotelListBinding.noDataLayout.root.visibility = View.VISIBLE
                    hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
                    hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
                    hideLoader()
                    updateLocationPermissionText()
                }
            }
        }
    }

    /**
     * Returning true consumes the click, so the library's default marker behaviour is skipped and
     * only the hotel card appears.
     */
    override fun onClusterItemClick(item: HotelModel?): Boolean {
        showHotelOnMap(item)
        return true
    }

    /**
     * Hides only the full-screen loader; the shimmer and footer are handled by hideLoadingViews.
     */
    fun hideLoader() {
        hotelListBinding.loaderLayout.loaderView.visibility = View.GONE
    }

    public override fun onResumeFragments() {
        super.onResumeFragments()
    }

    /**
     * An empty set changes nothing. The selected sort types replace the old ones, and the
     * TreeSet's first element in natural order becomes the active sort, so {"price", "popular"}
     * sorts by "popular". The list then reloads from page one with a new adapter.
     */
    fun onSortBy(selectedSortBy: TreeSet<String>) {
        if (selectedSortBy.isNotEmpty()) {
            hotelListViewModel.sortFilterModel.mSelectedSortByTypes.clear()
            hotelListViewModel.sortFilterModel.mSelectedSortByTypes.addAll(selectedSortBy)
            hotelListViewModel.sortFilterModel.mSortBy = selectedSortBy.first()
            apiSource = "hotel_list_api"
            hotels.clear()
            // The adapter is rebuilt for the newly sorted results
            currentTask?.clearItems()
            currentTask = null
            setShimmerVisible(true)
            hotelListViewModel.resetPagination()
            hotelListViewModel.fetchDataFromApi(apiSource)
        }
    }

    /**
     * Sets each hotel marker's title and pin before it is drawn. A hotel with no price model, no
     * currency symbol or a zero tariff gets "Sold Out" and the grey pin. Otherwise it gets the red
     * pin and the price after red cash when that is positive and differs from the tariff: a tariff
     * of 120 with 100 after red cash shows 100, and 0 after red cash shows 120. If formatting
     * fails, the raw float is shown after the decoded symbol.
     */
    class HotelClusterRenderer(
        context: NewHotelListActivity, map: GoogleMap?,
        clusterManager: ClusterManager<HotelModel>
    ) : DefaultClusterRenderer<HotelModel>(context, map, clusterManager) {
        /**
         * The activity, used as the context for currency formatting in every marker title.
         */
        val activityContext: Context

        override fun onBeforeClusterItemRendered(item: HotelModel, options: MarkerOptions) {
            val statusText: String
            val res: Int
            val mPriceModel = item.mPriceModel
            if (mPriceModel == null || TextUtils.isEmpty(mPriceModel.currencySymbol) || mPriceModel.totalTarrif == 0f) {
                statusText = "Sold Out"
                res = R.drawable.map_marker_pin_grey
            } else {
                val totalTariff = mPriceModel.totalTarrif
                val amountAfterRedCash = mPriceModel.mPriceAfterRedCash
                statusText = if (amountAfterRedCash > 0 && totalTariff != amountAfterRedCash) {
                    try {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(amountAfterRedCash, activityContext)
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.mPriceAfterRedCash
                    }
                } else {
                    try {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(mPriceModel.totalTarrif, activityContext)
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                    }
                }
                res = R.drawable.map_marker_pin_red
            }
            options.title(statusText)
            val icon = BitmapDescriptorFactory.fromResource(res)
            options.icon(icon)
            super.onBeforeClusterItemRendered(item, options)
        }

        init {

            activityContext = context
        }
    }

    /**
     * Draws the whole info window from a freshly inflated layout on each call. An empty title or
     * "Sold Out" shows the fallback text, or nothing when it is null, in the sold-out style; any
     * other title is shown as a price. Because getInfoWindow never returns null, getInfoContents
     * is not used for these markers.
     */
    class MarkerInfoWindowAdapter(val fallbackText: String?, val layoutInflater: LayoutInflater) :
        GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            val view = layoutInflater.inflate(R.layout.layout_map_marker_info_window, null)
            val titleView = view.findViewById<TextView>(R.id.tvTitle)
            val triangleView = view.findViewById<ImageView>(R.id.tvTriangle)

            if (TextUtils.isEmpty(marker.title) || "Sold Out" == marker.title) {
                titleView.text = fallbackText?:""
                titleView.setBackgroundResource(R.drawable.selector_map_sold_out)
                triangleView.setImageResource(R.drawable.selector_map_sold_out_triangle)
            }
            else {
                titleView.text = marker.title
                titleView.setBackgroundResource(R.drawable.selector_map_price)
                triangleView.setImageResource(R.drawable.selector_map_price_triangle)
            }

            return view
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }

    }

}
