package com.belmelio.app.ui.activity.newHotelList.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.AddOnType
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belmelio.app.ui.activity.newHotelList.view.AddOnLabelUpdater
import unnamed.AnalyticsUtils3
import unnamed.BookingSessionHolder
import unnamed.ActivityCallback
import unnamed.ClickHandler
import unnamed.ClusterManager2
import unnamed.DispatchRunnable4
import unnamed.ErrorLogger2
import unnamed.HotelItem
import unnamed.HotelListAdapter4
import unnamed.HotelListTrackingListener
import unnamed.HotelViewHolder
import unnamed.LayoutAddOnFilterBinding
import unnamed.LocationUpdatesHelper
import unnamed.NewHotelListBinding
import unnamed.OnItemClickListener
import unnamed.PlaceSelectionListener
import unnamed.RdAppAreaRepository
import unnamed.StateSaver
import unnamed.VolleyNetworkManager
import unnamed.ViewAnimationHelper
import unnamed.classTag

class NewHotelListActivity : Hilt_NewHotelListActivity(), HotelListAdapter4.BrandListener,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    HotelListAdapter4.WishlistListener, LocationUpdatesHelper.Callback2,
    PlaceSelectionListener, ClusterManager2.OnClusterClickListener,
    ClusterManager2.OnClusterItemClickListener,
    ClusterManager2.OnClusterItemInfoWindowClickListener,
    SortFilterFragment.OnFilterApplyListener, ActivityCallback,HotelListTrackingListener, StateSaver {
    lateinit var hotelListBinding: NewHotelListBinding

    var emptyStateShown = false


    var isRefreshing = false

    var isLoadPending = false

    @Inject
    lateinit var rdSearchDb: RdAppAreaRepository

    var currentTask: HotelListAdapter4? = null
    val hotels: ArrayList<HotelModel> = ArrayList<HotelModel>()
    lateinit var apiSource: String
    var areaDetails: String = ""
    var pageNumber = 0

    fun updateWishlistCount(model: HotelListModel) {
        // Runs only while isLoadPending is false and then sets it, so later calls are ignored
        // here.
        if (!isLoadPending) {
            isLoadPending = true
            var wishilistCount = preferences?.wishlistCount ?: 0
            // When refreshing, the server count is added to the stored count. Otherwise it
            // replaces it. Stored 3 and model 2 give 5 when refreshing, and 2 otherwise.
            if (isRefreshing) {
                wishilistCount += model.wishlistCount
                preferences?.wishlistCount = wishilistCount
            } else {
                preferences?.wishlistCount = model.wishlistCount
            }

            hotelListViewModel.wishlistCount = preferences?.wishlistCount ?: 0
            // Only the shown value is clamped. A stored -1 still displays as 0.
            if (hotelListViewModel.wishlistCount < 0) hotelListViewModel.wishlistCount = 0

            hotelListBinding.listingHeader.loadingView.visibility = View.VISIBLE
            hotelListBinding.listingHeader.wishlistCountText.setText(hotelListViewModel.wishlistCount.toString())
        }
    }

    fun openHotelDetail(hotelModel: HotelModel, rank: Int, clickType: Int) {
        // Reuses this activity's own launch intent, so every extra it already carries also goes to
        // HdActivity.
        var intent: Intent? = intent
        if (intent == null) intent = Intent()
        intent.setClass(this, HdActivity::class.java)
        intent.putExtra("extra_image_url", hotelModel.mImage)
        intent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", hotelListViewModel.showBreakfastHotelList)
        intent.putExtra("extra_hotel_name", hotelModel.mName)
        intent.putExtra("extra_hotel_rating", hotelModel.mRating)
        intent.putExtra("extra_hotel_rating_text", hotelModel.mRatingText)
        intent.putExtra("extra_hotel_rank", rank)
        intent.putExtra("extra_is_wishlisted", hotelModel.isWishlisted)
        intent.putExtra("extra_hotel_slug", hotelModel.mSlug)
        intent.putExtra("extra_from_list_page", true)
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSessionModel?.let {
            // Added only when a session model exists. True for search type 0, the same test as
            // isAroundYouSearch.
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
            // Priority order: recommended, then previously booked, then top property, otherwise
            // normal.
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
            if (preferences != null && preferences.isCrashlyticsEnabled) {
                ErrorLogger2.logError(this.classTag(), e.message, e)
            }
        }
        // Only clickType 1 logs the extra map-view card click event.
        if (clickType == 1) {
            try {
                val eventProperties = HashMap<String, String>()
                eventProperties["Hotel Name"] = AnalyticsUtils3.returnNullOrString(hotelModel.mName)
                eventProperties["Location Selected"] = AnalyticsUtils3.returnNullOrString(areaDetails)
                AnalyticsUtils3.trackCleverTapEvent("mapview_property_card_click", eventProperties)
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled) {
                    ErrorLogger2.logError(this.classTag(), e.message, e)
                }
            }
        }
    }

    val isAroundYouSearch: Boolean
        get() = BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 0

    /**
     * Adjusts the stored count by one. The stored value may drop below zero, but the shown count
     * never does.
     */
    override fun onWishlistChanged(isAdded: Boolean) {
        if (isAdded) {
            preferences.wishlistCount = preferences.wishlistCount + 1
        } else {
            preferences.wishlistCount = preferences.wishlistCount - 1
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

    override fun hideEmptyView() {
        // The no-data view is hidden only when the empty view is already gone. While the empty
        // view shows, nothing changes.
        if (hotelListBinding.emptyView.getVisibility() == View.GONE) {
            hotelListBinding.noDataView.visibility = View.GONE
        }
    }

    fun loadSearchAreaDetails() {
        val searchModel = BookingSessionHolder.getInstance().bookingSessionModel
        if (((searchModel.mSearchType != 2) || (searchModel.mSearchType != 3) || (searchModel.mSearchType != 4))
            && !searchModel.mSans
        ) {
            searchSharedVm.isLoading.value = false
            if (searchModel.mSearchType == 0) {
                // rdSearchDb is lateinit. Without this guard, a call before injection would throw
                // UninitializedPropertyAccessException.
                if (::rdSearchDb.isInitialized) { searchSharedVm.loadDefaultArea() }
            } else {
                val searchSlug: String? = searchModel.mSearchAreaUniqueSlug
                // A null or empty slug, or one with no stored province, leaves the current
                // province unchanged.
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
     * Online, the list restarts from page one of hotel_list_api. Offline, the current list is kept
     * and only the no-data view is updated.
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

     fun renderAddOnFilters(addOns: List<AddOnType>) {
    // Cleared first so that repeated calls do not stack duplicate filter chips.
    hotelListBinding.listingHeader.addOnFilterContainer.removeAllViews()
    for (addOn in addOns) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: LayoutAddOnFilterBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_new_add_on_filter, null, false)

        // Update labels dynamically using a coroutine
        CoroutineScope(Dispatchers.Main).launch {
            AddOnLabelUpdater.updateAddOnLabel(view, this@NewHotelListActivity, addOn)
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, not dp.
        layoutParams.setMargins(0, 12, 12, 0)
        view.addOnContent.layoutParams = layoutParams

        val filterButton = view.buttonFilter
        // The click handler reads the backend key back from this tag.
        filterButton.tag = addOn.backendKey

        val filterItem: View = view.layAddOnItem
        filterItem.tag = addOn.backendKey

        // Set initial selection state
        if (hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.contains(addOn.backendKey)) {
            filterButton.isSelected = true
        }

        hotelListBinding.listingHeader.addOnFilterContainer.addView(filterItem)

        filterButton.setOnClickListener {
            val backendKey = it.tag as String
            if (it.isSelected) {
                it.isSelected = false
                hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.remove(backendKey)
            } else {
                it.isSelected = true
                hotelListViewModel.sortFilterModel.mSelectedAddOnFilters.add(backendKey)
            }
            // Every toggle reloads the whole list from the first page.
            refreshHotelList()

        }
    }
}

    override fun onHotelSelected(hotel: HotelItem) {
        val selectedHotel = hotel as HotelModel
        showHotelOnMap(selectedHotel)
    }


    override fun finish(){
        super.finish()
        // Must run after super.finish() so the exit animation replaces the default transition.
        this.overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left)
    }

    fun showHotelOnMap(hotelModel: HotelModel?) {
        // Without a map container, only the analytics below are sent.
        if (hotelListBinding.mapContainer != null) {
            if (hotelListBinding.mapContainer.getVisibility() != View.VISIBLE) {
                ViewAnimationHelper.fadeIn(hotelListBinding.mapContainer)
            }
            val hotelMapItem = hotelListBinding.mapContainer
                .findViewById<View>(R.id.lyot_hotel_map_item)
            val hotelMapViewHolder =
                HotelViewHolder(
                    hotelMapItem, ClickHandler(
                        1, hotelModel, this
                    ))

            hotelMapViewHolder.bind(this, hotelModel, hotelListViewModel.promoId, -1, false)
            try {
                // Posted so it runs after the current message, once the bind above has taken
                // effect.
                Handler().post(DispatchRunnable4(7,this,hotelModel))
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled) {
                    ErrorLogger2.logError(this.classTag(), "exception", e)
                }
            }
        }
        try {
            val eventProperties = HashMap<String, String>()
            eventProperties["Hotel Name"] =
                AnalyticsUtils3.returnNullOrString(hotelModel?.mName)
            eventProperties["Location Selected"] = AnalyticsUtils3.returnNullOrString(areaDetails)
            AnalyticsUtils3.trackCleverTapEvent("mapview_property_marker_click", eventProperties)
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled) {
                ErrorLogger2.logError(this.classTag(), e.message, e)
            }
        }
        AnalyticsUtils3.sendGaCategoryAction(
            "Map View Screen",
            "Click on ${hotelModel?.mName} on map view screen"
        )
    }

    fun refreshHotelListData() {
        hotelListViewModel.isRedClubSale = true
        // Paging order: hotel_list_api loads page after page, then pagination is reset and
        // sold_hotel_list_api takes over. A price filter, a promo with some results, or the
        // breakfast list stops paging at the end of the main list instead.
        if (apiSource == "hotel_list_api" && hotelListViewModel.hasNextPage) {
            hotelListBinding.loadingShimmer.setVisibility(View.VISIBLE)
            hotelListViewModel.fetchDataFromApi(apiSource)
        } else if (apiSource == "hotel_list_api" && !hotelListViewModel.hasNextPage) {
            // No sold-out list in these cases. The no-data view appears only if no hotel was
            // loaded at all.
            if (hotelListViewModel.sortFilterModel.mIsPriceFilterApplied || (!TextUtils.isEmpty(hotelListViewModel.promoId) && !hotels.isEmpty()) || hotelListViewModel.showBreakfastHotelList) {
                hotelListViewModel.isRedClubSale = false
                if (hotels.isEmpty()) updateNoDataView()
                return
            }
            // The reset must come before the source switch, so the sold list starts at its own
            // first page rather than the last main-list page.
            hotelListViewModel.resetPagination()
            apiSource = "sold_hotel_list_api"
            hotelListViewModel.fetchDataFromApi(apiSource)
        } else {
            // Switches to the sold source without fetching, and stops the pull-to-refresh spinner
            // and the shimmer.
            if (apiSource != "sold_hotel_list_api" && !hotelListViewModel.hasNextPage) {
                hotelListViewModel.resetPagination()
                hotelListViewModel.isRedClubSale = false
                apiSource = "sold_hotel_list_api"
                if (hotelListBinding.swipeRefresh.isRefreshing) {
                    hotelListBinding.swipeRefresh.isRefreshing = false
                }
                hotelListBinding.loadingShimmer.setVisibility(View.GONE)
            }
            // The sold list keeps paging for as long as the view model reports another page.
            if (apiSource == "sold_hotel_list_api" && hotelListViewModel.hasNextPage) {
                hotelListBinding.loadingShimmer.setVisibility(View.VISIBLE)
                apiSource = "sold_hotel_list_api"
                hotelListViewModel.fetchDataFromApi(apiSource)
            }
        }
    }
}
