/*
 * Handles a tap on a recent-search row from one of two adapters. For a RecentSearchAdapter it
 * marks the row selected, joins the check-in and check-out texts from the row's view holder and
 * hands them to the adapter's listener. For a SearchHistoryWidgetAdapter it sends two CleverTap
 * events, copies the saved search into the hotel booking session or the long-stay session, stamps
 * the area in the local database and opens the matching list screen. The binding's type depends on
 * which constructor was used, and onClick casts it by the adapter's type, so that pairing must be
 * kept.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.SearchHistoryWidgetData

/**
 * On recent search item clicked
 *
 */
internal class RecentSearchClickListener : View.OnClickListener {

    /**
     * Typed as the shared adapter base so that both constructors can store it, and onClick
     * branches on its runtime type.
     */
    private val adapter: RecyclerView.Adapter<*>?
    private val position: Int

    /**
     * Holds nullable SearchHistoryWidgetData or a RecentSearchAdapter.ViewHolder, depending on the
     * constructor; the casts in onClick rely on that match.
     */
    val binding: Any?


    constructor(adapter: SearchHistoryWidgetAdapter, binding: SearchHistoryWidgetData?, position: Int) {
        this.adapter = adapter
        this.binding = binding
        this.position = position
    }

    /**
     * The argument order differs from the other constructor: here position comes before the view
     * holder.
     */
    constructor(adapter: RecentSearchAdapter, position: Int, binding: RecentSearchAdapter.ViewHolder) {
        this.adapter = adapter
        this.position = position
        this.binding = binding
    }

    override fun onClick(view: View) {
        if (adapter is RecentSearchAdapter){
            val recentSearchAdapter = adapter
            // This cast works only because this branch is reached through the second constructor,
            // which stores a ViewHolder.
            val mBinding = binding as RecentSearchAdapter.ViewHolder?
            recentSearchAdapter!!.selectedPosition = position
            // The listener gets both texts joined by one space, so "A" and "B" become "A B".
            val selectedDate = mBinding!!.binding.checkInView!!.text.toString(
                
            ) + " " + mBinding.binding.checkOutView!!.text.toString()
            recentSearchAdapter.listener.onRecentSearchSelected(selectedDate)
            // A full refresh redraws both the previously selected row and the new one with the
            // updated selectedPosition.
            recentSearchAdapter.notifyDataSetChanged()

        }else if(adapter is SearchHistoryWidgetAdapter){
            val searchHistoryWidgetAdapter = adapter
            val searchHistoryWidgetData = binding as SearchHistoryWidgetData?
            val isLongStay: Boolean = searchHistoryWidgetAdapter!!.isLongStay

            // cleverTapProperty feeds recent_search_clicked and searchProperty feeds
            // search_button_click; both are filled before any session is changed, so room count
            // and search engine come from the session as it stood before this tap.
            val cleverTapProperty = HashMap<String, Any?>()
            val searchProperty = HashMap<String, Any?>()
            val appPreferences: AppPreferences = searchHistoryWidgetAdapter!!.appPreferences
            val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val longstaySession = LongStaySession.get()
            // Assigned exactly once in every when arm, so the compiler accepts this val as
            // definitely assigned.
            val searchEngine: String

            if (isLongStay) {
                cleverTapProperty["Category"] = "KOOLKOST"
                searchProperty["Category"] = "KOOLKOST"
                searchProperty["Room Number"] = longstaySession.mNumOfRoomsLongStay


                // Search type 3 maps to GoogleAPI, 4 to RedPlaces, and any other value, including
                // 0, to BelmeLio.
                when (LongStaySession.get().mSearchTypeLongStay) {
                    3 -> searchEngine = "GoogleAPI"
                    4 -> searchEngine = "RedPlaces"
                    else -> searchEngine = "BelmeLio"
                }

            } else {
                cleverTapProperty["Category"] = "HOTELS"

                searchProperty["Category"] = "HOTELS"
                searchProperty["Room Number"] = bookingSessionModel.mNumOfRooms


                // Same mapping as the long-stay branch, but read from the hotel session's
                // mSearchType.
                when (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType) {
                    3 -> searchEngine = "GoogleAPI"
                    4 -> searchEngine = "RedPlaces"
                    else -> searchEngine = "BelmeLio"
                }
            }

            cleverTapProperty["Check in date"] = searchHistoryWidgetData?.checkInDate
            cleverTapProperty["Check out date"] = searchHistoryWidgetData?.checkOutDate
            cleverTapProperty["source"] = "homepage"
            cleverTapProperty["Location Selected"] = searchHistoryWidgetData?.areaSlug
            // The position given at construction, sent as a string.
            cleverTapProperty["rank"] = position.toString()

            AnalyticsUtils3.trackCleverTapEvent(
                
                "recent_search_clicked", cleverTapProperty
            )

            searchProperty["Search Engine"] = AnalyticsUtils3.valueOrNullString(searchEngine)
            searchProperty["Search keyword"] = searchHistoryWidgetData?.areaSlug
            searchProperty["Check in date"] = searchHistoryWidgetData?.checkInDate
            searchProperty["Check out date"] = searchHistoryWidgetData?.checkOutDate
            searchProperty["type"] = "Recent_Search"
            searchProperty["source"] = "homepage"
            searchProperty["Login status"] = appPreferences.isLoggedIn
            searchProperty["Engagement_Type"] = "Shopper"
            searchProperty["Location Type"] =
                AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastVoucherCode)
            searchProperty["Location Selected"] =
                AnalyticsUtils3.valueOrNullString(BelmeLioApp.pendingCampaign)
            searchProperty["Location Input Method"] =
                AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastCutOffText)
            searchProperty["Travel Intent"] =
                AnalyticsUtils3.valueOrNullString(appPreferences.getTravelPurpose())

            AnalyticsUtils3.trackCleverTapEvent(
                
                "search_button_click", searchProperty
            )
            // With null data both events are still sent, but no session changes and no screen
            // opens.
            if (searchHistoryWidgetData != null) {
                val context = searchHistoryWidgetAdapter!!.context
                if (!isLongStay) {
                    bookingSessionModel.mAreaSlug = searchHistoryWidgetData!!.areaSlug
                    // Falls back to areaSlug when citySlug is null or empty; citySlug "" with
                    // areaSlug "x" gives "x".
                    bookingSessionModel.mCitySlug =
                        if (!searchHistoryWidgetData!!.citySlug.isNullOrEmpty()) searchHistoryWidgetData!!.citySlug else searchHistoryWidgetData!!.areaSlug
                    bookingSessionModel.mCountryName =
                        searchHistoryWidgetAdapter!!.getCountryName(searchHistoryWidgetData!!)

                    // ignoreCase is false, so only the exact "city" sets mCityId; "City" leaves
                    // the earlier value in the session.
                    if (searchHistoryWidgetData!!.searchCategory.equals("city", false)
                    ) {
                        bookingSessionModel.mCityId = searchHistoryWidgetData!!.uniqueSlug
                    }
                    bookingSessionModel.mAreaName = searchHistoryWidgetData!!.areaName
                    bookingSessionModel.mSearchCategory =
                        searchHistoryWidgetData!!.searchCategory
                    // Same fallback pattern: search_area_slug if present, else areaSlug.
                    bookingSessionModel.mSearchAreaSlug =
                        if (!searchHistoryWidgetData!!.search_area_slug.isNullOrEmpty()) searchHistoryWidgetData!!.search_area_slug else searchHistoryWidgetData!!.areaSlug
                    // areaName wins over areaDetail whenever it is non-empty.
                    bookingSessionModel.mAreaDetail =
                        if (!searchHistoryWidgetData!!.areaName.isNullOrEmpty()) searchHistoryWidgetData!!.areaName else searchHistoryWidgetData!!.areaDetail
                    // The hotel session copies searchType as is, while the long-stay branch
                    // replaces 0 with 1.
                    bookingSessionModel.mSearchType = searchHistoryWidgetData!!.searchType
                    bookingSessionModel.mCheckInTime = searchHistoryWidgetData!!.checkInTime
                    bookingSessionModel.mCheckOutTime = searchHistoryWidgetData!!.checkOutTime
                    bookingSessionModel.mDomainName = searchHistoryWidgetData!!.domainName
                    bookingSessionModel.mSearchAreaUniqueSlug =
                        searchHistoryWidgetData!!.uniqueSlug
                    bookingSessionModel.locationSelectedType =
                        "search_history_widget"
                    bookingSessionModel.searchViewType =
                        "search_view_category_search_history"
                    // A null areaSlug is stamped under an empty string.
                    DbHelper.getInstance(context).updateCityTimestamp(
                        searchHistoryWidgetData!!.areaSlug ?: "",
                        DateUtils.currentDateTime()
                    )

                    // Fails fast when the application is not a BelmeLioApp
                    (searchHistoryWidgetAdapter!!.activity.application as BelmeLioApp).openHotelListWithBrand(
                        searchHistoryWidgetAdapter!!.activity,
                        searchHistoryWidgetAdapter!!.appPreferences.isAbGroupB,
                        searchHistoryWidgetAdapter!!.brandType,
                        "search_history_widget"
                    )
                } else {
                    // Each LongStaySession.get() call is made per field, and all fields are set
                    // before the screen starts below.
                    LongStaySession.get().mAreaSlugLongStay = searchHistoryWidgetData!!.areaSlug
                    LongStaySession.get().mCitySlugLongStay =
                        if (!searchHistoryWidgetData!!.citySlug.isNullOrEmpty()) searchHistoryWidgetData!!.citySlug else searchHistoryWidgetData!!.areaSlug
                    LongStaySession.get().mCountryNameLongStay =
                        searchHistoryWidgetAdapter!!.getCountryName(searchHistoryWidgetData!!)
                    LongStaySession.get().mAreaNameLongStay = searchHistoryWidgetData!!.areaName
                    LongStaySession.get().mSearchCategoryLongStay =
                        searchHistoryWidgetData!!.searchCategory
                    if (searchHistoryWidgetData!!.searchCategory.equals("city", false)
                    ) {
                        LongStaySession.get().mCityId = searchHistoryWidgetData!!.uniqueSlug
                    }
                    // Unlike the hotel branch, this takes areaSlug directly with no
                    // search_area_slug fallback.
                    LongStaySession.get().mSearchAreaSlugLongStay =
                        searchHistoryWidgetData!!.areaSlug
                    LongStaySession.get().mAreaDetailLongStay =
                        if (!searchHistoryWidgetData!!.areaName.isNullOrEmpty()) searchHistoryWidgetData!!.areaName else searchHistoryWidgetData!!.areaDetail
                    // 0 becomes 1 and 3 stays 3; a stored 1 still falls to the else arm of the
                    // engine mapping above on the next tap.
                    LongStaySession.get().mSearchTypeLongStay =
                        if (searchHistoryWidgetData!!.searchType != 0) searchHistoryWidgetData!!.searchType else 1
                    LongStaySession.get().mLongStayCheckInDate =
                        searchHistoryWidgetData!!.checkInTime
                    LongStaySession.get().mLongStayCheckoutDate =
                        searchHistoryWidgetData!!.checkOutTime
                    LongStaySession.get().mSearchAreaUniqueSlugLongStay =
                        searchHistoryWidgetData!!.uniqueSlug

                    // Long-stay searches update their own timestamp entry, separate from
                    // updateCityTimestamp in the hotel branch.
                    DbHelper.getInstance(context).updateCityLsTimestamp(
                        searchHistoryWidgetData!!.areaSlug ?: "",
                        DateUtils.currentDateTime()
                    )
                    // The intent carries no extras; all search input is left in LongStaySession as
                    // set above.
                    val longStayIntent = Intent(
                        context,
                        LongStayListActivity::class.java
                    )
                    // Uses the adapter's context, not the activity used by the hotel branch.
                    context.startActivity(longStayIntent)
                }
            }
        }

    }
}
