package com.belmelio.app.ui.activity.newHotelList.view

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLngBounds
import com.belmelio.app.R
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.SortFilterModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityCallback
import unnamed.AnalyticsUtils
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.Cluster
import unnamed.ClusterManager
import unnamed.ErrorLogger
import unnamed.GoogleMap
import unnamed.HotelListAdapter
import unnamed.HotelListTrackingListener
import unnamed.LabelFormatter
import unnamed.LocationUpdatesHelper
import unnamed.MapItems
import unnamed.NewHotelListBinding
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.StateSaver
import unnamed.ViewAnimationHelper

// This file covers the list and map toggle animation, the location permission prompt,
// binding the hotel list and the filter callback.
// Members used here that are declared elsewhere in the class:
// fun getCameraUpdateForBounds(bounds: LatLngBounds): MapItems
// fun renderAddOnFilters(list: List<AddOnType>)
// fun updateSignupNudge()
// fun refreshHotelListData()
// fun setShimmerVisible(visible: Boolean)
// fun handleNearbyView()
// fun hideLoadingViews()
// fun hideLoader()
// val searchSharedVm: SearchSharedVm
@AndroidEntryPoint
class NewHotelListActivity : Hilt_NewHotelListActivity(), HotelListAdapter.BrandListener,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, HotelListAdapter.WishlistListener,
    LocationUpdatesHelper.Callback, PlaceSelectionListener, ClusterManager.OnClusterItemClickListener<HotelModel>,
    ClusterManager.OnClusterInfoWindowClickListener<HotelModel>, ClusterManager.OnClusterClickListener<HotelModel>,
    SortFilterFragment.OnFilterApplyListener, ActivityCallback, HotelListTrackingListener,
    StateSaver {

    var apiSource: String = ""
    val hotels: ArrayList<HotelModel> = ArrayList()
    var googleMap: GoogleMap? = null
    var isRefreshing: Boolean = false
    var awaitingLocationPermission: Boolean = false
    lateinit var hotelListBinding: NewHotelListBinding

    var currentTask: HotelListAdapter? = null
    var emptyStateShown: Boolean = false
    var canLoadMore: Boolean = false
    var clusterManager: ClusterManager<HotelModel>? = null
    val hotelListViewModel: HotelListViewModel by viewModels()

    var filtersApplied: Boolean = false

    var areaDetails: String = ""


    fun toggleListMapView() {
        val flipAnimation: Animation =
            ViewAnimationHelper.createFlipper(hotelListBinding.listContainer, hotelListBinding.mapContainer, canLoadMore)
        flipAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The flag is flipped before the animation runs, so from here on true means the
                // map is being shown and false means the list is. The flipper above was built with
                // the value from before the flip.
                canLoadMore = !canLoadMore
                if (canLoadMore) {
                    if (clusterManager != null && hotels.isNotEmpty()) {
                        val bounds: LatLngBounds
                        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
                        for (hotel: HotelModel in hotels) {
                            // Hotels with an empty area slug are left out of both the clusters and
                            // the camera bounds.
                            if (!TextUtils.isEmpty(hotel.getHotelAreaSlug())) {
                                clusterManager?.addItem(hotel)
                                builder.include(hotel.getPosition())
                            }
                        }

                        clusterManager?.cluster()
                        try {
                            // LatLngBounds.Builder.build() throws when no point was included,
                            // which happens when every hotel has an empty area slug. The camera
                            // then stays where it is and the error is only logged.
                            bounds = builder.build()
                            val cu: MapItems = getCameraUpdateForBounds(bounds)
                            googleMap?.animateCamera(cu)
                        } catch (e: Exception) {
                            // Errors here are logged only when preferences exist and Crashlytics
                            // is enabled, and they are never rethrown.
                            if (appPreferences != null && appPreferences!!.isCrashlyticsEnabled) {
                                ErrorLogger().logError(
                                    AppUtil.getTag(this@NewHotelListActivity), "exception", e
                                )
                            }
                        }
                    }
                } else {
                    // When going back to the list, the cluster manager gets a camera-idle call so
                    // it can re-cluster for the current camera.
                    clusterManager?.onCameraIdle()
                    if (hotelListBinding.emptyView.visibility == View.VISIBLE) {
                        ViewAnimationHelper.fadeOutAndGone(hotelListBinding.emptyView)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (!canLoadMore) {
                    dbHelper.setTextLabel(hotelListBinding.filterInclude.toggleLabel, "ht_map")
                    AnalyticsUtils.trackCleverTapEvent("listingpage_list_view", java.util.HashMap())
                } else {
                    dbHelper.setTextLabel(hotelListBinding.filterInclude.toggleLabel, "ht_list")
                    try {
                        val params = java.util.HashMap<String, String>()
                        params["Location Selected"] =
                            AnalyticsUtils.valueOrNullString(areaDetails)
                        AnalyticsUtils.trackCleverTapEvent("listingpage_map_view", params)
                    } catch (e: Exception) {
                        if (appPreferences != null && appPreferences!!.isCrashlyticsEnabled) {
                            ErrorLogger().logError(
                                AppUtil.getTag(this@NewHotelListActivity), e.message, e
                            )
                        }
                    }
                    // The list data is refreshed only after the map has fully appeared, not when
                    // returning to the list.
                    refreshHotelListData()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // start the animation
        hotelListBinding.mapToggleView.startAnimation(flipAnimation)
    }

    fun checkLocationPermission() {
        // If either no-permission view is already visible, only the signup nudge is updated and
        // permission is not checked again.
        if (hotelListBinding.noPermissionLayout.rootView.findViewById<ConstraintLayout>(R.id.noPermissionViewConatinerCL).visibility == View.VISIBLE || hotelListBinding.noPermissionLayout.locPermButton.visibility == View.VISIBLE) {
            updateSignupNudge()
            return
        }
        // A missing permission and location services being turned off both lead to the same
        // prompt.
        if (!PermissionUtils.hasLocationPermission(this) || !PermissionUtils.isLocationEnabled(this)) {
            hotelListBinding.nearbyTitleLayout.nearbyTitle.visibility = View.GONE
            hotelListBinding.nearbyMapLayout.nearbyMap.visibility = View.GONE
            hotelListBinding.shimmerLayout.shimmerView.visibility = View.GONE
            hotelListBinding.locationPermission.container.visibility = View.VISIBLE
            showPermissionPrompt(
                hotelListBinding.locationPermission.locPermText,
                hotelListBinding.locationPermission.locPermButton
            )

            emptyStateShown = true
        } else {
            emptyStateShown = false
            hideLoader()
        }
    }

    fun bindHotelList(hotelListModel: HotelListModel?) {
        val hotelListBuilder: HotelListAdapter.HotelListBuilder =
            HotelListAdapter.HotelListBuilder()
        hotelListBuilder.context = this
        hotelListBuilder.prefs = appPreferences
        hotelListBuilder.dbHelper = dbHelper
        hotelListBuilder.strings = hotelListViewModel.translations
        hotelListBuilder.hotelModels?.clear()
        hotelListBuilder.hotelModels?.addAll(hotels)
        // The caller must pass a non-null model, because the !! throws otherwise.
        val hotelCount: Int = hotelListModel!!.actualPropertyCount
        val sourceScreen: String? = hotelListViewModel.taxLabel.value
        // For example, a count of 25 passes "25+ " together with the "stays_found" key into the
        // source tag.
        StringBuilder().append(hotelCount).append("+ ").apply {
            hotelListBuilder.sourceTag = LabelFormatter.resolveSourceTag(
                hotelListBuilder.dbHelper,
                "stays_found", this
            )
        }
        hotelListBuilder.sourceScreen = sourceScreen ?: ""
        hotelListBuilder.clickListener = this
        hotelListBuilder.wishlistListener = this
        hotelListBuilder.brandListener = this
        // A new adapter is built on every bind. currentTask keeps it so onFilterApplied can clear
        // it and drop it.
        val hotelListAdapter: HotelListAdapter = HotelListAdapter(hotelListBuilder)
        currentTask = hotelListAdapter
        hotelListBinding.hotelRecyclerView.adapter = hotelListAdapter
        currentTask?.notifyDataSetChanged()
    }


    override fun moveCameraToItem(cluster: Cluster<HotelModel>?) {
        var newZoom : Float? = googleMap?.cameraPosition?.zoom
        if (newZoom != null) {
            // For example, a zoom of 12 becomes 14.
            newZoom = newZoom + 2.0f // Increase zoom level by 2
        }
        // Nothing moves when there is no map or camera position, or when the cluster is null.
        if (cluster != null && newZoom != null) {
            googleMap?.moveCamera(AppUtils.newLatLngZoom(cluster.position, newZoom.toFloat()))
        }
    }

    override fun onFilterApplied(
        filtersAppliedChecked: Boolean,
        filterReset: Boolean,
        sortFilterModel: SortFilterModel?
    ) {
        // A null model returns early, so the current filters, list and pagination all stay as they
        // are.
        if (sortFilterModel == null) {
            return
        }
        hotelListViewModel.hasActiveFilter = true
        hotelListViewModel.sortFilterModel = sortFilterModel
        // Pagination and the shown hotels are reset, and the adapter is dropped before the new
        // fetch, so the next bind builds a fresh list.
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
        // When the filter sheet did not report checked filters, each add-on chip's selection is
        // synced with the model. Children that have no String tag are skipped.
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
        // A reset counts as no filters applied, even though hasActiveFilter was set to true above.
        filtersApplied = !filterReset
        val belmelioTypes = sortFilterModel.mSelectedBelmelioTypes
        if (belmelioTypes?.isNotEmpty() == true) {
            for (type in belmelioTypes) {
                if (type === hotelListViewModel.listingBrandType) {
                    continue
                }

                hotelListViewModel.listingBrandType = ""
            }
        }

        // A reset clears the listing brand type and redraws the add-on chips from the last filter
        // response, if there is one.
        if (filterReset) {
            hotelListViewModel.listingBrandType = ""
            val filterRes = hotelListViewModel.filterResponse
            if (filterRes?.addOnFilters != null) {
                renderAddOnFilters(filterRes.addOnFilters)
            }
        }
        // Search type 0 is the nearby search. It always sorts by distance and goes through
        // handleNearbyView instead of the list API.
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 0) {
            hotelListViewModel.sortFilterModel.mSortBy = "distanceonly"
            handleNearbyView()
        } else {
            // "distanceonly" only applies to the nearby search, so other searches fall back to
            // "popular".
            if (hotelListViewModel.sortFilterModel.mSortBy == "distanceonly") {
                hotelListViewModel.sortFilterModel.mSortBy = "popular"
            }
            apiSource = "hotel_list_api"
            hotelListViewModel.fetchDataFromApi( apiSource)
        }

        // For non-nearby searches, only the popular and price sorts are tracked. For the nearby
        // screen, every other sort is tracked as nearest distance.
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType != 0) {
            if (hotelListViewModel.sortFilterModel.mSortBy.equals("popular", true)) {
                AnalyticsUtils.sendGaCategoryAction(
                    "Hotel Search Screen",
                    "Sort by highest popularity on hotel search screen"
                )
            } else if (hotelListViewModel.sortFilterModel.mSortBy.equals(
                    "price",
                    true
                )
            ) {
                AnalyticsUtils.sendGaCategoryAction(
                    "Hotel Search Screen",
                    "Sort by lowest rate on hotel search screen"
                )
            }
        } else if (hotelListViewModel.sortFilterModel.mSortBy.equals("popular", true)) {
            AnalyticsUtils.sendGaCategoryAction(
                "Hotel Search Screen",
                "Sort by highest popularity on around you screen"
            )
        } else if (hotelListViewModel.sortFilterModel.mSortBy.equals("price", true)) {
            AnalyticsUtils.sendGaCategoryAction(
                "Hotel Search Screen",
                "Sort by lowest rate on around you screen"
            )
        } else {
            AnalyticsUtils.sendGaCategoryAction(
                "Hotel Search Screen",
                "Sort by nearest distance on around you screen"
            )
        }
        hotelListViewModel.trackFilteredListingVisit(this,searchSharedVm)
    }

}
