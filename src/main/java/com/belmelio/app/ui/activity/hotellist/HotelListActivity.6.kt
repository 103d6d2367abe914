package com.belmelio.app.ui.activity.hotellist

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import java.io.Serializable
import unnamed.AnalyticsUtils
import unnamed.AppUtil
import unnamed.BannerListAdapter
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger
import unnamed.HotelListAdapter
import unnamed.HotelListBinding
import unnamed.HotelListScreenCallback
import unnamed.LocationUpdatesHelper
import unnamed.MapClusterCallbacks
import unnamed.OnItemClickListener
import unnamed.PermissionRequestCallback
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.StateSaver

class HotelListActivity : Hilt_HotelListActivity(),
    HotelListAdapter.ListEventListener,
    HotelListAdapter.BrandDialogListener,
    BannerListAdapter.Callbacks, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    HotelListAdapter.PaginationListener, LocationUpdatesHelper.Callback, PlaceSelectionListener,
    MapClusterCallbacks.ClusterTapListener, MapClusterCallbacks.InfoWindowTapListener,
    MapClusterCallbacks.ClusterItemTapListener, SortFilterFragment.OnFilterApplyListener,
    PermissionRequestCallback, HotelListScreenCallback, StateSaver {

    lateinit var hotelListBinding: HotelListBinding

    @JvmField
    val hotels: ArrayList<HotelModel> = ArrayList()

    @JvmField
    var currentPage = 0
    lateinit var mAreaDetails: String

    @JvmField
    var hotelListAdapter: HotelListAdapter? = null

    @JvmField
    var isAddOnCountIncluded = false

    @JvmField
    var isLocationSetupNeeded = false

    @JvmField
    var isFilterApplied = false

    @JvmField
    var isFilterSheetShowing = false

    @JvmField
    var hotelPresenter: LocationUpdatesHelper? = null
    lateinit var apiEndpointName: String

    fun openHotelDetail(hotelModel: HotelModel, position: Int, clickSource: Int) {
        // The incoming intent and all its search extras are reused and retargeted, so the detail
        // screen receives them along with the extras below.
        val hotelDetailIntent = intent ?: Intent()
        hotelDetailIntent.setClass(this, HdActivity::class.java)
        hotelDetailIntent.putExtra("extra_image_url", hotelModel.mImage)
        hotelDetailIntent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", viewModel.showBreakfastHotelList)
        hotelDetailIntent.putExtra("extra_hotel_name", hotelModel.mName)
        hotelDetailIntent.putExtra("extra_hotel_rating", hotelModel.mRating)
        hotelDetailIntent.putExtra("extra_hotel_rating_text", hotelModel.mRatingText)
        hotelDetailIntent.putExtra("extra_hotel_rank", position)
        hotelDetailIntent.putExtra("extra_is_wishlisted", hotelModel.isWishlisted)
        hotelDetailIntent.putExtra("extra_hotel_slug", hotelModel.mSlug)
        hotelDetailIntent.putExtra("extra_from_list_page", true)
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        if (sessionModel != null) {
            // Search type 0 is the "around you" search. Without a session model this extra is left
            // out.
            hotelDetailIntent.putExtra("is_user_nearby", sessionModel.mSearchType == 0)
        }
        // Scroll depth is reported as the loaded page count, not the item's position.
        hotelDetailIntent.putExtra("extra_hotel_scroll_depth", currentPage)
        hotelDetailIntent.putExtra("source", "hotel_list_page")
        hotelDetailIntent.putExtra("extra_promo_code", viewModel.dealPromoCode)
        hotelDetailIntent.putExtra("deal_promo_code_title", viewModel.dealPromoCodeTitle)
        hotelDetailIntent.putExtra("deal_id", viewModel.dealId)
        try {
            // Precedence is recommended, then previously booked, then top property.
            var source = "normal"
            if (hotelModel.mIsRecommended) {
                source = "recommended"
            } else if (hotelModel.mIsRepeatedSite) {
                source = "previouslybooked"
            } else if (hotelModel.isTopProperty) {
                source = "top_property"
            }
            hotelDetailIntent.putExtra("extra_hotel_source_type", source)
            // Request code 23 is handled in onActivityResult, which refreshes the tax label and
            // wishlist state. The screen is started before analytics, so an analytics failure is
            // only logged.
            startActivityForResult(hotelDetailIntent, 23)
            if (BookingSessionHolder.getInstance().getBookingSessionModel().mSearchType != 0) {
                AnalyticsUtils.sendGaCategoryAction("Hotel Search Screen", "Click and select any hotel on hotel search screen")
            } else {
                AnalyticsUtils.sendGaCategoryAction("Hotel Search Screen", "Click and select any hotel on around you screen")
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isLoggingEnabled) {
                ErrorLogger().logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // Click source 1 comes from the map view's property card.
        if (clickSource == 1) {
            try {
                val params = HashMap<String, String>()
                params["Hotel Name"] = AnalyticsUtils.returnNullOrString(hotelModel.mName)
                params["Location Selected"] = AnalyticsUtils.returnNullOrString(mAreaDetails)
                AnalyticsUtils.trackCleverTapEvent("mapview_property_card_click", params)
            } catch (e: Exception) {
                if (preferences != null && preferences.isLoggingEnabled) {
                    ErrorLogger().logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    override fun onBrandSelected(brandCode: String?, brandName: String?, brandTitle: String?, view: View, position: Int) {
        try {
            if (isResumed && !isFinishing() && !isDestroyed()) {
                val fragment = HotelListBrandTypeBottomSheet.newInstance(brandCode ?: "", brandName ?: "", brandTitle ?: "",
                    object : HotelListBrandTypeBottomSheet.BrandTypeClickListener {
                        override fun onConfirm() {
                            notifyItemClicked(hotelListBinding.recyclerView.adapter, view, position)
                        }

                        override fun onDismissRequested() {
                            notifyItemClicked(hotelListBinding.recyclerView.adapter, view, position)
                        }
                    })
                // The sheet cannot be cancelled, so it can only close through a callback. Both
                // callbacks continue with the original item click.
                fragment.setCancelable(false)
                // State is checked again right before showing, because creating the sheet happens
                // after the first check.
                if (!isDestroyed() && !isFinishing()) {
                    fragment.show(supportFragmentManager, HotelListBrandTypeBottomSheet::class.java.getName())
                }
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isLoggingEnabled) {
                ErrorLogger().logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    // Loads the next page; once the regular list is exhausted it switches to the sold-out hotel list.
    fun refreshHotelList() {
        // The flag is cleared only on paths that end the sold-out fallback.
        viewModel.isRedClubSale = true
        if (apiEndpointName == "hotel_list_api" && viewModel.hasNextPage) {
            hotelListBinding.progressBar.visibility = View.VISIBLE
            viewModel.fetchDataFromApi(apiEndpointName)
        } else if (apiEndpointName == "hotel_list_api" && !viewModel.hasNextPage) {
            // `&&` binds tighter than `||`: stop when a price filter is applied, or when a promo
            // id or the breakfast list is active and hotels are already shown. Filtered lists
            // never fall back to sold-out hotels.
            if (viewModel.sortFilterModel.mIsPriceFilterApplied || !TextUtils.isEmpty(viewModel.promoId) && !hotels.isEmpty() || viewModel.showBreakfastHotelList && !hotels.isEmpty()) {
                viewModel.isRedClubSale = false
                // Only the price-filter case can get here with no hotels, so the empty state is
                // shown instead of a silent stop.
                if (hotels.isEmpty()) {
                    updateViewState()
                }
                return
            }
            // Pagination is reset before switching endpoints so the sold-out list starts from its
            // first page, not from the regular list's page count.
            viewModel.resetPagination()
            apiEndpointName = "sold_hotel_list_api"
            viewModel.fetchDataFromApi(apiEndpointName)
        } else {
            // Any other endpoint that has run out switches to the sold-out list without fetching
            // yet, and both loading indicators are cleared.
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

    fun checkLocationPermission() {
        // Location updates are requested either way. The shimmer placeholder appears only for the
        // default search type with fine location already granted.
        if (isDefaultSearchType() &&
            PermissionUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION", false)) {
            hotelListBinding.shimmerLayout.visibility = View.VISIBLE
            hotelListBinding.shimmerLayout.startShimmer()
            hotelPresenter?.requestLocationUpdates()
        } else {
            hotelPresenter?.requestLocationUpdates()
        }
        try {
            AnalyticsUtils.trackCleverTapEvent("search_page_location_turnon_clicked", HashMap())
        } catch (e: java.lang.Exception) {
            if (preferences != null && preferences.isLoggingEnabled) {
                ErrorLogger().logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    fun updateSearchHeader() {
        // With a deal promo code, logged-in users skip location setup. Guests get the toolbar and
        // header hidden and the empty state.
        if (viewModel.dealPromoCode.length > 0) {
            if (preferences.getSessionToken() != null && preferences.isLoggedIn()) {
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the location helper only in the default search type, whatever the request
        // code.
        if (hotelPresenter != null && isDefaultSearchType()) {
            hotelPresenter?.handleActivityResult(requestCode, resultCode)
        }
        // Any OK result, from any request, ends the deep-link flow and clears the filter flag.
        if (resultCode == RESULT_OK) {
            viewModel.isDeepLinkFlow = false
            isFilterApplied = false
        }
        if (requestCode == 22) {
            if (data != null) {
                if (data.hasExtra("updated_wishlist")) {
                    if (data.hasExtra("Source")) {
                        if (data.getStringExtra("Source") == "WISHLIST_PAGE") {
                            // A negative stored wishlist count is reset to 0 before display.
                            if (preferences.getWishlistCount() < 0) {
                                preferences.setWishlistCount(0)
                            }
                            viewModel.wishlistCount = preferences.getWishlistCount()
                            hotelListBinding.includedTimerLayout.wishlistCountText.text = Integer.toString(preferences.getWishlistCount())
                            hotelListBinding.includedTimerLayout.wishlistCountText.visibility = View.VISIBLE
                        }
                    }
                    try {
                        // The cast is unchecked. A payload that is not a HashMap throws and is
                        // only logged, leaving the adapter unchanged.
                        val updatedHotels: Serializable? = data.getSerializableExtra("updated_wishlist")
                        val adapter = hotelListAdapter
                        if (updatedHotels != null && adapter != null) {
                            adapter.updateWishlist(updatedHotels as HashMap<String, Boolean>)
                        }
                    } catch (exception: java.lang.Exception) {
                        if (preferences != null && preferences.isLoggingEnabled) {
                            ErrorLogger().logError(AppUtil.classTag(this), exception.message, exception)
                        }
                    }
                }
            }
        } else if (requestCode == 23) {
            viewModel.updateTaxLabel()
            // When isLocationEnabled no longer matches the login state, the full reload path runs
            // instead of updating the count alone.
            if (viewModel.isLocationEnabled != preferences.isLoggedIn()) {
                onActivityResultOk()
            } else {
                viewModel.wishlistCount = preferences.getWishlistCount()
                if (viewModel.wishlistCount < 0) {
                    viewModel.wishlistCount = 0
                }
                hotelListBinding.includedTimerLayout.wishlistCountText.text = Integer.toString(viewModel.wishlistCount)
                hotelListBinding.includedTimerLayout.wishlistCountText.visibility = View.VISIBLE
            }
            hotelListAdapter?.refreshWishlistStatus()
            isAddOnCountIncluded = true
        }
        // This is set for every result, including unrelated request codes.
        viewModel.hasReturnedFromResult = true
    }

    override fun onBackPressed() {
        // While the filter sheet is showing, back switches between map and list instead of
        // leaving.
        if (isFilterSheetShowing) {
            if (isResumed && !isFinishing()) {
                toggleMapListView()
            }
        } else {
            // Persisted search term, area and filters are cleared so the next search starts fresh.
            preferences.setSearchTerm("")
            preferences.setAreaSlug("")
            preferences.setSearchFilters(emptyList())
            val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
            sessionModel.mCustomLinkId = ""
            sessionModel.mDeepLinkSlug = null
            // Lists opened from the promo code screen return home rather than to that screen.
            if (viewModel.source.equals("PromoCodeActivity", ignoreCase = true)) {
                val belmeLioApp = application as BelmeLioApp
                belmeLioApp.navigateToHome(this)
            } else {
                // An mSans session has its area and flag reset before going home.
                if (sessionModel.mSans) {
                    sessionModel.mAreaDetail = ""
                    sessionModel.mSans = false
                    val belmeLioApp = application as BelmeLioApp
                    belmeLioApp.navigateToHome(this)
                } else {
                    super.onBackPressed()
                }
            }
        }
    }
}
