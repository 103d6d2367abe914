/*
 * Shows the user's wishlisted hotels in a paged list and hands their wishlist state back to the
 * caller. onCreate reads the intent extras, then syncWishlistStatus either passes the locally
 * stored wishlist entries to DialogListenerHost.fetchInboxCount with this activity as listener, or
 * goes straight to loadWishlistPage. The view model answers through the HotelListCallback methods.
 * onHotelsLoaded builds the adapter from the first page and appends later pages, and when a page
 * reports no more results it starts one further pass from page 1 with refreshOnLoad off. A back
 * press with stored entries sets hasPendingUpdates, so the sync callbacks close the screen with
 * result code 22; a return from hotel detail with request code 22 resets paging and reloads.
 */
package com.belmelio.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

import java.util.Locale

import androidx.core.app.ActivityCompat
import unnamed.ActivityTransitionOptions
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.BookingSessionHolder
import unnamed.DialogListenerHost
import unnamed.ErrorLogger2
import unnamed.HotelListAdapter2
import unnamed.HotelListViewModel5
import unnamed.ViewIds
import unnamed.ViewIds2
import androidx.lifecycle.ViewModelProvider
import unnamed.WishListProgressUpdate
import unnamed.setOnScrolledToEndListener
import unnamed.setVisible
import unnamed.DateUtils
class WishListActivity : BaseActivity(), HotelListViewModel5.HotelListCallback,DialogListenerHost.InboxCountListener,HotelListAdapter2.OnHotelClickListener {
    lateinit var viewModel: HotelListViewModel5
    private var showBreakfastHotelList: Boolean = false
    /**
     * Set only by onBackPressed. It tells finishWithResult that the sync callback should close the
     * screen with a result, and it is cleared once that happens.
     */
    private  var hasPendingUpdates:Boolean = false
    private var adapter : HotelListAdapter2? = null
    /**
     * Hotel key to wishlisted status, copied from the stored wishlist entries (a null entry counts
     * as false). It is returned as the "updated_wishlist" extra and is created in onCreate before
     * anything reads it.
     */
    private lateinit var updatedWishList:HashMap<String,Boolean>
    /**
     * Turns true the first time a page reports no more results, so the extra pass from page 1 in
     * onHotelsLoaded runs only once until onActivityResult clears it.
     */
    var reachedEnd:Boolean = false
    private var redclubPrice:String =""
    private var redclubMessage:String =""
    private var promoId:String = ""
    /**
     * Passed to fetchHotels. onHotelsLoaded uses it to decide whether viewModel.firstLoad follows
     * mLoadMore (off) or is forced to true (on).
     */
    var refreshOnLoad:Boolean = true
    /**
     * True until a loaded page creates the adapter; every later page is appended to that adapter
     * instead.
     */
    private var firstPageLoad:Boolean = true
    var pageNumber = 1
    var scrollDepth = 1
    private val logTag = this@WishListActivity::class.java.simpleName
    /**
     * Cleared on the first tap in onHotelClicked and set again only in onResume, so quick repeated
     * taps open one detail screen.
     */
    private var clickEnabled = true
    var dealPromoCode = ""
    private var dealPromoCodeTitle = ""


    companion object {

        const val NO_FLAG = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wish_list)
        setupToolbar(false, true)
        showTitle(mDbHelper.getTranslation("favourite_hotels"))
        // The view model must be assigned before syncWishlistStatus below, because
        // loadWishlistPage does nothing while viewModel is uninitialized.
        viewModel =
            ViewModelProvider(this@WishListActivity).get(HotelListViewModel5::class.java)
        updatedWishList = HashMap()

        // Each extra only replaces its default when present, and a present but null string falls
        // back to "".
        if (intent != null) {

            if (intent.hasExtra("promo_id")) {
                promoId = intent.getStringExtra("promo_id") ?:  ""
            }
            if (intent.hasExtra("SHOW_BREAKFAST_HOTEL_LIST")) {
                showBreakfastHotelList = intent.getBooleanExtra("SHOW_BREAKFAST_HOTEL_LIST", false)
            }

            if (intent.hasExtra("extra_redclub_redclub_message")) {
                redclubMessage = intent.getStringExtra("extra_redclub_redclub_message") ?:  ""
            }
            if (intent.hasExtra("extra_redclub_price")) {
                redclubPrice = intent.getStringExtra("extra_redclub_price") ?:  ""
            }
            if (intent.hasExtra("deal_promo_code")) {
                dealPromoCode = intent.getStringExtra("deal_promo_code") ?:  ""
            }
            if (intent.hasExtra("deal_promo_code_title")) {
                dealPromoCodeTitle = intent.getStringExtra("deal_promo_code_title") ?:  ""
            }
        }
        mDbHelper.setTextLabel(findViewById<View>(ViewIds.noWishlistView).findViewById<TextView>(ViewIds.noWishlistTv),"empty_wishlist_title")
        mDbHelper.setTextLabel(findViewById<View>(ViewIds.noWishlistView).findViewById<TextView>(ViewIds.noWishlistSummaryTv),"empty_wishlist_summary")
        viewModel.buildQueryParams()
        refreshOnLoad = true
        syncWishlistStatus()

        // Any missing piece (card, toolbar or button) just leaves the back button without this
        // handler.
        val myList = findViewById<CardView>(ViewIds2.topLayout)

        if(myList != null) {

            val toolbar: Toolbar? = myList.findViewById(ViewIds.app_toolbar)

            if(toolbar != null) {
                val button_back: ImageButton? = toolbar.findViewById(ViewIds.btn_tool_bar_back)
                if (button_back != null) {
                    button_back.setOnClickListener {
                        onBackPressed()
                    }
                }
            }
        }

        AnalyticsUtils3.trackCleverTapEvent("wishlist_viewed",HashMap<String, String>())
    }


    /**
     * Hides the progress bar and redraws the summary with 0, which makes it fall back to the
     * session dates. Codes 500, 503 and 0 show an error dialog and leave the list visibility as it
     * is. Any other code, null included, shows the empty wishlist view instead.
     */
    override fun onError(code: Int?, message: String?) {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        updateSummaryText(0)
        when(code){
            500->{
                showErrorDialog(this@WishListActivity, "", message)
            }
            503->{
                showErrorDialog(this@WishListActivity, "", message)
            }
            0 -> {
                showErrorDialog(this@WishListActivity, "", message)
            }
            else -> {
                toggleResultsVisibility(false)
            }
        }
    }

    override fun onLoadStarted() {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
    }

    override fun onLoadFailed() {
        toggleResultsVisibility(false)
        // With no stored wishlist entries, this asks for the page again through loadWishlistPage.
        syncWishlistStatus()
    }

    override fun onComplete() {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
    }

    /**
     * With stored entries it copies each status into updatedWishList and calls fetchInboxCount
     * with this activity as listener, and loads nothing itself. Loading is then left to
     * onSyncSucceeded or onSyncFailed. With no entries, or no preferences object, it loads the
     * page directly.
     */
    private fun syncWishlistStatus() {
        val deviceObj = mPref
        if (deviceObj != null && !deviceObj.getWishlistedProperties().isNullOrEmpty()) {
            val bookMarkMap = deviceObj.getWishlistedProperties().orEmpty()

            for ((key, value) in bookMarkMap) {
                updatedWishList[key] = value?.status ?: false
            }
            DialogListenerHost.fetchInboxCount(
                this,
                deviceObj,this@WishListActivity)
        } else {
            loadWishlistPage()
        }
    }

    /**
     * Does nothing until viewModel is assigned. It sends the current pageNumber, refreshOnLoad and
     * deal promo code, and reattaches the scrolled-to-end listener on every call. The !! throws if
     * the layout has no list view.
     */
    fun loadWishlistPage() {
        if (this::viewModel.isInitialized) {
            viewModel.fetchHotels(pageNumber,this@WishListActivity,this@WishListActivity,refreshOnLoad,dealPromoCode)
            findViewById<RecyclerView?>(ViewIds.rvWishlistProperties)!!.setOnScrolledToEndListener(WishListProgressUpdate(this@WishListActivity))
        }
    }

    override fun onHotelsLoaded(hotelListEntity: HotelListModel?) {
        val hotelListModel = hotelListEntity?.retrieveResponseData()
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        toggleResultsVisibility(true)
        updateSummaryText(hotelListModel?.totalDays ?: 0)
        // A null response only hides progress, shows the results area and draws the summary from
        // the session dates. The adapter and paging stay untouched.
        hotelListModel?.let { hModel ->
            mPref.setWishlistCount(hModel.wishlistCount)
            // This cast throws if mHotels is not an ArrayList.
            val hotels: ArrayList<HotelModel> = hModel.mHotels as ArrayList<HotelModel>
            if (firstPageLoad) {
                firstPageLoad = false
                val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                adapter = HotelListAdapter2(
                    this,
                    hotels,
                    mPref, promoId,this)
                findViewById<RecyclerView>(ViewIds.rvWishlistProperties).also { rv ->
                        rv.layoutManager = linearLayoutManager
                        rv.adapter = adapter
                        rv.visibility = View.VISIBLE
                    }
                viewModel.firstLoad = hModel.mLoadMore
            } else {
                // On later loads with refreshOnLoad off, the empty view appears only when both
                // this page and the adapter hold no rows.
                if (!refreshOnLoad) {
                    viewModel.firstLoad = hModel.mLoadMore
                    if (hotels.isEmpty() && adapter!!.itemCount <= 0) {
                        toggleResultsVisibility(false)
                    }
                } else {
                    viewModel.firstLoad = true
                }
                // New rows are announced as a range starting at the old size. For example, 10 rows
                // plus 5 new ones are reported as inserted at position 10 with count 5.
                adapter?.apply {
                    val currentSize = mHotels.size
                    val addedCount = hotels.size
                    mHotels.addAll(hotels)
                    notifyItemRangeInserted(currentSize,addedCount)
                }
            }

            // The first page without more results triggers one further load: params are rebuilt,
            // paging restarts at page 1 and refreshOnLoad is turned off. reachedEnd stops the next
            // such page from looping.
            if(!hModel.mLoadMore){
                if(!reachedEnd) {
                    reachedEnd = true
                    viewModel.buildQueryParams()
                    pageNumber = 1
                    refreshOnLoad = false
                    loadWishlistPage()
                }
            }
        }
    }

    override fun onSyncSucceeded() {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        // The server now holds the changes sent: the list is loaded with them.
        loadWishlistPage()
        finishWithResult()
    }

    override fun onSyncFailed() {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        // Follows the same path as a successful sync: the list is requested and the screen closes
        // only if a back press is pending.
        loadWishlistPage()
        finishWithResult()
    }

    /**
     * Does nothing unless onBackPressed set hasPendingUpdates, so syncs started from onCreate,
     * onLoadFailed or onActivityResult leave the screen open.
     */
    private fun finishWithResult() {
        if (hasPendingUpdates) {
            val resultIntent = Intent()
            resultIntent.putExtra("updated_wishlist",updatedWishList)
            resultIntent.putExtra("Source","WISHLIST_PAGE")
            setResult(22,resultIntent)
            hasPendingUpdates = false
            finish()
        }
    }

    override fun onBackPressed() {
        val deviceObj = mPref
        // With stored entries, closing is deferred: the map is refreshed and hasPendingUpdates is
        // set. The screen then closes from the sync callback through finishWithResult. Without
        // entries, the current map is returned and the screen closes at once.
        if (deviceObj != null && !deviceObj.getWishlistedProperties().isNullOrEmpty()) {
            val bookMarkMap = deviceObj.getWishlistedProperties().orEmpty()
            for ((key, value) in bookMarkMap) {
                updatedWishList[key] = value?.status ?: false
            }
            hasPendingUpdates = true
            syncWishlistStatus()
        } else {
            val resultIntent = Intent()
            resultIntent.putExtra("updated_wishlist",updatedWishList)
            resultIntent.putExtra("Source","WISHLIST_PAGE")
            setResult(22,resultIntent)
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 22 is the request code onHotelClicked uses for the detail screen, and other codes
            // are ignored. Setting firstPageLoad back to true means the next page builds a new
            // adapter instead of appending to the old rows.
            22->{
                refreshOnLoad = true
                reachedEnd = false
                firstPageLoad = true
                pageNumber = 1
                scrollDepth = 1
                // reset paging and reload the list from the first page
                viewModel.buildQueryParams()
                syncWishlistStatus()
            }

        }

    }

    override fun onHotelClicked(v: View, model: HotelModel) {
        if (clickEnabled) {
            clickEnabled = false
            // The hotel image is the shared element for the scene transition started below.
            val imageView = v.findViewById<View>(R.id.img_hotel)
            val intent = Intent(this, HdActivity::class.java)
            intent.putExtra("extra_image_url", model.mImage)
            intent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", showBreakfastHotelList)
            intent.putExtra("extra_hotel_name", model.mName)
            intent.putExtra("extra_hotel_rating", model.mRating)
            intent.putExtra("extra_hotel_rating_text", model.mRatingText)
            intent.putExtra("extra_hotel_rank", -1)
            intent.putExtra("extra_hotel_slug", model.mSlug)
            intent.putExtra("extra_from_list_page",true)
            intent.putExtra("extra_hotel_scroll_depth", scrollDepth)
            intent.putExtra("extra_redclub_redclub_message", redclubMessage)
            intent.putExtra("extra_redclub_price", redclubPrice)
            intent.putExtra("extra_hotel_source_type", "wishlistingpage")
            intent.putExtra("deal_promo_code", dealPromoCode)
            intent.putExtra("deal_promo_code_title", dealPromoCodeTitle)
            try {
                val isRepeatedSite = model.mIsRepeatedSite
                val isRecommendedSite = model.mIsRecommended
                // This replaces the "wishlistingpage" source type set above. Recommended wins over
                // previously booked, so a hotel with both flags gets "recommended", and one with
                // neither gets "normal".
                val variant = if (isRecommendedSite) {
                    "recommended"
                } else if (isRepeatedSite) {
                    "previouslybooked"
                } else
                    "normal"
                intent.putExtra("extra_hotel_source_type", variant)
                val options = ActivityTransitionOptions.makeSceneTransition(this, imageView)
                ActivityCompat.startActivityForResult(this, intent,
                        22, options.toBundle())
                // A search type of 0 selects the around-you label, and any other value selects the
                // hotel search label.
                val sessionType = BookingSessionHolder.getInstance().bookingSessionModel.mSearchType

                AnalyticsUtils3.sendGaCategoryAction(
                        logTag,if (sessionType != 0)
                    "Click and select any hotel on hotel search screen"
                else
                   "Click and select any hotel on around you screen")
            }catch (maybeException: Exception) {
                mPref?.let {
                    if (it.isLoggedIn) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this@WishListActivity),
                            maybeException.message,
                            maybeException)
                    }
                }
            }
        }

    }
    override fun onResume() {
        super.onResume()
        clickEnabled = true
    }

    /**
     * The empty view is shown exactly when the list, the dash line and the tax line are hidden.
     */
    private fun toggleResultsVisibility(resultsAvailable: Boolean) {
        findViewById<View>(ViewIds.noWishlistView).setVisible(!resultsAvailable)
        findViewById<RecyclerView>(ViewIds.rvWishlistProperties).setVisible(resultsAvailable)
        findViewById<View>(ViewIds2.viewDashLine).setVisible(resultsAvailable)
        findViewById<TextView>(ViewIds2.txt_tax_info).setVisible(resultsAvailable)
    }

    /**
     * Builds the tax line from the booking session and translated words. For example, with 2
     * rooms, 3 guests, daysCount 0 and daysBetween returning 4, it reads the tax-included label
     * followed by a bold "2 rooms and 3 guests for 4 nights".
     */
    private fun updateSummaryText(daysCount: Int) {
        val bookingSessionModel =
            BookingSessionHolder.getInstance().bookingSessionModel

        val roomsText = StringBuilder().append(bookingSessionModel.mNumOfRooms).append(' ')
                .append(mDbHelper.getTranslation("sh_rooms")).toString()
        val guestsText = TextUtils.concat(
                mDbHelper.getTranslation("su_and").lowercase(Locale.getDefault()),
                " ",
                bookingSessionModel.mNumOfGuests.toString(),
                " ",
                mDbHelper.getTranslation("guests")).toString()
        // fall back to the session dates when the response has no day count
        val daysStayedCount =
            if (daysCount > 0) daysCount else DateUtils.daysBetween(
                bookingSessionModel.mCheckOutTime,
                bookingSessionModel.mCheckInTime
            )
        val numberOfDaysText = StringBuilder().append(guestsText.run { this }).append(' ')
                .append(mDbHelper.getTranslation("rc_for")).append(' ')
                .append(daysStayedCount).append(' ')
                .append(mDbHelper.getTranslation("pm_nights")).toString()

        // Only the rooms-and-nights part is wrapped in bold tags, and Html.fromHtml turns those
        // tags into styled text.
        val stringText =
            mDbHelper.getTranslation("price_tax_included") + " " + "<b>" + roomsText + " " + numberOfDaysText +
                    "</b>"
        findViewById<TextView>(ViewIds2.txt_tax_info).text = Html.fromHtml(stringText)
        findViewById<TextView>(ViewIds2.txt_tax_info).visibility = View.VISIBLE
    }

}
