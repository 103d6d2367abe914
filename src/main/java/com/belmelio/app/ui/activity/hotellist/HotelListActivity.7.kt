package com.belmelio.app.ui.activity.hotellist

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.ChipGroup
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.util.CountDownTimerView
import com.belmelio.app.util.CustomLinearLayoutManager
import java.util.ArrayList
import unnamed.ActivityHotelListNewBinding
import unnamed.AnalyticsTracker
import unnamed.BindingHelper
import unnamed.BookingSessionManager
import unnamed.CartClickListener
import unnamed.CartCountChangeHandler
import unnamed.CartCountObserver
import unnamed.ChangeSearchClickHandler
import unnamed.ClearFiltersClickListener
import unnamed.ClickUtils
import unnamed.CommonUtils
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopes
import unnamed.CountDownListener
import unnamed.CrashReporter
import unnamed.DatesViewStateChangeHandler
import unnamed.DatesViewStateObserver
import unnamed.DealPromoBinding
import unnamed.DispatcherHolder
import unnamed.FilterCountChangeHandler
import unnamed.FilterCountObserver
import unnamed.HotelListAdapter
import unnamed.HotelListChangeHandler
import unnamed.HotelListHeaderAdapter
import unnamed.HotelListObserver
import unnamed.HotelListScrollListener
import unnamed.HotelListStartupTask
import unnamed.HotelMapController
import unnamed.HotelPresenter
import unnamed.LayoutFilterToolbarBinding
import unnamed.LocPermissionWidgetBinding
import unnamed.LocationStateChangeHandler
import unnamed.LocationStateObserver
import unnamed.LocationUpdateListener
import unnamed.LocationWidgetClickListener
import unnamed.MapClickListener
import unnamed.NetworkStateListener
import unnamed.NoLocOrDataBinding
import unnamed.PermissionResultListener
import unnamed.PermissionUtils
import unnamed.PromoDetailBinding
import unnamed.ScrollTopClickListener
import unnamed.SignUpClickListener
import unnamed.SignUpNudgeBinding
import unnamed.SortFilterClickListener
import unnamed.TranslationUtils
import unnamed.TurnOnLocationClickListener
import unnamed.UpdateSearchClickHandler
import unnamed.ViewIds
import unnamed.ViewIds2
import unnamed.ViewModelLookup
import unnamed.ViewStateChangeHandler
import unnamed.ViewStateObserver
import unnamed.WishlistClickListener
import unnamed.WishlistListener

/**
 * Screen that lists hotels for the current booking session. It implements the list, header, map,
 * permission, location, network, wishlist and countdown callbacks itself, so the helper objects
 * created in onCreate receive this activity as their target.
 */
class HotelListActivity : Hilt_HotelListActivity(), HotelListAdapter.OnHotelClickListener,
    HotelListAdapter.OnWishlistClickListener,
    HotelListHeaderAdapter.Listener,
    SwipeRefreshLayout.OnRefreshListener,
    LocationUpdateListener,
    HotelListAdapter.OnLoadMoreListener,
    HotelPresenter.Callback,
    PermissionResultListener, HotelMapController.OnMarkerSelectedListener, HotelMapController.OnMapReadyListener,
    HotelMapController.OnCameraIdleListener,
    SortFilterFragment.Listener, WishlistListener, NetworkStateListener, CountDownListener {

    lateinit var layoutManager: CustomLinearLayoutManager
    lateinit var hotelListBinding: ActivityHotelListNewBinding
    var isRefreshing = false
    var visibleItemCount: Int = 0
    lateinit var hotelPresenter: HotelPresenter
    var isFilterSheetShowing = false
    var searchSharedVm: SearchSharedVm? = null
    val hotels = ArrayList<HotelModel>()
    var isLocationSetupNeeded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up every required child view; a missing one fails with its resource name
        val rootView = layoutInflater.inflate(R.layout.activity_hotel_list_new, null, false)
        val bannerTimerLyt = CommonUtils.findChildViewById(R.id.banner_timer_lyt, rootView) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.banner_timer_lyt))
        val countView = CommonUtils.findChildViewById(R.id.count_view, rootView) as CountDownTimerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.count_view))
        val flHotelItem = CommonUtils.findChildViewById(R.id.fl_hotel_item, rootView) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.fl_hotel_item))
        val toolbarFilterView = CommonUtils.findChildViewById(R.id.include_toolbar_filter, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.include_toolbar_filter))
        // The toolbar is bound through BindingHelper with its layout id instead of a generated
        // bind(); the cast fails with ClassCastException if the result is not a
        // LayoutFilterToolbarBinding.
        val toolbarFilterBinding = BindingHelper.bind(
            ViewDataBinding.Che9jaIAoL(null), toolbarFilterView,
            R.layout.layout_filter_toolbar
        ) as LayoutFilterToolbarBinding
        val ivClock = CommonUtils.findChildViewById(R.id.iv_clock, rootView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_clock))
        val dealPromoView = CommonUtils.findChildViewById(R.id.layout_deal_promo, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout_deal_promo))
        val dealPromoBinding = DealPromoBinding.bind(dealPromoView)
        val listContainer = CommonUtils.findChildViewById(R.id.list_container, rootView) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.list_container))
        val noLocOrDataView = CommonUtils.findChildViewById(R.id.ll_no_loc_or_data, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ll_no_loc_or_data))
        val noLocOrDataLayout = noLocOrDataView as LinearLayout
        // The same LinearLayout is passed as both the root and the llNoLocOrData field, so later
        // findViewById calls through llNoLocOrData search from this layout.
        val noLocOrDataBinding = NoLocOrDataBinding(noLocOrDataLayout, noLocOrDataLayout)
        // Looked up only to require that the view exists; the result is not passed to the binding.
        CommonUtils.findChildViewById(R.id.lyot_hotel_map_item, rootView) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lyot_hotel_map_item))
        val signUpView = CommonUtils.findChildViewById(R.id.lytSignUp, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lytSignUp))
        val signUpBinding = SignUpNudgeBinding.bind(signUpView)
        val mapContainer = CommonUtils.findChildViewById(R.id.map_container, rootView) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.map_container))
        val promoDetailView = CommonUtils.findChildViewById(R.id.promo_detail_lyt, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promo_detail_lyt))
        val promoDetailBinding = PromoDetailBinding.bind(promoDetailView)
        val promoMsg = CommonUtils.findChildViewById(R.id.promo_msg, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promo_msg))
        val promoTitle = CommonUtils.findChildViewById(R.id.promo_title, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promo_title))
        val rootListMapLayout = CommonUtils.findChildViewById(R.id.root_list_map_layout, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.root_list_map_layout))
        val rvHotelList = CommonUtils.findChildViewById(R.id.rv_hotel_list, rootView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rv_hotel_list))
        val selectedChipLayout = CommonUtils.findChildViewById(R.id.selectedChipLayout, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.selectedChipLayout))
        // modifyChip and selectedChipGrp are searched inside selectedChipLayout, not from
        // rootView, so they must be its descendants.
        CommonUtils.findChildViewById(R.id.modifyChip, selectedChipLayout) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + selectedChipLayout.resources.getResourceName(R.id.modifyChip))
        CommonUtils.findChildViewById(R.id.selectedChipGrp, selectedChipLayout) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: " + selectedChipLayout.resources.getResourceName(R.id.selectedChipGrp))
        val shimmerViewContainer = CommonUtils.findChildViewById(R.id.shimmer_view_container, rootView) as ShimmerFrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.shimmer_view_container))
        val swipeRefreshLayout = CommonUtils.findChildViewById(R.id.swipe_refresh_layout, rootView) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.swipe_refresh_layout))
        val txtBannerTimerRemaning = CommonUtils.findChildViewById(R.id.txt_banner_timer_remaning, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_banner_timer_remaning))
        // Presence check only, like viewSep below; neither view is kept.
        CommonUtils.findChildViewById(R.id.txt_tag_timer, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_tag_timer))
        val txtTaxInfo = CommonUtils.findChildViewById(R.id.txt_tax_info, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_tax_info))
        val viewDashLine = CommonUtils.findChildViewById(R.id.viewDashLine, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewDashLine))
        val viewFooter = CommonUtils.findChildViewById(R.id.view_footer, rootView) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_footer))
        CommonUtils.findChildViewById(R.id.viewSep, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewSep))
        val locPermissionView = CommonUtils.findChildViewById(R.id.widgetLocPermissionCl, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.widgetLocPermissionCl))
        val locPermissionBinding = LocPermissionWidgetBinding.bind(locPermissionView)
        val wishListItemAddedTv = CommonUtils.findChildViewById(R.id.wishListItemAddedTv, rootView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.wishListItemAddedTv))
        // The inflated root must be a RelativeLayout, or this cast throws before any content is
        // set.
        val root = rootView as RelativeLayout
        hotelListBinding = ActivityHotelListNewBinding(
            root, bannerTimerLyt, countView, flHotelItem, toolbarFilterBinding, ivClock,
            dealPromoBinding, listContainer, noLocOrDataBinding, signUpBinding, mapContainer,
            promoDetailBinding, promoMsg, promoTitle, rootListMapLayout, rvHotelList,
            shimmerViewContainer, swipeRefreshLayout, txtBannerTimerRemaning, txtTaxInfo,
            viewDashLine, viewFooter, locPermissionBinding, wishListItemAddedTv
        )
        // The binding is complete before this call, so every field it holds refers to a view that
        // is now on screen.
        setContentView(root)

        // Session flags are reset every time the screen is created, including after recreation.
        val model = BookingSessionManager.getInstance().getSession()
        model.setMaintainPersonalizationEvent(true)
        model.mIsSearchChanged = false
        // Any failure here is reported only when crash reporting is enabled, and onCreate then
        // continues. That is why searchSharedVm stays nullable and may remain null.
        try {
            getViewModel().userProfile = preferences.getUserProfile()
            searchSharedVm = ViewModelLookup(this).get(SearchSharedVm::class.java)
            // Cleared so that an earlier update flag does not carry over into this screen.
            searchSharedVm?.let { it.isSearchUpdated.setValue(false) }
        } catch (e: Exception) {
            if (preferences?.isCrashReportingEnabled() == true) {
                CrashReporter()
                CrashReporter.logException(
                    CoroutineScopes.lifecycleScopeOf(this),
                    e.message, e
                )
            }
        }
        // The stored search area is restored before the intent is handled, so intent values are
        // applied on top of it.
        restoreSearchArea()
        getViewModel().isSignUpNudgeClosed = preferences.isSignUpNudgeClosed()
        getViewModel().isLoadingMore = false
        getViewModel().handleIntent(intent)
        // All observers use this activity as the lifecycle owner. LiveData therefore delivers only
        // while the activity is at least started and drops them on destroy.
        getViewModel().hotelsLiveData.observe(this, HotelListObserver(HotelListChangeHandler(this), 1))
        getViewModel().filterCountLiveData.observe(this, FilterCountObserver(FilterCountChangeHandler(this), 2))
        getViewModel().locationStateLiveData.observe(this, LocationStateObserver(LocationStateChangeHandler(this), 1))
        getViewModel().viewStateLiveData.observe(this, ViewStateObserver(ViewStateChangeHandler(this), 3))
        getViewModel().datesViewStateLiveData.observe(this, DatesViewStateObserver(DatesViewStateChangeHandler(this), 4))
        getViewModel().cartCountLiveData.observe(this, CartCountObserver(CartCountChangeHandler(this), 3))
        // The presenter must exist before setupHotelPresenter configures it.
        hotelPresenter = HotelPresenter(this, this)
        setupHotelPresenter()
        layoutManager = CustomLinearLayoutManager(this)
        layoutManager.setLayoutOrientation(LinearLayoutManager.VERTICAL)
        hotelListBinding.rvHotelList.setLayoutManager(layoutManager)
        hotelListBinding.includeToolbarFilter.txtChange.text = TranslationUtils.getText(getViewModel().translations, "sp_change")

        hotelListBinding.wishListItemAddedTv.text=TranslationUtils.getText(getViewModel().translations, "wishlist_item_added")
        hotelListBinding.includeToolbarFilter.txtMap.text = TranslationUtils.getText(getViewModel().translations, "ht_map")
        hotelListBinding.includeToolbarFilter.txtSortFilter.text = TranslationUtils.getText(getViewModel().translations, "ht_sort_filter")
        hotelListBinding.includeToolbarFilter.txtFilter.text = TranslationUtils.getText(getViewModel().translations, "ht_filter")

        // txtNofData is reused for two different text views; each lookup runs from the
        // no-location/no-data layout.
        var txtNofData = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.txt_no_data) as TextView
        txtNofData.text = TranslationUtils.getText(getViewModel().translations, "no_result_found")

        txtNofData = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.txt_no_result) as TextView
        txtNofData.text = TranslationUtils.getText(getViewModel().translations, "update_search_msg")

        // btnClearFilters first holds the btn_update button; it refers to the clear-filters button
        // only after the second assignment.
        var btnClearFilters = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_update) as Button
        btnClearFilters.text = TranslationUtils.getText(getViewModel().translations, "update_search")

        btnClearFilters = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_clear_filters) as Button
        btnClearFilters.text = TranslationUtils.getText(getViewModel().translations, "ls_clear_filters")

        hotelListBinding.lytSignUp.btnSignUp.text = TranslationUtils.getText(getViewModel().translations, "sign_up")
        hotelListBinding.lytSignUp.txtSignUpNudge.text = TranslationUtils.getText(getViewModel().translations, "lbl_signup_nudge")

        try {
            // The banner appears only for a non-empty promo title, with a colon appended; for
            // example "Flash Sale" is shown as "Flash Sale:".
            if (!TextUtils.isEmpty(getViewModel().promoTitle)) {
                hotelListBinding.bannerTimerLyt.visibility = View.VISIBLE
                hotelListBinding.promoTitle.text = getViewModel().promoTitle + ":"

                // An end time selects the countdown. Without one, the plain promo message is
                // shown, but only if it is non-empty.
                if (!TextUtils.isEmpty(getViewModel().promoEndTime)) {
                    hotelListBinding.txtBannerTimerRemaning.visibility = View.VISIBLE
                    hotelListBinding.ivClock.visibility = View.VISIBLE
                    hotelListBinding.countView.visibility = View.VISIBLE
                    // promoEndTime is parsed as a Long. Non-numeric text throws
                    // NumberFormatException, which the catch below handles, leaving the remaining
                    // banner steps undone. A toEndTime result of zero or less hides the clock,
                    // label and countdown again.
                    if (CommonUtils.toEndTime(java.lang.Long.parseLong(getViewModel().promoEndTime ?: "0")) > 0) {
                        hotelListBinding.countView.setEndTime(CommonUtils.toEndTime(java.lang.Long.parseLong(getViewModel().promoEndTime ?: "0")))
                        // This activity receives the countdown callbacks through
                        // CountDownListener.
                        hotelListBinding.countView.setListner(this)
                        animationHelper.animateView(
                            hotelListBinding.txtBannerTimerRemaning,
                            "tag_timer_remaning")
                    } else {
                        hotelListBinding.txtBannerTimerRemaning.visibility = View.GONE
                        hotelListBinding.ivClock.visibility = View.GONE
                        hotelListBinding.countView.visibility = View.GONE
                    }
                } else {
                    if (!TextUtils.isEmpty(getViewModel().promoMessage)) {
                        hotelListBinding.promoMsg.visibility = View.VISIBLE
                        hotelListBinding.promoMsg.text = getViewModel().promoMessage
                    }
                }
            }

            // Skipped whenever anything above in this try throws.
            AnalyticsTracker.trackEvent("Listing Page Screen", "Visit")

        } catch (e: Exception) {
            if (preferences?.isCrashReportingEnabled() == true) {
                CrashReporter()
                CrashReporter.logException(
                    CoroutineScopes.lifecycleScopeOf(this),
                    e.message, e
                )
            }

        }


        hotelListBinding.swipeRefreshLayout.setOnRefreshListener(this)
        hotelListBinding.rvHotelList.addOnScrollListener(HotelListScrollListener(this))
        hotelListBinding.includeToolbarFilter.mapBtn.setOnClickListener(MapClickListener(this, 13))

        hotelListBinding.includeToolbarFilter.sortFilterBtn.setOnClickListener(SortFilterClickListener(this, 14))
        hotelListBinding.includeToolbarFilter.scrollTopBtn.setOnClickListener(ScrollTopClickListener(this, 18))

        // Repeated taps within 1000 ms are ignored, so one tap starts only one change-search
        // action.
        ClickUtils.setOnSingleClickListener(hotelListBinding.includeToolbarFilter.txtChange, 1000L, ChangeSearchClickHandler(this))
        hotelListBinding.includeToolbarFilter.cartBtn.setOnClickListener(CartClickListener(this, 16))
        hotelListBinding.includeToolbarFilter.wishlistBtn.setOnClickListener(WishlistClickListener(this, 19))

        hotelListBinding.widgetLocPermissionCl.btnAllow.setOnClickListener(LocationWidgetClickListener(this, 14))

        (hotelListBinding.llNoLocOrData.rootView
            .findViewById<View>(ViewIds2.turnOnLocBtn) as Button).setOnClickListener(TurnOnLocationClickListener(this, 0))
        (hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_clear_filters) as Button).setOnClickListener(ClearFiltersClickListener(this, 16))
        hotelListBinding.lytSignUp.btnSignUp.setOnClickListener(SignUpClickListener(this, 21))
        var btnUpdateSearch = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_update) as Button
        // Same 1000 ms single-click guard as the change-search text.
        ClickUtils.setOnSingleClickListener(btnUpdateSearch, 1000L, UpdateSearchClickHandler(this))
        // The startup task runs on a scope bound to the main dispatcher, so its work starts on the
        // UI thread.
        CoroutineLauncher.launch(CoroutineScopes.scopeOf(DispatcherHolder.main), null,
            HotelListStartupTask(this, null), 3)
        // The refresh flag is cleared before fetching, so this fetch counts as the pending
        // refresh.
        preferences.setHotelListRefreshNeeded(false)
        getViewModel().fetchHotels()
        // Applies only while the activity's own list is still empty. Search types 0, 3 and 4 force
        // "distanceonly" sorting. Only type 0 asks for the nearby permission and logs the search
        // screen.
        if (hotels.isNullOrEmpty()) {
            when (BookingSessionManager.getInstance()
                .getSession().mSearchType) {
                0 -> {
                    getViewModel().searchParams.mSortBy =
                        "distanceonly"
                    checkNearbyPermission()
                    AnalyticsTracker.trackScreen(this, "Hotel Search Screen")
                }
                3, 4 -> {
                    getViewModel().searchParams.mSortBy =
                        "distanceonly"
                    // While the sort/filter sheet is showing, the map is shown in place of the
                    // list.
                    if (isFilterSheetShowing) {
                        hotelListBinding.swipeRefreshLayout.visibility = View.GONE
                        hotelListBinding.mapContainer.visibility = View.VISIBLE
                    } else {
                        showDefaultList()
                    }
                }
                else -> if (isFilterSheetShowing) {
                    hotelListBinding.swipeRefreshLayout.visibility = View.GONE
                    hotelListBinding.mapContainer.visibility = View.VISIBLE
                } else {
                    showDefaultList()
                }
            }
        }
        AnalyticsTracker.trackEvent("Listing Page Screen", "Visit")
        getViewModel().cartCount = preferences.getCartCount()
        // A negative stored cart count is clamped to 0 and the badge is left unchanged. A count of
        // zero or more is shown, so a stored 0 displays "0".
        if (getViewModel().cartCount < 0) {
            getViewModel().cartCount = 0
        } else {
            hotelListBinding.includeToolbarFilter.txtCartCount.text = getViewModel().cartCount.toString()
            hotelListBinding.includeToolbarFilter.txtCartCount.visibility = View.VISIBLE
        }
        // For the default search type, the list is shown only when permission is granted and
        // location is on. Otherwise the view state and permission messages are updated, with
        // isLocationSetupNeeded set when only the location setting is off.
        if (isDefaultSearchType()) {
            if (PermissionUtils.hasLocationPermission(this)) {
                if (PermissionUtils.isLocationEnabled(this)) {
                    showHotelList()
                } else {
                    isLocationSetupNeeded = true
                    updateViewState()
                    hideProgress()
                    updatePermissionMessages()
                }
            } else {
                updateViewState()
                updatePermissionMessages()
            }
        } else {
            // For other search types the list does not need location. Missing permission or
            // disabled location only refreshes the search header.
            if (PermissionUtils.hasLocationPermission(this)) {
                if (PermissionUtils.isLocationEnabled(this)) {
                    hideProgress()
                } else {
                    updateSearchHeader()
                }
            } else {
                updateSearchHeader()
            }
        }
    }

}
