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
     * Holds either a RecentSearchAdapter or a SearchHistoryWidgetAdapter; onClick picks its branch
     * by this runtime type, and binding must match the constructor used.
     */
    private val adapter: RecyclerView.Adapter<*>?
    private val position: Int

    val binding: Any?


    constructor(adapter: SearchHistoryWidgetAdapter, binding: SearchHistoryWidgetData?, position: Int) {
        this.adapter = adapter
        this.binding = binding
        this.position = position
    }

    constructor(adapter: RecentSearchAdapter, position: Int, binding: RecentSearchAdapter.ViewHolder) {
        this.adapter = adapter
        this.position = position
        this.binding = binding
    }

    override fun onClick(view: View) {
        if (adapter is RecentSearchAdapter){
            val recentSearchAdapter = adapter
            val mBinding = binding as RecentSearchAdapter.ViewHolder?
            recentSearchAdapter!!.selectedPosition = position
            // The label joins the two visible date texts with one space, so "A" and "B" become "A
            // B".
            val selectedDate = mBinding!!.binding.checkInView!!.text.toString(
                
            ) + " " + mBinding.binding.checkOutView!!.text.toString()
            recentSearchAdapter.listener.onRecentSearchSelected(selectedDate)
            // selectedPosition is set first so that the full redraw highlights the clicked row.
            recentSearchAdapter.notifyDataSetChanged()

        }else if(adapter is SearchHistoryWidgetAdapter){
            val searchHistoryWidgetAdapter = adapter
            val searchHistoryWidgetData = binding as SearchHistoryWidgetData?
            val isLongStay: Boolean = searchHistoryWidgetAdapter!!.isLongStay

            // Each map feeds one event: recent_search_clicked and search_button_click.
            val cleverTapProperty = HashMap<String, Any?>()
            val searchProperty = HashMap<String, Any?>()
            val appPreferences: AppPreferences = searchHistoryWidgetAdapter!!.appPreferences
            val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            val longstaySession = LongStaySession.get()
            val searchEngine: String

            // Both events are sent before the session is overwritten below, so "Room Number" and
            // "Search Engine" reflect the previous search, not the clicked entry.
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


                when (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType) {
                    3 -> searchEngine = "GoogleAPI"
                    4 -> searchEngine = "RedPlaces"
                    else -> searchEngine = "BelmeLio"
                }
            }

            cleverTapProperty["Check in date"] = searchHistoryWidgetData?.getCheckInDate()
            cleverTapProperty["Check out date"] = searchHistoryWidgetData?.getCheckOutDate()
            cleverTapProperty["source"] = "homepage"
            cleverTapProperty["Location Selected"] = searchHistoryWidgetData?.getAreaSlug()
            // rank is the adapter position as text, so the first item reports "0".
            cleverTapProperty["rank"] = position.toString()

            AnalyticsUtils.trackCleverTapEvent(
                
                "recent_search_clicked", cleverTapProperty
            )

            searchProperty["Search Engine"] = AnalyticsUtils.valueOrNullString(searchEngine)
            searchProperty["Search keyword"] = searchHistoryWidgetData?.getAreaSlug()
            searchProperty["Check in date"] = searchHistoryWidgetData?.getCheckInDate()
            searchProperty["Check out date"] = searchHistoryWidgetData?.getCheckOutDate()
            searchProperty["type"] = "Recent_Search"
            searchProperty["source"] = "homepage"
            searchProperty["Login status"] = appPreferences.loginStatus()
            searchProperty["Engagement_Type"] = "Shopper"
            searchProperty["Location Type"] =
                AnalyticsUtils.valueOrNullString(BelmeLioApp.lastVoucherCode)
            searchProperty["Location Selected"] =
                AnalyticsUtils.valueOrNullString(BelmeLioApp.pendingCampaign)
            searchProperty["Location Input Method"] =
                AnalyticsUtils.valueOrNullString(BelmeLioApp.lastCutOffText)
            searchProperty["Travel Intent"] =
                AnalyticsUtils.valueOrNullString(appPreferences.travelIntent())

            AnalyticsUtils.trackCleverTapEvent(
                
                "search_button_click", searchProperty
            )
            // With null data both events are still tracked, but no session is changed and nothing
            // is opened.
            if (searchHistoryWidgetData != null) {
                val context = searchHistoryWidgetAdapter!!.context
                if (!isLongStay) {
                    bookingSessionModel.mAreaSlug = searchHistoryWidgetData!!.getAreaSlug()
                    // An empty or null city slug falls back to the area slug.
                    bookingSessionModel.mCitySlug =
                        if (!searchHistoryWidgetData!!.getCitySlug().isNullOrEmpty()) searchHistoryWidgetData!!.getCitySlug() else searchHistoryWidgetData!!.getAreaSlug()
                    bookingSessionModel.mCountryName =
                        searchHistoryWidgetAdapter!!.getCountryName(searchHistoryWidgetData!!)

                    if (StringUtils.isSameText(
                            searchHistoryWidgetData!!.getSearchCategory(), "city", false
                        )
                    ) {
                        // mCityId changes only for city searches; other categories keep whatever
                        // value is already there.
                        bookingSessionModel.mCityId = searchHistoryWidgetData!!.getUniqueSlug()
                    }
                    bookingSessionModel.mAreaName = searchHistoryWidgetData!!.getAreaName()
                    bookingSessionModel.mSearchCategory =
                        searchHistoryWidgetData!!.getSearchCategory()
                    // Prefers the search area slug and uses the area slug when that is empty or
                    // null.
                    bookingSessionModel.mSearchAreaSlug =
                        if (!searchHistoryWidgetData!!.getSearch_area_slug().isNullOrEmpty()) searchHistoryWidgetData!!.getSearch_area_slug() else searchHistoryWidgetData!!.getAreaSlug()
                    // The area name wins over the area detail when present.
                    bookingSessionModel.mAreaDetail =
                        if (!searchHistoryWidgetData!!.getAreaName().isNullOrEmpty()) searchHistoryWidgetData!!.getAreaName() else searchHistoryWidgetData!!.getAreaDetail()
                    bookingSessionModel.mSearchType = searchHistoryWidgetData!!.getSearchType()
                    bookingSessionModel.mCheckInTime = searchHistoryWidgetData!!.getCheckInTime()
                    bookingSessionModel.mCheckOutTime = searchHistoryWidgetData!!.getCheckOutTime()
                    bookingSessionModel.mDomainName = searchHistoryWidgetData!!.getDomainName()
                    bookingSessionModel.mSearchAreaUniqueSlug =
                        searchHistoryWidgetData!!.getUniqueSlug()
                    bookingSessionModel.locationSelectedType =
                        "search_history_widget"
                    bookingSessionModel.searchViewType =
                        "search_view_category_search_history"
                    // The timestamp is refreshed before navigation, keyed by area slug.
                    DbHelper.getInstance(context).updateCityTimestamp(
                        searchHistoryWidgetData!!.getAreaSlug(),
                        DateTimeUtils.currentDateTime()
                    )

                    // Fails fast when the application is not a BelmeLioApp
                    searchHistoryWidgetAdapter!!.activity.application as BelmeLioApp
                    BelmeLioApp.openHotelListByBrandType(
                        searchHistoryWidgetAdapter!!.activity,
                        searchHistoryWidgetAdapter!!.appPreferences.showCreditCardPromo(),
                        searchHistoryWidgetAdapter!!.brandType,
                        8
                    )
                } else {
                    LongStaySession.get().mAreaSlugLongStay = searchHistoryWidgetData!!.getAreaSlug()
                    LongStaySession.get().mCitySlugLongStay =
                        if (!searchHistoryWidgetData!!.getCitySlug().isNullOrEmpty()) searchHistoryWidgetData!!.getCitySlug() else searchHistoryWidgetData!!.getAreaSlug()
                    LongStaySession.get().mCountryNameLongStay =
                        searchHistoryWidgetAdapter!!.getCountryName(searchHistoryWidgetData!!)
                    LongStaySession.get().mAreaNameLongStay = searchHistoryWidgetData!!.getAreaName()
                    LongStaySession.get().mSearchCategoryLongStay =
                        searchHistoryWidgetData!!.getSearchCategory()
                    if (StringUtils.isSameText(
                            searchHistoryWidgetData!!.getSearchCategory(), "city", false
                        )
                    ) {
                        LongStaySession.get().mCityId = searchHistoryWidgetData!!.getUniqueSlug()
                    }
                    // Unlike the hotel branch, this always uses the area slug and ignores the
                    // search area slug.
                    LongStaySession.get().mSearchAreaSlugLongStay =
                        searchHistoryWidgetData!!.getAreaSlug()
                    LongStaySession.get().mAreaDetailLongStay =
                        if (!searchHistoryWidgetData!!.getAreaName().isNullOrEmpty()) searchHistoryWidgetData!!.getAreaName() else searchHistoryWidgetData!!.getAreaDetail()
                    // A search type of 0 is stored as 1, so the long-stay session never keeps 0
                    // from this path.
                    LongStaySession.get().mSearchTypeLongStay =
                        if (searchHistoryWidgetData!!.getSearchType() != 0) searchHistoryWidgetData!!.getSearchType() else 1
                    LongStaySession.get().mLongStayCheckInDate =
                        searchHistoryWidgetData!!.getCheckInTime()
                    LongStaySession.get().mLongStayCheckoutDate =
                        searchHistoryWidgetData!!.getCheckOutTime()
                    LongStaySession.get().mSearchAreaUniqueSlugLongStay =
                        searchHistoryWidgetData!!.getUniqueSlug()

                    DbHelper.getInstance(context).updateCityLsTimestamp(
                        searchHistoryWidgetData!!.getAreaSlug(),
                        DateTimeUtils.currentDateTime()
                    )
                    // The intent has no extras, so the LongStaySession fields set above are the
                    // only carrier of the selection.
                    val longStayIntent = Intent(
                        context,
                        LongStayListActivity::class.java
                    )
                    context.startActivity(longStayIntent)
                }
            }
        }

    }
}
