package com.belmelio.app.ui.activity.hotellist

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.SortFilterModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.AnalyticsUtils
import unnamed.AppUtil
import unnamed.BannerListAdapter
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger
import unnamed.HotelCluster
import unnamed.HotelClusterManager
import unnamed.HotelItemClickListener
import unnamed.HotelListAdapter
import unnamed.HotelListBinding
import unnamed.HotelListCallback
import unnamed.HotelMap
import unnamed.LocationUpdatesHelper
import unnamed.MapCameraUpdates
import unnamed.PermissionUtils
import unnamed.PlacePickListener
import unnamed.StateSaver

/*
 * Hotel list screen: the empty state and location prompt, the cluster zoom,
 * applying sort and filter choices, the wishlist count, the saved current
 * location and the list adapter.
 *
 * Members used here but declared elsewhere in the class:
 *   fun checkNearbyPermission()
 *   fun showAddOnFilters(addOnFilters: List<AddOnType>)
 *   fun setShimmerVisible(visible: Boolean)
 *   fun hideLoadingViews()
 *   fun hideProgress()
 *   fun updateLocationPrompt(...)
 */
@AndroidEntryPoint
class HotelListActivity : BaseActivity(), HotelListAdapter.ListEventListener, HotelListAdapter.BrandDialogListener,
    BannerListAdapter.BannerListCallbacks, SwipeRefreshLayout.OnRefreshListener, HotelItemClickListener,
    HotelListAdapter.WishlistListener, LocationUpdatesHelper.Callback, PlacePickListener,
    HotelClusterManager.ClusterListener, HotelClusterManager.ItemListener, HotelClusterManager.InfoListener,
    SortFilterFragment.OnFilterApplyListener, ActivityCallback, HotelListCallback, StateSaver {
    val hotels: ArrayList<HotelModel> = ArrayList()
    var hotelListAdapter: HotelListAdapter? = null
    lateinit var hotelListBinding: HotelListBinding
    val viewModel: HotelListViewModel by viewModels()
    var isLoadingNextPage = false
    var isAddOnCountIncluded = false
    var googleMap: HotelMap? = null
    lateinit var searchSharedVm: SearchSharedVm
    var hasActiveFilters = false
    var isLocationSetupNeeded = false
    val previousBookedHotels = ArrayList<HotelModel>()
    var apiEndpointName: String = ""

    fun updateEmptyState() {
        // Location checks run only while neither the no-permission view nor the banner header is
        // showing. Otherwise the sign-in check below decides whether data is fetched.
        if (hotelListBinding.includedBanner.rootLayout.findViewById<ConstraintLayout>(R.id.noPermissionViewConatinerCL).visibility != View.VISIBLE &&
            hotelListBinding.includedBanner.headerLayout.visibility != View.VISIBLE
        ) {
            // Missing permission and disabled location get the same prompt. Both set
            // isLocationSetupNeeded so callers know the list cannot load yet.
            if (PermissionUtils.isLocationPermissionGranted(this).not()) {
                hotelListBinding.includedHeader.countDownTimer.visibility = View.GONE
                hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
                hotelListBinding.includedToolbar.headerLayout.visibility = View.GONE
                hotelListBinding.includedEmptyState.timerContainer.visibility = View.VISIBLE
                updateLocationPrompt(
                    hotelListBinding.includedEmptyState.locPermText,
                    hotelListBinding.includedEmptyState.locPermButton
                )
                isLocationSetupNeeded = true
            } else {
                if (PermissionUtils.isLocationEnabled(this).not()) {
                    hotelListBinding.includedHeader.countDownTimer.visibility = View.GONE
                    hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
                    hotelListBinding.includedToolbar.headerLayout.visibility = View.GONE
                    hotelListBinding.includedEmptyState.timerContainer.visibility = View.VISIBLE
                    updateLocationPrompt(
                        hotelListBinding.includedEmptyState.locPermText,
                        hotelListBinding.includedEmptyState.locPermButton
                    )
                    isLocationSetupNeeded = true
                } else {
                    isLocationSetupNeeded = false
                    hideProgress()
                }
            }
        } else {
            lifecycleScope.launch {
                // The sign-in banner is shown only for a guest who chose to skip login. A
                // signed-in user, or one who never skipped, goes straight to fetching.
                val showSignIn = mDbHelper.getUser() == null &&
                        mPref.getUserSkippedLogin()
                if (showSignIn) {
                    hotelListBinding.includedBanner.headerLayout.visibility = View.VISIBLE
                    hotelListBinding.includedBottomBar.rootLayout.visibility = View.GONE

                    hotelListBinding.includedBanner.headerLayout
                        .setOnClickListener {
                            onBackPressed()
                            AnalyticsUtils.sendGaCategoryAction("Empty Screen", "Dismiss Skip Sign in Banner")
                        }

                    hotelListBinding.includedBanner.headerLayout
                        .findViewById<Button>(R.id.redeemBtn).run {
                            this?.setOnClickListener {
                                startNewLoginActivity(
                                    screen = Screen.EMPTY,
                                    bundle = Bundle().apply {
                                        putBoolean(
                                            Param.START_BOOKING_FLOW,
                                            viewModel.isFuture
                                        )
                                    }
                                )
                            }
                        }

                    // Leaves the coroutine without fetching, so no list request is made while the
                    // sign-in banner is up.
                    return@launch
                } else {
                    hotelListBinding.includedHeader.countDownTimer.visibility = View.VISIBLE
                    hotelListBinding.includedBottomBar.rootLayout.visibility = View.VISIBLE
                    AnalyticsUtils.sendGaCategoryAction("Location Permission: Accept Screen", "Closed")
                    viewModel.fetchDataFromApi(apiEndpointName)
                }
            }
        }
    }


    override fun zoomToMarker(cluster: HotelCluster?) {
        // Zooms two levels past the current camera, so 12 becomes 14. Nothing happens without a
        // map or a cluster.
        val zoomLevel = googleMap?.cameraPosition?.zoom?.plus(2.0f)
        if (cluster != null && zoomLevel != null) {
            googleMap?.moveCamera(MapCameraUpdates.newLatLngZoom(cluster.position, zoomLevel))
        }
    }

    /**
     * A null model returns before any state changes. Otherwise pagination, the hotel list and the
     * adapter are all reset. The adapter is set to null so the next results build a new one rather
     * than appending to stale rows.
     */
    override fun onFilterApplied(keepAdOnFilters: Boolean, isClearAll: Boolean, sortFilterModel: SortFilterModel?) {
        if (sortFilterModel == null) return
        viewModel.hasActiveFilter = true
        viewModel.sortFilterModel = sortFilterModel
        viewModel.resetPagination()
        hotels.clear()
        hotelListAdapter?.clearList()
        hotelListAdapter = null
        hideLoadingViews()
        setShimmerVisible(visible = true)
        viewModel.personalizedPropType = null
        sortFilterModel.topPropertyFilter?.let {
            viewModel.sortFilterModel.topPropertyFilter = it
        }

        // Each add-on chip's tag holds its filter key. Chips without a tag are skipped. The
        // container and its button both get the selection state, so they stay in step with
        // mSelectedAddOnFilters.
        if (keepAdOnFilters.not()) {
            val childCount = hotelListBinding.includedTimerLayout.addOnFilters.childCount
            for (i in 0 until childCount) {
                val view = hotelListBinding.includedTimerLayout.addOnFilters.getChildAt(i)
                if (view.tag == null) continue
                (view.tag as String?)?.let {
                    val addOnButton = view.findViewById<Button>(R.id.btn_addon_filter)
                    val isSelected = viewModel
                        .sortFilterModel
                        .mSelectedAddOnFilters.contains(it)
                    view.isSelected = isSelected
                    addOnButton?.isSelected = isSelected
                }
            }
        }

        hasActiveFilters = isClearAll.not()
        // The brand type is cleared if any selected type differs from it. With listingBrandType
        // "A" and selections ["A", "B"], it becomes empty.
        if (sortFilterModel.mSelectedBelmelioTypes?.isNotEmpty() == true)
            sortFilterModel.mSelectedBelmelioTypes.forEach {
                if (it != viewModel.listingBrandType)
                    viewModel.listingBrandType = ""
            }
        if (isClearAll) {
            viewModel.listingBrandType = ""
            // Clear all redraws the add-on chips from the last filter response. If there is no
            // response, the chips are left as they are.
            viewModel.filterResponse?.addOnFilters?.let { showAddOnFilters(it) }
        }
        // Search type 0 is the "around you" search
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 0) {
            // Around-you searches always sort by distance and fetch through the permission check,
            // not directly.
            viewModel.sortFilterModel.mSortBy = "distanceonly"
            checkNearbyPermission()
        } else {
            val currentSort = viewModel.sortFilterModel.mSortBy
            // Distance sort is only kept for around-you searches. Any other search falls back to
            // "popular" and sets the endpoint name that updateEmptyState later reuses.
            if (currentSort == "distanceonly") viewModel.sortFilterModel.mSortBy = "popular"
            apiEndpointName = "hotel_list_api"
            viewModel.fetchDataFromApi(apiEndpointName)
        }
        // Sort names are compared ignoring case. For other searches, sorts besides popular and
        // price send no event. For around you, every other sort is logged as nearest distance.
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType != 0) {
            when {
                viewModel.sortFilterModel.mSortBy.equals("popular", true) ->
                    AnalyticsUtils.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by highest popularity on hotel search screen"
                    )

                viewModel.sortFilterModel.mSortBy.equals("price", true) ->
                    AnalyticsUtils.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by lowest rate on hotel search screen"
                    )
            }
        } else
            when {
                viewModel.sortFilterModel.mSortBy.equals("popular", true) ->
                    AnalyticsUtils.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by highest popularity on around you screen"
                    )

                viewModel.sortFilterModel.mSortBy.equals("price", true) ->
                    AnalyticsUtils.sendGaCategoryAction(
                        "Hotel Search Screen", "Sort by lowest rate on around you screen"
                    )

                else ->
                    AnalyticsUtils.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by nearest distance on around you screen"
                    )
            }
        viewModel.trackFilteredListingVisit(this, searchSharedVm)
    }

    /**
     * Runs at most once while isLoadingNextPage is false. The flag is set here and never cleared
     * in this method, so later calls return early until other code resets it.
     */
    fun updateWishlistCount(hotelListModil: HotelListModel) {
        if (isLoadingNextPage) return
        isLoadingNextPage = true
        val currentCount = mPref?.getWishlistCount() ?: 0
        // With isAddOnCountIncluded the server count is added to the stored count (stored 3,
        // server 2 gives 5). Otherwise the stored count is replaced by the server count.
        if (isAddOnCountIncluded)
            mPref?.setWishlistCount(hotelListModil.wishlistCount.plus(currentCount))
        else mPref?.setWishlistCount(hotelListModil.wishlistCount)
        viewModel.wishlistCount = mPref?.getWishlistCount() ?: 0
        // Only the displayed value is clamped. A negative stored preference stays negative, and -1
        // shows as 0.
        if (viewModel.wishlistCount < 0)
            viewModel.wishlistCount = 0
        hotelListBinding.includedTimerLayout.wishlistGroup.visibility = View.VISIBLE
        hotelListBinding.includedTimerLayout.wishlistCountText.text = viewModel.wishlistCount.toString()
    }


    fun fetchCurrentLocation() {
        try {
            // An existing location is never overwritten. A saved one is read only when fine
            // location permission is granted.
            if (viewModel.currentLocation == null) {
                if (PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    PermissionUtils.getSavedLatLng(this).run {
                        // An empty saved list leaves currentLocation null. Index 0 is read as
                        // latitude and index 1 as longitude.
                        if (this.isEmpty()) return
                        viewModel.currentLocation = Location("").apply {
                            latitude = this@run[0].toDouble()
                            longitude = this@run[1].toDouble()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            if (mPref?.isDebugEnabled() == true)
                ErrorLogger().logException(AppUtil.getLogTag(this), "exception", e)
        }
    }

    fun setupAdapter() {
        hotelListAdapter = HotelListAdapter(
            HotelListAdapter.Builder().apply {
                context = this@HotelListActivity
                pref = mPref
                dbHelper = mDbHelper
                fragmentManager = supportFragmentManager
                // The builder's list is refilled from hotels. If modelList is null, the adapter
                // starts without those rows.
                modelList?.clear()
                modelList?.addAll(hotels)
                wishlistListener = this@HotelListActivity
                bannerListCallbacks = this@HotelListActivity
                itemClickListener = this@HotelListActivity
                dealPromoCode = viewModel.dealPromoCode
                dealPromoCodeTitle = viewModel.dealPromoCodeTitle
                dealID = viewModel.dealId
                promoId = viewModel.promoId ?: ""
                secondaryPropList = previousBookedHotels
                wishlistSizeCallback = this@HotelListActivity
                brandDialogListener = this@HotelListActivity
            }
        )
        // The adapter is attached before the refresh so the recycler draws the new rows.
        hotelListBinding.recyclerView.adapter = hotelListAdapter
        hotelListAdapter?.notifyDataSetChanged()
    }

}
