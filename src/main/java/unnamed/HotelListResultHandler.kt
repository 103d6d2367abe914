/*
 * Handles each Resource result for HotelListActivity in a two-stage fetch: the activity first
 * queries hotel_list_api, and when that returns no hotels or fails, it switches apiEndpointName to
 * sold_hotel_list_api and fetches again. Successful pages are appended to activity.hotels, and the
 * next page number and load-more flag are copied into the view model. The adapter is then either
 * created or told which rows were inserted. The handler reads and writes the activity's shared
 * state directly (hotels, visibleItemCount, forceApiCall, isFilterApplied, hotelListAdapter), so
 * the list and the adapter must stay in step.
 */
package unnamed

import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.hotellist.HotelListActivity

/**
 * Typed as a function of Any?, so it accepts any value, and only Resource.Success and
 * Resource.Error lead to any work.
 */
class HotelListResultHandler(private val activity: HotelListActivity) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        if (result is Resource.Success<*>) {
            val hotelListModel = result.data as HotelListModel?
            try {
                // apiEndpointName picks the stage this result belongs to; the branches are
                // exclusive, so renaming the endpoint inside this branch does not also run the
                // sold-out branch for the same result.
                if (activity.apiEndpointName == "hotel_list_api") {
                    // No available hotels: fall back to the sold-out listing
                    if ((hotelListModel!!.mHotels == null || hotelListModel.mHotels.isEmpty()) && activity.apiEndpointName == "hotel_list_api") {
                        // Renaming before fetching means results from the new request are handled
                        // by the sold-out branch, and the empty primary page is not added to
                        // hotels.
                        activity.apiEndpointName = "sold_hotel_list_api"
                        activity.viewModel.fetchDataFromApi(activity.apiEndpointName)
                        if (activity.viewModel.isFromSaleBanner) {
                            activity.preferences.setBannerStatusStale(true)
                        }
                    } else {
                        activity.applyPromoDetail(hotelListModel.promo_details)
                        // The experiment is taken from the first response that carries one and is
                        // not overwritten by later pages.
                        if (activity.viewModel.priceSensitivityExperiment == null && hotelListModel.propertiesExperiment != null) {
                            activity.viewModel.priceSensitivityExperiment = hotelListModel.propertiesExperiment
                        }
                        // Visit events fire only for the first page; pageNumber still holds the
                        // page just requested here, because it is replaced by mNextPage further
                        // down.
                        if (activity.viewModel.pageNumber == 1 && activity.apiEndpointName == "hotel_list_api") {
                            activity.viewModel.trackListingPageVisited(hotelListModel, activity, activity.searchSharedVm)
                        } else if (activity.viewModel.pageNumber == 1 && activity.apiEndpointName == "sold_hotel_list_api") {
                            activity.viewModel.trackSoldOutViewed(hotelListModel)
                        }
                        // Setting the flag at once limits the price update to the first successful
                        // primary page.
                        if (!activity.isFilterApplied) {
                            activity.isFilterApplied = true
                            activity.viewModel.addOnPriceUpdate(hotelListModel, activity.preferences.currencyUpper)
                            val personalizedPropType = activity.viewModel.personalizedPropType
                            // The filter refresh needs a personalized property type other than "9"
                            // and only happens on the first load.
                            if (personalizedPropType != null && "9" != personalizedPropType) {
                                if (activity.viewModel.isFirstLoad) {
                                    activity.viewModel.updatePriceFilters()
                                }
                            }
                        }
                        // A first-page response replaces the list instead of extending it, so old
                        // hotels are not kept.
                        if (activity.viewModel.pageNumber == 1) {
                            activity.hotels.clear()
                        }
                        // The size before appending is the position of the first new row and is
                        // used below for notifyItemRangeInserted.
                        activity.visibleItemCount = activity.hotels.size
                        activity.hotels.addAll(hotelListModel.mHotels)
                        // pageNumber now holds the server's next page, so the checks below and the
                        // next request see that value rather than the page just shown.
                        val mNextPage = hotelListModel.mNextPage.also { activity.viewModel.pageNumber = it }
                        activity.viewModel.hasNextPage = hotelListModel.mLoadMore
                        activity.viewModel.onHotelListLoaded(
                            activity.hotels,
                            hotelListModel.mLoadMore,
                            mNextPage
                        )
                        activity.updateWishlistCount(hotelListModel)
                        activity.trackListingLaunch()
                        if (activity.hotelListAdapter == null) {
                            activity.setupAdapter()
                            if (activity.forceApiCall) {
                                activity.forceApiCall = false
                                activity.refreshPersonalizedWidget()
                            }
                        } else {
                            // With forceApiCall set, the whole hotels list goes to the adapter;
                            // otherwise only this page's hotels do. Clearing the flag makes the
                            // full hand-over happen once.
                            if (activity.forceApiCall) {
                                activity.forceApiCall = false
                                activity.refreshPersonalizedWidget()
                                if (activity.hotelListAdapter != null) {
                                    activity.hotelListAdapter!!.addHotels(activity.hotels)
                                }
                            } else {
                                activity.hotelListAdapter!!.addHotels(
                                    hotelListModel.mHotels as ArrayList<HotelModel>
                                )
                            }
                            // Example: 10 hotels shown and 5 added gives start 10, end 14 and a
                            // count of 5; an empty page gives start 10 and end 9, so no
                            // notification is sent.
                            val start: Int = activity.visibleItemCount
                            val end = activity.hotels.size - 1
                            if (start <= end) {
                                activity.hotelListAdapter?.notifyItemRangeInserted(start, end - start + 1)
                            }
                        }
                        if (activity.hotelListAdapter != null) {
                            activity.hotelListAdapter!!.refreshWishlistStatus()
                        }
                    }
                    activity.showHotelList()
                    activity.hideLoadingViews()
                } else if (activity.apiEndpointName == "sold_hotel_list_api") {
                    // The empty state is shown only when this sold-out page is empty and nothing
                    // was shown earlier; an empty later page leaves the current list in place.
                    if ((hotelListModel!!.mHotels == null || hotelListModel.mHotels.isEmpty()) && (activity.hotels == null || activity.hotels.isEmpty())) {
                        activity.updateViewState()
                        if (activity.viewModel.isFromSaleBanner) {
                            activity.preferences.setBannerStatusStale(true)
                        }
                    } else {
                        if (activity.viewModel.pageNumber == 1) {
                            // Sold-out viewed is tracked for a non-empty first page that arrives
                            // while the list is still empty.
                            if (hotelListModel.mHotels != null && !hotelListModel.mHotels.isEmpty() && (activity.hotels == null || activity.hotels.isEmpty())) {
                                activity.viewModel.trackSoldOutViewed(hotelListModel)
                            }
                        }
                        activity.visibleItemCount = activity.hotels.size
                        activity.hotels.addAll(hotelListModel.mHotels)
                        val mNextPage = hotelListModel.mNextPage.also { activity.viewModel.pageNumber = it }
                        activity.viewModel.hasNextPage = hotelListModel.mLoadMore
                        activity.viewModel.onHotelListLoaded(
                            activity.hotels,
                            hotelListModel.mLoadMore,
                            mNextPage
                        )
                        activity.updateWishlistCount(hotelListModel)
                        activity.trackListingLaunch()
                        if (activity.hotelListAdapter == null) {
                            activity.setupAdapter()
                            if (activity.forceApiCall) {
                                activity.forceApiCall = false
                                activity.refreshPersonalizedWidget()
                            }
                        } else {
                            if (activity.forceApiCall) {
                                activity.forceApiCall = false
                                activity.refreshPersonalizedWidget()
                                if (activity.hotelListAdapter != null) {
                                    activity.hotelListAdapter!!.addHotels(activity.hotels)
                                }
                            } else {
                                activity.hotelListAdapter!!.addHotels(
                                    hotelListModel.mHotels as ArrayList<HotelModel>
                                )
                            }
                            val start: Int = activity.visibleItemCount
                            val end = activity.hotels.size - 1
                            if (start <= end) {
                                activity.hotelListAdapter?.notifyItemRangeInserted(start, end - start + 1)
                            }
                        }
                    }
                    activity.hideLoadingViews()
                }
                // The sale flag is cleared after a successful response from either endpoint.
                activity.viewModel.isRedClubSale = false

                // track page 2,3 ..
                if (activity.viewModel.pageNumber > 1) {
                    val properties = HashMap<String, Int>()
                    properties["count of properties seen"] = activity.hotels.size
                    AnalyticsUtils3.trackCleverTapEvent("listingpage_scrolled_depth", properties)
                }
                if (activity.hotels != null && !activity.hotels.isEmpty()) {
                    activity.maybeLoadMoreHotels()
                }
            } catch (e: Exception) {
            }
        } else if (result is Resource.Error) {
            activity.hideLoadingViews()
            if (activity.apiEndpointName == "hotel_list_api") {
                // A failed primary request resets pagination and retries against the sold-out
                // endpoint, like the empty-result fallback above.
                activity.viewModel.resetPagination()
                activity.apiEndpointName = "sold_hotel_list_api"
                activity.viewModel.fetchDataFromApi(activity.apiEndpointName)
                activity.viewModel.isRedClubSale = false
            } else if (activity.apiEndpointName == "sold_hotel_list_api") {
                // A sold-out failure clears state only when no hotels are shown; otherwise the
                // hotels already loaded stay on screen.
                if (activity.hotels == null || activity.hotels.isEmpty()) {
                    activity.hotels.clear()
                    activity.viewModel.resetPagination()
                    if (activity.hotelListAdapter != null) {
                        activity.hotelListAdapter!!.clearList()
                    }
                    // With the adapter dropped, the next successful page goes through setupAdapter
                    // instead of addHotels.
                    activity.hotelListAdapter = null
                    activity.updateViewState()
                    activity.setShimmerVisible(false)
                }
            }
        } else if (result is Resource.Loading) {
        }
    }
}
