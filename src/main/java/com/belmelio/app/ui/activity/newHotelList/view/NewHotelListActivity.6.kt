package com.belmelio.app.ui.activity.newHotelList.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.util.CustomLinearLayoutManager
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.AnalyticsUtils3
import unnamed.BadFeedbackClickListener
import unnamed.BookingSessionHolder
import unnamed.CardActions
import unnamed.ClickActionHandler
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher11
import unnamed.ClickDispatcher5
import unnamed.ClickDispatcher6
import unnamed.DateUtils
import unnamed.DestinationSelectionObserver
import unnamed.ErrorLogger2
import unnamed.HotelListCallbacks
import unnamed.HotelListResultHandler3
import unnamed.HotelListScrollListener2
import unnamed.HotelListSearchHandler
import unnamed.HotelListToggleAction
import unnamed.HotelListTrackingListener
import unnamed.HotelListUpdateHandler
import unnamed.HotelNameUpdater
import unnamed.LifecycleBundleObserver3
import unnamed.ListingChangeSearchAction
import unnamed.LocationUpdatesHelper
import unnamed.NewHotelListBinding
import unnamed.NoLocationRetryAction
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.ScreenNavigationObserver
import unnamed.StateSaver
import unnamed.SwitchObserverAdapter
import unnamed.TaggedClickListener
import unnamed.UnitObserverAdapter
import unnamed.ViewClickDispatcher
import unnamed.ViewClickDispatcher2
import unnamed.ViewIds
import unnamed.ViewIds2
import unnamed.classTag
import unnamed.getString
import unnamed.setOnSingleClickListener

/*<p>Responsible for displaying the list of hotels (deals). It also displays the promo information whenever the
 * current search contains a promo</p>*/
class NewHotelListActivity : Hilt_NewHotelListActivity(),
    HotelListCallbacks.Listener,
    SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener,
    HotelListCallbacks.ItemListener,
    LocationUpdatesHelper.Callback, PlaceSelectionListener,
    CardActions.Listener, CardActions.ClickListener, CardActions.StateListener,
    SortFilterFragment.OnFilterApplyListener,
    ActivityCallback, HotelListTrackingListener, StateSaver {

    private lateinit var llManager: CustomLinearLayoutManager

    private var isLocationRequested = false
    private var isLoadPending = false
    private var canLoadMore = false
    private lateinit var activityResultHandler: LocationUpdatesHelper

    private lateinit var hotelListBinding: NewHotelListBinding

    private val hotels = ArrayList<HotelModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hotelListBinding = NewHotelListBinding.inflate(layoutInflater, null, false)
        val view = hotelListBinding.root
        setContentView(view)
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // Entering the listing clears the search-changed flag, so a later change can be detected.
        bookingSessionModel.setMaintainPersonalizationEvent(true)
        bookingSessionModel.mIsSearchChanged = false
        // If reading these preferences fails, the error is logged only when Crashlytics is
        // enabled, and onCreate continues.
        try {
            this.hotelListViewModel.abHomeFlow = this.appPreferences.isAbHomeFlow()
            this.searchSharedVm.travelPurpose.value = false
        } catch (e: Exception) {
            if (this.appPreferences != null) {
                if (this.appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2().logError(this.classTag(), e.message, e)
                }
            }
        }
        this.loadSearchAreaDetails()
        this.hotelListViewModel.isLoggedIn = this.appPreferences.isLoggedIn()
        this.hotelListViewModel.captchaRequired = false
        this.hotelListViewModel.parseIntent(this.intent)

        // LiveData delivers values only once the activity is started, so the views set up below
        // are ready before any observer runs.
        this.hotelListViewModel.searchResultLiveData.observe(this,
           ScreenNavigationObserver(HotelListToggleAction(this), 4))
        this.hotelListViewModel.nearbyLiveData.observe(this,
           SwitchObserverAdapter(HotelListResultHandler3(this), 3))
        this.hotelListViewModel.bannerLiveData.observe(this,
            DestinationSelectionObserver(HotelListSearchHandler(this), 2))
        hotelListViewModel.resultsLiveData.observe(this, LifecycleBundleObserver3(HotelNameUpdater(this), 2))
        hotelListViewModel.loadingLiveData.observe(this, UnitObserverAdapter(HotelListUpdateHandler(this), 1))

        /*initialising components*/
        this.activityResultHandler = LocationUpdatesHelper(this, this)
        this.restoreLastLocation()
        // The list uses a vertical CustomLinearLayoutManager.
        this.llManager = CustomLinearLayoutManager(this)
        this.llManager.orientation = LinearLayoutManager.VERTICAL
        this.hotelListBinding.rvHotelList.layoutManager = this.llManager
        // Labels come from the view model's locale map, not from string resources.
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
            if (!TextUtils.isEmpty(this.hotelListViewModel.promoModel)) {
                this.hotelListBinding.promoContainer.visibility = View.VISIBLE
                // A " :" suffix is appended to the promo text.
                this.hotelListBinding.promoTitle.text = this.hotelListViewModel.promoModel + " :"
                if (!TextUtils.isEmpty(this.hotelListViewModel.bannerTimerEnd)) {
                    this.hotelListBinding.txtBannerTimerRemaning.visibility = View.VISIBLE
                    this.hotelListBinding.timerContainer.visibility = View.VISIBLE
                    this.hotelListBinding.countView.visibility = View.VISIBLE
                    val bannerTimerEnd = this.hotelListViewModel.bannerTimerEnd
                    // parseLong throws on a non-numeric value. The catch below handles that, and
                    // it also skips the analytics event at the end of this block.
                    if (DateUtils.toEpochMillis(
                            java.lang.Long.parseLong(bannerTimerEnd ?: "0")
                        ) > 0L
                    ) {
                        // The countdown is shown only when the converted end time is positive.
                        // Otherwise the three timer views made visible above are hidden again.
                        this.hotelListBinding.countView.setEndTime(
                            DateUtils.toEpochMillis(
                                java.lang.Long.parseLong(
                                    this.hotelListViewModel.bannerTimerEnd ?: "0"
                                )
                            )
                        )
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
            // The same event is sent again after this block, so it still goes out when this try
            // fails.
            AnalyticsUtils3.sendGaCategoryAction(
                "Listing Page Screen",
                "Visit"
            )
        } catch (e: Exception) {
            if (this.appPreferences != null) {
                if (this.appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2().logError(this.classTag(), e.message, e)
                }
            }
        }
        this.hotelListBinding.swipeRefreshLayout.setOnRefreshListener(this)
        this.hotelListBinding.rvHotelList.addOnScrollListener(HotelListScrollListener2(this))

        hotelListBinding.includeToolbarFilter.searchFilter.setOnClickListener(TaggedClickListener(this, 16))
        hotelListBinding.includeToolbarFilter.toolbarAction.setOnClickListener(ClickDispatcher11(this, 16))
        hotelListBinding.includeToolbarFilter.changeButton.setOnClickListener(ViewClickDispatcher2(this, 19))
        // The one-second single-click window stops repeated taps from opening the change-search
        // flow more than once.
        hotelListBinding.includeToolbarFilter.txtChange.setOnSingleClickListener(1000L, ListingChangeSearchAction(this))
        hotelListBinding.includeToolbarFilter.sortByButton.setOnClickListener(ClickDispatcher6(this, 18))
        hotelListBinding.includeToolbarFilter.filterButton.setOnClickListener(ClickDispatcher5(this, 20))
        hotelListBinding.searchBar.closeButton.setOnClickListener(ClickDispatcher(this, 16))
        (hotelListBinding.llNoLocOrData.root.findViewById<View>(ViewIds2.turnOnLocBtn) as Button)
            .setOnClickListener(BadFeedbackClickListener(this, 14))
        (this.hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.btn_clear_filters) as Button).setOnClickListener(ViewClickDispatcher(this, 19))
        this.hotelListBinding.lytSignUp.container.setOnClickListener(ClickActionHandler(this, 22))
        val updateSearchBtn =
            hotelListBinding.llNoLocOrData.llNoLocOrData.findViewById<View>(ViewIds.btn_update) as Button
        // Retry is throttled in the same way as the change-search button.
        updateSearchBtn.setOnSingleClickListener(1000L, NoLocationRetryAction(this))
        // Dispatchers.Main posts this block to the main thread, so onCreate continues without
        // waiting for setupMap.
        CoroutineScope(Dispatchers.Main).launch {
            this@NewHotelListActivity.setupMap()
        }
        appPreferences.setCalledFromBtn(false)
        // Search ids are cleared before the first load below.
        this.hotelListViewModel.clearSearchIds()
        // The hotels list is empty when onCreate starts, so this picks the first load from the
        // booking session's search type.
        if (if (this.hotels.isEmpty()) true else false) {
            when (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType) {
                // Search type 0 sorts by distance only and shows the nearby view instead of
                // refreshing the list here.
                0 -> {
                    this.hotelListViewModel.filterModel.mSortBy = "distanceonly"
                    this.handleNearbyView()
                    AnalyticsUtils3.trackScreenOpen(
                        this,
                        "Hotel Search Screen"
                    )
                }

                // Types 3 and 4 also sort by distance, then load like the other types.
                3, 4 -> {
                    this.hotelListViewModel.filterModel.mSortBy = "distanceonly"
                    // While a load is pending, the list is hidden and the no-data container is
                    // shown in its place of a refresh.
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
        this.hotelListViewModel.wishListCount = this.appPreferences.getWishlistCount()
        // A negative stored wishlist count is clamped to 0, and the toolbar count text is left as
        // it is. Any other count is written to the toolbar.
        if (this.hotelListViewModel.wishListCount < 0) {
            this.hotelListViewModel.wishListCount = 0
        } else this.hotelListBinding.includeToolbarFilter.initialOffset.text =
            this.hotelListViewModel.wishListCount.toString()
        // For an around-you search the location state decides the empty view. With permission and
        // GPS on, the second no-data view is used. With GPS off, the location request is marked,
        // the loader hidden and the permission text shown. Without permission, only the empty
        // state and permission text are shown.
        if (this.isAroundYouSearch()) {
            val hasLocationPerm: Boolean = PermissionUtils.hasLocationPermission(this)
            if (hasLocationPerm) {
                val isGpsOn: Boolean = PermissionUtils.isGpsOn(this)
                if (isGpsOn) {
                    this.updateNoDataView2()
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
            // For other searches the loader is hidden only when both permission and GPS are on.
            // Otherwise the no-data view is updated.
            val hasLocationPerm: Boolean = PermissionUtils.hasLocationPermission(this)
            if (hasLocationPerm) {
                val isGpsOn: Boolean = PermissionUtils.isGpsOn(this)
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

}
