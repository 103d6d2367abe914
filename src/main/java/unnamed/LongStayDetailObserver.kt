/*
 * Reacts to each room-price result for the long-stay detail page by writing into the activity and
 * its view model, keeping no state of its own beyond the refreshOnResume flag. On success it
 * stores the RoomPriceModel on the activity and fills the footer price and booking label from the
 * first rate plan of the first room. It also shows or hides the header, map and refund sections,
 * sorts the room list in place and binds it to the room-type RecyclerView. It then sends a "Hotel
 * Details Visited" event map (and "Listing Page Visited" for search entries), and builds
 * recommended-property query parameters from LongStaySession, launching HotelListRequest when
 * online. Failure and any other result both end in the activity's error state.
 */
package unnamed

import com.belmelio.app.R
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.RoomPriceModel
import java.util.Calendar
import java.util.Collections
import androidx.lifecycle.Observer

/**
 * Meant to observe a LiveData of Result2 for the page; refreshOnResume asks for a stay-summary
 * update and a second availability request after each success.
 */
class LongStayDetailObserver(
     val activity: LongStayDetailPageActivity,
     val refreshOnResume: Boolean
) : Observer<Result2<*>> {

    /**
     * Splits on three cases: Success2 does the whole render, analytics and recommendation flow;
     * Failure only shows the error state; any other Result2 also dismisses the progress dialog and
     * hides the loading bar first.
     */
    override fun onChanged(resource: Result2<*>) {
        if (resource is Result2.Success2<*>) {
            val success = resource
            val locTopLay = activity.findCachedViewById(R.id.footerTopLayout) as ConstraintLayout
            locTopLay.setVisible(true)
            if (activity.dataModel != null) {
                (activity.findCachedViewById(R.id.footerTopLayout) as ConstraintLayout).visibility = View.VISIBLE
                if (activity.dataModel.partial_percent > 0) {
                    var partialPayment =
                        activity.dbHelper.getLocalizedString("kk_reserve_room_pay_advance")
                    // Every underscore in the localized label is replaced by the partial percent,
                    // so a label with one "_" and partial_percent 30 shows 30 in that place; with
                    // a percent of 0 or less the plain reserve label is used instead.
                    partialPayment = partialPayment.replace("_", java.lang.String.valueOf(activity.dataModel.partial_percent), ignoreCase = false)
                    val tvBookNow = activity.findCachedViewById(R.id.bookNow) as TextView
                    tvBookNow.setText(partialPayment)
                } else {
                    activity.dbHelper.setTextLabel(activity.findCachedViewById(R.id.bookNow) as TextView, "kk_reserve_room")
                }
                // The header, photo icon and divider are only revealed when a binding exists and
                // dataModel is present.
                if (activity.binding != null) {
                    activity.binding!!.headerLayout.visibility = View.VISIBLE
                    activity.binding!!.photoIcon.visibility = View.VISIBLE
                    activity.binding!!.divider8.visibility = View.VISIBLE
                }
            }
            if (activity.binding != null && activity.binding!!.mapLayout != null) {
                activity.binding!!.mapLayout.setVisible(false)
            }
            if (activity.binding != null && activity.binding!!.divider7 != null) {
                activity.binding!!.divider7.setVisible(false)
            }
            // The cast allows null data, but non-null data of another type would throw here,
            // before the progress dialog is dismissed; roomToken falls back to an empty string
            // when the model or its token is null.
            activity.roomPriceModel = success.data as RoomPriceModel?
            activity.dismissProgressDialog()
            activity.roomToken = activity.roomPriceModel?.mCaToken ?: ""
            // The footer price is taken only from the first rate plan of the first room, so both
            // lists must be non-empty; otherwise the price views and their click listeners stay as
            // they were.
            if (activity.roomPriceModel != null && activity.roomPriceModel!!.mRoomList != null && !activity.roomPriceModel!!
                    .mRoomList.isEmpty()
            ) {
                if (activity.roomPriceModel!!.mRoomList[0].mRatePlans != null && !activity.roomPriceModel!!.mRoomList[0].mRatePlans.isEmpty()
                ) {
                    val tvFooterAmount = activity.findCachedViewById(R.id.footerAmount) as TextView
                    // amenitiesTitle is used as the format pattern, receiving the URL-decoded
                    // currency symbol and the user-formatted total tariff; footerAmount and
                    // tvAmount get identical text.
                    tvFooterAmount.text = String.format(
                        activity.amenitiesTitle,
                        AppUtils.urlDecode(
                            activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].currencySymbol
                        ),
                        AppUtils.formatCurrencyForUser(
                            activity,
                            activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].totalTarrif
                        )
                    )
                    val tvAmountNew = activity.findCachedViewById(R.id.tvAmount) as TextView
                    tvAmountNew.text = String.format(
                        activity.amenitiesTitle,
                        AppUtils.urlDecode(
                            activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].currencySymbol
                        ),
                        AppUtils.formatCurrencyForUser(
                            activity,
                            activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].totalTarrif
                        )
                    )
                    activity.checkOutDate =
                        activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].currencySymbol
                    (activity.findCachedViewById(R.id.footerAmount) as TextView)
                        .setOnClickListener(StayDetailClickListener(activity, 1))
                    (activity.findCachedViewById(R.id.footerAmount2) as LinearLayout)
                        .setOnClickListener(StayDetailClickListener(activity, 1))
                }
            }
            // The rooms section and divider1 are shown only when the first rate plan exists and is
            // fully refundable; an empty room list, empty rate plans or a non-refundable plan all
            // hide them.
            if (activity.roomPriceModel != null && activity.roomPriceModel!!.mRoomList != null && !activity.roomPriceModel!!
                    .mRoomList.isEmpty() && activity.roomPriceModel!!.mRoomList[0].mRatePlans != null
                && !activity.roomPriceModel!!.mRoomList[0].mRatePlans.isEmpty() && activity.roomPriceModel!!
                    .mRoomList[0].mRatePlans[0].fullRefundable
            ) {
                if (activity.binding != null && activity.binding!!.roomsLayout != null) {
                    activity.binding!!.roomsLayout.visibility = View.VISIBLE
                }
                if (activity.binding != null && activity.binding!!.divider1 != null) {
                    activity.binding?.divider1?.visibility = View.VISIBLE
                }
            } else {
                if (activity.binding != null && activity.binding!!.roomsLayout != null) {
                    activity.binding!!.roomsLayout.visibility = View.GONE
                }
                if (activity.binding != null && activity.binding!!.divider1 != null) {
                    activity.binding!!.divider1.visibility = View.GONE
                }
            }
            // True when there is no usable price: no model, no rooms, no rate plans, an empty
            // currency symbol, or a total tariff of exactly 0.0; it is handed to
            // sendRecentProperty below.
            val trackEvent =
                activity.roomPriceModel == null || activity.roomPriceModel!!.mRoomList == null || activity.roomPriceModel!!.mRoomList.isEmpty()
                    || activity.roomPriceModel!!.mRoomList[0].mRatePlans == null
                    || activity.roomPriceModel!!.mRoomList[0].mRatePlans.isEmpty()
                    || TextUtils.isEmpty(
                    activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].currencySymbol
                ) || activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].totalTarrif == 0.0
            // For countries that are not excluded, the nights text gets the localized booking
            // label in parentheses, e.g. nights text "3 nights" gives "3 nights(label)" in the
            // footer and "/3 nights(label)" beside the amount; otherwise only the nights text is
            // used.
            if (activity.isNotExcludedCountry()) {
                (activity.findCachedViewById(R.id.footerAmountDes) as TextView)
                    .setText((activity.roomPriceModel?.mRoomNightsText ?: "").toString() + "(" + activity.dbHelper.getLocalizedString("hotel_list_booking_text2") + ")")
                (activity.findCachedViewById(R.id.tvAmountDes) as TextView).text =
                        "/" + (activity.roomPriceModel?.mRoomNightsText ?: "") + "(" + activity.dbHelper.getLocalizedString(
                    "hotel_list_booking_text2"
                ) + ")"
            } else {
                (activity.findCachedViewById(R.id.footerAmountDes) as TextView)
                    .setText(java.lang.String.valueOf(activity.roomPriceModel?.mRoomNightsText ?: ""))
                (activity.findCachedViewById(R.id.tvAmountDes) as TextView).text =
                    "/" + (activity.roomPriceModel?.mRoomNightsText ?: "")
            }
            (activity.findCachedViewById(R.id.rvRoomType) as RecyclerView).setHasFixedSize(true)
            (activity.findCachedViewById(R.id.rvRoomType) as RecyclerView).setLayoutManager(
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            )
            // Sorting happens on the model's own list before the adapter is built, so the adapter
            // sees the sorted order; the order itself comes from RoomTypeComparator.
            if (activity.roomPriceModel != null && activity.roomPriceModel!!.mRoomList != null) {
                val roomsCollectionList: ArrayList<RoomPriceModel.RoomType> =
                    activity.roomPriceModel!!.mRoomList
                Collections.sort(
                    roomsCollectionList,
                    Comparator(RoomTypeComparator)
                )
            }
            // With no model there is no adapter: the no-room notice stays hidden and the
            // RecyclerView gets a null adapter.
            val mAdapter = if (activity.roomPriceModel != null) RoomTypeAdapter(
                activity.roomPriceModel!!,
                activity,
                activity.leadImageUrl
            ) else null
            // The "no room type available" notice appears only when an adapter exists and reports
            // zero standard rooms.
            if (mAdapter != null && mAdapter.standardRoomCount == 0) {
                (activity.findCachedViewById(R.id.llNoRoomAvailableForQuery) as LinearLayout)
                    .setVisibility(View.VISIBLE)
                activity.dbHelper.setTextLabel(
                    activity.findCachedViewById(R.id.tvNoRoomAvailableForQuery) as TextView,
                    "pd_no_room_type_available"
                )
            } else {
                (activity.findCachedViewById(R.id.llNoRoomAvailableForQuery) as LinearLayout)
                    .setVisibility(View.GONE)
            }
            (activity.findCachedViewById(R.id.rvRoomType) as RecyclerView).setAdapter(mAdapter)
            (activity.findCachedViewById(R.id.nestedScrollLayout) as NestedScrollView)
                .setOnScrollChangeListener(HeaderScrollListener(activity))
            // Any exception from sendRecentProperty is swallowed so that the analytics and
            // recommendation steps below still run.
            try {
                activity.sendRecentProperty(trackEvent)
            } catch (e: Exception) {
            }
            activity.showInterestPopup("recentUser", null, null)
            // The flag is cleared before requesting availability so that a later success emission
            // does not request it again through this path.
            if (activity.isDetailLoaded) {
                activity.isDetailLoaded = false
                activity.requestAvailability()
            }
            val session = LongStaySession.get()
            // One map feeds the same "Hotel Details Visited" event to three trackers below; keys
            // are written in order, so a key set twice keeps its last value.
            val firebaseAnalytics = HashMap<String, Any?>()
            firebaseAnalytics["Property Type"] = activity.dataModel.accommodation_type
            firebaseAnalytics["Category"] = "KOOLKOST"
            firebaseAnalytics["No of Rooms"] = session.mNumOfRoomsLongStay
            val checkInDate = session.longStayCheckInForEvent
            firebaseAnalytics["Check in date"] = checkInDate
            val checkOutDate: String? = session.longStayCheckoutForEvent
            firebaseAnalytics["Check out date"] = checkOutDate
            // Advanced days is an empty string when longStayCheckIn is null, else the day count
            // from now to mLongStayCheckInDate as computed by DateUtils.daysBetween.
            firebaseAnalytics["Advanced days"] =
                if (session.longStayCheckIn == null) "" else DateUtils.daysBetween(Calendar.getInstance().getTimeInMillis(), session.mLongStayCheckInDate)
            firebaseAnalytics["Location"] = if (activity.location == null) "" else activity.location
            firebaseAnalytics["Location Type"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastVoucherCode)
            firebaseAnalytics["Location Selected"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.pendingCampaign)
            firebaseAnalytics["Location Input Method"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastCutOffText)
            firebaseAnalytics["Hotel name"] = AnalyticsUtils3.valueOrNullString(activity.hotelName)
            firebaseAnalytics["hotel_url"] = activity.accommodationLabel
            firebaseAnalytics["web_url "] = activity.guestCount
            firebaseAnalytics["Property Type"] = activity.dataModel.accommodation_type
            firebaseAnalytics["Property_Membership"] =
                if (activity.dataModel.kool_plan_type == null) "" else activity.dataModel.kool_plan_type
            firebaseAnalytics["funnel_source"] = activity.funnelSource
            // Comparing with true treats a null fromSearch like false, so the source falls back to
            // funnelSource.
            if (activity.fromSearch == true) {
                firebaseAnalytics["source"] = "search_box"
            } else {
                firebaseAnalytics["source"] = activity.funnelSource
            }
            // The price keys are added only when the first rate plan exists; an exception while
            // reading them is logged when Crashlytics is enabled and the event is still sent
            // without those keys.
            try {
                if (activity.roomPriceModel != null && activity.roomPriceModel!!.mRoomList != null && !activity.roomPriceModel!!
                        .mRoomList.isEmpty() && activity.roomPriceModel!!.mRoomList[0].mRatePlans != null
                    && !activity.roomPriceModel!!.mRoomList[0].mRatePlans.isEmpty()
                ) {
                    firebaseAnalytics["Hotel Base Price"] =
                        activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].slashedTotalTarrif
                    firebaseAnalytics["Hotel Price"] =
                        activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].totalTarrifSite
                    firebaseAnalytics["Total Price"] =
                        activity.roomPriceModel!!.mRoomList[0].mRatePlans[0].slashedTotalTarrifSite
                    firebaseAnalytics["Hotel Price Currency"] =
                        AnalyticsUtils3.valueOrNullString(activity.roomPriceModel!!.defaultCurrency)
                    firebaseAnalytics["user_currency"] = AnalyticsUtils3.valueOrNullString(activity.preferences.currencyUpper)
                    firebaseAnalytics["room_type"] = activity.roomPriceModel!!.mRoomList[0].mBookingEngineMasterId
                }
            } catch (e: Exception) {
                if (activity.preferences != null && activity.preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    val tag = AppUtil.classTag(activity)
                    ErrorLogger2.logError(tag, "sendHotelDetailsVisitedEvent==    " + e.message, e)
                }
            }
            firebaseAnalytics["App_type"] = "android"
            firebaseAnalytics["Number of Reviews"] = activity.dataModel.guest_reviews_count
            firebaseAnalytics["Property Rating"] =
                if (activity.dataModel.rating == null) "null" else activity.dataModel.rating
            // Any case of "true" in detailVersion maps to "normal"; every other value, including
            // an empty one, maps to "reserveroom only".
            if (activity.detailVersion.equals("true", ignoreCase = true)
            ) {
                firebaseAnalytics["kostdetailversion"] = "normal"
            } else {
                firebaseAnalytics["kostdetailversion"] = "reserveroom only"
            }
            // The literal string "null" is sent when there is no login user or the user is not
            // logged in.
            firebaseAnalytics["group"] =
                if (activity.preferences.loginUser == null || !activity.preferences.isLoggedIn) "null" else activity.preferences.loginUser!!.user.listingGroup
            // The A/B flag is recorded only when it is non-null; when it is true a separate
            // platform_fee_available event is also sent.
            if (activity.dataModel != null && activity.dataModel.platform_fee_ab_feature != null) {
                firebaseAnalytics["platformfee_abtest_available"] = activity.dataModel.platform_fee_ab_feature!!
                if (activity.dataModel.platform_fee_ab_feature!!) {
                    AnalyticsUtils3.putAndSend(
                        "Category",
                        "KOOLKOST",
                        "platform_fee_available"
                    )
                }
            }
            firebaseAnalytics["photo_gallery_abtest"] = "B"
            firebaseAnalytics["Search ID"] = AnalyticsUtils3.valueOrNullString(activity.dataModel.search_id)
            firebaseAnalytics["pre_search_id"] =
                AnalyticsUtils3.valueOrNullString(activity.preferences?.getPreSearchId() ?: "")
            firebaseAnalytics["redclub_pricing_abtest"] = activity.preferences.getRedClubPricingAbGroup()
            firebaseAnalytics["redclub_pricing_factor"] = activity.preferences.getRedClubPricingFactor()
            AnalyticsUtils3.trackCleverTapEvent("Hotel Details Visited", firebaseAnalytics)
            AnalyticsUtils3.trackEventMap("Hotel Details Visited", firebaseAnalytics)
            AnalyticsUtils3.logAppsFlyerEvent("Hotel Details Visited", firebaseAnalytics)
            // Search entries also send a "Listing Page Visited" event, with the stored search
            // keyword defaulting to an empty string.
            if (activity.fromSearch == true) {
                val param2 = hashMapOf("QueryType" to "hotel_search")
                param2["Search keyword"] = AnalyticsUtils3.valueOrNullString(
                    activity.preferences?.prefs?.getString(
                        "pref_search_keyword",
                        ""
                    ) ?: ""
                )
                param2["pre_search_id"] =
                    AnalyticsUtils3.valueOrNullString(activity.preferences?.getPreSearchId() ?: "")
                param2["Search ID"] = AnalyticsUtils3.valueOrNullString(activity.dataModel.search_id)
                param2["Category"] = "KOOLKOST"
                param2["redclub_pricing_abtest"] =
                    activity.preferences.getRedClubPricingAbGroup() ?: ""
                param2["redclub_pricing_factor"] =
                    activity.preferences.getRedClubPricingFactor() ?: ""
                AnalyticsUtils3.trackCleverTapEvent("Listing Page Visited", param2)
            }
            // With refreshOnResume set, availability is requested after the summary update, which
            // can be a second request in the same call if isDetailLoaded was also true.
            if (refreshOnResume) {
                activity.updateStaySummary()
                activity.requestAvailability()
            }
            // Build the query for recommended properties and load them when possible
            val viewModel = activity.viewModel
            val repeatedIds = activity.dataModel.repeated_ids
            val queryParams = HashMap<String, Any>()
            // The map is attached to the view model before it is filled, so the puts below are
            // visible through recommendedParams; if no branch fills it, the map stays empty and
            // the request at the end is skipped.
            viewModel.recommendedParams = queryParams
            val longStaySession = LongStaySession.get()
            val preference = viewModel.mPref
            // Without a preferred city, a missing city id and backup slug only logs; the next
            // branch logs when the city slug and backup slug are missing. Only the remaining case
            // builds the query.
            if (TextUtils.isEmpty(preference.getPreferredCity()) && TextUtils.isEmpty(longStaySession.mCityId)
                && TextUtils.isEmpty(longStaySession.mCitySlugBackupLongStay)
            ) {
                if (preference.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(viewModel),
                        longStaySession.mCityId + " and " + longStaySession.mCitySlugBackupLongStay + " and "
                                + longStaySession.mSearchTypeLongStay, null
                    )
                }
            } else if (TextUtils.isEmpty(preference.getPreferredCity()) && TextUtils.isEmpty(longStaySession.mCitySlugLongStay)
                && TextUtils.isEmpty(longStaySession.mCitySlugBackupLongStay)
            ) {
                if (preference.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(viewModel),
                        longStaySession.mSearchAreaSlugLongStay + " and " + longStaySession.mHotelNameLongStay + " and "
                                + longStaySession.mSearchTypeLongStay, null
                    )
                }
            } else {
                // The location must be non-empty and not the literal text "null" in any case;
                // otherwise nothing is added and no request is sent.
                val location = LongStayHelper.getLocationSlug(longStaySession, preference)
                if (!location.equals("null", ignoreCase = true) && !TextUtils.isEmpty(location)) {
                    // Fixed paging asks for the first page of eight results, sorted by preference
                    // in descending order; state and location both carry the same slug.
                    val countryName = longStaySession.mCountryNameLongStay
                    queryParams["is_debug_android"] = "false"
                    queryParams["page"] = "1"
                    queryParams["per_page"] = "8"
                    queryParams["sort_by"] = "preference"
                    queryParams["order_by"] = "desc"
                    queryParams["currency"] = preference.currencyUpper
                    queryParams["locale"] = preference.locale
                    queryParams["state"] = location
                    queryParams["check_in_date"] = longStaySession.longStayCheckIn
                    queryParams["check_out_date"] = longStaySession.longStayCheckout
                    queryParams["location"] = location
                    queryParams["repeated_ids"] = repeatedIds
                    // Counts below 1 are sent as "1", so 3 rooms gives "3" and 0 gives "1"; the
                    // guest count follows the same rule.
                    queryParams["rooms"] =
                        if (longStaySession.mNumOfRoomsLongStay >= 1) "" + longStaySession.mNumOfRoomsLongStay else "1"
                    queryParams["guest_count"] =
                        if (longStaySession.mNumOfGuests >= 1) "" + longStaySession.mNumOfGuests else "1"
                    queryParams["search_category"] = "city"
                    queryParams["is_longstay"] = "true"
                    queryParams["is_homepage_flow"] = "true"
                    // The country is added only when AppUtils.isSupportedCountry accepts it;
                    // otherwise it is logged and left out of the query.
                    if (AppUtils.isSupportedCountry(countryName)) {
                        queryParams["country"] = countryName
                    } else {
                        Logger3.log("Invalid Country value= ", "createRecommendedHotelListQueryParam LSHVM")
                    }
                    // The club domain is added only when non-empty, so an empty domain never
                    // appears as a key.
                    if (!TextUtils.isEmpty(preference.getUserClubDomain())) {
                        queryParams["user_club_domain"] = preference.getUserClubDomain() ?: ""
                    }
                    // template_slug is sent only in the template deep-link flow and when the
                    // area slug is non-empty.
                    if (longStaySession.isTemplateDeepLink) {
                        // Null and zero-length slugs are both skipped.
                        val areaSlug = longStaySession.mSearchAreaUniqueSlugLongStay
                        if (!(areaSlug == null || areaSlug.length == 0)) {
                            queryParams["template_slug"] = longStaySession.mSearchAreaUniqueSlugLongStay
                        }
                    }
                }
            }
            // The recommended-hotel request runs only when the network is connected and the
            // parameter map is non-empty; its result is observed against the activity's lifecycle
            // by ResultObserver.
            if (VolleyNetworkManager.isNetworkConnected(viewModel.appContext)) {
                val params = viewModel.recommendedParams
                if (params != null && !params.isEmpty()) {
                    AppUtilities.launchWithResult(HotelListRequest(params))
                        .observe(activity, ResultObserver(0, viewModel, activity))
                }
            }
        } else if (resource is Result2.Failure<*>) {
            // A failure shows the error state without dismissing the progress dialog or hiding the
            // loading bar.
            activity.showErrorState()
        } else {
            activity.dismissProgressDialog()
            // The loading bar is hidden only when the binding and the bar are present, before the
            // error state is shown.
            if (activity.binding != null && activity.binding!!.loadingBar != null) {
                activity.binding!!.loadingBar.visibility = View.GONE
            }
            activity.showErrorState()
        }
    }
}
