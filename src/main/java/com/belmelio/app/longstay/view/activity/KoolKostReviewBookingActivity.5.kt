package com.belmelio.app.longstay.view.activity

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.model.ZeroPaymentModel
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.util.ArrayList
import java.util.HashMap

import unnamed.AddOnAnalytics
import unnamed.AddOnsDismissListener
import unnamed.AddonSelectionHelper
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.BaseActivity2
import unnamed.BookingApiClient
import unnamed.BookingChangeHelper
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.ClickActionHandler
import unnamed.ErrorLogger2
import unnamed.ActionDispatcher2
import unnamed.RetryAction2
import unnamed.UiUtils
import unnamed.ViewAnimationHelper

import unnamed.DbHelper
import android.animation.AnimatorListenerAdapter
// Part of the Kool Kost review-booking screen. This section covers the add-on
// confirmation dialog, the pay-at-hotel and pay-now flow, the guest details
// prefill, the promo removal and the layout state of the booking form.
// Members used here but declared elsewhere in the class:
//   fun applyVoucher(s: String)
//   fun bindBooking(booking: HotelAvailabilityModel.Booking)
//   fun proceedWithPhone(s: String)
//   fun showRoundOffMessage()
//   fun addSaleTrackingParams(map: HashMap<String, Any?>)
//   fun isFullyDiscounted(booking: HotelAvailabilityModel.Booking?): Boolean?
//   fun prefillUserInfo()
//   fun checkLoginAndProceed()
//   fun setLayoutEnabled(layout: LinearLayout, z: Boolean)
class KoolKostReviewBookingActivity : BaseActivity2(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
    BookingChangeHelper.BookingChangeListener, ViewTreeObserver.OnGlobalLayoutListener,
    TravelPurposeWidget.TravelPurposeListener, AddonsFragment.AddOnsListener,
    AddonSelectionHelper.AddonSelectionListener, BookingListener {

    var isGuestFlow = false
    var currencySymbol: String = ""
    var bookingSalt: String? = null
    var promoApplied = false
    var promoDiscount: String? = null
    var currencyCode: String? = null

    var billedByCompany = false
    var isNewUser = false
    var isPayNowAvailable = false
    var addOns: ArrayList<AddOn>? = null
    var foodAddonsPending = false
    var isGuestCheckout = false

    var promoCode: String = ""
    var pahAvailable = false
    var totalPayableAmount: Double? = null
    var isBookingConfirmed = false
    var blacklistReason: String? = null
    var incompleteBooking: IncompleteBookingModel? = null
    var booking: HotelAvailabilityModel.Booking? = null
    var isPromoEnabled = false
    var couponText: String? = null

    var roomType: RoomPriceModel.RoomType? = null
    var funnelSource: String = ""
    var optOutAddons: ArrayList<OptOutAddons>? = null

    var addonsFragment: AddonsFragment? = null
    var checkOutDate: String? = null
    var breakfastAddonsFragment: AddonsFragment? = null

    var breakfastAddonsPending = false
    var breakfastFragmentPending = false
    var extraAddonsPending = false
    var extraBedFragment: AddonsFragment? = null
    var breakfastFragment: AddonsFragment? = null

    var roundOffMessage: String = ""
    var captchaView: CaptchaView? = null
    var guestDetailsFilled = false

    lateinit var progressBar: ProgressBar
    lateinit var applyPromoButton: Button
    lateinit var promoCodeInput: EditText
    lateinit var hotelNameText: TextView
    lateinit var formLayout: LinearLayout
    lateinit var payNowButton: Button
    lateinit var payLaterButton: Button
    lateinit var editButton: Button
    lateinit var addonsLayout: LinearLayout
    lateinit var payAtHotelButton: PayAtHotelButton
    lateinit var guestDetailsLayout: LinearLayout
    lateinit var footerDivider: View
    lateinit var contactLayout: LinearLayout
    lateinit var paymentLayout2: LinearLayout
    lateinit var guestTypeGroup: RadioGroup
    lateinit var emailLayout: AdvanceTextInputLayout
    lateinit var firstNameLayout: TextInputLayout
    lateinit var lastNameLayout: TextInputLayout
    lateinit var phoneInput: EditText
    lateinit var bookingForOthersRadio: AppCompatRadioButton

    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var priceText: TextView? = null
    var dateText: TextView? = null
    var messageText: TextView? = null
    var labelText: TextView? = null
    var headerView: View? = null
    var dividerView: View? = null
    var overlayView: View? = null
    var footerView: View? = null
    var summaryLayout: LinearLayout? = null
    var detailsLayout: LinearLayout? = null
    var iconImage: ImageView? = null
    var rootLayout: RelativeLayout? = null

    fun showAddonsPahAlert(
        addons: ArrayList<AddOn>,
        billedByCompanyAddons: ArrayList<AddOn>,
        openCheckoutSummary: Boolean,
        isBillByCompany: Boolean
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_addons_pah_alert)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Back press and outside taps cannot dismiss the dialog, so the user must pick OK or
        // Cancel.
        dialog.setCancelable(false)
        dialog.show()
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val sb = StringBuilder()
        for (addon in addons) {
            sb.append(addon.name).append(", ")
        }
        // Drops the comma of the final ", " but keeps its space, and the localized suffix follows
        // directly. For names "Breakfast" and "Parking", "Breakfast, Parking, " becomes
        // "Breakfast, Parking ". An empty list leaves the text empty.
        if (sb.length > 2) sb.deleteCharAt(sb.length - 2)
        tvMessage.text = sb
        tvMessage.append(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pah_addons_na"))

        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(tvOk, "ad_ok")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(tvCancel, "ad_cancel")
        // OK hands the billed-by-company add-ons and both flags to the dismiss listener. The
        // add-ons named in the message are only shown, not passed on.
        tvOk.setOnClickListener(
            AddOnsDismissListener(
                this,
                dialog,
                billedByCompanyAddons,
                openCheckoutSummary,
                isBillByCompany
            )
        )
        tvCancel.setOnClickListener(ClickActionHandler(dialog, 10))
    }


    /**
     * An already verified checkout skips reCAPTCHA and proceeds with an empty token. Without a
     * reCAPTCHA client, the flow falls back without a token.
     */
    fun startPhoneVerification() {
        if (bookingCache.isCheckoutVerified()) {
            proceedWithPhone("")
        } else if (recaptchaClient != null) {
            setLoading(false)
            // The success and failure callbacks are bound to this activity, so they are not
            // delivered once it is destroyed.
            recaptchaClient.executeTask(RecaptchaAction.custom("verifyPhoneNumber"))
                .addOnSuccessListener(this, RetryAction2(this, 12))
                .addOnFailureListener(this, ActionDispatcher2(this, 10))
        } else if (bookingCache.isCheckoutVerified()) {
            proceedWithPhone("")
        } else {
            fallbackProceedAction()
            entryPoint()
        }
    }

    fun removePromoCode() {
        // The apply button stays disabled and the progress bar visible until the coupon response
        // handles them.
        applyPromoButton.setEnabled(false)
        progressBar.visibility = View.VISIBLE
        // Analytics reports the code in the input field, while the removal call also passes
        // promoCode.
        val uniqueCode = promoCodeInput.getText().toString()
        BookingApiClient(this).removeCoupon(uniqueCode, bookingSalt, null, promoCode, true, null)
        val analyticsBundle = Bundle()
        analyticsBundle.putString("item_name", "payment remove promo")
        analyticsBundle.putString("coupon", uniqueCode)
        AnalyticsUtils3.sendFirebaseEvent(analyticsBundle, "select_content")
    }

    override fun finish() {
        super.finish()
        // The exit transition runs after every finish, including finishes triggered from the flows
        // here.
        overridePendingTransition(
            R.anim.anim_activity_left_to_right,
            R.anim.anim_activity_right_to_left
        )
    }
    fun updateBookingData(hotelAvailabilityModel: HotelAvailabilityModel?) {
        // A null model or a model without a booking leaves the screen and the cache untouched.
        if (hotelAvailabilityModel != null) {
            if (hotelAvailabilityModel.mBooking != null) {
                val incompleteBooking1 = bookingCache.getIncompleteBooking()
                var loopIncompleteBooking: IncompleteBookingModel? = null
                val type = this.roomType
                // The extra-bed copy is saved only when a cached incomplete booking exists, the
                // room type is known and it is not a sale room.
                val extraBedIncompleteBooking: IncompleteBookingModel? =
                    if (incompleteBooking1 == null || type == null || type.mSaleRoom) null else bookingCache.getIncompleteBooking()

                val incomplete1 = bookingCache.incompleteBookings
                // Only the first cached incomplete booking is updated; any others keep their old
                // data model.
                if (incomplete1 != null && incomplete1.size > 0) {
                    loopIncompleteBooking = incomplete1.get(0)
                }
                if (loopIncompleteBooking != null) {
                    loopIncompleteBooking.dataModel = hotelAvailabilityModel
                    loopIncompleteBooking.totalDiscountPercent =
                        hotelAvailabilityModel.mBooking.totalDiscountPercent
                    bookingCache.saveIncompleteBooking(loopIncompleteBooking)
                }
                if (extraBedIncompleteBooking != null) {
                    extraBedIncompleteBooking.dataModel = hotelAvailabilityModel
                    extraBedIncompleteBooking.totalDiscountPercent =
                        hotelAvailabilityModel.mBooking.totalDiscountPercent
                    bookingCache.saveExtraBedBooking(extraBedIncompleteBooking)
                }

                bindBooking(hotelAvailabilityModel.mBooking)
                isNewUser = hotelAvailabilityModel.mBooking.mIsPromoApplicableForNewUser
                isPromoEnabled =
                    hotelAvailabilityModel.mBooking.mIsPromoApplicableForCreditCard
                couponText = hotelAvailabilityModel.mBooking.mCreditCardLogo
                checkOutDate = hotelAvailabilityModel.mBooking.mCreditCardMessage
                pahAvailable = hotelAvailabilityModel.mBooking.mIsPayLaterAvailable
                isPayNowAvailable = hotelAvailabilityModel.mBooking.mHasPayNowButton
                // Pay at hotel is hidden whenever the credit card promo applies, even if pay later
                // is available.
                if (isPromoEnabled || !pahAvailable) {
                    payAtHotelButton.visibility = View.GONE
                } else {
                    payAtHotelButton.visibility = View.VISIBLE
                }
                // Throws if isFullyDiscounted returns null. It reads the booking field, not the
                // model passed in. A fully discounted booking shows only the edit button.
                if (isFullyDiscounted(booking)!!) {
                    editButton.visibility = View.VISIBLE
                    payAtHotelButton.visibility = View.GONE
                    payLaterButton.visibility = View.GONE
                    payNowButton.visibility = View.GONE
                    addonsLayout.visibility = View.GONE
                } else {
                    if (isPayNowAvailable) {
                        payNowButton.visibility = View.VISIBLE
                        addonsLayout.visibility = View.VISIBLE
                    } else {
                        payNowButton.visibility = View.GONE
                        addonsLayout.visibility = View.GONE
                    }
                }
                // When neither pay now nor pay at hotel is offered, pay now and the add-ons are
                // forced visible. This overrides the fully discounted case above as well.
                if (isPayNowAvailable || pahAvailable) {
                    return
                }
                payNowButton.visibility = View.VISIBLE
                addonsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each pending flag requires its paired fragment to exist; a set flag with a null fragment
     * throws.
     */
    fun refreshAddonFragments() {
        if (breakfastAddonsPending) {
            breakfastAddonsFragment!!.refresh()
        }
        if (breakfastFragmentPending) {
            breakfastFragment!!.refresh()
        }
        if (foodAddonsPending) {
            extraBedFragment!!.refresh()
        }
        if (extraAddonsPending) {
            addonsFragment!!.refresh()
        }
    }

    /**
     * The guest section is laid out and prefilled before the voucher is applied. The logged-in
     * user's email wins over the guest email held in the session.
     */
    fun prefillGuestDetails() {
        updateGuestSection()

        if (pahAvailable) {
            val loginModel = bookingCache.loginUser
            if (loginModel != null && loginModel.getUser() != null) {
                applyVoucher(loginModel.getEmail())
            } else {

                applyVoucher(
                    BookingSessionHolder.getInstance().getBookingSessionModel()
                        .mGuestEmail
                )
            }
        }
    }

    fun buildBookingAddOns(addOns: ArrayList<AddOn>): ArrayList<BookingAddOn> {
        val bookingAddOns = ArrayList<BookingAddOn>()
        for (addOn: AddOn in addOns) {
            // Only add-ons that are checked or have a positive quantity are sent.
            if (addOn.isChecked || addOn.foodQuantity > 0) {
                if (addOn.category.equals(
                        "food",
                        ignoreCase = true
                    ) && addOn.catalogue_enable
                ) {
                    // Catalogue food expands to one entry per menu item, each with its own
                    // quantity, code and date. A food add-on with 3 menu entries yields 3 entries,
                    // including any with zero purchase quantity.
                    for (j in 0 until addOn.menu_list.size) {
                        bookingAddOns.add(
                            BookingAddOn(
                                "${addOn.menu_list[j].purchase_quantity}",
                                "${addOn.site_add_on_id}",
                                addOn.menu_list[j].catalogue_code,
                                addOn.menu_list[j].date,
                                null,
                                null,
                                null,
                                addOn.custom,
                                addOn.customAmount
                            )
                        )
                    }
                } else {
                    // Non-catalogue add-ons send foodQuantity, catalogue code 0 and an empty date.
                    // A checked add-on with quantity 0 is sent as "0".
                    bookingAddOns.add(
                        BookingAddOn(
                            "${addOn.foodQuantity}",
                            "${addOn.site_add_on_id}",
                            0,
                            "",
                            null,
                            null,
                            null,
                            addOn.custom,
                            addOn.customAmount
                        )
                    )
                }
            }
        }
        return bookingAddOns
    }

    /**
     * A visible captcha that fails validation stops everything here, including the analytics
     * below.
     */
    fun onPayButtonClicked() {
        val captcha = captchaView
        if (captcha != null && AppUtil.isVisible(captcha) && !captcha.validate()) {
            captcha.requestFocus()
            showRoundOffMessage()
            return
        }
        // A guest with filled details goes straight to the voucher. Otherwise pay at hotel, if
        // available, goes through the login check. If pay at hotel is not available, the blacklist
        // reason is shown.
        if (isGuestCheckout) {
            if (guestDetailsFilled) {
                setLoading(false)
                applyVoucher(BookingSessionHolder.getInstance().getBookingSessionModel().mGuestEmail)
            } else if (payAtHotelButton.payAtHotelAvailable) {
                checkLoginAndProceed()
                AnalyticsUtils3.sendGaCategoryAction(
                    "payment page",
                    "click on pay at hotel"
                )
                AnalyticsUtils3.sendGaCategoryAction(
                    "pay now - step 3",
                    "Pay at hotel"
                )
                val bundle = Bundle()
                bundle.putString("item_name", "click on pay at hotel")
                AnalyticsUtils3.sendFirebaseEvent(bundle, "view_item")
            } else {
                UiUtils.showInfoDialog(this, blacklistReason)
                AnalyticsUtils3.sendGaCategoryAction(
                    "Pay now",
                    "pay now - Blacklist"
                )
            }
        } else if (payAtHotelButton.payAtHotelAvailable) {
            checkLoginAndProceed()
            AnalyticsUtils3.sendGaCategoryAction(
                "payment page",
                "click on pay at hotel"
            )
            AnalyticsUtils3.sendGaCategoryAction("pay now - step 3", "Pay at hotel")
            val bundle2 = Bundle()
            bundle2.putString("item_name", "click on pay at hotel")
            AnalyticsUtils3.sendFirebaseEvent(bundle2, "view_item")
        } else {
            UiUtils.showInfoDialog(this, blacklistReason)
            AnalyticsUtils3.sendGaCategoryAction("Pay now", "pay now - Blacklist")
        }

        // This block runs on every path past the captcha check, including the blacklist dialog and
        // the guest-details path. It always records "Pay At Hotel" as the method and sets
        // mPaymentType to 1 before building the map.
        try {
            val session = LongStaySession.get()
            BookingSessionHolder.getInstance().getBookingSessionModel().mPaymentType = 1
            val analyticsMap = HashMap<String, Any?>()
            analyticsMap["Hotel name"] =
                AnalyticsUtils3.valueOrNullString(hotelNameText.text.toString())
            analyticsMap["Payment Method"] = "Pay At Hotel"
            analyticsMap["PAH available"] = pahAvailable
            analyticsMap["Check in date"] =
                AnalyticsUtils3.valueOrNullString(session.getLongStayCheckInForEvent())
            analyticsMap["Check out date"] =
                AnalyticsUtils3.valueOrNullString(session.getLongStayCheckoutForEvent())
            if (promoApplied) {
                analyticsMap["Promo code status"] = "Success"
                analyticsMap["Promo code"] =
                    AnalyticsUtils3.valueOrNullString(promoCodeInput.getText().toString())
                analyticsMap["Promo code discount"] =
                    AnalyticsUtils3.valueOrNullString(promoDiscount)
            } else {
                analyticsMap["Promo code status"] = "None"
            }
            analyticsMap["Hotel Price"] =
                if (booking != null) booking!!.displayNetAmountSite else 0.0
            analyticsMap["Total Price"] = if (booking != null) booking!!.displayAmountSite else 0.0
            analyticsMap["Hotel Price Currency"] =
                if (booking != null) AnalyticsUtils3.valueOrNullString(booking!!.mCurrencyName) else "null"
            analyticsMap["user_currency"] =
                if (booking != null) AnalyticsUtils3.valueOrNullString(booking!!.mDisplayCurrencyName) else "null"
            analyticsMap["Total Payable Amount"] = totalPayableAmount
            analyticsMap["Total Price Currency"] =
                AnalyticsUtils3.valueOrNullString(bookingCache.getPriceCurrency())
            analyticsMap["Login status"] = bookingCache.isLoggedIn
            analyticsMap["Booking For Someone Else"] = bookingForOthersRadio.isChecked
            addSaleTrackingParams(analyticsMap)
            // A null booking throws here even though the lines above allow for it. The catch below
            // then swallows the error, so none of the three "Payment method Clicked" events is
            // sent.
            val redCashSale = booking!!.redCashSale
            if (redCashSale != null) {
                analyticsMap["Time Remaining"] =
                    AnalyticsUtils3.valueOrNullString(redCashSale.promotionRemainingTime)
            } else {
                analyticsMap["Time Remaining"] = "null"
            }
            analyticsMap["Property Type"] =
                AnalyticsUtils3.valueOrNullString(BookingSessionHolder.getInstance().getBookingSessionModel().mRoomType)
            if (!TextUtils.isEmpty(booking!!.promotionTitle)) {
                analyticsMap["Source"] =
                    AnalyticsUtils3.valueOrNullString(booking!!.promotionTitle)
            }
            AddOnAnalytics.putPlatformFee(
                addOns,
                analyticsMap,
                currencyCode
            )
            analyticsMap["Category"] = "KOOLKOST"
            analyticsMap["funnel_source"] = funnelSource
            AddOnAnalytics.putAddOnSelections(analyticsMap, addOns, false, false)
            AnalyticsUtils3.logAppsFlyerEvent("Payment method Clicked", analyticsMap)
            AnalyticsUtils3.trackCleverTapEvent("Payment method Clicked", analyticsMap)
            AnalyticsUtils3.trackEventMap("Payment method Clicked", analyticsMap)
        } catch (e: java.lang.Exception) {
            val bookingCache2 = bookingCache
            if (bookingCache2 != null && bookingCache2.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    e.message,
                    e
                )
            }
        }
    }

    fun updateGuestSection() {
        var fadeDurationMs: Int = 0
        // Anonymous user not in guest checkout: show the contact form, hide the payment layout and
        // guest-type choice, and leave the form enabled. The second setLayoutEnabled call is the
        // one that sticks.
        if (!bookingCache.isLoggedIn && !isGuestCheckout) {
            if (!bookingCache.isLoggedIn) {
                setLayoutEnabled(formLayout, isGuestCheckout)
                guestDetailsLayout.visibility = View.VISIBLE
                footerDivider.visibility = View.VISIBLE
                contactLayout.visibility = View.VISIBLE
                paymentLayout2.visibility = View.GONE
                guestTypeGroup.visibility = View.GONE
                setLayoutEnabled(formLayout, true)
            } else {
                guestDetailsLayout.visibility = View.GONE
                paymentLayout2.visibility = View.GONE
                contactLayout.visibility = View.VISIBLE
                footerDivider.visibility = View.GONE
            }
        } else {
            // Logged in, or guest checkout: fade the contact section out, then fade the payment
            // layout in.
            setLayoutEnabled(formLayout, isGuestCheckout)
            guestDetailsLayout.visibility = View.VISIBLE
            fadeDurationMs = resources.getInteger(R.integer.anim_duration_medium)
            ViewAnimationHelper.fadeOutDuration(
                contactLayout,
                fadeDurationMs,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The contact section is hidden only after the fade-out ends, so the two
                        // layouts never fade at the same time.
                        contactLayout.visibility = View.GONE
                        ViewAnimationHelper.fadeInDuration(
                            fadeDurationMs,
                            paymentLayout2
                        )
                    }
                })
            footerDivider.visibility = View.VISIBLE
            // The guest-type choice is offered only to a logged-in user outside guest checkout,
            // whose form stays disabled.
            if (isGuestCheckout) {
                guestTypeGroup.visibility = View.GONE
                setLayoutEnabled(formLayout, true)
            } else {
                guestTypeGroup.visibility = View.VISIBLE
                setLayoutEnabled(formLayout, false)
            }
        }
        // A logged-in user is prefilled from the account, and the session guest details are
        // skipped.
        if (bookingCache.isLoggedIn) {
            prefillUserInfo()
            return
        }
        val model = BookingSessionHolder.getInstance().getBookingSessionModel()
        if (model.hasGuestDetails()) {
            // Only non-empty session values are written, so blank fields never clear what the user
            // typed.
            if (!TextUtils.isEmpty(model.mGuestEmail)) {
                emailLayout.setSafeText(model.mGuestEmail)
            }
            if (!TextUtils.isEmpty(model.mFirstName)) {
                firstNameLayout.editText!!.setText(model.mFirstName)
            }
            if (!TextUtils.isEmpty(model.mLastName)) {
                lastNameLayout.editText!!.setText(model.mLastName)
            }
            if (!TextUtils.isEmpty(
                    model.mPhoneNumber
                )
            ) {
                phoneInput.setText(model.mPhoneNumber)
            }
        }
    }

    /**
     * The voucher opens with the salt and payment method from the zero-payment response, not with
     * bookingSalt.
     */
    override fun onZeroPaymentSuccess(jazzModel: ZeroPaymentModel) {
        fallbackProceedAction()
        (application as BelmeLioApp).openBookingVoucher(
            this,
            jazzModel.booking_salt,
            jazzModel.payment_method, null
        )
    }
}
