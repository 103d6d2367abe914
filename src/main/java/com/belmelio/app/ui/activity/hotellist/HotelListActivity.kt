package com.belmelio.app.ui.activity.hotellist

import androidx.core.content.ContextCompat
import unnamed.setVisible
import unnamed.setOnSingleClickListener
import android.Manifest
import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.SupportMapFragment
import com.belmelio.app.ui.search.SearchCityActivity
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AddOnType
import com.belmelio.app.model.Banner
import com.belmelio.app.model.Facility
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import com.belmelio.app.model.PromoDetail
import com.belmelio.app.model.SortFilterModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.util.CountDownTimerView
import com.belmelio.app.util.CustomLinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.Cluster
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.chip.ChipGroup
import java.io.Serializable
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityHotelListNewBinding
import unnamed.BreakfastFilterEvent
import unnamed.AddonFilterBinding
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BannerListAdapter
import unnamed.BookingSessionHolder
import unnamed.UiUtils
import androidx.lifecycle.ViewModelProvider
import unnamed.DeepLinkRouter
import unnamed.applyColorSpan
import unnamed.ClickDispatcher
import unnamed.HotelListTitleUpdater
import unnamed.HotelDescriptionCallback
import unnamed.HotelListTitleObserver
import unnamed.HotelListResultHandler
import unnamed.ActivityCallback
import unnamed.DealPromoBinding
import unnamed.DispatchClickListener
import unnamed.DispatchRunnable7
import unnamed.FlowLauncher
import unnamed.GlideImageLoader
import unnamed.HotelItem
import unnamed.HotelListAdapter
import unnamed.HotelListClickListener
import unnamed.HotelListObserver
import unnamed.HotelListScrollListener
import unnamed.HotelViewHolder
import unnamed.LayoutFilterToolbarBinding
import unnamed.LocPermissionWidgetBinding
import unnamed.LocationUpdatesHelper
import unnamed.ClickDispatcher5
import unnamed.Logger3
import unnamed.ClickDispatcher12
import unnamed.AppUtilities
import unnamed.PersonalizedWidgetFetcher
import unnamed.SearchParams
import unnamed.NoLocOrDataBinding
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PromoDetailBinding
import unnamed.AppAreaDbRepository
import unnamed.ClickActionHandler
import unnamed.ChangeSearchAction
import unnamed.ShowSearchDialogAction
import unnamed.SignUpNudgeBinding
import unnamed.BadFeedbackClickListener
import unnamed.StateSaver
import unnamed.StringUtils2
import unnamed.SwitchObserverAdapter
import unnamed.ViewAnimationHelper
import unnamed.ViewIds
import unnamed.ViewIds2
import unnamed.ViewClickDispatcher2

import unnamed.ErrorLogger2
import androidx.viewbinding.ViewBindings
import unnamed.AnalyticsUtils3
import unnamed.VolleyNetworkManager
import unnamed.DbHelper
import unnamed.LocationUtils
import unnamed.DateUtils
/**
 * @name HotelListActivity
 * @description Hotel list screen: the hotels of a search, brand, promo or deal, with sort and filter,
 * the map view, sold-out suggestions and the wishlist.
 */
class HotelListActivity : Hilt_HotelListActivity(), OnMapReadyCallback,
    HotelListAdapter.ListEventListener, HotelListAdapter.BrandDialogListener,
    HotelListAdapter.WishlistChangeListener, BannerListAdapter.BannerListCallbacks,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    LocationUpdatesHelper.Callback2,
    ClusterManager.OnClusterClickListener<HotelModel>, ClusterManager.OnClusterItemClickListener<HotelModel>,
    ClusterManager.OnClusterItemInfoWindowClickListener<HotelModel>,
    SortFilterFragment.OnFilterApplyListener, StateSaver, ActivityCallback {
    /**
     * Renames the property's JVM getter, because Kotlin would otherwise generate getViewModel()
     * for it and clash with the explicit getViewModel() function below; both return the same
     * lazily created instance.
     */
    @get:JvmName("viewModelLazy")
    val viewModel: HotelListViewModel by viewModels()

    /** The screen's view model, as the merged pieces call it. */
    fun getViewModel(): HotelListViewModel = viewModel

    /** The stored preferences, as the merged pieces read them. */
    val appPreferences: AppPreferences get() = preferences

    /**
     * Joins the map and the cluster manager once the map fragment delivers the map that setupMap
     * requested. Both clusterManager and googleMap stay null until this has run, so every other
     * use of them checks for null first.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            lifecycleScope.launch {
                val infoWindowLabel: String = withContext(Dispatchers.Main) {
                    // The sold-out label becomes the fallback text of both info window adapters; a
                    // key missing from the map gives an empty label here rather than an exception.
                    viewModel.translations["ht_sold_out"] ?: ""
                }
                // Created only on the first callback, so a repeated onMapReady keeps the existing
                // manager and the items toggleMapListView added to it.
                if (clusterManager == null) {
                    clusterManager = ClusterManager(this@HotelListActivity, googleMap)
                    // HotelMarkerRenderer decides each marker's price title and pin; the !! holds
                    // because the manager was assigned on the line above.
                    clusterManager?.setRenderer(HotelMarkerRenderer(this@HotelListActivity, googleMap, clusterManager!!))
                    // Info windows of single hotel markers go through the manager's marker
                    // collection, whose adapter styles sold-out and priced titles differently.
                    clusterManager?.markerCollection?.setInfoWindowAdapter(
                        MarkerInfoWindowAdapter(
                            infoWindowLabel,
                            layoutInflater
                        )
                    )
                    // These three listeners fire only because the map below forwards its
                    // camera-idle, marker-click and info-window-click events to the manager.
                    clusterManager?.setOnClusterClickListener(this@HotelListActivity)
                    clusterManager?.setOnClusterItemClickListener(this@HotelListActivity)
                    clusterManager?.setOnClusterItemInfoWindowClickListener(this@HotelListActivity)
                }

                // Only the first map is stored; later callbacks leave its listeners and settings
                // untouched.
                if (this@HotelListActivity.googleMap == null) {
                    this@HotelListActivity.googleMap = googleMap
                    googleMap.setInfoWindowAdapter(
                        MarkerInfoWindowAdapter(
                            infoWindowLabel,
                            layoutInflater
                        )
                    )
                    // Zoom buttons are hidden; a cluster tap zooms by two levels in onClusterClick
                    // instead.
                    this@HotelListActivity.googleMap?.uiSettings?.isZoomControlsEnabled = false

                    // Camera-idle is forwarded so the manager re-clusters after each pan or zoom;
                    // without these three forwards clusters never split and marker taps never
                    // reach the activity's listeners.
                    this@HotelListActivity.googleMap?.setOnCameraIdleListener(clusterManager)
                    this@HotelListActivity.googleMap?.setOnMarkerClickListener(clusterManager)
                    this@HotelListActivity.googleMap?.setOnInfoWindowClickListener(clusterManager)
                    this@HotelListActivity.googleMap?.setOnMapLoadedCallback {
                    }
                }
            }
        } catch (e: Exception) {
            // Errors here, and in the other catch blocks of this class, are reported only when
            // crash reporting is enabled in preferences; otherwise they are dropped silently.
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Reads the chip's label from the translation table on the IO dispatcher and writes it back on
     * the main thread inside lifecycleScope, so the database lookup does not run on the main
     * thread.
     */
    private fun populateAddonFilters(binding: AddonFilterBinding, addOnType: AddOnType) {
        lifecycleScope.launch {
            binding.btnAddonFilter.text = CoroutineScope(Dispatchers.IO).async {
                dbHelper.getTranslation(addOnType.displayKey)
            }.await()
        }
    }

    /**
     * The hotels currently listed, in display order. onItemClick maps adapter positions straight
     * into this list, setupAdapter copies it into a new adapter, and every reload path clears it
     * together with the adapter.
     */
    @JvmField
    val hotels: ArrayList<HotelModel> = ArrayList()

    /**
     * Filled by trackListingLaunch with at most eight hotels flagged as repeated sites;
     * setupAdapter hands this same list to the adapter as its secondary list.
     */
    val previousBookedHotels: ArrayList<HotelModel> = arrayListOf()

    /**
     * True while the map side is shown, since toggleMapListView flips it when the flip animation
     * starts. While set, onBackPressed returns to the list instead of leaving, maybeLoadMoreHotels
     * skips its height check, and onCreate shows the map container instead of loading.
     */
    @JvmField
    var isFilterSheetShowing = false

    var areaDetails: String = ""

    @JvmField
    var hotelListAdapter: HotelListAdapter? = null

    /**
     * Sent to the detail screen as extra_hotel_scroll_depth.
     */
    @JvmField
    var currentPage = 0

    var isRefreshing: Boolean = false

    /**
     * Location helper created in onCreate and released and nulled in onDestroy; every use goes
     * through ?. or a null check, so calls after destruction do nothing. Its updates stop on each
     * fix and in onStop.
     */
    @JvmField
    var hotelPresenter: LocationUpdatesHelper? = null

    /**
     * Endpoint the next page is asked from: "hotel_list_api" for bookable hotels, switched to
     * "sold_hotel_list_api" by refreshHotelList once those pages run out. Refresh, reload, sort,
     * result OK and most filter applies set it back to "hotel_list_api".
     */
    var apiEndpointName: String = "hotel_list_api"

    /**
     * Set when a location request starts and cleared when permission is denied; updateViewState
     * uses it to keep the shimmer running while a fix is awaited instead of showing the permission
     * prompt.
     */
    var isLocationRequested: Boolean = false

    /**
     * Starts false and becomes true after the first return from hotel detail; from then on
     * updateWishlistCount adds the response's wishlist count to the stored one instead of
     * replacing it.
     */
    @JvmField
    var isAddOnCountIncluded = false

    /**
     * The map once onMapReady has run; null before that, so every camera call checks it.
     */
    var googleMap: GoogleMap? = null

    /**
     * Assigned in onCreate before any other method touches the views; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hotelListBinding: ActivityHotelListNewBinding

    /**
     * Built in onMapReady; toggleMapListView adds hotels only when it exists, so hotels loaded
     * before the map is ready appear on the next switch to the map.
     */
    var clusterManager: ClusterManager<HotelModel>? = null

    lateinit var layoutManager: CustomLinearLayoutManager

    var visibleItemCount: Int = 0

    /**
     * Gate for updateWishlistCount: the first call sets it and later calls return at once until
     * onActivityResultOk clears it, so one response's count is applied per such reload.
     */
    var isLoadingNextPage: Boolean = false

    /**
     * Shared search view model obtained in onCreate; restoreSearchArea and the filtered-visit
     * analytics need it initialised.
     */
    lateinit var searchSharedVm: SearchSharedVm

    @JvmField
    var isFilterApplied = false

    /**
     * Raised before a forced reload, by pull-to-refresh and onActivityResultOk.
     */
    var forceApiCall: Boolean = false

    /**
     * True after any filter apply except clear-all; updateViewState shows the clear-filters button
     * in the no-data view only while it is set.
     */
    var hasActiveFilters: Boolean = false

    /**
     * Area repository injected by Hilt; restoreSearchArea checks isInitialized before each use.
     */
    @Inject
    lateinit var rdSearchDb: AppAreaDbRepository

    /**
     * True while the location or sign-in prompt stands in for the list. applyPromoDetail keeps its
     * banners hidden while it is set, and updateEmptyState, updateSearchHeader and
     * onLocationChanged clear it once location works.
     */
    @JvmField
    var isLocationSetupNeeded = false

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Collects the repeated-site hotels for the launch event. The filter predicate reads the
     * target list's size as it grows, so collection stops at eight: with twelve such hotels only
     * the first eight in list order are kept, and the event reports true with a count of 8.
     */
    fun trackListingLaunch() {
        previousBookedHotels.clear()
        hotels.filterTo(previousBookedHotels) { it.mIsRepeatedSite && previousBookedHotels.size < 8 }
        val extras = HashMap<String, Any>()
        extras["previous bookings"] = previousBookedHotels.isNotEmpty()
        extras["previousbookedproperties"] = previousBookedHotels.size
        AnalyticsUtils3.trackCleverTapEvent("Listingpage_launch", extras)
    }

    /**
     * Follows the banner's target link when it has one, then logs the click with a one-based rank,
     * so index 0 is sent as Rank 1.
     */
    override fun onOfferBannerClick(
        index: Int,
        banner: Banner?
    ) {
        // A null or empty link is not followed, but the click is still logged below.
        val link = banner?.mTargetLink
        if (!link.isNullOrEmpty()) {
            DeepLinkRouter.handleIntent(this, Intent().setData(Uri.parse(link)), "listingpage")
        }
        try {
            val extras = HashMap<String, Any>()
            extras["Rank"] = index + 1
            extras["Category"] = "HOTELS"
            AnalyticsUtils3.trackCleverTapEvent("listingpage_offerbanner_clicked", extras)
        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Starts the around-you location flow. After the first visit (view count above 0) an
     * around-you search without permission or GPS shows the prompt straight away instead of asking
     * again; in every other case the shimmer starts and checkLocationPermission runs when the
     * permission check passes.
     */
    fun checkNearbyPermission() {
        if (preferences.appNearbyViewCount > 0 && isDefaultSearchType()) {
            if (!PermissionUtils.hasLocationPermission(this) || !LocationUtils.isGpsEnabled(this)) {
                updateViewState()
            } else {
                isLocationRequested = true
                setShimmerVisible(true)
                if(PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, true))
                    checkLocationPermission()
            }
        } else {
            isLocationRequested = true
            setShimmerVisible(true)
            if(PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, true))
                checkLocationPermission()
        }
        // The counter grows on every call: an around-you search at count 0 asks for location,
        // while at count 1 with GPS off it shows the prompt.
        preferences.prefs.edit().putInt("pref_app_nearby_view_count", (preferences.appNearbyViewCount + 1)).apply()
        preferences.appNearbyViewCount
    }

    /**
     * Fills the prompt's title and button for its cause: a missing permission gets the grant
     * texts, a held permission (so GPS is off) gets the turn-on texts. getValue throws for a key
     * outside the loaded labels; every key used here is in the view model's label list.
     */
    fun updatePermissionMessages() {
        hotelListBinding.includedEmptyState.rootLayout.findViewById<TextView>(ViewIds.noPermissionSubTitle).text =
            viewModel.translations.getValue("belmelio_uses_location_to_serve_you_better")
        if (!PermissionUtils.hasLocationPermission(this)) {
            hotelListBinding.includedEmptyState.rootLayout.findViewById<TextView>(ViewIds.noPermissionTitle).text =
                viewModel.translations.getValue("location_permission_off")
            hotelListBinding.includedEmptyState.rootLayout.findViewById<Button>(ViewIds2.turnOnLocBtn).text =
                viewModel.translations.getValue("grant_location_access")
        } else {
            hotelListBinding.includedEmptyState.rootLayout.findViewById<TextView>(ViewIds.noPermissionTitle).text =
                viewModel.translations.getValue("your_device_location_is_off")
            hotelListBinding.includedEmptyState.rootLayout.findViewById<Button>(ViewIds2.turnOnLocBtn).text =
                viewModel.translations.getValue("turn_on_location")
        }
    }

    /**
     * Only the around-you search depends on location, so only it switches to the prompt state; the
     * loading views are hidden for every search type.
     */
    override fun onPermissionDenied() {
        if (isDefaultSearchType()) {
            updateViewState()
        }
        hideLoadingViews()
    }

    /**
     * Back handling that leaves to onboarding or login, unlike onBackPressed, which opens the main
     * screen. The deep-link slug is cleared first; a sans session also drops its area detail and
     * sans flag before leaving.
     */
    fun handleBackPress() {
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSessionModel.mDeepLinkSlug = null
        if (viewModel.source.equals("PromoCodeActivity", true)) {
            (application as BelmeLioApp).openOnboardingOrLogin()
        } else {
            if (bookingSessionModel.mSans) {
                bookingSessionModel.mAreaDetail = ""
                bookingSessionModel.mSans = false
                (application as BelmeLioApp).openOnboardingOrLogin()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Shows at most one promo area for the response's promo: a plain percentage coupon in the
     * bottom bar, a deal code or an rfm promo in the deal banner, otherwise both hidden. Nothing
     * changes, not even promoModel, while the screen is closing or no logged-in user is stored.
     */
    fun applyPromoDetail(promoDetail: PromoDetail?) {
        if (isDestroyed || isFinishing) return

        val pref = preferences
        if (pref == null || pref.loginUser == null || pref.loginUser?.user == null ||
            !pref.isLoggedIn) return

        // Stored before branching, so promoModel also holds details that none of the branches
        // below show.
        viewModel.promoModel = promoDetail

        // Percentage coupon that is neither a deal nor an rfm promo: shown in the bottom bar
        if (promoDetail != null && !promoDetail.deal_promo &&
            !TextUtils.isEmpty(promoDetail.coupon_code) && promoDetail.percentage > 0
            && (promoDetail.user_promo_type == null ||
                    !promoDetail.user_promo_type.equals("rfm", true))
        ) {
            // The bottom bar becomes visible only when no location prompt is up, but its texts are
            // filled either way.
            if (!isLocationSetupNeeded && preferences != null && preferences.isLoggedIn) {
                hotelListBinding.includedBottomBar.headerLayout.setVisibility(View.VISIBLE)
            }
            // The label's # is replaced by the locale-formatted percentage plus %: with percentage
            // 15.0 and a label "Get # off", NumberFormat gives "15" and the text becomes "Get 15%
            // off".
            val discount: Double = promoDetail.percentage
            hotelListBinding.includedBottomBar.countDownTimer.setText(
                dbHelper.getLabel("rc_get_off").replace(
                    "#",
                    NumberFormat.getInstance().format(discount)
                            + "%", false
                )
            )
            // The coupon code goes into the timer container text, and the new-coupon label,
            // prefixed with a space, into the timer layout text.
            hotelListBinding.includedBottomBar.timerContainer.setText(promoDetail.coupon_code)
            if (!TextUtils.isEmpty(promoDetail.new_coupon_message)) {
                hotelListBinding.includedBottomBar.includedTimerLayout.setText(
                    java.lang.String.format(
                        " %s",
                        dbHelper.getLabel(promoDetail.new_coupon_message)
                    )
                )
            }
            // Only page 1 logs the viewed event, so later pages of the same list do not repeat it.
            if (viewModel.pageNumber == 1) {
                try {
                    val prop = HashMap<String, String?>()
                    prop.put("promocode", promoDetail.coupon_code)
                    AnalyticsUtils3.trackCleverTapEvent("autopromo_listing_viewed", prop)
                } catch (e: java.lang.Exception) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            // A coupon replaces any deal promo: the deal banner hides and dealPromoCode is
            // emptied, so buildRequestParams sends new_user_promo instead of promo_code from the
            // next request on.
            hotelListBinding.layoutDealPromo.headerLayout.setVisibility(View.GONE)
            viewModel.dealPromoCode = ""
        } else if (promoDetail != null && promoDetail.deal_promo
            && !TextUtils.isEmpty(promoDetail.promo_code)
        ) {
            // Deal promo code banner
            viewModel.dealPromoCode = promoDetail.promo_code
            // An empty title keeps the previous dealPromoCodeTitle.
            if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                viewModel.dealPromoCodeTitle = promoDetail.deal_promo_code_title
            }
            // The deal code is already stored whatever this flag says; the flag and the location
            // prompt decide only whether the banner is shown.
            val isPromoEnable: Boolean = preferences.prefs.getBoolean("pref_show_promo_enabled", false)
            if (isPromoEnable && !isLocationSetupNeeded) {
                hotelListBinding.layoutDealPromo.headerLayout.setVisibility(View.VISIBLE)
                hotelListBinding.layoutDealPromo.tvCoupon.setText(viewModel.dealPromoCode)
                dbHelper.setTextLabel(
                    hotelListBinding.layoutDealPromo.tvDealPromoDetails,
                    "deal_promo_code_details"
                )
                if (!TextUtils.isEmpty(promoDetail.deal_promo_code_title)) {
                    hotelListBinding.layoutDealPromo.tvPercent.setText(promoDetail.deal_promo_code_title)
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                } else {
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                }
                // The banner icon comes from the facility named for it; without an icon URL the
                // image view is hidden.
                val iconFacility: Facility? = dbHelper.getFacilityByName("deal_page_promo_banner_icon")
                if (iconFacility != null && !TextUtils.isEmpty(iconFacility.facilityIcon)) {
                    hotelListBinding.layoutDealPromo.countDownTimer.visibility = View.VISIBLE
                    GlideImageLoader.loadSquareImage(
                        this@HotelListActivity, iconFacility.facilityIcon,
                        hotelListBinding.layoutDealPromo.countDownTimer
                    )
                } else {
                    hotelListBinding.layoutDealPromo.countDownTimer.visibility = View.GONE
                }
                // Cleared only when the banner shows; requests ignore isNewUserPromo anyway while
                // a deal code is set.
                viewModel.isNewUserPromo = false
            }
            // The bottom bar hides whether or not the deal banner could be shown.
            hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
        } else if (promoDetail != null && "rfm".equals(
                promoDetail.user_promo_type,
                true
            ) &&
            !promoDetail.deal_promo
        ) {
            // rfm user promo shown in the deal promo banner
            viewModel.dealPromoCode = ""
            // dealPromoCode was emptied above for the rfm case, so requests carry new_user_promo
            // instead of a promo code.
            if (!isLocationSetupNeeded) {
                hotelListBinding.layoutDealPromo.headerLayout.setVisibility(View.VISIBLE)
                if (!promoDetail.coupon_message.isNullOrEmpty()) {
                    hotelListBinding.layoutDealPromo.tvPercent.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.manrope_black
                        )
                    )
                    // With a discount figure, applyColorSpan colours that part of the message;
                    // without one the message is shown plain.
                    if (!promoDetail.promo_discount_percentage.isNullOrEmpty()) {
                        hotelListBinding.layoutDealPromo.tvPercent.applyColorSpan(
                            promoDetail.coupon_message,
                            promoDetail.promo_discount_percentage, R.color.btnTextColor
                        )
                    } else {
                        hotelListBinding.layoutDealPromo.tvPercent.setText(promoDetail.coupon_message)
                    }
                    // The fixed percentage drawable replaces whatever icon the deal banner had.
                    hotelListBinding.layoutDealPromo.countDownTimer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.img_promo_percentage
                        )
                    )
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.VISIBLE
                } else {
                    hotelListBinding.layoutDealPromo.tvPercent.visibility = View.GONE
                }
                // The discount message reuses the deal banner's coupon text view.
                if (!promoDetail.promo_discount_message.isNullOrEmpty()) {
                    hotelListBinding.layoutDealPromo.tvCoupon.setText(promoDetail.promo_discount_message)
                    hotelListBinding.layoutDealPromo.tvCoupon.visibility = View.VISIBLE
                } else {
                    hotelListBinding.layoutDealPromo.tvCoupon.visibility = View.GONE
                }
            }
            hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
        } else {
            hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
            hotelListBinding.layoutDealPromo.headerLayout.visibility = View.GONE
        }
    }

    /**
     * Switches from the no-data state back to the list: hides both banner views and the no-data
     * view and restores footer and divider. The timer layout's shimmer stays hidden for sans
     * sessions.
     */
    fun showHotelList() {
        hotelListBinding.includedBanner.headerLayout.visibility = View.GONE
        // The no-data view that updateViewState shows (noDataContainer, beside the sign-in banner's headerLayout).
        hotelListBinding.includedBanner.noDataContainer.visibility = View.GONE
        hotelListBinding.footerText.visibility = View.VISIBLE
        hotelListBinding.divider.visibility = View.VISIBLE
        hotelListBinding.includedBanner.headerLayout.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility =
            View.GONE
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSans) {
            hotelListBinding.includedTimerLayout.shimmerLayout.visibility = View.GONE
        } else {
            hotelListBinding.includedTimerLayout.shimmerLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Pull-to-refresh handler. Offline it shows a toast and the empty state and stops the loaders.
     * While the footer loader or the shimmer shows, a load is already running, so only the refresh
     * spinner stops. Otherwise it clears the list and reloads page 1.
     */
    override fun onRefresh() {
        if (!VolleyNetworkManager.isNetworkConnected(this@HotelListActivity)) {
            UiUtils.showToast(
                this@HotelListActivity, DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_no_network"), false
            )
            // The empty state is built only when the no-data view is not already on screen.
            if (!hotelListBinding.includedBanner.headerLayout.findViewById<LinearLayout>(ViewIds.rl_no_data_view).isShown) {
                updateViewState()
            }
            hideLoadingViews()
            return
        }
        if (hotelListBinding.viewFooter.visibility == View.VISIBLE ||
            hotelListBinding.shimmerLayout.isShimmerStarted
        ) {
            hotelListBinding.swipeRefresh.isRefreshing = false
            return
        }
        // Runs before the reload so buildRequestParams can attach current coordinates from the
        // saved location.
        fetchCurrentLocation()
        hotels.clear()
        getViewModel().resetPagination()
        hotelListAdapter?.clearList()
        forceApiCall = true
        // An around-you search with the permission waits for a fresh fix: onLocationChanged sends
        // the request, so nothing is fetched here.
        if (isDefaultSearchType()
            && PermissionUtils.checkPermission(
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

    /**
     * Called by LocationUpdatesHelper with a fix. Updates stop at the first fix, so one fix yields
     * one request, and the location is stored before the fetch so buildRequestParams sends its
     * coordinates. For other search types the fix is only stored.
     */
    override fun onLocationChanged(location: Location) {
        dismissProgressDialog()
        hotelPresenter?.stopLocationUpdates()
        // The location prompt is no longer needed once a fix has arrived.
        isLocationSetupNeeded = false
        hideProgress()
        viewModel.currentLocation = location

        if (isDefaultSearchType()) {
            viewModel.isUserNearby = isDefaultSearchType()
            apiEndpointName = "hotel_list_api"
            viewModel.fetchDataFromApi(apiEndpointName)
        }
    }

    /**
     * Fresh first-page load of bookable hotels with the shimmer shown; offline it shows the empty
     * state and sends nothing.
     */
    fun reloadHotelList() {
        if (!VolleyNetworkManager.isNetworkConnected(this@HotelListActivity)) {
            hideLoadingViews()
            updateViewState()
            return
        }
        hotels.clear()
        viewModel.resetPagination()
        hotelListAdapter?.clearList()
        setShimmerVisible(true)
        apiEndpointName = "hotel_list_api"
        viewModel.fetchDataFromApi(apiEndpointName)
    }

    /**
     * Decides between the location prompt and a load. While neither the no-permission view nor the
     * banner header shows, a missing permission or GPS hides header, bottom bar and toolbar, shows
     * the prompt and sets isLocationSetupNeeded; both present clear it. Otherwise a coroutine
     * shows the sign-in banner or restores the header and fetches.
     */
    fun updateEmptyState() {
        if (hotelListBinding.includedBanner.rootLayout.findViewById<ConstraintLayout>(R.id.noPermissionViewConatinerCL).visibility != View.VISIBLE &&
            hotelListBinding.includedBanner.headerLayout.visibility != View.VISIBLE
        ) {
            if (PermissionUtils.hasLocationPermission(this).not()) {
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
                // A held permission with GPS off gets the same prompt as a missing permission.
                if (LocationUtils.isGpsEnabled(this).not()) {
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
                // The sign-in banner is for users who skipped login and have no stored login user.
                val showSignIn = mPref.loginUser == null &&
                        mPref.getUserSkippedLogin()
                if (showSignIn) {
                    hotelListBinding.includedBanner.headerLayout.visibility = View.VISIBLE
                    hotelListBinding.includedBottomBar.rootLayout.visibility = View.GONE

                    // Tapping the banner itself runs onBackPressed and logs a dismissal; its
                    // redeem button opens login instead.
                    hotelListBinding.includedBanner.headerLayout
                        .setOnClickListener {
                            onBackPressed()
                            AnalyticsUtils3.sendGaCategoryAction("Empty Screen", "Dismiss Skip Sign in Banner")
                        }

                    hotelListBinding.includedBanner.headerLayout
                        .findViewById<Button>(R.id.redeemBtn).run {
                            this?.setOnClickListener {
                                // Login from the list continues the booking flow afterwards.
                                AppUtils.openLoginScreen("listingpage", this@HotelListActivity, false, false, mPref)
                            }
                        }

                    // Leaves only the coroutine, so no fetch happens while the sign-in banner is
                    // up.
                    return@launch
                } else {
                    hotelListBinding.includedHeader.countDownTimer.visibility = View.VISIBLE
                    hotelListBinding.includedBottomBar.rootLayout.visibility = View.VISIBLE
                    AnalyticsUtils3.sendGaCategoryAction("Location Permission: Accept Screen", "Closed")
                    // Fetches with whatever endpoint is current, which may be the sold-out one.
                    viewModel.fetchDataFromApi(apiEndpointName)
                }
            }
        }
    }

    /**
     * Zooms two levels closer to the tapped cluster: from zoom 11 the camera jumps to 13 centred
     * on the cluster. Before the map is ready the zoom is null and nothing moves.
     */
    override fun onClusterClick(cluster: Cluster<HotelModel>?): Boolean {
        val zoomLevel = googleMap?.cameraPosition?.zoom?.plus(2.0f)
        if (cluster != null && zoomLevel != null) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, zoomLevel))
        }
        // The tap is consumed, so the cluster manager does not also move the camera.
        return true
    }

    /**
     * Applies the filter sheet's result. A null model is ignored; otherwise it is stored, hotels,
     * paging and the adapter are cleared and the shimmer starts. Around-you searches then go
     * through the location flow with distance sort, others fetch page 1 directly, and sort and
     * visit analytics follow.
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

        // Unless the sheet asked to keep them, each add-on chip is reselected from the new model:
        // chips carry their backend key as tag (set in showAddOnFilters), and untagged children
        // are skipped.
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
        // Any selected brand that differs from listingBrandType clears it, so buildRequestParams
        // falls back to the type index: with listingBrandType "x" and selections ["x", "y"], "y"
        // clears it.
        if (sortFilterModel.mSelectedBelmelioTypes?.isNotEmpty() == true)
            sortFilterModel.mSelectedBelmelioTypes.forEach {
                if (it != viewModel.listingBrandType)
                    viewModel.listingBrandType = ""
            }
        // Clear-all also drops the brand from the intent and rebuilds the add-on chips from the
        // stored filter response.
        if (isClearAll) {
            viewModel.listingBrandType = ""
            viewModel.filterResponse?.addOnFilters?.let { showAddOnFilters(it) }
        }
        // Search type 0 is the "around you" search
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 0) {
            // Around-you keeps distance sort and reruns the location flow, whose next fix sends
            // the request.
            viewModel.sortFilterModel.mSortBy = "distanceonly"
            checkNearbyPermission()
        } else {
            val currentSort = viewModel.sortFilterModel.mSortBy
            // Distance sort is kept only for around-you searches; other types switch a leftover
            // "distanceonly" to "popular".
            if (currentSort == "distanceonly") viewModel.sortFilterModel.mSortBy = "popular"
            apiEndpointName = "hotel_list_api"
            viewModel.fetchDataFromApi(apiEndpointName)
        }
        // Sort analytics: other searches log only popular and price sorts; around-you logs any
        // other sort as nearest distance.
        if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType != 0) {
            when {
                viewModel.sortFilterModel.mSortBy.equals("popular", true) ->
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by highest popularity on hotel search screen"
                    )

                viewModel.sortFilterModel.mSortBy.equals("price", true) ->
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by lowest rate on hotel search screen"
                    )
            }
        } else
            when {
                viewModel.sortFilterModel.mSortBy.equals("popular", true) ->
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by highest popularity on around you screen"
                    )

                viewModel.sortFilterModel.mSortBy.equals("price", true) ->
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Search Screen", "Sort by lowest rate on around you screen"
                    )

                else ->
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Sort by nearest distance on around you screen"
                    )
            }
        // The filtered visit is logged from the view model with the shared search state.
        viewModel.trackFilteredListingVisit(this, searchSharedVm)
    }

    /**
     * Stores a list response's wishlist count and shows it. Before any return from detail the
     * response count replaces the stored one; afterwards it is added, so stored 3 plus response 2
     * gives 5 instead of 2. A negative result shows as 0 while the stored value stays as is.
     */
    fun updateWishlistCount(hotelListModil: HotelListModel) {
        if (isLoadingNextPage) return
        isLoadingNextPage = true
        val currentCount = mPref?.wishlistCount ?: 0
        if (isAddOnCountIncluded)
            mPref?.setWishlistCount(hotelListModil.wishlistCount.plus(currentCount))
        else mPref?.setWishlistCount(hotelListModil.wishlistCount)
        viewModel.wishlistCount = mPref?.wishlistCount ?: 0
        if (viewModel.wishlistCount < 0)
            viewModel.wishlistCount = 0
        hotelListBinding.includedTimerLayout.wishlistGroup.visibility = View.VISIBLE
        hotelListBinding.includedTimerLayout.wishlistCountText.text = viewModel.wishlistCount.toString()
    }

    /**
     * Fills currentLocation from the saved coordinates when none is known and the permission is
     * held. getLatLngList is read as [latitude, longitude]; an empty list leaves it null, and a
     * parse failure is only logged.
     */
    fun fetchCurrentLocation() {
        try {
            if (viewModel.currentLocation == null) {
                if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    PermissionUtils.getLatLngList(this).run {
                        // This return leaves the whole method, not just the run block.
                        if (this.isEmpty()) return
                        viewModel.currentLocation = Location("").apply {
                            latitude = this@run[0].toDouble()
                            longitude = this@run[1].toDouble()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            if (mPref?.isCrashlyticsEnabled() == true)
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
        }
    }

    /**
     * Builds a fresh adapter from the current hotels, the repeated-site list and the view model's
     * deal and promo values, with this activity as every listener, and attaches it to the
     * recycler. The promo values are those held at this moment.
     */
    fun setupAdapter() {
        hotelListAdapter = HotelListAdapter(
            HotelListAdapter.Builder().apply {
                context = this@HotelListActivity
                pref = mPref
                dbHelper = mDbHelper
                fragmentManager = supportFragmentManager
                modelList?.clear()
                modelList?.addAll(hotels)
                wishlistChangeListener = this@HotelListActivity
                bannerListCallbacks = this@HotelListActivity
                itemClickListener = this@HotelListActivity
                dealPromoCode = viewModel.dealPromoCode
                dealPromoCodeTitle = viewModel.dealPromoCodeTitle
                dealID = viewModel.dealId
                promoId = viewModel.promoId ?: ""
                secondaryPropList = previousBookedHotels
                bannerCallbacks = this@HotelListActivity
                brandDialogListener = this@HotelListActivity
            }
        )
        hotelListBinding.recyclerView.adapter = hotelListAdapter
        hotelListAdapter?.notifyDataSetChanged()
    }

    /**
     * Moves the stored wishlist count by one per toggle and shows it. The view model's copy is
     * floored at 0, so unwishing at 0 stores -1 but displays 0. The added-to-wishlist text fades
     * in only for additions.
     */
    override fun onWishlistChanged(isWishlisted: Boolean) {
        if (isWishlisted) {
            appPreferences.setWishlistCount(appPreferences.wishlistCount + 1)
        } else {
            appPreferences.setWishlistCount(appPreferences.wishlistCount - 1)
        }
        getViewModel().wishlistCount = appPreferences.wishlistCount

        if (getViewModel().wishlistCount < 0) {
            getViewModel().wishlistCount = 0
        }

        /* Show the updated wishlist count */
        hotelListBinding.includedTimerLayout.subtitleText.text = getViewModel().wishlistCount.toString()
        hotelListBinding.includedTimerLayout.subtitleText.visibility = View.VISIBLE

        if (isWishlisted) {
            ViewAnimationHelper.fadeInTextSlow(hotelListBinding.actionText)
        }
    }

    /**
     * An info window tap shows the same hotel card as a marker tap.
     */
    override fun onClusterItemInfoWindowClick(hotelModel: HotelModel?) {
        showHotelOnMap(hotelModel)
    }

    /**
     * The slide-back transition follows super.finish() so it applies to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left)
    }

    /**
     * Logs the listing banner click with fixed rank and widget rank, then opens the stored listing
     * banner's link when it is clickable and has a target; the deep link gets no source here.
     */
    override fun onBannerClicked() {
        try {
            val eventMap = HashMap<String, Any>()
            eventMap["rank"] = 1
            eventMap["Source"] = "listingpage"
            eventMap["widget_rank"] = 15
            AnalyticsUtils3.trackEventMap("marketing_banner_clicked", eventMap)
        } catch (e: Exception) {
            appPreferences?.let { preferences ->
                if (preferences.isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        appPreferences.getListingBanner()?.let { banner ->
            if (banner.mIsBannerClickable && !TextUtils.isEmpty(banner.mTargetLink)) {
                try {
                    DeepLinkRouter.handleIntent(this, Intent().setData(Uri.parse(banner.mTargetLink)), null)
                } catch (e: Exception) {
                    appPreferences?.let { preferences ->
                        if (preferences.isCrashlyticsEnabled()) {
                            Logger3.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the shared search view model's area for the session. Search types 2, 3 and 4 and
     * sans sessions are skipped. Long-stay mode is switched off; around-you loads the default
     * area, other types look up the province by the unique slug and set it when found.
     * searchSharedVm must be initialised first, as onCreate does.
     */
    fun restoreSearchArea() {
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        val type = bookingSessionModel.mSearchType

        if (type != 2 && type != 3 && type != 4) {
            if (!bookingSessionModel.mSans) {
                searchSharedVm.longStayModeLiveData.value = false
                if (bookingSessionModel.mSearchType == 0) {
                    if (this::rdSearchDb.isInitialized) {
                        searchSharedVm.loadDefaultArea()
                    }
                } else {
                    val mSearchAreaUniqueSlug = bookingSessionModel.mSearchAreaUniqueSlug
                    if (!mSearchAreaUniqueSlug.isNullOrEmpty()) {
                        if (this::rdSearchDb.isInitialized) {
                            val areaEntity = rdSearchDb.getProvinceBySlug(mSearchAreaUniqueSlug)
                            if (areaEntity != null && this::searchSharedVm.isInitialized) {
                                searchSharedVm.setProvince(areaEntity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Read only for analytics, and every read sits inside a try block, so while it is unassigned
     * those events are dropped instead of crashing the screen.
     */
    lateinit var mAreaDetails: String

    /**
     * Opens the detail page of the property named by the session's area, closing this list first;
     * when no property matches, the list stays and nothing happens.
     */
    fun openAreaDetails() {
        val model = BookingSessionHolder.getInstance().bookingSessionModel
        val propertyModel = DbHelper.getInstance(BelmeLioApp.appContext).getPropertyByArea(model.mAreaName)
        propertyModel?.let {
            // finish() runs before the detail opens, so back from that detail does not return to
            // this list.
            finish()
            (application as BelmeLioApp).openHotelDetail(this, it.mName, it.mSlug, it.mImage, it.mRating, it.mRatingText, true)
        }
    }

    /**
     * Rebuilds the add-on filter chips from the given types. Each chip and its button carry the
     * type's backend key as tag, which onFilterApplied reads to reselect chips; chips already in
     * the model start selected. The margins are in pixels.
     */
    fun showAddOnFilters(addOnTypeList: List<AddOnType>) {
        hotelListBinding.includedTimerLayout.addOnFilters.removeAllViews()
        for (addOnType in addOnTypeList) {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = DataBindingUtil.inflate<AddonFilterBinding>(inflater, R.layout.layout_new_add_on_filter, null as ViewGroup?, false)
            // Dispatchers.Main posts the launch rather than running it inline, so
            // populateAddonFilters launches on the lifecycle scope, so the label is set after
            // this loop and after the chip is added, tagged and selected.
            populateAddonFilters(binding, addOnType)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 12, 12, 0)

            binding.root.layoutParams = params
            // The tag is how onFilterApplied matches a chip with the model's selected add-ons.
            binding.btnAddonFilter.tag = addOnType.backendKey
            binding.addonFilterContainer.tag = addOnType.backendKey

            if (getViewModel().sortFilterModel.mSelectedAddOnFilters.contains(addOnType.backendKey)) {
                binding.btnAddonFilter.isSelected = true
            }

            hotelListBinding.includedTimerLayout.addOnFilters.addView(binding.addonFilterContainer as View?)
            binding.btnAddonFilter.setOnClickListener(HotelListClickListener(this, 1))
        }
    }

    /**
     * Picks the camera move for a set of hotel positions. Location.distanceBetween gives the
     * corner-to-corner distance in metres; below 100000 the map zooms to the centre at level 10,
     * else it fits the bounds with no padding. A single hotel gives zero-sized bounds, distance 0
     * and zoom 10 on it.
     */
    fun getCameraUpdate(bounds: LatLngBounds): CameraUpdate {
        val results = FloatArray(1)
        Location.distanceBetween(
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            bounds.northeast.latitude, bounds.northeast.longitude, results
        )
        val diff = results[0]
        return if (diff < 100000) {
            // Bounds closer than 100 km: zoom to their centre instead of fitting them
            CameraUpdateFactory.newLatLngZoom(bounds.center, 10f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds, 0)
        }
    }

    /**
     * Logs listingpage_banner_clicked with a type from login and membership, then, like
     * onBannerClicked, follows a clickable listing banner's link, here with source listingpage.
     * Logged out gives loginsignup, members get redclubdetail, and other logged-in users get
     * joinredclub when the domain flag is on, else an empty type.
     */
    override fun onBannerDismissed() {
        val source: String
        if (appPreferences.isLoggedIn) {
            source = if (appPreferences.isRedClubMember()) "redclubdetail"
            else if (!appPreferences.isRedClubMember()) {
                if (appPreferences.prefs.getBoolean("pref_user_redclub_domain_enabled", false)) "joinredclub" else ""
            } else ""
        } else source = "loginsignup"

        try {
            val eventMap = HashMap<String, String>()
            eventMap["type"] = AnalyticsUtils3.valueOrNullString(source)
            AnalyticsUtils3.trackEventMap("listingpage_banner_clicked", eventMap)
        } catch (e: Exception) {
            appPreferences?.let { preferences ->
                if (preferences.isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        appPreferences.getListingBanner()?.let { banner ->
            if (banner.mIsBannerClickable && !TextUtils.isEmpty(banner.mTargetLink)) {
                try {
                    DeepLinkRouter.handleIntent(this, Intent().setData(Uri.parse(banner.mTargetLink)), "listingpage")
                } catch (e: Exception) {
                    appPreferences?.let { preferences ->
                        if (preferences.isCrashlyticsEnabled()) {
                            Logger3.logError(AppUtil.classTag(this@HotelListActivity), e.message, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the tapped hotel in the card over the map: expands the card container if hidden, binds
     * the hotel into it with position -1, posts follow-up work to the main looper and logs the
     * marker click.
     */
    fun showHotelOnMap(hotelModel: HotelModel?) {
        hotelListBinding.timerContainer?.let { container ->
            /* Show 'selected' hotel in map */
            if (container.visibility != View.VISIBLE) {
                ViewAnimationHelper.expand(hotelListBinding.timerContainer)
            }

            HotelViewHolder(
                hotelListBinding.timerContainer.findViewById(R.id.lyot_hotel_map_item), DispatchClickListener(
                    3, hotelModel, this@HotelListActivity
                )
            ).bind(this@HotelListActivity, hotelModel, getViewModel().promoId, -1, false)

            try {
                // The runnable is posted, so it runs after the card is bound and this method has
                // returned.
                Handler().post(
                    DispatchRunnable7(
                        12, this@HotelListActivity,
                        hotelModel
                    )
                )
            } catch (e: Exception) {
                appPreferences?.let { preferences ->
                    if (preferences.isCrashlyticsEnabled()) {
                        Logger3.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }

        try {
            val params = HashMap<String, String>()
            params["Hotel Name"] = AnalyticsUtils3.valueOrNullString(hotelModel?.mName)
            params["Location Selected"] = AnalyticsUtils3.valueOrNullString(mAreaDetails)
            AnalyticsUtils3.trackEventMap("mapview_property_marker_click", params)
        } catch (e: Exception) {
            appPreferences?.let { preferences ->
                if (preferences.isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        AnalyticsUtils3.sendGaCategoryAction("Map View Screen", "Click on ${hotelModel?.mName} on map view screen")
    }

    /**
     * Gates every location step in this class: only the around-you search (type 0) needs a device
     * location.
     */
    fun isDefaultSearchType(): Boolean {
        val model = BookingSessionHolder.getInstance().bookingSessionModel
        return model.mSearchType == 0
    }

    fun hideEmptyView() {
        if (hotelListBinding.countDownTimer.visibility == View.GONE) {
            hotelListBinding.headerLayout.visibility = View.GONE
        }
    }

    /**
     * Writes nothing into the bundle; it only lets an open search dialog record its calendar
     * choice.
     */
    override fun saveState(bundle: Bundle) {
        val dialog = supportFragmentManager.findFragmentByTag("SearchQueryBottomSheetDialog") as? SearchQueryBottomSheetDialog
        dialog?.trackCalendarSelection()
    }

    /**
     * Opens hotel detail with request code 23, which onActivityResult handles. The activity's own
     * launch intent is reused and retargeted, so every extra this list was started with goes along
     * with the hotel, promo and deal extras added here. position is the one-based rank from
     * onItemClick.
     */
    fun openHotelDetail(hotelModel: HotelModel, position: Int, clickSource: Int) {
        val hotelDetailIntent = intent ?: Intent()
        hotelDetailIntent.setClass(this, HdActivity::class.java)
        hotelDetailIntent.putExtra("extra_image_url", hotelModel.mImage)
        hotelDetailIntent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", viewModel.showBreakfastHotels)
        hotelDetailIntent.putExtra("extra_hotel_name", hotelModel.mName)
        hotelDetailIntent.putExtra("extra_hotel_rating", hotelModel.mRating)
        hotelDetailIntent.putExtra("extra_hotel_rating_text", hotelModel.mRatingText)
        hotelDetailIntent.putExtra("extra_hotel_rank", position)
        hotelDetailIntent.putExtra("extra_is_wishlisted", hotelModel.isWishlisted)
        hotelDetailIntent.putExtra("extra_hotel_slug", hotelModel.mSlug)
        hotelDetailIntent.putExtra("extra_from_list_page", true)
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        if (sessionModel != null) {
            // is_user_nearby is true only for around-you searches.
            hotelDetailIntent.putExtra("is_user_nearby", sessionModel.mSearchType == 0)
        }
        hotelDetailIntent.putExtra("extra_hotel_scroll_depth", currentPage)
        hotelDetailIntent.putExtra("source", "hotel_list_page")
        hotelDetailIntent.putExtra("extra_promo_code", viewModel.dealPromoCode)
        hotelDetailIntent.putExtra("deal_promo_code_title", viewModel.dealPromoCodeTitle)
        hotelDetailIntent.putExtra("deal_id", viewModel.dealId)
        try {
            // Source type precedence: recommended, then previously booked, then top property, else
            // normal.
            var source = "normal"
            if (hotelModel.mIsRecommended) {
                source = "recommended"
            } else if (hotelModel.mIsRepeatedSite) {
                source = "previouslybooked"
            } else if (hotelModel.isTopProperty) {
                source = "top_property"
            }
            hotelDetailIntent.putExtra("extra_hotel_source_type", source)
            startActivityForResult(hotelDetailIntent, 23)
            if (BookingSessionHolder.getInstance().getBookingSessionModel().mSearchType != 0) {
                AnalyticsUtils3.sendGaCategoryAction("Hotel Search Screen", "Click and select any hotel on hotel search screen")
            } else {
                AnalyticsUtils3.sendGaCategoryAction("Hotel Search Screen", "Click and select any hotel on around you screen")
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // Only clickSource 1 logs the map card event; a list tap from onItemClick passes 0.
        if (clickSource == 1) {
            try {
                val params = HashMap<String, String>()
                params["Hotel Name"] = AnalyticsUtils3.valueOrNullString(hotelModel.mName)
                params["Location Selected"] = AnalyticsUtils3.valueOrNullString(mAreaDetails)
                AnalyticsUtils3.trackCleverTapEvent("mapview_property_card_click", params)
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * Shows the brand sheet for a tapped hotel, only while resumed and not finishing. The sheet
     * cannot be cancelled, and both of its callbacks open the hotel at position through
     * onItemClick.
     */
    override fun onBrandSelected(brandCode: String?, brandName: String?, brandTitle: String?, view: View?, position: Int) {
        try {
            if (isResumed && !isFinishing() && !isDestroyed()) {
                val fragment = HotelListBrandTypeBottomSheet.BrandTypeSheetFactory.newInstance(brandCode ?: "", brandName ?: "", brandTitle ?: "",
                    object : HotelListBrandTypeBottomSheet.BrandTypeClickListener {
                        override fun onConfirm() {
                            onItemClick(hotelListBinding.recyclerView.adapter, view, position)
                        }

                        override fun onDismissRequested() {
                            onItemClick(hotelListBinding.recyclerView.adapter, view, position)
                        }
                    })
                fragment.setCancelable(false)
                if (!isDestroyed() && !isFinishing()) {
                    fragment.show(supportFragmentManager, HotelListBrandTypeBottomSheet::class.java.getName())
                }
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Loads the next page, moving from bookable to sold-out hotels. While "hotel_list_api" has
     * pages it fetches the next with the footer loader. When they run out it stops for a price
     * filter, or for a promo or breakfast list with results; otherwise it resets to page 1 and
     * switches to "sold_hotel_list_api", which is then paged while pages remain.
     */
    fun refreshHotelList() {
        viewModel.isRedClubSale = true
        if (apiEndpointName == "hotel_list_api" && viewModel.hasNextPage) {
            hotelListBinding.progressBar.visibility = View.VISIBLE
            viewModel.fetchDataFromApi(apiEndpointName)
        } else if (apiEndpointName == "hotel_list_api" && !viewModel.hasNextPage) {
            // && binds tighter than ||, so this reads: price filter, or promo with results, or
            // breakfast list with results. A promo list with no hotels therefore falls through to
            // sold-out hotels, while a price filter with no hotels shows the empty state.
            if (viewModel.sortFilterModel.mIsPriceFilterApplied || !TextUtils.isEmpty(viewModel.promoId) && !hotels.isEmpty() || viewModel.showBreakfastHotels && !hotels.isEmpty()) {
                viewModel.isRedClubSale = false
                if (hotels.isEmpty()) {
                    updateViewState()
                }
                return
            }
            viewModel.resetPagination()
            apiEndpointName = "sold_hotel_list_api"
            viewModel.fetchDataFromApi(apiEndpointName)
        } else {
            // From any endpoint but the sold one with no pages left, it switches to the sold
            // endpoint; resetPagination sets hasNextPage true, so the check below fetches its page
            // 1 in the same call. Once the sold endpoint has no pages left, nothing more is
            // fetched.
            if (apiEndpointName != "sold_hotel_list_api" && !viewModel.hasNextPage) {
                viewModel.resetPagination()
                viewModel.isRedClubSale = false
                apiEndpointName = "sold_hotel_list_api"
                if (hotelListBinding.swipeRefresh.isRefreshing()) {
                    hotelListBinding.swipeRefresh.setRefreshing(false)
                }
                hotelListBinding.progressBar.visibility = View.GONE
            }
            if (apiEndpointName == "sold_hotel_list_api" && viewModel.hasNextPage) {
                hotelListBinding.progressBar.visibility = View.VISIBLE
                apiEndpointName = "sold_hotel_list_api"
                viewModel.fetchDataFromApi(apiEndpointName)
            }
        }
    }

    /**
     * Requests location updates in both branches; an around-you search with the permission also
     * starts the list shimmer. The turn-on event is logged on every call.
     */
    fun checkLocationPermission() {
        if (isDefaultSearchType() &&
            PermissionUtils.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION", false)) {
            hotelListBinding.shimmerLayout.visibility = View.VISIBLE
            hotelListBinding.shimmerLayout.startShimmer()
            hotelPresenter?.requestLocationUpdates()
        } else {
            hotelPresenter?.requestLocationUpdates()
        }
        try {
            AnalyticsUtils3.trackCleverTapEvent("search_page_location_turnon_clicked", HashMap<String, Any>())
        } catch (e: java.lang.Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /** Puts the map fragment in the map container (or reuses the restored one) and asks for the map; onMapReady follows. */
    fun setupMap() {
        // A fragment the fragment manager restored after recreation is reused, so no second map is
        // added.
        var fragment = supportFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
        if (fragment == null) {
            fragment = SupportMapFragment()
            // commitAllowingStateLoss lets the transaction commit even after state has been saved.
            supportFragmentManager.beginTransaction().replace(R.id.map_container, fragment).commitAllowingStateLoss()
        }
        fragment.getMapAsync(this)
    }

    /** The promo countdown reached zero: its clock, label and countdown are hidden. */
    override fun onTimeUp() {
        hotelListBinding.txtBannerTimerRemaning.visibility = View.GONE
        hotelListBinding.ivClock.visibility = View.GONE
        hotelListBinding.countView.visibility = View.GONE
    }

    /**
     * Runs on every resume. With a deal code a logged-in user sees the list, while a logged-out
     * user gets toolbar and header hidden and the prompt logic of updateEmptyState. Without a deal
     * code the flag is set and updateEmptyState clears it again when permission and GPS are both
     * present.
     */
    fun updateSearchHeader() {
        if (viewModel.dealPromoCode.length > 0) {
            if (preferences.loginUser != null && preferences.isLoggedIn) {
                isLocationSetupNeeded = false
            } else {
                hotelListBinding.includedToolbar.toolbarContent.visibility = View.GONE
                isLocationSetupNeeded = true
                hotelListBinding.includedHeader.headerLayout.visibility = View.GONE
                updateEmptyState()
            }
        } else {
            isLocationSetupNeeded = true
            updateEmptyState()
        }
    }

    /**
     * Handles results from request 22 (an updated wishlist) and 23 (hotel detail). On an
     * around-you search the location helper sees every result first, so a location settings answer
     * can continue the flow. Any OK result ends the deep-link flow and clears isFilterApplied, and
     * hasReturnedFromResult is set for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (hotelPresenter != null && isDefaultSearchType()) {
            hotelPresenter?.onActivityResult(requestCode, resultCode)
        }
        if (resultCode == RESULT_OK) {
            viewModel.isDeepLinkFlow = false
            isFilterApplied = false
        }
        if (requestCode == 22) {
            if (data != null) {
                // The count refresh applies only when the result names the wishlist page as
                // source; the per-hotel wishlist map is applied for any source. A value that is
                // not a HashMap throws ClassCastException, caught and logged; its key and value
                // types are not checked.
                if (data.hasExtra("updated_wishlist")) {
                    if (data.hasExtra("Source")) {
                        if (data.getStringExtra("Source") == "WISHLIST_PAGE") {
                            if (preferences.wishlistCount < 0) {
                                preferences.setWishlistCount(0)
                            }
                            viewModel.wishlistCount = preferences.wishlistCount
                            hotelListBinding.includedTimerLayout.wishlistCountText.text = Integer.toString(preferences.wishlistCount)
                            hotelListBinding.includedTimerLayout.wishlistCountText.visibility = View.VISIBLE
                        }
                    }
                    try {
                        val updatedHotels: Serializable? = data.getSerializableExtra("updated_wishlist")
                        val adapter = hotelListAdapter
                        if (updatedHotels != null && adapter != null) {
                            adapter.updateWishlist(updatedHotels as HashMap<String, Boolean>)
                        }
                    } catch (exception: java.lang.Exception) {
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), exception.message, exception)
                        }
                    }
                }
            }
        } else if (requestCode == 23) {
            // Back from hotel detail the tax label is rebuilt from the session. When
            // isLocationEnabled differs from the login state the whole list reloads through
            // onActivityResultOk, so with isLocationEnabled still false a login made on the detail
            // screen triggers the reload; otherwise only the wishlist count is refreshed.
            viewModel.updateTaxLabel()
            if (viewModel.isLocationEnabled != preferences.isLoggedIn) {
                onActivityResultOk()
            } else {
                viewModel.wishlistCount = preferences.wishlistCount
                if (viewModel.wishlistCount < 0) {
                    viewModel.wishlistCount = 0
                }
                hotelListBinding.includedTimerLayout.wishlistCountText.text = Integer.toString(viewModel.wishlistCount)
                hotelListBinding.includedTimerLayout.wishlistCountText.visibility = View.VISIBLE
            }
            // Wishlist marks changed on the detail screen are re-read by the adapter in either
            // case.
            hotelListAdapter?.refreshWishlistStatus()
            isAddOnCountIncluded = true
        }
        viewModel.hasReturnedFromResult = true
    }

    /**
     * With the map shown, back flips to the list instead of leaving. Otherwise search keyword,
     * pre-search id, popular selection, custom link id and deep-link slug are cleared; a
     * promo-code source or a sans session opens the main screen, the latter after clearing its
     * area and flag, and anything else goes back normally.
     */
    override fun onBackPressed() {
        if (isFilterSheetShowing) {
            if (isResumed && !isFinishing()) {
                toggleMapListView()
            }
        } else {
            preferences.setSearchKeyword("")
            preferences.setPreSearchId("")
            preferences.saveSelectedPopular(emptyList())
            val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
            sessionModel.mCustomLinkId = ""
            sessionModel.mDeepLinkSlug = null
            if (viewModel.source.equals("PromoCodeActivity", ignoreCase = true)) {
                val belmeLioApp = application as BelmeLioApp
                belmeLioApp.openMainActivity(this)
            } else {
                if (sessionModel.mSans) {
                    sessionModel.mAreaDetail = ""
                    sessionModel.mSans = false
                    val belmeLioApp = application as BelmeLioApp
                    belmeLioApp.openMainActivity(this)
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Builds the screen and picks the first load. The order matters: binding, then searchSharedVm
     * and restoreSearchArea, then readIntentExtras so the launch extras shape the first request,
     * then the observers, the location helper and the views, and only then the load chosen by
     * search type and the location prompt state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up every required child view; a missing one fails with its resource name
        val rootView = layoutInflater.inflate(R.layout.activity_hotel_list_new, null, false)
        val bannerTimerLyt = ViewBindings.findChildViewById(rootView, R.id.banner_timer_lyt) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.banner_timer_lyt))
        val countView = ViewBindings.findChildViewById(rootView, R.id.count_view) as CountDownTimerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.count_view))
        val flHotelItem = ViewBindings.findChildViewById(rootView, R.id.fl_hotel_item) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.fl_hotel_item))
        val toolbarFilterView = ViewBindings.findChildViewById<View>(rootView, R.id.include_toolbar_filter)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.include_toolbar_filter))
        // A null from DataBindingUtil.bind throws here, like the missing-view checks around it.
        val toolbarFilterBinding = DataBindingUtil.bind<LayoutFilterToolbarBinding>(toolbarFilterView)!!
        val ivClock = ViewBindings.findChildViewById(rootView, R.id.iv_clock) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_clock))
        val dealPromoView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_deal_promo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.layout_deal_promo))
        val dealPromoBinding = DealPromoBinding.bind(dealPromoView)
        val listContainer = ViewBindings.findChildViewById(rootView, R.id.list_container) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.list_container))
        val noLocOrDataView = ViewBindings.findChildViewById<View>(rootView, R.id.ll_no_loc_or_data)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ll_no_loc_or_data))
        val noLocOrDataLayout = noLocOrDataView as LinearLayout
        val noLocOrDataBinding = NoLocOrDataBinding(noLocOrDataLayout, noLocOrDataLayout)
        // Looked up only to fail early when the card is missing; showHotelOnMap finds it again
        // through the binding.
        ViewBindings.findChildViewById(rootView, R.id.lyot_hotel_map_item) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lyot_hotel_map_item))
        val signUpView = ViewBindings.findChildViewById<View>(rootView, R.id.lytSignUp)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lytSignUp))
        val signUpBinding = SignUpNudgeBinding.bind(signUpView)
        val mapContainer = ViewBindings.findChildViewById(rootView, R.id.map_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.map_container))
        val promoDetailView = ViewBindings.findChildViewById<View>(rootView, R.id.promo_detail_lyt)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promo_detail_lyt))
        val promoDetailBinding = PromoDetailBinding.bind(promoDetailView)
        val promoMsg = ViewBindings.findChildViewById(rootView, R.id.promo_msg) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promo_msg))
        val promoTitle = ViewBindings.findChildViewById(rootView, R.id.promo_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promo_title))
        val rootListMapLayout = ViewBindings.findChildViewById(rootView, R.id.root_list_map_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.root_list_map_layout))
        val rvHotelList = ViewBindings.findChildViewById(rootView, R.id.rv_hotel_list) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rv_hotel_list))
        val selectedChipLayout = ViewBindings.findChildViewById<View>(rootView, R.id.selectedChipLayout)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.selectedChipLayout))
        ViewBindings.findChildViewById(selectedChipLayout, R.id.modifyChip) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + selectedChipLayout.resources.getResourceName(R.id.modifyChip))
        ViewBindings.findChildViewById(selectedChipLayout, R.id.selectedChipGrp) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: " + selectedChipLayout.resources.getResourceName(R.id.selectedChipGrp))
        val shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container) as ShimmerFrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.shimmer_view_container))
        val swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.swipe_refresh_layout))
        val txtBannerTimerRemaning = ViewBindings.findChildViewById(rootView, R.id.txt_banner_timer_remaning) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_banner_timer_remaning))
        ViewBindings.findChildViewById(rootView, R.id.txt_tag_timer) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_tag_timer))
        val txtTaxInfo = ViewBindings.findChildViewById(rootView, R.id.txt_tax_info) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.txt_tax_info))
        val viewDashLine = ViewBindings.findChildViewById<View>(rootView, R.id.viewDashLine)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewDashLine))
        val viewFooter = ViewBindings.findChildViewById(rootView, R.id.view_footer) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_footer))
        ViewBindings.findChildViewById<View>(rootView, R.id.viewSep)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewSep))
        val locPermissionView = ViewBindings.findChildViewById<View>(rootView, R.id.widgetLocPermissionCl)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.widgetLocPermissionCl))
        val locPermissionBinding = LocPermissionWidgetBinding.bind(locPermissionView)
        val wishListItemAddedTv = ViewBindings.findChildViewById(rootView, R.id.wishListItemAddedTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.wishListItemAddedTv))
        val root = rootView as RelativeLayout
        hotelListBinding = ActivityHotelListNewBinding(
            root, bannerTimerLyt, countView, flHotelItem, toolbarFilterBinding, ivClock,
            dealPromoBinding, listContainer, noLocOrDataBinding, signUpBinding, mapContainer,
            promoDetailBinding, promoMsg, promoTitle, rootListMapLayout, rvHotelList,
            shimmerViewContainer, swipeRefreshLayout, txtBannerTimerRemaning, txtTaxInfo,
            viewDashLine, viewFooter, locPermissionBinding, wishListItemAddedTv
        )
        // The inflated root becomes the content view, so the views checked above are the ones on
        // screen.
        setContentView(root)

        val model = BookingSessionHolder.getInstance().bookingSessionModel
        model.setMaintainPersonalizationEvent(true)
        // Marked unchanged so onResume does not reload the same search right after creation.
        model.mIsSearchChanged = false
        try {
            getViewModel().abHomeFlow = preferences.isAbHomeFlow
            // If obtaining the shared view model throws, the error is only logged and
            // searchSharedVm stays uninitialised.
            searchSharedVm = ViewModelProvider(this).get(SearchSharedVm::class.java)
            // Cleared so that an earlier travel-purpose answer does not carry over into this screen.
            searchSharedVm?.let { it.travelPurpose.setValue(false) }
        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        restoreSearchArea()
        // Runs before any request made here, so sort, promo, deal, brand and breakfast extras are
        // in place for page 1. A custom-link extra can already start a fetch; its result still
        // arrives, because LiveData hands its latest value to an observer once the screen is
        // started.
        getViewModel().readIntentExtras(intent)
        // HotelListResultHandler receives every Resource posted by fetchDataFromApi, for both
        // endpoints.
        getViewModel().hotelListLiveData.observe(this) { HotelListResultHandler(this).invoke(it) }
        getViewModel().areaDetailLiveData.observe(this) { HotelListTitleObserver(this).invoke(it) }
        getViewModel().searchSummaryLiveData.observe(this) { HotelListTitleUpdater(this).invoke(it) }
        // The tax line (listing_tax_lbl for the stay) that the view model posts.
        getViewModel().taxLabelLiveData.observe(this) { HotelDescriptionCallback(this).invoke(it) }
        // The location helper must exist before the first location request below.
        hotelPresenter = LocationUpdatesHelper(this, this)
        layoutManager = CustomLinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        hotelListBinding.rvHotelList.setLayoutManager(layoutManager)
        // Toolbar and empty-state labels come from the labels the view model loaded in its init;
        // getValue throws for a key outside that list.
        hotelListBinding.includeToolbarFilter.txtChange.text = getViewModel().translations.getValue("sp_change")

        hotelListBinding.wishListItemAddedTv.text=getViewModel().translations.getValue("wishlist_item_added")
        hotelListBinding.includeToolbarFilter.txtMapFilter.text = getViewModel().translations.getValue("ht_map")
        hotelListBinding.includeToolbarFilter.txtSortFilter.text = getViewModel().translations.getValue("ht_sort_filter")
        hotelListBinding.includeToolbarFilter.txtSort.text = getViewModel().translations.getValue("ht_filter")

        // The found views are cast without a null check, so a layout without these ids throws
        // here.
        var txtNofData = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.txt_no_data) as TextView
        txtNofData.text = getViewModel().translations.getValue("no_result_found")

        txtNofData = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.txt_no_result) as TextView
        txtNofData.text = getViewModel().translations.getValue("update_search_msg")

        var btnClearFilters = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_update) as Button
        btnClearFilters.text = getViewModel().translations.getValue("update_search")

        btnClearFilters = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_clear_filters) as Button
        btnClearFilters.text = getViewModel().translations.getValue("ls_clear_filters")

        hotelListBinding.lytSignUp.btnSignUp.text = getViewModel().translations.getValue("sign_up")
        hotelListBinding.lytSignUp.txtSignUpNudge.text = getViewModel().translations.getValue("lbl_signup_nudge")

        try {
            // The promo header appears only when the intent carried a promo title. A remaining
            // time is parsed as a long; a non-numeric value throws NumberFormatException, caught
            // below, which skips the rest of this block including the visit event.
            if (!TextUtils.isEmpty(getViewModel().promoTitle)) {
                hotelListBinding.bannerTimerLyt.visibility = View.VISIBLE
                hotelListBinding.promoTitle.text = getViewModel().promoTitle + ":"

                if (!TextUtils.isEmpty(getViewModel().promoRemainingTime)) {
                    hotelListBinding.txtBannerTimerRemaning.visibility = View.VISIBLE
                    hotelListBinding.ivClock.visibility = View.VISIBLE
                    hotelListBinding.countView.visibility = View.VISIBLE
                    // The countdown starts only when toEndTime gives a positive end; otherwise
                    // clock, label and countdown are hidden at once.
                    if (DateUtils.toEndTime(java.lang.Long.parseLong(getViewModel().promoRemainingTime ?: "0")) > 0) {
                        hotelListBinding.countView.setEndTime(DateUtils.toEndTime(java.lang.Long.parseLong(getViewModel().promoRemainingTime ?: "0")))
                        // This activity receives the countdown callbacks through
                        // ActivityCallback.
                        hotelListBinding.countView.setListner(this)
                        dbHelper.setTextLabel(
                            hotelListBinding.txtBannerTimerRemaning,
                            "tag_timer_remaning")
                    } else {
                        hotelListBinding.txtBannerTimerRemaning.visibility = View.GONE
                        hotelListBinding.ivClock.visibility = View.GONE
                        hotelListBinding.countView.visibility = View.GONE
                    }
                } else {
                    // Without a remaining time, the promo message, if any, takes the countdown's
                    // place.
                    if (!TextUtils.isEmpty(getViewModel().promoMessage)) {
                        hotelListBinding.promoMsg.visibility = View.VISIBLE
                        hotelListBinding.promoMsg.text = getViewModel().promoMessage
                    }
                }
            }

            AnalyticsUtils3.sendGaCategoryAction("Listing Page Screen", "Visit")

        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }

        }

        // Pull-to-refresh goes to onRefresh on this activity.
        hotelListBinding.swipeRefreshLayout.setOnRefreshListener(this)
        hotelListBinding.rvHotelList.addOnScrollListener(HotelListScrollListener(this))
        hotelListBinding.includeToolbarFilter.llMapList.setOnClickListener(ClickDispatcher12(this, 14))

        hotelListBinding.includeToolbarFilter.llSortFilter.setOnClickListener(BadFeedbackClickListener(this, 13))
        hotelListBinding.includeToolbarFilter.llSort.setOnClickListener(BadFeedbackClickListener(this, 13))

        hotelListBinding.includeToolbarFilter.txtChange.setOnSingleClickListener(1000L, ChangeSearchAction(this))
        // The toolbar back arrow takes the same path as the system back button.
        hotelListBinding.includeToolbarFilter.btnToolBarBack.setOnClickListener { onBackPressed() }
        hotelListBinding.includeToolbarFilter.wishlistCl.setOnClickListener(ViewClickDispatcher2(this, 18))

        hotelListBinding.widgetLocPermissionCl.btnAllow.setOnClickListener(ClickDispatcher5(this, 14))

        (hotelListBinding.llNoLocOrData.rootView
            .findViewById<View>(ViewIds2.turnOnLocBtn) as Button).setOnClickListener(HotelListClickListener(this, 0))
        (hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_clear_filters) as Button).setOnClickListener(ClickDispatcher(this, 16))
        hotelListBinding.lytSignUp.btnSignUp.setOnClickListener(ClickActionHandler(this, 21))
        var btnUpdateSearch = hotelListBinding.llNoLocOrData.llNoLocOrData
            .findViewById<View>(ViewIds.btn_update) as Button
        btnUpdateSearch.setOnSingleClickListener(1000L, ShowSearchDialogAction(this))
        // Posted on the main dispatcher, so the map is set up after onCreate returns.
        AppUtil.createScope(Dispatchers.Main).launch { setupMap() }
        preferences.setCalledFromBtn(false)
        getViewModel().clearSearchIds()
        // The search is stored for the home's search history (as the long-stay list stores its own).
        getViewModel().saveSearchHistory()
        // hotels is still empty on a fresh creation, so the first load is chosen by search type:
        // around-you starts the location flow with distance sort, types 3 and 4 load with distance
        // sort, others load directly. With the map flag set, the map container is shown instead of
        // loading.
        if (hotels.isNullOrEmpty()) {
            when (BookingSessionHolder.getInstance()
                .bookingSessionModel.mSearchType) {
                0 -> {
                    getViewModel().sortFilterModel.mSortBy =
                        "distanceonly"
                    checkNearbyPermission()
                    AnalyticsUtils3.trackScreenOpen(this, "Hotel Search Screen")
                }
                3, 4 -> {
                    getViewModel().sortFilterModel.mSortBy =
                        "distanceonly"
                    if (isFilterSheetShowing) {
                        hotelListBinding.swipeRefreshLayout.visibility = View.GONE
                        hotelListBinding.mapContainer.visibility = View.VISIBLE
                    } else {
                        reloadHotelList()
                    }
                }
                else -> if (isFilterSheetShowing) {
                    hotelListBinding.swipeRefreshLayout.visibility = View.GONE
                    hotelListBinding.mapContainer.visibility = View.VISIBLE
                } else {
                    reloadHotelList()
                }
            }
        }
        // The stored wishlist count goes into the toolbar badge; a negative stored value is
        // floored to 0 and the badge is left as the layout set it.
        getViewModel().wishlistCount = preferences.wishlistCount
        if (getViewModel().wishlistCount < 0) {
            getViewModel().wishlistCount = 0
        } else {
            hotelListBinding.includeToolbarFilter.wishlistCount.text = getViewModel().wishlistCount.toString()
            hotelListBinding.includeToolbarFilter.wishlistCount.visibility = View.VISIBLE
        }
        // Sets the first view state. An around-you search shows the list only with permission and
        // GPS, else the prompt with its texts; other searches hide the loader when location works
        // and otherwise go through updateSearchHeader.
        if (isDefaultSearchType()) {
            if (PermissionUtils.hasLocationPermission(this)) {
                if (LocationUtils.isGpsEnabled(this)) {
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
            if (PermissionUtils.hasLocationPermission(this)) {
                if (LocationUtils.isGpsEnabled(this)) {
                    hideProgress()
                } else {
                    updateSearchHeader()
                }
            } else {
                updateSearchHeader()
            }
        }
    }

    /**
     * Releases the location helper when the activity is destroyed; nulling it makes any later ?.
     * call do nothing.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (hotelPresenter != null) {
            hotelPresenter!!.release()
        }
        hotelPresenter = null
    }

    /**
     * Arrives over EventBus while this screen is between onResume and onStop. Adds the breakfast
     * add-on, recounts filters and reapplies them as a full filter apply, which resyncs the chips
     * and reloads page 1.
     */
    @Subscribe
    fun onEvent(event: BreakfastFilterEvent) {
        viewModel.sortFilterModel.mSelectedAddOnFilters.add("add_on_breakfast")
        viewModel.sortFilterModel.updateFilterCount()
        onFilterApplied(false, false, viewModel.sortFilterModel)
    }

    /**
     * A relaunch with a new intent resets paging, token and filters and re-reads the booking
     * session; its extras are not passed to readIntentExtras, and getIntent() still returns the
     * original intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.resetSearchParams()
        viewModel.loadSearchData()
    }

    /**
     * Only the first result is read and the request code is not checked. A grant continues to
     * location updates; an empty result (a cancelled request) counts as denied, which shows the
     * prompt for around-you, stops the loaders and asks the helper for its settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val isPermissionGranted =
            grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if ((isPermissionGranted)) {
            checkLocationPermission()
        } else {
            if ((isDefaultSearchType())) {
                isLocationRequested = false
                updateViewState()
            }
            hideLoadingViews()
            try {
                // A failure while showing the settings dialog is only logged.
                if (hotelPresenter != null) {
                    hotelPresenter!!.showLocationSettingsDialog()
                }
            } catch (e: Exception) {
                if (mPref != null && mPref!!.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }
    }

    /**
     * Registers with EventBus once, since a second register throws. When the search changed on
     * another screen it resets and reloads: around-you through the location flow, type 2 by
     * opening area details, others directly. Then location is requested for a return from a
     * location button with permission and GPS now on, the header state is reset, and the sign-up
     * nudge is set.
     */
    public override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        // Cleared after the reload starts, so the same change is not handled twice.
        if ((bookingSessionModel.mIsSearchChanged)) {
            hotels.clear()
            viewModel.resetSearchParams()
            viewModel.resetPagination()
            if (hotelListAdapter != null) {
                hotelListAdapter!!.clearList()
            }
            hotelListAdapter = null
            if ((isDefaultSearchType())) {
                checkNearbyPermission()
            } else if (bookingSessionModel.mSearchType == 2) {
                openAreaDetails()
            } else {
                reloadHotelList()
            }
            bookingSessionModel.mIsSearchChanged = false
        }
        // Prompt texts are refreshed on every resume to match the current permission state.
        updatePermissionMessages()
        if (mPref.prefs.getBoolean(
                "pref_called_from_btn",
                false
            ) &&
            PermissionUtils.hasLocationPermission(this) &&
            LocationUtils.isGpsEnabled(this)
        ) {
            mPref.setCalledFromBtn(false)
            checkLocationPermission()
        }
        updateSearchHeader()
        lifecycleScope.launch {
            // The sign-up nudge is for logged-out users only.
            hotelListBinding.lytSignUp.root.visibility = if (mPref.isLoggedIn) View.GONE else View.VISIBLE
        }
    }

    /**
     * Unregisters from EventBus, pairing with onResume, logs how far the list was scrolled and
     * which ranks had the new-property discount, and stops location updates.
     */
    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        try {
            val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val map = HashMap<String, String>()
            map["Search ID"] =
                AnalyticsUtils3.valueOrNullString(mPref.getSearchId())
            map["Location Selected"] =
                AnalyticsUtils3.valueOrNullString(sessionModel.locationSelected)
            if (hotelListAdapter != null && hotelListBinding.recyclerView != null) {
                try {
                    val manager = hotelListBinding.recyclerView.layoutManager as LinearLayoutManager
                    // findLastVisibleItemPosition returns -1 (NO_POSITION) when nothing is shown,
                    // reported as "null".
                    val scrollPos = manager.findLastVisibleItemPosition()
                    map["nHotelsScrolled"] =
                        if (scrollPos > -1) scrollPos.toString() else "null"
                } catch (e: Exception) {
                    if (mPref != null && mPref!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            if (!hotels.isEmpty()) {
                val newPropertyRanks: ArrayList<Int> = ArrayList()
                // Ranks are one-based: discounts on hotels at index 0 and 4 give "1,5".
                for (k in hotels.indices) {
                    val priceModel = hotels[k].mPriceModel
                    if (priceModel != null && priceModel.newPropertyDiscountApplied) {
                        newPropertyRanks.add(k + 1)
                    }
                }
                val rankString: String = AnalyticsUtils3.valueOrNullString(TextUtils.join(",", newPropertyRanks))
                map["new_property_rank"] = rankString
            }
            AnalyticsUtils3.trackCleverTapEvent("Hotels Scrolled", map)
        } catch (e: Exception) {
            if (mPref != null && mPref!!.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        AnalyticsUtils3.trackScreenClose(this, "Hotel Search Screen")
        BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
        if (hotelPresenter != null) {
            hotelPresenter!!.stopLocationUpdates()
        }
    }

    /**
     * Reloads page 1 from the bookable endpoint after a result that changes the list. The force
     * pref makes refreshPersonalizedWidget fetch the widget again, and clearing isLoadingNextPage
     * lets updateWishlistCount apply the next response's count.
     */
    override fun onActivityResultOk() {
        if ((hotels.isNotEmpty())) {
            hotels.clear()
        }
        viewModel.resetPagination()
        if (hotelListAdapter != null) {
            hotelListAdapter!!.clearList()
        }
        forceApiCall = true
        // Written before refreshPersonalizedWidget runs, which reads and then clears it.
        mPref.prefs.edit().putBoolean("PREF_IS_FORCE_CALL_LISTING_WIDGET_API", true).apply()
        isLoadingNextPage = false
        refreshPersonalizedWidget()
        apiEndpointName = "hotel_list_api"
        setShimmerVisible(true)
        viewModel.fetchDataFromApi(apiEndpointName)
    }

    /**
     * The shimmer animation is started and stopped together with its visibility.
     */
    fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            hotelListBinding.shimmerViewContainer.visibility = View.VISIBLE
            hotelListBinding.shimmerViewContainer.startShimmer()
        } else {
            hotelListBinding.shimmerViewContainer.visibility = View.GONE
            hotelListBinding.shimmerViewContainer.stopShimmer()
        }
    }

    /**
     * Flips between list and map. The flag flips when the animation starts: entering the map adds
     * every hotel with an area slug to the cluster manager and moves the camera over them, leaving
     * clears the items and hides the hotel card. When the animation ends, the toggle label names
     * the other mode, and the map side asks refreshHotelList for more.
     */
    fun toggleMapListView() {
        val containerLayout = hotelListBinding.containerLayout as ViewGroup
        val listViewContainer = hotelListBinding.frameLayout
        val flipper: Animation = ViewAnimationHelper.createFlipper(
            containerLayout,
            listViewContainer,
            isFilterSheetShowing
        )
        flipper.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isFilterSheetShowing = !isFilterSheetShowing
                if ((isFilterSheetShowing)) {
                    // Hotels without an area slug stay off the map and out of the bounds.
                    if (clusterManager != null && !hotels.isEmpty()) {
                        val builder = LatLngBounds.Builder()
                        for (hotel in hotels) {
                            if (!TextUtils.isEmpty(hotel.getHotelAreaSlug())) {
                                clusterManager?.addItem(hotel)
                                builder.include(hotel.getPosition())
                            }
                        }
                        clusterManager?.cluster()
                        try {
                            // LatLngBounds.Builder.build() throws when no point was included, e.g.
                            // when no hotel had an area slug; the catch below only logs it.
                            val cu: CameraUpdate = getCameraUpdate(builder.build())
                            if (googleMap != null) {
                                googleMap!!.animateCamera(cu)
                            }
                        } catch (e: Exception) {
                            if (mPref != null &&
                                mPref!!.isCrashlyticsEnabled()
                            ) {
                                ErrorLogger2()
                                ErrorLogger2.logError(
                                    AppUtil.classTag(this@HotelListActivity),
                                    "exception",
                                    e
                                )
                            }
                        }
                    }
                } else {
                    // Items are cleared on leaving, so the next switch to the map adds them again
                    // without duplicates.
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
                    AnalyticsUtils3.trackCleverTapEvent(
                        "listingpage_list_view",
                        HashMap<String, Any>()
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
                            AnalyticsUtils3.valueOrNullString(mAreaDetails)
                        AnalyticsUtils3.trackCleverTapEvent(
                            "listingpage_map_view",
                            map
                        )
                    } catch (ignored: Exception) {
                    }
                    // Entering the map continues paging, so markers for further pages arrive
                    // through the usual result path.
                    refreshHotelList()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hotelListBinding.viewFlipContainer.startAnimation(flipper)
    }

    /**
     * Decides whether to load more when the list may be short. In list mode it stops without an
     * adapter or when the rows, estimated at 480 px each after the first, would exceed the
     * recycler's height: 3 items give 960, so a 1500 px recycler still loads. Then
     * refreshHotelList runs with no page token, or with a token but no hotels.
     */
    fun maybeLoadMoreHotels() {
        if (!isFilterSheetShowing) {
            if (hotelListBinding.recyclerView.adapter == null) {
                return
            }
            val height =
                ((hotelListBinding.recyclerView.adapter?.itemCount ?: 0) - 1) * 480
            if (height > hotelListBinding.recyclerView.height) {
                return
            }
        }
        if ((TextUtils.isEmpty(viewModel.nextPageToken))) {
            refreshHotelList()
        } else if (!TextUtils.isEmpty(viewModel.nextPageToken) && hotels.isEmpty()) {
            refreshHotelList()
        }
    }

    /**
     * Refreshes the personalized widget. The widget session is rebuilt from the booking session;
     * when it changed or the force pref is set, the pref is cleared and the widget is fetched with
     * search query params, its result going to HotelListObserver. Otherwise the saved widget data
     * is put on the existing adapter.
     */
    fun refreshPersonalizedWidget() {

        val mBookingSession = BookingSessionHolder.getInstance().bookingSessionModel

        val mCityId = mBookingSession.mCityId
        AppUtils.widgetSession =
            PersonalizedWidgetSessionObj(
                mBookingSession.mAreaSlug,
                mBookingSession.mSearchAreaUniqueSlug,
                mBookingSession.getCheckInDate(),
                mBookingSession.getCheckOutDate(),
                mCityId,
                mBookingSession.mNumOfRooms
            )

        // The force flag is cleared before fetching, so only one fetch follows each
        // onActivityResultOk.
        if (AppUtils.isWidgetSessionChanged(preferences) || preferences!!.prefs
                .getBoolean("PREF_IS_FORCE_CALL_LISTING_WIDGET_API", false)
        ) {
            preferences!!.prefs
                .edit().putBoolean("PREF_IS_FORCE_CALL_LISTING_WIDGET_API", false)
                .apply()

            getViewModel().apply {
                val slugId = FlowLauncher.resolveSearchSlug(bookingSession, preferences)
                val apiParams = if (slugId.isNullOrEmpty()) {
                    HashMap<String, String>()
                } else {
                    val guests = dbHelper.getString("android_rd_default_guest_count")
                    // A non-numeric default guest label falls back to 2 guests.
                    val numberOfGuest = if (StringUtils2.isNumeric(guests)) guests.toInt() else 2
                    if (preferences != null) {
                        SearchParams.buildQueryMap(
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

                // No slug gives an empty map and no preferences gives null; either way nothing is
                // fetched.
                if (!apiParams.isNullOrEmpty()) {
                    AppUtilities.launchWithResult(PersonalizedWidgetFetcher(HashMap<String, Any>(apiParams))).observe(this@HotelListActivity, SwitchObserverAdapter({ HotelListObserver(this@HotelListActivity).invoke(it) }, 2))
                }
            }
        } else {
            val savedPersonalizedWidgetData = preferences!!.getPersonalizedWidgetData()

            val extra =
                AppUtils.savePriceData(savedPersonalizedWidgetData, applicationContext)
            val imageUrlList = savedPersonalizedWidgetData?.priceBandList
            val personalizedWidget = savedPersonalizedWidgetData?.personalizedWidget
            // The saved data is applied only when price extras came back and an adapter exists.
            if (extra != null && hotelListAdapter != null) {
                hotelListAdapter!!.propExtra = extra
                hotelListAdapter!!.imageUrlLists = imageUrlList
                hotelListAdapter!!.personalizedWidget = personalizedWidget
                hotelListAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens detail for the tapped row and logs hotel name and rank. Positions outside hotels are
     * ignored; detail and analytics get the one-based rank, so row 0 is rank 1.
     */
    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int) {
        if (hotels.isEmpty() || position < 0 || position >= hotels.size) {
            return
        }
        val model = hotels[position]
        if (model == null) {
            return
        }
        val actualPosition = position + 1

        openHotelDetail(model, actualPosition, 0)

        val jsonObject = JSONObject()
        var rankPosition = actualPosition

        if (rankPosition < 2) {
            rankPosition = actualPosition
        }
        try {

            jsonObject.put("position", rankPosition.toString())
            jsonObject.put("name", model.hotelAreaName)
            if (model.mIsRepeatedSite) {
                jsonObject.put("type-of-property", "User-booked")
            } else {
                if (model.mIsRecommended) {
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
            if (preferences != null && preferences!!.isLoggedIn) {
                Logger3()
                Logger3.logError(AppUtil.classTag(this@HotelListActivity), e.message, e)
            }
        }
        try {
            AnalyticsUtils3.sendGaCategoryLabelAction(
                "Listing-property-click",
                model.hotelAreaName,
                "Hotel name"
            )
            AnalyticsUtils3.sendGaCategoryLabelAction(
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

    /**
     * Stops every loader: the footer progress, the refresh spinner and the list shimmer.
     */
    fun hideLoadingViews() {
        hotelListBinding.viewFooter.setVisibility(View.GONE);
        if (hotelListBinding.swipeRefresh.isRefreshing()) {
            hotelListBinding.swipeRefresh.setRefreshing(false);
        }
        if (hotelListBinding.shimmerLayout.isShimmerStarted) {
            hotelListBinding.shimmerLayout.stopShimmer();
        }
        hotelListBinding.shimmerLayout.visibility = View.GONE;
    }

    /**
     * An empty selection changes nothing. Otherwise the sort types are replaced and the first in
     * TreeSet order becomes the sort, so {"popular", "price"} sorts by "popular"; the list and
     * adapter are dropped and page 1 is fetched.
     */
    fun onSortSelected(selectedSortBy: TreeSet<String>) {
        if (selectedSortBy.isNotEmpty()) {
            getViewModel().sortFilterModel.mSelectedSortByTypes.clear()
            getViewModel().sortFilterModel.mSelectedSortByTypes.addAll(selectedSortBy)
            getViewModel().sortFilterModel.mSortBy = selectedSortBy.first()

            apiEndpointName = "hotel_list_api"
            hotels.clear()
            hotelListAdapter?.clearList()
            hotelListAdapter = null
            setShimmerVisible(true)

            getViewModel().resetPagination()
            getViewModel().fetchDataFromApi(apiEndpointName!!)

        }
    }

    /**
     * Shows the empty area in place of the list, hiding toolbar, bottom bar, header, footer,
     * divider and timer label, then picks its content. Other searches, and around-you with
     * permission and GPS, get the no-data image with clear-filters while filters are active. With
     * a location request pending, the prompt shows only if the permission check passes and the
     * shimmer runs; otherwise the shimmer stops and the permission prompt shows.
     */
    fun updateViewState() {
        hotelListBinding.includedBanner.noDataContainer.visibility = View.VISIBLE
        hotelListBinding.includedToolbar.toolbarContent.visibility = View.GONE
        hotelListBinding.includedBottomBar.bottomBarContent.visibility = View.GONE

        hotelListBinding.includedHeader.countDownTimer.visibility = View.GONE
        hotelListBinding.footerText.visibility = View.GONE

        hotelListBinding.divider.visibility = View.GONE
        hotelListBinding.includedTimerLayout.timerLabel.visibility = View.GONE

        if (!isDefaultSearchType()) {
            hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
            hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
            GlideImageLoader.loadGifResource(this,
                R.drawable.ic_no_data_found, hotelListBinding.includedBanner.noDataContainer.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))

            if (hasActiveFilters) {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.VISIBLE
            } else {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.GONE
            }
            hideProgress()
        } else if (PermissionUtils.hasLocationPermission(this) && LocationUtils.isGpsEnabled(this)) {
            hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
            hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
            GlideImageLoader.loadGifResource(this,
                R.drawable.ic_no_data_found, hotelListBinding.includedBanner.noDataContainer.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))

            if (hasActiveFilters) {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.VISIBLE
            } else {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.GONE
            }
            hideProgress()
        } else if (isLocationRequested) {
            if (isDefaultSearchType() && PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                hotelListBinding.includedBanner.noDataContainer.visibility = View.VISIBLE
                hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
                hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
                hideProgress()
                updatePermissionMessages()
            }
            setShimmerVisible(true)
        } else {
            setShimmerVisible(false)
            hotelListBinding.includedBanner.noDataContainer.visibility = View.VISIBLE
            hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
            hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
            hideProgress()
            updatePermissionMessages()
        }
    }

    fun hideProgress() {
        hotelListBinding.includedEmptyState.loadingIndicator.visibility = View.GONE
    }

    override fun onClusterItemClick(item: HotelModel?): Boolean {
        // The cluster manager holds HotelModels only; the tap is consumed.
        showHotelOnMap(item)
        return true
    }

    /**
     * Info window content for hotel markers. Returning null from getInfoWindow makes the map draw
     * its default frame around getInfoContents. An empty title or the renderer's "Sold Out" title
     * shows the translated sold-out label with sold-out styling; any other title is a price shown
     * with price styling.
     */
    class MarkerInfoWindowAdapter(
        private val fallbackTitle: String?,
        private val layoutInflater: LayoutInflater
    ) : GoogleMap.InfoWindowAdapter {

        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View {
            val view = layoutInflater.inflate(R.layout.layout_map_marker_info_window, null)
            val title = view.findViewById<TextView>(R.id.tvTitle)
            val triangle = view.findViewById<ImageView>(R.id.tvTriangle)

            if (TextUtils.isEmpty(marker.title) || "Sold Out" == marker.title) {
                title.text = fallbackTitle ?: ""
                title.setBackgroundResource(R.drawable.selector_map_sold_out)
                triangle.setImageResource(R.drawable.selector_map_sold_out_triangle)
            } else {
                title.text = marker.title
                title.setBackgroundResource(R.drawable.selector_map_price)
                triangle.setImageResource(R.drawable.selector_map_price_triangle)
            }

            return view
        }
    }

    /**
     * Sets each hotel marker's title and pin before it is drawn. A price needs a currency symbol
     * and a non-zero tariff; the price after red cash wins when positive and different from the
     * tariff. E.g. tariff 120 and 100 after red cash show the decoded symbol plus formatted 100.
     * No price gives "Sold Out" with the grey pin, which MarkerInfoWindowAdapter turns into the
     * sold-out label.
     */
    class HotelMarkerRenderer(
        context: HotelListActivity,
        map: GoogleMap?,
        clusterManager: ClusterManager<HotelModel>
    ) : DefaultClusterRenderer<HotelModel>(context, map, clusterManager) {
        private val context: Context

        init {
            this.context = context
        }

        override fun onBeforeClusterItemRendered(
            item: HotelModel,
            markerOptions: MarkerOptions
        ) {
            var title: String?
            var markerResourceId: Int

            val mPriceModel = item.mPriceModel
            if (mPriceModel != null && !TextUtils.isEmpty(mPriceModel.currencySymbol) && mPriceModel.totalTarrif != 0.0f) {
                if (mPriceModel.mPriceAfterRedCash > 0 && mPriceModel.totalTarrif != mPriceModel.mPriceAfterRedCash) {
                    title = try {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                            mPriceModel.mPriceAfterRedCash, context
                        )
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.mPriceAfterRedCash
                    }
                    markerResourceId = R.drawable.map_marker_pin_red
                } else {
                    title = try {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                            mPriceModel.totalTarrif,
                            context
                        )
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                    }
                    markerResourceId = R.drawable.map_marker_pin_red
                }
            } else {
                title = "Sold Out"
                markerResourceId = R.drawable.map_marker_pin_grey
            }

            markerOptions.title(title)
            val markerIcon = BitmapDescriptorFactory.fromResource(markerResourceId)
            markerOptions.icon(markerIcon)
            super.onBeforeClusterItemRendered(item, markerOptions)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
    }

}
