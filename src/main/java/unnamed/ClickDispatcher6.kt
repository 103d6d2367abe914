/*
 * Routes one View.OnClickListener to many per-screen handlers: the integer kind chosen at
 * construction picks a branch, and that branch casts target to the type it expects, so a kind
 * paired with the wrong target fails with ClassCastException on click. The branches dismiss
 * dialogs or go back, send analytics events, start activities with extras, or submit encrypted
 * form data through network calls whose results go to observer and callback objects. Several
 * branches also write shared state, such as the booking session model or static fields on the
 * application class, before they navigate. Any kind outside 4 through 28 runs the gift-card count
 * increment.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.balysv.materialripple.MaterialRippleLayout
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.longstay.view.activity.OTAWelcomeActivity
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.help.HelpCacellationPolicyActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.dialog.TermsConditionBottomSheetDialog
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.SalePropertyDataListFragment
import com.belmelio.app.ui.fragment.dialog.GenericHelpQuestionsDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.search.SearchCityActivity
import org.json.JSONObject
import android.content.pm.PackageManager

/**
 * Shared click listener for several screens: [kind] selects the handler and
 * [target] is the screen, dialog or holder the handler acts on.
 */
class ClickDispatcher6(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is never read; the outcome depends only on kind and target, so one listener
     * can be attached to several views.
     */
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                // The player control view takes no action on this click
                target as StyledPlayerControlView
            }
            5 -> {
                // The cast and the listener lookups sit outside the try below, so only failures
                // inside the try are caught.
                val activity = target as LongStayListActivity
                try {
                    val eventMap = HashMap<String, String>()
                    eventMap["Category"] = "KOOLKOST"
                    AnalyticsUtils3.trackCleverTapEvent("filter_clicked", eventMap)
                    AnalyticsUtils3.trackSimpleEvent("Sort n Filter Clicked")
                    // filterResponse!! throws when the filter data is null; the catch below
                    // handles it, and in that case the sort and filter sheet simply does not open.
                    val filterFragment = LongStayFilterFragment.FilterArgsFactory.newInstance(activity.mSortFilterModel, activity.filterResponse!!)
                    // The list activity becomes the sheet's listener, so whatever the sheet
                    // reports back goes to that activity.
                    filterFragment.listener = activity
                    filterFragment.show(activity.supportFragmentManager, "SortFilterFragment")
                } catch (e: Exception) {
                    // The exception is logged only when preferences exist and crash reporting is
                    // enabled; otherwise it is swallowed with no trace.
                    if (activity.preferences != null && activity.preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(activity.logTag, e.message, e)
                    }
                }
            }
            6 -> {
                val activity = target as LongStayReviewBookingActivity
                (activity.findCachedViewById(ViewIds2.guest_details) as CardView).visibility = View.VISIBLE
                (activity.findCachedViewById(ViewIds2.first_ripple_lyt) as MaterialRippleLayout).visibility = View.VISIBLE
                // The tag and the label are set together, so the button's stored mode and its
                // visible text both switch to pay now.
                activity.viewBinder.bookButton.tag = "paynow"
                activity.dbHelper.setTextLabel(activity.viewBinder.bookButton, "sh_pay_now")
                (activity.findCachedViewById(ViewIds2.first_ripple_lyt) as MaterialRippleLayout).visibility = View.GONE
            }
            7 -> {
                val activity = target as OTAWelcomeActivity
                // The shared brand slug is overwritten before the city search opens, so the search
                // starts from the value "homepage".
                BelmeLioApp.lastBrandSlug = "homepage"
                val intent = Intent(activity, SearchCityActivity::class.java)
                intent.putExtra("extra_from_home_search_widget", true)
                // Request code 110 comes back to this activity's result handler together with the
                // city search result.
                activity.startActivityForResult(intent, 110)
            }
            8 -> {
                val fragment = target as MonthSelectionFragment
                fragment.dismiss()
            }
            9 -> {
                val activity = target as BookingRefundDetailActivity
                // The payload keys are detail1 for the holder name, detail2 for the bank name,
                // optional detail3 and detail4 for the branch, detail5 for the encoded account
                // number and detail7 for the save checkbox.
                val sendObject = JSONObject()
                sendObject.put("booking_id", activity.bookingSalt)
                sendObject.put("detail1", (activity.findCachedViewById(ViewIds2.etFullName) as EditText).text.toString())
                sendObject.put("detail2", (activity.findCachedViewById(ViewIds2.tvBankName) as TextView).text.toString())
                // Blank branch fields are left out of the payload rather than sent as empty
                // strings.
                if ((activity.findCachedViewById(ViewIds2.etBranchName) as EditText).text.isNotEmpty()) {
                    sendObject.put("detail3", (activity.findCachedViewById(ViewIds2.etBranchName) as EditText).text.toString())
                }
                if ((activity.findCachedViewById(ViewIds2.etBranchCode) as EditText).text.isNotEmpty()) {
                    sendObject.put("detail4", (activity.findCachedViewById(ViewIds2.etBranchCode) as EditText).text.toString())
                }
                val bankAccount = (activity.findCachedViewById(ViewIds2.etBankAccount) as EditText).text.toString()
                // The account number is sent Base64-encoded; an empty value is sent if encoding fails
                val encodedAccount = try {
                    // Base64.DEFAULT wraps its output and ends it with a newline, so an account
                    // number of "12" goes out as "MTI=" followed by a newline character.
                    Base64.encodeToString(bankAccount.toByteArray(charset("UTF-8")), Base64.DEFAULT)
                } catch (e: Throwable) {
                    Base64.encodeToString(ByteArray(0), Base64.DEFAULT)
                }
                sendObject.put("detail5", encodedAccount)
                // isChecked.toString() sends the checkbox state as the string "true" or "false",
                // not as a JSON boolean.
                sendObject.put("detail7", (activity.findCachedViewById(ViewIds2.cbSaveForFuture) as CheckBox).isChecked.toString())
                val finalMap = HashMap<String, String>()
                // The payload is encrypted with the stored temporary key only when that key exists
                // and is non-empty; otherwise finalMap stays empty, and the request below still
                // goes out with no "data" entry.
                activity.mPref.getTmpData()?.let { tmpData ->
                    if (tmpData.isNotEmpty()) {
                        finalMap["data"] = AppUtil.encryptAndEncode(sendObject.toString(), tmpData)
                    }
                }
                // The submit action's result is observed with the activity as owner, and
                // RefundBankDetailsObserver receives the same map that was sent.
                AppUtilities.launchWithResult(SubmitBankAccountDetailsAction(finalMap))
                    .observe(activity, RefundBankDetailsObserver(activity, finalMap))
                val eventMap = HashMap<String, String>()
                // The event repeats the visible form fields, adds the bankVerified flag, and
                // leaves out the account number; a null country is sent as an empty string.
                eventMap["country"] = activity.country ?: ""
                eventMap["booking_salt"] = activity.bookingSalt
                eventMap["account_holder_name"] = (activity.findCachedViewById(ViewIds2.etFullName) as EditText).text.toString()
                eventMap["BANK_NAME"] = (activity.findCachedViewById(ViewIds2.tvBankName) as TextView).text.toString()
                eventMap["branch_name"] = (activity.findCachedViewById(ViewIds2.etBranchName) as EditText).text.toString()
                eventMap["branch_code"] = (activity.findCachedViewById(ViewIds2.etBranchCode) as EditText).text.toString()
                eventMap["save_bank_details"] = (activity.findCachedViewById(ViewIds2.cbSaveForFuture) as CheckBox).isChecked.toString()
                eventMap["bank_details_validated"] = activity.bankVerified.toString()
                AnalyticsUtils3.trackCleverTapEvent("InitiateRefund_clicked", eventMap)
            }
            10 -> {
                val activity = target as BookingSummaryActivity
                activity.popupView.visibility = View.GONE
            }
            11 -> {
                val activity = target as NewRateBookingActivity
                activity.onBackPressed()
            }
            12 -> {
                val activity = target as HelpCacellationPolicyActivity
                activity.onBackPressed()
            }
            13 -> {
                val holder = target as HotelListAdapter
                // When the adapter's builder has no banner callbacks, the click does nothing.
                holder.builder.bannerCallbacks?.onBannerClicked()
            }
            14 -> {
                val activity = target as NewHotelListActivity
                // The button text is read from the location layout's root view and decides between
                // the two paths below.
                val str: String = activity.hotelListBinding.locationLayout.rootView.findViewById<Button>(ViewIds2.turnOnLocBtn).text.toString()
                // The text is matched case-insensitively against both the raw key and its
                // localized label, so the turn-on path runs in any language.
                if (str.equals("turn_on_location", ignoreCase = true) || str.equals(activity.dbHelper.getLabel("turn_on_location"), ignoreCase = true)) {
                    activity.onLocationTurnOnClicked()
                } else {
                    // The permission-requested flag is stored before the check, whatever its
                    // result; onLocationTurnOnClicked then runs only when checkPermission returns
                    // true.
                    activity.preferences.setLocationPermissionRequested(true)
                    if (PermissionUtils.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                        activity.onLocationTurnOnClicked()
                    }
                }
            }
            15 -> {
                val activity = target as ArrivalTimeNudgeActivity
                // The action is tracked before proceed("pay") runs, so the event is recorded even
                // if proceeding leaves this screen.
                activity.trackAction(" pay_now")
                activity.proceed("pay")
            }
            16 -> {
                val holder = target as AddArrivalPlanAdapter
                val bs: AddArrivalPlanBottomSheet = holder.dialogParent
                try {
                    // Step back to the previous page when there is one
                    val itemCount: Int? = bs.binding?.viewPager?.adapter?.itemCount
                    if (itemCount != null && itemCount > 0) {
                        // For example, currentItem 2 moves to page 1, while currentItem 0 gives -1
                        // and the pager stays on the first page; a null binding makes every step
                        // null, so nothing moves.
                        val previousItem: Int? = bs.binding?.viewPager?.currentItem?.minus(1)
                        if (previousItem != null && previousItem >= 0) {
                            bs.binding?.viewPager?.setCurrentItem(previousItem)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Logger3.log(bs.logTag, "moveToNext: exception" + e.toString())
                }
            }
            17 -> {
                val sheet = target as HotelListBrandTypeBottomSheet
                val title = sheet.title ?: ""
                val params = HashMap<String, String>()
                // The event records the sheet title as the brand name, and "Got it clicked" as its
                // purpose.
                params["brand_name"] = title
                params["purpose"] = "Got it clicked"
                AnalyticsUtils3.trackCleverTapEvent("brand_card_clicked", params)
                // The sheet title doubles as the preference key, so each brand title gets its own
                // stored true flag.
                putBooleanPref(sheet.sessionManager.prefs, sheet.title ?: "", true)
                // The static click listener is told about the dismissal before the attachment
                // check, so it is notified even when the sheet itself is not dismissed.
                HotelListBrandTypeBottomSheet.clickListener?.onDismissRequested()
                // dismiss() runs only while the sheet is still attached to an activity and is not
                // detached or being removed.
                if (sheet.activity == null || !sheet.isAdded || sheet.isDetached || sheet.isRemoving) {
                    return
                }
                sheet.dismiss()
            }
            18 -> {
                val dialog = target as ErrorDialog
                // A null cancelable is reported as true and a null adButtonFlag as false; the
                // listener hears the result before the dialog closes.
                dialog.listener.onDialogResult(dialog.cancelable ?: true, dialog.adButtonFlag ?: false)
                dialog.dismiss()
            }
            19 -> {
                val dialog = target as TermsConditionBottomSheetDialog
                dialog.dismiss()
            }
            20 -> {
                target as NewSortFilterFragment
                // This click always fails with a NullPointerException
                throw NullPointerException()
            }
            21 -> {
                val fragment = target as ApartmentFragment
                val hostActivity: Activity? = fragment.activity
                // With no host activity, a destroyed or finishing one, or an empty phone number,
                // no call is made and no permission is requested.
                if (hostActivity != null && !hostActivity.isDestroyed && !hostActivity.isFinishing && !TextUtils.isEmpty(fragment.phoneNumber)) {
                    val callingActivity: Activity = fragment.activity!!
                    // Call only when CALL_PHONE is already granted; otherwise request it
                    var canCall = true
                    if (!callingActivity.isFinishing) {
                        // A result other than PERMISSION_GRANTED means CALL_PHONE is missing,
                        // so the permission request goes through resultLauncher and no call is
                        // placed on this click.
                        if (ContextCompat.checkSelfPermission(callingActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            fragment.resultLauncher.launch(Manifest.permission.CALL_PHONE)
                            canCall = false
                        }
                    } else {
                        canCall = false
                    }
                    if (canCall) {
                        // The booking-detail tracking event fires only after a call is actually
                        // placed.
                        AppUtils.callNumber(fragment.activity, fragment.phoneNumber)
                        if (fragment.isBookingDetailSource) {
                            AnalyticsUtils3.trackUpcomingBookingClick("call", "booking_detail")
                        }
                    }
                }
                // This tracking runs on every click, whether a call was placed, the permission was
                // requested, or neither.
                fragment.trackMeetRoomBoyClick(-1, "call")
            }
            22 -> {
                val filterFragment = target as BottomPopUpFilterFragment
                filterFragment.dismiss()
            }
            23 -> {
                val fragment = target as IncompleteBookingWidgetFragment
                // The card is hidden first; the timer is then cancelled and set to null, so it
                // stops ticking and later code sees no running timer.
                fragment.hideCard()
                if (fragment.countDownTimer != null) {
                    fragment.countDownTimer!!.cancel()
                    fragment.countDownTimer = null
                }
            }
            24 -> {
                val holder = target as WhatsAppStatusCallback
                val fragment: MoreFragment = holder.fragment
                val sendObject = JSONObject()
                val map = HashMap<String, String>()
                try {
                    // The switch state is sent as the string "true" or "false".
                    sendObject.put("whatsapp_status", "" + fragment.whatsappSwitch.isChecked)
                    val tmpData: String? = AppPreferences.getInstance(fragment).getTmpData()
                    // If encryption throws, map stays empty and the request below is still sent
                    // without a "data" entry.
                    map["data"] = AppUtil.encryptAndEncode(sendObject.toString(), tmpData)
                } catch (e: java.lang.Exception) {
                    if (AppPreferences.getInstance(fragment).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logException(e, AppUtil.classTag(fragment))
                    }
                }
                // The progress bar is shown before the request is queued; the fragment is handed
                // to WhatsappStatusUpdateCallback along with the response.
                fragment.progressBar.visibility = View.VISIBLE
                ApiClient2.apiInstanceBooking.updateWhatsappStatus(map).enqueue(WhatsappStatusUpdateCallback(fragment))
            }
            25 -> {
                val fragment = target as RecentPropertiesFragment
                if (fragment.activity != null) {
                    // The shared session's location type and search view type are cleared, so the
                    // hotel list opens without the previous search context.
                    BookingSessionHolder.getInstance().bookingSessionModel.locationSelectedType = ""
                    BookingSessionHolder.getInstance().bookingSessionModel.searchViewType = ""
                    val activity: FragmentActivity? = fragment.activity
                    val showNewHotelList = fragment.preferences.isAbGroupB
                    if (activity != null) {
                        val model: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                        // The search type and area detail on the same shared model are reset
                        // before navigating.
                        model.mSearchType = 0
                        model.mAreaDetail = ""
                        var intent = Intent(activity, HotelListActivity::class.java)
                        // The listing group (isAbGroupB) decides whether
                        // NewHotelListActivity opens instead of HotelListActivity.
                        if (showNewHotelList) {
                            intent = Intent(activity, NewHotelListActivity::class.java)
                        }
                        // With FLAG_ACTIVITY_CLEAR_TOP, if the chosen list activity is already in
                        // the back stack, the activities above it close and that instance comes to
                        // the front.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
                    }
                }
            }
            26 -> {
                val fragment = target as SalePropertyDataListFragment
                try {
                    val model: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                    // The day count between now and check-in is clamped at zero, so a check-in 3
                    // days in the past gives -3, which is then reported as 0.
                    var days: Int = DateUtils.daysBetween(java.lang.System.currentTimeMillis(), model.mCheckInTime)
                    if (days < 0) {
                        days = 0
                    }
                    val params = HashMap<String, Any>()
                    params["Advanced Days"] = days
                    // Rank is one-based, so position 0 is reported as Rank 1; widget_rank is
                    // always sent as 4.
                    params["Rank"] = fragment.position + 1
                    params["Hotel name"] = AnalyticsUtils3.valueOrNullString(fragment.dodData.hotelAreaName)
                    params["Location"] = AnalyticsUtils3.valueOrNullString(model.mAreaName)
                    params["Hotel Price"] = fragment.dodData.mPriceModel.totalTarrif
                    params["Total Price"] = fragment.dodData.mPriceModel.mPriceAfterRedCash
                    params["Rating"] = AnalyticsUtils3.valueOrNullString(fragment.dodData.mRating)
                    params["Check in date"] = model.checkInDate
                    params["Check out date"] = model.checkOutDate
                    params["Source"] = BelmeLioApp.lastLocale
                    params["promotion_id"] = fragment.promotionId
                    params["promotion_name"] = fragment.promotionTitle
                    params["widget_rank"] = 4
                    AnalyticsUtils3.trackCleverTapEvent("Deal_of_the_day_clicked", params)
                } catch (e: java.lang.Exception) {
                    // Analytics failures are logged only when preferences exist and crash
                    // reporting is on, and navigation below continues either way.
                    if (fragment.preferences != null && fragment.preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                    }
                }
                // The intent is built outside the try, so the hotel detail screen opens even when
                // the analytics step fails.
                val intent = Intent(fragment.activity, HdActivity::class.java)
                intent.putExtra("extra_image_url", fragment.dodData.mImage)
                intent.putExtra("extra_hotel_name", fragment.dodData.mName)
                intent.putExtra("extra_hotel_slug", fragment.dodData.mSlug)
                intent.putExtra("extra_hotel_rating", fragment.dodData.mRating)
                intent.putExtra("extra_hotel_rating_text", fragment.dodData.mRatingText)
                intent.putExtra("extra_from_list_page", true)
                intent.putExtra("extra_recent_property", false)
                intent.putExtra("extra_recent_property_price", "")
                intent.putExtra("extra_hotel_source_type", "deal of the day")
                intent.putExtra("promotion_title", fragment.promotionTitle)
                intent.putExtra("promotion_id", fragment.promotionId)
                // The hotel image view is the shared element of the scene transition;
                // requireActivity() throws IllegalStateException if the fragment has no activity.
                val options: Bundle? = ActivityTransitionOptions.makeSceneTransition(fragment.requireActivity(), fragment.findCachedViewById(ViewIds2.img_hotel) as ImageView).toBundle()
                ContextCompat.startActivity(fragment.requireActivity(), intent, options)
                // The shared hotel slug is set after the detail activity has been started.
                BelmeLioApp.lastHotelSlug = "deal of the day"
            }
            27 -> {
                val fragment = target as GenericHelpQuestionsDialog
                fragment.dismiss()
            }
            28 -> {
                val activity = target as CreateGiftCardActivity
                activity.onBackPressed()
            }
            else -> {
                val fragment = target as GiftCardDetailsFragment
                // The displayed count is parsed and raised by one; text that is not an integer
                // makes toInt throw NumberFormatException.
                val initialCount: Int = fragment.binding.txtCardCount.text.toString().toInt() + 1
                // A null giftCardDetails counts as a maximum of 0, so the count never increases;
                // for example, with a maximum of 5, a shown "4" becomes 5 and a shown "5" stays
                // unchanged.
                if (initialCount <= (fragment.giftCardDetails?.maxCount ?: 0)) {
                    fragment.binding.txtCardCount.text = initialCount.toString() + ""
                    // The shared purchase model's cardCount is updated together with the text,
                    // only when the new count is within the maximum.
                    fragment.sharedViewModel?.purchaseModel?.cardCount = initialCount
                    // The minus icon turns red once the count is above 1.
                    if (initialCount > 1) {
                        fragment.binding.imgMinus.setImageDrawable(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_minus_red, null))
                    }
                }
                // The plus icon turns grey once the new count reaches or passes the maximum (5 of
                // 5 greys it), and stays red below the maximum.
                if (initialCount >= (fragment.giftCardDetails?.maxCount ?: 0)) {
                    fragment.binding.imgPlus.setImageDrawable(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_plus_grey, null))
                } else {
                    fragment.binding.imgPlus.setImageDrawable(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_plus_red, null))
                }
            }
        }
    }
}
