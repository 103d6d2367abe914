/*
 * Routes clicks from many screens, dialogs, adapters and fragments through one
 * View.OnClickListener. Each instance pairs a target object with an integer clickId, and onClick
 * switches on that id, casts target to the type the branch expects and runs that screen's click
 * logic against its fields. A listener must be built with an id and a target that match, and any
 * id not listed falls through to the gift card count branch. Branches share no state with each
 * other; they read and write state held on the target, such as a re-entry flag, a cached bank
 * search dialog or the booking session singleton.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.R
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.PromoCodeActivity
import com.belmelio.app.ui.activity.RefundModeActivity
import com.belmelio.app.ui.activity.appinboxct.AppInbox
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog
import com.belmelio.app.ui.dialog.DialogBankSearch
import com.belmelio.app.ui.dialog.HelpBookingStatusDialog
import com.belmelio.app.ui.dialog.MeetingPointBottomSheetDialog
import com.belmelio.app.ui.dialog.ProfileUpdateSuccessDialog
import com.belmelio.app.ui.dialog.SelectPaymentMethodPopupDialog
import com.belmelio.app.ui.dialog.TermsConditionBottomSheetDialog
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.AllReferralRewardsFragment
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.util.CrashlyticsCustomException
import java.io.Serializable
import org.json.JSONObject

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
// merged synthetic click listeners — one class replaces N anonymous View.OnClickListener.
class ClickDispatcher5(@JvmField val target: Any, @JvmField val clickId: Int) : View.OnClickListener {
    /**
     * The clicked view is read only in branch 5, where its tag picks the payment path; every other
     * branch works from target alone.
     */
    override fun onClick(v: View) {
        // Each branch casts target with as, so pairing an id with the wrong target type throws
        // ClassCastException at the cast, before any of that branch's logic runs.
        when (clickId) {
            15 -> {
                // HotelListAdapter row
                val adapter = target as HotelListAdapter
                // The listener on the adapter's builder is nullable, so a row click does nothing
                // when no listener has been set.
                adapter.builder.listener?.onItemClick()
            }
            6 -> {
                // LSRequestCallBackActivity submit
                val activity = target as LSRequestCallBackActivity
                // unusedFlag acts as a re-entry guard. It is set before the request so a second
                // tap cannot send another one, and it is cleared when there is no network or the
                // payload cannot be built, which lets the user retry.
                if (activity.unusedFlag) return
                activity.unusedFlag = true
                // The network check comes before any view or payload work. The offline path below
                // only clears the guard and shows the translated toast.
                if (VolleyNetworkManager.isNetworkConnected(activity)) {
                    (activity.findCachedViewById(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
                    val viewModel = activity.viewModel
                    val data = activity.createCallBackData()
                    val preferences = viewModel.appManager
                    val params = HashMap<String, Any>()
                    try {
                        val jsonObject = JSONObject()
                        // a missing or "0" site id is sent as "0"
                        var siteId = "0"
                        // Worked cases: a null or empty site_id is sent as "0", "0" stays "0", and
                        // "123" is sent as "123".
                        if (!data.site_id.isNullOrEmpty() && !data.site_id.equals("0", false)) {
                            siteId = data.site_id ?: ""
                        }
                        jsonObject.put("site_id", siteId)
                        jsonObject.put("check_in_date", data.check_in_date ?: "")
                        jsonObject.put("check_out_date", data.check_out_date ?: "")
                        jsonObject.put("guest_email", data.guest_email ?: "")
                        jsonObject.put("mobile_number", data.mobile_number ?: "")
                        jsonObject.put("guest_name", data.guest_name ?: "")
                        jsonObject.put("stay_duration", data.stay_duration ?: "")
                        jsonObject.put("duration_of_stay", data.duration_of_stay ?: "")
                        jsonObject.put("planning_to_shift", data.planning_to_shift ?: "")
                        jsonObject.put("current_price", data.current_price ?: "")
                        jsonObject.put("your_price", data.your_price ?: "")
                        jsonObject.put("location", data.location ?: "")
                        jsonObject.put("query", data.query ?: "")
                        jsonObject.put("contact_owner", data.contact_owner)
                        // The whole JSON object is serialized and passed to encryptAndEncode with
                        // the key read from preferences, and the encoded string becomes the only
                        // entry in params.
                        val key = preferences.getTmpData()
                        params["data"] = AppUtil.encryptAndEncode(jsonObject.toString(), key ?: "")
                    } catch (e: Exception) {
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logApiError(viewModel.requestCallBackModelName, CrashlyticsCustomException(e.message ?: ""))
                        }
                    }
                    // "data" is the only key ever put into params, so params is empty only when
                    // the try block threw before that put. In that case the spinner is hidden and
                    // the guard is cleared instead of calling the API.
                    if (params.isNotEmpty()) {
                        val callBackViewModel = activity.viewModel
                        ApiClient2.apiInstanceApiCo.requestCallBack(params).enqueue(ScheduleVisitCallback(callBackViewModel))
                        // The request is enqueued with a callback bound to the view model, and the
                        // activity observes that view model's scheduleVisitLiveData through
                        // ViewObserver with id 0. The guard stays set on this path.
                        callBackViewModel.scheduleVisitLiveData.observe(activity, ViewObserver(activity, 0))
                    } else {
                        (activity.findCachedViewById(R.id.progressBar) as ProgressBar).visibility = View.GONE
                        activity.unusedFlag = false
                    }
                } else {
                    activity.unusedFlag = false
                    Toast.makeText(activity, activity.dbHelper.getTranslation("ad_no_network"), Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                // LongStayListActivity — reset filters
                val activity = target as LongStayListActivity
                activity.mSortFilterModel.reset()
                // The shared sort/filter model is reset in place first, so onFilterApplied
                // receives the already-cleared model.
                activity.onFilterApplied(false, true, activity.mSortFilterModel)
            }
            8 -> {
                // LongStayReviewBookingActivity action button (Pay now / Login)
                val activity = target as LongStayReviewBookingActivity
                // The button's tag picks the action. "paynow" validates the form and opens
                // payment, "login" opens login, and any other tag does nothing.
                if (activity.viewBinder.bookButton.tag == "paynow") {
                    // The labelled run block returns false at the first failing check, in this
                    // order: first name, last name, email empty, email format, phone empty, phone
                    // length, terms box. For example, an empty last name plus a bad email shows
                    // only the last-name error and focuses that field.
                    val isValid = run validation@{
                        if ((activity.findCachedViewById(R.id.first_name_lyt) as TextInputLayout).editText != null) {
                            val etFirstName = (activity.findCachedViewById(R.id.first_name_lyt) as TextInputLayout).editText!!
                            if (TextUtils.isEmpty(etFirstName.text.toString())) {
                                (activity.findCachedViewById(R.id.first_name_lyt) as TextInputLayout).error = activity.dbHelper.getTranslation("us_first_name_required")
                                (activity.findCachedViewById(R.id.first_name_lyt) as TextInputLayout).editText!!.requestFocus()
                                return@validation false
                            }
                        }
                        if ((activity.findCachedViewById(R.id.last_name_lyt) as TextInputLayout).editText != null) {
                            val etLastName = (activity.findCachedViewById(R.id.last_name_lyt) as TextInputLayout).editText!!
                            if (TextUtils.isEmpty(etLastName.text.toString())) {
                                (activity.findCachedViewById(R.id.last_name_lyt) as TextInputLayout).error = activity.dbHelper.getTranslation("us_last_name_required")
                                (activity.findCachedViewById(R.id.last_name_lyt) as TextInputLayout).editText!!.requestFocus()
                                return@validation false
                            }
                        }
                        if ((activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).editText != null) {
                            val etEmail = (activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).editText!!
                            if (TextUtils.isEmpty(etEmail.text.toString())) {
                                (activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).error = activity.dbHelper.getTranslation("us_email_required")
                                (activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).editText!!.requestFocus()
                                return@validation false
                            }
                        }
                        // The email is checked a second time against the platform email pattern.
                        // Empty text has already returned above, so this check only sees non-empty
                        // input.
                        if ((activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).editText != null) {
                            val etEmail = (activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).editText!!
                            if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.text).matches()) {
                                (activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).error = activity.dbHelper.getTranslation("us_email_invalid")
                                (activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).editText!!.requestFocus()
                                return@validation false
                            }
                        }
                        // TextUtils.isEmpty returns true for null, so a phone layout without an
                        // EditText is treated as an empty number.
                        val etPhone = (activity.findCachedViewById(R.id.phone_number_lyt) as TextInputLayout).editText
                        if (TextUtils.isEmpty(etPhone?.text)) {
                            (activity.findCachedViewById(R.id.phone_number_lyt) as TextInputLayout).error = activity.dbHelper.getTranslation("ad_enter_phone_no")
                            (activity.findCachedViewById(R.id.phone_number_lyt) as TextInputLayout).requestFocus()
                            return@validation false
                        }
                        val phoneNumber = (activity.findCachedViewById(R.id.phone_number_lyt) as TextInputLayout).editText?.text.toString()
                        // The predicate trim strips every leading and trailing character up to and
                        // including space, which covers control characters as well as blanks,
                        // before the length check.
                        if (!AppUtils.isMinLengthValid(phoneNumber.trim { it <= ' ' })) {
                            (activity.findCachedViewById(R.id.phone_number_lyt) as TextInputLayout).error = activity.dbHelper.getTranslation("pm_number_invalid")
                            (activity.findCachedViewById(R.id.phone_number_lyt) as TextInputLayout).requestFocus()
                            return@validation false
                        }
                        // A form whose fields all pass but whose terms box is unchecked gets a
                        // toast instead of a field error, and validation returns false.
                        if ((activity.findCachedViewById(R.id.cb_term_condition) as CheckBox).isChecked) {
                            return@validation true
                        }
                        Toast.makeText(activity, activity.dbHelper.getTranslation("ad_accept_booking_conditions"), Toast.LENGTH_SHORT).show()
                        false
                    }
                    if (isValid) {
                        // Validated values are written into the session model held by
                        // BookingSessionHolder before the payment screen starts, so they are
                        // stored only when the whole form passed.
                        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                        bookingSessionModel.mFirstName = (activity.findCachedViewById(R.id.first_name_lyt) as TextInputLayout).editText?.text.toString()
                        bookingSessionModel.mLastName = (activity.findCachedViewById(R.id.last_name_lyt) as TextInputLayout).editText?.text.toString()
                        // Hyphens are removed, so "98-765-4321" is stored as "987654321". With
                        // code text "+62", the index becomes 62 and the complete number becomes
                        // "+62987654321".
                        bookingSessionModel.mPhoneNumber = (activity.findCachedViewById(R.id.phone_number_lyt) as TextInputLayout).editText?.text.toString().replace("-", "")
                        val code = (activity.findCachedViewById(R.id.code_txt) as TextView).text.toString()
                        bookingSessionModel.mPhoneCountryCodeIdx = code.substring(1).toInt()
                        bookingSessionModel.mCompletePhoneNumber = "$code${bookingSessionModel.mPhoneNumber}"
                        bookingSessionModel.mGuestEmail = (activity.findCachedViewById(R.id.email_lyt) as TextInputLayout).editText?.text.toString()
                        val intent = Intent(activity, BookingPayNowActivity::class.java)
                        intent.putExtra("extra_currency_name", AppUtils.urlDecode(activity.modelData.booking.display_currency_symbol))
                        intent.putExtra("booking_salt", activity.modelData.booking.salt)
                        var bookingAmount = ""
                        // isBookingFlow decides whether the amount comes from offerModel or from
                        // modelData. The currency symbol is always taken from modelData,
                        // URL-decoded and prefixed to the formatted amount.
                        if (activity.isBookingFlow) {
                            bookingAmount = activity.offerModel.booking.display_net_amount.toString()
                            intent.putExtra("extra_amount_to_pay", "${AppUtils.urlDecode(activity.modelData.booking.display_currency_symbol)}${AppUtils.formatCurrencyForUser(activity, activity.offerModel.booking.display_net_amount)}")
                        } else {
                            bookingAmount = activity.modelData.booking.display_net_amount.toString()
                            intent.putExtra("extra_amount_to_pay", "${AppUtils.urlDecode(activity.modelData.booking.display_currency_symbol)}${AppUtils.formatCurrencyForUser(activity, activity.modelData.booking.display_net_amount)}")
                        }
                        // EXTRA_BOOKING_AMOUNT carries the raw amount as a string, while
                        // extra_amount_to_pay carries the symbol plus the user-formatted amount.
                        intent.putExtra("EXTRA_BOOKING_AMOUNT", bookingAmount)
                        activity.startActivity(intent)
                    }
                } else if (activity.viewBinder.bookButton.tag == "login") {
                    // The login screen is opened for a result with a fixed source label and the
                    // activity's preferences.
                    AppUtils.openLoginForResultWithMessage("Long Stay Payment Screen", activity, null, true, false, activity.preferences)
                }
            }
            9 -> {
                // BookingRefundDetailActivity — bank search dialog
                val activity = target as BookingRefundDetailActivity
                val list = activity.bankNames
                // A null or empty bank list makes the click do nothing.
                if (list != null && list.isNotEmpty()) {
                    if (activity.bankSearchDialog != null) {
                        val bankSearchDialog = activity.bankSearchDialog!!
                        // An open dialog is dismissed, but the instance is kept. The null check
                        // below therefore reuses it with the arguments from its first creation
                        // instead of rebuilding it with the current selected bank.
                        if (bankSearchDialog.isVisible) {
                            bankSearchDialog.dismiss()
                        }
                    }
                    // A new dialog is built only once per activity and receives the full bank name
                    // list and the current selection as serializable arguments.
                    if (activity.bankSearchDialog == null) {
                        val args = Bundle()
                        args.putSerializable("extra_bank_list_name", activity.bankNames as Serializable)
                        args.putSerializable("extra_bank_name", activity.selectedBank)
                        val bankSearchDialog2 = DialogBankSearch()
                        bankSearchDialog2.arguments = args
                        activity.bankSearchDialog = bankSearchDialog2
                    }
                    // The dialog is shown only while the activity is not finishing or destroyed
                    // and the dialog is not already visible.
                    if (activity.bankSearchDialog != null && !activity.isDestroyed && !activity.isFinishing && !activity.bankSearchDialog!!.isVisible) {
                        activity.bankSearchDialog!!.show(activity.supportFragmentManager, "")
                    }
                }
            }
            10 -> {
                // BookingSummaryActivity red-club info
                val activity = target as BookingSummaryActivity
                // The icon is disabled at once and re-enabled 500 ms later on the main looper, so
                // repeat taps in that window cannot open a second sheet.
                activity.redClubInfoIcon.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ activity.redClubInfoIcon.isEnabled = true }, 500)
                // The sheet opens only when canShowRedClubOffer allows it, but the icon is briefly
                // disabled either way.
                if (PriceFormatter.canShowRedClubOffer(activity)) {
                    val buyRedClubFragment = LoyaltyBuyRedClubBottomSheetDialog.newInstance("diamond", null, "Bookings Summary Screen")
                    buyRedClubFragment.show(activity.supportFragmentManager, AppUtil.classTag(LoyaltyBuyRedClubBottomSheetDialog::class.java))
                }
            }
            11 -> {
                // PromoCodeActivity close
                val activity = target as PromoCodeActivity
                activity.onBackPressed()
            }
            12 -> {
                // RefundModeActivity — open promo code screen with the refund coupon
                val activity = target as RefundModeActivity
                // All three conditions must hold: a non-empty salt, non-null cancellation data and
                // a refund coupon amount above zero. Otherwise the click does nothing.
                if (activity.bookingSalt.length > 0 && activity.cancellationData != null && activity.cancellationData!!.mRefundToCouponAmount > 0.0) {
                    val intent = Intent(activity, PromoCodeActivity::class.java)
                    intent.putExtra("booking_salt", activity.bookingSalt)
                    intent.putExtra("cancelled_booking_refund_data", activity.cancellationData)
                    intent.putExtra("is_from_long_stay_flow", activity.isFromLongStayFlow)
                    intent.putExtra("Source", activity.source)
                    // The promo code screen's result returns to this activity's onActivityResult
                    // under request code 4326.
                    activity.startActivityForResult(intent, 4326)
                }
            }
            13 -> {
                // AppInbox close
                val activity = target as AppInbox
                activity.onBackPressed()
            }
            3 -> {
                // ExoPlayer StyledPlayerControlView — no action beyond the type check
                target as StyledPlayerControlView
            }
            4 -> {
                // CarloViewActivity — haptik chat icon
                val activity = target as CarloViewActivity
                HaptikSDK.loadGuestConversation(activity)
            }
            5 -> {
                // KoolKostReviewBookingActivity — payment button
                val activity = target as KoolKostReviewBookingActivity
                // A suspended account gets only the alert; form validation and payment are not
                // attempted.
                if (activity.booking.isAccountSuspended) {
                    UiUtils.showAlertDialog(activity, "", activity.dbHelper.getTranslation("suspend_acc_msg"), true, null, false)
                } else {
                    if (activity.validateBookingForm()) {
                        val tagId = v.tag
                        // A view tag equal to 10 opens the payment-method popup. A null tag or any
                        // other value goes to the add-ons or direct payment path.
                        if (tagId != null && tagId as Int == 10) {
                            var label: String? = null
                            val booking = activity.booking
                            // Billing type picks the popup label: "invoice" gives the
                            // send-bill-to-company text, "request_to_book" gives the
                            // request-to-book text, and anything else, including a null booking,
                            // gives the paid-by-company text.
                            if (booking != null && booking.mBillingType.equals("invoice")) {
                                label = activity.dbHelper.getTranslation("corporate_send_bill_to_company")
                            } else {
                                val booking1 = activity.booking
                                label = if (booking1 != null && booking1.mBillingType.equals("request_to_book")) {
                                    activity.dbHelper.getTranslation("request_to_book")
                                } else activity.dbHelper.getTranslation("corporate_paid_by_company")
                            }
                            val selectPaymentMethodPopupDialog = SelectPaymentMethodPopupDialog.newInstance(activity.booking, label, activity.formattedPrice ?: "", activity.promoCode)
                            selectPaymentMethodPopupDialog.show(activity.supportFragmentManager, "")
                        } else {
                            // When add-ons exist, categorizeAddOns(false, true) runs instead of
                            // proceeding to payment directly.
                            if (activity.addOns.isNotEmpty()) {
                                activity.categorizeAddOns(false, true)
                            } else {
                                activity.proceedToPayment()
                            }
                        }
                    }
                }
            }
            16 -> {
                // NewHotelListActivity — location turn-on
                val activity = target as NewHotelListActivity
                val hotelListBinding = activity.hotelListBinding
                val eventLabel = hotelListBinding.locationLayout.tvAction.text.toString()
                // The button text is compared, ignoring case, with both the translated enable
                // label and the literal key. On a match, the permission-requested flag is saved
                // and the turn-on action runs only if checkPermission returns true. Any other text
                // runs the action at once.
                if (eventLabel.equals(activity.dbHelper.getTranslation("enable_label"), true) || eventLabel.equals("enable_label", true)) {
                    activity.preferences.setLocationPermissionRequested(true)
                    if (PermissionUtils.checkPermission(activity, "android.permission.ACCESS_FINE_LOCATION", true)) {
                        activity.onLocationTurnOnClicked()
                    }
                } else {
                    activity.onLocationTurnOnClicked()
                }
            }
            14 -> {
                // HotelListActivity — location turn-on
                val activity = target as HotelListActivity
                val hotelListBinding = activity.hotelListBinding
                val eventLabel = hotelListBinding.widgetLocPermissionCl.btnAllow.text.toString()
                // This follows the same rule as the new hotel list branch, but it reads btnAllow
                // in the permission widget and calls checkLocationPermission.
                if (eventLabel.equals(activity.dbHelper.getTranslation("enable_label"), true) || eventLabel.equals("enable_label", true)) {
                    activity.preferences.setLocationPermissionRequested(true)
                    if (PermissionUtils.checkPermission(activity, "android.permission.ACCESS_FINE_LOCATION", true)) {
                        activity.checkLocationPermission()
                    }
                } else {
                    activity.checkLocationPermission()
                }
            }
            19 -> {
                // HelpBookingStatusDialog close
                val dialog = target as HelpBookingStatusDialog
                dialog.dismiss()
            }
            20 -> {
                // MeetingPointBottomSheetDialog close
                val dialog = target as MeetingPointBottomSheetDialog
                dialog.dismiss()
            }
            17 -> {
                // AddArrivalPlanAdapter — move the pager to the next item
                val holder = target as AddArrivalPlanAdapter
                val sheet = holder.dialogParent
                try {
                    // The null-safe chain yields null when the binding, pager or adapter is
                    // missing, and then nothing happens.
                    val count = sheet.binding?.viewPager?.adapter?.itemCount
                    if (count != null && count > 0) {
                        val next = sheet.binding?.viewPager?.currentItem?.plus(1)
                        // Worked case: with 3 pages and the current item at 1, next is 2 and the
                        // pager moves. With the current item at 2, next is 3, which is not below
                        // 3, so the last page stays.
                        if (next != null && next < count) {
                            sheet.binding?.viewPager?.setCurrentItem(next)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while paging is logged under the sheet's tag and not rethrown,
                    // so the click never crashes here.
                    Logger3.log(sheet.logTag, "moveToNext: exception${e}")
                }
            }
            18 -> {
                // AddonInfoWebViewBottomDialog close
                val dialog = target as AddonInfoWebViewBottomDialog
                dialog.dismiss()
            }
            21 -> {
                // ProfileUpdateSuccessDialog dismiss
                val dialog = target as ProfileUpdateSuccessDialog
                // The listener is read from the dialog class rather than the instance, and it is
                // called before the attachment check, so it fires even when the dialog is not
                // dismissed.
                ProfileUpdateSuccessDialog.listener?.onPositiveClick()
                // The dialog is dismissed only while it has an activity, is added and is neither
                // detached nor being removed.
                if (dialog.activity != null && dialog.isAdded && !dialog.isDetached && !dialog.isRemoving) {
                    dialog.dismiss()
                }
            }
            22 -> {
                // TermsConditionBottomSheetDialog close
                val dialog = target as TermsConditionBottomSheetDialog
                dialog.dismiss()
            }
            23 -> {
                // NewSortFilterFragment — always fails with a NullPointerException
                target as NewSortFilterFragment
                throw NullPointerException()
            }
            25 -> {
                HomeFragment.openLoyaltyLanding(target as HomeFragment)
            }
            26 -> {
                // ModifyBookingPriceDialog chat
                val dialog = target as ModifyBookingPriceDialog
                // The event metadata is copied from the dialog's fields, and any of those values
                // may be null.
                val metaInfo = HashMap<String, Any?>()
                metaInfo["source"] = dialog.source
                metaInfo["Hotel name"] = dialog.hotelName
                metaInfo["Check out date"] = dialog.checkOutDate
                metaInfo["Check in date"] = dialog.checkInDate
                metaInfo["Booking ID"] = dialog.bookingId
                metaInfo["type"] = "chat"
                // The analytics event is sent before the guest chat opens, so it is recorded
                // whether or not the chat loads.
                AnalyticsUtils3.trackCleverTapEvent("bookingmodification_help_clicked", metaInfo)
                HaptikSDK.loadGuestConversation(dialog)
            }
            24 -> {
                // AllReferralRewardsFragment — filter popup
                val fragment = target as AllReferralRewardsFragment
                try {
                    // The popup opens only while the fragment has an activity, is added and is
                    // neither detached nor being removed.
                    if (fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                        val bottomPopUpFilterFragment = BottomPopUpFilterFragment().apply {
                            // The fragment itself receives the selection, and its current
                            // rewardCategory is passed as "selected_type" so the popup can start
                            // from that choice.
                            selectionListener = fragment
                            filterSource = "referral_rewards"
                            arguments = Bundle().apply { putString("selected_type", fragment.rewardCategory) }
                        }
                        bottomPopUpFilterFragment.show(fragment.requireActivity().supportFragmentManager, "BottomPopUpFilterFragment")
                    }
                } catch (e: Exception) {
                    // Exceptions are reported only when preferences exist and crash reporting is
                    // enabled; otherwise they are silently dropped.
                    val preferences = fragment.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                    }
                }
            }
            27 -> {
                // BelmelioFeedbackDialog other hint
                val dialog = target as BelmelioFeedbackDialog
                (dialog.findCachedViewById(R.id.etOther) as EditText).setHint("")
            }
            28 -> {
                // CreateGiftCardActivity save
                val activity = target as CreateGiftCardActivity
                // The save action name and the purchase model from the shared gift card view model
                // are handed to fetchDataFromApi together.
                activity.viewModel.fetchDataFromApi("save_gift_card_details", "", activity.gcSharedViewModel.purchaseModel)
            }
            else -> {
                // GiftCardDetailsFragment — decrement
                val fragment = target as GiftCardDetailsFragment
                // The count is parsed back from the displayed text, so the TextView holds the
                // current value between clicks.
                var cardCount = fragment.binding.txtCardCount.text.toString().toInt()
                // The count never drops below 1. For example, 3 becomes 2 and 2 becomes 1, while 1
                // stays 1 and the text is left unchanged.
                if (cardCount > 1) {
                    cardCount--
                    fragment.binding.txtCardCount.text = cardCount.toString()
                }
                // The shared purchase model receives the count on every click, even when the count
                // did not change.
                fragment.sharedViewModel?.purchaseModel?.cardCount = cardCount
                // Reaching 1 greys out the minus icon to show that no further decrement is
                // possible.
                if (cardCount == 1) {
                    fragment.binding.imgMinus.setImageDrawable(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_minus_grey, null))
                }
                // maxCount falls back to 0 when the details or their maxCount are null. A count of
                // at least 1 is never below 0, so in that case the plus icon is left unchanged.
                val maxCount = if (fragment.giftCardDetails != null && fragment.giftCardDetails!!.maxCount != null) fragment.giftCardDetails!!.maxCount!! else 0
                // Worked case: with maxCount 5, going from 5 to 4 turns the plus icon red again
                // because 4 is below 5.
                if (cardCount < maxCount) {
                    fragment.binding.imgPlus.setImageDrawable(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_plus_red, null))
                }
            }
        }
    }
}
