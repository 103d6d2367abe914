/*
 * Shows the voucher for one hotel booking and sends the purchase analytics for it. The base-class
 * callbacks feed the screen. onAvailabilityLoaded stores the booking in booking2, then fills the
 * status, dates, guests, prices, add-ons, loyalty panels and conversion events.
 * onHotelDetailLoaded fills hotelDetailModel, the image and the address. updateAccommodationLabel
 * runs from both loaders and saves an offline copy only once both models are present, so their
 * arrival order does not matter. onCreate must bind every view before a loader answers. onStart
 * and onStop handle EventBus registration, and onStop clears isLoaded so a later reload skips the
 * recommendation setup. onClick starts help, map, cancellation, policy and online check-in flows,
 * whose answers come back through onSuccess and onActivityResult.
 */
package com.belmelio.app.ui.activity

import unnamed.setRegularFont
import unnamed.setBoldFont
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.AddOn2
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.BookingVoucherAddOnsSync
import com.belmelio.app.addons.model.Data
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.longstay.model.InAppPopupDataModel
import com.belmelio.app.model.BookingModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DiscountDetail
import com.belmelio.app.model.GuestDetailModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.OfflineBookingModel
import com.belmelio.app.model.OnlineCheckinResponse
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.RedClubAddMembershipResponseModel
import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.HygienePassFragment
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.widget.AskFeedBackWidget
import com.belmelio.app.ui.widget.AskNPSWidget
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.LoyaltyPlanInfoWidget
import com.belmelio.app.ui.widget.StrikeThroughTextView
import org.json.JSONObject
import java.text.ParseException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executors
import unnamed.AddOnSelectionUtil
import unnamed.AddOnAnalytics
import unnamed.ApiResponse
import unnamed.AppPreferences
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import unnamed.BookingApi2
import unnamed.BookingSessionHolder
import unnamed.CommonUtils
import unnamed.UiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.CheckInController
import unnamed.LabelLoader
import unnamed.UserAuthController
import unnamed.TranslationCallback
import unnamed.ViewAnimationHelper
import unnamed.VoucherFeedbackListener
import unnamed.VoucherRewardWonTask
import unnamed.DispatchingCallback
import unnamed.DispatchRunnable
import unnamed.DispatchRunnable7
import unnamed.TaggedClickListener
import android.widget.Toast
import unnamed.ViewObserver
import unnamed.TaskRunner

import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.Logger3
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.UiUtils
import androidx.core.content.ContextCompat
import unnamed.StringUtils2
import unnamed.DbHelper
import unnamed.BookingVoucherBaseActivity
import unnamed.DateUtils
import unnamed.GlideImageLoader
class BookingVoucherActivity : BookingVoucherBaseActivity(), View.OnClickListener, AskNPSWidget.NpsSelectListener,
    ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener, AddonsFragment.AddOnsListener,
    CancellationBottomSheetDialog.Callback {

    /**
     * Notification key that updateProceed passes to AppUtils.showNotificationDialog.
     * onAvailabilityLoaded switches it to the promo-applied key before it calls
     * showPriceBreakdown, which is the only caller of updateProceed, so the dialog gets the key
     * that matches the booking's promo state. Once switched, nothing here switches it back.
     */
    var savingsAmountKey: String? = "booking_voucher_promo_code_not_applied"

    /** The preferences (BaseActivity's) under the name the merged pieces read them by. */
    val bookingCache: AppPreferences get() = preferences

    /**
     * The lateinit views in this block are bound with findViewById in onCreate after
     * setContentView. Reading one before that throws UninitializedPropertyAccessException, so no
     * loader callback may touch these views before onCreate has run.
     */
    lateinit var hotelImageView: ImageView
    lateinit var roomTypeTitleView: TextView
    lateinit var roomTypeValueView: TextView
    lateinit var hotelNameView: TextView
    lateinit var nightValueView: TextView
    lateinit var roomValueView: TextView
    lateinit var statusValueView: TextView
    lateinit var bookingIdValueView: TextView
    lateinit var hotelActualNameView: TextView
    lateinit var hotelActualNameLayout: View
    lateinit var bookingIdTitleView: TextView
    lateinit var detailsTitleView: TextView
    lateinit var statusTitleView: TextView
    lateinit var checkInTitleView: TextView
    lateinit var checkInDateView: TextView
    lateinit var checkOutTitleView: TextView
    lateinit var checkOutDateView: TextView
    lateinit var hotelAddressView: TextView
    lateinit var guestNameView: TextView
    lateinit var emailView: TextView
    lateinit var phoneView: TextView
    lateinit var guestInfoTitleView: TextView
    lateinit var mrpTitleView: TextView
    lateinit var mrpValueView: TextView
    lateinit var taxesTitleView: TextView
    lateinit var taxesValueView: TextView
    lateinit var totalPayableTitleView: TextView
    lateinit var totalPayableValueView: TextView
    lateinit var totalPayableResidencyTitleView: TextView
    lateinit var totalPayableResidencyValueView: TextView
    lateinit var priceDetailView: TextView
    lateinit var paymentTimer1View: TextView
    lateinit var paymentTimer2View: TextView
    lateinit var thankYouView: TextView
    lateinit var thankYouLayout: LinearLayout
    lateinit var timerLayout: LinearLayout
    lateinit var timeRemainingView: TextView
    lateinit var refundableTitleView: TextView
    lateinit var refundableValueView: TextView
    lateinit var discountValueView: TextView
    lateinit var discountTitleView: TextView
    lateinit var redClubMembershipTitleView: TextView
    lateinit var redClubMembershipPriceView: TextView
    lateinit var paymentMethodTitleView: TextView
    lateinit var paymentMethodValueTitle: TextView
    lateinit var proceedCheckoutButton: Button
    lateinit var needHelpButton: Button
    lateinit var viewMapButton: TextView
    lateinit var redClubUpgradeView: TextView
    lateinit var redClubTierIconView: ImageView
    lateinit var pointCreditView: TextView
    lateinit var redClubPointIconView: ImageView

    lateinit var loyaltyPlanIconView: ImageView
    lateinit var loyaltyPlanAmountView: TextView
    lateinit var planInfo1View: TextView
    lateinit var loyaltyPlanInfo2View: TextView
    lateinit var loyaltyCheckBox: CheckBox
    lateinit var planStrikeAmountView: StrikeThroughTextView
    lateinit var loyaltyContentView: TextView
    lateinit var loyaltyLayout: ConstraintLayout

    lateinit var loyaltyPlanInfoWidget: LoyaltyPlanInfoWidget

    lateinit var progressView: View
    lateinit var bottomLayout: View

    /**
     * Set on every onHotelDetailLoaded call, including to null. The location button forwards it,
     * and updateAccommodationLabel checks it before saveOfflineBooking dereferences it with !!.
     */
    var hotelDetailModel: HotelDetailModel? = null
    /**
     * Filled only while it is empty: whichever runs first, onAvailabilityLoaded (the booking's
     * value) or onHotelDetailLoaded (the detail model's value), wins. A later non-empty value does
     * not replace it.
     */
    var hotelActualName: String? = null
    /**
     * Read from the "extra_is_bank_transfer" intent extra. When true, onAvailabilityLoaded may run
     * the payment countdown and skips the conversion events, and onStart and onStop skip the
     * screen open and close tracking.
     */
    var isBankTransfer: Boolean = false
    /**
     * Payment type name from the "param_payment_type_name" extra, copied as-is into the "Payment
     * Method" analytics values. Null when the extra is absent.
     */
    var paymentTypeName: String? = null
    lateinit var breakfastTitleView: TextView
    lateinit var breakfastIncludedValueView: TextView
    lateinit var checkoutButtonContainer: LinearLayout

    lateinit var savingsLayout: View
    lateinit var savingsTitleView: TextView
    lateinit var savingsValueView: TextView

    lateinit var technologyPartnerLayout: RelativeLayout

    lateinit var scrollView: ScrollView
    lateinit var apartmentFragmentContainer: FrameLayout

    /**
     * Counts the promo notification dialogs that updateProceed has shown. showPriceBreakdown calls
     * updateProceed only while this is 0, so the dialog appears at most once per activity
     * instance, even when the voucher reloads.
     */
    var taxesLabelCount = 0

    /**
     * Action from the "EXTRA_BOOKING_ACTION" extra. A value equal to "cancel" (ignoring case)
     * makes onResume scroll to the cancel-booking row.
     */
    var bookingAction: String? = null
    lateinit var paymentMethodLayout: LinearLayout
    lateinit var refundableLayout: LinearLayout
    lateinit var policiesLayout: LinearLayout
    lateinit var breakfastIncludedLayout: LinearLayout
    lateinit var redClubMembershipPriceLayout: View
    var displayedDiscountCount: Boolean? = false
    lateinit var discountLayout: LinearLayout

    lateinit var addOnsFlowLayout: LinearLayout
    lateinit var addOnsContainer: LinearLayout
    lateinit var residencyAmountLayout: LinearLayout
    lateinit var totalAmountBookingLabelView: TextView
    lateinit var totalAmountBookingValueView: TextView
    lateinit var totalAmountBookingLayout: LinearLayout
    lateinit var amountPaidLayout: LinearLayout
    lateinit var amountPaidValueView: TextView
    lateinit var amountPaidLabelView: TextView
    lateinit var totalAmountLayout: LinearLayout
    /**
     * Set by showPriceBreakdown when any booked add-on has sub_category 10, and never cleared
     * here. It makes the breakfast row read "included" even when mBreakfastCount is 0.
     */
    var hasBreakfastAddOn: Boolean = false

    /**
     * Result of markFirstRecommendedFavourite over recommendedAddOns. It decides whether the
     * recommended fragment is set up, and onAddOnSelected computes it again after each selection.
     */
    var hasRecommendedAddOns: Boolean = false
    /**
     * Recommended add-ons taken from the booking's add-ons data. They are sorted and expanded in
     * place in showPriceBreakdown, and onAddOnSelected dereferences this list with !!, so a
     * selection must not arrive before that setup.
     */
    var recommendedAddOns: ArrayList<AddOn>? = null
    var bookingAddOns: ArrayList<BookingAddOn> = ArrayList()
    var optOutAddOns: ArrayList<OptOutAddons> = ArrayList()
    /**
     * Found by layout id only when recommendations exist. It stays null otherwise, and
     * onAddOnSelected then only refreshes the proceed button.
     */
    var recommendedAddonsFragment: AddonsFragment? = null
    lateinit var recommendedAddOnsLayout: RelativeLayout
    lateinit var recommendedTitleView: TextView
    lateinit var addOnsTitleView: TextView
    lateinit var advancePaymentLabelView: TextView
    lateinit var advancePaymentValueView: TextView
    lateinit var advancePaymentLayout: LinearLayout
    lateinit var payAtHotelMsgView: TextView

    lateinit var businessDiscountView: TextView
    lateinit var cancelBookingLayout: LinearLayout
    lateinit var cancelBookingView: TextView
    lateinit var bookingIdLayout: LinearLayout

    // Cleared in onStop; while set, loading the voucher also shows the progress and add-on recommendations
    var isLoaded = true

    /**
     * When true, onStart hides the cancel-booking row every time the screen becomes visible.
     */
    var isCallFeedbackShown = false
    /** Set once a cancellation from this screen succeeded (ViewObserver kind 4). */
    var isBookingCancelled = false
    /**
     * Holds the booking's mMasterConfirmationCode, set in onAvailabilityLoaded. It is shown as the
     * booking id, sent to NPS and check-in screens, used to reload the voucher, and recorded as
     * "Booking ID" in analytics.
     */
    var bookingSalt: String? = null
    /**
     * Latest club membership id from the availability response. showPriceBreakdown shows the
     * membership price row only when this is non-empty and the booking has a purchase amount.
     */
    var latestMembershipId: String? = null
    lateinit var rcMemberNowView: TextView
    lateinit var feedbackLayout: RelativeLayout
    lateinit var npsWidget: AskNPSWidget
    /**
     * Guards the feedback widget so onAvailabilityLoaded binds and fades it in at most once. While
     * set, the NPS branch is also skipped.
     */
    var feedbackShown: Boolean = false
    /**
     * Set before the conversion events are sent, so a second onAvailabilityLoaded in the same
     * instance returns before resending them.
     */
    var voucherTracked: Boolean = false

    /**
     * Booking from the last onAvailabilityLoaded. Most methods dereference it with !!, so they may
     * run only after a non-null booking has arrived.
     */
    var booking2: HotelAvailabilityModel.Booking? = null
    lateinit var passPriceLayout: View
    lateinit var passPriceTitleView: TextView
    lateinit var passPriceValueView: TextView
    lateinit var feedbackWidget: AskFeedBackWidget
    /**
     * Set by onBannerEmpty. onCreate reads it to hide the referral banner container.
     */
    var isCodeApplied = false
    lateinit var bookingCondition: TextView
    lateinit var redClubLoyaltyPointLayout: ConstraintLayout
    lateinit var redClubUpgradeLayout: ConstraintLayout

    lateinit var technologyPartnerText: HtmlTextView

    lateinit var notificationContainer: ViewGroup
    /**
     * Variant "B" or "A" from the platform-fee AB flag, fixed in onCreate and sent with any
     * platform-fee add-on in the voucher analytics.
     */
    var platformFeeAbTest: String? = null
    /**
     * Policy text from the booking, or "" when the booking has none. The policies click handler
     * does nothing while it is empty.
     */
    var roomCancellationPolicy: String? = null

    companion object {
        /**
         * Threshold for updateProceedButton: the proceed button shows only when
         * AddOnAnalytics.guestCount is above it. With 0, a count of 1 shows the button and 0 hides
         * it.
         */
        const val DEFAULT_CHECKOUT_FLAG = 0
    }

    /**
     * Schedules VoucherRewardWonTask for the booking after a delay, but only for a logged-in user
     * while the activity is alive. Any exception is logged when crash logging is enabled and is
     * otherwise ignored.
     */
    fun updateLocationPrompt(booking: HotelAvailabilityModel.Booking?) {
        try {
            if (UiUtils.isActivityAlive(this) && bookingCache.isLoggedIn) {
                // The delay comes from a label when that label is numeric. For example "3000"
                // gives 3000 ms, while an empty or non-numeric label falls back to 5000 ms.
                val time = if (StringUtils2.isNumeric(dbHelper!!.getLabel("reward_scratch_card_auto_dismiss_time")))
                    dbHelper!!.getLabel("reward_scratch_card_auto_dismiss_time").toLong()
                else 5000L

                // Handler() with no argument uses the calling thread's Looper.
                // onAvailabilityLoaded updates views just before calling this, which places the
                // call on the main thread.
                Handler().postDelayed(VoucherRewardWonTask(this, booking), time)
            }
        } catch (e: Exception) {
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Fills the guest block from the booking's email and guest details. A null guest model returns
     * at once and leaves whatever the views showed before.
     */
    fun bindGuestDetails(email: String?, guestDetail: GuestDetailModel?) {
        if (guestDetail == null) {
            return
        }
        // These first assignments are written again by the visibility checks below, so the later
        // blocks decide the final texts.
        emailView.setText(email)
        guestNameView.setText(guestDetail.mFirstName + " " + guestDetail.mLastName)

        val phone = guestDetail.mPhone
        if (phone != null) {
            // Phone numbers get a leading "+" only when they contain none. For example "62812"
            // becomes "+62812", while "+62812" stays unchanged.
            if (phone.contains("+")) {
                phoneView.setText(guestDetail.mPhone)
            } else
                phoneView.setText("+" + guestDetail.mPhone)
        }

        if (TextUtils.isEmpty(email)) {
            emailView.visibility = View.GONE
        } else {
            emailView.visibility = View.VISIBLE
            emailView.text = email
        }

        // An empty first name hides the name row even when a last name exists. Otherwise "Ana" and
        // "Lee" give "Ana Lee", and an empty last name gives just "Ana".
        if (TextUtils.isEmpty(guestDetail.mFirstName)) {
            guestNameView.visibility = View.GONE
        } else {
            val firstName = guestDetail.mFirstName
            val name = if (!TextUtils.isEmpty(guestDetail.mLastName)) firstName + " " + guestDetail.mLastName else firstName
            guestNameView.visibility = View.VISIBLE
            guestNameView.text = name
        }

        // Empty or null phone hides the row. The !! is reached only after isEmpty has ruled out
        // null.
        if (TextUtils.isEmpty(guestDetail.mPhone))
            phoneView.visibility = View.GONE
        else {
            phoneView.visibility = View.VISIBLE
            phoneView.text = if (guestDetail.mPhone!!.contains("+")) guestDetail.mPhone else "+" + guestDetail.mPhone
        }
    }

    /**
     * Shows the apartment panel for booking2. It does nothing once the activity is no longer
     * alive.
     */
    fun showApartmentFragment() {
        if (UiUtils.isActivityAlive(this)) {
            // The fragment lookup in the container decides the path: the first call adds a new
            // fragment with arguments, and later calls update the existing fragment in place.
            val fragment = supportFragmentManager.findFragmentById(R.id.fl_frag_apartment) as ApartmentFragment?
            if (fragment == null) {
                val booking = booking2
                val bundle = Bundle()
                // With a null booking2 the fragment still gets added, but with an empty argument
                // bundle. The keys used here are the ones ApartmentFragment receives as arguments.
                if (booking != null) {
                    bundle.putSerializable("extra_arrival_data", booking.arrivalTimeData)
                    bundle.putSerializable("extra_apartment_steps", booking.apartmentModel)
                    bundle.putSerializable("extra_online_check_in_data", booking.onlineCheckInData)
                    bundle.putSerializable("extra_site_deposit", booking.siteDeposit)
                    bundle.putSerializable("extra_check_out_time_data", booking.checkoutTimeData)
                    bundle.putSerializable("extra_wifi_details", booking.wifiDetails)
                    bundle.putSerializable("extra_apartment_facilities", booking.apartmentFacilities)
                    val property: BookingModel.Hotel? = booking.property
                    bundle.putString("extra_phone_number", property?.phoneNumber)
                    bundle.putString("EXTRA_BOOKING_ID", booking.mMasterConfirmationCode)
                    bundle.putString("extra_booking_status", booking.mBookingStatus)
                    bundle.putString("booking_salt", booking.mSalt)
                    bundle.putString("extra_hotel_name", booking.mHotelName)
                    bundle.putString("hotel_url", booking.mHotelSlug)
                    bundle.putString("extra_hotel_code", booking.mPropertyCode)
                    bundle.putString("extra_policies", booking.policies)
                    bundle.putBoolean("extra_check_in_steps_hidden", booking.isCheckInStepsHidden)
                    bundle.putString("extra_check_in_instruction", booking.checkInInstruction)
                }
                val f: Fragment = ApartmentFragment()
                f.setArguments(bundle)
                val transaction = supportFragmentManager.beginTransaction()
                // The container becomes visible only when the fragment is first added. On the
                // update path, its visibility stays as it was.
                transaction.add(R.id.fl_frag_apartment, f)
                transaction.commit()
                apartmentFragmentContainer.visibility = View.VISIBLE
            } else {
                // Update path: it copies the same booking fields onto the existing fragment, then
                // bindViews redraws them. Unlike the add path, it sets no salt field.
                val booking = booking2
                if (booking != null) {
                    fragment.arrivalData = booking.arrivalTimeData
                    fragment.apartmentModel = booking.apartmentModel
                    fragment.onlineCheckInData = booking.onlineCheckInData
                    fragment.siteDeposit = booking.siteDeposit
                    fragment.checkOutTimeData = booking.checkoutTimeData
                    fragment.wifiDetails = booking.wifiDetails
                    fragment.apartmentFacilities = booking.apartmentFacilities
                    val property: BookingModel.Hotel? = booking.property
                    fragment.phoneNumber = property?.phoneNumber
                    fragment.bookingId = booking.mMasterConfirmationCode
                    fragment.bookingStatus = booking.mBookingStatus
                    fragment.hotelName = booking.mHotelName
                    fragment.hotelSlug = booking.mHotelSlug
                    fragment.hotelCode = booking.mPropertyCode
                    fragment.policies = booking.policies
                    fragment.isCheckInStepsHidden = booking.isCheckInStepsHidden
                    fragment.checkInInstruction = booking.checkInInstruction
                }
                fragment.bindViews()
            }
        }
    }

    /**
     * Opens the NPS screen with the selected score.
     *
     * @param score
     */
    fun openNpsActivity(score: Int) {
        lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        // Opens the NPS screen with the chosen score and bookingSalt as "booking-id", then hides
        // the prompt so it is gone when the user returns.
        val intent = Intent(this, NPSActivity::class.java)
        intent.putExtra("selected_score", score)
        intent.putExtra("booking-id", bookingSalt)
        this.startActivity(intent)

        // The widget is hidden on a later main-loop pass and the surrounding layout right away.
        // Together these take the whole feedback area off screen.
        npsWidget.post { npsWidget.visibility = View.GONE }
        feedbackLayout.visibility = View.GONE
    }

    /**
     * Logs the AppsFlyer purchase events once.
     *
     * @param bookingVoucherResponseModel
     */
    fun trackPurchase(bookingVoucherResponseModel: HotelAvailabilityModel) {
        // Sends the AppsFlyer purchase events while the process-wide BelmeLioApp.isPurchaseTracked
        // flag is false. Once this method sets the flag, later calls do nothing.
        if (!BelmeLioApp.isPurchaseTracked) {
            val currentSessionModel: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            try {
                val eventValues = HashMap<String, Any?>()
                eventValues["Booking ID"] = bookingSalt
                eventValues["af_receipt_id"] = bookingSalt
                // booking2 must be set here. A null booking2 throws into the catch below before
                // the flag is set, and onAvailabilityLoaded's own AppsFlyer block can then send
                // the event.
                eventValues["Booking Ref"] = booking2!!.mPaymentRefNumber

                // Called only from onAvailabilityLoaded when isFromMyBookings is false, so in
                // practice the source recorded here is "Payment".
                if (mPpSharedVm.isFromMyBookings.value == true)
                    eventValues["Source"] = "My Bookings"
                else
                    eventValues["Source"] = "Payment"

                eventValues["Payment Method"] = paymentTypeName
                eventValues["Sub Payment Method"] = booking2!!.mBankName
                eventValues["Check in date"] = booking2!!.mCheckInDate
                eventValues["Check out date"] = booking2!!.mCheckOutDate
                eventValues["Hotel Base Price"] = booking2!!.mRoomPrice
                eventValues["RedCash used"] = booking2!!.mRedCashUsedAmount

                // Promo keys are added only for bookings with an applied promo code, so events
                // without one lack both keys.
                if (booking2!!.mIsPromoCodeApplied) {
                    eventValues["Promo code"] = booking2!!.mPromoCode
                    eventValues["Promo code discount"] = booking2!!.mPromoAmount
                }

                eventValues["Total price"] = booking2!!.mDisplayNetAmount
                eventValues["Login status"] = bookingCache.isLoggedIn
                eventValues["Status"] = booking2!!.mBookingStatus
                eventValues["Paid on"] = AnalyticsUtils3.getCurrentDateTime()
                eventValues["af_currency"] = bookingCache.currencyUpper
                eventValues["af_content_id"] = bookingCache.currencyUpper
                // Revenue is the display net amount, tagged with the user's upper-case currency
                // from preferences.
                eventValues["af_revenue"] = booking2!!.mDisplayNetAmount

                eventValues["Country"] = currentSessionModel.mDomainName
                eventValues["City"] = currentSessionModel.mCitySlug
                eventValues["Area Name"] = currentSessionModel.mAreaName
                eventValues["Property Name"] = bookingVoucherResponseModel.mBooking.mHotelName
                val loginModel: LoginUserModel? = bookingCache.loginUser
                // The user id is added only for a logged-in user with user details. Other events
                // go out without it.
                if (loginModel != null && loginModel.user != null)
                    eventValues["User ID"] = loginModel.id

                eventValues["Session ID"] =
                        AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(this).getSessionId())

                // The flag is set only after the main event is logged. If any earlier line throws,
                // it stays false.
                AppsFlyerLib.getInstance().logEvent(this, "af_purchase", eventValues)
                BelmeLioApp.isPurchaseTracked = true

                // brand wise event
                if (!TextUtils.isEmpty(booking2!!.brandName)) {
                    // The brand event name appends the raw brand name. For example a brand "x"
                    // gives "af_purchase_x", sent with the same values as the main event.
                    AppsFlyerLib.getInstance().logEvent(
                        this,
                        "af_purchase_" + booking2!!.brandName, eventValues
                    )

                    // track koolkost longstay
                    if ("koolkost".equals(booking2!!.brandName, true)
                        && !TextUtils.isEmpty(booking2!!.mCheckInDate) && !TextUtils.isEmpty(booking2!!.mCheckOutDate)) {
                        // Converts both dates to milliseconds for DateUtils.daysBetween below.
                        // This runs only for the literal brand compared above, and only when both
                        // dates are non-empty.
                        val checkIn = DateUtils.toMillis(booking2!!.mCheckInDate)
                        val checkOut = DateUtils.toMillis(booking2!!.mCheckOutDate)
                        var koolLongStayDays: Int

                        // Long-stay threshold from a label. An empty label gives 0, and a
                        // non-numeric one is logged and also gives 0, so any stay with a
                        // non-negative day count then qualifies.
                        try {
                            val duration = dbHelper!!.getLabel("lbl_long_stay_days")
                            koolLongStayDays = if (!TextUtils.isEmpty(duration)) Integer.parseInt(duration) else 0
                        } catch (e: NumberFormatException) {
                            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                            }
                            koolLongStayDays = 0
                        }

                        // For example, a 30-day stay with the label "28" sends the long-stay event
                        // (30 >= 28), while a 3-day stay does not.
                        if (DateUtils.daysBetween(checkIn, checkOut) >= koolLongStayDays) {
                            AppsFlyerLib.getInstance().logEvent(this, "af_purchase_koolkost_longstay", eventValues)
                        }
                    }
                }
            } catch (e: Exception) {
                if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }
    }

    /**
     * Stores the hotel detail even when it is null, then draws the lead image and address. A null
     * model returns right after storing it.
     */
    override fun onHotelDetailLoaded(hotelDetailResponseModel: HotelDetailModel?) {
        hotelDetailModel = hotelDetailResponseModel

        if (hotelDetailResponseModel == null) {
            return
        }

        GlideImageLoader.loadCroppedImage(this, hotelDetailResponseModel.leadPicture, hotelImageView, false)

        val sb = StringBuilder()
        // Fills hotelActualName only if onAvailabilityLoaded has not already set a non-empty
        // value.
        if (TextUtils.isEmpty(hotelActualName))
            hotelActualName = hotelDetailResponseModel.hotelActualName

        // Each street part is followed by ", ", and each later part is preceded by ", ". For
        // example street1 "A", street2 "B" and city "C" first build "A, B, , C".
        if (!TextUtils.isEmpty(hotelDetailResponseModel.street1)) {
            sb.append(hotelDetailResponseModel.street1)
            sb.append(", ")
        }

        if (!TextUtils.isEmpty(hotelDetailResponseModel.street2)) {
            sb.append(hotelDetailResponseModel.street2)
            sb.append(", ")
        }

        if (!TextUtils.isEmpty(hotelDetailResponseModel.city)) {
            sb.append(", ")
            sb.append(hotelDetailResponseModel.city)
        }
        if (!TextUtils.isEmpty(hotelDetailResponseModel.state)) {
            sb.append(", ")
            sb.append(hotelDetailResponseModel.state)
        }
        if (!TextUtils.isEmpty(hotelDetailResponseModel.country)) {
            sb.append(", ")
            sb.append(hotelDetailResponseModel.country)
        }
        if (!TextUtils.isEmpty(hotelDetailResponseModel.zipCode)) {
            sb.append(", ")
            sb.append(hotelDetailResponseModel.zipCode)
        }
        // Collapsing ", ," into "," turns "A, B, , C" into "A, B, C". A run of empty middle parts
        // produces no extra commas, because those parts append nothing.
        hotelAddressView.text = sb.toString().replace(", ,", ",")

        // Runs after the hotel detail is stored, so the amount-due label and offline save can work
        // even when the booking arrived first.
        updateAccommodationLabel()
    }

    /**
     * Any error except request id 132 dismisses the progress dialog. That id leaves the dialog up,
     * and a null error model counts as a different id.
     */
    override fun onError(errorModel: ErrorModel?) {
        if (errorModel?.requestId != 132) {
            dismissProgressDialog()
        }
    }

    /**
     * None of the arguments are used. It builds cancel-reason params for booking2 and engagement
     * params for the "App-notification" source, and sends both to bdViewModel only when both maps
     * are non-empty. booking2 must be set.
     */
    override fun onResult(position: Int?, slug: String, pushType: String?, bannerImgUrl: String?) {
        val eventValues = bdViewModel.buildCancelReasonParams(booking2!!.mId, "", 0)
        val model: BdViewModel = bdViewModel
        val isLongStayFlow = mBooking.isLongStayFlow
        val userEngagementEventValues = BdViewModel.buildCancelParams(
            "App-notification",
            isLongStayFlow
        )
        if (!userEngagementEventValues.isEmpty() && !eventValues.isEmpty()) {
            bdViewModel.setStateEvent(
                UiState.Empty,
                userEngagementEventValues,
                eventValues
            )
        }
    }

    /**
     * Applies the fixed title labels from the label store. The refresh flag is ignored, so calling
     * this needs only the views bound in onCreate.
     */
    override fun refreshLabels(refresh: Boolean) {
        showTitle(dbHelper!!.getLabel("bk_details"))
        dbHelper!!.setTextLabel(bookingIdTitleView, "pm_booking_id")
        dbHelper!!.setTextLabel(statusTitleView, "pm_status")
        dbHelper!!.setTextLabel(roomTypeTitleView, "bk_room_type")
        dbHelper!!.setTextLabel(checkInTitleView, "pm_check_in")
        dbHelper!!.setTextLabel(checkOutTitleView, "pm_check_out")
        dbHelper!!.setTextLabel(priceDetailView, "ad_price_detail")
        dbHelper!!.setTextLabel(totalPayableTitleView, "pm_total_amount")
        dbHelper!!.setTextLabel(discountTitleView, "pm_special_discount")
        dbHelper!!.setTextLabel(guestInfoTitleView, "ad_guest_info")
        dbHelper!!.setTextLabel(bookingCondition, "bk_belmelio_policy")
        dbHelper!!.setTextLabel(paymentMethodTitleView, "rc_payment_method")
        dbHelper!!.setTextLabel(refundableTitleView, "refundable")
        dbHelper!!.setTextLabel(breakfastTitleView, "bk_breakfast")
        dbHelper!!.setTextLabel(needHelpButton, "ad_need_help")
        dbHelper!!.setTextLabel(viewMapButton, "ht_view_map")
        dbHelper!!.setTextLabel(rcMemberNowView, "rc_member_now")
        dbHelper!!.setTextLabel(detailsTitleView, "bk_hotel_details")
        dbHelper!!.setTextLabel(thankYouView, "bk_thank_you")
        dbHelper!!.setTextLabel(paymentTimer2View, "bk_avoid_cancellation")
        dbHelper!!.setTextLabel(paymentTimer1View, "bk_payment_time")
        dbHelper!!.setTextLabel(redClubMembershipTitleView, "rc_membership")
        dbHelper!!.setTextLabel(savingsTitleView, "bk_cancel_booking_savings_title")
        dbHelper!!.setTextLabel(passPriceTitleView, "bp_pass_purchase_amt")
        npsWidget.refreshLabels(false)
        dbHelper!!.setTextLabel(cancelBookingView, "sh_cancel_booking")
    }

    /**
     * Builds a new cancellation sheet with the given texts and the long-stay flag. This activity
     * is the sheet's callback, and exceptions are logged rather than thrown.
     */
    fun showCancellationDialog(isChecked: String?, txt: String?, msg: String?) {
        try {
            val cancellationBottomSheetDialog =
                    CancellationBottomSheetDialog.Factory.newInstance(isChecked, txt, msg, null, mBooking.isLongStayFlow, this)

            // A new instance is neither visible nor added, so in practice the activity-alive check
            // is what decides whether the sheet is shown.
            if (UiUtils.isActivityAlive(this) && !cancellationBottomSheetDialog.isVisible && !cancellationBottomSheetDialog.isAdded) {
                cancellationBottomSheetDialog.show(
                    supportFragmentManager,
                    "CancellationBottomSheetDialog"
                )
            }
        } catch (e: Exception) {
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Fills the price section, add-ons and totals from the booking. onAvailabilityLoaded passes
     * booking2 itself, and the body reads both the parameter and booking2 with !!, so booking2
     * must be set before calling this.
     */
    fun showPriceBreakdown(booking: HotelAvailabilityModel.Booking) {
        // An MRP of "0" or "0.0" shows the "included" label. Other values get the decoded symbol,
        // a space and the formatted number, for example "Rp 250,000".
        if (!TextUtils.isEmpty(booking.mMrpAmount) && !booking.mMrpAmount.equals("0", ignoreCase = true)
            && !booking.mMrpAmount.equals("0.0", ignoreCase = true)
        ) {
            var value: String
            try {
                // If the amount does not parse as a double, the raw string is shown after the
                // symbol instead of a formatted number.
                value = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + " " +
                        AppUtils.formatCurrencyForUser(this, booking.mMrpAmount.toDouble())
            } catch (e: Exception) {
                value = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + " " + booking.mMrpAmount
            }
            mrpValueView.text = value
        } else {
            mrpValueView.text = dbHelper!!.getLabel("pm_included")
        }

        // countries listed here show only the service charge label
        var isInclusive = true
        // The label is a comma list of country names matched without trimming, ignoring case. For
        // example, "Malaysia,Thailand" makes "thailand" pick "service_charge", while a list "
        // Thailand" with a space would not match.
        if (dbHelper != null) {
            val currentBooking = booking2
            if (currentBooking != null && !TextUtils.isEmpty(currentBooking.mCountry)) {
                val countriesForHideTaxAndService = dbHelper!!.getLabel("countries_dont_hv_all_inclusive")
                if (!TextUtils.isEmpty(countriesForHideTaxAndService)) {
                    val countryList =
                            if (countriesForHideTaxAndService.contains(",")) countriesForHideTaxAndService.split(
                                ",".toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray() else arrayOf<String>(
                                countriesForHideTaxAndService
                            )
                    for (country in countryList) {
                        if (booking2!!.mCountry!!.equals(country, ignoreCase = true)) {
                            isInclusive = false
                            break
                        }
                    }
                }
            }
        }

        // Taxes of "0" or "0.0" read as included. An empty value is not treated as zero and goes
        // to the formatting path with its raw text.
        if (!TextUtils.isEmpty(booking2!!.mDisplayTaxes) && (booking2!!.mDisplayTaxes == "0" || booking2!!.mDisplayTaxes == "0.0"))
            taxesValueView.text = dbHelper!!.getLabel("pm_included")
        else {
            var value: String
            try {
                value = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(this, booking2!!.mDisplayTaxes.toDouble())
            } catch (e: Exception) {
                value = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) + booking2!!.mDisplayTaxes
            }
            taxesValueView.text = value
        }

        // Computes the same text again, and this assignment is what the taxes view finally shows,
        // replacing the text set just above.
        val taxesDue: String? = if (!TextUtils.isEmpty(booking2!!.mDisplayTaxes) && (booking2!!.mDisplayTaxes == "0" || booking2!!.mDisplayTaxes == "0.0"))
            dbHelper!!.getLabel("pm_included")
        else {
            try {
                AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(this, booking2!!.mDisplayTaxes.toDouble())
            } catch (e: Exception) {
                AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) + booking2!!.mDisplayTaxes
            }
        }

        taxesValueView.text = if (TextUtils.isEmpty(taxesDue)) "" else taxesDue
        // The label key chosen from isInclusive: the taxes-and-service key by default, and the
        // service-charge key for listed countries.
        dbHelper!!.setTextLabel(
            taxesTitleView,
            if (isInclusive) "pm_taxes_and_service_charge" else "service_charge"
        )

        // redclub purchase amount
        if (booking.mRedClubPurchaseAmount != null && !TextUtils.isEmpty(latestMembershipId)) {
            // The price appears only when a membership id came with the availability response.
            // Showing it hides the loyalty widget, so the two never show together.
            var redClubAmount: String?
            try {
                redClubAmount = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(this, booking.mRedClubPurchaseAmount.toDouble())
            } catch (e: Exception) {
                redClubAmount = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mRedClubPurchaseAmount
            }
            if (redClubAmount != null) {
                redClubMembershipPriceView.text = TextUtils.concat("+", redClubAmount)
                redClubMembershipPriceLayout.visibility = View.VISIBLE
                loyaltyPlanInfoWidget.visibility = View.GONE
            }
        } else {
            redClubMembershipPriceLayout.visibility = View.GONE
        }

        // payment method
        if (!TextUtils.isEmpty(booking.mPaymentChannelName)) {
            // A channel name takes priority. Otherwise the billing types "invoice" and "credit"
            // pick a company label. With none of these, the payment row keeps whatever visibility
            // it had.
            paymentMethodValueTitle.text = booking.mPaymentChannelName
            paymentMethodLayout.visibility = View.VISIBLE
        } else if (!booking.mBillingType.isNullOrEmpty() && booking.mBillingType == "invoice") {
            dbHelper!!.setTextLabel(paymentMethodValueTitle, "bk_bill_to_company")
            paymentMethodLayout.visibility = View.VISIBLE
        } else if (!booking.mBillingType.isNullOrEmpty() && booking.mBillingType == "credit") {
            dbHelper!!.setTextLabel(paymentMethodValueTitle, "bk_paid_by_company")
            paymentMethodLayout.visibility = View.VISIBLE
        }

        // Breakfast and refundable rows always show. The refundable value is "yes" unless
        // mNonRefundable is set.
        breakfastIncludedLayout.visibility = View.VISIBLE
        refundableLayout.visibility = View.VISIBLE
        if (!booking.mNonRefundable)
            dbHelper!!.setTextLabel(refundableValueView, "ad_yes")
        else
            dbHelper!!.setTextLabel(refundableValueView, "ad_no")

        // Old rows are cleared before adding new ones, so a reloaded voucher does not show
        // duplicates. A null list leaves the previous rows untouched.
        if (booking.discountDetails != null) {
            if (discountLayout.childCount > 0) {
                discountLayout.removeAllViews()
            }
            for (discountDetail: DiscountDetail in booking.discountDetails) {
                val parentView = LayoutInflater.from(this).inflate(R.layout.voucher_discount_row, null)
                val discountTitle = parentView.findViewById<TextView>(R.id.txt_discount_title)
                val discountValue = parentView.findViewById<TextView>(R.id.txt_discount_value)

                // Each discount's key is used directly as a label key for its title.
                dbHelper!!.setTextLabel(discountTitle, discountDetail.key)

                var disocuntValue: String
                try {
                    disocuntValue = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                            AppUtils.formatCurrencyForUser(this, discountDetail.value.toDouble())
                } catch (e: Exception) {
                    disocuntValue = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + discountDetail.value
                }

                // the promo notification is shown only once per load
                if (taxesLabelCount == 0) {
                    // With no promo, the first row calls updateProceed(""), which raises
                    // taxesLabelCount so later rows skip this block. With a promo, only the row
                    // keyed "promo_discount" triggers it, with its formatted value.
                    if (booking.mIsPromoCodeApplied) {
                        if (discountDetail.key!!.equals("promo_discount", ignoreCase = true)) {
                            updateProceed(
                                disocuntValue
                            )
                        }
                    } else {
                        updateProceed("")
                    }
                }
                // Discounts show with a leading minus, for example "-Rp 10,000".
                discountValue.text = TextUtils.concat("-", disocuntValue)
                discountLayout.addView(parentView)
            }
        }

        // The pass row shows only for a positive amount, prefixed with "+". A zero or negative
        // amount hides it.
        if (booking.mPassPurchaseAmount > 0.0) {
            passPriceLayout.visibility = View.VISIBLE
            var passPurchaseAmt: String
            try {
                passPurchaseAmt = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(this, booking.mPassPurchaseAmount)
            } catch (e: Exception) {
                passPurchaseAmt = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + booking.mPassPurchaseAmount
            }
            passPriceValueView.text = TextUtils.concat("+", passPurchaseAmt)
        } else {
            passPriceLayout.visibility = View.GONE
        }

        // business discount
        if (booking2 != null && booking2!!.mBusinessDiscountPercentage > 0.0) {
            // The "#" in the first label is replaced by the percentage as a Double string, for
            // example 10.0 gives "10.0". The first and third label parts are bolded inside the
            // joined sentence.
            businessDiscountView.setVisibility(View.VISIBLE)
            val String1 = dbHelper!!.getLabel("corporate_discount_percentage").replace(
                "#",
                booking2!!.mBusinessDiscountPercentage.toString()
            )
            val String2 = dbHelper!!.getLabel("corporate_included_for")
            val String3 = dbHelper!!.getLabel("corporate_buss_booking_text")
            val spannableString: SpannableString = UiUtils.boldSubstrings(
                String1 + " " + String2 + " " + String3,
                String1,
                String3
            )
            businessDiscountView.setText(spannableString)
        } else
            businessDiscountView.setVisibility(View.GONE)

        // Called again here so the amount-due label sees the freshly loaded booking if the hotel
        // detail arrived first.
        updateAccommodationLabel()

        val addOnsBooking = booking2
        if (addOnsBooking != null) {
            val bookedAddOns: BookingVoucherAddOnsSync? = addOnsBooking.mBookingAddOns
            // Booked add-ons are listed only when the list exists and has at least one item.
            if (bookedAddOns != null && bookedAddOns.add_ons != null && booking2!!.mBookingAddOns.add_ons.size > 0) {
                val typefaceStrikeThrough = Typeface.createFromAsset(assets, "Lato-Regular.ttf")
                val combineLayoutParam = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                )
                addOnsFlowLayout.visibility = View.VISIBLE
                // The container is emptied first so that each load rebuilds the add-on rows from
                // scratch.
                addOnsContainer.removeAllViews()
                val strings: DbHelper = dbHelper!!
                for (item: AddOn2 in booking2!!.mBookingAddOns.add_ons) {
                    val oCombinetextView = LinearLayout(this)
                    val param = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f
                    )
                    // A booked item with sub_category 10 sets hasBreakfastAddOn, which later makes
                    // the breakfast row read "included".
                    if (item.sub_category == 10) {
                        hasBreakfastAddOn = true
                    }
                    oCombinetextView.orientation = LinearLayout.HORIZONTAL
                    oCombinetextView.setPadding(0, AppUtils.dpToPx(7, this), 0, 0)
                    oCombinetextView.layoutParams = param
                    val icon = TextView(this)
                    val leftString = StringBuilder()
                    leftString.append(item.name)
                    leftString.append("(")
                    // Builds "name(" plus one segment for each multiplier flag, in room, night,
                    // guest order, joined by " X ". For example, night and guest flags with 2
                    // nights and 3 guests give "name(2 <nights> X 3 <guests>)".
                    if (item.is_pax_multiply && item.is_night_multiply && item.is_room_multiply) {
                        leftString.append(booking2!!.mNoOfRooms)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.roomsLabel(booking2!!.mNoOfRooms, strings))
                        leftString.append(" X ")
                        leftString.append(booking2!!.mNoOfNights)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.nightsLabel(booking2!!.mNoOfNights, strings))
                        leftString.append(" X ")
                        leftString.append(booking2!!.mGuestCount)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.guestsLabel(booking2!!.mGuestCount, strings))
                    } else if (item.is_pax_multiply && item.is_night_multiply) {
                        leftString.append(booking2!!.mNoOfNights)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.nightsLabel(booking2!!.mNoOfNights, strings))
                        leftString.append(" X ")
                        leftString.append(booking2!!.mGuestCount)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.guestsLabel(booking2!!.mGuestCount, strings))
                    } else if (item.is_pax_multiply && item.is_room_multiply) {
                        leftString.append(booking2!!.mNoOfRooms)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.roomsLabel(booking2!!.mNoOfRooms, strings))
                        leftString.append(" X ")
                        leftString.append(booking2!!.mGuestCount)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.guestsLabel(booking2!!.mGuestCount, strings))
                    } else if (item.is_night_multiply && item.is_room_multiply) {
                        leftString.append(booking2!!.mNoOfRooms)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.roomsLabel(booking2!!.mNoOfRooms, strings))
                        leftString.append(" X ")
                        leftString.append(booking2!!.mNoOfNights)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.nightsLabel(booking2!!.mNoOfNights, strings))
                    } else if (item.is_pax_multiply) {
                        leftString.append(booking2!!.mGuestCount)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.guestsLabel(booking2!!.mGuestCount, strings))
                    } else if (item.is_night_multiply) {
                        leftString.append(booking2!!.mNoOfNights)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.nightsLabel(booking2!!.mNoOfNights, strings))
                    } else if (item.is_room_multiply) {
                        leftString.append(booking2!!.mNoOfRooms)
                        leftString.append(" ")
                        leftString.append(AddOnAnalytics.roomsLabel(booking2!!.mNoOfRooms, strings))
                    }
                    leftString.append(")")
                    // Catalogue items show their quantity, for example "name(X2)". Items with no
                    // multiplier show their quantity, or the nights and guests for sub_category
                    // 10, or only the name when check_box is set. The multiplier text is used only
                    // when at least one flag is set.
                    if (item.catalogue_enable) {
                        icon.text = item.name + "(X" + item.quantity + ")"
                    } else if (!item.is_pax_multiply && !item.is_night_multiply && !item.is_room_multiply) {
                        if (!item.check_box) {
                            if (item.sub_category == 10) {
                                icon.text = item.name + "(" + booking2!!.mNoOfNights + " " +
                                        AddOnAnalytics.nightsLabel(booking2!!.mNoOfNights, strings) +
                                        " X " + booking2!!.mGuestCount + " " +
                                        AddOnAnalytics.guestsLabel(booking2!!.mGuestCount, strings) + ")"
                            } else {
                                icon.text = item.name + "(X" + item.quantity + ")"
                            }
                        } else {
                            icon.text = item.name
                        }
                    } else {
                        icon.text = leftString
                    }
                    icon.typeface = typefaceStrikeThrough
                    icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    icon.gravity = Gravity.START
                    icon.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary1))
                    val rightString = TextView(this)
                    // A zero price shows the "free" label instead of a formatted amount.
                    if (item.price > 0.0) {
                        rightString.text = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) + " " +
                                AppUtils.formatCurrencyForUser(this, item.price)
                    } else {
                        rightString.text = dbHelper!!.getLabel("rco_free")
                    }

                    rightString.typeface = typefaceStrikeThrough
                    rightString.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    rightString.gravity = Gravity.END
                    rightString.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary1))
                    // Both texts share the same weighted layout parameters, so name and price
                    // split the row equally.
                    oCombinetextView.addView(icon, combineLayoutParam)
                    oCombinetextView.addView(rightString, combineLayoutParam)
                    addOnsContainer.addView(oCombinetextView)
                }
                dbHelper!!.setTextLabel(addOnsTitleView, "ao_addons")
            }
        }

        // A booking carrying add-on amounts replaces the total payable with overall_total_amount.
        // If the number cannot be formatted, the raw value follows the symbol.
        if (booking2 != null && booking2!!.mAddOnsAmount != null) {
            var total_amount: String
            try {
                total_amount = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(this, booking2!!.mAddOnsAmount.overall_total_amount)
            } catch (e: NumberFormatException) {
                total_amount = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                        booking2!!.mAddOnsAmount.overall_total_amount
            }
            totalPayableValueView.setText(total_amount)

            // Partial payment shows the booking total, the amount already paid and the amount due
            // at the hotel, and hides the plain total and membership rows.
            if (booking2!!.is_partial_payment) {
                totalAmountBookingLayout.visibility = View.VISIBLE
                redClubMembershipPriceLayout.visibility = View.GONE
                advancePaymentLayout.visibility = View.VISIBLE
                residencyAmountLayout.visibility = View.VISIBLE
                totalAmountLayout.visibility = View.GONE
                dbHelper!!.setTextLabel(advancePaymentLabelView, "bs_advance_payment")
                // The paid and due amounts here use mCurrencySymbol, while the total uses
                // mDisplayCurrencySymbol.
                val advance_paid_amount = AppUtils.urlDecode(booking2!!.mCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(this, booking2!!.mAddOnsAmount.overall_total_amount_paid)
                advancePaymentValueView.setText(advance_paid_amount)
                val amount_due_at_hotel = AppUtils.urlDecode(booking2!!.mCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(this, booking2!!.mAddOnsAmount.overall_total_amount_to_be_paid)
                totalPayableResidencyValueView.setText(amount_due_at_hotel)
                totalPayableResidencyValueView.setTextColor(resources.getColor(R.color.kool_kost_theme_color))

                var total_amount1: String
                try {
                    total_amount1 = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                            AppUtils.formatCurrencyForUser(this, booking2!!.mAddOnsAmount.overall_total_amount)
                } catch (e: NumberFormatException) {
                    total_amount1 = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                            booking2!!.mAddOnsAmount.overall_total_amount
                }
                dbHelper!!.setTextLabel(totalAmountBookingLabelView, "ao_total_amt")
                totalAmountBookingValueView.setText(total_amount1)
            } else {
                // Without partial payment, this block runs only when booked add-ons exist. It
                // always shows the booking total, then decides how the paid amount is split.
                val bookedAddOns: BookingVoucherAddOnsSync? = booking2!!.mBookingAddOns
                if (bookedAddOns != null && bookedAddOns.add_ons != null && !booking2!!.is_partial_payment) {
                    totalAmountBookingLayout.visibility = View.VISIBLE
                    var total_amount2: String
                    try {
                        total_amount2 = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                                AppUtils.formatCurrencyForUser(this, booking2!!.mAddOnsAmount.overall_total_amount)
                    } catch (e: NumberFormatException) {
                        total_amount2 = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                                booking2!!.mAddOnsAmount.overall_total_amount
                    }
                    dbHelper!!.setTextLabel(totalAmountBookingLabelView, "ao_total_amt")
                    totalAmountBookingValueView.setText(total_amount2)

                    val paymentMethodType = booking2!!.mPaymentMethodType
                    // The method type "pay at hotel" (ignoring case) hides both the paid and total
                    // rows.
                    if (paymentMethodType != null && paymentMethodType.equals("pay at hotel", true)) {
                        amountPaidLayout.visibility = View.GONE
                        totalAmountLayout.visibility = View.GONE
                    } else {
                        amountPaidLayout.visibility = View.VISIBLE
                        // The add-on payment type "pay_at_hotel" shows a please-pay note, the
                        // amount due at the hotel and the amount paid. Any other type shows the
                        // whole total as paid.
                        if (booking2!!.mBookingAddOns.payment_type != null &&
                            booking2!!.mBookingAddOns.payment_type.equals("pay_at_hotel", true)
                        ) {
                            payAtHotelMsgView.visibility = View.VISIBLE
                            residencyAmountLayout.visibility = View.VISIBLE
                            dbHelper!!.setTextLabel(payAtHotelMsgView, "ao_please_pay")
                            dbHelper!!.setTextLabel(totalPayableResidencyTitleView, "ao_amt_pah")
                            dbHelper!!.setTextLabel(amountPaidLabelView, "cn_amt_paid")
                            val amount_due_at_hotel = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                                    AppUtils.formatCurrencyForUser(this, booking2!!.mAddOnsAmount.overall_total_amount_to_be_paid)
                            totalPayableResidencyValueView.setText(amount_due_at_hotel)

                            val advance_paid_amount = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) +
                                    AppUtils.formatCurrencyForUser(this, booking2!!.mAddOnsAmount.overall_total_amount_paid)
                            amountPaidValueView.setText(advance_paid_amount)
                        } else {
                            dbHelper!!.setTextLabel(amountPaidLabelView, "cn_amt_paid")
                            amountPaidValueView.setText(total_amount2)
                            totalAmountLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Breakfast counts as included when the room has breakfast or any booked add-on set
        // hasBreakfastAddOn.
        if (booking.mBreakfastCount > 0 || hasBreakfastAddOn) {
            dbHelper!!.setTextLabel(breakfastIncludedValueView, "pm_included")
        } else {
            dbHelper!!.setTextLabel(breakfastIncludedValueView, "bk_not_included")
        }

        // The "###" in the savings label is replaced by the symbol, a space and the amount. The
        // row is shown only for a positive current discount, and is otherwise left as it was.
        if (booking2 != null && booking2!!.mCurrentDiscount > 0.0) {
            val savedStr = dbHelper!!.getLabel("bk_total_savings")
            var valuesavedStr: String

            try {
                valuesavedStr = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) + " " +
                        AppUtils.formatCurrencyForUser(this, booking2!!.mCurrentDiscount)
            } catch (e: Exception) {
                valuesavedStr = AppUtils.urlDecode(booking2!!.mDisplayCurrencySymbol) + " " +
                        booking2!!.mCurrentDiscount
            }
            val finalSavedAmt = savedStr.replace("###", valuesavedStr)
            savingsValueView.setText(finalSavedAmt)
            savingsLayout.visibility = View.VISIBLE
        }

        // drop the in-app popups stored for this hotel once its voucher is shown
        val list: ArrayList<InAppPopupDataModel?> = bookingCache.inAppPopupData ?: ArrayList()
        // Removal goes through the iterator so entries can be dropped while walking the list. The
        // trimmed list is saved back even when nothing matched.
        val it = list.iterator()
        while (it.hasNext()) {
            if (it.next()?.slug!!.equals(booking2!!.mHotelSlug, ignoreCase = true)) {
                it.remove()
            }
        }
        bookingCache.saveInAppPopupData(list)

        // Runs only until onStop first clears isLoaded. After that, a reload does not set up the
        // recommendations again.
        if (isLoaded) {
            dismissProgressDialog()

            proceedCheckoutButton.visibility = View.GONE

            // Resets the shared add-on flag for this screen before the recommendations are set up.
            AddOnAnalytics.addOnFlag = false
            val fm: FragmentManager = supportFragmentManager

            dbHelper!!.setTextLabel(proceedCheckoutButton, "ao_proceed")
            val addonsData: Data? = booking2!!.mAddonsData
            // Recommendations come from the booking's add-ons data. Without any, the
            // recommendation area, title and checkout button are hidden.
            if (addonsData != null && addonsData.add_ons != null && booking2!!.mAddonsData.add_ons.size > 0) {
                recommendedAddOns = booking2!!.mAddonsData.add_ons
                // Sorting comes first so that markFirstRecommendedFavourite sees the final order
                // when it chooses the favourite.
                Collections.sort(recommendedAddOns, AddOn.RecommendationLastPurchase())
                hasRecommendedAddOns = AddOnSelectionUtil.markFirstRecommendedFavourite(recommendedAddOns!!)

                if (hasRecommendedAddOns) {
                    // The fragment is looked up only when a favourite was marked, so
                    // recommendedAddonsFragment stays null when nothing qualifies.
                    recommendedAddonsFragment = fm.findFragmentById(R.id.recommendedAddOnsFragment) as AddonsFragment?
                }

                // calculate per day or room price
                AddOnSelectionUtil.AddOnMenuHelper.applyBestSellerGuestPricing(
                    recommendedAddOns!!,
                    booking2!!.mAddonsData.adult_per_room,
                    booking2!!.mAddonsData.num_of_nights
                )
                // Expands the menus using the booking's check-in and check-out dates, so both must
                // be in the "yyyy-MM-dd" form.
                val strings: DbHelper = dbHelper!!
                AddOnSelectionUtil.AddOnMenuHelper.expandMenusByDate(
                    recommendedAddOns as ArrayList<AddOn?>,
                    strings,
                    booking2!!.mCheckInDate,
                    booking2!!.mCheckOutDate,
                    "yyyy-MM-dd"
                )

                // Setting up the fragment also registers this activity as its listener, so
                // selections come back through onAddOnSelected.
                if (hasRecommendedAddOns && recommendedAddonsFragment != null) {
                    dbHelper!!.setTextLabel(recommendedTitleView, "ao_recommended")
                    recommendedTitleView.visibility = View.VISIBLE
                    recommendedAddonsFragment!!.addOnsListener = this
                    AddOnAnalytics.addOnSource = "booking_voucher"
                    recommendedAddonsFragment!!.setupAddOns(
                        recommendedAddOns!!,
                        booking2!!.mAddonsData.adult_per_room,
                        booking2!!.mAddonsData.num_of_nights,
                        "recommended",
                        "bookingvoucher",
                        booking2!!.mSalt
                    )
                    recommendedAddonsFragment!!.setBookingInfo(
                        booking2!!.mHotelName, booking2!!.mRoomType
                    )
                } else {
                    recommendedAddOnsLayout.visibility = View.GONE
                    checkoutButtonContainer.visibility = View.GONE
                    recommendedTitleView.visibility = View.GONE
                    proceedCheckoutButton.visibility = View.GONE
                }
            } else {
                recommendedAddOnsLayout.visibility = View.GONE
                checkoutButtonContainer.visibility = View.GONE
                recommendedTitleView.visibility = View.GONE
                proceedCheckoutButton.visibility = View.GONE
            }

            // The click listener is attached even when the button stays hidden.
            // updateProceedButton later decides whether it shows.
            proceedCheckoutButton.setOnClickListener(TaggedClickListener(this, 12))
        }
    }

    /**
     * Called back by the recommended fragment. It marks the favourite again, redraws the list and
     * re-evaluates the proceed button from the shared guest count.
     */
    override fun onAddOnSelected(addOn: AddOn) {
        hasRecommendedAddOns = AddOnSelectionUtil.markFirstRecommendedFavourite(recommendedAddOns!!)

        if (hasRecommendedAddOns) {
            val fragment = recommendedAddonsFragment
            if (fragment != null) {
                AddOnAnalytics.addOnSource = "booking_voucher"
                val adapter: RecyclerView.Adapter<*>? = fragment.adapter
                adapter?.notifyDataSetChanged()
                recommendedAddonsFragment!!.addOnsListener = this
                recommendedAddonsFragment!!.setBookingInfo(
                    booking2!!.mHotelName, booking2!!.mRoomType
                )
            }
        }
        // Runs on every selection, even when no recommendations remain.
        updateProceedButton()
    }

    /**
     * Shows the loyalty panel when the booking has a current plan and usable cash and loyalty is
     * not hidden. Otherwise it copies the loyalty counters into the saved login user.
     */
    fun updateRedClubLoyalty(booking: HotelAvailabilityModel.Booking?) {
        if (booking != null && booking.mUserCurrentLoyaltyPlan != null && booking.mRedCashUseable != null &&
            !AppUtils.isLoyaltyHidden(bookingCache)
        ) {
            // The panel replaces the plan info widget, and the icon and checkbox are hidden
            // because nothing can be chosen on a voucher.
            loyaltyPlanInfoWidget.visibility = View.GONE
            loyaltyLayout.visibility = View.VISIBLE
            loyaltyPlanIconView.visibility = View.GONE
            loyaltyCheckBox.visibility = View.GONE

            try {
                val msg = dbHelper!!.getLabel("lbl_congrats_lotyalty_msg")
                        .replace("###", booking.mUserCurrentLoyaltyPlan)
                // Any exception in this block is swallowed. A null payment method type counts as
                // not pay at hotel. After an exception, loyaltyPlanAmountView keeps its previous text.
                val finalMsgValue = if (booking2!!.mPaymentMethodType?.equals("pay at hotel", ignoreCase = true) == true) {
                    msg + " ." + dbHelper!!.getLabel("pah_loyalty_membership_active_at_checkin")
                } else
                    msg
                loyaltyPlanAmountView.text = finalMsgValue
            } catch (e: Exception) {
            }
            // E.g. Earn 5% RdCash for every booking
            val loyaltyMsgInfo2 = dbHelper!!.getLabel("lbl_loyalty_earn_rdcash_booking")
            // The percent sign is appended to the reward, so "5" becomes "5%" in place of "###".
            if (booking.mRedCashEarnReward != null) {
                val earnString = loyaltyMsgInfo2.replace("###", booking.mRedCashEarnReward + "%")
                loyaltyPlanInfo2View.text = earnString
            }

            val userString = dbHelper!!.getLabel("lbl_loyalty_rdcash_booking")
            // Both values must parse as integers here. The struck-through old rate shows only when
            // it differs, for example "10" against "5" shows "10%".
            if (!TextUtils.isEmpty(booking.mRedCashUseableslashed) && !TextUtils.isEmpty(booking.mRedCashUseable)
                && Integer.valueOf(booking.mRedCashUseableslashed) != Integer.valueOf(booking.mRedCashUseable)
            )
                planStrikeAmountView.setStrikeText(booking.mRedCashUseableslashed + "%")

            // mRedCashUseable was checked as non-null on entry, so the first branch runs, and a
            // "10" gives " 10% " in place of "###".
            val finalUserString = if (booking.mRedCashUseable != null)
                userString.replace("###", " " + booking.mRedCashUseable + "% ")
            else
                userString.replace("###", "")

            loyaltyContentView.text = finalUserString
            planInfo1View.text = dbHelper!!.getLabel("bs_redcash_use") + " "
        } else {
            // Skipped for long-stay sessions and for logged-out users. Otherwise the remaining
            // booking count and plan from the booking are stored on the saved user, and the widget
            // refreshes from them.
            if (bookingCache != null && bookingCache.loginUser != null && bookingCache.loginUser?.user != null &&
                !BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow
            ) {
                val loginUserModel: LoginUserModel = bookingCache.loginUser!!
                val user: LoginUserModel.UserDetailModel = loginUserModel.user
                user.mLoyaltyRemainingBookingCount = booking!!.mLoyaltyRemainingBookingCount
                user.mLoyaltyPlan = booking.mLoyaltyPlan
                loginUserModel.setUSer(user)
                bookingCache.saveLoginUser(loginUserModel)
                loyaltyPlanInfoWidget.updateVisibility()
            }
        }
    }

    /**
     * If the booking allows cancelling and the cancel row is showing, it hides the row, opens
     * MainActivity with the "cancel" action and finishes. Otherwise it behaves like the back
     * button.
     */
    fun onRewardsLoaded() {
        val booking = booking2
        if (booking != null && booking.mHasCancelBookingButton && cancelBookingLayout.visibility == View.VISIBLE) {
            cancelBookingLayout.visibility = View.GONE
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("EXTRA_BOOKING_ACTION", "cancel")
            startActivity(intent)
            this.finish()
        } else
            onBackPressed()
    }

    // to update promo text label when promo code is valid
    fun updateProceed(value: String?) {
        // An empty value shows the "without promo" title with an info icon. A value shows the
        // congrats title, with "#" in the promo message replaced, for example "#" becomes "Rp
        // 20,000".
        val title: String?
        val msg: String?
        val icon: Int
        if (value.isNullOrEmpty()) {
            title = dbHelper!!.getLabel("nd_booking_voucher_without_promo")
            msg = ""
            icon = R.drawable.nd_inform
        } else {
            title = dbHelper!!.getLabel("notification_dialog_congrats")
            msg = dbHelper!!.getLabel("nd_booking_voucher_with_promo").replace("#", value!!)
            icon = R.drawable.nd_congrats
        }
        // Raising the counter before showing the dialog is what stops showPriceBreakdown from
        // calling this again.
        taxesLabelCount++
        AppUtils.showNotificationDialog(this, title, msg, icon, savingsAmountKey)
    }

    /**
     * Main loader. It fades out the progress view and reveals the content even when the model is
     * null, then returns early for a null model or booking.
     */
    override fun onAvailabilityLoaded(model: HotelAvailabilityModel?) {
        if (isLoaded) {
            showWaitDialog(false)
        }
        val anim_duration_medium = resources.getInteger(R.integer.anim_duration_medium)
        ViewAnimationHelper.fadeOutAndHide(anim_duration_medium, progressView)
        ViewAnimationHelper.fade(anim_duration_medium, scrollView)
        ViewAnimationHelper.fade(anim_duration_medium, bottomLayout)
        if (model == null) {
            return
        }
        val mBooking = model.mBooking ?: return
        booking2 = mBooking
        // The cancel row shows only for "Pending" bookings that carry mHasCancelBookingButton.
        // Every other status hides it.
        if (!TextUtils.isEmpty(mBooking.mBookingStatus)
            && booking2!!.mBookingStatus.equals("Pending", ignoreCase = true)
            && booking2!!.mHasCancelBookingButton
        ) {
            cancelBookingLayout.visibility = View.VISIBLE
        } else {
            cancelBookingLayout.visibility = View.GONE
        }
        // These run before the membership id and fields below are read.
        updateRedClubLoyalty(model.mBooking)
        updateLocationPrompt(model.mBooking)
        // Must run before showPriceBreakdown, which shows the notification using this key.
        if (booking2!!.mIsPromoCodeApplied) {
            savingsAmountKey = "booking_voucher_promo_code_applied"
        }
        // updateTechnologyPartner dereferences its flag with !!. A null flag throws here and is
        // only logged, leaving the partner rows as they were.
        try {
            if (TextUtils.isEmpty(hotelActualName)) {
                hotelActualName = booking2!!.hotelActualName
            }
            updateTechnologyPartner(model.mBooking.isTechnologyPartner, model.mBooking.hotelActualName)
        } catch (e: Exception) {
            Logger3.logError("BookingVoucherActivity", "exception: $e", null)
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // A membership id must be stored before showPriceBreakdown runs, because that method reads
        // it to decide the membership row.
        try {
            val userClubMembership: RedClubAddMembershipResponseModel.UserClubMembership? = model.userClubMembership
            if (userClubMembership != null) {
                val userClubMembershipId = userClubMembership.userClubMembershipId
                if (userClubMembershipId != null) {
                    latestMembershipId = userClubMembershipId
                }
            }
        } catch (e: Exception) {
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // The displayed booking id and bookingSalt both come from the master confirmation code.
        bookingSalt = booking2!!.mMasterConfirmationCode
        hotelNameView.setText(booking2!!.mHotelName)
        bookingIdValueView.setText(bookingSalt)
        statusValueView.setText(booking2!!.mBookingStatus)
        // "Pending" and "wait_approval" are shown in orange. "wait_approval" also shows its label
        // instead of the raw status and hides help, thank-you and booking id. "cancelled" is shown
        // in red.
        if (booking2!!.mBookingStatus!!.equals("Pending", ignoreCase = true)
            || booking2!!.mBookingStatus!!.equals("wait_approval", ignoreCase = true)
        ) {
            statusValueView.setTextColor(ContextCompat.getColor(this, R.color.color_orange))
            statusValueView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_orange, 0, 0, 0)
            if (booking2!!.mBookingStatus!!.equals("wait_approval", ignoreCase = true)) {
                dbHelper!!.setTextLabel(statusValueView, "wait_approval")
                needHelpButton.visibility = View.GONE
                thankYouLayout.visibility = View.GONE
                bookingIdLayout.visibility = View.GONE
            }
        }
        if (booking2!!.mBookingStatus!!.equals("cancelled", ignoreCase = true)) {
            statusValueView.setTextColor(ContextCompat.getColor(this, R.color.color_red))
            statusValueView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_red, 0, 0, 0)
        }
        // If either date fails to parse, the error is logged and the date views keep their earlier
        // text.
        try {
            checkInDateView.setText(CommonUtils.formatDisplayDate(booking2!!.mCheckInDate))
            checkOutDateView.setText(CommonUtils.formatDisplayDate(booking2!!.mCheckOutDate))
        } catch (e: ParseException) {
            Logger3.logError("BookingVoucherActivity", "exception: $e", null)
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // The feedback widget has priority when the server asks for it and the user has not closed
        // it. The NPS prompt is considered only otherwise, and neither shows once feedback has
        // been shown.
        if (model.mBooking.mShowFeedback && !feedbackWidget.closedByUser && !feedbackShown) {
            npsWidget.post { npsWidget.visibility = View.GONE }
            feedbackLayout.visibility = View.VISIBLE
            feedbackWidget.bindListener(VoucherFeedbackListener(this, model))
            // The widget is hidden until this branch fades it in (DispatchRunnable's widget case).
            feedbackWidget.post(DispatchRunnable(feedbackWidget, 0))
            feedbackShown = true
        } else {
            val widget: AskNPSWidget? = npsWidget
            if (widget != null && model.mBooking.mShowNPS && !widget.dismissed && !feedbackShown) {
                // The Red Club question is not due here: only the NPS widget shows.
                feedbackWidget.visibility = View.GONE
                feedbackLayout.visibility = View.VISIBLE
                npsWidget.setClickListenerDeferred(this)
                // The NPS step runs 600 ms later, after the content fade above has started.
                scrollView.postDelayed(TaskRunner(this, 11), 600L)
            } else {
                feedbackLayout.visibility = View.GONE
            }
        }
        roomTypeValueView.setText(booking2!!.mRoomType)
        roomValueView.setText(
            TextUtils.concat(
                booking2!!.mNoOfRooms.toString(), " ",
                dbHelper!!.getLabel("sh_rooms")
            )
        )
        mrpTitleView.setText(
            TextUtils.concat(
                booking2!!.mNoOfRooms.toString(), " ",
                dbHelper!!.getLabel("sh_room"), " x ", booking2!!.mNoOfNights.toString(), " ",
                dbHelper!!.getLabel("pm_nights")
            )
        )
        // A booking with a club member id asks UserAuthController to validate the user. Its answer
        // comes back through onSuccess.
        if (!TextUtils.isEmpty(booking2!!.mRedClubMemberId)) {
            UserAuthController(this).validateUser()
        }
        // Runs after savingsAmountKey and latestMembershipId are set above, because both feed what
        // it draws.
        showPriceBreakdown(booking2!!)
        bindGuestDetails(booking2!!.mEmail, booking2!!.mGuestDetail)
        updateBookingStatus(booking2)
        val mNoOfRooms = booking2!!.mNoOfRooms
        // This replaces the earlier rooms text with the correct singular or plural label, for
        // example "1 <room>" or "2 <rooms>".
        if (mNoOfRooms > 1) {
            roomValueView.setText(TextUtils.concat(mNoOfRooms.toString(), " ", dbHelper!!.getLabel("sh_rooms")))
        } else {
            roomValueView.setText(TextUtils.concat(mNoOfRooms.toString(), " ", dbHelper!!.getLabel("sh_room")))
        }
        // Despite its name, this view shows the guest count, for example "3 <guests>".
        nightValueView.setText(
            TextUtils.concat(booking2!!.mGuestCount.toString(), " ", dbHelper!!.getLabel("guests"))
        )
        mrpTitleView.setText(
            TextUtils.concat(
                booking2!!.mNoOfRooms.toString(), " ",
                dbHelper!!.getLabel("sh_room"), " x ", booking2!!.mNoOfNights.toString(), " ",
                dbHelper!!.getLabel("pm_nights")
            )
        )
        // The policy row shows only for a non-empty policy, and roomCancellationPolicy gets ""
        // otherwise so the click handler ignores taps.
        val mRoomCancellationPolicy = booking2!!.mRoomCancellationPolicy
        if (mRoomCancellationPolicy != null && !mRoomCancellationPolicy.isEmpty()) {
            policiesLayout.visibility = View.VISIBLE
            roomCancellationPolicy = booking2!!.mRoomCancellationPolicy
        } else {
            policiesLayout.visibility = View.GONE
            roomCancellationPolicy = ""
        }
        // For bank transfers, a confirmed booking hides the timer and clears the stored incomplete
        // booking. Otherwise the timer shows while time remains.
        if (isBankTransfer) {
            val mBookingStatus = booking2!!.mBookingStatus
            if (mBookingStatus != null && mBookingStatus.equals("confirmed", ignoreCase = true)) {
                timerLayout.visibility = View.GONE
                if (BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow) {
                    bookingCache.saveKoolkostIncompleteBooking(null)
                } else {
                    bookingCache.saveIncompleteBooking(null)
                }
            } else {
                timerLayout.visibility = View.VISIBLE
                if (booking2!!.mPaymentTimeRemaining > 0L) {
                    timerLayout.visibility = View.VISIBLE
                    // Any running countdown is cancelled first, so a reload never leaves two
                    // timers updating timeRemainingView.
                    val timer: CountDownTimer? = mPpSharedVm.paymentTimer
                    timer?.cancel()
                    try {
                        // The countdown runs to payment_expire_at, and its ticks reach
                        // onCountdownTick. A bad expiry value is logged and leaves the timer text
                        // unchanged.
                        startCountdown(CommonUtils.millisUntil(booking2!!.payment_expire_at), timeRemainingView)
                    } catch (e: Exception) {
                        if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                        }
                    }
                    // The stored incomplete booking is updated only when its salt equals the
                    // booking's mSalt, ignoring case. It then gets the value 2 for comingFrom and
                    // the new expiry, and only the first long-stay entry is checked.
                    if (BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow) {
                        if (bookingCache.getKoolkostIncompleteBookings() != null &&
                            bookingCache.getKoolkostIncompleteBookings()!!.size > 0
                        ) {
                            val incompleteBooking = bookingCache.getKoolkostIncompleteBookings()!!
                                .get(0)
                            if (incompleteBooking != null && !TextUtils.isEmpty(incompleteBooking.getSalt())
                                && !TextUtils.isEmpty(booking2!!.mSalt)
                                && incompleteBooking.getSalt().equals(booking2!!.mSalt, ignoreCase = true)
                            ) {
                                incompleteBooking.setComingFrom(2)
                                incompleteBooking.setPaymentExpTime(booking2!!.payment_expire_at)
                                bookingCache.saveKoolkostIncompleteBooking(incompleteBooking)
                            }
                        }
                    } else {
                        val incompleteBooking: IncompleteBookingModel? = bookingCache.incompleteBooking
                        if (incompleteBooking != null && !TextUtils.isEmpty(incompleteBooking.getSalt())
                            && !TextUtils.isEmpty(booking2!!.mSalt)
                            && incompleteBooking.getSalt().equals(booking2!!.mSalt, ignoreCase = true)
                        ) {
                            incompleteBooking.setComingFrom(2)
                            incompleteBooking.setPaymentExpTime(booking2!!.payment_expire_at)
                            bookingCache.saveIncompleteBooking(incompleteBooking)
                        }
                    }
                } else {
                    // No remaining time hides the timer and clears the stored incomplete booking,
                    // the same as a confirmed booking.
                    timerLayout.visibility = View.GONE
                    if (BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow) {
                        bookingCache.saveKoolkostIncompleteBooking(null)
                    } else {
                        bookingCache.saveIncompleteBooking(null)
                    }
                }
            }
        } else {
            // Any non-bank booking clears the stored incomplete booking for its flow.
            if (booking2!!.mBookingStatus!!.equals("wait_approval", ignoreCase = true)) {
                thankYouLayout.visibility = View.GONE
            }
            if (BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow) {
                bookingCache.saveKoolkostIncompleteBooking(null)
            } else {
                bookingCache.saveIncompleteBooking(null)
            }
        }
        // Long-stay sessions also clear their abandoned booking, and the general abandoned booking
        // is cleared for every flow.
        if (BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow) {
            bookingCache.saveAbandonBooking(null)
        }
        bookingCache.saveAbandonBookingBelmelio(null)
        // Apartment bookings get the apartment panel unless they are still "Pending". Everything
        // else hides its container.
        val apartmentBooking = booking2
        if (apartmentBooking != null && apartmentBooking.isApartment && !TextUtils.isEmpty(apartmentBooking.mBookingStatus)
            && !"Pending".equals(booking2!!.mBookingStatus, ignoreCase = true)
        ) {
            showApartmentFragment()
        } else {
            apartmentFragmentContainer.visibility = View.GONE
        }
        // Everything inside runs only when isFromMyBookings is explicitly false (as PaymentTrackingTask
        // reads it). A null value skips the booking-created flag, the feedback booking id and all
        // conversion events.
        if (mPpSharedVm.isFromMyBookings.value == false) {
            val sessionModelForBooking: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            // Marks the session's booking as created, turns off blocking for the booking flow and
            // records the booking id for feedback.
            sessionModelForBooking.mIsBookingCreated = true
            if (bookingCache != null) {
                bookingCache.setBlockingEnabledForBookingFlow(false)
            }
            sessionModelForBooking.mBookingIdForFeedback = booking2!!.mId
            if (!isBankTransfer) {
                // Returning here ends the whole method, so a repeat load also skips the hygiene
                // banner and the static flag resets at the end.
                if (voucherTracked) {
                    return
                }
                voucherTracked = true
                try {
                    // If trackPurchase fails before setting isPurchaseTracked, the AppsFlyer block
                    // at the end of this branch sends the same event again.
                    trackPurchase(model)
                    AnalyticsUtils3.sendGaCategoryLabelAction("Salt", model.mBooking.mSalt, "Voucher conversion")
                } catch (e: Exception) {
                    Logger3.logError("BookingVoucherActivity", "exception: $e", null)
                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
                // A date that fails to parse stops the bundle part-way. The partial bundle is
                // still sent as the "purchase" event.
                val bundle = Bundle()
                try {
                    bundle.putString("start_date", CommonUtils.formatAnalyticsDate(booking2!!.mCheckInDate))
                    bundle.putString("end_date", CommonUtils.formatAnalyticsDate(booking2!!.mCheckOutDate))
                    bundle.putString("number_of_nights", booking2!!.mNoOfNights.toString())
                    bundle.putInt("number_of_rooms", booking2!!.mNoOfRooms)
                    bundle.putString("destination", booking2!!.mHotelName)
                    bundle.putString("Salt", model.mBooking.mSalt)
                } catch (e: ParseException) {
                    Logger3.logError("BookingVoucherActivity", "exception: $e", null)
                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
                AnalyticsUtils3.sendFirebaseEvent(bundle, "purchase")
                // Labels the payment mode. For example, a promo plus RedCash gives "Promo Code and
                // RedCash", and RedCash alone gives "RedCash".
                try {
                    var paymentMode: String? = if (booking2!!.mIsPromoCodeApplied) "Promo Code" else null
                    if (booking2!!.mIsRedCashUsed) {
                        paymentMode = if (!TextUtils.isEmpty(paymentMode)) paymentMode + " and RedCash" else "RedCash"
                    }
                    TextUtils.isEmpty(paymentMode)
                    val propertyModel: PropertyModel? = dbHelper!!.getProperty(booking2!!.mHotelSlug)
                    try {
                        // The branch log gets ids, currency, email and hotel name. City is added
                        // only when the stored property has an area, and a failure here is only
                        // logged.
                        val bookingDetails = JSONObject()
                        bookingDetails.put("Booking Id", bookingSalt)
                        bookingDetails.put("Salt Id", booking2!!.mSalt)
                        bookingDetails.put("Currency", booking2!!.mCurrencyName)
                        bookingDetails.put("Email", booking2!!.mEmail)
                        bookingDetails.put("Hotel name", booking2!!.mHotelName)
                        if (propertyModel != null && !TextUtils.isEmpty(propertyModel.mArea)) {
                            bookingDetails.put("City", propertyModel.mArea)
                        }
                        BookingApi2(this).saveLogBranchResponse(bookingSalt, bookingDetails)
                    } catch (e: Exception) {
                        Logger3.logError("BookingVoucherActivity", "exception: $e", null)
                    }
                } catch (e: Exception) {
                    Logger3.logError("BookingVoucherActivity", "exception: $e", null)
                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
                try {
                    // One map feeds the voucher events. Because isFromMyBookings is false here,
                    // Source starts as "Payment" and is replaced by the last promo code when one
                    // exists.
                    val map = HashMap<String, Any?>()
                    map["Booking ID"] = AnalyticsUtils3.valueOrNullString(bookingSalt)
                    map["Booking Ref"] = AnalyticsUtils3.valueOrNullString(booking2!!.mPaymentRefNumber)
                    map["Hotel name"] = AnalyticsUtils3.valueOrNullString(booking2!!.mHotelName)
                    if (mPpSharedVm.isFromMyBookings.value == true) {
                        map["Source"] = "my bookings"
                    } else {
                        map["Source"] = "Payment"
                    }
                    map["funnel_source"] = BelmeLioApp.funnelSourceKey
                    map["Payment Method"] = paymentTypeName
                    map["Payment Channel"] = AnalyticsUtils3.valueOrNullString(booking2!!.mPaymentChannelName)
                    map["Payment Channel Code"] = AnalyticsUtils3.valueOrNullString(booking2!!.mPaymentChannel)
                    map["Sub Payment Method"] = AnalyticsUtils3.valueOrNullString(booking2!!.mBankName)
                    map["Check in date"] = AnalyticsUtils3.valueOrNullString(DateUtils.formatDate(booking2!!.mCheckInDate))
                    map["Check out date"] = AnalyticsUtils3.valueOrNullString(DateUtils.formatDate(booking2!!.mCheckOutDate))
                    map["RedCash used"] = booking2!!.mRedCashUsedAmount
                    map["Promo code"] = AnalyticsUtils3.valueOrNullString(booking2!!.mPromoCode)
                    map["Promo code discount"] = AnalyticsUtils3.valueOrNullString(booking2!!.mPromoAmount)
                    // autopromo carries the promo code only for sale-banner flows, and the flag is
                    // cleared right after being read.
                    if (BelmeLioApp.isSaleBannerFlow) {
                        map["autopromo"] = AnalyticsUtils3.valueOrNullString(booking2!!.mPromoCode)
                    } else {
                        map["autopromo"] = "null"
                    }
                    BelmeLioApp.isSaleBannerFlow = false
                    map["status"] = AnalyticsUtils3.valueOrNullString(booking2!!.mBookingStatus)
                    map["Hotel Price"] = booking2!!.displayNetAmountSite
                    map["Total Price"] = booking2!!.displayAmountSite
                    map["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(booking2!!.mCurrencyName)
                    map["user_currency"] = AnalyticsUtils3.valueOrNullString(booking2!!.mDisplayCurrencyName)
                    map["Total Payable Amount"] = booking2!!.mDisplayNetAmount.toDouble()
                    map["Total price Currency"] = AnalyticsUtils3.valueOrNullString(bookingCache.currencyUpper)
                    map["Booking Status"] = AnalyticsUtils3.valueOrNullString(booking2!!.mBookingStatus)
                    map["redclub added"] = sessionModelForBooking.mIsClubMemberShipFlagAdded
                    map["redclub discount"] = booking2!!.mRedClubDiscount
                    map["redclub_applied"] = BelmeLioApp.isLoggedInFlow
                    map["Sale Type"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
                    // Room-nights is the product of rooms and nights, for example 2 rooms and 3
                    // nights give 6.
                    map["Rooms Nights"] = booking2!!.mNoOfRooms * booking2!!.mNoOfNights
                    map["Category"] = BelmeLioApp.lastSearchSource
                    map["Property Type"] = AnalyticsUtils3.valueOrNullString(BookingSessionHolder.getInstance().bookingSessionModel.mRoomType)
                    if (!TextUtils.isEmpty(BelmeLioApp.lastPromoCode)) {
                        map["Source"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
                    }
                    map["Search ID"] = AnalyticsUtils3.valueOrNullString(bookingCache.getSearchId())
                    map["hotel code"] = AnalyticsUtils3.valueOrNullString(bookingCache.propertyCode)
                    // "Confirm Booking" is sent only for confirmed bookings, and the visit event
                    // for every status.
                    if (booking2!!.mBookingStatus!!.equals("confirmed", ignoreCase = true)) {
                        AnalyticsUtils3.trackCleverTapEvent("Confirm Booking", map)
                    }
                    AnalyticsUtils3.trackCleverTapEvent("Booking Voucher Visit", map)
                    AnalyticsUtils3.trackCleverTapEvent("Booking Voucher Visit", map)
                    // Both breakfast keys follow mBreakfastCount alone and ignore breakfast
                    // add-ons.
                    if (booking2!!.mBreakfastCount > 0) {
                        map["breakfast_property added"] = true
                        map["breakfast_property available"] = true
                    } else {
                        map["breakfast_property added"] = false
                        map["breakfast_property available"] = false
                    }
                    map["EC addon available"] = AddOnAnalytics.isEarlyCheckInAvailable
                    if (AddOnAnalytics.isLateCheckOutAvailable) {
                        map["LC addon available"] = true
                    } else {
                        map["LC addon available"] = false
                    }
                    map["property_country"] = booking2!!.mCountry
                    map["property_city"] = booking2!!.mCity
                    val selectedAddOns: BookingVoucherAddOnsSync? = booking2!!.mBookingAddOns
                    if (selectedAddOns != null) {
                        AddOnAnalytics.putSelectedAddOns(map, selectedAddOns.add_ons)
                        map.putAll(map)
                        AddOnAnalytics.putMealAddOns(selectedAddOns, map)
                    }
                    map.putAll(map)
                    map["promotion_id"] = AnalyticsUtils3.valueOrNullString(model.mBooking.promotionId)
                    map["promotion_name"] = AnalyticsUtils3.valueOrNullString(model.mBooking.promotionTitle)
                    map["source_widget"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastHotelSlug)
                    val mCheckOutDate = booking2!!.mCheckOutDate
                    // Hours come from labels when they parse, for example "11" gives 11. Otherwise
                    // the defaults 12 for check-out and 14 for check-in are used, and each hour is
                    // combined with its date.
                    val checkoutTime = dbHelper!!.getLabel("checkout_time")
                    var checkoutHour = 12
                    try {
                        checkoutHour = Integer.valueOf(checkoutTime)
                    } catch (e: Exception) {
                    }
                    val checkoutTimestamp = CommonUtils.toTimestamp(checkoutHour, mCheckOutDate)
                    val mCheckInDate = booking2!!.mCheckInDate
                    val checkinTime = dbHelper!!.getLabel("checkin_time")
                    var checkinHour = 14
                    try {
                        checkinHour = Integer.valueOf(checkinTime)
                    } catch (e: Exception) {
                    }
                    val checkinTimestamp = CommonUtils.toTimestamp(checkinHour, mCheckInDate)
                    map["check out timestamp"] = checkoutTimestamp
                    map["check in timestamp"] = checkinTimestamp
                    // The AB group is sent only when AB testing is on and a group exists.
                    // Otherwise the string "null" is sent.
                    if (bookingCache.abTestingData?.user?.group != null && bookingCache.isAbTestingBool) {
                        map["group"] = bookingCache.abTestingData!!.user!!.group
                    } else {
                        map["group"] = "null"
                    }
                    // RoomUpgrade_Purchased takes the red club flow flag, which is then cleared so
                    // the next voucher does not inherit it.
                    map["RoomUpgrade_Purchased"] = BelmeLioApp.isRedClubFlow
                    BelmeLioApp.isRedClubFlow = false
                    map["redassure added"] = BelmeLioApp.isNotificationsEnabled
                    map["redassure price"] = BelmeLioApp.lastDiscountAmount
                    map["ancillaryscreen_abtest"] = AddOnAnalytics.variant
                    map["ratePlan_abtest"] = BelmeLioApp.nullText
                    map["non-redclub_loyalty"] =
                            if (loyaltyLayout.visibility == View.VISIBLE) "availed" else bookingCache.getLoyaltyStatus()
                    val bookedAddOns: BookingVoucherAddOnsSync? = booking2!!.mBookingAddOns
                    if (bookedAddOns != null && bookedAddOns.add_ons != null && !booking2!!.mBookingAddOns.add_ons.isEmpty()) {
                        // Platform-fee add-ons record the AB variant and price, then skip the
                        // sub_category check. Any add-on with sub_category 26 sets the two
                        // cancellation-protection keys.
                        for (on: AddOn2 in booking2!!.mBookingAddOns.add_ons) {
                            if (on.isPlatformFee) {
                                map["platform_fee_abtest"] = platformFeeAbTest
                                map["platform_fee_price"] = on.price
                                continue
                            }
                            if (on.sub_category == 26) {
                                map["Addon_Cancellation_Protection"] = true
                                map["Cancellation_Protection_amount"] = on.price
                            }
                        }
                        map["AddonWidget_viewed"] = true
                    } else {
                        map["AddonWidget_viewed"] = false
                    }
                    map["Search ID"] = AnalyticsUtils3.valueOrNullString(bookingCache.getSearchId())
                    map["Cancellation_Protection_abtest"] =
                            if (AnalyticsUtils3.isAbTestFlagEnabled(this, "cancellation_protection_addon")) "B" else "A"
                    map["Search ID"] = AnalyticsUtils3.valueOrNullString(bookingCache.getSearchId())
                    val addonsData: Data? = booking2!!.mAddonsData
                    if (addonsData != null && addonsData.add_ons != null && booking2!!.mAddonsData.add_ons.size > 0) {
                        map.putAll(AddOnAnalytics.buildWidgetTrackingMap(null, booking2!!.mAddonsData.add_ons, false) as Map<String, Any?>)
                    }
                    // The four bundle flags are read here, before the reset after the final
                    // events, so each voucher reports them once.
                    map["bundle_assuredandredclub_viewed"] =
                            bookingCache.prefs.getBoolean("PREF_BUNDLE_ASSURED_AND_REDCLUB_VIEWED", false)
                    map["bundle_assuredandredclub_selected"] =
                            bookingCache.prefs.getBoolean("PREF_BUNDLE_ASSURED_AND_REDCLUB_SELECTED", false)
                    map["bundle_roomandredclub_viewed"] =
                            bookingCache.prefs.getBoolean("PREF_BUNDLE_ROOM_AND_REDCLUB_VIEWED", false)
                    map["bundle_roomandredclub_selected"] =
                            bookingCache.prefs.getBoolean("PREF_BUNDLE_ROOM_AND_REDCLUB_SELECTED", false)
                    if (bookingCache.getPriceSensitivityVariant() != null) {
                        map["pricesensitivity_abtest"] = bookingCache.getPriceSensitivityVariant()
                    }
                    if (mPpSharedVm.getPriceSensitivityExperimentId().value != null) {
                        map["pricesensitivity_experimentid"] = mPpSharedVm.getPriceSensitivityExperimentId().value
                    }
                    if (mPpSharedVm.getPriceSensitivityGradientType().value != null) {
                        map["pricesensitivity_gradientType"] = mPpSharedVm.getPriceSensitivityGradientType().value
                    }
                    if (mPpSharedVm.getPriceSensitivityGradientValue().value != null) {
                        map["pricesensitivity_gradientValue"] = mPpSharedVm.getPriceSensitivityGradientValue().value
                    }
                    map["breakfast_nudge_abtest"] = AnalyticsUtils3.getBreakfastNudgeVariant(this)
                    val breakfastBooking = booking2
                    map["BF purchased"] = breakfastBooking != null && breakfastBooking.mBreakfastCount > 0
                    map.putAll(AddOnAnalytics.bundleAddOnTracking(bookingCache))
                    val offerBooking = booking2
                    if (offerBooking != null && offerBooking.newPropertyDiscountApplied) {
                        map["new_property_offer"] = true
                    } else {
                        map["new_property_offer"] = false
                    }
                    val pricedBooking = booking2
                    if (pricedBooking != null) {
                        val pricedAddOns: BookingVoucherAddOnsSync? = pricedBooking.mBookingAddOns
                        if (pricedAddOns != null) {
                            AddOnAnalytics.putAddOnFlags(pricedAddOns.add_ons, map)
                        }
                    }
                    val availableBooking = booking2
                    if (availableBooking != null) {
                        val availableAddOns: Data? = availableBooking.mAddonsData
                        if (availableAddOns != null) {
                            AddOnAnalytics.putAddOnSelections(map, availableAddOns.add_ons, false, true)
                        }
                    }
                    // An empty brand name is reported as "default".
                    if (booking2!!.brandName.isNullOrEmpty()) {
                        map["brand_type"] = "default"
                    } else {
                        map["brand_type"] = AnalyticsUtils3.valueOrNullString(booking2!!.brandName)
                    }
                    map["utilised_points"] = booking2!!.redPointUtilised
                    map["earned_points"] = booking2!!.redPointEarn
                    AnalyticsUtils3.trackCleverTapEvent("Booking Voucher Visit", map)
                    AnalyticsUtils3.trackCleverTapEvent("Booking Voucher Visit", map)
                    // Clears both bundle flag pairs after the events are sent, so the next booking
                    // starts from false.
                    bookingCache.setBundleAssuredAndRedClub(false, false)
                    bookingCache.setBundleRoomAndRedClub(false, false)
                } catch (e: Exception) {
                    Logger3.logError("BookingVoucherActivity", "exception: $e", null)
                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
                // Runs only if trackPurchase did not set isPurchaseTracked, and sends the same
                // AppsFlyer events from the same values.
                if (!BelmeLioApp.isPurchaseTracked) {
                    try {
                        val eventValues = HashMap<String, Any?>()
                        eventValues["Booking ID"] = bookingSalt
                        eventValues["af_receipt_id"] = bookingSalt
                        eventValues["Booking Ref"] = booking2!!.mPaymentRefNumber
                        if (mPpSharedVm.isFromMyBookings.value == true) {
                            eventValues["Source"] = "My Bookings"
                        } else {
                            eventValues["Source"] = "Payment"
                        }
                        eventValues["Payment Method"] = paymentTypeName
                        eventValues["Sub Payment Method"] = booking2!!.mBankName
                        eventValues["Check in date"] = booking2!!.mCheckInDate
                        eventValues["Check out date"] = booking2!!.mCheckOutDate
                        eventValues["Hotel Base Price"] = booking2!!.mRoomPrice
                        eventValues["RedCash used"] = booking2!!.mRedCashUsedAmount
                        if (booking2!!.mIsPromoCodeApplied) {
                            eventValues["Promo code"] = booking2!!.mPromoCode
                            eventValues["Promo code discount"] = booking2!!.mPromoAmount
                        }
                        eventValues["Total price"] = booking2!!.mDisplayNetAmount
                        eventValues["Login status"] = bookingCache.isLoggedIn
                        eventValues["Status"] = booking2!!.mBookingStatus
                        eventValues["Paid on"] = AnalyticsUtils3.getCurrentDateTime()
                        eventValues["af_currency"] = bookingCache.currencyUpper
                        eventValues["af_content_id"] = bookingCache.currencyUpper
                        eventValues["af_revenue"] = booking2!!.mDisplayNetAmount
                        eventValues["Country"] = sessionModelForBooking.mDomainName
                        eventValues["City"] = sessionModelForBooking.mCitySlug
                        eventValues["Area Name"] = sessionModelForBooking.mAreaName
                        eventValues["Property Name"] = model.mBooking.mHotelName
                        val loginModel: LoginUserModel? = bookingCache.loginUser
                        if (loginModel != null && loginModel.user != null) {
                            eventValues["User ID"] = loginModel.id
                        }
                        eventValues["Session ID"] =
                                AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(this).getSessionId())
                        AppsFlyerLib.getInstance().logEvent(this, "af_purchase", eventValues)
                        BelmeLioApp.isPurchaseTracked = true
                        if (!TextUtils.isEmpty(booking2!!.brandName)) {
                            AppsFlyerLib.getInstance()
                                .logEvent(this, "af_purchase_" + booking2!!.brandName, eventValues)
                            if ("koolkost".equals(booking2!!.brandName, ignoreCase = true)
                                && !TextUtils.isEmpty(booking2!!.mCheckInDate)
                                && !TextUtils.isEmpty(booking2!!.mCheckOutDate)
                            ) {
                                val checkIn = DateUtils.toMillis(booking2!!.mCheckInDate)
                                val checkOut = DateUtils.toMillis(booking2!!.mCheckOutDate)
                                var koolLongStayDays: Int
                                try {
                                    val duration = dbHelper!!.getLabel("lbl_long_stay_days")
                                    koolLongStayDays = if (!TextUtils.isEmpty(duration)) Integer.parseInt(duration) else 0
                                } catch (e: NumberFormatException) {
                                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                                    }
                                    koolLongStayDays = 0
                                }
                                if (DateUtils.daysBetween(checkIn, checkOut) >= koolLongStayDays) {
                                    AppsFlyerLib.getInstance()
                                        .logEvent(this, "af_purchase_koolkost_longstay", eventValues)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                        }
                    }
                }
            }
        }
        // The banner key also serves as the fragment tag, so a banner already added is not added
        // again on reload.
        val hygieneBooking = booking2
        if (hygieneBooking != null && !TextUtils.isEmpty(hygieneBooking.hygieneBannerKey)
            && supportFragmentManager.findFragmentByTag(hygieneBooking.hygieneBannerKey) == null
        ) {
            val fragment = HygienePassFragment.newInstance(booking2!!.hygieneBannerKey)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.viewHygienePassFragment, fragment, booking2!!.hygieneBannerKey)
            transaction.commit()
        }
        // Clears the shared check-in and check-out availability flags after they have been
        // reported, and records that a voucher was visited.
        AddOnAnalytics.isEarlyCheckInAvailable = false
        AddOnAnalytics.isLateCheckOutAvailable = false
        BelmeLioApp.isVoucherVisited = true
    }

    /**
     * Shows the tier-upgrade and points panels from the booking's messages. A null booking hides
     * both.
     */
    fun updateBookingStatus(booking: HotelAvailabilityModel.Booking?) {
        if (booking != null) {
            if (!TextUtils.isEmpty(booking.userTierUpdateMessage)) {
                redClubUpgradeLayout.visibility = View.VISIBLE
                redClubUpgradeView.text = booking.userTierUpdateMessage

                if (!TextUtils.isEmpty(booking.userTierUpdatedIcon)) {
                    GlideImageLoader.loadImageImmediate(this, booking.userTierUpdatedIcon, redClubTierIconView)
                    redClubTierIconView.visibility = View.VISIBLE
                } else
                    redClubTierIconView.visibility = View.GONE
            } else
                redClubUpgradeLayout.visibility = View.GONE

            if (!TextUtils.isEmpty(booking.redPointEarnMessage)) {
                redClubLoyaltyPointLayout.visibility = View.VISIBLE
                pointCreditView.text = booking.redPointEarnMessage
                // Old observers are removed before adding one, so repeated loads do not stack
                // callbacks. The icon request then goes out.
                loyaltyDataStoreViewModel.errorMessage.removeObservers(this)
                loyaltyDataStoreViewModel.errorMessage.observe(this, DispatchingCallback(this, 2))
                loyaltyDataStoreViewModel.getRedPointIconData()
            } else
                redClubLoyaltyPointLayout.visibility = View.GONE
        } else {
            redClubLoyaltyPointLayout.visibility = View.GONE
            redClubUpgradeLayout.visibility = View.GONE
        }
    }

    /**
     * A successful return from the check-in screens (request code 1545) reloads the booking by
     * bookingSalt on the IO dispatcher. A null salt is sent as "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1545) {
            val bookingId = bookingSalt ?: ""
            BelmeLioApp.shouldRefreshVoucher = true
            doOnIO { bdViewModel.setStateEvent(UiState.Loading, bdViewModel.buildBookingParams(bookingId, mBooking.isLongStayFlow), null) }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the detail screen with the hotel model, address text and booking id. Chat
            // extras are added only when chat is enabled, and the salt and channel URL only when
            // they are non-empty.
            R.id.btn_location -> {
                val intent = Intent(this, BookingVoucherDetailActivity::class.java)
                intent.putExtra("extra_hotel_data", hotelDetailModel)
                intent.putExtra("extra_hotel_address", hotelAddressView.text)
                intent.putExtra("extra_booking_id", bookingIdValueView.text)
                val booking = booking2
                if (booking != null && booking.isInAppChatEnabled) {
                    Logger3.debug("BookingVoucherActivity", "InAppChatEnabledStatus: =>" + booking2!!.isInAppChatEnabled)
                    intent.putExtra("extra_is_app_chat_enabled", booking2!!.isInAppChatEnabled)

                    val mSalt = booking2!!.mSalt
                    if (mSalt != null && !mSalt.isEmpty()) {
                        Logger3.debug("BookingVoucherActivity", "Booking Salt: => available")
                        intent.putExtra("extra_booking_salt", booking2!!.mSalt)
                    }

                    val channelUrl = booking2!!.channel_url
                    if (channelUrl != null && !channelUrl.isEmpty()) {
                        intent.putExtra("extra_is_app_chat_channel_url", booking2!!.channel_url)
                        Logger3.debug("BookingVoucherActivity", "Booking channel url: =>" + booking2!!.channel_url)
                    }
                    intent.putExtra("extra_hotel_id", booking2!!.mId)
                    Logger3.debug("BookingVoucherActivity", "Booking mId: =>" + booking2!!.mId)

                    intent.putExtra("extra_chat_feedback", booking2!!.showChatFeedback)
                    Logger3.debug("BookingVoucherActivity", "Booking chat feedback: =>" + booking2!!.showChatFeedback)
                }
                startActivity(intent)
                overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
            }
            // Logged-in users outside long stay go to help with the booking ids. Everyone else
            // goes to the chat screen with a query key.
            R.id.btn_need_help -> {
                if (!this.isFinishing()) {
                    if (!BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow && bookingCache.isLoggedIn) {
                        val helpIntent = Intent(this, HelpActivity::class.java)
                        helpIntent.putExtra("EXTRA_BOOKING_ID", booking2!!.mId)
                        helpIntent.putExtra("EXTRA_MASTER_CONFIRMATION_CODE", booking2!!.mMasterConfirmationCode)
                        helpIntent.putExtra("coming_from_other_booking", true)
                        helpIntent.putExtra(
                            "confirmed_booking",
                            !booking2!!.mBookingStatus!!.equals("Pending", ignoreCase = true)
                        )
                        this.startActivity(helpIntent)
                    } else {
                        val intent = Intent(this, CarloViewActivity::class.java)
                        val carlosKey: String
                        // Key order: "recently_booked" for confirmed bookings when that stored
                        // flag is set, then "unconfirmed_booking" when its flag is set. Otherwise
                        // a general query key chosen by whether the user has confirmed bookings.
                        if (booking2!!.mBookingStatus!!.equals("Confirmed", ignoreCase = true)
                            && bookingCache.getCarloKeys() != null && bookingCache.getCarloKeys()!!.carloAarr != null
                            && bookingCache.getCarloKeys()!!.carloAarr.recentlyBooked
                        )
                            carlosKey = "recently_booked"
                        else if (bookingCache.getCarloKeys() != null && bookingCache.getCarloKeys()!!.carloAarr != null
                            && bookingCache.getCarloKeys()!!.carloAarr.unconfirmedBooking
                        )
                            carlosKey = "unconfirmed_booking"
                        else {
                            if (bookingCache.isLoggedIn) {
                                val user: LoginUserModel? = bookingCache.loginUser
                                if (user != null && user.user != null && user.getConfirmedBookings() > 0) {
                                    carlosKey = "booker_general_query"
                                } else {
                                    carlosKey = "new_booker_general_query"
                                }
                            } else
                                carlosKey = "new_booker_general_query"
                        }

                        intent.putExtra("carlos_key", carlosKey)
                        intent.putExtra("carlos_booking_id", booking2!!.mId)
                        val booking = booking2
                        if (booking != null) {
                            val mBookingStatus = booking.mBookingStatus
                            if (mBookingStatus != null) {
                                intent.putExtra("carlos_booking_status", mBookingStatus)
                                intent.putExtra("carlos_checkin", booking2!!.mCheckInDate)
                                intent.putExtra("carlos_checkout", booking2!!.mCheckOutDate)
                                intent.putExtra("carlos_is_checkin", booking2!!.mIsCheckedIn)
                            }
                        }
                        intent.putExtra("carlos_coming_from", "booking_voucher")

                        this@BookingVoucherActivity.startActivity(intent)
                    }
                }
            }
            // Disabling the row for 500 ms stops a double tap from opening two sheets. The message
            // label has "###" removed before showing.
            R.id.ll_cancel_booking -> {
                try {
                    if (!this@BookingVoucherActivity.isFinishing) {
                        cancelBookingLayout.setEnabled(false)
                        cancelBookingLayout.postDelayed({ cancelBookingLayout.isEnabled = true }, 500L)
                        val msg = dbHelper.getLabel("lbl_cn_confirmation").replace("###", "")
                        showCancellationDialog("0", dbHelper.getLabel("cancel_the_booking"), msg)
                    }
                } catch (e: Exception) {
                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            // The policy sheet opens only after the title label loads. The row is disabled for 500
            // ms, and no sheet is shown once the activity is finishing or destroyed.
            R.id.ll_policies -> {
                if (!TextUtils.isEmpty(roomCancellationPolicy)) {
                    LabelLoader.fetchLabel(
                        this,
                        "bk_belmelio_policy",
                        object : TranslationCallback {
                            override fun onTranslated(title: String) {
                                val activity = this@BookingVoucherActivity
                                activity.policiesLayout.isEnabled = false
                                Handler(Looper.getMainLooper()).postDelayed({
                                    this@BookingVoucherActivity.policiesLayout.isEnabled = true
                                }, 500L)
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    BelmelioPolicyBottomSheetDialog.newInstance(title, activity.roomCancellationPolicy)
                                        .show(activity.supportFragmentManager, "")
                                }
                            }
                            override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
                        })
                }
            }
            // With a booking, this shows the wait dialog and requests today's check-in for
            // bookingSalt, whose answer arrives in onSuccess. Apartment bookings also send an
            // analytics action.
            R.id.tv_online_check_in -> {
                val booking = booking2
                if (booking != null) {
                    if (booking.isApartment)
                        AnalyticsUtils3.sendGaCategoryAction("check_in", "Booking voucher")

                    showWaitDialog(false)
                    CheckInController(this).fetchTodayCheckIn(bookingSalt)
                } else {
                    // Without a booking, the task runs on a single-thread executor with a
                    // main-thread handler. Shutting down right after lets the submitted task
                    // finish and then frees the thread.
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(DispatchRunnable7(11, this, handler))
                    executor.shutdown()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Binds the views, resets the shared add-on totals and reads the intent extras. Data arrives
     * later through the loader callbacks.
     */
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_booking_voucher)

        // View models must exist before the cancel result is observed on the next line.
        initViewModels()
        bdViewModel.cancelResult.observe(this, ViewObserver(this, 4))
        if (isCodeApplied) {
            findViewById<View>(R.id.referralBannerCont).visibility = View.GONE
        }

        // Resets the shared tax, tip and guest totals so this screen starts with the proceed
        // button hidden.
        setupToolbar(false, true)
        AddOnAnalytics.taxAmount = 0.0
        AddOnAnalytics.tipAmount = 0.0
        AddOnAnalytics.guestCount = 0
        // Clears the stored and in-memory OTA referral link and resets the payment start time.
        bookingCache.prefs.edit().putString("ota_referral_link", "").apply()
        BelmeLioApp.otaReferralLink = ""
        bookingAddOns = ArrayList()
        optOutAddOns = ArrayList()
        bookingCache.setPaymentStartTime(0L)

        recommendedTitleView = findViewById(R.id.tvRecommendationTitle)
        recommendedAddOnsLayout = findViewById(R.id.llRecommendedAddonsCont)

        hotelActualNameView = findViewById(R.id.tvHotelActualName)
        hotelImageView = findViewById(R.id.img_hotel)
        hotelNameView = findViewById(R.id.txt_hotel_name)
        hotelAddressView = findViewById(R.id.txt_hotel_address)

        bookingIdTitleView = findViewById(R.id.txt_booking_id_title)
        bookingIdValueView = findViewById(R.id.txt_booking_id_value)
        detailsTitleView = findViewById(R.id.txt_details_title)
        statusTitleView = findViewById(R.id.txt_status_title)
        statusValueView = findViewById(R.id.txt_status_value)
        roomTypeTitleView = findViewById(R.id.txt_room_type_title)
        roomTypeValueView = findViewById(R.id.txt_room_type_value)
        checkInTitleView = findViewById(R.id.txt_check_in_title)
        checkInDateView = findViewById(R.id.txt_check_in_date)
        checkOutTitleView = findViewById(R.id.txt_check_out_title)
        checkOutDateView = findViewById(R.id.txt_check_out_date)
        roomValueView = findViewById(R.id.txt_room_value)
        nightValueView = findViewById(R.id.txt_night_value)
        npsWidget = findViewById(R.id.npsWidget)
        feedbackLayout = findViewById(R.id.rlFeedback)
        feedbackWidget = findViewById(R.id.feedbackWidget)
        bookingIdLayout = findViewById(R.id.ll_booking_id)
        technologyPartnerLayout = findViewById(R.id.rlTechnologyPartner)
        technologyPartnerText = findViewById(R.id.tvTechnologyPartner)
        hotelActualNameLayout = findViewById(R.id.rlHotelActualName)

        savingsLayout = findViewById(R.id.llSavings)
        savingsTitleView = findViewById(R.id.savingsTitleTV)
        savingsValueView = findViewById(R.id.savingsTV)

        priceDetailView = findViewById(R.id.txt_price_detail)
        mrpTitleView = findViewById(R.id.txt_mrp_title)
        mrpValueView = findViewById(R.id.txt_mrp_value)
        taxesTitleView = findViewById(R.id.txt_taxes_title)
        taxesValueView = findViewById(R.id.txt_taxes_value)
        totalPayableTitleView = findViewById(R.id.txt_total_payable_title)
        totalPayableResidencyTitleView = findViewById(R.id.txt_total_payable_title_res)
        totalPayableValueView = findViewById(R.id.txt_total_payable_value)
        totalPayableResidencyValueView = findViewById(R.id.txt_total_payable_value_res)
        discountLayout = findViewById(R.id.ll_discount)
        totalAmountLayout = findViewById(R.id.ll_total_amount)
        residencyAmountLayout = findViewById(R.id.residency_amount)

        bookingCondition = findViewById(R.id.txt_booking_condition_title)

        passPriceLayout = findViewById(R.id.bookingPassPriceLL)
        passPriceTitleView = findViewById(R.id.bookingPassPriceTitleTV)
        passPriceValueView = findViewById(R.id.bookingPassPriceValueTV)

        loyaltyPlanIconView = findViewById(R.id.ivPlan)
        loyaltyPlanAmountView = findViewById(R.id.tvPlanAmt)
        planInfo1View = findViewById(R.id.tvPlanInfo1)
        loyaltyPlanInfo2View = findViewById(R.id.tvPlanInfo2)
        loyaltyCheckBox = findViewById(R.id.checkBoxPlan)
        planStrikeAmountView = findViewById(R.id.tvStrikePlanAmt)
        loyaltyContentView = findViewById(R.id.contentTxtFirst)
        loyaltyLayout = findViewById(R.id.clLoyalty)
        loyaltyPlanInfoWidget = findViewById(R.id.loyaltyPlanRootLyt)
        // Tags the widget with the voucher page string.
        loyaltyPlanInfoWidget.setTag(getString(R.string.voucherpage))

        try {
            val rightArrow: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_arrow_next)
            bookingCondition.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null)
        } catch (e: Exception) {
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        proceedCheckoutButton = findViewById(R.id.bt_proceed_to_checkout)
        checkoutButtonContainer = findViewById(R.id.ll_checkout_btn_cont)
        redClubMembershipPriceLayout = findViewById(R.id.ll_redclub_membership_price)
        redClubMembershipTitleView = findViewById(R.id.txt_redclub_membership_price_title)
        redClubMembershipPriceView = findViewById(R.id.txt_redclub_membership_price)

        thankYouView = findViewById(R.id.txt_thank_you)
        thankYouLayout = findViewById(R.id.ll_thank_you)
        timerLayout = findViewById(R.id.ll_timer)
        paymentTimer1View = findViewById(R.id.txt_timer1)
        paymentTimer2View = findViewById(R.id.txt_timer2)
        timeRemainingView = findViewById(R.id.txt_time_remaining)

        guestInfoTitleView = findViewById(R.id.txt_guest_info)
        emailView = findViewById(R.id.txt_email)
        guestNameView = findViewById(R.id.txt_guest_name)
        phoneView = findViewById(R.id.txt_phone)

        policiesLayout = findViewById(R.id.ll_policies)
        policiesLayout.setVisibility(View.GONE)
        policiesLayout.setOnClickListener(this)
        viewMapButton = findViewById(R.id.btn_location)
        viewMapButton.setOnClickListener(this)
        bottomLayout = findViewById(R.id.ll_bottom_layout)
        progressView = findViewById(R.id.rl_progress)
        scrollView = findViewById(R.id.scroll_view)

        paymentMethodTitleView = findViewById(R.id.txt_payent_method_title)
        paymentMethodValueTitle = findViewById(R.id.txt_payent_method_value)
        paymentMethodLayout = findViewById(R.id.ll_payment_method)
        refundableTitleView = findViewById(R.id.txt_refundable_title)
        refundableValueView = findViewById(R.id.txt_refundable_value)
        refundableLayout = findViewById(R.id.ll_refundable)
        breakfastTitleView = findViewById(R.id.txt_breakfast_included_title)
        breakfastIncludedValueView = findViewById(R.id.txt_breakfast_included_value)
        breakfastIncludedLayout = findViewById(R.id.ll_breakfast_included)

        discountValueView = findViewById(R.id.txt_discount_value)
        discountTitleView = findViewById(R.id.txt_discount_title)
        advancePaymentLayout = findViewById(R.id.ll_advance_payment)
        residencyAmountLayout = findViewById(R.id.residency_amount)
        totalAmountLayout = findViewById(R.id.ll_total_amount)
        advancePaymentLabelView = findViewById(R.id.tv_advance_payment_label)
        advancePaymentValueView = findViewById(R.id.tv_advance_payment_value)
        rcMemberNowView = findViewById(R.id.txt_you_are_member)

        addOnsFlowLayout = findViewById(R.id.ll_add_ons_flow)
        addOnsContainer = findViewById(R.id.llAddOnsCont)

        totalAmountBookingLayout = findViewById(R.id.ll_total_amount_booking)
        amountPaidLayout = findViewById(R.id.ll_amount_paid)
        totalAmountBookingLabelView = findViewById(R.id.tv_total_amount_booking_label)
        totalAmountBookingValueView = findViewById(R.id.tv_total_amount_booking_value)
        amountPaidLabelView = findViewById(R.id.tv_amount_paid_label)
        amountPaidValueView = findViewById(R.id.tv_amount_paid_value)
        addOnsTitleView = findViewById(R.id.tv_add_ons)
        payAtHotelMsgView = findViewById(R.id.tv_pay_at_hotel_msg)

        val intent = intent
        if (intent != null) {
            // The confirmation dialog shows only when the extra is present and false. A missing
            // extra shows nothing.
            if (intent.hasExtra("extra_is_from_payment_instruction") &&
                !intent.getBooleanExtra("extra_is_from_payment_instruction", false)
            ) {
                val dialog = FullScreenDialog(
                    dbHelper!!.getLabel("booking_confirmed_title"),
                    dbHelper!!.getLabel("payment_success_msg"),
                    "booking_success", ""
                )
                if (!dialog.isVisible)
                    dialog.show(supportFragmentManager, "")
            }

            if (intent.hasExtra("extra_is_bank_transfer")) {
                isBankTransfer = intent.getBooleanExtra("extra_is_bank_transfer", false)
            }

            if (intent.hasExtra("param_payment_type_name"))
                paymentTypeName = intent.getStringExtra("param_payment_type_name")

            if (intent.hasExtra("EXTRA_BOOKING_ACTION")) {
                bookingAction = intent.getStringExtra("EXTRA_BOOKING_ACTION")
            }

            // The help button is bound only inside this intent check.
            needHelpButton = findViewById(R.id.btn_need_help)
            needHelpButton.setOnClickListener(this)
        }

        val priceRuleDiscountLayout: LinearLayout = findViewById(R.id.ll_price_rule_discount)
        val priceRuleDiscountTitle: TextView = findViewById(R.id.txt_price_rule_discount_title)
        val priceRuleDiscountValue: TextView = findViewById(R.id.txt_price_rule_discount_value)

        businessDiscountView = findViewById(R.id.txt_business_account_discount)
        cancelBookingLayout = findViewById(R.id.ll_cancel_booking)
        cancelBookingView = findViewById(R.id.txt_cancel_booking)

        apartmentFragmentContainer = findViewById(R.id.fl_frag_apartment)

        redClubUpgradeLayout = findViewById(R.id.clRedClubLoyaltyUpgrade)
        redClubUpgradeView = findViewById(R.id.tvUpgrade)
        redClubTierIconView = findViewById(R.id.ivRedClubTierIcon)

        redClubLoyaltyPointLayout = findViewById(R.id.clRedClubLoyaltyPoint)
        redClubPointIconView = findViewById(R.id.ivRedClubPointIcon)
        pointCreditView = findViewById(R.id.tvPointCredit)
        try {
            val rightArrow: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_arrow_next)
            cancelBookingView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null)
        } catch (e: Exception) {
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // The cancel row, policies row and map button use this activity's onClick. The NPS widget
        // reports scores through this activity.
        cancelBookingLayout.setOnClickListener(this@BookingVoucherActivity)

        npsWidget.setNpsSelectListener(this@BookingVoucherActivity)

        // Fonts are applied here once, after all the views are bound.
        titleView!!.setRegularFont()
        bookingIdTitleView.setBoldFont()
        statusTitleView.setBoldFont()
        statusValueView.setRegularFont()
        detailsTitleView.setBoldFont()
        hotelNameView.setRegularFont()
        hotelAddressView.setRegularFont()
        checkInTitleView.setBoldFont()
        checkInDateView.setRegularFont()
        checkOutTitleView.setBoldFont()
        checkOutDateView.setRegularFont()
        roomValueView.setRegularFont()
        nightValueView.setRegularFont()
        guestInfoTitleView.setBoldFont()
        guestNameView.setRegularFont()
        emailView.setRegularFont()
        phoneView.setRegularFont()
        viewMapButton.setBoldFont()
        priceDetailView.setBoldFont()
        roomTypeTitleView.setRegularFont()
        roomTypeValueView.setRegularFont()
        taxesValueView.setRegularFont()
        taxesTitleView.setRegularFont()
        totalPayableTitleView.setBoldFont()
        totalPayableValueView.setBoldFont()
        mrpTitleView.setRegularFont()
        mrpValueView.setRegularFont()
        hotelActualNameView.setRegularFont()
        thankYouView.setRegularFont()
        paymentTimer1View.setRegularFont()
        paymentTimer2View.setRegularFont()
        timeRemainingView.setBoldFont()
        discountTitleView.setRegularFont()
        discountValueView.setRegularFont()
        redClubMembershipPriceView.setRegularFont()
        redClubMembershipTitleView.setRegularFont()

        notificationContainer = findViewById(R.id.enableNotificationContainer)

        // The AB flag is read once per creation, and the resulting variant is reported in the
        // voucher analytics.
        platformFeeAbTest = if (AnalyticsUtils3.isAbTestFlagEnabled(this, "platform_fee_abtest_key")) "B" else "A"
    }

    /**
     * Shows the notification prompt each time the screen resumes. For the "cancel" action, it
     * scrolls to the cancel row.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.showNotificationPrompt(this, notificationContainer, "Booking voucher")
        if (!TextUtils.isEmpty(bookingAction) && bookingAction!!.equals("cancel", ignoreCase = true)) {
            // Posting waits for layout, so that cancelBookingLayout.getY() is measured before the
            // scroll uses it.
            scrollView.post(Runnable {
                scrollView.smoothScrollTo(0, cancelBookingLayout.getY().toInt())
            })
        }
    }

    /**
     * Registers for MessageEvent and tracks the screen open for non-bank bookings. Unless it is a
     * deferred deep link, it shows progress until onAvailabilityLoaded fades in the content.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)

        if (!isBankTransfer) {
            AnalyticsUtils3.trackScreenOpen(this, "Booking Voucher Screen")
        }

        if (!BelmeLioApp.isDeferredDeepLink) {
            progressView.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
            bottomLayout.visibility = View.GONE
        }
        if (isCallFeedbackShown)
            cancelBookingLayout.visibility = View.GONE
    }

    /**
     * Clearing isLoaded means later loads skip the wait dialog and recommendation setup.
     * Unregistering matches the register in onStart.
     */
    override fun onStop() {
        super.onStop()
        isLoaded = false
        EventBus.getDefault().unregister(this)

        if (!isBankTransfer) {
            AnalyticsUtils3.trackScreenClose(this, "Booking Voucher Screen")
        }
    }

    /**
     * Sets the amount-due label for partial residence payments and stores the booking for offline viewing.
     */
    fun updateAccommodationLabel() {
        // For partial-payment residence bookings with hotel detail, sets the amount-due label. For
        // example, "Apartment" gives "<label> Apartment", and "LongStay" is shown as "Hotel".
        val booking = booking2
        if (booking != null && booking.is_residence_flow && booking.is_partial_payment) {
            val detailModel = hotelDetailModel
            if (detailModel != null) {
                val property_type = detailModel.accommodation_type
                if (property_type != null) {
                    val accommodation_type =
                        if (property_type.equals("LongStay", ignoreCase = true)) "Hotel" else property_type
                    totalPayableResidencyTitleView.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
                    totalPayableResidencyTitleView.setText(
                        dbHelper!!.getLabel("bs_amount_to_paid_hotel") + " " + accommodation_type
                    )
                    Logger3.debug("BookingVoucherActivity", "Label set")
                }
            }
        }
        // Confirmed and pending bookings are saved offline once both booking2 and hotelDetailModel
        // exist. Errors are only logged.
        try {
            if (UiUtils.isActivityAlive(this@BookingVoucherActivity)) {
                val offlineBooking = booking2
                if (offlineBooking != null && !TextUtils.isEmpty(offlineBooking.mBookingStatus) && hotelDetailModel != null
                    && bookingCache != null
                    && ("confirmed".equals(booking2!!.mBookingStatus, ignoreCase = true)
                            || "Pending".equals(booking2!!.mBookingStatus, ignoreCase = true))
                ) {
                    // The string passed is the current time in milliseconds when the hotel has a
                    // lead picture, and "" otherwise.
                    saveOfflineBooking(
                        if (!TextUtils.isEmpty(hotelDetailModel!!.leadPicture)) System.currentTimeMillis()
                            .toString() else ""
                    )
                }
            }
        } catch (e: Exception) {
            if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Handles request ids 130 (check-in result) and 40 (membership label). The progress dialog is
     * then dismissed for every id, and id 45 reloads the voucher.
     */
    override fun onSuccess(successResponse: ApiResponse) {
        val requestId = successResponse.requestId
        when (requestId) {
            130 -> {
                // A successful check-in only shows its message. Otherwise this opens the details
                // screen when guest details exist, or the form screen with bookingSalt when they
                // do not.
                val onlineCheckinResponse = successResponse.data as OnlineCheckinResponse

                if (onlineCheckinResponse.success)
                    Toast.makeText(this, onlineCheckinResponse.msg, Toast.LENGTH_SHORT).show()
                else {
                    val intent: Intent
                    if (onlineCheckinResponse.guestDetaills != null) {
                        intent = Intent(this, OnlineCheckinDetailsActivity::class.java)
                        intent.putExtra("extra-checkin", onlineCheckinResponse.guestDetaills)
                        intent.putExtra("booking_salt", bookingSalt)
                    } else {
                        intent = Intent(this, OnlineCheckinFormActivity::class.java)
                        if (!TextUtils.isEmpty(bookingSalt))
                            intent.putExtra("booking_salt", bookingSalt)
                    }
                    intent.putExtra("EXTRA_ONLINE_CHECKIN_SOURCE", "booking detail")
                    // Request code 1545 ties these screens to the reload in onActivityResult.
                    this.startActivityForResult(intent, 1545)
                }
            }
            40 -> {
                // The saved login user must exist here. A non-member with membership status
                // "pending" gets the payment-pending label.
                val loginUserModel: LoginUserModel = AppPreferences.getInstance(this).loginUser!!
                if (!loginUserModel.isRedClubMember && loginUserModel.redclubMembershipStatus != null
                    && loginUserModel.redclubMembershipStatus == "pending"
                ) {
                    dbHelper!!.setTextLabel(rcMemberNowView, "redc_payment_pending")
                }
            }
        }

        dismissProgressDialog()

        // Resets the shared guest count, reloads the booking for bookingSalt, and updates the
        // proceed button, which then hides because the count is 0.
        if (requestId == 45) {
            AddOnAnalytics.guestCount = 0
            showWaitDialog(false)
            val bookingId = bookingSalt ?: ""
            BelmeLioApp.shouldRefreshVoucher = true
            doOnIO { bdViewModel.setStateEvent(UiState.Loading, bdViewModel.buildBookingParams(bookingId, mBooking.isLongStayFlow), null) }
            updateProceedButton()
        }
    }

    /**
     * A null flag throws from the !!. When true, "#" in the partner label becomes "(name)", or ""
     * for an empty name. When false, the owner line shows only for a non-empty name.
     */
    fun updateTechnologyPartner(showTechPartner: Boolean?, ownPropName: String?) {
        if (showTechPartner!!) {
            technologyPartnerLayout.visibility = View.VISIBLE
            hotelActualNameLayout.visibility = View.GONE
            val techPartnerInfo = dbHelper!!.getLabel("technology_partner_info")
                .replace("#", if (!ownPropName.isNullOrEmpty()) "(" + ownPropName + ")" else "")
            technologyPartnerText.setTextHtmlWithNoTrailingSpace(techPartnerInfo)
        } else {
            technologyPartnerLayout.visibility = View.GONE
            if (TextUtils.isEmpty(ownPropName)) {
                hotelActualNameLayout.visibility = View.GONE
            } else {
                hotelActualNameLayout.visibility = View.VISIBLE
                hotelActualNameView.setText(
                    dbHelper!!.getLabel("prop_owned_by") + " " + ownPropName + ". " +
                            dbHelper!!.getLabel("rd_manages_sales")
                )
            }
        }
    }

    /**
     * Shows an HTML message in a dialog that cannot be cancelled. Links in the text are clickable,
     * and the OK button only closes the dialog.
     */
    fun showMessageDialog(msg: String?) {
        val dialog = AlertDialog.Builder(this)
        val viewInflated: View = View.inflate(this, R.layout.layout_dialog_content, null)
        val view = viewInflated.findViewById<HtmlTextView>(R.id.txt_message)

        if (!TextUtils.isEmpty(msg)) {
            view.setTextHtml(msg)
        }

        view.movementMethod = LinkMovementMethod.getInstance()
        view.setRegularFont()

        dialog.setView(viewInflated)
        dialog.setCancelable(false)
        dialog.setPositiveButton(DbHelper.getInstance(this).getLabel("ad_ok"), null)
        dialog.show()
    }

    /**
     * Shows and enables the proceed button while AddOnAnalytics.guestCount is above
     * DEFAULT_CHECKOUT_FLAG. Otherwise it hides and disables the button, with a light grey
     * background.
     */
    fun updateProceedButton() {
        if (AddOnAnalytics.guestCount > DEFAULT_CHECKOUT_FLAG) {
            proceedCheckoutButton.visibility = View.VISIBLE
            checkoutButtonContainer.visibility = View.VISIBLE
            proceedCheckoutButton.setClickable(true)
            proceedCheckoutButton.setEnabled(true)
            proceedCheckoutButton.setBackgroundResource(R.drawable.round_rect_red)
        } else {
            proceedCheckoutButton.visibility = View.GONE
            checkoutButtonContainer.visibility = View.GONE
            proceedCheckoutButton.setClickable(false)
            proceedCheckoutButton.setEnabled(false)
            proceedCheckoutButton.setBackgroundColor(Color.parseColor("#99D3D3D3"))
        }
    }

    /**
     * Both booking2 and hotelDetailModel must be non-null. The key is the booking id plus a status
     * suffix, for example id 123 gives "123_cb" when confirmed and "123_pb" otherwise, and the map
     * is written back to preferences.
     */
    fun saveOfflineBooking(imageUrl: String?) {
        val offlineBookingModel = OfflineBookingModel(booking2!!, hotelDetailModel!!)
        offlineBookingModel.imageUrl = imageUrl
        val key = if ("confirmed".equals(booking2!!.mBookingStatus, ignoreCase = true))
            "${booking2!!.mId}_cb"
        else
            "${booking2!!.mId}_pb"
        val map: MutableMap<String, OfflineBookingModel?> = bookingCache.offlineBookingMap
        map[key] = offlineBookingModel
        bookingCache.saveOfflineBookingMap(map)
    }

    override fun onBannerLoaded() {}

    /**
     * An empty referral banner sets isCodeApplied, which onCreate reads to hide the banner
     * container.
     */
    override fun onBannerEmpty() {
        isCodeApplied = true
    }

    fun onPurchaseChanged(purchaseSuccess: Boolean) {}

    fun onLoginAttempted() {}

    fun onComplete() {}

    fun onAnalyticsEvent() {}

    override fun onRedClubDataLoaded(currentPlan: RedClubDataModel?) {}

    override fun onGiftCardVoucherLoaded(giftCardVoucherModel: GiftCardVoucherModel?) {}

    @Subscribe
    fun onEvent(event: MessageEvent) {
        // Any MessageEvent posted while the screen is started re-evaluates the proceed button from
        // the shared guest count.
        updateProceedButton()
    }

    /**
     * Ticks from the payment countdown started in onAvailabilityLoaded land here.
     */
    override fun onCountdownTick(time: String) {
        // The text is replaced on every tick. The view is bound in onCreate, so ticks can arrive
        // only after onCreate has bound it.
        timeRemainingView.text = time
    }

    /** The voucher's data comes in onAvailabilityLoaded; a confirmed booking needs nothing more here. */
    override fun onBookingConfirmed() {}

    /** The cancellation sheet's answers (CancellationBottomSheetDialog.Callback): the sheet shows the outcome itself. */
    override fun onConfirmed() {}

    override fun onDismissed() {}

    override fun onRetry() {}

    /** A consumed reward changes nothing on the voucher. */
    override fun onRewardConsumed(status: Boolean) {}
}
