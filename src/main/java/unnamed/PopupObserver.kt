/*
 * Implements one LiveData observer whose kind picks among three screens: kind 0 fills a long-stay
 * upcoming-booking fragment from a Result2 of CheckInModel, kind 1 handles a bank-account
 * validation Resource2 for a refund detail activity, and any other kind reacts to an
 * incomplete-booking status for a widget fragment. The target and extra fields are cast inside
 * onChanged to the types each kind expects, so a mismatched pairing throws on the first emission.
 * In the booking branch the fragment's model and booking lists are written first, then global
 * BelmeLioApp flags and stored preferences decide whether a check-in confirmation dialog or an
 * abandon-booking dialog starts, never both.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.IncompleteBookingStatus
import com.belmelio.app.model.ValidateBankDetailsData
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.util.CrashlyticsCustomException
import org.json.JSONException

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.Observer
// The long-stay upcoming-booking card's buttons are cases of the shared click dispatchers.
import unnamed.DispatchingClickListener2
import unnamed.ClickDispatcher3 as SecondaryButtonClickListener
import unnamed.ExtendClickListener
import unnamed.ClickHandler4 as NeedHelpClickListener
/**
 * kind selects the branch in onChanged; target and extra are held as Any and only cast there, so
 * they must match what that branch expects (fragment with view binder, activity with request
 * reference, or fragment with query map).
 */
class PopupObserver(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any
) : Observer<Any?> {
    /**
     * Runs for each emitted value; a null value passes the nullable casts in kinds 0 and 1 and
     * then changes nothing, while the non-null cast in the default branch throws on null.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as LSUpcomingBookingFragment
                val viewBinder = extra as LSUpcomingBookingBinding
                // Only Success2 and Failure are handled; any other Result2 case falls into the
                // empty else and leaves the screen untouched.
                val result = o as Result2<CheckInModel>?
                when (result) {
                    is Result2.Success2 -> {
                        // data!! throws if a success carries null data; the model is stored on the
                        // fragment and the event posted at the end of this branch reads it back
                        // from there.
                        fragment.modelData = result.data!!
                        val upcomingBooking = fragment.modelData.koolkostUpcomingBooking
                        val upcomingVisit = fragment.modelData.upcomingScheduleVisit
                        val upcomingVideoVisit = fragment.modelData.upcomingVideoSiteVisit
                        val extendedBooking = fragment.modelData.extendedBooking
                        val redCashAbandonedPercent = fragment.modelData.redcashEarnedAbandonedPercent
                        val redCashUsedAbandonedPercent = fragment.modelData.redcashUsedAbandonedPercent
                        // bookings keeps its previous value when the response has no
                        // extend-booking list, whereas pendingBookings is always replaced, with an
                        // empty list when mHmTodayCheckin is null.
                        if (fragment.modelData.mHmExtendBooking != null) {
                            fragment.bookings = fragment.modelData.mHmExtendBooking
                        }
                        val mHmTodayCheckinBookings = if (fragment.modelData.mHmTodayCheckin != null) fragment.modelData.mHmTodayCheckin else ArrayList()
                        fragment.pendingBookings = mHmTodayCheckinBookings
                        // Card priority: an upcoming booking with an id above zero wins, then a
                        // scheduled visit, then a video visit, then an extended booking; when none
                        // qualifies, the card views are left as they were.
                        if (upcomingBooking != null && upcomingBooking.mBookingId > 0) {
                            DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtTrackingLabel, "rc_upcoming_booking")
                            DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtDirections, "hm_get_directions")
                            viewBinder.txtHotelName.text = upcomingBooking.mHotelName
                            // Rating shows only when present and not the literal "0": "4.5" is
                            // formatted through rating_ph, while an empty value or "0" hides the
                            // view.
                            if (!TextUtils.isEmpty(upcomingBooking.mRating) && !upcomingBooking.mRating.equals("0", ignoreCase = true)) {
                                viewBinder.txtRating.text = String.format(fragment.getString(R.string.rating_ph), upcomingBooking.mRating)
                                viewBinder.txtRating.visibility = View.VISIBLE
                            } else {
                                viewBinder.txtRating.visibility = View.GONE
                            }
                            // Dates arrive as yyyy-MM-dd and are reformatted to day and short
                            // month; if either conversion gives an empty string, the raw check-in
                            // value is shown alone instead of a range.
                            val checkInDate = DateUtils.formatDate(upcomingBooking.mCheckInDate, "yyyy-MM-dd", "dd MMM")
                            val checkOutDate = DateUtils.formatDate(upcomingBooking.mCheckOutDate, "yyyy-MM-dd", "dd MMM")
                            val formatDate = if (!TextUtils.isEmpty(checkInDate) && !TextUtils.isEmpty(checkOutDate)) {
                                String.format("%s - %s", checkInDate, checkOutDate)
                            } else {
                                upcomingBooking.mCheckInDate
                            }
                            // The location line is the city, a pipe separator, then the date text
                            // chosen above.
                            viewBinder.txtLocation.text = StringBuilder().append(upcomingBooking.mCity).append(" | ").append(formatDate).toString()
                            viewBinder.txtDateTime.text = upcomingBooking.mRoomTypes
                            GlideImageLoader.loadCroppedImage(fragment.context, upcomingBooking.mImage, viewBinder.imgHotel, true)
                            // The pay-now link appears only for the pay_at_hotel method, compared
                            // case-insensitively; any other method hides it.
                            if (upcomingBooking.mPaymentMethod.equals("pay_at_hotel", ignoreCase = true)) {
                                viewBinder.txtPayNow.visibility = View.VISIBLE
                                DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtPayNow, "sh_pay_now")
                            } else {
                                viewBinder.txtPayNow.visibility = View.GONE
                            }
                            (fragment.findCachedViewById(ViewIds2.btnOne) as TextView)
                                .setOnClickListener(DispatchingClickListener2(4, fragment, upcomingBooking))
                            (fragment.findCachedViewById(ViewIds2.btnOne) as TextView).visibility = View.VISIBLE
                            (fragment.findCachedViewById(ViewIds2.btnTwo) as TextView)
                                .setOnClickListener(SecondaryButtonClickListener(4, fragment, upcomingBooking))
                            // layoutContent is made visible only after every field and both
                            // buttons of this card are set.
                            viewBinder.layoutContent.visibility = View.VISIBLE
                        } else {
                            val checkInModelData = result.data
                            if (upcomingVisit != null && upcomingVisit.visitId > 0L) {
                                val upcomingVisitData = checkInModelData.upcomingScheduleVisit
                                // resetVisitViews runs before the label and bindVisitItem for both
                                // visit types, and the scheduled visit is checked before the video
                                // visit.
                                viewBinder.resetVisitViews()
                                DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtTrackingLabel, "kk_hm_upcoming_visit")
                                fragment.bindVisitItem(viewBinder, upcomingVisit)
                            } else if (upcomingVideoVisit != null && upcomingVideoVisit.visitId > 0L) {
                                val upcomingVideoVisitData = checkInModelData.upcomingVideoSiteVisit
                                viewBinder.resetVisitViews()
                                DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtTrackingLabel, "kk_hm_upcoming_video_visit")
                                fragment.bindVisitItem(viewBinder, upcomingVideoVisit)
                            } else if (extendedBooking != null && extendedBooking.mBookingId > 0) {
                                DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtTrackingLabel, "kk_extend_booking")
                                viewBinder.txtHotelName.text = extendedBooking.mHotelName
                                viewBinder.txtLocation.text = extendedBooking.mCity
                                val checkInDate = DateUtils.formatDate(extendedBooking.mCheckInDate, "yyyy-MM-dd", "dd MMM")
                                // Check-out here includes the year, unlike the upcoming-booking
                                // card, so the range ends with day, month and year.
                                val checkOutDate = DateUtils.formatDate(extendedBooking.mCheckOutDate, "yyyy-MM-dd", "dd MMM, yyyy")
                                val currentBookingLabel = DbHelper.getInstance(fragment.activity).getLabel("current_booking_period")
                                val formatDate = if (!TextUtils.isEmpty(checkInDate) && !TextUtils.isEmpty(checkOutDate)) {
                                    String.format("%s - %s", checkInDate, checkOutDate)
                                } else {
                                    extendedBooking.mCheckInDate
                                }
                                // The label is joined to the range with no separator added, and
                                // the whole string plus the range are passed to highlightBoldColor
                                // with green_light3.
                                val finalString = currentBookingLabel + formatDate
                                viewBinder.txtDateTime.highlightBoldColor(finalString, formatDate, R.color.green_light3)
                                if (!TextUtils.isEmpty(extendedBooking.mRating) && !extendedBooking.mRating.equals("0", ignoreCase = true)) {
                                    viewBinder.txtRating.text = String.format(fragment.getString(R.string.rating_ph), extendedBooking.mRating)
                                    viewBinder.txtRating.visibility = View.VISIBLE
                                } else {
                                    viewBinder.txtRating.visibility = View.GONE
                                }
                                GlideImageLoader.loadCroppedImage(fragment.context, extendedBooking.mImage, viewBinder.imgHotel, true)
                                // The shared txtDirections, txtPayNow and txtNeedHelp views are
                                // relabelled for this branch, so the same layout serves both
                                // booking cards.
                                DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtDirections, "call_property")
                                DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtPayNow, "koolkost_extend_booking_with_promo")
                                DbHelper.getInstance(fragment.activity).setTextLabel(viewBinder.txtNeedHelp, "need_help")
                                (fragment.findCachedViewById(ViewIds2.btnOne) as TextView)
                                    .setOnClickListener(ExtendClickListener(4, fragment, extendedBooking))
                                // btnOne gets its listener first and is then hidden when there is
                                // no contact number; this branch never sets it visible again.
                                if (extendedBooking.contactNo.isNullOrEmpty()) {
                                    (fragment.findCachedViewById(ViewIds2.btnOne) as TextView).visibility = View.GONE
                                }
                                viewBinder.layoutContent.visibility = View.VISIBLE
                                val btnTwo = fragment.findCachedViewById(ViewIds2.btnTwo) as TextView
                                // btnTwo is bound through setOnSingleClickListener with a 1000L
                                // interval rather than the plain listener used in the
                                // upcoming-booking branch.
                                btnTwo.setOnSingleClickListener(1000L, ExtendBookingSecondaryAction(fragment, extendedBooking))
                                viewBinder.txtNeedHelp.visibility = View.VISIBLE
                                viewBinder.txtNeedHelp.setOnClickListener(NeedHelpClickListener(2, fragment, extendedBooking))
                            }
                        }
                        // Eligibility is computed once here, before the popup handling, and used
                        // only at the end to decide whether BookingDataEvent is posted.
                        val extendBookingEligible = fragment.checkExtendBookingEligibility()
                        val preferences = AppPreferences.getInstance(fragment.activity)
                        // Check-in confirmation popups are considered only when neither the
                        // referral nor premium flow is active and the extend dialog has not been
                        // shown.
                        if (!BelmeLioApp.isReferralFlow && !fragment.isExtendDialogShown && !BelmeLioApp.isPremiumFlow) {
                            // The !! asserts the preference getter returns a map; bookingMap is
                            // read before the pruning below and is the map the popup loop
                            // consults.
                            val bookingMap = preferences.getKkConfirmTodayCheckinIds()!!
                            if (fragment.pendingBookings.isNotEmpty()) {
                                val todayCheckins = fragment.pendingBookings
                                val storedBookingMap = preferences.getKkConfirmTodayCheckinIds()!!
                                try {
                                    if (storedBookingMap.size > 0) {
                                        // Drops stored entries whose booking is no longer among today's check-ins;
                                        // iterates over a copy of the keys so removals do not shift the indexes
                                        val keys = ArrayList(storedBookingMap.keys)
                                        // Example: stored ids {11, 12} with only booking 12 among
                                        // today's check-ins removes 11 and saves {12}.
                                        for (index in 0 until keys.size) {
                                            val matchingBooking = todayCheckins.firstOrNull { booking -> booking.mBookingId == keys.elementAt(index) }
                                            if (matchingBooking == null) {
                                                storedBookingMap.remove(keys.elementAt(index))
                                            }
                                        }
                                        // The pruned map is saved only when it started non-empty;
                                        // an exception during pruning is logged when Crashlytics
                                        // is enabled, and the popup loop still runs.
                                        preferences.setKkConfirmTodayCheckinIds(storedBookingMap)
                                    }
                                } catch (e: Exception) {
                                    if (AppPreferences.getInstance(fragment.context).isCrashlyticsEnabled()) {
                                        ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                                    }
                                }
                                for (checkInBooking in fragment.pendingBookings) {
                                    // Current epoch seconds minus popUpTime: popUpTime 1000 at
                                    // second 1001 gives diff 1 and qualifies, while equal or
                                    // earlier times give zero or less and are skipped.
                                    val diff = System.currentTimeMillis() / 1000L - checkInBooking.popUpTime
                                    if (diff > 0L) {
                                        // A booking qualifies when it has no stored count or its
                                        // count is below 1, so a count of 0 or a missing entry
                                        // lets the popup show and 1 or more suppresses it.
                                        if (bookingMap.isEmpty() || !bookingMap.containsKey(checkInBooking.mBookingId) || bookingMap.containsKey(checkInBooking.mBookingId) && bookingMap[checkInBooking.mBookingId]!! < 1) {
                                            preferences.incrementKkConfirmTodayCheckin(checkInBooking.mBookingId)
                                            // Setting isReferralFlow blocks the abandon-booking
                                            // dialog below and, through the guard above, check-in
                                            // popups on later emissions; the break stops after the
                                            // first qualifying booking.
                                            BelmeLioApp.isReferralFlow = true
                                            fragment.isPopupShowing = true
                                            fragment.launchInAppDialog("extra_confirm_today_check_in_data", checkInBooking)
                                            break
                                        }
                                    }
                                }
                            } else {
                                // With no check-ins today the stored map is cleared by passing
                                // null.
                                preferences.setKkConfirmTodayCheckinIds(null)
                            }
                        }
                        // The abandon-booking dialog needs stored abandon data and none of the
                        // global or fragment popup flags; isWelcomeShown is set before launching,
                        // so later emissions skip it while the flag stays true.
                        if (AppPreferences.getInstance(fragment.activity).getAbandonBooking() != null &&
                            !BelmeLioApp.isPremiumFlow &&
                            !BelmeLioApp.isReferralFlow &&
                            !fragment.isExtendDialogShown &&
                            !fragment.isPopupShowing &&
                            !BelmeLioApp.isWelcomeShown
                        ) {
                            BelmeLioApp.isWelcomeShown = true
                            val intent = Intent(fragment.activity, KKInAppDialogActivity::class.java)
                            // The dialog activity receives the abandon flag and both red-cash
                            // percent strings read from the model at the start of this branch.
                            val extras = Bundle().apply {
                                putBoolean("extra_abandon_booking", true)
                                putString("extra_red_cash_earned", redCashAbandonedPercent)
                                putString("extra_red_cash_used", redCashUsedAbandonedPercent)
                            }
                            intent.putExtras(extras)
                            fragment.startActivity(intent)
                        }
                        // showLeadPopupIfNeeded runs on success and failure alike, after the other
                        // popups have had their chance.
                        fragment.showLeadPopupIfNeeded()
                        // The whole model goes to EventBus subscribers only when the eligibility
                        // check above passed.
                        if (extendBookingEligible) {
                            val modelData = fragment.modelData
                            val event = BookingDataEvent(modelData)
                            EventBus.getDefault().post(event)
                        }
                    }
                    is Result2.Failure -> {
                        val errorModel = result.error
                        val context = fragment.context
                        // A failure leaves the card untouched and only gives the lead popup a
                        // chance to show.
                        fragment.showLeadPopupIfNeeded()
                    }
                    else -> {}
                }
            }
            1 -> {
                val activity = target as BookingRefundDetailActivity
                // extra is the reference the caller captured for the request; this branch reads it
                // only in the error log below.
                val query = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
                val resource: Resource2<DataModelResponse?>? = o as Resource2<DataModelResponse?>?
                val status = if (resource != null) resource.status else null
                // Status handling: 91 shows the wait dialog and clears bankVerified, 90 parses the
                // response, and 92 shows the error. A null resource or any other status changes
                // nothing.
                if (status == null || status != 91) {
                    if (status == null || status != 90) {
                        if (status == 92) {
                            // On status 92 verification is cleared and the account-holder rows
                            // hidden; flag true shows the inline error with the response message
                            // or the bank_account_name_err label when the message is null, and
                            // false or null flag shows a dialog instead.
                            activity.bankVerified = false
                            activity.dismissProgressDialog()
                            (activity.findCachedViewById(ViewIds2.accHolderNameTitle) as TextView).setVisible(false)
                            (activity.findCachedViewById(ViewIds2.accHolderNameVal) as TextView).setVisible(false)
                            if (resource!!.flag == true) {
                                (activity.findCachedViewById(ViewIds2.accHolderErrTxt) as TextView).setVisible(true)
                                (activity.findCachedViewById(ViewIds2.accHolderErrTxt) as TextView).setText(resource.message ?: activity.dbHelper.getLabel("bank_account_name_err"))
                            } else {
                                (activity.findCachedViewById(ViewIds2.accHolderErrTxt) as TextView).setVisible(false)
                                UiUtils.showInfoDialog(activity, resource.message)
                            }
                            if (activity.preferences != null && activity.preferences.isCrashlyticsEnabled()) {
                                // It assumes query.element is a HashMap and writes out the
                                // request keys.
                                ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException("Error fetching BookingRepository submitBankAcoountDetails EXCEPTION---------" + resource.message + " and------- " + "keys:- " + (query.element as HashMap<*, *>).keys))
                            }
                        }
                    } else {
                        // Status 90 path: the progress dialog closes before parsing, and
                        // updateButtonStates runs after either outcome, including after a caught
                        // exception.
                        activity.dismissProgressDialog()
                        val response = resource!!.data
                        try {
                            // A non-empty holder name marks the bank verified and copies name and
                            // branch code into the editable fields; a missing model, missing
                            // account details or empty name clears verification instead.
                            val bankDetailsData = GsonUtils.fromJson(activity, response, ValidateBankDetailsData::class.java) as ValidateBankDetailsData?
                            if (bankDetailsData != null && bankDetailsData.accountDetails != null && !TextUtils.isEmpty(bankDetailsData.accountDetails.accountHolderName)) {
                                (activity.findCachedViewById(ViewIds2.accHolderNameVal) as TextView).setText(bankDetailsData.accountDetails.accountHolderName)
                                (activity.findCachedViewById(ViewIds2.etFullName) as EditText).setText(bankDetailsData.accountDetails.accountHolderName)
                                (activity.findCachedViewById(ViewIds2.etBranchCode) as EditText).setText(bankDetailsData.accountDetails.code)
                                (activity.findCachedViewById(ViewIds2.accHolderNameTitle) as TextView).setVisible(true)
                                (activity.findCachedViewById(ViewIds2.accHolderNameVal) as TextView).setVisible(true)
                                (activity.findCachedViewById(ViewIds2.accHolderErrTxt) as TextView).setVisible(false)
                                activity.bankVerified = true
                            } else {
                                activity.bankVerified = false
                                (activity.findCachedViewById(ViewIds2.accHolderNameTitle) as TextView).setVisible(false)
                                (activity.findCachedViewById(ViewIds2.accHolderNameVal) as TextView).setVisible(false)
                                (activity.findCachedViewById(ViewIds2.accHolderErrTxt) as TextView).setVisible(false)
                                // These two label keys go to StringResourceLoader through
                                // TaskExecutor, and its results reach ErrorDialogHandler through
                                // WeakContextHandler and MapDataCallback.
                                val list = ArrayList<String?>().apply {
                                    add("ad_ok")
                                    add("oops_something_went_wrong")
                                }
                                val dbHelper = activity.dbHelper
                                val dialogHandler = ErrorDialogHandler(activity)
                                val callback = WeakContextHandler<Any>(activity, MapDataCallback(dialogHandler))
                                TaskExecutor.execute(StringResourceLoader(callback, list, activity))
                            }
                        } catch (e: Exception) {
                            // An exception from parsing or binding is only logged, and only when
                            // preferences exist and Crashlytics is enabled.
                            if (activity.preferences != null && activity.preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logException(e, AppUtil.classTag(activity))
                            }
                        }
                        activity.updateButtonStates()
                    }
                } else {
                    activity.showWaitDialog(false)
                    activity.bankVerified = false
                }
            }
            else -> {
                val fragment = target as IncompleteBookingWidgetFragment
                val queryParam = extra as HashMap<*, *>
                val resource = o as Resource2<IncompleteBookingStatus?>
                val status = resource.status
                // Only status 90 reads the data and status 92 is logged with both query keys and
                // values; any other status does nothing.
                if (status != 90) {
                    if (status == 92) {
                        if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logApiError(AppUtil.classTag(fragment), CrashlyticsCustomException("Error fetching IncompleteBookingStatus  EXCEPTION------------------" + resource.message + " and--------  keys:- " + queryParam.keys + " and values: " + queryParam.values))
                        }
                    }
                } else {
                    val bookingStatus: IncompleteBookingStatus? = resource.data
                    try {
                        // The card is hidden only for a successful response whose show_card is
                        // false; success false, show_card true or null data leave it as it is.
                        if (bookingStatus != null && bookingStatus.success && !bookingStatus.show_card) {
                            fragment.hideCard()
                        }
                    } catch (e: JSONException) {
                        if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(fragment), "exception api fetch check in data-" + e.message, e)
                        }
                    }
                }
            }
        }
    }
}
