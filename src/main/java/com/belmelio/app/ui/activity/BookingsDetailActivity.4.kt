package com.belmelio.app.ui.activity

import androidx.core.content.ContextCompat
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import unnamed.AddOnAnalytics
import unnamed.AppUtils
import unnamed.ActionRunnable
import unnamed.AnalyticsUtils3
import unnamed.ApiRequest3
import unnamed.AppUtil
import unnamed.BaseActivity3
import unnamed.BookingCancelReasonAdapter
import unnamed.CallbackRunnable
import unnamed.ErrorLogger2
import unnamed.HotelDetailController
import unnamed.Logger3
import unnamed.RefreshTask
import unnamed.ScreenLabelsListener
import unnamed.StringUtils2
import unnamed.UiUtils
import unnamed.ViewAnimationHelper

class BookingsDetailActivity : BaseActivity3(), View.OnClickListener, LateCheckoutDialogFragment.LateCheckoutListener, AddonsFragment.AddOnsListener, BookingCancelReasonAdapter.QuestionSelectedListener, ReferralBannerFragment.ReferralListener, LoyaltyRewardWonFragment.RewardConsumedListener, ScreenLabelsListener, CancellationBottomSheetDialog.Callback2 {

    var isCancelled         : Boolean = false
    var bookingSalt         : String? = null
    var hasPurchasedAddOns  : Boolean = false
    var cancelAmount = 0.0
    lateinit var guestNameText        : TextView
    lateinit var onlineCheckinButton  : Button
    var source              : String? = null
    /**
     * This is a one-shot trigger read during populate. It is cleared after the pay-now tap fires.
     */
    var isRefundable        : Boolean = false
    lateinit var amountPaidValue      : TextView
    lateinit var advancePaymentLayout : LinearLayout
    lateinit var amountPaidLayout     : LinearLayout
    lateinit var breakfastIncludedValue : TextView
    var isModifiable        : Boolean = false
    lateinit var bottomLayout         : View
    lateinit var addOnsContainer      : LinearLayout
    lateinit var detailsPanel         : View
    lateinit var guestLayout          : LinearLayout
    var bookingDetail       : BookingDetailModel? = null
    lateinit var advancePaymentLabel  : TextView
    lateinit var addOnsLayout         : LinearLayout
    lateinit var bottomDivider        : View
    var booking             : BookingDetailModel.Booking? = null
    lateinit var amountPaidLabel      : TextView
    lateinit var seasonText           : TextView
    lateinit var noteText             : TextView
    lateinit var amountPahLayout      : LinearLayout
    var bookingSaltNo       : String? = null
    lateinit var channelUrlText       : TextView
    lateinit var addOnsLabel          : TextView
    lateinit var advancePaymentValue  : TextView
    lateinit var scrollView           : NestedScrollView
    lateinit var cancelBookingLayout  : View
    lateinit var bookingContentView   : View
    lateinit var checkBox             : CheckBox
    var idfk                : String? = null
    var actionType          : String? = null
    lateinit var paymentDueText       : TextView
    lateinit var checkInButton        : Button
    lateinit var actionLayout         : LinearLayout
    lateinit var payNowButton         : Button
    lateinit var whatsAppText         : TextView
    var hasPendingChange    : Boolean = false
    var isEditable          : Boolean = false
    lateinit var bottomPadding        : View
    lateinit var summaryText          : TextView
    lateinit var extraLayout          : LinearLayout
    lateinit var reservationStatusText : TextView
    /**
     * This is a one-shot flag. The populate step consumes it, either by opening the cancel flow or
     * by queuing a refresh.
     */
    var isPaymentComplete   : Boolean = false
    var pendingNote         : String = ""
    /**
     * Must be non-null whenever the chat showcase preference is false, because it is then
     * unwrapped without a check.
     */
    var cachedFlag          : Boolean? = null

    /**
     * Binds the loaded booking to the screen. It fades the content in, may trigger the cancel or
     * pay-now flow once through the one-shot flags, and requests hotel details. It then draws one
     * row per purchased add-on, fills the totals, may offer the room upgrade dialog, and sets up
     * in-app chat.
     */
    fun populateBookingContent() {
        val duration = resources.getInteger(R.integer.anim_duration_medium)
        ViewAnimationHelper.fadeOutAndHide(duration, bottomPadding)
        bottomPadding.setBackgroundColor(Color.TRANSPARENT)
        bottomDivider.visibility = View.GONE
        val detail = bookingDetail
        if (detail != null) {
            val detailBooking = detail.mBooking
            if (detailBooking != null) {
                // Owner info failures do not stop the rest of the binding. They are always logged
                // locally, and reported remotely only for a logged-in user.
                try {
                    val site = detail.mSite
                    if (site != null) {
                        val ownerName = site.hotelActualName
                        updatePropertyOwnerInfo(detailBooking.isTechnologyPartner, ownerName)
                    }
                } catch (e: Exception) {
                    Logger3.logError("BookingsDetailActivity", "exception- $e")
                    val appPreferences = mAppPreferences
                    if (appPreferences != null && appPreferences.isLoggedIn) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }

                // Populate Booking Details
                bindBookingDetails(bookingDetail)
                // The flag is cleared before the simulated tap so that a later repopulate does not
                // open the cancel flow a second time. If the booking is already cancelled,
                // RefreshTask is queued instead, on a new single-thread executor with a Handler
                // bound to the main looper.
                if (isPaymentComplete && !isCancelled) {
                    isPaymentComplete = false
                    onClick(cancelBookingLayout)
                } else if (isPaymentComplete) {
                    val executor: Executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(RefreshTask(
                        10,
                        this
                        ,
                        handler
                    ))
                }
                // This is the same booking as detailBooking, which was already null-checked above.
                val currentBooking = bookingDetail!!.mBooking
                // This is a one-shot trigger. For a case-insensitive "Pay at Hotel" booking that
                // still owes an add-on balance, it taps pay-now for the user and then clears
                // isRefundable so it fires once. Otherwise isRefundable hands off to
                // CallbackRunnable with the same executor and Handler setup.
                if (currentBooking.mAddOnsAmount != null
                    && currentBooking.mPaymentMethod.equals("Pay at Hotel", ignoreCase = true)
                    && currentBooking.mAddOnsAmount.overall_total_amount_to_be_paid > 0
                    && isRefundable
                ) {
                    onClick(payNowButton)
                    isRefundable = false
                } else if (isRefundable) {
                    val executor: Executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(CallbackRunnable(
                        10,
                        this
                        ,
                        handler
                    ))
                }

                // The content fades in only after the possible simulated taps above have run.
                ViewAnimationHelper.fadeInDuration(duration, scrollView)
                ViewAnimationHelper.fadeInDuration(duration, bottomLayout)
                val hotelDetail = bookingDetail!!.mSite
                if (hotelDetail != null) {
                    val hotelSlug = hotelDetail.mHotelSlug
                    val model = HotelDetailController(this)
                    Logger3.logDebug("HotelDetailController", "getHotelDetails")
                    // Hotel details are requested only when the booking has a site. The path is
                    // the hotel slug, and the query carries locale, currency, app_type=android,
                    // app_version=2.1.1 and version_code=630, for example
                    // ".../hotel/<slug>?locale=..&currency=..&app_type=android&app_version=2.1.1&version_code=630".
                    val builder = Uri.parse("https://search.hotels.example/api/v1/hotel").buildUpon()
                    builder.appendPath(hotelSlug)
                    val preferences = model.appPreferences
                    builder.appendQueryParameter("locale", preferences.locale)
                    builder.appendQueryParameter("currency", preferences.currencyUpper)
                    builder.appendQueryParameter("app_type", "android")
                    builder.appendQueryParameter("app_version", "2.1.1")
                    builder.appendQueryParameter("version_code", 630.toString())
                    model.sendRequest(ApiRequest3(9, 0, builder.build().toString()), HotelDetailModel::class.java)
                }
            }
        }
        // From here the field this.booking is used, not bookingDetail.mBooking. The two are read
        // independently, so either can be null while the other is not.
        val booking = this.booking
        if (booking != null) {
            val addOns = booking.purchased_add_ons
            // Rows are built only for a non-empty add-on list. removeAllViews runs first so that
            // repopulating does not duplicate rows.
            if (addOns != null && addOns.add_ons != null && booking.purchased_add_ons
                    .add_ons.size > 0
            ) {
                val tf = Typeface.createFromAsset(assets, "Lato-Regular.ttf")
                // One weight-1 params instance is shared by the name and price views of every row,
                // so each row splits its width evenly between the two.
                val textViewlayoutWeightQuantity = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f
                )
                actionLayout.visibility = View.VISIBLE
                addOnsLayout.removeAllViews()
                // One row per purchased add-on: name with its multipliers on the left, price on the right
                for (addOn in booking.purchased_add_ons.add_ons) {
                    // Any sub-category 10 add-on sets isModifiable, which later switches the
                    // breakfast label to included.
                    if (addOn.sub_category == 10) {
                        isModifiable = true
                    }
                    val addOnsLayout = LinearLayout(this)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        2f
                    )
                    addOnsLayout.orientation = LinearLayout.HORIZONTAL
                    addOnsLayout.setPadding(0, UiUtils.dpToPx(7f, this).toInt(), 0, 0)
                    addOnsLayout.layoutParams = layoutParams
                    val addOnNameView = TextView(this)
                    addOnNameView.typeface = tf
                    addOnNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    addOnNameView.gravity = Gravity.START
                    addOnNameView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary1))
                    // Multipliers always appear in the order rooms, nights, guests, joined by " X
                    // ". With all three flags, 2 rooms, 3 nights and 4 guests, the label is
                    // "Name(2 <rooms> X 3 <nights> X 4 <guests>)", with each word localized for
                    // its count.
                    val addOnName = StringBuilder()
                    addOnName.append(addOn.name)
                    addOnName.append("(")
                    if (addOn.is_pax_multiply && addOn.is_night_multiply && addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                        addOnName.append(" X ")
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                        addOnName.append(" X ")
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_pax_multiply && addOn.is_night_multiply) {
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                        addOnName.append(" X ")
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_pax_multiply && addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                        addOnName.append(" X ")
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_night_multiply && addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                        addOnName.append(" X ")
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                    } else if (addOn.is_pax_multiply) {
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_night_multiply) {
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                    } else if (addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                    }
                    addOnName.append(")")
                    // The label follows a fixed priority. catalogue_enable wins and gives
                    // "Name(X2)" for quantity 2. With no multiplier flags, a check_box add-on
                    // shows the bare name. Sub-category 10 still shows nights X guests, and
                    // anything else shows the quantity. Only when at least one flag is set is the
                    // multiplier string used, so its empty "Name()" form never appears.
                    if (addOn.catalogue_enable) {
                        addOnNameView.text = addOn.name + "(X" + addOn.quantity + ")"
                    } else if (!addOn.is_pax_multiply && !addOn.is_night_multiply && !addOn.is_room_multiply) {
                        if (!addOn.check_box) {
                            if (addOn.sub_category == 10) {
                                val stayDetails = booking.purchased_add_ons
                                addOnNameView.text = addOn.name +
                                        "(" + booking.mNights + " " + AddOnAnalytics.nightsLabel(
                                    booking.mNights,
                                    dbHelper!!
                                ) + " X " + booking.mGuestCount + " " + AddOnAnalytics.guestsLabel(
                                    booking.mGuestCount,
                                    dbHelper!!
                                ) + ")"
                            } else {
                                addOnNameView.text = addOn.name + "(X" + addOn.quantity + ")"
                            }
                        } else {
                            addOnNameView.text = addOn.name
                        }
                    } else {
                        addOnNameView.text = addOnName
                    }
                    val addOnPriceView = TextView(this)
                    // A price above 0 is shown with the decoded currency symbol. A zero or
                    // negative price shows the localized "free" text instead.
                    if (addOn.price > 0) {
                        addOnPriceView.text = AppUtils.urlDecode(booking.mCurrencySymbol) + " " + AppUtils.formatCurrency(
                            addOn.price, booking
                                .mCurrency
                        )
                    } else {
                        addOnPriceView.text = dbHelper!!.getLabel("rco_free")
                    }
                    addOnPriceView.typeface = tf
                    addOnPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    addOnPriceView.gravity = Gravity.END
                    addOnPriceView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary1))
                    addOnsLayout.addView(addOnNameView, textViewlayoutWeightQuantity)
                    addOnsLayout.addView(addOnPriceView, textViewlayoutWeightQuantity)
                    this.addOnsLayout.addView(addOnsLayout)
                    // A sub-category 26 add-on marks the booking editable and records its price as
                    // cancelAmount. If several are present, the last one's price is kept.
                    if (addOn.sub_category == 26) {
                        isEditable = true
                        cancelAmount = addOn.price
                    }
                }
            }
        }
        // amount stays empty when there is no add-on amount, so paymentDueText then shows only the
        // symbol and a space. If formatting throws NumberFormatException, the raw number is shown
        // unformatted.
        var amount = ""
        if (booking != null) {
            val addOnsAmount = booking.mAddOnsAmount
            if (addOnsAmount != null) {
                try {
                    amount = AppUtils.formatCurrency(
                        addOnsAmount.overall_total_amount,
                        booking
                            .mCurrency
                    )
                } catch (ne: NumberFormatException) {
                    amount = "" + booking.mAddOnsAmount.overall_total_amount
                } catch (e: Exception) {
                    Logger3.logError("BookingsDetailActivity", "Exception- $e")
                    val appPreferences = mAppPreferences
                    if (appPreferences != null && appPreferences.isLoggedIn) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }
        if (booking != null) {
            paymentDueText.text = TextUtils.concat(
                AppUtils.urlDecode(booking.mCurrencySymbol), " ", amount
            )
        }
        // A booking with any accommodation_type hides the check-in buttons and the extra layout.
        // Otherwise seasonText gets the total-amount label.
        if (booking != null && booking.accommodation_type != null) {
            checkInButton.visibility = View.GONE
            onlineCheckinButton.visibility = View.GONE
            extraLayout.visibility = View.GONE
        } else {
            dbHelper!!.setTextLabel(seasonText, "pm_total_amount")
        }
        // In the partial-payment path, the advance row shows the amount already paid, the due row
        // shows what is left to pay, and the summary shows the overall total. For example, with
        // 100 paid and 200 to be paid, the overall total is 300. "LongStay" is displayed as
        // "Hotel" in the due label.
        if (booking != null && booking.is_partial_payment) {
            addOnsContainer.visibility = View.VISIBLE
            var propertyName = booking.accommodation_type
            if (propertyName != null && propertyName
                    .equals("LongStay", ignoreCase = true)
            ) {
                propertyName = "Hotel"
            }
            advancePaymentLayout.visibility = View.VISIBLE
            dbHelper!!.setTextLabel(advancePaymentLabel, "bs_advance_payment")
            seasonText.text = dbHelper!!.getLabel("bs_amount_to_paid_hotel") + " " + propertyName
            seasonText.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
            extraLayout.visibility = View.VISIBLE
            var total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                    AppUtils.formatCurrency(
                        booking.mAddOnsAmount
                            .overall_total_amount_paid, booking.mCurrency
                    )
            advancePaymentValue.text = total_price
            total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                    AppUtils.formatCurrency(
                        booking.mAddOnsAmount
                            .overall_total_amount_to_be_paid, booking.mCurrency
                    )
            paymentDueText.text = total_price
            paymentDueText.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
            total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                    AppUtils.formatCurrency(
                        booking.mAddOnsAmount.overall_total_amount, booking.mCurrency
                    )
            summaryText.setText(total_price)
            dbHelper!!.setTextLabel(guestNameText, "ao_total_amt")
        } else if (booking != null) {
            val addOns = booking.purchased_add_ons
            if (addOns != null && addOns.add_ons != null && !booking.is_partial_payment) {
                addOnsContainer.visibility = View.VISIBLE
                var totalPrice = ""
                var total_price_to_be_paid = ""
                var priceValue = ""
                try {
                    totalPrice = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            AppUtils.formatCurrency(
                                booking.mAddOnsAmount.overall_total_amount, booking
                                    .mCurrency
                            )
                    total_price_to_be_paid =
                        AppUtils.urlDecode(booking.mCurrencySymbol) +
                                AppUtils.formatCurrency(
                                    booking.mAddOnsAmount
                                        .overall_total_amount_to_be_paid, booking.mCurrency
                                )
                    priceValue = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            AppUtils.formatCurrency(
                                booking.mAddOnsAmount.overall_total_amount_paid,
                                booking.mCurrency
                            )
                } catch (ne: NumberFormatException) {
                    totalPrice =
                        AppUtils.urlDecode(booking.mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount
                    total_price_to_be_paid = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            booking.mAddOnsAmount.overall_total_amount_to_be_paid
                    priceValue = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            booking.mAddOnsAmount.overall_total_amount_paid
                }
                dbHelper!!.setTextLabel(addOnsLabel, "ao_addons")
                dbHelper!!.setTextLabel(guestNameText, "ao_total_amt")
                summaryText.text = totalPrice
                val paymentMode = booking.mPaymentMethod
                // The method comparison is case-insensitive, so "Pay at Hotel" and "pay at hotel"
                // both hide the paid rows here.
                if (paymentMode != null && paymentMode.equals("pay at hotel", ignoreCase = true)) {
                    amountPaidLayout.visibility = View.GONE
                    extraLayout.visibility = View.GONE
                } else {
                    amountPaidLayout.visibility = View.VISIBLE
                    // The add-ons can be pay_at_hotel even when the booking itself was not. In
                    // that case both the paid and the still-to-pay amounts are shown, and the
                    // please-pay note is hidden when the status is missing or cancelled.
                    if (booking.purchased_add_ons.payment_type != null &&
                        booking
                            .purchased_add_ons.payment_type
                            .equals("pay_at_hotel", ignoreCase = true)
                    ) {
                        if (booking.mStatus == null || booking.mStatus.equals("cancelled", ignoreCase = true)) noteText.visibility =
                            View.GONE else {
                            noteText.visibility = View.VISIBLE
                            dbHelper!!.setTextLabel(noteText, "ao_please_pay")
                        }
                        dbHelper!!.setTextLabel(amountPaidLabel, "cn_amt_paid")
                        dbHelper!!.setTextLabel(seasonText, "ao_amt_pah")
                        paymentDueText.text = total_price_to_be_paid
                        amountPaidValue.text = priceValue
                        extraLayout.visibility = View.VISIBLE
                    } else {
                        dbHelper!!.setTextLabel(amountPaidLabel, "cn_amt_paid")
                        amountPaidValue.text = totalPrice
                        extraLayout.visibility = View.GONE
                    }
                }
            }
        }
        // This block runs after the branches above and overrides the visibility they set for
        // addOnsContainer, amountPahLayout, noteText and amountPaidLayout, based only on the
        // amounts. Moving it earlier would let the branch logic win instead.
        if (booking != null) {
            val addOnsAmount1 = booking.mAddOnsAmount
            if (addOnsAmount1 != null) {
                if (addOnsAmount1.overall_total_amount > 0) {
                    var total_price = ""
                    try {
                        total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                                AppUtils.formatCurrency(
                                    booking.mAddOnsAmount.overall_total_amount, booking
                                        .mCurrency
                                )
                    } catch (ne: NumberFormatException) {
                        total_price =
                            AppUtils.urlDecode(booking.mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount
                    }
                    dbHelper!!.setTextLabel(guestNameText, "ao_total_amt")
                    summaryText.text = total_price
                    addOnsContainer.visibility = View.VISIBLE
                } else addOnsContainer.visibility = View.GONE
                // The outstanding balance row appears only for a positive balance on a booking
                // that is not cancelled.
                if (booking.mAddOnsAmount.overall_total_amount_to_be_paid > 0 && !isCancelled) {
                    var overall_total_amount_to_be_paid = ""
                    try {
                        overall_total_amount_to_be_paid =
                            AppUtils.urlDecode(booking.mCurrencySymbol) +
                                    AppUtils.formatCurrency(
                                        booking.mAddOnsAmount
                                            .overall_total_amount_to_be_paid, booking
                                            .mCurrency
                                    )
                    } catch (ne: NumberFormatException) {
                        overall_total_amount_to_be_paid = AppUtils.urlDecode(booking
                            .mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount_to_be_paid
                    }
                    dbHelper!!.setTextLabel(noteText, "ao_please_pay")
                    dbHelper!!.setTextLabel(whatsAppText, "ao_amt_pah")
                    reservationStatusText.text = overall_total_amount_to_be_paid
                    amountPahLayout.visibility = View.VISIBLE
                    reservationStatusText.visibility = View.VISIBLE
                    whatsAppText.visibility = View.VISIBLE
                } else amountPahLayout.visibility = View.GONE
                // This recomputes noteText regardless of the status check made in the pay_at_hotel
                // branch above. The note shows only when the method is not "Pay at Hotel" and the
                // outstanding balance is above 0.
                if (!booking.mPaymentMethod.equals(
                        "Pay at Hotel",
                        ignoreCase = true
                    ) && !(booking.mAddOnsAmount
                        .overall_total_amount_to_be_paid <= 0)
                ) noteText.visibility = View.VISIBLE else noteText.visibility = View.GONE
                // The paid row is shown only when something has actually been paid.
                if (booking.mAddOnsAmount.overall_total_amount_paid > 0) {
                    var overall_total_amount_paid = ""
                    try {
                        overall_total_amount_paid =
                            AppUtils.urlDecode(booking.mCurrencySymbol) +
                                    AppUtils.formatCurrency(
                                        booking.mAddOnsAmount.overall_total_amount_paid,
                                        booking.mCurrency
                                    )
                    } catch (ne: NumberFormatException) {
                        overall_total_amount_paid =
                            AppUtils.urlDecode(booking.mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount_paid
                    }
                    dbHelper!!.setTextLabel(amountPaidLabel, "cn_amt_paid")
                    amountPaidValue.text = overall_total_amount_paid
                    amountPaidLayout.visibility = View.VISIBLE
                } else amountPaidLayout.visibility = View.GONE
            }
        }
        // The upgrade dialog below needs both bookingSalt and idfk to be non-empty. When only idfk
        // arrived, bookingSaltNo stands in for the salt.
        if (idfk != null && bookingSalt == null) {
            bookingSalt = bookingSaltNo
        }

        // For an internal user with employee role 1 who is not a guest, an "upgrade_room" action
        // only shows an error toast. Because this is an else-if chain, that user never gets the
        // dialog.
        if ((mAppPreferences.getCurrentSession() != null) && (mAppPreferences.getCurrentSession().user != null)
            && (mAppPreferences.isInternalUser() && (mAppPreferences.getCurrentSession().user.mEmployeeRole == 1)
                    && !mAppPreferences.isGuest()) && (actionType != null) && "upgrade_room".equals(
                actionType,
                ignoreCase = true
            )
        ) {
            Toast.makeText(this, dbHelper!!.getLabel("bd_addons_error"), Toast.LENGTH_LONG)
                .show()
        } else if (!hasPurchasedAddOns && (booking != null) && (supportFragmentManager != null) && !getString(
                R.string
                    .cancelled
            ).equals(booking.mStatus, ignoreCase = true) && !bookingSalt.isNullOrEmpty() && !idfk.isNullOrEmpty() && !isFinishing && !hasPendingChange
        ) {
            val mBooking = bookingDetail!!.mBooking
            var diff = 0L
            try {
                // The check-in date is parsed at local midnight, and the day count is truncated
                // toward zero. With check-in tomorrow and the time now 15:00, the gap is 9 hours,
                // so diff is 0. Past dates are clamped to 0, and a parse failure also leaves diff
                // at 0.
                val advancedDays = SimpleDateFormat("yyyy-MM-dd").parse(mBooking.mCheckInDate)
                val c = Calendar.getInstance()
                val today = c.time
                val difference = advancedDays.time - today.time
                diff = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
                if (diff < 0) diff = 0
            } catch (e: ParseException) {
                val appPreferences = mAppPreferences
                if (appPreferences != null && appPreferences.isLoggedIn) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            // These properties go to CleverTap with the upgrade notification event. Advanced Days
            // is the clamped day count computed above.
            val eventProperties = HashMap<String, Any?>()
            eventProperties["Advanced Days"] = diff
            eventProperties["Check in date"] = mBooking.mCheckInDate
            eventProperties["Check out date"] = mBooking.mCheckOutDate
            eventProperties["Hotel name"] = mBooking.mHotelName
            eventProperties["Payment Method"] = mBooking.mPaymentMethod
            eventProperties["Hotel Price"] = mBooking.mGrossAmount
            eventProperties["Hotel Price Currency"] = mBooking.mCurrency
            eventProperties["Redclub Applied"] = mBooking.mIsRedCashUsed
            eventProperties["Booking ID"] = mBooking.mBookingId
            AnalyticsUtils3.trackCleverTapEvent(
                "upgraderoom_push_notification_clicked",
                eventProperties
            )
            UpgradeBookingDialog.newInstance(bookingSalt, idfk, source)
                .show(supportFragmentManager, "UpgradeBookingDialog")
        }

        // this.booking must already be set by the time this method reaches here, because it is
        // dereferenced without a check. A sub-category 10 add-on, through isModifiable, also makes
        // breakfast read as included.
        if (booking!!.mBreakfastCount > 0 || isModifiable) dbHelper!!.setTextLabel(
            breakfastIncludedValue,
            "pm_included"
        ) else dbHelper!!.setTextLabel(breakfastIncludedValue, "bk_not_included")

        // In-app chat details
        val chatDetail = bookingDetail
        if (chatDetail != null) {
            val chatBooking = chatDetail.mBooking
            if (chatBooking != null) {
                val isInAppChatEnabled = chatBooking.isInAppChatEnabled
                val channelName = chatBooking.channel_url
                if (isInAppChatEnabled) {
                    guestLayout.visibility = View.VISIBLE
                    channelUrlText.text = channelName
                    // The showcase preference defaults to true. cachedFlag is read only when that
                    // preference is false, and it must be non-null then. Both "start" and every
                    // other pendingNote value post the same ActionRunnable(this, 14).
                    // Looper.myLooper() requires this to run on a looper thread.
                    if (mAppPreferences.preferences
                            .getBoolean(
                                "show_app_chat_shhowcase_booking_detail",
                                true
                            ) || cachedFlag!!
                    ) {
                        if (pendingNote.equals("feedback", ignoreCase = true)) openChatChannel() else if (pendingNote.equals(
                                "start",
                                ignoreCase = true
                            )
                        ) Handler(Looper.myLooper()!!)
                            .post(ActionRunnable(this, 14)) else Handler(
                            Looper.myLooper()!!
                        )
                            .post(ActionRunnable(this, 14))
                    }
                } else {
                    guestLayout.visibility = View.GONE
                }
            }
        }
    }
}
