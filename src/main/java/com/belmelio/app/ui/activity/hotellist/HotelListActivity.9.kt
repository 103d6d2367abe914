package com.belmelio.app.ui.activity.hotellist

import android.Manifest
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import com.belmelio.app.ui.fragment.SortFilterFragment
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActionBarHost
import unnamed.ActivityCallback
import unnamed.AnalyticsTracker
import unnamed.AppContainer
import unnamed.AppUtil
import unnamed.BannerListAdapter
import unnamed.ChipStyler
import unnamed.ClusterManager2
import unnamed.DialogCallbackHolder
import unnamed.DimenUtils
import unnamed.EmptyMap
import unnamed.EventServiceProxy
import unnamed.GsonUtils
import unnamed.HdFragmentHost
import unnamed.HotelListBinding
import unnamed.HotelListObserver
import unnamed.LocationUpdatesHelper
import unnamed.Logger
import unnamed.Logger3
import unnamed.MapLiveData
import unnamed.NetworkUtils
import unnamed.OnItemClickListener
import unnamed.PlaceSelectionListener
import unnamed.PriceFormatter
import unnamed.SwitchObserverAdapter
import unnamed.ViewIds

class HotelListActivity : Hilt_HotelListActivity(), DialogCallbackHolder.Listener,
    DialogCallbackHolder.BrandDialogListener, BannerListAdapter.Callbacks,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    DialogCallbackHolder.ListEventListener, LocationUpdatesHelper.Callback2,
    PlaceSelectionListener, ClusterManager2.Listener, ClusterManager2.ListenerB,
    ClusterManager2.ListenerC, SortFilterFragment.OnFilterApplyListener,
    ActivityCallback, HdFragmentHost, ActionBarHost {

    lateinit var hotelListBinding: HotelListBinding

    val hotels = ArrayList<HotelModel>()

    var apiEndpointName: String? = null

    var forceApiCall: Boolean = false
    var hotelListAdapter: DialogCallbackHolder? = null


    var hotelPresenter: LocationUpdatesHelper? = null

    var isLocationSetupNeeded = false

    override fun onRefresh() {
        // With no network, the loaders are stopped and nothing is reset, so the current list stays
        // on screen.
        if (!NetworkUtils.isNetworkConnected(this@HotelListActivity)) {
            DimenUtils.showInfoDialog(
                this@HotelListActivity, LocalizedStrings.getString("ad_no_network")
            )
            if (!hotelListBinding.includedBanner.headerLayout.findViewById<LinearLayout>(ViewIds.rl_no_data_view).isShown) {
                updateViewState()
            }
            hideLoadingViews()
            return
        }
        // A footer or running shimmer means a load is already in progress, so the pull is
        // cancelled instead of starting a second request.
        if (hotelListBinding.viewFooter.visibility == View.VISIBLE ||
            hotelListBinding.shimmerLayout.headerLayout.animator?.isStarted == true
        ) {
            hotelListBinding.swipeRefresh.isRefreshing = false
            return
        }
        // State, list, pagination and adapter are all reset before any fetch, so results start
        // again from the first page.
        resetListState()
        hotels.clear()
        getViewModel().resetPagination()
        hotelListAdapter?.clearList()
        forceApiCall = true
        // Default search with fine location granted asks for location updates and returns. The
        // list API is not called from this method on that path.
        if (isDefaultSearchType()
            && GsonUtils.isPermissionGranted(
                this@HotelListActivity,
                Manifest.permission.ACCESS_FINE_LOCATION,
                false
            )
        ) {
            hotelPresenter?.requestLocationUpdates()
            return
        }
        apiEndpointName = "hotel_list_api"
        getViewModel().fetchDataFromApi(apiEndpointName!!)
    }

    fun refreshPersonalizedWidget() {

        val mBookingSession = AppContainer.getInstance().bookingDetails

        val mCityId = mBookingSession.mCityId
        PriceFormatter.widgetSession =
            PersonalizedWidgetSessionObj(
                mBookingSession.mAreaSlug,
                mBookingSession.mSearchAreaUniqueSlug,
                mBookingSession.getCheckInDate(),
                mBookingSession.getCheckOutDate(),
                mCityId,
                mBookingSession.mNumOfRooms
            )

        // The widget session is replaced before this check. The stored force flag makes a call
        // happen even when the session is unchanged.
        if (PriceFormatter.isWidgetSessionChanged(preferences) || preferences!!.prefs
                .getBoolean("PREF_IS_FORCE_CALL_LISTING_WIDGET_API", false)
        ) {
            // The force flag is cleared before the request is built, so it applies to one call
            // only.
            preferences!!.prefs
                .edit().putBoolean("PREF_IS_FORCE_CALL_LISTING_WIDGET_API", false)
                .apply()

            getViewModel().apply {
                val slugId = EventServiceProxy.resolveSearchSlug(bookingSession, preferences)
                // With no search slug there are no parameters, and no widget request is made.
                val apiParams = if (slugId.isNullOrEmpty()) {
                    HashMap()
                } else {
                    val guests = EmptyMap.getStringOrDefault(minPrice, "android_rd_default_guest_count")
                    // A guest count that is missing or not numeric falls back to 2.
                    val numberOfGuest = if (Logger.isNumeric(guests)) guests.toInt() else 2
                    if (preferences != null) {
                        ChipStyler.instance.buildMap(
                            preferences,
                            bookingSession,
                            slugId,
                            numberOfGuest,
                            dealPromoCode
                        )
                    } else {
                        null
                    }
                }

                // A null or empty map from either branch skips the request.
                if (!apiParams.isNullOrEmpty()) {
                    MapLiveData.create(apiParams).observe(this@HotelListActivity, SwitchObserverAdapter(HotelListObserver(this@HotelListActivity), 2))
                }
            }
        } else {
            // No change and no force flag means the saved widget data is reused without a network
            // call.
            val savedPersonalizedWidgetData = preferences!!.savedPersonalizedWidgetData

            val extra =
                PriceFormatter.savePriceData(savedPersonalizedWidgetData, applicationContext)
            val imageUrlList = savedPersonalizedWidgetData.priceBandList
            val personalizedWidget = savedPersonalizedWidgetData.personalizedWidget
            // The adapter is updated only when both the price data and the adapter exist.
            // Otherwise nothing is shown until the next refresh.
            if (extra != null && hotelListAdapter != null) {
                hotelListAdapter!!.propExtra = extra
                hotelListAdapter!!.imageUrlLists = imageUrlList
                hotelListAdapter!!.personalizedWidget = personalizedWidget
                hotelListAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int) {
        // Guards against clicks reported for rows outside the hotel list, such as after the list
        // was cleared.
        if (hotels.isEmpty() || position < 0 || position >= hotels.size) {
            return
        }
        val model = hotels[position]
        if (model == null) {
            return
        }
        // One-based position, so the first hotel is 1.
        val actualPosition = position + 1


        openHotelDetail(model, actualPosition, 0)

        val jsonObject = JSONObject()
        var rankPosition = position

        if (rankPosition < 2) {
            rankPosition = actualPosition
        }
        try {

            jsonObject.put("position", rankPosition.toString())
            jsonObject.put("name", model.hotelAreaName)
            // Only the first matching label is used, in this order: user-booked, recommended, top
            // property, organic.
            if (model.isRepeatedSite) {
                jsonObject.put("type-of-property", "User-booked")
            } else {
                if (model.isRecommended) {
                    jsonObject.put("type-of-property", "Recommended")
                } else {
                    if (model.isTopProperty) {
                        jsonObject.put("type-of-property", "top-property")
                    } else {
                        jsonObject.put("type-of-property", "Organic-listed")
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are logged only for logged-in users.
            if (preferences != null && preferences!!.isLoggedIn) {
                Logger3()
                Logger3.logError(AppUtil.classTag(this@HotelListActivity), e.message, e)
            }
        }
        try {
            AnalyticsTracker.sendGaCategoryLabelAction(
                "Listing-property-click",
                model.hotelAreaName,
                "Hotel name"
            )
            AnalyticsTracker.sendGaCategoryLabelAction(
                "Listing-property-click",
                rankPosition.toString(),
                "Rank"
            )
        } catch (e: JSONException) {
            if (preferences != null && preferences!!.isLoggedIn) {
                Logger3()
                Logger3.logError(AppUtil.classTag(this@HotelListActivity), e.message, e)
            }
        }
    }

    fun hideLoadingViews() {
        hotelListBinding.viewFooter.setVisibility(View.GONE);
        if (hotelListBinding.swipeRefresh.isRefreshing()) {
            hotelListBinding.swipeRefresh.setRefreshing(false);
        }
        // The shimmer is stopped only if it is running. It is hidden in either case.
        if (hotelListBinding.shimmerLayout.headerLayout.animator?.isStarted == true) {
            hotelListBinding.shimmerLayout.stopShimmer();
        }
        hotelListBinding.shimmerLayout.visibility = View.GONE;
    }

    override fun onSortSelected(selectedSortBy: TreeSet<String>) {
        // An empty selection is ignored, and the current sort is kept.
        if (selectedSortBy.isNotEmpty()) {
            getViewModel().sortFilterModel.mSelectedSortByTypes.clear()
            getViewModel().sortFilterModel.mSelectedSortByTypes.addAll(selectedSortBy)
            // A TreeSet is ordered, so this is the smallest selected key in that ordering.
            getViewModel().sortFilterModel.mSortBy = selectedSortBy.first()

            apiEndpointName = "hotel_list_api"
            hotels.clear()
            hotelListAdapter?.clearList()
            // The adapter is dropped entirely, so later calls through hotelListAdapter are skipped
            // until it is set again.
            hotelListAdapter = null
            setShimmerVisible(true)

            getViewModel().resetPagination()
            getViewModel().fetchDataFromApi(apiEndpointName!!)

        }
    }
}
