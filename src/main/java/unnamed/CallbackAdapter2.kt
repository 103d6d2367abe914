/*
 * Routes callbacks from several screens through one class. The constructor takes the screen or
 * component as target plus an integer kind, and each callback casts target to the type it expects;
 * onConfirm and onChanged also pick a branch by kind. The observer path receives request results
 * (Resource2 with an integer status, Result2 sealed results, Resource, or a plain String) and
 * updates views, dialogs, analytics and stored preferences on the target. onMenuToggle, onSuccess
 * and onResult ignore kind and each assume one fixed target type. A kind that does not match the
 * target's real type throws a ClassCastException at the cast.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.longstay.model.CheckAvailabilityModel
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.model.CreateLateCheckoutResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.UpgradeRoomModel
import com.belmelio.app.model.booking.BookingCancelInfoModel
import com.belmelio.app.model.help.CarloFeedbackResponseModel
import com.belmelio.app.model.help.CommonFaqModel
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.rfb.view.activity.RFBSuccessActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.DateRangePickerActivity
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity
import com.belmelio.app.ui.activity.RefundModeActivity
import com.belmelio.app.ui.activity.help.CarloAnswerActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment
import com.belmelio.app.ui.fragment.generic.CommonFaqFragment
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.util.CrashlyticsCustomException
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import unnamed.BookingSessionHolder
import unnamed.UiUtils
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/** Resource2 carries the 90/91/92 request status, data and message these observers read. */
private typealias ApiResource = Resource2<Any?>
/**
 * Result2 values are matched on their Success2 and Failure subclasses in the observers below; any
 * other subclass takes the fallback branch.
 */
private typealias NetworkResult = Result2<Any?>

/**
 * Forwards to the setVisible extension on View so the observers change visibility through one call
 * site.
 */
private object ViewVisibility {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
/**
 * Shared callback implementation; [kind] selects which screen or component [target] is
 * and how each callback reacts to it.
 */
class CallbackAdapter2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : unnamed.UiUtils.ConfirmCallback,
    FloatingActionMenu.OnMenuToggleListener,
    OnSuccessListener<Any?>,
    androidx.lifecycle.Observer<Any?> {

    /**
     * Runs when the floating help menu on the long-stay listing opens or closes. It logs
     * help_clicked with source, category and area location, then restyles the menu button. When
     * opening, it also shows or hides each child button according to a stored label flag.
     */
    override fun onMenuToggle(opened: Boolean) {
        val activity = this.target as LongStayListActivity
        val params = HashMap<String, Any>()
        params["source"] = "listingpage"
        params["Category"] = "KOOLKOST"
        // A missing area slug is sent as the literal text null, so the map, which holds non-null
        // values, always has a location key.
        params["location"] = LongStaySession.get().mAreaSlugLongStay ?: "null"
        AnalyticsUtils3.trackCleverTapEvent("help_clicked", params)
        AnalyticsUtils3.trackCleverTapEvent("help_clicked", params)
        AnalyticsUtils3.trackCleverTapEvent("help_clicked", params)
        if (opened) {
            val binding = activity.viewBinding
            // Raises the menu above its sibling views so the expanded buttons are drawn over the
            // list.
            binding.actionMenu.bringToFront()
            ViewVisibility.setVisible(activity.viewBinding.divider, true)
            // Clearing the drawable before setting the plus icon replaces the call icon that the
            // closed state sets.
            activity.viewBinding.actionMenu.getMenuIconView()
                .setImageDrawable(null)
            activity.viewBinding.actionMenu.getMenuIconView()
                .setImageResource(R.drawable.ic_plus_white)
            val menuBinding = activity.viewBinding
            menuBinding.actionMenu.setMenuButtonColorNormal(
                ContextCompat.getColor(activity, R.color.color_red_2)
            )
            // Only the text false, in any letter case, hides the call button; any other label
            // value keeps it visible. The call-back button below follows the same rule with its
            // own label.
            val callUsFlag = activity.dbHelper.getLabel("ls_call_us_listing")
            if (callUsFlag.equals("false", ignoreCase = true)) {
                activity.viewBinding.addFab
                    .visibility = View.GONE
            } else {
                activity.viewBinding.addFab
                    .visibility = View.VISIBLE
            }
            val callBackFlag = activity.dbHelper.getLabel("ls_get_call_back_listing")
            if (callBackFlag.equals("false", ignoreCase = true)) {
                activity.viewBinding.shareFab
                    .visibility = View.GONE
            } else {
                activity.viewBinding.shareFab
                    .visibility = View.VISIBLE
            }
        } else {
            // On close, the divider is hidden and the button returns to green with the call icon.
            // The child buttons keep the visibility that the last open set.
            ViewVisibility.setVisible(
                activity.viewBinding.divider,
                false
            )
            val menuBinding = activity.viewBinding
            menuBinding.actionMenu.setMenuButtonColorNormal(
                ContextCompat.getColor(activity, R.color.green_light3)
            )
            activity.viewBinding.actionMenu.getMenuIconView()
                .setImageResource(R.drawable.call_green)
        }
    }

    /**
     * Sets RESULT_OK before finishing so the screen that started the refund mode activity receives
     * a success result.
     */
    fun onConfirmed() {
        val activity = this.target as RefundModeActivity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * Picks the confirm action by kind. Every branch finishes the target screen, and kind 13 first
     * sets an OK result. Any kind not listed is treated as the gift card landing page.
     */
    override fun onConfirm() {
        when (this.kind) {
            13 -> onConfirmed()
            9 -> (target as BrandLandingActivity).finish()
            12 -> (target as OnlineCheckinFormActivity).finish()
            14 -> (target as AlreadyCheckinNudgeActivity).finish()
            else -> (target as GiftCardLandingPageActivity).finish()
        }
    }


    /**
     * Both target and value are cast, so the observed LiveData must carry the value type that the
     * kind's handler expects. Any kind outside 0 to 7 goes to the FAQ handler.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> onChangedLateCheckout(target as KKInAppDialogActivity, value as ApiResource)
            1 -> onChangedPropertyDetail(target as LongStayDetailPageActivity, value as NetworkResult)
            2 -> onChangedReviewBooking(target as LongStayReviewBookingActivity, value as NetworkResult)
            3 -> onChangedProfileRegister(target as RFBProfileRegisterActivity, value as String?)
            4 -> onChangedBookingsDetail(target as BookingsDetailActivity, value as Resource<*>?)
            5 -> onChangedDateRange(target as DateRangePickerActivity, value as Resource<*>)
            6 -> onChangedCarloAnswer(target as CarloAnswerActivity, value as ApiResource?)
            7 -> onChangedUpgrade(target as UpgradeBookingDialog, value as ApiResource?)
            else -> onChangedFaq(target as CommonFaqFragment, value as ApiResource?)
        }
    }

    /**
     * Handles the late checkout result and acts only on status 90. A response with status success
     * and a non-empty message hides the in-app screen and shows a centred confirmation dialog. Any
     * other status 90 outcome, or a failure while building the dialog, finishes the activity.
     */
    private fun onChangedLateCheckout(activity: KKInAppDialogActivity, resource: ApiResource) {
        if (resource.status == 90) {
            val response = resource.data
            if (response != null) {
                val data = response as CreateLateCheckoutResponseModel
                if (!TextUtils.isEmpty(data.status)) {
                    // The !! holds because the isEmpty check above has already ruled out null.
                    val status = data.status!!
                    // The comparison ignores case, so SUCCESS or Success also qualify.
                    if (status.equals("success", ignoreCase = true) && !data.message.isNullOrEmpty()) {
                        // The in-app layout is hidden first so that only the confirmation dialog
                        // remains over the screen.
                        val container = activity.findCachedViewById(ViewIds2.inAppScreenCl) as ConstraintLayout
                        container.visibility = View.GONE
                        val message = data.message
                        try {
                            val dialog = Dialog(activity, R.style.DialogThemeWhite)
                            // FEATURE_NO_TITLE must be requested before
                            // setContentView.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.dialog_confirm_checkin_success)
                            val window = dialog.window
                            window!!.setGravity(Gravity.CENTER)
                            val lp = dialog.window?.attributes
                            // The dialog width is 80 percent of the stored screen width; on a 1080
                            // pixel wide screen that is 864 pixels, and the height wraps the
                            // content.
                            lp!!.width = (BelmeLioApp.screenWidth * 0.8f).toInt()
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // The edited attributes are assigned back to the window so the new
                            // width and height take effect.
                            dialog.window?.attributes = lp
                            val textView = dialog.findViewById<View>(ViewIds.message) as TextView
                            textView.text = message
                            // Touches outside the dialog do not close it, which leaves the confirm
                            // button and its DialogClickListener as the way to continue.
                            dialog.setCanceledOnTouchOutside(false)
                            val titleTv = dialog.findViewById<View>(ViewIds.title) as TextView
                            activity.dbHelper.setTextLabel(titleTv, "hm_thank_you")
                            val btn = dialog.findViewById<View>(ViewIds.confirmBtn) as Button
                            activity.dbHelper.setTextLabel(btn, "ch_ok")
                            dialog.show()
                            (dialog.findViewById<View>(ViewIds.confirmBtn) as Button)
                                .setOnClickListener(DialogClickListener(3, dialog, activity))
                            // Returns here so the finish call at the end of the status 90 branch
                            // does not close the activity under the open dialog.
                            return
                        } catch (e: Exception) {
                            // The error is logged only when Crashlytics is enabled in preferences.
                            // The activity then finishes instead of remaining on a screen whose
                            // layout is already hidden.
                            val prefs = activity.mPref
                            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                                val prefsAgain = activity.mPref
                                if (prefsAgain != null && prefsAgain.isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                                }
                            }
                            activity.finish()
                            return
                        }
                    }
                }
            }
            // Reached for a status 90 result with no data, an empty status, a status other than
            // success, or an empty message.
            activity.finish()
        }
    }

    /**
     * Handles the availability check from the long-stay detail page. Success reveals the footer
     * and, when a booking is present, opens the review booking screen with that booking. Failure
     * and any other result dismiss progress and call onAvailabilityFailed; the fallback branch
     * also hides the loading bar.
     */
    private fun onChangedPropertyDetail(activity: LongStayDetailPageActivity, p: NetworkResult) {
        when (p) {
            is Result2.Success2 -> {
                // Every branch dismisses the progress dialog before doing anything else.
                activity.dismissProgressDialog()
                val footer = activity.findCachedViewById(
                    ViewIds.footerTopLayout
                ) as ConstraintLayout
                ViewVisibility.setVisible(footer, true)
                activity.binding?.footerContainer?.let { ViewVisibility.setVisible(it, false) }
                // A success without a booking leaves the footer shown and opens no other screen.
                val payload = p.data as HotelAvailabilityModel?
                if (payload?.mBooking != null) {
                    val booking = payload.mBooking
                    // The page's terms, payment option, address and image are copied into the
                    // booking so the payload sent in the intent carries them.
                    booking.mHotelTermsAndConditions = activity.hotelTermsAndConditions
                    booking.mHotelPaymentOption = activity.hotelPaymentOption
                    booking.mHotelAddress = activity.hotelAddress
                    booking.mImageUrl = activity.imageUrl
                    val isPayLaterAvailable = booking.mIsPayLaterAvailable
                    val intent = Intent(activity, KoolKostReviewBookingActivity::class.java)
                    intent.putExtra("extra_hotel_data", payload)
                    intent.putExtra("extra_room_token", activity.roomToken)
                    // Uses the first rate plan of the currently selected room. A null price model
                    // or room list makes this extra, and the complete room extra below, null.
                    val firstPlan = activity.roomPriceModel?.mRoomList?.get(activity.selectedRoomIndex)?.mRatePlans?.get(0)
                    intent.putExtra("extra_room_type", firstPlan)
                    val r = activity.roomPriceModel?.mRoomList?.get(activity.selectedRoomIndex)
                    intent.putExtra("extra_room_type_complete", r)
                    intent.putExtra("EXTRA_PARTIAL_PAYMENT", activity.dataModel.partial_percent)
                    intent.putExtra("extra_pah_availability", isPayLaterAvailable)
                    intent.putExtra("extra_pay_now_availability", payload.mBooking.mHasPayNowButton)
                    intent.putExtra("hotel_url", activity.hotelUrl)
                    intent.putExtra("hotel_url_deeplink", activity.accommodationLabel)
                    intent.putExtra("key-source", activity.getString(R.string.hotel_detail))
                    intent.putExtra("funnel_source", activity.funnelSource)
                    intent.putExtra("accommodation_type", activity.dataModel.accommodation_type)
                    val cutOffTime = activity.dataModel.propertyCutOffTime
                    // A missing cut-off time is sent as Double.MIN_VALUE, the smallest positive
                    // double, so the extra is always present as a Double.
                    intent.putExtra("extra_property_cut_off_time", cutOffTime ?: Double.MIN_VALUE)
                    // The actual name extra is added only when non-empty, so the receiver finds it
                    // absent rather than empty.
                    if (!TextUtils.isEmpty(activity.propertyActualName)) {
                        intent.putExtra("property_actual_name", activity.propertyActualName)
                    }

                    // The result of the review screen comes back to the detail page with request
                    // code 24.
                    activity.startActivityForResult(intent, 24)
                    activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
                }
            }

            is Result2.Failure -> {
                activity.dismissProgressDialog()
                activity.onAvailabilityFailed()
            }

            else -> {
                activity.dismissProgressDialog()
                activity.binding?.loadingBar?.visibility = View.GONE
                activity.onAvailabilityFailed()
            }
        }
    }

    /**
     * Handles the availability result on the long-stay review booking screen. Success stores the
     * model, fills labels, hints, the stay summary and prices, then sends a Booking Summary
     * Visited event. Failure shows the error text for ids 500 and 0, hides progress and logs the
     * error together with the request parameters.
     */
    private fun onChangedReviewBooking(activity: LongStayReviewBookingActivity, p: NetworkResult) {
        if (p is Result2.Success2) {
            val available = p.data as CheckAvailabilityModel
            // Stored first because the rest of this branch reads activity.modelData.booking rather
            // than the local value.
            activity.modelData = available
            val vb = activity.viewBinder

            vb.setAvailability(p.data)
            // The content and bottom bar appear, and progress hides, only after the availability
            // has been bound to the view binder.
            vb.contentLayout.visibility = View.VISIBLE
            vb.progressLayout.visibility = View.GONE
            vb.bottomLayout.visibility = View.VISIBLE
            val leadImage = activity.modelData.booking.site_lead_image
            GlideImageLoader.loadImageWithError(activity, leadImage, vb.propertyImage, R.drawable.ic_rd_placeholder)
            val checkInKey = "hm_check_in"
            activity.dbHelper.setTextLabel(vb.checkInLabel, checkInKey)

            val acceptKey = "pm_accept_terms_part_2"
            activity.dbHelper.setTextLabel(vb.termsLink, acceptKey)
            val cb = activity.findCachedViewById(ViewIds.cb_term_condition) as CheckBox
            val part1 = activity.dbHelper.getLabel("pm_accept_terms_part_1")
            cb.text = part1

            var propertyType = activity.accommodationType
            // LongStay is shown to the user as Hotel; any other accommodation type appears as
            // given.
            if (propertyType.equals("LongStay", ignoreCase = true)) {
                propertyType = "Hotel"
            }
            val pahHotelLabel = activity.dbHelper.getLabel("bs_amount_to_paid_hotel")
            // The text is the label, a space and the type, for example the pay-at-hotel label
            // followed by Hotel.
            vb.payAtHotelLabel.text = "$pahHotelLabel $propertyType"

            val propertyInfoKey = "ls_property_info"
            activity.dbHelper.setTextLabel(vb.propertyInfoLabel, propertyInfoKey)
            val amtToPaid = activity.dbHelper.getLabel("bs_amount_to_paid")
            val partialPercent = activity.modelData.booking.partial_percent
            // With a partial percent of 20, this reads as the amount label followed by (20%).
            vb.partialAmountLabel.text = "$amtToPaid ($partialPercent%)"

            val checkOutKey = "hm_check_out"
            activity.dbHelper.setTextLabel(vb.checkOutLabel, checkOutKey)

            val totalPayableKey = "bd_total_payable"
            activity.dbHelper.setTextLabel(vb.totalPayableLabel, totalPayableKey)
            // For a partial payment, the due label shows the percent and a colon; otherwise it
            // shows the total payable label and a colon.
            if (activity.partialPayment) {
                val amtToPaidNow = activity.dbHelper.getLabel("bs_amount_to_paid")
                val pp = activity.modelData.booking.partial_percent
                vb.amountDueLabel.text = "$amtToPaidNow ($pp%) :"
            } else {
                val totalPayable = activity.dbHelper.getLabel("bd_total_payable")
                vb.amountDueLabel.text = "$totalPayable: "
            }

            val allInclusiveKey = "bs_all_inclusive"
            activity.dbHelper.setTextLabel(vb.allInclusiveLabel, allInclusiveKey)
            val guestInfoKey = "ad_guest_info"
            activity.dbHelper.setTextLabel(vb.guestInfoLabel, guestInfoKey)
            val useCodeKey = "bs_use_code"
            activity.dbHelper.setTextLabel(vb.useCodeText, useCodeKey)

            val emailHint = activity.dbHelper.getLabel("us_email")
            vb.emailInput.hint = emailHint

            val promoHint = activity.dbHelper.getLabel("pm_enter_promo_code")
            vb.promoCodeInput.hint = promoHint

            val firstNameHint = activity.dbHelper.getLabel("us_first_name")
            vb.firstNameInput.hint = firstNameHint

            val phoneHint = activity.dbHelper.getLabel("sh_phone")
            vb.phoneInput.hint = phoneHint

            val lastNameHint = activity.dbHelper.getLabel("us_last_name")
            vb.lastNameInput.hint = lastNameHint

            val promoLabel = activity.dbHelper.getLabel("bs_use_code")
            vb.useCodeText.hint = promoLabel

            val bookingSummaryTitle = activity.dbHelper.getLabel("bk_booking_summary")
            activity.showTitle(bookingSummaryTitle)

            // With 3 nights, this reads 3 followed by a space and the per-night label.
            val nightsBuilder = StringBuilder()
                .append(activity.modelData.booking.no_of_nights).append(' ')
            vb.nightsText.text = nightsBuilder.append(activity.dbHelper.getLabel("hd_per_nights")).toString()

            val adults = activity.modelData.booking.adults
            // The summary joins rooms, guests and nights with pipes, each count followed by its
            // label. For example, 1 room, 2 adults and 3 nights reads as 1, the room label, a
            // pipe, 2, the guest label, a pipe, 3 and the night label.
            val stayBuilder = StringBuilder()
                .append(activity.modelData.booking.no_of_rooms).append(' ')
                .append(activity.dbHelper.getLabel("bk_room")).append(" | ").append(adults)
                .append(' ').append(activity.dbHelper.getLabel("pm_guest")).append(" | ")
                .append(activity.modelData.booking.no_of_nights).append(' ')
            vb.stayDetailsText.text = stayBuilder.append(activity.dbHelper.getLabel("night")).toString()

            val bookingInfo = activity.modelData.booking
            // Partial payment fills three fields: the pay-at-hotel amount, the net amount as the
            // partial payment and the final net amount as the total. Otherwise the total shows the
            // net amount. Each text is the URL-decoded currency symbol followed by the formatted
            // value.
            if (bookingInfo.is_partial_payment) {
                val paidAmountTxt = AppUtils.urlDecode(bookingInfo.display_currency_symbol) +
                        AppUtils.formatCurrencyForUser(activity, bookingInfo.display_pah_amount.toDouble())
                (activity.findCachedViewById(ViewIds.tv_amount_to_be_paid_value) as TextView).text = paidAmountTxt

                val partialAmountTxt = AppUtils.urlDecode(bookingInfo.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, bookingInfo.display_net_amount)
                (activity.findCachedViewById(ViewIds.tv_partial_payment_amount) as TextView).text = partialAmountTxt

                val finalNetAmountTxt = AppUtils.urlDecode(bookingInfo.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, bookingInfo.display_final_net_amount)
                (activity.findCachedViewById(ViewIds2.total_amt_txt) as TextView).text = finalNetAmountTxt
            } else {
                val totalAmountTxt = AppUtils.urlDecode(bookingInfo.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, bookingInfo.display_net_amount)
                (activity.findCachedViewById(ViewIds2.total_amt_txt) as TextView).text = totalAmountTxt
            }

            // This second total field shows the net amount whether or not the payment is partial.
            val totalAmountText = AppUtils.urlDecode(bookingInfo.display_currency_symbol) + AppUtils.formatCurrencyForUser(activity, bookingInfo.display_net_amount)
            (activity.findCachedViewById(ViewIds2.total_amount_txt) as TextView).text = totalAmountText

            activity.viewBinder.termsLink.setOnClickListener(ClickDispatcher9(activity, 10))

            // The icon setup is wrapped so that a failure to load or attach a drawable is logged
            // when enabled and the analytics below still run.
            try {
                val codeText = activity.findCachedViewById(ViewIds.code_txt) as TextView
                val arrowDrawable = ContextCompat.getDrawable(
                    codeText.context,
                    R.drawable.ic_down_arrow_black
                )
                (activity.findCachedViewById(ViewIds.code_txt) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null)

                val totalText = activity.findCachedViewById(ViewIds2.total_amt_txt) as TextView
                val redInfoDrawable = ContextCompat.getDrawable(
                    totalText.context,
                    R.drawable.ic_info_out_line_red
                )
                (activity.findCachedViewById(ViewIds2.total_amt_txt) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, redInfoDrawable, null)
                val infoDrawable = ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_info_outline_grey
                )
                (activity.findCachedViewById(ViewIds2.total_amount_txt) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, infoDrawable, null)
            } catch (e: Exception) {
                val prefs = activity.mPref
                if (prefs != null && prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                }
            }

            // Puts keys directly into the activity's request JSON, so the event carries them
            // alongside whatever that object already holds.
            val props = activity.requestJson
            val session = activity.bookingSession
            props.put("Property Type", session.mRoomType)
            props.put("Property Name", bookingInfo.hotel_name)
            props.put("Check-in-Date", bookingInfo.check_in_date)
            props.put("Check-out-Date", bookingInfo.check_out_date)
            props.put(
                "Advance Days",
                DateUtils.daysBetween(activity.startTimeMillis, session.mCheckInTime)
            )
            // Advance Payment is added only for a partial payment and uses the formatted net
            // amount, the same value sent as Final Price.
            if (activity.partialPayment) {
                props.put("Advance Payment",
                        AppUtils.formatCurrencyForUser(activity, bookingInfo.display_net_amount)
                )
            }
            props.put(
                "Room Price",
                AppUtils.formatCurrencyForUser(activity, bookingInfo.amount)
            )
            props.put(
                "Final Price",
                AppUtils.formatCurrencyForUser(activity, bookingInfo.display_net_amount)
            )
            props.put("Category", "KOOLKOST")
            props.put("Engagement_Type", "Shopper")
            AnalyticsUtils3.trackJsonEvent(
                "Booking Summary Visited",
                props
            )
        } else if (p is Result2.Failure) {
            // Error ids 500 and 0 show the server text in an HTML dialog. Any other id, or a null
            // error, shows no dialog but still hides progress and is logged.
            val error: ErrorModel? = p.error
            if (error != null && error.error_id == 500) {
                activity.showHtmlDialog(activity, "", error.error)
            } else if (error != null && error.error_id == 0) {
                activity.showHtmlDialog(activity, "", error.error)
            }
            val vb = activity.viewBinder
            vb.progressLayout.visibility = View.GONE
            val prefs = activity.mPref
            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                // The logged message contains the error and the keys and values of the request
                // parameters, which buildRequestParams builds again from the activity.
                ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException(
                        "Error fetching LongStayReviewBookingActivity getCheckAvailablity EXCEPTION------------------" + p.error + " and ---------  keys: " + activity.buildRequestParams().keys + " values: " + activity.buildRequestParams().values
                    ))
            }
        }
    }

    /**
     * Handles a registration outcome string, compared without regard to case. success marks the
     * stored user's business profile as Request Pending and opens the success screen. locked shows
     * the maximum limit label, and any other value, null included, is passed to an info dialog.
     */
    private fun onChangedProfileRegister(activity: RFBProfileRegisterActivity, key: String?) {
        if ("success".equals(key, ignoreCase = true)) {
            // The !! requires a logged-in user to be stored in preferences before this runs.
            val loginModel = activity.mPref.loginUser!!
            val user = loginModel.getUser()
            user.mBusinessProfileStatus = "Request Pending"
            loginModel.setUSer(user)
            // The whole login model is serialized again with Gson and saved, so the pending status
            // persists beyond this screen.
            val json = Gson().toJson(loginModel)
            activity.mPref.saveLoginUserJson(json)
            activity.startActivity(Intent(activity, RFBSuccessActivity::class.java))
            activity.finish()
        } else if ("locked".equals(key, ignoreCase = true)) {
            activity.dismissProgressDialog()
            val msg = activity.dbHelper.getLabel("rfb_max_limit")
            activity.showHtmlDialog(activity, "", msg)
        } else {
            activity.dismissProgressDialog()
            UiUtils.showInfoDialog(activity, key)
        }
    }

    /**
     * Handles the cancellation info request on the booking details screen. Success decrypts and
     * parses the response, fills in fields from the screen and shows a cancel dialog with mode 2;
     * when nothing can be parsed, it shows mode 4 without a model. Error only dismisses progress,
     * and Loading shows the wait dialog.
     */
    private fun onChangedBookingsDetail(activity: BookingsDetailActivity, resource: Resource<*>?) {
        if (resource is Resource.Success<*>) {
            activity.dismissProgressDialog()
            val resp = resource.data as DataModelResponse?
            if (resp != null) {
                var model: BookingCancelInfoModel? = null
                // Both retrieveResponseData and data must be non-null for parsing to happen;
                // otherwise the model stays null and the mode 4 dialog is shown.
                if (resp.retrieveResponseData() != null) {
                    val raw = resp.data
                    if (raw != null) {
                        try {
                            // The raw data is decrypted with the value from mPref.getTmpData()
                            // before Gson parses it.
                            val decrypted = AppUtil.decryptAndDecode(raw, activity.mPref.getTmpData())
                            model = Gson().fromJson(decrypted, BookingCancelInfoModel::class.java)
                        } catch (e: Exception) {
                            val prefs = activity.mPref
                            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                                ErrorLogger2.logException(e, AppUtil.classTag(activity))
                            }
                            model = null
                        }
                    }
                }
                // Every ### in the confirmation label is replaced with the policy label; the
                // result is used only by the mode 2 dialog.
                val confirmation = activity.dbHelper.getLabel("lbl_cn_confirmation")
                    .replace(
                        "###",
                        activity.dbHelper.getLabel("lbl_read_cn_policy")
                    )
                if (model != null) {
                    val mBooking = activity.bookingDetail?.mBooking
                    // The salt is copied only when the screen has booking detail loaded; otherwise
                    // the parsed model keeps its own value.
                    if (mBooking != null) {
                        model.bookingSalt = mBooking.mBookingSalt
                    }
                    model.checkInDate = activity.checkInDate.text.toString()
                    model.hotelName = activity.cancelNote
                    model.checkOutDate = activity.checkOutDate.text.toString()
                    model.bookingDate = activity.bookingTime
                    model.cancellationAddonAvailable = activity.isEditable
                    model.cancellationAddonAmt = activity.cancelAmount
                    activity.showCancellationDialog(
                        "2",
                        activity.dbHelper.getLabel("cancel_the_booking"),
                        confirmation,
                        model
                    )
                } else {
                    activity.showCancellationDialog("4", "", "", null)
                }
            }
        } else if (resource is Resource.Error) {
            activity.dismissProgressDialog()
        } else if (resource is Resource.Loading) {
            activity.showWaitDialog(false)
        }
    }

    /**
     * Loading creates one progress dialog per activity and shows it if it is not already showing.
     * Error dismisses the dialog and shows the error text, while Success dismisses it and opens
     * review booking when data is present.
     */
    private fun onChangedDateRange(activity: DateRangePickerActivity, resource: Resource<*>) {
        if (resource is Resource.Loading) {
            // No dialog is created once the activity is finishing, and an existing dialog is
            // reused, so repeated Loading values do not stack dialogs.
            if (activity.progressDialog == null && !activity.isFinishing) {
                activity.progressDialog = ProgressDialog(activity, R.style.MyAlertDialogStyle)
            }
            if (activity.progressDialog != null && !activity.progressDialog!!.isShowing) {
                // Exceptions raised while configuring or showing the dialog are logged when
                // enabled and otherwise ignored.
                try {
                    activity.progressDialog!!.setMessage("")
                    activity.progressDialog!!.setCancelable(false)
                    activity.progressDialog!!.show()
                } catch (e: Exception) {
                    val prefs = activity.preferences
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e)
                    }
                }
            }
        } else if (resource is Resource.Error) {
            activity.dismissProgressDialog()
            activity.showHtmlDialog(activity, "", resource.error.error)
        } else if (resource is Resource.Success) {
            activity.dismissProgressDialog()
            // A success with null data only dismisses the dialog.
            if (resource.data != null) {
                activity.dismissProgressDialog()
                activity.openReviewBooking(
                    resource.data as HotelAvailabilityModel
                )
            }
        }
    }

    /**
     * Status 91 shows the wait dialog, and 90 shows the feedback message in a custom dialog with
     * an okay label. Status 92 shows the resource message in an alert and logs it. A null resource
     * or any other status is ignored.
     */
    private fun onChangedCarloAnswer(activity: CarloAnswerActivity, resource: ApiResource?) {
        val type = resource?.status
        // The nested negated checks form a chain on status: each level moves to the next only when
        // the status differs, and a null status falls through every level to the return.
        if (type == null || type != 91) {
            if (type == null || type != 90) {
                if (type == null || type != 92) {
                    return
                }
                activity.dismissProgressDialog()
                // resource is non-null here because a null resource gives a null status, which has
                // already returned.
                UiUtils.showAlertDialog(activity, "", resource.message, true, null, false)
                val prefs = activity.mPref
                if (prefs != null && prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException(
                            "Error fetching CarloFeedbackResponseModel observerMissingReport EXCEPTION------------------" + resource.message
                        ))
                }
            } else {
                activity.dismissProgressDialog()
                // A status 90 result with null data dismisses progress and shows nothing.
                val data = resource.data as CarloFeedbackResponseModel?
                if (data != null) {
                    val message = data.message
                    val okay = activity.dbHelper.getLabel("rc_okay")
                    UiUtils.showCustomDialog(activity, message, okay, ActivityDialogCallback(activity))
                }
            }
        } else {
            activity.showWaitDialog(false)
        }
    }

    /**
     * Applies the same status chain to the room upgrade dialog. 91 shows progress, and 92 shows
     * the message in an alert and closes the dialog. 90 binds the upgrade room and fills the
     * description and discount texts.
     */
    private fun onChangedUpgrade(dialog: UpgradeBookingDialog, resource: ApiResource?) {
        val type = resource?.status
        if (type == null || type != 91) {
            if (type == null || type != 90) {
                if (type == null || type != 92) {
                    return
                }
                dialog.dismissProgressDialog()
                UiUtils.showAlertDialog(dialog.context, "", resource.message, true, null, false)
                dialog.dismiss()
            } else {
                dialog.dismissProgressDialog()
                val data = resource.data as UpgradeRoomModel?
                if (data != null) {
                    val room = data.data
                    if (room != null) {
                        dialog.binding.setData(room)
                        val content = dialog.binding.dataManager
                        // If the binding has no label store, the description and discount become
                        // null and the views show no text.
                        val desc = content?.getLabel("room_upgrade_desc")
                        // The price is the URL-decoded currency symbol followed by the formatted
                        // upgrade cost.
                        val price = AppUtils.urlDecode(room.currencySymbol) +
                                AppUtils.formatCurrencyForUser(dialog.context, room.upgradeCost)
                        // Every # in the description label becomes the price, and then every
                        // hyphen becomes the upgraded room type. For example, Upgrade to - for #
                        // with a price of 500 and the type Deluxe reads Upgrade to Deluxe for 500.
                        val step1 = desc?.replace("#", price, false)
                        val step2 = step1?.replace("-", room.upgradedRoomType, false)
                        dialog.binding.upgradeDescription.text = step2

                        val roomOffTemplate = dialog.binding.dataManager?.getLabel("rc_room_off")
                        // Every # in the room-off label becomes the upgrade discount value.
                        val step3 = roomOffTemplate?.replace("#", room.upgradeDis, false)
                        dialog.binding.discountText.text = step3

                        // The popup visit is tracked only after the room has been bound and the
                        // texts set.
                        if (resource.data != null) {
                            dialog.trackAction("room_upgrade_popup_visited")
                        }
                    }
                }
            }
        } else {
            dialog.showProgressDialog(false)
        }
    }

    /**
     * Status 91 is ignored here, and 92 only logs the message when Crashlytics is enabled. Status
     * 90 caches the FAQ model in preferences and then binds it to the fragment.
     */
    private fun onChangedFaq(fragment: CommonFaqFragment, resource: ApiResource?) {
        val type = resource?.status
        if (type == null || type != 91) {
            if (type == null || type != 90) {
                if (type == null || type != 92) {
                    return
                }
                val prefs = fragment.preferences
                if (prefs != null && prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logApiError(AppUtil.classTag(fragment), CrashlyticsCustomException(
                            "Error fetching CommonFaqViewHolder observer EXCEPTION------------------" + resource.message
                        ))
                }
            } else {
                val model = resource.data as CommonFaqModel?
                if (model != null) {
                    // A null model is neither saved nor bound, so the fragment keeps whatever it
                    // showed before.
                    fragment.preferences.saveRedclubFaq(model)
                    fragment.bindFaqs(model)
                }
            }
        }
    }


    /**
     * Stores the created reCAPTCHA tasks client on the OTP dialog fragment; the cast throws if the
     * task yields any other type.
     */
    override fun onSuccess(result: Any?) {
        (target as OtpVerificationDialogFragment).mRecaptchaClient = result as RecaptchaTasksClient
    }


    /**
     * Handles an activity result on the profile screen. An OK result with data is kept on the
     * activity, then routes to hotel detail for search type 2 or to home otherwise.
     */
    fun onResult(result: Any?) {
        val activity = target as ProfileActivity
        result as ActivityResult
        // Any other result, or a result without data, just finishes the
        // screen.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                activity.resultIntent = data
                try {
                    // For search type 2, the stored property for the session's area slug opens its
                    // hotel detail. If none is stored, the area name and slug are used instead,
                    // with an empty image and empty ratings.
                    if (BookingSessionHolder.getInstance().bookingSessionModel.mSearchType == 2) {
                        val sessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                        val hotelModel = activity.dbHelper.getProperty(sessionModel.mAreaSlug)
                        if (hotelModel != null) {
                            // Null name, image and rating values become empty strings, while the
                            // slug is passed as it is.
                            val title = hotelModel.mName ?: ""
                            val slug = hotelModel.mSlug
                            val image = hotelModel.mImage ?: ""
                            val rating = hotelModel.mRating ?: ""
                            val ratingTxt = hotelModel.mRatingText ?: ""
                            (activity.application as BelmeLioApp).openHotelDetail(
                                activity, title, slug, image, rating, ratingTxt, true
                            )
                        } else {
                            val areaName = sessionModel.mAreaName ?: ""
                            val areaSlug = sessionModel.mAreaSlug
                            (activity.application as BelmeLioApp).openHotelDetail(
                                activity, areaName, areaSlug, "", "", "", true
                            )
                        }
                    } else {
                        // The profile reminder is set only on the home path, not when hotel detail
                        // opens.
                        activity.proceedToHome()
                        // two days from now, in seconds
                        activity.pref.setProfileReminderTime(System.currentTimeMillis() / 1000 + 172800L)
                    }
                } catch (e: Exception) {
                    // An exception during routing is logged when enabled, and the screen still
                    // finishes below.
                    val prefs = activity.pref
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(activity), "exception", e)
                    }
                }
            }
        }
        // Also runs after the routing paths, closing the profile screen behind whichever screen
        // was just opened.
        activity.finish()
    }
}
