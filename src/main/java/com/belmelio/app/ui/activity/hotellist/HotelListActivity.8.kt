package com.belmelio.app.ui.activity.hotellist

import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLngBounds
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityCallback
import unnamed.AddOnEvent
import unnamed.AnalyticsUtils
import unnamed.BookingSessionCallback
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger
import unnamed.HotelClickListener
import unnamed.HotelClusterManager
import unnamed.HotelListAdapter
import unnamed.HotelListBinding
import unnamed.HotelSignUpBannerCoroutine
import unnamed.ListItemAdapter
import unnamed.LocationUpdatesHelper
import unnamed.MapController
import unnamed.MapItems
import unnamed.PermissionUtils
import unnamed.SearchCallbacks
import unnamed.SharedPrefUtils
import unnamed.StateSaver
import unnamed.TagUtils
import unnamed.ViewAnimationHelper
import unnamed.ViewUtils

@AndroidEntryPoint
class HotelListActivity :
    BaseActivity(),
    HotelListAdapter.ListEventListener,
    HotelListAdapter.BannerListCallbacks,
    ListItemAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    HotelClickListener,
    HotelListAdapter.ItemActionListener,
    LocationUpdatesHelper.Callback,
    BookingSessionCallback,
    HotelClusterManager.OnClusterItemClickListener,
    HotelClusterManager.OnClusterInfoWindowClickListener,
    HotelClusterManager.OnClusterClickListener, SortFilterFragment.OnFilterApplyListener, ActivityCallback, SearchCallbacks, StateSaver {
    lateinit var hotelListBinding: HotelListBinding
    val viewModel: HotelListViewModel by viewModels()
    val hotels = ArrayList<HotelModel>()
    var clusterManager: HotelClusterManager<HotelModel>? = null

    var apiEndpointName: String = ""
    var hotelListAdapter: HotelListAdapter? = null
    var googleMap: MapController? = null
    var forceApiCall = false
    var isFilterSheetShowing = false
    var isLoadingNextPage = false
    var hotelPresenter: LocationUpdatesHelper? = null
    var isLocationRequested = false
    var hasActiveFilters = false
    var mAreaDetails: String = ""
    public override fun onDestroy() {
        super.onDestroy()
        // The helper is released and then set to null, so the null checks elsewhere skip it after
        // destroy.
        if (hotelPresenter != null) {
            hotelPresenter!!.release()
        }
        hotelPresenter = null
    }

    @Subscribe
    fun onEvent(event: AddOnEvent) {
        // The filter count is updated before the filter is applied, so the applied model carries
        // the new count.
        viewModel.sortFilterModel.mSelectedAddOnFilters.add("add_on_breakfast")
        viewModel.sortFilterModel.updateFilterCount()
        onFilterApplied(false, false, viewModel.sortFilterModel)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The search state is reset before the parameters are read again from the new intent.
        viewModel.resetSearchState()
        viewModel.refreshSearchParams()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as when the request is interrupted, counts as a denial, and
        // only the first result is checked.
        val isPermissionGranted =
            grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if ((isPermissionGranted)) {
            // On a grant, the permission check runs again so the normal location flow continues
            // from there.
            checkLocationPermission()
        } else {
            // Only the default search type depends on location, so only it drops the pending
            // request flag and redraws its state.
            if ((isDefaultSearchType())) {
                isLocationRequested = false
                updateViewState()
            }
            hideLoadingViews()
            try {
                if (hotelPresenter != null) {
                    hotelPresenter!!.showLocationSettingsDialog()
                }
            } catch (e: Exception) {
                if (mPref != null && mPref!!.isCrashReportingEnabled()) {
                    ErrorLogger()
                    ErrorLogger.logError(TagUtils.tag(this), "exception", e)
                }
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber registers twice. onStop unregisters on every
        // stop, so each resume registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // A changed search throws away the old results and the adapter, so the list is rebuilt
        // from the new search. Type 2 opens area details and any other non-default type loads
        // default hotels.
        if ((bookingSessionModel.mIsSearchChanged)) {
            hotels.clear()
            viewModel.resetSearchState()
            viewModel.clearHotelCache()
            if (hotelListAdapter != null) {
                hotelListAdapter!!.clearList()
            }
            hotelListAdapter = null
            if ((isDefaultSearchType())) {
                checkNearbyPermission()
            } else if (bookingSessionModel.mSearchType == 2) {
                openAreaDetails()
            } else {
                fetchDefaultHotels()
            }
            // The flag is cleared after handling so the next resume does not fetch again.
            bookingSessionModel.mIsSearchChanged = false
        }
        updatePermissionMessages()
        // The button flag is used only when permission is held and location services are on. It is
        // cleared first so the check runs once per press.
        if (mPref.sharedPreferences.getBoolean(
                "pref_called_from_btn",
                false
            ) &&
            PermissionUtils.hasLocationPermission(this) &&
            PermissionUtils.isLocationServiceOn(this)
        ) {
            mPref.setCalledFromBtn(false)
            checkLocationPermission()
        }
        updateSearchHeader()
        lifecycleScope.launch {
            HotelSignUpBannerCoroutine(this@HotelListActivity).invoke()
        }
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        try {
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val map = HashMap<String, String>()
            map["Search ID"] =
                AnalyticsUtils.returnNullOrString(mPref.searchID)
            map["Location Selected"] =
                AnalyticsUtils.returnNullOrString(sessionModel.locationSelected)
            if (hotelListAdapter != null && hotelListBinding.recyclerView != null) {
                try {
                    val manager = hotelListBinding.recyclerView.layoutManager as LinearLayoutManager
                    // A position below zero is reported as the string "null", not as a number.
                    val scrollPos = manager.NoCl2ixJP3()
                    map["nHotelsScrolled"] =
                        if (scrollPos > -1) scrollPos.toString() else "null"
                } catch (e: Exception) {
                    if (mPref != null && mPref!!.isCrashReportingEnabled()) {
                        ErrorLogger()
                        ErrorLogger.logError(TagUtils.tag(this), e.message, e)
                    }
                }
            }
            if (!hotels.isEmpty()) {
                val newPropertyRanks: ArrayList<Int> = ArrayList()
                // Ranks are 1-based. If hotels at indexes 0 and 3 have the discount applied, the
                // value is "1,4".
                for (k in hotels.indices) {
                    val priceModel = hotels[k].mPriceModel
                    if (priceModel != null && priceModel.newPropertyDiscountApplied) {
                        newPropertyRanks.add(k + 1)
                    }
                }
                val rankString: String = AnalyticsUtils.returnNullOrString(
                    TextUtils.join(",", newPropertyRanks)
                )
                map["new_property_rank"] = rankString
            }
            // The analytics block sits in its own try, so a failure here never stops the
            // screen-close tracking and location shutdown below.
            AnalyticsUtils.trackCleverTapEvent("Hotels Scrolled", map)
        } catch (e: Exception) {
            if (mPref != null && mPref!!.isCrashReportingEnabled()) {
                ErrorLogger()
                ErrorLogger.logError(TagUtils.tag(this), e.message, e)
            }
        }
        AnalyticsUtils.trackScreenClose(this, "Hotel Search Screen")
        // The search flow type is cleared on every stop, even when the user returns to this
        // screen.
        BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
        if (hotelPresenter != null) {
            hotelPresenter!!.stopLocationUpdates()
        }
    }

    override fun onActivityResultOk() {
        if ((hotels.isNotEmpty())) {
            hotels.clear()
        }
        viewModel.clearHotelCache()
        if (hotelListAdapter != null) {
            hotelListAdapter!!.clearList()
        }
        // Both the field and the stored preference are set before the fetch, so the reload and the
        // listing widget both skip cached data.
        forceApiCall = true
        SharedPrefUtils.putBooleanPref(mPref.sharedPreferences, "PREF_IS_FORCE_CALL_LISTING_WIDGET_API", true)
        isLoadingNextPage = false
        refreshPersonalizedWidget()
        apiEndpointName = "hotel_list_api"
        viewModel.sessionToken = mPref.sessionToken
        ViewUtils.setVisible(hotelListBinding.shimmerViewContainer, true)
        viewModel.fetchHotels(apiEndpointName)
    }

    fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            hotelListBinding.shimmerViewContainer.visibility = View.VISIBLE
            hotelListBinding.shimmerViewContainer.startShimmer()
        } else {
            // GONE also frees the layout space the shimmer held.
            hotelListBinding.shimmerViewContainer.visibility = View.GONE
            hotelListBinding.shimmerViewContainer.F8qdfC7KDZ()
        }
    }

    fun toggleMapListView() {
        val containerLayout: View = hotelListBinding.containerLayout
        val listViewContainer: View = hotelListBinding.frameLayout
        val flipper: Animation = ViewAnimationHelper.createFlipper(
            containerLayout,
            listViewContainer,
            isFilterSheetShowing
        )
        flipper.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The flag flips when the animation starts, so onAnimationEnd reads the new state,
                // not the old one.
                isFilterSheetShowing = !isFilterSheetShowing
                if ((isFilterSheetShowing)) {
                    if (clusterManager != null && !hotels.isEmpty()) {
                        val builder = LatLngBounds.Builder()
                        for (hotel in hotels) {
                            // Hotels with an empty area slug stay off the map and out of the
                            // camera bounds.
                            if (!TextUtils.isEmpty(hotel.getHotelAreaSlug())) {
                                clusterManager?.addItem(hotel)
                                builder.include(hotel.getPosition())
                            }
                        }
                        clusterManager?.cluster()
                        try {
                            // If no hotel was included, LatLngBounds.Builder.build() throws
                            // IllegalStateException. The catch below logs it, and the camera does
                            // not move.
                            val cu: MapItems = getCameraUpdate(builder.build())
                            if (googleMap != null) {
                                googleMap!!.animateCamera(cu)
                            }
                        } catch (e: Exception) {
                            if (mPref != null &&
                                mPref!!.isCrashReportingEnabled()
                            ) {
                                ErrorLogger()
                                ErrorLogger.logError(
                                    TagUtils.tag(this@HotelListActivity),
                                    "exception",
                                    e
                                )
                            }
                        }
                    }
                } else {
                    // Items are cleared when flipping back so the next flip does not add the same
                    // hotels twice.
                    clusterManager?.clearItems()
                    if (hotelListBinding.timerContainer.visibility ==
                        View.VISIBLE
                    ) {
                        ViewAnimationHelper.fadeOutAndGone(
                            hotelListBinding.timerContainer
                        )
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (!isFilterSheetShowing) {
                    dbHelper.setTextLabel(
                        hotelListBinding.includedTimerLayout.isTrackingSent,
                        "ht_map"
                    )
                    AnalyticsUtils.trackCleverTapEvent(
                        "listingpage_list_view",
                        HashMap()
                    )
                } else {
                    dbHelper.setTextLabel(
                        hotelListBinding.includedTimerLayout.isTrackingSent,
                        "ht_list"
                    )
                    try {
                        val map =
                            HashMap<String, String>()
                        map["Location Selected"] =
                            AnalyticsUtils.returnNullOrString(mAreaDetails)
                        AnalyticsUtils.trackCleverTapEvent(
                            "listingpage_map_view",
                            map
                        )
                    } catch (ignored: Exception) {
                    }
                    // Only this branch reloads the list after the flip.
                    refreshHotelList()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hotelListBinding.viewFlipContainer.startAnimation(flipper)
    }

    // In list mode, only reload when the current items do not fill the list's height.
    fun maybeLoadMoreHotels() {
        if (!isFilterSheetShowing) {
            if (hotelListBinding.recyclerView.adapter == null) {
                return
            }
            // Every item after the first counts as 480. For example, 6 items give 5 × 480 = 2400,
            // so a 1920-high list returns early and does not reload.
            val height =
                ((hotelListBinding.recyclerView.adapter?.itemCount ?: 0) - 1) * 480
            if (height > hotelListBinding.recyclerView.height) {
                return
            }
        }
        // With a filter handler set, a reload happens only while the hotel list is empty.
        if ((TextUtils.isEmpty(viewModel.filterResultHandler))) {
            refreshHotelList()
        } else if (!TextUtils.isEmpty(viewModel.filterResultHandler) && hotels.isEmpty()) {
            refreshHotelList()
        }
    }
}
