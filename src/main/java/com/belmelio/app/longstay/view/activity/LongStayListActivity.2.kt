package com.belmelio.app.longstay.view.activity

import unnamed.AnalyticsUtils3
import android.view.View
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import unnamed.HotelCardBinding
import com.belmelio.app.longstay.model.GenderModel
import unnamed.LongStayListState
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import unnamed.PropertyListAdapter
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import unnamed.HotelListViewModel4
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.model.getPopularAreaByCitySlug
import com.belmelio.app.util.AnalyticsTracker
import unnamed.AppUtil
import com.belmelio.app.util.BookingActionListener
import unnamed.ClusterManager2
import unnamed.DateUtils
import com.belmelio.app.util.DbHelper
import com.belmelio.app.util.LocationUtils
import com.belmelio.app.util.Logger3
import com.belmelio.app.util.MapBuilder
import com.belmelio.app.util.ViewIds
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class LongStayListActivity : BaseActivity(), PropertyListAdapter.ListingTracker, View.OnClickListener,
    LocationUtils.Callback2,
    HotelListViewModel4.HotelListCallback,
    LongStayFilterFragment.OnFilterAppliedListener,
    BookingActionListener, ClusterManager2.ClusterItemListener,
    ClusterManager2.DataLoadListener,
    ClusterManager2.MarkerListener, Function1<Any?, Any?> {

    private lateinit var viewBinding: HotelCardBinding
    private lateinit var longStayPropertiesListAdapter: PropertyListAdapter
    private lateinit var viewModel: HotelListViewModel4
    private var searchSharedViewModel: SearchSharedVm? = null
    private lateinit var mHotelList: ArrayList<HotelModel>
    private lateinit var mSortFilterModel: LongStaySortFilterModel
    var location: String? = null
    private var minPrice: Double = 0.0
    private var maxPrice: Double = 0.0
    private var maxPrice2: Double = 0.0
    private var personalizedWidget: PersonalizedWidget? = null
    private var categoryId: String? = null
    private var personalizedPropExtra: PersonalizedPropExtra? = null
    private var filterResponse: FilterResponseModel? = null
    private var nearByLocations: ArrayList<PopularCityAreaListModel> =  ArrayList()
    private var hasLocation: Boolean = false
    private var hasMinPrice: Boolean = false
    private var genderList: ArrayList<GenderModel> = ArrayList()
    private var priceBandList: ArrayList<ArrayList<String>>? = null
    private var isFirstLoad: Boolean = true
    private var isFirstPage: Boolean = false

    override fun onHotelListLoaded(hotelListModel: HotelListModel?, pageNo: Int) {
        if (pageNo == 1) {
            bindHotelList(hotelListModel?.retrieveResponseData())
        } else {
            val hotel = hotelListModel?.retrieveResponseData()
            viewBinding.root.findViewById<View>(ViewIds.layout_filter_map_view).isClickable = true
            // mHotelList holds only this page's hotels. The list built up across pages lives in
            // the adapter's builder.
            mHotelList = hotel?.retrieveResponseData()?.mHotels as ArrayList<HotelModel>

            // Price bounds are copied from the first response that reaches here, then hasMinPrice
            // stops later pages from overwriting them.
            if (!hasMinPrice) {
                mSortFilterModel.mMinPrice = hotelListModel!!.mMinPrice
                mSortFilterModel.mMaxPrice = hotelListModel.mMaxPrice
                mSortFilterModel.mMinStartValue = hotelListModel.mMinPrice
                mSortFilterModel.mMaxStartValue = hotelListModel.mMaxPrice
                mSortFilterModel.mCurrencySymbol = hotelListModel.mCurrencySymbol
                mSortFilterModel.mCurrency = hotelListModel.currency ?: mPref.currency()
                mSortFilterModel.mInterval = hotelListModel.mInterval

                // Caller-supplied prices override the server bounds only when a category is set,
                // it is not "9", and isFirstLoad is still true.
                if (!categoryId.isNullOrEmpty()) {
                    if ("9" != categoryId) {
                        if (isFirstLoad) {
                            mSortFilterModel.mMinPrice = minPrice
                            // A value of 0.0 means no value was supplied, so the server value is
                            // kept. For example, maxPrice 0.0 leaves mMaxPrice at
                            // hotelListModel.mMaxPrice.
                            if (0.0 != maxPrice) {
                                mSortFilterModel.mMaxPrice = maxPrice
                            }
                            if (0.0 != maxPrice2) {
                                mSortFilterModel.mMaxStartValue = maxPrice2
                            }
                        }
                    }
                }
                hasMinPrice = true
            }

            // The first page in this path builds the adapter. The flag is cleared at once so that
            // every later page takes the append branch instead.
            if (isFirstPage) {
                isFirstPage = false
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.GONE
                // When mLoadMore is false, no more pages follow, and the check after both branches
                // refreshes the list.
                viewModel.firstLoad = hotel!!.retrieveResponseData().mLoadMore
                // Build the list state and set up the adapter
                val builder = LongStayListState(
                    hotels = mHotelList,
                    layoutTracker = this,
                    dbHelper = dbHelper,
                    bookingListener = this,
                    personalizedPropExtra = personalizedPropExtra,
                    personalizedWidget = personalizedWidget,
                    genderList = genderList,
                    priceBandList = priceBandList,
                    onPriceUpdated = this,
                    sortFilterModel = mSortFilterModel,
                    searchSharedViewModel = searchSharedViewModel,
                    viewModel = viewModel
                )

                // This is the only place the adapter is assigned. The append branch reads it, so
                // an append before this runs would throw UninitializedPropertyAccessException.
                longStayPropertiesListAdapter = PropertyListAdapter(this, builder)
                viewBinding.recyclerView.adapter = longStayPropertiesListAdapter


                if (mHotelList.isNotEmpty()) {
                    val eventMap = MapBuilder.createParamMap("Category", "KOOLKOST")
                    eventMap["No of Rooms"] = LongStaySession.get().mNumOfRoomsLongStay
                    eventMap["Check in date"] = LongStaySession.get().longStayCheckInForEvent
                    eventMap["Check out date"] = LongStaySession.get().longStayCheckoutForEvent
                    // This placeholder is overwritten further down by mSortFilterModel.mSortBy, so
                    // the sent value is always the model's sort order.
                    eventMap["Sorted by"] = "preference" //By default
                    eventMap["area"] =  (LongStaySession.get().mAreaSlugLongStay?: "")
                    eventMap["App_type"] = "android"
                    // The literal string "null" is sent unless a logged-in user has a non-empty
                    // group.
                    eventMap["group"] = if (mPref.loginUser != null && !mPref.loginUser.group.isNullOrEmpty() && mPref.isLoggedIn) mPref.loginUser.group else "null"
                    // This is the number of days from now to the check-in date, or an empty string
                    // when there is no check-in.
                    eventMap["Advanced Days"] = if (LongStaySession.get().longStayCheckIn != null) DateUtils.daysBetween(Calendar.getInstance().timeInMillis,LongStaySession.get().mLongStayCheckInDate) else ""
                    // Both location keys are left out entirely when location is null.
                    location?.let { eventMap["Location"] = it }
                    location?.let { eventMap["Location Selected"] = it }
                    eventMap["Sorted by"] = mSortFilterModel.mSortBy
                    val country =  mPref.countryCode() + "-" +  DbHelper.getInstance(this).getLocaleRegion(mPref.localeCountry());
                    eventMap["listing_url"] = String.format("hotelapp://open/%s/koolkost/search/hotel/%s/%s", country, LongStaySession.get().mDomainNameLongStay, LongStaySession.get().mCitySlugLongStay)
                    eventMap["web_url "] = String.format("https://www.hotelapp.example/%s/koolkost/search/hotel/%s/%s", country, LongStaySession.get().mDomainNameLongStay, LongStaySession.get().mCitySlugLongStay)
                    // Unknown search types fall back to the same label as 1 and 2.
                    eventMap["Search Engine"] = when (LongStaySession.get().mSearchTypeLongStay) {
                        1,2 -> "HotelApp"
                        3 -> "GoogleAPI"
                        4 -> "RedPlaces"
                        else -> "HotelApp"
                    }
                    searchSharedViewModel?.let { eventMap["rank"] = it.rank ?: "" }
                    eventMap["Search Unique Slug"] = LongStaySession.get().mSearchAreaUniqueSlugLongStay ?: ""
                    eventMap["is_new_search_flow"] = mPref.isNewSearchFlow()
                    eventMap["QueryType"] = LongStaySession.get().mSearchCategoryLongStay ?: ""
                    if(mPref.isMultibrandEnabled()){
                        eventMap["multibrand_abtest"] = "A"
                    }else{
                        eventMap["multibrand_abtest"] = "B"
                    }
                    eventMap["redclub_pricing_abtest"] = mPref.redClubPricingAbGroup
                    eventMap["redclub_pricing_factor"] = mPref.redClubPricingFactor

                    // The same map goes to all three trackers under one event name.
                    AnalyticsUtils3.trackCleverTapEvent("Listing Page Visited", eventMap)
                    AnalyticsUtils3.trackEventMap("Listing Page Visited", eventMap)
                    AnalyticsUtils3.logAppsFlyerEvent("Listing Page Visited", eventMap)


                    highlightHotelByType(0, mHotelList)
                    highlightHotelByType(3, mHotelList)
                    highlightHotelByType(7, mHotelList)
                    highlightHotelByType(11, mHotelList)
                    highlightHotelByType(15, mHotelList)
                    highlightHotelByType(19, mHotelList)

                    setFilterItemsEnabled(true)
                    updateNoDataLayout(false)
                } else {
                    // For an empty result, the near-me flag is set only when the search had a
                    // location.
                    if(hasLocation)
                        mPref.setNearMeSearch(true)
                    trackNoPropertyView()
                    setFilterItemsEnabled(false)
                    updateNoDataLayout(true)
                }

                // For city searches, up to 8 popular areas for the current city slug are offered.
                // For example, 12 areas keep the first 8. Any missing data leaves the list empty.
                if (currentSearchCategory().equals("city", ignoreCase = true)) {
                    if (mHotelList.size > 0) {
                        val longStaySession = LongStaySession.get()
                        if (longStaySession?.mSearchCategoryLongStay != null && longStaySession.mSearchCategoryLongStay.equals("city", ignoreCase = true)) {
                            val mCitySlug = LongStaySession.get().mCitySlugLongStay
                            val popularAreaData = mPref.popularAreaData()
                            nearByLocations.clear()
                            if (popularAreaData != null && popularAreaData.cities.isNotEmpty() && !mCitySlug.isNullOrEmpty()) {
                                val popularAreaByCitySlug = getPopularAreaByCitySlug(mCitySlug, popularAreaData)
                                if (popularAreaByCitySlug != null) {
                                    if (popularAreaByCitySlug.isNotEmpty()) {
                                        val tempList = ArrayList(popularAreaByCitySlug)
                                        if (tempList.isNotEmpty()) {
                                            if (tempList.size > 8) {
                                                nearByLocations.addAll(tempList.subList(0, 8))
                                            } else {
                                                nearByLocations.addAll(tempList)
                                            }
                                        } else {
                                            nearByLocations.clear()
                                        }
                                    } else {
                                        nearByLocations.clear()
                                    }
                                } else {
                                    nearByLocations.clear()
                                }
                            } else {
                                nearByLocations.clear()
                            }
                            // If filterResponse is null, the computed areas are not stored
                            // anywhere.
                            filterResponse?.mNearByLocationList = nearByLocations
                        }
                    }
                } else {
                    // Area searches with results are only tracked, and nearByLocations is not
                    // touched.
                    if (isAreaFilterActive()) {
                        if (mHotelList.size > 0) {
                            if (isAreaFilterActive()) {
                                // Tracking failures are caught so they cannot stop the list from
                                // showing. They are logged only in debug mode.
                                try {
                                    // Fetch and validate session data
                                    val searchCategory = LongStaySession.get().mSearchCategoryLongStay

                                    // A missing category or area slug is only logged. The event is
                                    // still sent with empty strings.
                                    if (searchCategory.isNullOrEmpty() || LongStaySession.get().mAreaSlugLongStay.isNullOrEmpty()) {
                                        if (mPref != null && mPref.isCrashlyticsEnabled()) {
                                            Logger3().logError(
                                                AppUtil.classTag(this),
                                                "0302alpha == bug == " + LongStaySession.get(),
                                                null
                                            )
                                        }
                                    }

                                    // Track search event
                                    trackSearchEvent(
                                        LongStaySession.get().mSearchCategoryLongStay.orEmpty(),
                                        LongStaySession.get().mAreaSlugLongStay.orEmpty()
                                    )
                                } catch (e: Exception) {
                                    if (mPref != null && mPref.isCrashlyticsEnabled()) {
                                        Logger3.logError(AppUtil.classTag(this), e.message.toString(), e)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {

                // This repeats the first-page rule, so the last page sets firstLoad to false.
                viewModel.firstLoad = hotel!!.retrieveResponseData().mLoadMore
                // Get the current adapter and its builder
                val adapter = longStayPropertiesListAdapter
                val builder = adapter.builder

                // Add new items to the existing list
                val previousSize = builder.hotels.size
                // notifyItemRangeInserted takes a start position and a count, so newSize is this
                // page's item count, not the new total. For example, 20 existing hotels plus 10
                // new ones give notifyItemRangeInserted(20, 10).
                val newSize = mHotelList.size
                builder.hotels.addAll(mHotelList)

                // Notify only the inserted items
                adapter.notifyItemRangeInserted(previousSize, newSize)
                viewBinding.progressBar.visibility = View.GONE
            }
            // Once no more pages are expected, the list is refreshed a single time after the final
            // page is appended.
            if (!viewModel.firstLoad) {
                refreshPropertiesList()
            }
        }
    }
}
