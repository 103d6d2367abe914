/*
 * Shows a horizontal strip of long-stay property cards and sends taps on a card either to a
 * quick-book summary or to the detail page. The strip stays hidden until at least one hotel is
 * delivered. The fragment tag becomes fragmentType. For type "0", each resume submits a background
 * loader and each pause cancels it; for any other type, nothing in this class starts a load.
 * onRecentPropertiesLoaded turns each HotelModel into a KoolKostRecentPropModel using
 * LongStaySession dates and room count, stores the price, refreshes the header and hands the
 * shared mRecentList to the adapter.
 */
package com.belmelio.app.longstay.view.fragment

import unnamed.ErrorLogger2
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.longstay.model.KoolKostRecentPropModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.fragment.BaseFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import unnamed.ActivityTransitionOptions
import unnamed.AppUtil
import androidx.core.content.ContextCompat
import unnamed.OnItemClickListener
import unnamed.RecentPropListObserver
import unnamed.KoolKostRecentPropLoader
import unnamed.RecentPropertyAdapter
import unnamed.StringUtils
import unnamed.TaskExecutor
import unnamed.WeakContextHandler
import unnamed.applyLatoPrimaryCaption
import unnamed.replacePlaceholder

import unnamed.AnalyticsUtils3
import unnamed.Logger3
import unnamed.DateUtils
class KoolKostRecentPropFragment : BaseFragment(), OnItemClickListener {

    /**
     * Header label; null until onCreateView runs, so every use goes through a safe call.
     */
    private var txtRecentProperties: TextView? = null

    var adapter: RecentPropertyAdapter? = null
    /**
     * The same list instance goes to the adapter in onCreate and is assigned to it again after
     * each load; it is cleared and refilled, never replaced.
     */
    lateinit var mRecentList: ArrayList<KoolKostRecentPropModel>
    lateinit var recyclerView: RecyclerView
    /**
     * Compared as a string against DEFAULT_TYPE.toString(), which is "0"; "1" and "2" only change
     * the header and the analytics in onItemClick.
     */
    private var fragmentType: String = "0"
    /**
     * Kept so that onPause can cancel the task submitted by the latest onResume.
     */
    private var recentLoadFuture: FutureTask<*>? = null

    /* ===================================================== */
    /* =================== Lifecycle ======================== */
    /* ===================================================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list must exist before the adapter is built, because the adapter is given this
        // instance.
        mRecentList = ArrayList()
        // The tag is read again in onCreateView, so a type set here is kept there as well.
        tag?.let {
            fragmentType = it
        }
        adapter = RecentPropertyAdapter(mRecentList, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        tag?.let {
            fragmentType = it
        }
        val view = inflater.inflate(R.layout.fragment_recent_properties, container, false)
        txtRecentProperties = view.findViewById(R.id.txt_recent_properties)
        recyclerView = view.findViewById(R.id.rv_recent_properties)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        // The adapter is non-null here because onCreate always runs before onCreateView.
        adapter!!.type = fragmentType
        recyclerView.adapter = adapter
        // The root stays hidden until onRecentPropertiesLoaded receives a non-empty list.
        view.visibility = View.GONE

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        if (fragmentType == DEFAULT_TYPE.toString()) {
            // cancel(true) may interrupt a loader that is still running; onResume submits a new
            // one, so a pause and resume cycle reloads the data.
            recentLoadFuture?.cancel(true)
        }
    }

    override fun onResume() {
        super.onResume()

        if (fragmentType == DEFAULT_TYPE.toString()) {
            // The loader gets a handler built from the activity and a RecentPropListObserver that
            // holds this fragment, and it also receives the fragment directly.
            val handler = WeakContextHandler<List<KoolKostRecentPropModel>>(
                activity,
                RecentPropListObserver(this)
            )
            val recentPropLoader = KoolKostRecentPropLoader(handler, this)
            // Each resume replaces the stored future, so only the latest task can be cancelled.
            recentLoadFuture = TaskExecutor.submit(recentPropLoader)
        }

    }

    /**
     * The default type shows the fixed label; other types rebuild the header, which may include
     * the stored price.
     */
    override fun refreshLabels(isViewMoreState: Boolean) {
        if (fragmentType == DEFAULT_TYPE.toString()) {
            dbHelper!!.setTextLabel(txtRecentProperties, "sh_recent_properties")
        } else {
            updateHeaderText()
        }
    }

    /**
     * Price from the latest load, or 0 when the load passed null; a value of 0 or less makes
     * updateHeaderText show the plain header.
     */
    private var pricePerNight = 0

    fun onRecentPropertiesLoaded(price: Int?, hotels: List<HotelModel>?) {
        // When the view is detached or the list is null or empty, the strip is hidden and
        // mRecentList is left as it was, so the adapter keeps its earlier items.
        if (view == null || context == null || hotels.isNullOrEmpty()) {
            view?.visibility = View.GONE
            return
        }

        view?.visibility = View.VISIBLE
        mRecentList.clear()
        hotels.forEach { hotel ->
            val session = LongStaySession.get()
            // Every hotel is given the same stay length, taken from the session's check-in and
            // check-out dates.
            val daysStay =
                DateUtils.daysBetween(session.mLongStayCheckInDate, session.mLongStayCheckoutDate)
            // A hotel is skipped when the context is gone, so the list can hold fewer items than
            // hotels.
            context?.let {
                val model =
                    KoolKostRecentPropModel(
                        it, hotel, daysStay, session.mNumOfRoomsLongStay
                    )
                mRecentList.add(model)
            }
        }

        // This must be set before updateHeaderText, which reads it.
        pricePerNight = price ?: 0
        updateHeaderText()
        adapter!!.type = fragmentType
        adapter!!.showBookingPrice = true
        adapter!!.recentList = mRecentList
        adapter!!.notifyDataSetChanged()

    }

    /**
     * Only acts for non-default types. For example, with pricePerNight 450 the
     * "price_per_night_widget" label gets "450" put into its placeholder, and the header becomes
     * "<recommended label> <price>" with the price part styled by applyLatoPrimaryCaption.
     */
    fun updateHeaderText() {
        try {
            if (fragmentType != DEFAULT_TYPE.toString()) {
                var header = dbHelper!!.getLabel("hm_recommended_properties")
                txtRecentProperties?.let {
                    if (pricePerNight > 0) {
                        val appPrice: String = dbHelper!!.getLabel("price_per_night_widget")
                        val price: String? =
                            txtRecentProperties?.let {
                                it.replacePlaceholder(
                                    pricePerNight.toString(),
                                    appPrice
                                )
                            }
                        header = "$header $price"
                        context?.let { ctx ->
                            txtRecentProperties?.applyLatoPrimaryCaption(header, price ?: "", ctx)
                        }
                    } else {
                        it.text = header
                    }
                }
            }


        } catch (e: Exception) {
            // Exceptions are only logged when Crashlytics is enabled; otherwise they are silently
            // dropped.
            if (preferences?.isCrashlyticsEnabled() == true) {
                if (preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /* ===================================================== */
    /* ================ Item Click Handling ================= */
    /* ===================================================== */

    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
        // Guards against positions that no longer match the list, for example after it was
        // cleared.
        if (mRecentList.size == 0) {
            return
        }
        if (position < 0 || position >= mRecentList.size) {
            return
        }
        val recentModel = mRecentList[position]
        Logger3.log("recent", Gson().toJson(recentModel))

        // A tap on the quick-book button goes straight to the booking summary; a tap anywhere else
        // on the card opens the detail page.
        if (view.id == R.id.btn_quick_book) {
            val bookingSummary = Intent(activity, BookingSummaryActivity::class.java)
            bookingSummary.putExtra("extra_is_quick_pay", true)
            bookingSummary.putExtra("new_user", false)
            bookingSummary.putExtra("extra-ca-token", recentModel.mCAToken)
            bookingSummary.putExtra("extra_hotel_source_type", "quick_book_on_recommended")
            bookingSummary.putExtra("extra_image_url", recentModel.mHotelImage)
            bookingSummary.putExtra("extra_hotel_name", recentModel.mHotelName)
            bookingSummary.putExtra("extra_hotel_slug", recentModel.mHotelSlug)
            bookingSummary.putExtra("extra_hotel_rating", recentModel.mRating)
            bookingSummary.putExtra("extra_hotel_rating_text", recentModel.mRatingText)
            // The price is passed as a string extra.
            bookingSummary.putExtra(
                "extra_recent_property_price",
                recentModel.mHotelPrice.toString()
            )
            bookingSummary.putExtra("site_id", recentModel.mId)
            bookingSummary.putExtra("extra_is_quick_book_from_home", true)
            bookingSummary.putExtra("extra_room_name", recentModel.roomName)
            bookingSummary.putExtra("extra_room_code", recentModel.roomCode)
            startActivity(bookingSummary)
        } else {

            // The hotel image is used as the shared element for the scene transition.
            val imageView = view.findViewById<View>(R.id.img_hotel)
            if (activity != null && !activity!!.isFinishing) {
                val session = LongStaySession.get()
                val rank: Int = position + 1
                // Analytics only run when the tag gave a non-empty type; navigation below happens
                // either way.
                if (!TextUtils.isEmpty(fragmentType)) {
                    try {
                        val pattern = "dd-MM-yyyy"
                        val simpleDateFormat: DateFormat = SimpleDateFormat(pattern)
                        // The session dates must be in dd-MM-yyyy form. A parse failure jumps to
                        // the outer catch, which skips all analytics for this tap, but the detail
                        // page still opens.
                        val checkin: Date = simpleDateFormat.parse(("" + session.longStayCheckIn))
                        val currDate = Calendar.getInstance().time
                        val diff = checkin.time - currDate.time
                        val days: Long = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                        val checkout: Date = simpleDateFormat.parse(("" + session.longStayCheckout))
                        var screenName = "Home Page Screen"
                        var tpe = ""
                        var event = ""

                        val bundle: HashMap<String, Any?> = HashMap<String, Any?>()

                        bundle["hotel name"] = AnalyticsUtils3.valueOrNullString(recentModel.mHotelName)

                        bundle["rank"] = rank

                        bundle["Check in date"] = AnalyticsUtils3.valueOrNullString(session.longStayCheckIn)

                        bundle["Check out date"] = AnalyticsUtils3.valueOrNullString(session.longStayCheckout)

                        // An empty or "0" rating is reported as the string "null".
                        bundle["Rating"] = if (!TextUtils.isEmpty(recentModel.mRating) && !recentModel.mRating.equals(
                                "0"
                            )
                        ) recentModel.mRating else "null"
                        bundle["Reviews"] = recentModel.mGuestReviewCount

                        // The old price is preferred when present, with non-digits stripped; for
                        // example "Rp 1.250.000" becomes "1250000".
                        if ((TextUtils.isEmpty(recentModel.mHotelOldPrice))
                        ) {
                            bundle["Hotel Price"] = AnalyticsUtils3.valueOrNullString(recentModel.mHotelPrice.replace("[^0-9]".toRegex(), ""))
                        } else {
                            bundle["Hotel Price"] = AnalyticsUtils3.valueOrNullString(recentModel.mHotelOldPrice.replace("[^0-9]".toRegex(), ""))
                        }
                        bundle["Engagement_Type"] = "Shopper"

                        bundle["Total Price"] = AnalyticsUtils3.valueOrNullString(recentModel.mHotelPrice.replace("[^0-9]".toRegex(), ""))

                        // Type "0" sends the recent-properties event, "1" adds the property code
                        // and the repeated-site flag, and "2" reports the detail screen with the
                        // days from now to check-in. Any other type leaves the event empty.
                        when (fragmentType) {
                            "0" -> {
                                event = "homepage_recent_properties_clicked"
                                screenName = "Home Page Screen"
                                AnalyticsUtils3.trackShopperEvent(
                                    "homepage_recent_properties_clicked",
                                    "Home Screen",
                                    preferences
                                )
                            }
                            "1" -> {
                                event = "homepage_recommended_properties_clicked"
                                bundle["Property Code"] = AnalyticsUtils3.valueOrNullString(recentModel.mHotelSlug)

                                bundle["previous"] = recentModel.mRepeatedSite
                                tpe = "Recommended"
                                AnalyticsUtils3.trackShopperEvent(
                                    "homepage_recommended_properties_clicked",
                                    "Home Screen",
                                    preferences
                                )
                            }

                            "2" -> {
                                screenName = "Hotel Detail Screen"
                                tpe = "Recommended"
                                event = "hotelpage_recommended_clicked"
                                bundle["Advanced Days"] = DateUtils.daysBetween(System.currentTimeMillis(), LongStaySession.get().mLongStayCheckInDate)
                            }
                        }
                        bundle["Category"] = "KOOLKOST"
                        bundle["Property_Membership"] = recentModel.kkPlanType

                        // CleverTap is skipped when the event is empty, while trackEventMap is
                        // called regardless.
                        if (!TextUtils.isEmpty(event)) {
                            AnalyticsUtils3.trackCleverTapEvent(event, bundle)
                        }
                        AnalyticsUtils3.trackEventMap(event, bundle)
                        // This has its own catch, so a failure here is logged without affecting
                        // anything already sent.
                        try {
                            AnalyticsUtils3.sendGaCategoryAction(screenName, tpe)
                        } catch (e: Exception) {
                            if (preferences?.isCrashlyticsEnabled() == true) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                            }
                        }
                    } catch (e: Exception) {
                        if (preferences?.isCrashlyticsEnabled() == true &&
                            preferences?.isCrashlyticsEnabled() == true
                        ) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
                // The detail page needs a slug; without one, a tap does nothing beyond analytics.
                val detailIntent = Intent(activity!!, LongStayDetailPageActivity::class.java)
                if (!recentModel.mHotelSlug.isNullOrEmpty()) {
                    detailIntent.putExtra("slug", recentModel.mHotelSlug)
                    detailIntent.putExtra("type", 0)
                    detailIntent.putExtra("hotel_name", recentModel.mHotelName)
                    detailIntent.putExtra("hotel_city", recentModel.mCityName)
                    detailIntent.putExtra("rating", recentModel.mRating)
                    detailIntent.putExtra("rating_text", recentModel.mRatingText)
                    detailIntent.putExtra("hotel_image", recentModel.mHotelImage)

                    val options = ActivityTransitionOptions
                        .makeSceneTransition(activity!!, imageView)
                    ContextCompat.startActivity(activity!!, detailIntent, options.toBundle())
                }

            }
        }

    }

    companion object {
        /**
         * Matched against the tag string, so the tag "0" selects the loading, default-label mode.
         */
        const val DEFAULT_TYPE = 0
    }

}
