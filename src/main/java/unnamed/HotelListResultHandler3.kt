/*
 * Applies hotel-list API results to the listing activity, reading and writing its shared state:
 * apiSource, the hotels list, previousSize, currentTask and the view model's paging fields. A
 * success on the first source merges the page into the list and the adapter. An empty or failed
 * first-source result switches apiSource to the sold-out source and starts a new fetch. Sold-out
 * pages are appended without clearing, and Loading results change nothing.
 */
package unnamed

import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity

/**
 * Handles API responses for the hotel listing page: success, failure, and loading states.
 */
class HotelListResultHandler3(
    @JvmField val activity: NewHotelListActivity
) : (Resource<Any?>) -> Unit {

    override fun invoke(result: Resource<Any?>) {
        when (result) {
            is Resource.Success<*> -> {
                // The cast runs before the try block, so its exception is not handled by the catch
                // below.
                val myHotels = result.data as HotelListModel
                
                // Read once before any branch: after the fallback below changes apiSource, this
                // flag still reflects the source that produced this response.
                val isNormalFlow = activity.apiSource?.equals("hotel_list_api") == true
                val mHotels = activity.hotels

                // On any exception the loaders are hidden, and every step after the throwing one
                // is skipped.
                try {
                    if (isNormalFlow) {
                        // An empty or null first-source page is not merged; the sold-out source is
                        // fetched instead, and its result arrives as a later call of this handler.
                        if ((myHotels.mHotels == null || myHotels.mHotels!!.isEmpty()) && 
                            activity.apiSource?.equals("hotel_list_api") == true) {
                            
                            activity.apiSource = "sold_hotel_list_api"
                            activity.hotelListViewModel.fetchDataFromApi(activity.apiSource!!)
                            if (activity.hotelListViewModel.isFromSaleBanner) {
                                activity.preferences.setLoadingState(true)
                            }
                        } else {
                            activity.applyPromoDetail(myHotels.promo_details)
                            
                            // Only the first experiment value received is kept; later responses do
                            // not overwrite it.
                            if (activity.hotelListViewModel.priceSensitivityExperiment == null && 
                                myHotels.propertiesExperiment != null) {
                                activity.hotelListViewModel.priceSensitivityExperiment =
                                    myHotels.propertiesExperiment
                            }
                            
                            when {
                                // Listing-visit tracking fires only for the first page.
                                activity.hotelListViewModel.pageNumber == 1 && 
                                activity.apiSource?.equals("hotel_list_api") == true -> {
                                    activity.hotelListViewModel.trackListingPageVisited(
                                        myHotels, activity, activity.searchSharedVm
                                    )
                                }
                                activity.hotelListViewModel.pageNumber == 1 && 
                                activity.apiSource?.equals("sold_hotel_list_api") == true -> {
                                    activity.hotelListViewModel.trackSoldOutViewed(myHotels)
                                }
                            }
                            
                            // The flag is set before the work, so the price update and filter
                            // refresh run at most once while promoHidden stays true.
                            if (!activity.promoHidden) {
                                activity.promoHidden = true
                                activity.hotelListViewModel.addOnPriceUpdate(
                                    myHotels, activity.preferences.currencyUpper
                                )
                                
                                // Filters are refreshed only on first load with a personalized
                                // property type other than "9".
                                if (activity.hotelListViewModel.personalizedPropType != null &&
                                    "9" != activity.hotelListViewModel.personalizedPropType &&
                                    activity.hotelListViewModel.isFirstLoad) {
                                    activity.hotelListViewModel.updatePriceFilters()
                                }
                            }
                            
                            // Page 1 replaces the current list; later pages append to it.
                            if (activity.hotelListViewModel.pageNumber == 1) {
                                mHotels.clear()
                            }
                            
                            // Size before appending, used below as the start of the inserted
                            // range.
                            activity.previousSize = mHotels.size
                            mHotels.addAll(myHotels.mHotels!!)
                            activity.updateWishlistCount(myHotels)
                            
                            activity.hotelListViewModel.insertPromoHotels(0, mHotels)
                            
                            // Without an adapter task the whole response is bound; with one, its
                            // builder list is extended and only the new range is notified.
                            if (activity.currentTask == null) {
                                activity.bindHotelList(myHotels)
                            } else {
                                // On page 1 the cleared and refilled list is copied in full; on
                                // later pages only the new page's hotels are added.
                                if (activity.hotelListViewModel.pageNumber == 1) {
                                    activity.currentTask?.let {
                                        it.builder.hotelModels.addAll(mHotels)
                                    }
                                } else {
                                    activity.currentTask?.let {
                                        val list = myHotels.mHotels as ArrayList<HotelModel>
                                        it.builder.hotelModels.addAll(list)
                                    }
                                }
                                
                                val positionStart = activity.previousSize
                                // Example: 10 shown plus 10 new gives a start of 10 and a count of
                                // 10. Nothing is notified when no items were added.
                                val rangeCount = mHotels.size - positionStart
                                if (rangeCount > 0) {
                                    activity.currentTask?.notifyItemRangeInserted(
                                        positionStart, rangeCount
                                    )
                                }
                            }
                            
                            // Paging state comes from the response, and the scroll-depth check
                            // below uses the new value: a first page reporting mNextPage 2 sets
                            // pageNumber to 2 and so triggers that event.
                            activity.hotelListViewModel.pageNumber = myHotels.mNextPage
                            activity.hotelListViewModel.hasNextPage = myHotels.mLoadMore
                            activity.currentTask?.applyWishlistStatus()
                        }
                        
                        // Loaders are hidden on both paths, including right after the fallback
                        // fetch has been started.
                        activity.setShimmerVisible(false)
                        activity.hideLoadingViews()
                    } else if (activity.apiSource?.equals("sold_hotel_list_api") == true) {
                        // The no-data view is shown only when neither the response nor the current
                        // list has hotels.
                        if ((myHotels.mHotels == null || myHotels.mHotels!!.isEmpty()) && 
                            (mHotels == null || mHotels.isEmpty())) {
                            activity.updateNoDataView()
                            if (activity.hotelListViewModel.isFromSaleBanner) {
                                activity.preferences.setLoadingState(true)
                            }
                        } else {
                            // The sold-out view is tracked once: on page 1, when this response has
                            // hotels and none are shown yet.
                            if (activity.hotelListViewModel.pageNumber == 1 && 
                                myHotels.mHotels != null &&
                                myHotels.mHotels!!.isNotEmpty() && 
                                (mHotels == null || mHotels.isEmpty())) {
                                activity.hotelListViewModel.trackSoldOutViewed(myHotels)
                            }
                            
                            activity.previousSize = mHotels.size
                            mHotels.addAll(myHotels.mHotels!!)
                            activity.updateWishlistCount(myHotels)
                            
                            if (activity.currentTask == null) {
                                activity.bindHotelList(myHotels)
                            } else {
                                // Here only the new page's hotels are added, whatever the page
                                // number.
                                activity.currentTask?.let {
                                    val list = myHotels.mHotels as ArrayList<HotelModel>
                                    it.builder.hotelModels.addAll(list)
                                }
                                val positionStart = activity.previousSize
                                val rangeCount = mHotels.size - positionStart
                                if (rangeCount > 0) {
                                    activity.currentTask?.notifyItemRangeInserted(
                                        positionStart, rangeCount
                                    )
                                }
                            }
                            
                            activity.hotelListViewModel.pageNumber = myHotels.mNextPage
                            activity.hotelListViewModel.hasNextPage = myHotels.mLoadMore
                        }
                        
                        activity.hideLoadingViews()
                    }
                    
                    // Reset after every handled success from either source, unless an exception
                    // skipped it.
                    activity.hotelListViewModel.isRedClubSale = false
                    
                    // Reports the total list size as the depth reached.
                    if (activity.hotelListViewModel.pageNumber > 1) {
                        val properties = HashMap<String, Any>()
                        properties["count of properties seen"] = mHotels.size
                        AnalyticsUtils3.trackCleverTapEvent("listingpage_scrolled_depth", properties)
                    }
                    
                    // A list with hotels hides the no-data view; loading more is never attempted
                    // on an empty list.
                    if (mHotels.isNotEmpty()) {
                        activity.hideNoDataView()
                        activity.checkLoadMore()
                    }
                } catch (e: Exception) {
                    // The error is logged and the loaders hidden; list and paging changes made
                    // before the throw are kept.
                    android.util.Log.e("HotelListResultHandler3", "Failed to apply hotel list", e)
                    activity.setShimmerVisible(false)
                    activity.hideLoadingViews()
                }
            }
            
            is Resource.Error -> {
                activity.hideLoadingViews()
                
                // A failure on the first source resets paging and retries once with the sold-out
                // source, whose result comes back through this handler.
                if (activity.apiSource?.equals("hotel_list_api") == true) {
                    activity.hotelListViewModel.resetPagination()
                    activity.apiSource = "sold_hotel_list_api"
                    activity.hotelListViewModel.fetchDataFromApi(activity.apiSource!!)
                    activity.hotelListViewModel.isRedClubSale = false
                } else if (activity.apiSource?.equals("sold_hotel_list_api") == true) {
                    val mHotels = activity.hotels
                    // Only with nothing on screen is the adapter torn down and the no-data view
                    // shown; a sold-out failure while hotels are shown leaves them in place.
                    if (mHotels == null || mHotels.isEmpty()) {
                        mHotels.clear()
                        activity.hotelListViewModel.resetPagination()
                        activity.currentTask?.clearItems()
                        // Dropping the task makes the next success bind a new list instead of
                        // extending this one.
                        activity.currentTask = null
                        activity.updateNoDataView()
                        activity.setShimmerVisible(false)
                    }
                }
            }
            
            is Resource.Loading -> {
            }
            else -> {}
        }
    }
}
