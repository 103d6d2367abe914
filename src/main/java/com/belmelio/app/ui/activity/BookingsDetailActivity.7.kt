package com.belmelio.app.ui.activity

import unnamed.ErrorLogger2
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.belmelio.app.R
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.widget.LoyaltyPlanInfoWidget
import java.util.ArrayList
import unnamed.BaseActivity
import unnamed.BookingDetailState
import unnamed.BookingSessionHolder
import unnamed.CallbackAdapter
import unnamed.ClickActionHandler
import unnamed.DispatchingCallback
import unnamed.LiveDataObserver
import unnamed.QuestionSelector
import unnamed.ScreenLabelsListener
import unnamed.UiUtils
import unnamed.ViewModelFactory

import unnamed.AppUtil
import androidx.core.content.ContextCompat
import unnamed.Logger3
/**
 * This is the detail screen for a single booking. It implements the late-checkout, add-ons,
 * question, referral, reward, screen-label and cancellation callbacks, so those dialogs and
 * fragments report back to this activity directly.
 */
open class BookingsDetailActivity : BaseActivity(), View.OnClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    AddonsFragment.AddOnsListener, QuestionSelector.QuestionSelectedListener, ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener, ScreenLabelsListener, CancellationBottomSheetDialog.Callback {

    lateinit var bankDetailsLayout: View
    lateinit var checkInDateText: TextView
    lateinit var refundAmountValue: TextView
    lateinit var bookingSummaryLayout: ConstraintLayout
    var isCancelled: Boolean = false
    lateinit var paymentStatusLabel: TextView
    var bookingSalt: String? = null
    lateinit var serviceChargeLabel: TextView
    lateinit var taxText: TextView
    lateinit var discountText: TextView
    lateinit var cancelSection: RelativeLayout
    lateinit var priceSection: ConstraintLayout
    lateinit var addressText: TextView
    lateinit var totalAmountBookingLabel: TextView
    lateinit var onlineCheckinButton: Button
    var source: String? = null
    lateinit var guestCountText: TextView
    lateinit var requestLateCheckoutButton: Button
    lateinit var contentContainer: ViewGroup
    var isRefundable: Boolean = false
    lateinit var amountPaidValue: TextView
    lateinit var logoImage: ImageView
    var isCheckedIn: Boolean = false
    lateinit var contactText: TextView
    lateinit var advancePaymentLayout: LinearLayout
    lateinit var amountText: TextView
    lateinit var cancellationPolicyText: TextView
    var isAppNotification: Boolean = false
    lateinit var amountPaidLayout: LinearLayout
    lateinit var adultsText: TextView
    lateinit var dividerTwo: View
    lateinit var childrenText: TextView
    lateinit var technologyPartnerLayout: RelativeLayout
    lateinit var bankDetailsActionText: TextView
    lateinit var bookingIdText: TextView
    lateinit var addressText2: TextView
    lateinit var modifyBookingLayout: LinearLayout
    lateinit var breakfastIncludedValue: TextView
    lateinit var bookingTitleView: TextView
    lateinit var refundableLabel: TextView
    var bookingKey: String? = null
    lateinit var bottomLayout: View
    lateinit var addOnsContainer: LinearLayout
    lateinit var bookingIdStatusText: TextView
    lateinit var policyLayout: LinearLayout
    lateinit var paymentInfoLayout: LinearLayout
    lateinit var cancellationPolicyView: View
    lateinit var actionsLayout: LinearLayout
    lateinit var detailsPanel: View
    lateinit var hotelImage: ImageView
    lateinit var cancelBookingLabel: TextView
    lateinit var guestLayout: LinearLayout
    lateinit var guestInfo: TextView
    lateinit var recommendationTitle: TextView
    lateinit var advancePaymentLabel: TextView
    lateinit var checkInLabel: TextView
    lateinit var addOnsLayout: LinearLayout
    lateinit var cancellationLayout: LinearLayout
    lateinit var mobileText: TextView
    lateinit var hotelImage2: ImageView
    lateinit var checkInView: TextView
    var bookingId: String? = null
    lateinit var bottomDivider: View
    lateinit var loyaltyViewModel: LoyaltyDataStoreViewModel
    var allowOfflineFallback: Boolean = false
    lateinit var checkOutLabel: TextView
    lateinit var breakfastText: TextView
    lateinit var recommendedAddonsLayout: LinearLayout
    lateinit var amountPaidLabel: TextView
    lateinit var confirmBookingButton: Button
    lateinit var headerSpacer: View
    lateinit var departureText: TextView
    lateinit var bookingPassPriceTitle: TextView
    lateinit var feesLayout: LinearLayout
    lateinit var footerText: TextView
    lateinit var contactEmailText: TextView
    lateinit var bottomSpacer: View
    lateinit var checkOutDate: TextView
    lateinit var depositText: TextView
    lateinit var optOutAddOns: ArrayList<OptOutAddons>
    lateinit var bookingIdLabel: TextView
    lateinit var checkOutView: TextView
    lateinit var bookingIdText2: TextView
    lateinit var nightCountText: TextView
    lateinit var loyaltyPlanWidget: LoyaltyPlanInfoWidget
    lateinit var chooseRefundText: TextView
    lateinit var seasonText: TextView
    lateinit var bookingConditionTitle: TextView
    lateinit var gstText: TextView
    lateinit var noteText: TextView
    lateinit var amountPahLayout: LinearLayout
    lateinit var channelUrlText: TextView
    lateinit var checkInDate: TextView
    lateinit var addonsContainer: ConstraintLayout
    lateinit var bookingDateText: TextView
    lateinit var addOnErrorText: TextView
    var hasPendingAction: Boolean = false
    lateinit var policiesView: View
    lateinit var addOnsLabel: TextView
    var bookingRef: String? = null
    lateinit var roomValue: TextView
    lateinit var bookingPassPriceValue: TextView
    lateinit var occupancyText: TextView
    lateinit var modifyBookingText: TextView
    lateinit var redClubUpgradeLayout: ConstraintLayout
    lateinit var advancePaymentValue: TextView
    lateinit var scrollView: NestedScrollView
    lateinit var amenitiesText: TextView
    lateinit var cancelBookingView: View
    lateinit var bookingContentView: View
    lateinit var loyaltyCheckBox: CheckBox
    lateinit var breakdownLayout: LinearLayout
    lateinit var discountLayout: LinearLayout
    lateinit var buttonRowLayout: LinearLayout

    /**
     * Order matters here. Observers are attached and every view is bound before
     * fetchBookingDetails runs, and nothing is fetched at all unless a "booking_id" extra is
     * present.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_detail)
        showHideTitle(false, true)
        loyaltyViewModel =
            ViewModelFactory(this).create(LoyaltyDataStoreViewModel::class.java)

        // The booking detail model comes from the same factory as the loyalty model. It has to
        // exist before the observers below are attached.
        bdViewModel = ViewModelFactory(this).create(BdViewModel::class.java)

        // All three observers use this activity as the lifecycle owner. They are registered before
        // the fetch, so its results and errors have a receiver.
        bdViewModel.bdLiveData.observe(this, LiveDataObserver(this, 4))

        bdViewModel.uploadSuccessLiveData.observe(this, CallbackAdapter(this, 3))

        bdViewModel.errorUpdateBdLiveData.observe(this, DispatchingCallback(this, 3))


        // The add-on lists start empty on every create. Code that runs after the fetch can
        // therefore append to them without a null check.
        hasPendingChange = false
        bookingAddOns = ArrayList()
        optOutAddOns = ArrayList()
        // This check runs before any extra is read. It only sees hasPendingAction as it stood when
        // the instance was created.
        if (hasPendingAction) {
            findViewById<View>(R.id.referralBannerCont).visibility = View.GONE
        }

        hotelAddressText = findViewById(R.id.tvHotelActualName)
        recommendationTitle = findViewById(R.id.tvRecommendationTitle)
        checkInView = findViewById(R.id.tvLateCheckoutAccepted)
        requestLateCheckoutButton = findViewById(R.id.btnRequestLateCheckout)
        hotelImage2 = findViewById(R.id.img_hotel)
        dueDateText = findViewById(R.id.txt_details_title)
        hotelNameText = findViewById(R.id.txt_hotel_name)
        addressText = findViewById(R.id.txt_hotel_address)
        bookingIdLabel = findViewById(R.id.txt_booking_id_title)
        bookingIdText = findViewById(R.id.txt_booking_id_value)
        paymentStatusLabel = findViewById(R.id.txt_status_title)
        statusText = findViewById(R.id.txt_status_value)
        contactText = findViewById(R.id.txt_room_type_title)
        depositText = findViewById(R.id.txt_room_type_value)
        checkInLabel = findViewById(R.id.txt_check_in_title)
        checkInDate = findViewById(R.id.txt_check_in_date)
        checkOutLabel = findViewById(R.id.txt_check_out_title)
        checkOutDate = findViewById(R.id.txt_check_out_date)
        roomValue = findViewById(R.id.txt_room_value)
        guestCountText = findViewById(R.id.txt_night_value)

        checkOutView = findViewById(R.id.txt_price_detail)
        bookingDateText = findViewById(R.id.txt_mrp_title)
        amountText = findViewById(R.id.txt_mrp_value)
        serviceChargeLabel = findViewById(R.id.txt_taxes_title)
        nightCountText = findViewById(R.id.txt_taxes_value)
        discountLayout = findViewById(R.id.ll_discount)
        seasonText = findViewById(R.id.txt_total_payable_title)
        paymentDueText = findViewById(R.id.txt_total_payable_value)
        technologyPartnerLayout = findViewById(R.id.rlTechnologyPartner)
        htmlText = findViewById(R.id.tvTechnologyPartner)
        guestInfo = findViewById(R.id.txt_guest_info)
        bookingTitleView = findViewById(R.id.txt_email)
        gstText = findViewById(R.id.txt_guest_name)
        mobileText = findViewById(R.id.txt_phone)
        policiesView = findViewById(R.id.ll_policies)
        bookingConditionTitle = findViewById(R.id.txt_booking_condition_title)
        cancellationPolicyText = findViewById(R.id.txt_cancellation_policy)
        cancellationPolicyView = findViewById(R.id.ll_cancellation_policy)
        cancelBookingLabel = findViewById(R.id.txt_cancel_booking)
        cancelBookingView = findViewById(R.id.ll_cancel_booking)
        chooseRefundText = findViewById(R.id.txt_choose_refund_required)
        dividerTwo = findViewById(R.id.ll_refund_mode_required)
        bankDetailsActionText = findViewById(R.id.txt_view_bank_details_required)
        bankDetailsLayout = findViewById(R.id.ll_view_bank_details_required)
        helpLabel = findViewById(R.id.txt_help)
        cancellationLayout = findViewById(R.id.ll_help)
        advancePaymentLayout = findViewById(R.id.ll_advance_payment)
        advancePaymentLabel = findViewById(R.id.tv_advance_payment_label)
        advancePaymentValue = findViewById(R.id.tv_advance_payment_value)
        refundAmountValue = findViewById(R.id.txt_refund_amount_value)
        occupancyText = findViewById(R.id.txt_refund_amount_title)
        feesLayout = findViewById(R.id.ll_refund_amount)
        amountPahValue = findViewById(R.id.txt_amount_pah_value)
        whatsAppText = findViewById(R.id.txt_amount_pah_title)
        amountPahLayout = findViewById(R.id.ll_amount_pah)
        discountText = findViewById(R.id.txt_payent_method_title)
        checkInDateText = findViewById(R.id.txt_payent_method_value)
        notesLayout = findViewById(R.id.ll_payment_method)
        refundableLabel = findViewById(R.id.txt_refundable_title)
        childrenText = findViewById(R.id.txt_refundable_value)
        breakdownLayout = findViewById(R.id.ll_refundable)
        breakfastLabel = findViewById(R.id.txt_breakfast_included_title)
        breakfastIncludedValue = findViewById(R.id.txt_breakfast_included_value)
        actionsLayout = findViewById(R.id.ll_breakfast_included)
        bottomSpacer = findViewById(R.id.ll_redclub_membership_price)
        departureText = findViewById(R.id.txt_redclub_membership_price_title)
        contactEmailText = findViewById(R.id.txt_redclub_membership_price)
        actionLayout = findViewById(R.id.ll_add_ons_flow)
        addOnsContainer = findViewById(R.id.ll_total_amount_booking)
        addOnsLayout = findViewById(R.id.llAddOnsCont)
        buttonRowLayout = findViewById(R.id.ll_checkout_btn_cont)
        amountPaidLayout = findViewById(R.id.ll_amount_paid)
        paymentLayout = findViewById(R.id.ll_add_ons_cont)
        recommendedAddonsLayout = findViewById(R.id.llRecommendedAddonsCont)
        totalAmountBookingLabel = findViewById(R.id.tv_total_amount_booking_label)
        summaryText = findViewById(R.id.tv_total_amount_booking_value)
        amountPaidLabel = findViewById(R.id.tv_amount_paid_label)
        amountPaidValue = findViewById(R.id.tv_amount_paid_value)
        addOnsLabel = findViewById(R.id.tv_add_ons)
        noteText = findViewById(R.id.tv_pay_at_hotel_msg)
        extraLayout = findViewById(R.id.ll_total_amount)
        payNowButton = findViewById(R.id.btn_pay_now)
        confirmBookingButton = findViewById(R.id.btn_confirm)

        trackRefundButton = findViewById(R.id.btnTrackRefund)
        addOnCard = findViewById(R.id.trackRefundView)
        bookingSummaryLayout = findViewById(R.id.trackRefundCl)
        bookingIdText2 = findViewById(R.id.bookingIdTv)
        bookingIdStatusText = findViewById(R.id.bookingIdStatus)
        logoImage = findViewById(R.id.trackRefundIv)


        onlineCheckinButton = findViewById(R.id.btn_online_checkin)
        checkInButton = findViewById(R.id.btn_rebook)
        statusView = findViewById(R.id.btn_location)
        bottomLayout = findViewById(R.id.ll_bottom_layout)
        bottomPadding = findViewById(R.id.rl_progress)
        scrollView = findViewById(R.id.scroll_view)

        addOnButton = findViewById(R.id.bt_proceed_to_checkout)
        addOnsSection = findViewById(R.id.ll_addons_scrolling_cont)
        addOnsMessage = findViewById(R.id.tv_addons_scrolling_label)
        headerSpacer = findViewById(R.id.llSavings)
        cancelSavingsTitle = findViewById(R.id.savingsTitleTV)
        mealCountText = findViewById(R.id.savingsTV)
        bottomDivider = findViewById(R.id.whiteOverlayView)

        addressText2 = findViewById(R.id.txt_business_account_discount)

        modifyBookingLayout = findViewById(R.id.ll_modify_booking)
        modifyBookingText = findViewById(R.id.txt_modify_booking)
        hotelImage = findViewById(R.id.ivPlan)
        footerText = findViewById(R.id.tvPlanAmt)
        addOnErrorText = findViewById(R.id.tvPlanInfo1)
        amenitiesText = findViewById(R.id.tvPlanInfo2)

        loyaltyCheckBox = findViewById(R.id.checkBoxPlan)
        slashedRedCashText = findViewById(R.id.tvStrikePlanAmt)
        adultsText = findViewById(R.id.contentTxtFirst)
        addonsContainer = findViewById(R.id.clLoyalty)
        loyaltyPlanWidget = findViewById(R.id.loyaltyPlanRootLyt)

        // The tag is set straight after the widget is bound, ahead of the showPlanInfo call at the
        // end of onCreate.
        loyaltyPlanWidget.setTag(this.getString(R.string.bookingdetails))


        detailsPanel = findViewById(R.id.rlHotelActualName)
        bannerContainer = findViewById(R.id.frag_claim_won_reward)
        guestLayout = findViewById(R.id.ll_request_issue)
        channelUrlText = findViewById(R.id.channel_url)
        breakfastText = findViewById(R.id.txt_request_issue_title)
        apartmentContainer = findViewById(R.id.fl_frag_apartment)
        detailsLayout = findViewById(R.id.ll_room_type)
        val breakdownView = findViewById<LinearLayout>(R.id.ll_mrp)
        val bookingTypeView = findViewById<LinearLayout>(R.id.ll_taxes)
        policyLayout = findViewById(R.id.ll_price_detail)
        paymentInfoLayout = findViewById(R.id.ll_tnc)
        cancelSection = findViewById(R.id.map)
        redClubUpgradeLayout = findViewById(R.id.clRedClubLoyaltyUpgrade)
        taxText = findViewById(R.id.tvUpgrade)
        thumbnailImage = findViewById(R.id.ivRedClubTierIcon)
        priceSection = findViewById(R.id.clRedClubLoyaltyPoint)
        logoImage2 = findViewById(R.id.ivRedClubPointIcon)
        emailText = findViewById(R.id.tvPointCredit)

        requestLateCheckoutButton.setOnClickListener(this)
        policiesView.setOnClickListener(this)
        cancellationPolicyView.setOnClickListener(this)
        cancelBookingView.setOnClickListener(this)
        cancellationLayout.setOnClickListener(this)
        payNowButton.setOnClickListener(this)
        confirmBookingButton.setOnClickListener(this)
        trackRefundButton.setOnClickListener(this)
        onlineCheckinButton.setOnClickListener(this)
        checkInButton.setOnClickListener(this)
        dividerTwo.setOnClickListener(this)
        bankDetailsLayout.setOnClickListener(this)
        statusView.setOnClickListener(this)
        // The add-ons strip uses its own click handler. Its taps never reach onClick on this
        // activity.
        addOnsSection.setOnClickListener(ClickActionHandler(this, 14))
        // The bottom layout starts hidden, and nothing in onCreate shows it again.
        bottomLayout.visibility = View.GONE
        modifyBookingLayout.setOnClickListener(this)

        bookingContentView = findViewById(R.id.bookingPassPriceLL)
        bookingPassPriceTitle = findViewById(R.id.bookingPassPriceTitleTV)
        bookingPassPriceValue = findViewById(R.id.bookingPassPriceValueTV)
        contentContainer = findViewById(R.id.enableNotificationContainer)
        guestLayout.setOnClickListener(this)

        // Reset the shared price state before a booking is loaded
        BookingDetailState.cancelDiscount = 0.0
        // BookingDetailState is reached through its type rather than through this instance, so its
        // values outlive this screen. The reset has to stay ahead of fetchBookingDetails, or it
        // could wipe values that the load has already written.
        BookingDetailState.cancelTax = 0.0
        BookingDetailState.guestsCount = 0

        val bundle: Intent? = intent
        // Without a "booking_id" extra, every other extra is ignored and no fetch is made. Only
        // the logged warning marks the case.
        if (null == bundle || !bundle.hasExtra("booking_id")) {
            Logger3.warn("BookingsDetailActivity", "Bundle is null or booking id is not provided!")
        } else {
            // Each hasExtra guard leaves the field at its current value when the extra is absent.
            if (bundle.hasExtra("booking_key"))
                bookingKey = bundle.getStringExtra("booking_key")
            if (bundle.hasExtra("is_sendbird_chat")) {
                cachedFlag = bundle.getBooleanExtra("is_sendbird_chat", false)
                // The action is read only when the chat flag is true. "feedback" sets flagCopy and
                // "start" clears it, both ignoring case. Any other value, or null, leaves flagCopy
                // unchanged.
                if (cachedFlag && bundle.hasExtra("sendbird_action")) {
                    pendingNote = bundle.getStringExtra("sendbird_action")
                    if (pendingNote.equals("feedback", ignoreCase = true))
                        flagCopy = true
                    if (pendingNote.equals("start", ignoreCase = true))
                        flagCopy = false

                }
            }
            if (bundle.hasExtra("followup_email")) {
                bookingRef = bundle.getStringExtra("followup_email")
            }

            if (bundle.hasExtra("salt_id")) {
                bookingSalt = bundle.getStringExtra("salt_id")
            }
            if (bundle.hasExtra("room_upgrade_id")) {
                loadingContainer = bundle.getStringExtra("room_upgrade_id")
            }
            if (bundle.hasExtra("extra_is_koolkost"))
                isLongStay = bundle.getBooleanExtra("extra_is_koolkost", false)

            // These two extras are read without a hasExtra guard. When they are absent, both flags
            // take the false default.
            isCancelled = bundle.getBooleanExtra("upcoming_booking", false)
            isCheckedIn = bundle.getBooleanExtra("todays_checkin", false)
            if (bundle.hasExtra("action_confirm_booking"))
                bundle.getBooleanExtra("action_confirm_booking", false)
            if (bundle.hasExtra("from-deeplink")) {
                isAppNotification = bundle.getBooleanExtra("from-deeplink", false)
            }
            if (bundle.hasExtra("has-checkin")) {
                bundle.getBooleanExtra("has-checkin", false)
            }
            // "for-cancel" sets isPaymentComplete first. A deeplink whose "action" is "cancel" can
            // then force it to true, but nothing here sets it back to false once the action has
            // been read.
            if (bundle.hasExtra("for-cancel")) {
                isPaymentComplete = bundle.getBooleanExtra("for-cancel", false)
            }
            // The "action" and "from-pah-nudge" extras are honoured only when "from-deeplink" was
            // present and true. Otherwise they are skipped even if they are supplied.
            if (isAppNotification) {
                if (bundle.hasExtra("action")) {
                    val notifAction = bundle.getStringExtra("action")
                    // This match is case-sensitive, unlike the "sendbird_action" checks. A null
                    // action matches neither branch and leaves both flags as they were.
                    if (notifAction.equals("cancel"))
                        isPaymentComplete = true
                    else if (notifAction.equals("pay"))
                        isRefundable = true
                }

                if (bundle.hasExtra("from-pah-nudge")) {
                    fromSearch = bundle.getBooleanExtra("from-pah-nudge", false)
                }
            }
            if (bundle.hasExtra("EXTRA_BOOKING_DETAIL_SOURCE")) {
                source = bundle.getStringExtra("EXTRA_BOOKING_DETAIL_SOURCE")
            }
            if (bundle.hasExtra("EXTRA_BOOKING_ACTION")) {
                actionType = bundle.getStringExtra("EXTRA_BOOKING_ACTION")
            }
            if (bundle.hasExtra("EXTRA_ADDON_ID")) {
                addOnId = bundle.getStringExtra("EXTRA_ADDON_ID")
            }
            if (bundle.hasExtra("extra_is_offline_mode")) {
                allowOfflineFallback = bundle.getBooleanExtra("extra_is_offline_mode", false)
            }
            // bookingId is assigned last, just before the fetch, so every flag parsed from the
            // intent is already set when loading starts.
            bookingId = bundle.getStringExtra("booking_id")
            fetchBookingDetails()
        }

        // Styling is applied after the fetch has been started. It depends only on views bound
        // above, not on any loaded data.
        UiUtils.styleValue(headerTitleText)
        UiUtils.styleTitle(bookingIdLabel)
        UiUtils.styleTitle(paymentStatusLabel)
        UiUtils.styleValue(statusText)
        UiUtils.styleTitle(dueDateText)
        UiUtils.styleValue(hotelNameText)
        UiUtils.styleValue(addressText)
        UiUtils.styleTitle(checkInLabel)
        UiUtils.styleValue(checkInDate)
        UiUtils.styleTitle(checkOutLabel)
        UiUtils.styleValue(checkOutDate)
        UiUtils.styleValue(roomValue)
        UiUtils.styleValue(guestCountText)
        UiUtils.styleTitle(guestInfo)
        UiUtils.styleValue(gstText)
        UiUtils.styleValue(bookingTitleView)
        UiUtils.styleValue(mobileText)
        UiUtils.styleTitle(statusView)
        UiUtils.styleTitle(checkOutView)
        UiUtils.styleValue(contactText)
        UiUtils.styleValue(depositText)
        UiUtils.styleValue(nightCountText)
        UiUtils.styleValue(serviceChargeLabel)
        UiUtils.styleTitle(seasonText)
        UiUtils.styleTitle(paymentDueText)
        UiUtils.styleValue(bookingDateText)
        UiUtils.styleValue(amountText)
        UiUtils.styleValue(hotelAddressText)
        UiUtils.styleButton(payNowButton)
        UiUtils.styleButton(onlineCheckinButton)
        UiUtils.styleValue(checkInView)
        UiUtils.styleSecondaryButton(requestLateCheckoutButton)
        UiUtils.styleValue(checkInDateText)
        UiUtils.styleValue(discountText)
        UiUtils.styleValue(breakfastLabel)
        UiUtils.styleValue(breakfastIncludedValue)
        UiUtils.styleTitle(refundAmountValue)
        UiUtils.styleTitle(occupancyText)
        UiUtils.styleValue(contactEmailText)
        UiUtils.styleValue(departureText)
        UiUtils.styleTitle(breakfastText)


        // The eight labels are decorated in sequence. If one call throws, every label after it is
        // left without the arrow. The failure is only logged, and the screen carries on.
        try {
            // One drawable instance is shared by all of the labels below it.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_next)
            bookingConditionTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            cancellationPolicyText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            cancelBookingLabel.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            helpLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            chooseRefundText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            bankDetailsActionText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            modifyBookingText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            breakfastText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )

        } catch (e: Exception) {
            Logger3.logError("BookingsDetailActivity", "exception: $e", null)
            // The error is sent to ErrorLogger only when bookingCache exists and logging is
            // enabled. Otherwise the local log line is the only record.
            bookingCache?.let {
                if (it.isCrashlyticsEnabled())
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        // The plan info is shown only when a session user exists and still has a remaining loyalty
        // booking count above zero. For example, a count of 0 hides it and a count of 2 shows it.
        // If bookingCache is null, the whole check is skipped.
        bookingCache?.let {
            if (null != it.userSession() && null != it.userSession().user && it.userSession().user.mLoyaltyRemainingBookingCount > 0) {
                // Long-stay booking sessions never show the plan info, whatever the remaining
                // count.
                if (!BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow)
                    loyaltyPlanWidget.showPlanInfo()
            }
        }


    }

}
