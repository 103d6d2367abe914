package com.belmelio.app.ui.activity

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.fragment.HygienePassFragment
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.widget.StrikeThroughTextView
import unnamed.AddOnAnalytics
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.BaseActivity3
import unnamed.BookingCancelReasonAdapter
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.Logger3
import unnamed.ScreenLabelsListener
import unnamed.StringUtils2
import unnamed.UiUtils
import unnamed.ViewCacheHelper

import unnamed.AppUtil
import androidx.core.app.NotificationManagerCompat
import unnamed.VolleyNetworkManager
class BookingsDetailActivity : BaseActivity3(), View.OnClickListener,
        LateCheckoutDialogFragment.LateCheckoutListener,
        AddonsFragment.AddOnsListener,
        BookingCancelReasonAdapter.QuestionSelectedListener,
        ReferralBannerFragment.ReferralListener, LoyaltyRewardWonFragment.RewardConsumedListener,
        ScreenLabelsListener,
        CancellationBottomSheetDialog.Callback {

    var bookingId2: String? = null
    var bookingSalt2: String? = null

    var booking: BookingDetailModel.Booking? = null
    var bookingDetail: BookingDetailModel? = null
    /**
     * Drives the cancelled layout in bindBookingDetails and is never reset to false here.
     */
    var isCancelled = false
    var hasPendingAction = false
    var isCheckedIn = false

    var addOnsFragment: AddonsFragment? = null
    var addOnsFragmentSecond: AddonsFragment? = null
    var hasPurchasedAddOns = false

    var actionType: String? = null
    var addOnId: String? = null
    var source: String? = null

    /**
     * Set only after request code 1112 returns OK; it makes back navigation return RESULT_OK.
     */
    var isCancelRequested = false

    var isLongStay = false

    // Views
    lateinit var bookingModifyLayout: LinearLayout
    lateinit var payNowButton: Button
    lateinit var checkInButton: Button
    lateinit var confirmBookingButton: Button
    lateinit var onlineCheckinButton: Button

    lateinit var cancelBookingLayout: View

    lateinit var hotelImage: ImageView
    lateinit var hotelImage2: ImageView

    lateinit var guestNameText: TextView
    lateinit var hotelNameText: TextView

    lateinit var addressText: TextView
    lateinit var bookingIdText: TextView
    lateinit var redClubAmountText: TextView
    lateinit var depositText: TextView
    lateinit var amountText: TextView
    lateinit var checkInDate: TextView
    lateinit var checkOutDate: TextView
    lateinit var checkInDateText: TextView

    lateinit var guestCountText: TextView
    lateinit var statusText: TextView
    lateinit var roomValue: TextView
    lateinit var bookingDateText: TextView
    lateinit var footerText: TextView
    lateinit var gstText: TextView

    lateinit var addressText2: TextView
    lateinit var mobileText: TextView
    lateinit var occupancyText: TextView
    lateinit var bookingPassPriceValue: TextView
    lateinit var refundAmountText: TextView

    lateinit var actionsLayout: LinearLayout
    lateinit var breakdownLayout: LinearLayout
    lateinit var notesLayout: LinearLayout
    lateinit var feesLayout: LinearLayout
    lateinit var discountLayout: LinearLayout

    var bookingTime: String? = null
    var cancelNote: String? = null
    var cancellationPolicy: String? = null

    lateinit var childrenText: TextView
    lateinit var contactEmailText: TextView

    lateinit var cancelBookingView: View

    lateinit var cancellationPolicyView: View
    lateinit var bookingContentView: View
    lateinit var dividerTwo: View

    lateinit var bottomSpacer: View
    lateinit var addOnCard: CardView
    lateinit var apartmentContainer: FrameLayout

    lateinit var bankDetailsLayout: View
    lateinit var bankDetailsActionText: TextView
    lateinit var technologyPartnerLayout: RelativeLayout
    lateinit var logoImage: ImageView
    lateinit var bookingSummaryLayout: ConstraintLayout
    lateinit var loyaltyCheckBox: CheckBox
    lateinit var slashedRedCashText: StrikeThroughTextView
    lateinit var bookingAddOns: ArrayList<BookingAddOn>
    lateinit var trackRefundButton: Button



    /**
     * Fills every view from one BookingDetailModel and can run again on the same screen, so each
     * block must set or reset its own views. It replaces the booking field but reads bookingDetail
     * as already set. It assumes every lateinit view has been bound first; an unbound one throws
     * UninitializedPropertyAccessException.
     */
    fun bindBookingDetails(bookingModel: BookingDetailModel) {
        booking = bookingModel.mBooking
        GlideImageLoader.loadPdpImageCached(this, bookingModel.mImage, hotelImage2, isLongStay)

        var address = ""

        booking?.let {
            showLoyaltyBenefits(it)
            // The add-ons error toast appears only for a logged-in, non-guest user with employee
            // role 1 arriving with action "lc" or "ec", in any case.
            if (appPreferences.loginUserModel != null && appPreferences.loginUserModel.user != null &&
                    appPreferences.isLoggedIn && appPreferences.loginUserModel.user.mEmployeeRole == 1 &&
                    !appPreferences.isGuestUser) {
                if (actionType != null) {
                    if ("lc".equals(actionType, ignoreCase = true) ||
                            "ec".equals(actionType, ignoreCase = true)) {
                        Toast.makeText(this, dbHelper!!.getLabel("bd_addons_error"),
                                Toast.LENGTH_LONG).show()
                    }
                }

            }


            setUpAddOns()

            booking?.apply {
                bookingId2 = mBookingId
                bookingSalt2 = mBookingSalt
                statusText.text = mStatus
                bookingIdText.text = mBookingId
                depositText.text = mRoomType
                showLoyaltyRewardWon(bookingLoyaltyReward, bookingLoyaltyRewardId)

                if (!TextUtils.isEmpty(mStatusCode)) {
                    statusText.text = AppUtils.capitalizeWords(mStatus)
                    // Only codes -1 to 3 get a colour and dot. Any other code keeps the previous
                    // colour and drawable. Codes 2 and 3 keep the capitalised mStatus text; 0 and
                    // 1 replace it with localized text.
                    when (bookingStatusCode) {
                        -1 -> {
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_orange))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_orange, 0, 0, 0)
                        }
                        0 -> {
                            dbHelper!!.setTextLabel(statusText, "us_upcoming_bookings")
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_light_green))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0)
                        }
                        1 -> {
                            dbHelper!!.setTextLabel(statusText, "bk_confirmed")
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_light_green))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0)
                        }
                        2 -> {
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_light_green))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0)
                        }
                        3 -> {
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_red))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_red, 0, 0, 0)
                        }
                    }
                    // isCancelled is only ever set to true in this file, so a later bind with a
                    // different status cannot clear it. The match ignores case: "cancelled" and
                    // "CANCELLED" both count.
                    if ("Cancelled".equals(mStatusCode, ignoreCase = true)) {
                        isCancelled = true
                    }
                } else {
                    statusText.text = AppUtils.capitalizeWords(mStatus)
                    statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_orange))
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_orange, 0, 0, 0)
                }

                // If formatting fails, the raw booking time is kept as is.
                try {
                    bookingTime = StringUtils2.formatTime(mBookingTime)
                } catch (e: Exception) {
                    bookingTime = mBookingTime
                }
                cancelNote = mHotelName
                hotelNameText.text = mHotelName

                // An empty or unparsable date leaves the view's previous text; the parse error is
                // only logged.
                if (!TextUtils.isEmpty(mCheckInDate)) {
                    try {
                        checkInDate.text = StringUtils2.formatDate(mCheckInDate)
                    } catch (e: Exception) {
                        Logger3.logDebug("BookingsDetailActivity", "exception- $e")
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this@BookingsDetailActivity), e?.message, e)
                        }
                    }

                }

                if (!TextUtils.isEmpty(mCheckOutDate)) {
                    try {
                        checkOutDate.text = StringUtils2.formatDate(mCheckOutDate)
                    } catch (e: Exception) {
                        Logger3.logDebug("BookingsDetailActivity", "exception- $e")
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this@BookingsDetailActivity), e?.message, e)
                        }
                    }

                }

                roomValue.text = mRooms.toString() + " " + dbHelper!!.getLabel("sh_rooms")
                contactEmailText.text = mEmail
                guestNameText.text = mGuestName
                // A "+" anywhere counts as already prefixed. "6281234" becomes "+6281234". A null
                // number leaves the previous text.
                if (mMobileNumber != null && mMobileNumber.contains("+")) {
                    mobileText.text = mMobileNumber
                } else if (mMobileNumber != null) {
                    mobileText.text = "+" + mMobileNumber
                }
                // Only more than one room uses the plural key; 0 and 1 use "sh_room".
                if (mRooms > 1) {
                    roomValue.text = TextUtils.concat(mRooms.toString(), " ", dbHelper!!.getLabel("sh_rooms"))
                } else {
                    roomValue.text = TextUtils.concat(mRooms.toString(), " ", dbHelper!!.getLabel("sh_room"))
                }
                guestCountText.text = TextUtils.concat(mGuestCount.toString(), " ", dbHelper!!.getLabel("guests"))
                // Example: 2 rooms and 3 nights give "2 <sh_room> x 3 <pm_nights>", always with
                // the singular room key.
                bookingDateText.text = TextUtils.concat(mRooms.toString(), " ", dbHelper!!.getLabel("sh_room"), " x ", mNights.toString(), " ", dbHelper!!.getLabel("pm_nights"))


                // Empty, "0" or "0.0" shows the localized "included" text. Any other value is
                // formatted. If it cannot be parsed as a double, the raw string follows the symbol
                // instead.
                if (!TextUtils.isEmpty(mAmountMRP) && !mAmountMRP.equals("0", ignoreCase = true) && !mAmountMRP.equals("0.0", ignoreCase = true)) {
                    try {
                        val currency = AppUtils.urlDecode(mCurrencySymbol) + " " + AppUtils.formatCurrency(mAmountMRP.toDouble(), mCurrency)
                        amountText.text = currency
                    } catch (e: Exception) {
                        val currency = AppUtils.urlDecode(mCurrencySymbol) + " " + mAmountMRP
                        amountText.text = currency
                    }

                } else {
                    amountText.text = dbHelper!!.getLabel("pm_included")
                }

                updateTaxAmount(bookingModel)

                // Shown only when there is both an amount and a membership id. The symbol and
                // amount have no space between them, unlike amountText. bottomSpacer follows the
                // same condition.
                if (mRedClubPurchaseAmount != null && !TextUtils.isEmpty(bookingModel.mRedClubMembershipId)) {
                    try {
                        val redClubAmount = AppUtils.urlDecode(mCurrencySymbol) + AppUtils.formatCurrency(mRedClubPurchaseAmount.toDouble(), mCurrency)
                        redClubAmountText.text = TextUtils.concat("+", redClubAmount)
                    } catch (e: Exception) {
                        val redClubAmount = AppUtils.urlDecode(mCurrencySymbol) + mRedClubPurchaseAmount
                        redClubAmountText.text = TextUtils.concat("+", redClubAmount)
                    }

                    bottomSpacer.visibility = View.VISIBLE
                } else {
                    bottomSpacer.visibility = View.GONE
                }

                // The comparison is exact and case-sensitive, so "0" and "0.0" hide the refund row
                // but "0.00" is formatted and shown.
                if (refundAmount != null && !refundAmount.equals("0") && !refundAmount.equals("0.0")) {
                    try {
                        var refund = AppUtils.urlDecode(mCurrencySymbol) + " " + AppUtils.formatCurrency(refundAmount.toDouble(), mCurrency)
                        if (!appPreferences.isLoggedIn) {
                            refund = AppUtils.urlDecode(mCurrencySymbol) + " " + AppUtils.formatCurrency(refundAmount.toDouble(), mCurrency)
                        }
                        refundAmountText.text = refund
                    } catch (e: Exception) {
                        val refund = AppUtils.urlDecode(mCurrencySymbol) + " " + refundAmount
                        refundAmountText.text = refund
                    }

                    // A non-empty refundAmountTitle is used as the localization key; otherwise
                    // "bk_refund_amount" is used.
                    val voucherTitle = refundAmountTitle
                    if(voucherTitle != null && !TextUtils.isEmpty(voucherTitle)) {
                        dbHelper!!.setTextLabel(occupancyText, refundAmountTitle)
                    } else {
                        dbHelper!!.setTextLabel(occupancyText, "bk_refund_amount")
                    }
                    feesLayout.visibility    = View.VISIBLE
                    refundAmountText.visibility    = View.VISIBLE
                } else {
                    feesLayout.visibility    = View.GONE
                    refundAmountText.visibility    = View.GONE
                }

                // Cleared first so a rebind does not append a second set of discount rows.
                discountLayout.removeAllViews()
                if(booking != null) {
                    val ds = booking!!.discountDetails
                    if (ds != null && !ds.isEmpty()) {
                        for (detail in booking!!.discountDetails) {
                            val rowView = LayoutInflater.from(this@BookingsDetailActivity).inflate(R.layout.voucher_discount_row, null)
                            val txtTitle = rowView.findViewById<TextView>(R.id.txt_discount_title)
                            val txtValue = rowView.findViewById<TextView>(R.id.txt_discount_value)
                            dbHelper!!.setTextLabel(txtTitle, detail.key)
                            try {
                                val currency = AppUtils.urlDecode(mCurrencySymbol) + AppUtils.formatCurrency(detail.value.toDouble(), mCurrency)
                                // Each discount is shown as "-" followed by the symbol and amount.
                                // A value that fails to parse is shown raw.
                                txtValue.text = TextUtils.concat("-", currency)
                            } catch (e: Exception) {
                                val currency = AppUtils.urlDecode(mCurrencySymbol) + detail.value
                                txtValue.text = TextUtils.concat("-", currency)
                            }

                            discountLayout.addView(rowView)
                        }
                    }
                }

                // Uses the display currency symbol and the user-facing formatter, not
                // mCurrencySymbol and mCurrency like the other amounts.
                if (mPassPurchaseAmount > 0) {
                    bookingContentView.visibility = View.VISIBLE
                    try {
                        val passPrice = AppUtils.urlDecode(mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this@BookingsDetailActivity, mPassPurchaseAmount)
                        bookingPassPriceValue.text = TextUtils.concat("+", passPrice)
                    } catch (e: Exception) {
                        val passPrice = AppUtils.urlDecode(mDisplayCurrencySymbol) + mPassPurchaseAmount
                        bookingPassPriceValue.text = TextUtils.concat("+", passPrice)
                    }

                } else {
                    bookingContentView.visibility = View.GONE
                }

                // This runs after the refund block, so feesLayout is shown for every cancelled
                // booking, even when the refund amount was zero and the block above hid it.
                if (isCancelled) {
                    cancelBookingLayout.visibility = View.GONE
                    cancelBookingView.visibility = View.GONE
                    actionsLayout.visibility = View.GONE
                    breakdownLayout.visibility = View.GONE
                    feesLayout.visibility = View.VISIBLE
                    bookingModifyLayout.visibility = View.GONE
                    payNowButton.visibility = View.GONE
                    confirmBookingButton.visibility = View.GONE
                    trackRefundButton.visibility = View.GONE
                    onlineCheckinButton.visibility = View.GONE
                    // The !! is only evaluated when bank details or a refund voucher is required.
                    // In that case bookingDetail must already be non-null, or this throws outside
                    // any try.
                    if((mIsBankDetailsrequired || mIsRefundVoucher) && bookingDetail!!.refundVoucher != null) {
                        dividerTwo.visibility = View.VISIBLE
                    } else {
                        dividerTwo.visibility = View.GONE
                    }

                    if (bookingDetail != null && bookingDetail!!.mBankDetail != null) {
                        bankDetailsLayout.visibility = View.VISIBLE

                        if (bookingDetail!!.mBankDetail.editDetail != null && bookingDetail!!.mBankDetail.editDetail) {
                            dbHelper!!.setTextLabel(bankDetailsActionText, "bk_edit_bank_details")
                        } else {
                            dbHelper!!.setTextLabel(bankDetailsActionText, "bk_view_bank_details")
                        }
                    } else {
                        bankDetailsLayout.visibility = View.GONE
                    }

                    // trackRefundButton was hidden above; this call decides afterwards whether it
                    // reappears.
                    showTrackRefundButton(this)
                    bookingDetail?.let {
                        showRefundStatus(it.bookingRefund)
                    }

                    hideActionButtons()
                } else {
                    // Every button is reset to GONE before its flag can show it again, so a rebind
                    // with the flag cleared hides it.
                    dividerTwo.visibility = View.GONE
                    actionsLayout.visibility = View.VISIBLE
                    setContentVisible(misOTABooking)
                    feesLayout.visibility = View.GONE

                    payNowButton.visibility = View.GONE
                    confirmBookingButton.visibility = View.GONE
                    trackRefundButton.visibility = View.GONE

                    if (mHasPayNowButton) {
                        payNowButton.visibility = View.VISIBLE
                    }

                    if (mHasConfirmBookingButton) {
                        confirmBookingButton.visibility = View.VISIBLE
                    }

                    if (isOnlineCheckInButtonVisible) {
                        onlineCheckinButton.visibility = View.VISIBLE
                        // The enabled state is kept as the view tag. The button is never disabled
                        // here; when not enabled it is only drawn with the grey background.
                        onlineCheckinButton.setTag(isOnlineCheckInButtonEnabled)
                        if (isOnlineCheckInButtonEnabled) {
                            onlineCheckinButton.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_white))
                            onlineCheckinButton.setBackgroundResource(R.drawable.round_rect_red)
                        } else {
                            onlineCheckinButton.setBackgroundResource(R.drawable.round_rect_grey)
                        }
                    } else {
                        onlineCheckinButton.visibility = View.GONE
                    }

                    if (mHasCancelBookingButton) {
                        cancelBookingLayout.visibility = View.VISIBLE
                        cancelBookingView.visibility = View.VISIBLE
                    } else {
                        cancelBookingLayout.visibility = View.GONE
                        cancelBookingView.visibility = View.GONE
                    }

                    if (mBookingModifiedAllowed) {
                        bookingModifyLayout.visibility = View.VISIBLE
                    } else {
                        bookingModifyLayout.visibility = View.GONE
                    }

                }

                if (hasReBookButton) {
                    checkInButton.visibility = View.VISIBLE
                } else {
                    checkInButton.visibility = View.GONE
                }

                // The payment channel name wins over billing type. "invoice" and "credit" are
                // matched case-sensitively. If none applies, notesLayout keeps its previous
                // visibility.
                if (!TextUtils.isEmpty(booking!!.mPaymentChannelName)) {
                    checkInDateText.text = mPaymentChannelName
                    notesLayout.visibility = View.VISIBLE
                } else if (!StringUtils2.isBlank(booking!!.mBillingType) && booking!!.mBillingType.equals("invoice")) {
                    dbHelper!!.setTextLabel(checkInDateText, "bk_bill_to_company")
                    notesLayout.visibility = View.VISIBLE
                } else if (!StringUtils2.isBlank(booking!!.mBillingType) && booking!!.mBillingType.equals("credit")) {
                    dbHelper!!.setTextLabel(checkInDateText, "bk_paid_by_company")
                    notesLayout.visibility = View.VISIBLE
                }

                if(booking != null && booking!!.mBusinessDiscountPercentage > 0) {
                    addressText2.visibility = View.VISIBLE
                    // Each "#" in the localized string is replaced by the percentage; 15 turns "#"
                    // into "15". The two outer parts are made bold in the combined text.
                    val corporateDiscountString = dbHelper!!.getLabel("corporate_discount_percentage").replace("#", booking!!.mBusinessDiscountPercentage.toString())
                    val myBookingsString = dbHelper!!.getLabel("corporate_included_for")
                    val taxText = dbHelper!!.getLabel("corporate_buss_booking_text")
                    val spannableString = UiUtils.boldSubstrings("$corporateDiscountString $myBookingsString $taxText", corporateDiscountString, taxText)
                    addressText2.text = spannableString
                } else {
                    addressText2.visibility = View.GONE
                }

                // Shows "yes" when the booking is refundable, "no" when it is not.
                if (!mNonRefundable) {
                    dbHelper!!.setTextLabel(childrenText, "ad_yes")
                } else {
                    dbHelper!!.setTextLabel(childrenText, "ad_no")
                }

                // Everything in here only feeds the analytics event. Any exception, including a
                // null bookingDetail at the !! below, skips the event and leaves the screen as
                // already bound.
                try {
                    val bookings = HashMap<String, Any>()
                    bookings.put("Booking ID", AnalyticsUtils3.valueOrNullString(mBookingId))
                    bookings.put("status", AnalyticsUtils3.valueOrNullString(mBookingStatus))
                    bookings.put("Hotel name", AnalyticsUtils3.valueOrNullString(mHotelName))
                    bookings.put("check in", AnalyticsUtils3.valueOrNullString(mCheckInDate))
                    bookings.put("checkout", AnalyticsUtils3.valueOrNullString(mCheckOutDate))
                    bookings.put("Property_Membership", AnalyticsUtils3.valueOrNullString(kkPlanType))
                    bookings.put("Property Type", AnalyticsUtils3.valueOrNullString(accommodation_type))
                    bookings.put("refund initiated", isTrackRefundStatusBtn)
                    bookings.put("rooms", mRooms)
                    bookings.put("Total amount", AnalyticsUtils3.valueOrNullString(mGrossAmount))
                    // The && binds tighter than the ||, so source is set whenever addOnId is
                    // non-null, whatever actionType is. If bookingAddOns was never initialised,
                    // the lateinit read throws and the catch drops the whole event.
                    if (actionType != null && ("lc".equals(actionType, ignoreCase = true) ||
                                    "ec".equals(actionType, ignoreCase = true) ||
                                    "upgrade_room".equals(actionType, ignoreCase = true)) || addOnId != null) {
                        source = "whatsappbusiness"
                        bookings.put("addon_checkout_buy", hasPurchasedAddOns || !bookingAddOns.isEmpty())
                    }

                    // A null bookingDetail throws here. It is caught below, so no screen-visited
                    // event is sent.
                    val site = bookingDetail!!.mSite
                    site?.apply {
                        bookings.put("hotel code", AnalyticsUtils3.valueOrNullString(mHotelCode))
                    }

                    bookings.put("source", AnalyticsUtils3.valueOrNullString(source))
                    if(booking != null) {
                        val bookingVoucherAddSync = booking!!.purchased_add_ons
                        if(bookingVoucherAddSync != null) {
                            //Add add ons details
                            AddOnAnalytics.putAddOnDetails(bookingVoucherAddSync!!.add_ons, bookings)
                            bookings.putAll(bookings)
                        }
                    }

                    // "AddonWidget_viewed" can be written here, below, and again from mAddonsData.
                    // The last put always runs, so the value sent depends only on mAddonsData; the
                    // fragment checks are overwritten.
                    if(booking != null && this@BookingsDetailActivity.addOnsFragment != null) {
                        val addOnsMap = HashMap<String, Any>()
                        if (this@BookingsDetailActivity.addOnsFragment!!.addOns.size <= 0) {
                            addOnsMap.put("AddonWidget_viewed", false)
                        } else {
                            addOnsMap.put("AddonWidget_viewed", true)
                        }

                        bookings.putAll(addOnsMap)
                    }

                    if(booking != null && this@BookingsDetailActivity.addOnsFragmentSecond != null) {
                        val addOnsMap = HashMap<String, Any>()
                        if (this@BookingsDetailActivity.addOnsFragmentSecond!!.addOns.size <= 0) {
                            addOnsMap.put("AddonWidget_viewed", false)
                        } else {
                            addOnsMap.put("AddonWidget_viewed", true)
                        }

                        bookings.putAll(addOnsMap)
                    }

                    val addOnsData = if(booking != null) mAddonsData else null
                    if(booking != null && addOnsData != null && addOnsData!!.add_ons != null
                            && !booking!!.mAddonsData.add_ons.isEmpty()) {
                        for (addOn in booking!!.mAddonsData.add_ons) {
                            if(addOn.is_recommended()) {
                                bookings.put("AddonWidget_" + addOn.getName() + "_recommended", false)
                            }
                        }
                        bookings.put("AddonWidget_viewed", true)
                    } else {
                        bookings.put("AddonWidget_viewed", false)
                    }

                    bookings.put("unclaimedRewardStrip_visible", bookingLoyaltyReward)
                    bookings.put("Notification toggle", NotificationManagerCompat.from(this@BookingsDetailActivity).areNotificationsEnabled())

                    // Deposit status codes other than 3, 4 or 5 leave "security_refund_status" out
                    // of the event.
                    if(booking != null && booking!!.isApartment && bookingModel.mSite != null && bookingModel.mSite!!.siteDeposit != null) {
                        // Security deposit status: 3 refunded, 4 partially refunded, 5 no refund
                        var refundStatus = ""
                        if(bookingModel.mSite!!.siteDeposit.getSecurityDepositStatus() == 3) {
                            refundStatus = "refunded"
                        } else if(bookingModel.mSite!!.siteDeposit.getSecurityDepositStatus() == 4) {
                            refundStatus = "partially_refunded"
                        } else if(bookingModel.mSite!!.siteDeposit.getSecurityDepositStatus() == 5) {
                            refundStatus = "no_refund"
                        }
                        if(!TextUtils.isEmpty(refundStatus)) {
                            bookings.put("security_refund_status", refundStatus)
                        }
                    }

                    AnalyticsUtils3.trackCleverTapEvent("bookingdetails_screen_visited", bookings)
                } catch (e: Exception) {
                    Logger3.logDebug("BookingsDetailActivity", "exception: $e")
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this@BookingsDetailActivity), e?.message, e)
                    }
                }

                showTotalSavings()


                // replace() keeps at most one banner fragment in the container across rebinds.
                // commit() runs asynchronously, and it throws IllegalStateException if called
                // after the activity state has been saved.
                if(bookingDetail != null && !TextUtils.isEmpty(bookingDetail!!.hygieneBannerKey)) {
                    val fragment = HygienePassFragment.newInstance(bookingDetail!!.hygieneBannerKey)
                    val fragmentManager = supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.viewHygienePassFragment, fragment, bookingDetail!!.hygieneBannerKey)
                    transaction.commit()
                }

                // A missing model or status code is treated as -1. The apartment fragment is
                // therefore shown only for apartment bookings with a site and a status other than
                // 3 or -1.
                val bookingStatus = bookingModel?.mBooking?.bookingStatusCode ?: -1
                if (bookingModel?.mSite != null && booking != null && booking!!.isApartment && bookingStatus != 3 && bookingStatus != -1) {
                        showApartmentFragment()
                } else {
                    apartmentContainer.visibility = View.GONE
                }
            }

            updateBannerMessages(booking)
        }

        // Example: street1 "Jl A", street2 empty, city "Jakarta", zip empty, state "DKI", country
        // "ID" first builds "Jl A, Jakarta, , DKI, ID". The replace below turns that into "Jl A,
        // Jakarta, DKI, ID". With both streets empty, the result starts with ", ".
        bookingModel.mSite?.apply {
            if (!TextUtils.isEmpty(mStreet1)) {
                address += mStreet1
            }

            if (!TextUtils.isEmpty(mStreet2)) {
                if (!TextUtils.isEmpty(address)) {
                    address = ViewCacheHelper.concatTwo(address, ", ").append(mStreet2).toString()
                } else {
                    address = mStreet2
                }
            }

            // A null field is rendered by the string template as the text "null" and is not
            // collapsed by the replace below.
            var address2 = "$mCity, $mZipCode"
            address2 += ", $mState, $mCountry"
            address = "$address, $address2"

            if (!TextUtils.isEmpty(address)) {
                address = address.replace(", ,", ",")
            }
            addressText.text = address
        }

        booking?.apply {
            // Hidden for long stays or an empty policy. The cancellationPolicy field is then left
            // at its previous value.
            if (mRoomCancellationPolicy != null && !mRoomCancellationPolicy.isEmpty() && !isLongStay) {
                cancellationPolicyView.visibility = View.VISIBLE
                cancellationPolicy = mRoomCancellationPolicy
            } else {
                cancellationPolicyView.visibility = View.GONE
            }
        }


        dbHelper!!.setTextLabel(checkInButton, "bk_re_book")

    }


    /**
     * Builds a new dialog on every call and shows it only when there is a connection. Offline,
     * nothing is shown and nothing is reported.
     */
    fun showCancellationDialog(cancellationPolicy: String, isNonRefundable: String, nonRefundableReason: String) {

        val callback: CancellationBottomSheetDialog.Callback? = CancellationBottomSheetDialog.pendingCallback

        val cancellationDialog: CancellationBottomSheetDialog =
            CancellationBottomSheetDialog.Factory.newInstance(
                cancellationPolicy,
                "",
                "",
                null,
                isLongStay,
                this
            )


        if (VolleyNetworkManager.isNetworkConnected(this) && !cancellationDialog.isVisible && !cancellationDialog.isAdded) {
            cancellationDialog.show(supportFragmentManager, "CancellationBottomSheetDialog")
        }
    }

    /**
     * Only RESULT_OK is acted on. Request codes 555, 1545 and 4326 reload the booking so the views
     * are rebound with fresh data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                555 -> fetchBookingDetails()
                1112 -> {
                    // Set before onBackPressed so that the result sent back is RESULT_OK.
                    isCancelRequested = true
                    onBackPressed()
                }
                1545, 4326 -> fetchBookingDetails()
            }// Fetch booking details again to load all the updated data(if any) into UI
        }
    }

    /**
     * Checked-in exits go through the application first. setResult must come before
     * super.onBackPressed, which finishes the activity; a result set after finishing is not
     * delivered.
     */
    override fun onBackPressed() {
        if (isCheckedIn) {
            (application as BelmeLioApp).handleCheckedInExit(this)
        }
        if(isCancelRequested) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

}
