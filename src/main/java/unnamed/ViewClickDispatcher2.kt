/*
 * Routes one shared click listener to the click handling of many different screens, dialogs and
 * list rows. Each instance is built with a host object and an integer case, and onClick casts the
 * host to the type that case expects, then reads and changes that host's own fields. The work
 * ranges from toggling views and copying a promo code to starting activities with extras, sending
 * analytics, calling view-model or network methods and dismissing dialogs. The dispatcher keeps no
 * state beyond its two constructor values. A case number that does not match the host's real type
 * makes the cast throw on click, and any number not listed falls to the final branch.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.ZoomedImageBottomDialogFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails
import com.belmelio.app.longstay.view.activity.LongStayScheduleVisitActivity
import com.belmelio.app.model.EWalletResponse
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.rfb.view.activity.RFBStatusActivity
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.activity.ReferAndEarnActivity
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.activity.WishListActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.LocationPermissionBottomSheet
import com.belmelio.app.ui.dialog.UpgradeBookingSucessDialog
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.reward.LoyaltyRewardListActivity
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.util.ZoomClass
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shared [View.OnClickListener] that runs the click handling of one of many
 * screens, chosen by [clickType], against the host object [target].
 */
class ViewClickDispatcher2(
    @JvmField val target: Any,
    @JvmField val clickType: Int,
) : View.OnClickListener {

    /**
     * The branch is chosen by clickType alone. The clicked view v is read only by case 21, which
     * takes its wallet from the view's tag.
     */
    override fun onClick(v: View) {
        when (clickType) {
            // Case 14 toggles the deal description. A hidden description is shown and the label
            // gets the read-less key; otherwise it is hidden and the read-more key comes back. The
            // text is looked up by key through dbHelper, and descView must be non-null because it
            // is force-unwrapped.
            14 -> {
                val host = target as DealPageActivity
                if (host.descView!!.visibility == View.GONE) {
                    host.descView!!.visibility = View.VISIBLE
                    host.dbHelper.setTextLabel(host.readMoreView, "ad_read_less")
                } else {
                    host.descView!!.visibility = View.GONE
                    host.dbHelper.setTextLabel(host.readMoreView, "hm_read_more")
                }
            }
            // Case 13 runs after the checkbox has already toggled, so isChecked holds the new
            // state: checked applies loyalty points and unchecked removes them. Both paths send
            // the analytics event first and pass salt, clubMembershipId and roomRateId in the same
            // order.
            13 -> {
                val activity = target as BookingSummaryActivity
                if (activity.doorPointsCheckBox.isChecked) {
                    AnalyticsUtils3.putAndSend("Purpose", "selected", "loyalty points checkbox")
                    val rcViewModel = activity.rcViewModel
                    val bookingContextId = activity.salt
                    val membershipType = activity.clubMembershipId
                    val roomRateId = activity.roomRateId
                    // viewModelScope ties the call to the view model, so it is cancelled only when
                    // the view model is cleared, not when the click returns.
                    rcViewModel.viewModelScope.launch {
                        rcViewModel.applyLoyaltyPoints(bookingContextId, membershipType, roomRateId)
                    }
                } else {
                    AnalyticsUtils3.putAndSend("Purpose", "unselected", "loyalty points checkbox")
                    val rcViewModel = activity.rcViewModel
                    val bookingContextId = activity.salt
                    val membershipType = activity.clubMembershipId
                    val roomRateId = activity.roomRateId
                    rcViewModel.viewModelScope.launch {
                        rcViewModel.removeLoyaltyPoints(bookingContextId, membershipType, roomRateId)
                    }
                }
            }
            // Case 15 acts like the back button on the refer-and-earn screen.
            15 ->
                (target as ReferAndEarnActivity)
                    .onBackPressed()
            // Case 16 copies the promo code to the clipboard under the label promo_code. Without a
            // promo model the click does nothing.
            16 -> {
                val activity = target as VoucherCodeActivity
                val promoModel = activity.promoModel
                if (promoModel != null)
                    ClipboardUtil.copyText(activity, promoModel.promoCode, "promo_code")
            }
            // Case 17 toggles the terms text. If it is visible, it collapses over the long
            // animation duration read from resources and the arrow points down; otherwise it
            // expands and the arrow points up. The cached view is looked up again on each access.
            17 -> {
                val activity = target as ModifyBookingInfoActivity
                if ((activity.findCachedViewById(ViewIds2.tncTV) as HtmlTextView).visibility == View.VISIBLE) {
                    val anchor: View = activity.findCachedViewById(ViewIds2.tncTV) as HtmlTextView
                    val dur = anchor.context.resources.getInteger(R.integer.anim_duration_long)
                    ViewAnimationHelper.collapse(dur, anchor)
                    (activity.findCachedViewById(ViewIds.showIv) as ImageView).setImageResource(R.drawable.ic_arrow_down_red)
                } else {
                    ViewAnimationHelper.expand(activity.findCachedViewById(ViewIds2.tncTV) as HtmlTextView)
                    (activity.findCachedViewById(ViewIds.showIv) as ImageView).setImageResource(R.drawable.ic_arrow_up_red)
                }
            }
            // Case 18 lets only logged-in users open the wish list; a null preferences object
            // counts as logged out. Everyone else gets the login screen with source listingpage.
            18 -> {
                val activity = target as HotelListActivity
                val preferences = activity.preferences
                if (preferences != null && preferences.isLoggedIn) {
                    // A null promo id is sent as an empty string. The message and price extras are
                    // always the fixed values "" and 0.
                    val promoId = activity.getViewModel().promoId ?: ""
                    val intent = Intent(activity, WishListActivity::class.java).apply {
                        putExtra("promo_id", promoId)
                        putExtra("SHOW_BREAKFAST_HOTEL_LIST", activity.getViewModel().showBreakfastHotels)
                        putExtra("extra_redclub_redclub_message", "")
                        putExtra("extra_redclub_price", 0)
                        putExtra("deal_promo_code", activity.getViewModel().dealPromoCode)
                        putExtra("deal_promo_code_title", activity.getViewModel().dealPromoCodeTitle)
                    }
                    // The wish list is started for a result with request code 22, so the result
                    // comes back to this activity.
                    activity.startActivityForResult(intent, 22)
                } else {
                    AppUtils.openLoginScreen("listingpage", activity, true, false, activity.preferences)
                }
            }
            // Case 19 does the same as case 18 for NewHotelListActivity, reading the promo and
            // deal values from hotelListViewModel instead of getViewModel().
            19 -> {
                val activity = target as NewHotelListActivity
                val preferences = activity.preferences
                if (preferences != null && preferences.isLoggedIn) {
                    val promoId = activity.hotelListViewModel.promoId ?: ""
                    val intent = Intent(activity, WishListActivity::class.java).apply {
                        putExtra("promo_id", promoId)
                        putExtra("SHOW_BREAKFAST_HOTEL_LIST", activity.hotelListViewModel.showBreakfastHotels)
                        putExtra("extra_redclub_redclub_message", "")
                        putExtra("extra_redclub_price", 0)
                        putExtra("deal_promo_code", activity.hotelListViewModel.dealPromoCode)
                        putExtra("deal_promo_code_title", activity.hotelListViewModel.dealPromoCodeTitle)
                    }
                    activity.startActivityForResult(intent, 22)
                } else {
                    AppUtils.openLoginScreen("listingpage", activity, true, false, activity.preferences)
                }
            }
            // Case 20 opens help from a confirmed booking. The booking id extra is added only when
            // the id is non-empty, while the two flags are always true.
            20 -> {
                val activity = target as BookingVoucherDetailActivity
                val helpIntent = Intent(activity, HelpActivity::class.java)
                if (activity.bookingId.isNotEmpty()) {
                    helpIntent.putExtra("EXTRA_BOOKING_ID", activity.bookingId)
                }
                helpIntent.putExtra("coming_from_other_booking", true)
                helpIntent.putExtra("confirmed_booking", true)
                activity.startActivity(helpIntent)
                // This runs right after startActivity so the given enter and exit animations
                // replace the default transition.
                activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
            }
            // Case 12 sends a refund-status analytics event and then opens the guest conversation.
            // A failure while building or sending the event is logged only when crash reporting is
            // enabled.
            12 -> {
                val activity = target as BookingRefundStatusActivity
                try {
                    // Missing values are reported as the text "null".
                    val map = HashMap<String, String>()
                    map["source"] = "Help Page Refund Status"
                    map["Booking ID"] = activity.bookingId ?: "null"
                    val refundDate = activity.refundDate
                    // An empty refund date is also reported as "null", while the other fields do
                    // this only when the value is missing.
                    map["refund date"] = if (refundDate == null || refundDate == "") "null" else refundDate
                    map["Check in date"] = activity.checkInDate ?: "null"
                    map["rooms"] = activity.numberOfRooms ?: "null"
                    AnalyticsUtils3.trackCleverTapEvent("Still Need Help clicked", map)
                } catch (e: Exception) {
                    val preferences = activity.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                    }
                }
                // This is outside the try block, so the conversation opens even when the event
                // step threw.
                HaptikSDK.loadGuestConversation(activity)
            }
            // Case 11 opens profile registration and finishes the status screen, so back from
            // registration does not return to it.
            11 -> {
                val activity = target as RFBStatusActivity
                activity.startActivity(Intent(activity, RFBProfileRegisterActivity::class.java))
                activity.finish()
            }
            // Case 10 tracks the schedule-visit click and opens the visit screen with the
            // property's details.
            10 -> {
                val target = target as LongStayRoomDetails
                target.sendTrackingEvent("propertydetail_schedule_visit_clicked")
                // PROP_PRICE is the first rate plan's totalTarrif as text. It stays an empty
                // string when there is no room type, no plan list or an empty list.
                var price = ""
                target.roomType?.mRatePlans?.let {
                    if (it.isNotEmpty()) {
                        price = it[0].totalTarrif.toString()
                    }
                }
                val intent = Intent(target, LongStayScheduleVisitActivity::class.java).apply {
                    putExtra("site_id", target.siteId)
                    putExtra("property_name", target.propertyName)
                    // property_type is always the literal "accommodation type", whatever the
                    // property.
                    putExtra("property_type", "accommodation type")
                    putExtra("city", target.city)
                    putExtra("country", target.country)
                    putExtra("PROP_PRICE", price)
                }
                target.startActivity(intent)
            }
            // Case 9 applies or removes a coupon, chosen by the string tag on helpText. When there
            // is no network it only shows a toast with the ad_no_network text.
            9 -> {
                val activity = target as LongStayReviewBookingActivity
                if (VolleyNetworkManager.isNetworkConnected(activity)) {
                    val jsonObject = JsonObject()
                    // The club flag is sent as the string "false" while is_residence_flow is a
                    // boolean. The coupon code is whatever is typed in nameEdit, and salt comes
                    // from the loaded booking.
                    jsonObject.addProperty("club_membership_flag", "false")
                    jsonObject.addProperty("coupon_code", activity.viewBinder.nameEdit.text.toString())
                    jsonObject.addProperty("currency", activity.preferences.currencyUpper)
                    jsonObject.addProperty("is_residence_flow", true)
                    jsonObject.addProperty("domain_type", "")
                    jsonObject.addProperty("salt", activity.modelData.booking.salt)
                    // helpText stops taking clicks before the request, so repeated taps cannot
                    // send it twice. A tag other than apply or remove sends nothing.
                    activity.viewBinder.helpText.isClickable = false
                    if (activity.viewBinder.helpText.tag == "apply") {
                        activity.viewBinder.loadingBar.visibility = View.VISIBLE
                        val viewModel = activity.viewModel
                        ApiClient2.apiInstanceApi.applyCoupan(jsonObject).enqueue(OfferCallback(viewModel))
                        // Removing earlier observers before observing keeps one observer on
                        // selectedOffer across repeated clicks, so a result is not handled twice.
                        viewModel.selectedOffer.removeObservers(activity)
                        viewModel.selectedOffer.observe(activity, ResultObserver3(activity, 0))
                    } else if (activity.viewBinder.helpText.tag == "remove") {
                        activity.viewBinder.loadingBar.visibility = View.VISIBLE
                        val viewModel = activity.viewModel
                        ApiClient2.apiInstanceApi.removeCoupan(jsonObject).enqueue(OfferCallback2(viewModel))
                        // This is the same single-observer step for lastOffer on the remove path,
                        // with ViewObserver built from case 1.
                        viewModel.lastOffer.removeObservers(activity)
                        viewModel.lastOffer.observe(activity, ViewObserver(activity, 1))
                    }
                } else {
                    Toast.makeText(activity, activity.mDbHelper.getString("ad_no_network"), Toast.LENGTH_SHORT).show()
                }
            }
            // Case 8 opens the city search on the long-stay list.
            8 -> (target as LongStayListActivity).openSearchCity()
            // Case 7 reads the add-ons dialog first, so it must be non-null, then refreshes the
            // add-on fragments before dismissing the dialog.
            7 -> {
                val activity = target as KoolKostReviewBookingActivity
                val dialog = activity.remainingAddonsDialog!!
                activity.refreshAddonFragments()
                dialog.dismiss()
            }
            // Case 6 forwards the city row click to its listener's onTrackEvent with a null
            // argument.
            6 -> {
                val obj = target as TopLocationAdapter.CityViewHolder
                obj.listener.onTrackEvent<Any>(null)
            }
            // Case 5 closes the brand landing screen.
            5 ->
                (target as BrandLandingActivity)
                    .finish()
            // Case 4 shows the image full screen in a new light-themed Dialog without a title,
            // built on the fragment's context. requireContext throws if the fragment is not
            // attached.
            4 -> {
                val target = target as ZoomedImageBottomDialogFragment
                val dialog = Dialog(target.requireContext(), android.R.style.Theme_Light)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.zoom_image_layout)
                val zoomImage = dialog.findViewById<ZoomClass>(R.id.zoomedImage)
                // The close icon gets its own listener built from this dialog and the number 4.
                dialog.findViewById<ImageView>(R.id.imClose)
                    .setOnClickListener(TaggedClickListener(dialog, 4))
                GlideImageLoader.loadCroppedBanner(
                    target.imageUrl.toString(),
                    zoomImage,
                    R.drawable.rd_sq
                )
                // show comes last, after the content view, the close listener and the image load
                // are set up.
                dialog.show()
            }
            // Case 28 handles a tap on the incomplete-booking widget. It first turns loading off
            // and works out the days until check-in, then branches on comingFrom: 0 and 1 fetch
            // the incomplete booking, 2 opens payment steps and 3 opens the long-stay detail page.
            // Any other value, null included, does nothing more.
            28 -> {
                val target = target as KkIncompleteBookingWidgetFragment
                target.setLoading(false)
                // Whole calendar days between today and the check-in date, across months and years.
                val checkInDays = try {
                    if (target.bookingModel != null &&
                        target.bookingModel!!.dataModel != null &&
                        target.bookingModel!!.dataModel!!.mBooking != null &&
                        target.bookingModel!!.dataModel!!.mBooking.mCheckInDate != null
                    ) {
                        DateUtils.daysUntil(target.bookingModel!!.dataModel!!.mBooking.mCheckInDate).toLong()
                    } else 0L
                } catch (e: Exception) {
                    if (target.context != null && AppPreferences.getInstance(target.context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(target), e.message, e)
                    }
                    0L
                }
                val comingFrom = target.bookingModel?.comingFrom
                // For 0 and 1, handleError runs first. Then a JSON payload is built, encrypted
                // with the stored temporary data, and sent as the data entry of the request map.
                if (comingFrom == 0 || comingFrom == 1) {
                    target.handleError()
                    val locale = target.preferences.locale
                    val currency = target.preferences.currencyUpper
                    val hashMap = HashMap<String, String>()
                    val jsonObject = JSONObject()
                    // The abandoned and long-stay flags go in as the strings "true", not booleans.
                    jsonObject.put("is_abandoned_booking", "true")
                    jsonObject.put("salt", target.bookingModel!!.salt)
                    jsonObject.put("locale", locale)
                    jsonObject.put("currency", currency)
                    jsonObject.put("domain_name", target.preferences.getDomainName())
                    jsonObject.put("app_type", "android")
                    jsonObject.put("app_version", "2.1.1")
                    jsonObject.put("is_longstay", "true")
                    // user_club_domain is added only when it is non-empty. rfm_banner is added
                    // only for a logged-in user whose reward segment id is non-empty.
                    if (!TextUtils.isEmpty(target.preferences.getUserClubDomain())) {
                        jsonObject.put("user_club_domain", target.preferences.getUserClubDomain())
                    }
                    if (target.preferences.isLoggedIn &&
                        target.preferences.loginUser != null &&
                        target.preferences.loginUser!!.user != null &&
                        !TextUtils.isEmpty(target.preferences.loginUser!!.user.getRewardSegmentId)
                    ) {
                        jsonObject.put("rfm_banner", target.preferences.loginUser!!.user.getRewardSegmentId)
                    }
                    // If encryption or encoding throws, the error is logged and hashMap has no
                    // data entry when it reaches the fetch below.
                    try {
                        val encoded = AppUtil.encryptAndEncode(
                            jsonObject.toString(),
                            AppPreferences.getInstance(target.requireContext()).getTmpData()
                        )
                        hashMap["data"] = encoded
                    } catch (e: Exception) {
                        val preferences = target.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logException(e, AppUtil.classTag(target))
                        }
                    }
                    // The result is observed with the fragment's view lifecycle, so the observer
                    // goes away when the fragment's view is destroyed. ResultObserver gets case 2,
                    // this fragment and the same request map.
                    IncompleteBookingFetcher.getIncompleteBooking(hashMap)
                        .observe(target.viewLifecycleOwner, ResultObserver(2, target, hashMap))
                    // Tracking has its own try, so a tracking failure cannot undo the request
                    // already made.
                    try {
                        target.trackAdvanceBooking(checkInDays, "Homepage_completebooking_clicked")
                    } catch (e: Exception) {
                        if (target.context != null && AppPreferences.getInstance(target.context).isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(target), e.message, e)
                        }
                    }
                } else if (comingFrom == 2) {
                    // For 2, the shared booking session is marked as long-stay before the payment
                    // steps screen opens.
                    BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow = true
                    val salt = target.bookingModel?.salt
                    try {
                        // Payment steps open only when the main activity exists and is not
                        // finishing. The booking salt is passed along and the session is kept.
                        if (target.mainActivity != null && !target.mainActivity!!.isFinishing) {
                            val ppIntent = Intent(target.mainActivity, PpStepsActivity::class.java).apply {
                                putExtra("booking_salt", salt)
                                putExtra("param_maintain_session", true)
                                putExtra("param_payment_type_name", "Bank Transfer")
                                putExtra("EXTRA_PAYMENT_INST_SOURCE", "Incomplete Booking")
                                putExtra("funnel_source", "Incomplete Booking card")
                                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the
                                // fragment's context is not an activity.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            target.context?.startActivity(ppIntent)
                        }
                    } catch (e: Exception) {
                        val preferences = target.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(target), e.message, e)
                        }
                    }
                    // In cases 2 and 3 handleError runs after navigation, while in cases 0 and 1
                    // it runs before the request.
                    target.handleError()
                    try {
                        target.trackAdvanceBooking(checkInDays, "Homepage_seedetailsbooking_clicked")
                    } catch (e: Exception) {
                        if (target.context != null && AppPreferences.getInstance(target.context).isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(target), e.message, e)
                        }
                    }
                } else if (comingFrom == 3) {
                    // For 3, the same long-stay flag is set. The detail page opens only when the
                    // main activity is alive and the booking has a slug, with type 0 and the hotel
                    // name and city.
                    BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow = true
                    try {
                        if (target.mainActivity != null && !target.mainActivity!!.isFinishing) {
                            if (target.bookingModel?.slug != null) {
                                val longStayIntent = Intent(target.mainActivity, LongStayDetailPageActivity::class.java).apply {
                                    putExtra("slug", target.bookingModel?.slug)
                                    putExtra("type", 0)
                                    putExtra("hotel_name", target.bookingModel?.hotelName)
                                    putExtra("hotel_city", target.bookingModel?.city)
                                    putExtra("source", "Incomplete Booking card")
                                }
                                target.context?.startActivity(longStayIntent)
                            }
                        }
                    } catch (e: Exception) {
                        val preferences = target.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(target), e.message, e)
                        }
                    }
                    target.handleError()
                    try {
                        target.trackAdvanceBooking(checkInDays, "kk_pdp_clicked")
                    } catch (e: Exception) {
                        if (target.context != null && AppPreferences.getInstance(target.context).isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(target), e.message, e)
                        }
                    }
                }
            }
            // Case 27 closes the upgrade-success dialog.
            27 -> {
                (target as UpgradeBookingSucessDialog)
                    .dismiss()
            }
            // Case 25 always flips isPermissionGranted and always dismisses the sheet. When
            // isLocationOff is true it checks the fine-location permission; otherwise it asks
            // locationHelper, if present, to show the location settings dialog.
            25 -> {
                val bottomSheet = target as LocationPermissionBottomSheet
                bottomSheet.isPermissionGranted = !bottomSheet.isPermissionGranted
                if (bottomSheet.isLocationOff) {
                    PermissionUtils.checkPermission(bottomSheet.activity, android.Manifest.permission.ACCESS_FINE_LOCATION, true)
                    bottomSheet.dismiss()
                } else {
                    bottomSheet.locationHelper?.showLocationSettingsDialog()
                    bottomSheet.dismiss()
                }
            }
            // Case 26 confirms through the listener, records the save_information click and only
            // then dismisses.
            26 -> {
                val obj = target as ProfileExitNudgeDialog
                obj.listener.onConfirm()
                obj.trackClick("save_information")
                obj.dismiss()
            }
            // Case 24 has three paths. From booking summary it submits the booking and does not
            // dismiss. Otherwise it acts only when the Done button is enabled. A null binding or a
            // disabled button ignores the click.
            24 -> {
                val dialog = target as DatePickerBottomSheetDialog
                if (dialog.isFromBookingSummary) {
                    dialog.trackCalendarSelected()
                    // The submit reads its dates and room count from the long-stay session, and is
                    // skipped when there is no booking model.
                    if (dialog.bookingModel != null) {
                        val bookingSummaryViewModel = dialog.bookingSummaryViewModel
                        val siteId = dialog.siteId
                        val checkIn = dialog.longStaySession.longStayCheckIn
                        val checkOut = dialog.longStaySession.longStayCheckout
                        val rooms = dialog.longStaySession.mNumOfRoomsLongStay
                        val locale = dialog.pref.locale
                        val currency = dialog.pref.currencyUpper
                        val userId = dialog.bookingModel!!.id
                        val propertyId = dialog.bookingModel!!.mRoomCode
                        val ratePlanId = dialog.bookingModel!!.mRatePlanCode
                        val roomType = dialog.bookingModel!!.mRoomType
                        val promo = dialog.promoCode
                        bookingSummaryViewModel.submitHotelBooking(
                            siteId, checkIn, checkOut, rooms, locale, currency,
                            userId, propertyId, ratePlanId, roomType, promo
                        )
                    }
                } else if (dialog.binding?.btnDone?.isEnabled == true) {
                    // Long-stay mode skips the short-stay session write and goes straight to the
                    // shared result bundle.
                    if (!dialog.isLongStay) {
                        // Short-stay search mode and modify mode hand the dates back in a bundle
                        // and return early. The search model is not touched and lastHotelSlug is not set.
                        if (dialog.isFromSearchQuery || dialog.isFromModifyBooking) {
                            dialog.trackCalendarSelected()
                            val bundle = Bundle().apply {
                                putLong("extra_checkin_date", dialog.checkInTime)
                                putLong("extra_checkout_date", dialog.checkOutTime)
                                putBoolean("extra_from_search_query", dialog.isFromSearchQuery)
                            }
                            dialog.listener?.saveState(bundle)
                            dialog.dismiss()
                            return
                        }
                        // Only the plain short-stay path writes the picked times into the booking
                        // session.
                        dialog.bookingSession.mCheckInTime = dialog.checkInTime
                        dialog.bookingSession.mCheckOutTime = dialog.checkOutTime
                    }
                    val bundle = Bundle().apply {
                        // date_changed is true when either time differs from its initial value.
                        // For example, the same check-in with the check-out moved by a day gives
                        // true.
                        putBoolean(
                            "date_changed",
                            dialog.initialCheckInTime != dialog.checkInTime || dialog.initialCheckOutTime != dialog.checkOutTime
                        )
                        putBoolean("is_for_update_date", dialog.isForUpdateDate)
                        putBoolean("extra_from_search_query", dialog.isFromSearchQuery)
                    }
                    dialog.listener?.saveState(bundle)
                    // This static marker is set only on this path, not on the early-return or
                    // booking-summary paths.
                    BelmeLioApp.lastHotelSlug = "calenderdone"
                    dialog.dismiss()
                }
            }
            // Case 23 tracks the cancel confirmation and passes the sheet type and the refund
            // booking id, each empty when missing, to the shared pendingCallback if one is set.
            // The sheet is dismissed either way.
            23 -> {
                val target = target as CancellationBottomSheetDialog
                target.trackCancellationEvent("bookingdetails_cancelyes_clicked")
                val callback = CancellationBottomSheetDialog.pendingCallback
                if (callback != null) {
                    val section = target.type ?: ""
                    val bookingId = target.refundModel?.bookingId ?: ""
                    callback.onResult(data = section, extra = bookingId)
                }
                target.dismiss()
            }
            // Case 22 is the add-on minus button. The counter text must be a plain integer,
            // because toInt() throws otherwise.
            22 -> {
                val holder = target as AddonViewHolder
                val prevCount = holder.counterTextView.text.toString().toInt()
                var currentCount = prevCount
                // At 0 the count and model stay unchanged. The checks below then still reset the
                // buttons as for an empty count.
                if (prevCount > 0) {
                    if (prevCount == holder.addOn.default_count_tmp && holder.addOn.is_breakfast_type) {
                        // A breakfast add-on at its default_count_tmp drops to default_count minus
                        // the count and is marked unchecked. For example, default_count 2 at count
                        // 2 gives 0. Any other case just decrements, so 3 becomes 2.
                        currentCount = holder.addOn.default_count - currentCount
                        holder.addOn.isCBUncheck = true
                    } else {
                        currentCount -= 1
                    }
                    holder.counterTextView.text = "$currentCount"
                    holder.addOn.foodQuantity = currentCount
                    // default_count is overwritten with the new count, so the next breakfast drop
                    // subtracts from this value.
                    holder.addOn.default_count = currentCount
                    holder.updateAddOnTotal(false, holder.addOn.price, holder.addOn.is_breakfast_type, false)
                }
                // A user-selected breakfast with a positive count shows price times count in the
                // add-on currency, plus the breakup for that count.
                if (holder.addOn.is_breakfast_type && holder.addOn.is_user_selected_count && currentCount > 0) {
                    holder.amountTextView.text = holder.amountTextView.context.getString(
                        R.string.blank,
                        AppUtils.urlDecode(holder.addOn.currency),
                        AppUtils.formatCurrencyForUser(holder.amountTextView.context, holder.addOn.price * currentCount)
                    )
                    holder.setBreakupText(currentCount)
                }
                // At zero the minus button turns gray and the add-on is no longer preselected. A
                // user-selected breakfast also goes back to its checkbox state.
                if (currentCount == 0) {
                    holder.buttonMinus.setBackgroundResource(R.drawable.shape_rect_gray_add_ons)
                    holder.addOn.pre_selected = false
                    if (holder.addOn.is_breakfast_type && holder.addOn.is_user_selected_count) {
                        holder.showCheckboxState()
                    }
                }
                // Below available_quantity the plus button gets its blue background again.
                if (currentCount < holder.addOn.available_quantity) {
                    holder.buttonPlus.setBackgroundResource(R.drawable.shape_rect_blue_add_ons)
                }
            }
            21 -> {
                val holder = target as PaymentOptionsAdapter.PaymentOptionViewHolder
                // Case 21 reads the wallet from the clicked view's tag. A null tag is ignored, and
                // a tag of another type makes the cast throw.
                val eWallet = v.tag as EWalletResponse?
                if (eWallet != null) {
                    holder.iTokenizationHandler.openWalletDetail(eWallet)
                }
            }
            else -> {
                // Any other case number treats the host as the More screen and opens the loyalty
                // rewards list with source profilepage.
                val context = target as MoreFragment
                val intent = Intent(context, LoyaltyRewardListActivity::class.java)
                intent.putExtra("source", "profilepage")
                context.startActivity(intent)
            }
        }
    }
}
