/*
 * Runs the booking summary screen, from the first availability answer to the payment step.
 * onCreate binds the views and feeds BookingSummaryViewModel's and RcViewModel's availability live
 * data into onAvailability. It then either shows the HotelAvailabilityModel from the intent or
 * calls requestAvailability. Each later change ends in showHotelAvailability: a promo applied or
 * removed through BookingApiClient's onSuccess, a choice from the promo list, a gift card, Red
 * Club or loyalty points. That method rewrites booking, salt, clubMembershipId, the prices and the
 * continue button. The guest fields live in the views until saveGuest copies them into the shared
 * BookingSessionHolder session. proceedToBooking then picks zero payment, pay at hotel or the
 * payment page.
 */
package com.belmelio.app.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.promocode.model.PromoCodeRequest
import com.belmelio.app.ui.dialog.GiftCardPinDialog
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import com.belmelio.app.bl.framework.vm.RcViewModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.Plan
import com.belmelio.app.model.RedClubBuyTier
import com.belmelio.app.model.RedClubTierPlans
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.model.GuestObject
import com.belmelio.app.model.ZeroPaymentModel
import com.belmelio.app.model.ZeroPaymentObj
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.rfb.model.EmployeeListModelItem
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity
import com.belmelio.app.ui.fragment.dialog.RedClubDetailsDialog
import com.belmelio.app.ui.widget.JoinRCWidget
import com.google.gson.Gson
import kotlinx.coroutines.launch
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import unnamed.AnalyticsUtils3
import unnamed.ApiClient2
import unnamed.ApiResponse
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.ApplyGiftCardCall
import unnamed.NetworkCallScope
import unnamed.AppUtils
import unnamed.BookingApiClient
import unnamed.BookingListener
import unnamed.ZeroPaymentHandler
import unnamed.BookingSessionHolder
import unnamed.ClickActionHandler
import unnamed.ClickHandler4
import unnamed.RcStateEvent
import unnamed.setStateEvent
import unnamed.EmployeeListAdapter
import unnamed.EmployeeListCallback
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.HiltActivityBase
import unnamed.Resource
import unnamed.UiUtils

/**
 * The booking summary ("review your booking"): the room chosen on the hotel page, the incomplete
 * booking of the home widget or a quick book, shown with its price break-up before the guest pays.
 *
 * It is opened with either the availability already known ("extra_hotel_data": the incomplete
 * booking card, the cart-abandon popup, the deep link) or what is needed to ask for it
 * ("extra-ca-token", "site_id", "extra_room_code", "extra_room_name": the hotel page and the quick
 * book buttons); then BookingSummaryViewModel.submitBookingSummary runs book_now. Here the guest
 * applies or removes a promo code (BookingApiClient, requests 18 and 19), adds Red Club or loyalty
 * points (RcViewModel), fills in the guest details, and continues (ClickActionHandler 13): to the
 * payment page (BelmeLioApp.openPayNow), to pay at hotel (BookingArrivalTimeActivity), for a
 * company booking to the company payment choice (SelectPaymentMethodPopupDialog), or with nothing
 * left to pay to the booking's confirmation (zero payment, ZeroPaymentHandler).
 */
class BookingSummaryActivity : HiltActivityBase(), JoinRCWidget.OnJoinClickListener,
    JoinRCWidget.OnShowClubDetailsListener, RedClubDetailsDialog.Listener, MaterialShowcaseView.DismissButtonClickListener,
    EmployeeListAdapter.OnEmployeeClickListener, BookingListener {

    /**
     * Constants shared with the screens and clients that call back into this activity.
     */
    companion object {
        const val DEFAULT_STEP = 0
        const val CLASS_INIT = 0
        const val DEFAULT_CODE = 0
        /**
         * Request code for PromosListActivity. onActivityResult only acts on a result carrying
         * this code.
         */
        const val REQUEST_CODE = 114

        /** Requests of BookingApiClient whose answers come back to onSuccess. */
        const val REQUEST_APPLY_PROMO = 18
        const val REQUEST_REMOVE_PROMO = 19

        /** Scrolls the summary to y (ShowcaseRunnable, before the add-ons coach mark). */
        @JvmStatic
        fun animateScrollY(activity: BookingSummaryActivity, y: Int) {
            // x stays 0, so only the vertical position changes, and the scroll is animated.
            activity.scrollView.smoothScrollTo(0, y)
        }
    }

    /** Confirms leaving the summary (ActivityFinishListener). */
    class BookingSummaryCallback(@JvmField val activity: BookingSummaryActivity)

    /**
     * Both view models are created in onCreate after bindViews, and the observers are attached
     * before any request is made.
     */
    lateinit var summaryViewModel: BookingSummaryViewModel
    lateinit var rcViewModel: RcViewModel

    lateinit var scrollView: NestedScrollView
    @JvmField var containerLayout: View? = null
    lateinit var hotelImage: ImageView
    lateinit var hotelNameText: TextView
    lateinit var hotelAddressText: TextView
    lateinit var roomNameText: TextView
    lateinit var datesText: TextView
    lateinit var guestsText: TextView
    lateinit var calendarIcon: ImageView
    lateinit var roomPriceText: TextView
    lateinit var discountText: TextView
    lateinit var taxText: TextView
    lateinit var totalText: TextView
    var infoIcon: ImageView? = null
    lateinit var promoCodeInput: EditText
    lateinit var applyPromoButton: Button
    @JvmField var appliedLabel: TextView? = null
    lateinit var redClubSection: View
    lateinit var redClubCheckBox: CheckBox
    lateinit var redClubInfoIcon: ImageView
    lateinit var doorPointsCheckBox: CheckBox
    @JvmField var addOnsTopContainer: View? = null
    @JvmField var addOnsContainer2: View? = null
    lateinit var firstNameInput: EditText
    lateinit var lastNameInput: EditText
    lateinit var emailId: EditText
    lateinit var phoneInput: EditText
    lateinit var forSomeoneElseCheckBox: CheckBox
    lateinit var employeeCard: View
    lateinit var float_employee: View
    lateinit var employee_list_layout: View
    lateinit var payAtHotelCheckBox: CheckBox
    lateinit var popupView: View
    lateinit var totalPayableText: TextView
    lateinit var continueButton: Button
    lateinit var progressBar: ProgressBar

    /** The booking of the last availability answer; null until it arrives. */
    var hotelAvailability: HotelAvailabilityModel? = null
    /**
     * The booking of the last answer. Each action that needs it returns early while it is null, so
     * a tap before the first answer does nothing.
     */
    var booking: HotelAvailabilityModel.Booking? = null
    var roomType: RoomPriceModel.RoomType? = null
    /**
     * Read-only view of roomType, which comes from the "extra_room_type_complete" extra.
     */
    val selectedRoomType: RoomPriceModel.RoomType? get() = roomType
    /**
     * The booking's salt, taken from each answer. It identifies the booking in every promo, gift
     * card, Red Club, points and payment request.
     */
    var salt: String? = null
    /**
     * From "key-source", else "funnel_source", else "". It is sent as the source with the promo,
     * Red Club and points requests.
     */
    var entryPoint: String? = ""
    var caToken: String? = null
    var siteId: String? = null
    var roomCode: String? = null
    var roomName: String? = null
    var roomRateId: String? = null
    var dealPromoCode: String? = null
    /**
     * "" means no Red Club plan is on the booking. Each answer refreshes it, restoreJoinRcWidget
     * checks the box from it, and the payment and zero-payment calls send null in its place when
     * it is empty.
     */
    var clubMembershipId: String = ""
    var selectedPlan: Plan? = null
    /** The Red Club plan offered on the box (the first of the booking's plans, as the Red Club screens offer it). */
    var redClubTier: RedClubBuyTier? = null
    /** The booking's Red Club plans were asked for (once: a second price answer while they are out doesn't ask again). */
    var redClubPlansAsked = false
    /** The hotel page's "Continue with Red Club" ("extra_is_redclub_added"): the plan is added once the plans are in. */
    var withRedClub = false
    /**
     * Mirrors the pay-at-hotel box through its checked-change listener. saveGuest turns it into
     * payment type 1, or 0 when unchecked.
     */
    var payAtHotelEnabled = false
    var isContinueForced = false
    var isAddOnsLoading = false
    /**
     * fetchAddOns sets these flags and makes no request.
     */
    var isAddOnsLoaded = true
    var addOnsPending = false
    var addOnOptions: ArrayList<AddOn>? = null
    /**
     * The add-on rows that refreshAddonFragments draws. Each updateAddOns call replaces this list.
     */
    @JvmField var addOns2: ArrayList<AddOn> = ArrayList()
    /**
     * The add-ons ticked by the guest. Rows are checked by contains, so this relies on AddOn
     * equality and survives each redraw.
     */
    val selectedAddOns: ArrayList<AddOn> = ArrayList()
    @JvmField var coachmarkDismissed = false
    @JvmField var autoSignInPending = false
    var bookingDetailsLoaded = false
    var isKeyboardVisible = false
    var nudgeExperiment: String = ""
    var confirmDialog: Dialog? = null
    var employee: EmployeeListModelItem? = null
    lateinit var paymentHelper: EmployeeListAdapter

    /** SelectPaymentMethodPopupDialog's total payable text and source (ClickActionHandler 13). */
    val paymentMethodList: String get() = totalPayableText.text.toString()
    val paymentMethodListener: String get() = entryPoint ?: ""

    /** The Firebase remote config of the summary's experiments (nudge, fallback). */
    val remoteConfig = RemoteConfig()

    /** The booking ids of the assured-stay link (ClickDispatcher 11). */
    val bookingCache = BookingCache()

    /** Formatting and tracking for the assured-stay link (ClickDispatcher 11). */
    val helper = Helper()

    /**
     * Reads labels from dbHelper. isFallbackEnabled is true only when the "bs_confirm_fallback"
     * label is "true", compared without regard to case.
     */
    inner class RemoteConfig {
        fun isFallbackEnabled(): Boolean = dbHelper.getLabel("bs_confirm_fallback").equals("true", true)
        fun getString(key: String): String = dbHelper.getLabel(key)
    }

    inner class BookingCache {
        /**
         * Each id falls back to "" until the first booking arrives.
         */
        fun hotelId(): String = booking?.mSiteId ?: ""
        fun bookingId(): String = booking?.mId ?: ""
    }

    inner class Helper {
        /**
         * Turns each space into a hyphen: "a b c" becomes "a-b-c".
         */
        fun formatDate(value: String): String = value.replace(" ", "-")
        fun trackEvent(name: String) = AnalyticsUtils3.trackSimpleEvent(name)
    }

    /**
     * bindViews must run before readExtras, which writes the hotel name, image and room name into
     * bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_summary)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("booking_summary_title"))
        bindViews()
        summaryViewModel = ViewModelProvider(this)[BookingSummaryViewModel::class.java]
        rcViewModel = ViewModelProvider(this)[RcViewModel::class.java]
        summaryViewModel.hotelAvailabilityLiveData.observe(this, Observer { onAvailability(it) })
        // RcViewModel's Red Club and points answers carry a whole availability, so they reach the
        // same onAvailability path. Null values are skipped.
        rcViewModel.availabilityStatus.observe(this, Observer { it?.let { result -> onAvailability(result) } })
        rcViewModel.availabilityData.observe(this, Observer { it?.let { result -> onAvailability(result) } })
        rcViewModel.tierPlans.observe(this, Observer { onRedClubPlans(it) })
        readExtras(intent)
        // refreshLabels sets the continue label to "ad_continue". It runs before
        // showHotelAvailability, so the zero-payment label that method may choose is not
        // overwritten.
        refreshLabels(true)
        val model = hotelAvailability
        if (model != null) {
            showHotelAvailability(model)
        } else {
            // With no model passed in, the screen shows the progress bar until book_now answers
            // through hotelAvailabilityLiveData.
            requestAvailability()
        }
    }

    override fun onResume() {
        super.onResume()
        // The hotel side of the long-stay review screens' onResume: this booking is not long-stay.
        BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow = false
    }

    private fun bindViews() {
        scrollView = findViewById(R.id.bs_scroll)
        containerLayout = findViewById(R.id.bs_container)
        hotelImage = findViewById(R.id.bs_hotel_image)
        hotelNameText = findViewById(R.id.bs_hotel_name)
        hotelAddressText = findViewById(R.id.bs_hotel_address)
        roomNameText = findViewById(R.id.bs_room_name)
        datesText = findViewById(R.id.bs_dates)
        guestsText = findViewById(R.id.bs_guests)
        calendarIcon = findViewById(R.id.bs_calendar_icon)
        roomPriceText = findViewById(R.id.bs_room_price)
        discountText = findViewById(R.id.bs_discount)
        taxText = findViewById(R.id.bs_tax)
        totalText = findViewById(R.id.bs_total)
        infoIcon = findViewById(R.id.bs_info_icon)
        promoCodeInput = findViewById(R.id.bs_promo_code)
        applyPromoButton = findViewById(R.id.bs_apply_promo)
        appliedLabel = findViewById(R.id.bs_promo_message)
        redClubSection = findViewById(R.id.bs_red_club_section)
        redClubCheckBox = findViewById(R.id.bs_red_club_check)
        redClubInfoIcon = findViewById(R.id.bs_red_club_info)
        doorPointsCheckBox = findViewById(R.id.bs_door_points)
        addOnsTopContainer = findViewById(R.id.bs_add_ons_top)
        addOnsContainer2 = findViewById(R.id.bs_add_ons_container)
        firstNameInput = findViewById(R.id.bs_first_name)
        lastNameInput = findViewById(R.id.bs_last_name)
        emailId = findViewById(R.id.bs_email)
        phoneInput = findViewById(R.id.bs_phone)
        forSomeoneElseCheckBox = findViewById(R.id.bs_for_someone_else)
        employeeCard = findViewById(R.id.bs_employee_card)
        float_employee = findViewById(R.id.bs_float_employee)
        employee_list_layout = findViewById(R.id.bs_employee_list_layout)
        payAtHotelCheckBox = findViewById(R.id.bs_pay_at_hotel)
        popupView = findViewById(R.id.bs_popup)
        totalPayableText = findViewById(R.id.bs_total_payable)
        continueButton = findViewById(R.id.bs_continue)
        progressBar = findViewById(R.id.bs_progress)

        // The activity is the adapter's click listener, and onEmployeeSelected fills the guest
        // form from a tapped row.
        paymentHelper = EmployeeListAdapter(this)
        findViewById<RecyclerView>(R.id.bs_employee_list).apply {
            layoutManager = LinearLayoutManager(this@BookingSummaryActivity)
            adapter = paymentHelper
        }
        applyPromoButton.setOnClickListener { onPromoButtonClicked() }
        findViewById<View>(R.id.bs_promo_list).setOnClickListener { openPromoList() }
        findViewById<View>(R.id.bs_gift_card).setOnClickListener { onGiftCardClicked() }
        // isPressed limits this to the user's own touch. Code that sets isChecked, such as
        // onRedClubToggled and restoreJoinRcWidget, sends no second request. onRedClubPlans later
        // removes this listener.
        redClubCheckBox.setOnCheckedChangeListener { _, checked -> if (redClubCheckBox.isPressed) onRedClubToggled(checked, true, false) }
        redClubInfoIcon.setOnClickListener { showRedClubDetails() }
        // A click listener rather than a checked-change one. Setting isChecked from an answer in
        // showHotelAvailability therefore sends no points request.
        doorPointsCheckBox.setOnClickListener { onDoorPointsToggled(doorPointsCheckBox.isChecked) }
        // Being a checked-change listener, it also runs when showHotelAvailability unchecks a
        // hidden box, which sets payAtHotelEnabled back to false.
        payAtHotelCheckBox.setOnCheckedChangeListener { _, checked -> payAtHotelEnabled = checked }
        forSomeoneElseCheckBox.setOnCheckedChangeListener { _, checked ->
            BookingSessionHolder.getInstance().bookingSessionModel.mBookingForSomene = checked
        }
        infoIcon?.setOnClickListener { showPriceBreakUp() }
        // Every continue tap goes through ClickActionHandler 13, which reads the screen's state,
        // including the tag set in showHotelAvailability.
        continueButton.setOnClickListener(ClickActionHandler(this, 13))
    }

    /** What the caller handed in (see the class comment). */
    private fun readExtras(intent: Intent?) {
        // A null intent leaves every field at its default, and onCreate then asks for
        // availability.
        intent ?: return
        (intent.getSerializableExtra("extra_hotel_data") as HotelAvailabilityModel?)?.let { hotelAvailability = it }
        (intent.getSerializableExtra("extra_room_type_complete") as RoomPriceModel.RoomType?)?.let { roomType = it }
        caToken = intent.getStringExtra("extra-ca-token")
        siteId = intent.getStringExtra("site_id")
        roomCode = intent.getStringExtra("extra_room_code")
        roomName = intent.getStringExtra("extra_room_name")
        dealPromoCode = intent.getStringExtra("deal_promo_code")
        withRedClub = intent.getBooleanExtra("extra_is_redclub_added", false)
        // "key-source" wins over "funnel_source". With neither present, the entry point is "".
        entryPoint = intent.getStringExtra("key-source") ?: intent.getStringExtra("funnel_source") ?: ""
        intent.getStringExtra("extra_hotel_name")?.let { hotelNameText.text = it }
        intent.getStringExtra("extra_image_url")?.let { GlideImageLoader.loadPdpImage(this, it, hotelImage) }
        intent.getStringExtra("extra_hotel_slug")?.let { BookingSessionHolder.getInstance().bookingSessionModel.mHotelSlug = it }
        // An empty extra keeps the room name from the layout until the answer's room type arrives.
        if (!TextUtils.isEmpty(roomName)) {
            roomNameText.text = roomName
        }
    }


    /** book_now for the room chosen on the hotel page (or the quick book). */
    fun requestAvailability() {
        val session = BookingSessionHolder.getInstance().bookingSessionModel
        // The bar stays visible until onAvailability receives Success or Error.
        showProgress(false)
        // A non-empty roomCode is passed as a flag beside the code itself, so the quick book
        // without a room code sends false.
        summaryViewModel.submitBookingSummary(
            siteId, session.checkInDate, session.checkOutDate, session.mNumOfRooms, session.mNumOfGuests,
            preferences.locale, preferences.currencyUpper, caToken, !TextUtils.isEmpty(roomCode), roomName, roomCode,
            false, preferences.isAbGroupB, dealPromoCode
        )
    }

    private fun onAvailability(result: Resource<HotelAvailabilityModel?>) {
        when (result) {
            is Resource.Loading -> showProgress(false)
            is Resource.Success -> {
                hideProgress()
                result.data?.let { showHotelAvailability(it) }
            }
            is Resource.Error -> {
                hideProgress()
                // On an error the user's tap has already toggled the points box and the Red Club
                // box. Both are reset from the last good booking and from clubMembershipId.
                booking?.let { doorPointsCheckBox.isChecked = it.doorPointsApply }
                restoreJoinRcWidget()
                showErrorDialog(this, "", result.error.error)
            }
        }
    }

    /** Shows the booking of an availability answer: hotel, stay, price break-up, Red Club, guest. */
    fun showHotelAvailability(model: HotelAvailabilityModel) {
        // The model is stored even when it has no booking. In that case the method returns and the
        // previous booking stays on screen.
        hotelAvailability = model
        val bm = model.mBooking ?: return
        booking = bm
        salt = bm.mSalt
        roomRateId = bm.mRatePlanCode
        // Only a non-empty property code replaces the one already saved.
        if (!TextUtils.isEmpty(bm.mPropertyCode)) {
            preferences.setPropertyCode(bm.mPropertyCode)
        }
        hotelNameText.text = bm.mHotelName
        hotelAddressText.text = bm.mHotelAddress
        roomNameText.text = if (!TextUtils.isEmpty(bm.mRoomType)) bm.mRoomType else roomName
        if (!TextUtils.isEmpty(bm.mSiteLeadImage)) {
            GlideImageLoader.loadPdpImage(this, bm.mSiteLeadImage, hotelImage)
        }
        datesText.text = "${bm.mCheckInDate} - ${bm.mCheckOutDate}"
        guestsText.text = "${bm.mNoOfRooms} ${dbHelper.getLabel("ad_room")}, ${bm.mAdults} ${dbHelper.getLabel("ad_guest")}"
        // The symbol arrives URL-encoded and is decoded once, then prefixed to each amount: "$"
        // and "120" show as "$120".
        val symbol = AppUtils.urlDecode(bm.mDisplayCurrencySymbol)
        roomPriceText.text = symbol + bm.mDisplayAmount
        // An empty discount leaves the row blank. Otherwise it shows as "- $20".
        discountText.text = if (TextUtils.isEmpty(bm.mDiscountAmount)) "" else "- $symbol${bm.mDiscountAmount}"
        taxText.text = symbol + bm.mDisplayTaxes
        totalText.text = symbol + bm.mDisplayNetAmount
        totalPayableText.text = symbol + bm.mDisplayNetAmount
        // The same test decides in onPromoButtonClicked whether the button removes the code, so
        // the locked input and the "ad_remove" label always go together.
        if (bm.mIsPromoCodeApplied && !TextUtils.isEmpty(bm.mPromoCode)) {
            promoCodeInput.setText(bm.mPromoCode)
            promoCodeInput.isEnabled = false
            appliedLabel?.text = bm.mPromoDisMsg
            dbHelper.setTextLabel(applyPromoButton, "ad_remove")
        } else {
            promoCodeInput.isEnabled = true
            dbHelper.setTextLabel(applyPromoButton, "ad_apply")
        }
        // The plan on the booking (none once it is taken off again).
        clubMembershipId = model.userClubMembership?.userClubMembershipId ?: ""
        val giftCardText = findViewById<TextView>(R.id.bs_gift_card)
        // An applied card shows its number and discount. Otherwise the row shows only its title,
        // which invites the guest to add one.
        if (bm.isGiftCardApply && !TextUtils.isEmpty(bm.gitfCardNumber)) {
            giftCardText.text = "${dbHelper.getLabel("lbl_gift_card_pin_title")} ${bm.gitfCardNumber}: - $symbol${bm.giftCardDiscount}"
        } else {
            dbHelper.setTextLabel(giftCardText, "lbl_gift_card_pin_title")
        }
        redClubSection.visibility = if (preferences.isLoggedIn) View.VISIBLE else View.GONE
        // The plans are asked for once per activity and only for a logged-in user, with "" as the
        // salt when none is known yet.
        if (preferences.isLoggedIn && !redClubPlansAsked) {
            redClubPlansAsked = true
            rcViewModel.viewModelScope.launch { rcViewModel.setStateEvent(RcStateEvent.EmptyState, hashMapOf<String, Any>("salt" to (salt ?: ""))) }
        }
        doorPointsCheckBox.isChecked = bm.doorPointsApply
        // Pay at hotel is offered only when the booking allows it and something is left to pay.
        payAtHotelCheckBox.visibility = if (bm.mIsPayLaterAvailable && !isFullyDiscounted(bm)) View.VISIBLE else View.GONE
        // Unchecking here fires the checked-change listener, so a hidden box also clears
        // payAtHotelEnabled.
        if (payAtHotelCheckBox.visibility != View.VISIBLE) payAtHotelCheckBox.isChecked = false
        dbHelper.setTextLabel(continueButton, if (isFullyDiscounted(bm)) "zero_payment_btn_text" else "ad_continue")
        // A company employee's booking billed to the company (as on the long-stay review): continue offers the
        // company's option beside pay now and pay at hotel (ClickActionHandler 13, tag 10: SelectPaymentMethodPopupDialog).
        continueButton.tag = if (AppUtils.isCompanyEmployee(preferences) && bm.mBillingType in arrayOf("invoice", "credit", "request_to_book")) 10 else null
        // Fills only empty fields, so text the guest has typed survives later answers.
        prefillGuest()
        // Saved on every answer, so the home card reopens the latest price, promo and plan.
        saveIncompleteBooking(model)
        bookingDetailsLoaded = true
    }

    /**
     * The booking not paid yet, kept for the home's "complete your booking" card (IncompleteBookingWidgetFragment,
     * comingFrom 0: the card reopens this summary) until the stay begins, as the long-stay review does.
     */
    private fun saveIncompleteBooking(model: HotelAvailabilityModel) {
        val incomplete = com.belmelio.app.bl.framework.vm.PpSharedVm.buildIncompleteBooking(preferences, model)
        incomplete.comingFrom = 0
        incomplete.setNewUser(preferences.isLoggedIn)
        incomplete.userClubMembershipId = clubMembershipId
        preferences.saveIncompleteBooking(incomplete)
    }

    private fun prefillGuest() {
        val session = BookingSessionHolder.getInstance().bookingSessionModel
        val user = preferences.loginUser
        if (TextUtils.isEmpty(firstNameInput.text)) {
            // Each field takes the session's value, then the logged-in user's, then "".
            firstNameInput.setText(session.mFirstName ?: user?.firstName ?: "")
        }
        if (TextUtils.isEmpty(lastNameInput.text)) {
            lastNameInput.setText(session.mLastName ?: user?.lastName ?: "")
        }
        if (TextUtils.isEmpty(emailId.text)) {
            emailId.setText(session.mGuestEmail ?: user?.email ?: "")
        }
        if (TextUtils.isEmpty(phoneInput.text)) {
            phoneInput.setText(session.mPhoneNumber ?: user?.phone ?: "")
        }
    }

    /** A new availability after a promo, Red Club or add-on change. */
    fun bookingRefreshed(model: HotelAvailabilityModel?) {
        // A null model, such as an unparsable answer, leaves the screen as it is.
        model?.let { showHotelAvailability(it) }
    }

    fun refreshBookingData(model: HotelAvailabilityModel) = showHotelAvailability(model)

    fun refreshSummary() {
        // Redraws from the cached model without a request.
        hotelAvailability?.let { showHotelAvailability(it) }
    }

    override fun refreshLabels(forceRefresh: Boolean) {
        dbHelper.setTextLabel(findViewById(R.id.bs_price_label), "bs_price_details")
        dbHelper.setTextLabel(findViewById(R.id.bs_room_price_label), "bs_room_price")
        dbHelper.setTextLabel(findViewById(R.id.bs_discount_label), "bs_discount")
        dbHelper.setTextLabel(findViewById(R.id.bs_tax_label), "bs_taxes")
        dbHelper.setTextLabel(findViewById(R.id.bs_total_label), "bs_total")
        dbHelper.setTextLabel(findViewById(R.id.bs_total_payable_label), "bs_amount_to_paid")
        dbHelper.setTextLabel(findViewById(R.id.bs_guest_label), "bs_guest_details")
        dbHelper.setTextLabel(findViewById(R.id.bs_promo_list), "bs_see_promos")
        dbHelper.setTextLabel(findViewById(R.id.bs_gift_card), "lbl_gift_card_pin_title")
        dbHelper.setTextLabel(redClubCheckBox, "add_redClub")
        dbHelper.setTextLabel(doorPointsCheckBox, "bs_use_points")
        dbHelper.setTextLabel(forSomeoneElseCheckBox, "bs_booking_for_someone_else")
        dbHelper.setTextLabel(payAtHotelCheckBox, "pm_pay_at_hotel")
        // Resets the labels that showHotelAvailability sets for each booking, so a call after a
        // booking is shown shows "ad_continue" and "ad_apply" again.
        dbHelper.setTextLabel(continueButton, "ad_continue")
        dbHelper.setTextLabel(applyPromoButton, "ad_apply")
        findViewById<EditText>(R.id.bs_promo_code).hint = dbHelper.getLabel("bs_promo_code_hint")
        firstNameInput.hint = dbHelper.getLabel("ad_first_name")
        lastNameInput.hint = dbHelper.getLabel("ad_last_name")
        emailId.hint = dbHelper.getLabel("ad_email")
        phoneInput.hint = dbHelper.getLabel("ad_phone_number")
    }

    // Promo code --------------------------------------------------------------------------------

    private fun onPromoButtonClicked() {
        val bm = booking ?: return
        hideKeyboard(promoCodeInput)
        // An applied code makes the button a remove button. The stored code is removed whatever
        // the input holds.
        if (bm.mIsPromoCodeApplied && !TextUtils.isEmpty(bm.mPromoCode)) {
            showWaitDialog(false)
            BookingApiClient(this).removeCoupon(bm.mPromoCode, salt, clubMembershipId, entryPoint, false, bm.mUserRedLoyaltyId)
            return
        }
        val code = promoCodeInput.text.toString().trim()
        // An empty or blank input only shows a prompt and sends nothing.
        if (code.isEmpty()) {
            appliedLabel?.text = dbHelper.getLabel("bs_enter_promo_code")
            return
        }
        showWaitDialog(false)
        // Apply and remove both answer through onSuccess or onError under request ids 18 and 19.
        BookingApiClient(this).applyCoupon(code, salt, clubMembershipId, entryPoint, false, bm.mUserRedLoyaltyId)
    }

    private fun openPromoList() {
        val promoIntent = Intent(this, com.belmelio.app.promocode.view.PromosListActivity::class.java)
        // The promo list gets this booking's salt ("" when unknown), currency, locale, domain,
        // entry point, plan and loyalty id.
        promoIntent.putExtra("EXTRA_PROMO_DATA", PromoCodeRequest(salt ?: "", "", preferences.currencyUpper, "2.1.1",
            preferences.getDomainName() ?: "", preferences.locale, false, "android", "", false, null, entryPoint, false, null,
            clubMembershipId, null, booking?.mUserRedLoyaltyId))
        promoIntent.putExtra("deal_promo_code", dealPromoCode)
        startActivityForResult(promoIntent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancelled one, keeps the current booking.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // PromosListActivity applied the chosen code: its answer is the booking with the promo.
            bookingRefreshed(data?.getSerializableExtra("EXTRA_BOOKING_DATA") as HotelAvailabilityModel?)
        }
    }

    /** The answers of BookingApiClient: the booking with the promo applied or removed. */
    override fun onSuccess(response: ApiResponse) {
        // The wait dialog closes for any request before the request id is checked.
        dismissProgressDialog()
        if (response.requestId == REQUEST_APPLY_PROMO || response.requestId == REQUEST_REMOVE_PROMO) {
            val data = (response.data as DataModelResponse?)?.data
            try {
                // The answer's data is decrypted with preferences.getTmpData() and parsed as an
                // availability. A failure is logged only when Crashlytics is on and otherwise
                // leaves the screen unchanged.
                val model = Gson().fromJson(AppUtil.decryptAndDecode(data, preferences.getTmpData()), HotelAvailabilityModel::class.java)
                if (model != null) {
                    bookingRefreshed(model)
                }
            } catch (e: Exception) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /** A wrong promo code and other failed requests: the server's message under the code. */
    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        // Promo failures show under the code field, and other failures show as a dialog. A null
        // error only closes the wait dialog.
        if (error != null && (error.requestId == REQUEST_APPLY_PROMO || error.requestId == REQUEST_REMOVE_PROMO)) {
            appliedLabel?.text = error.errorMsg
        } else if (error != null) {
            showErrorDialog(this, "", error.errorMsg)
        }
    }

    // Gift card ---------------------------------------------------------------------------------

    /** The gift card row: asks for the card's code (GiftCardPinDialog), or removes the card applied. */
    private fun onGiftCardClicked() {
        val bm = booking ?: return
        // An applied card is removed by its stored number. Otherwise the dialog asks for a code.
        if (bm.isGiftCardApply && !TextUtils.isEmpty(bm.gitfCardNumber)) {
            sendGiftCard(bm.gitfCardNumber, false)
            return
        }
        val dialog = GiftCardPinDialog()
        // The listener travels in the dialog's arguments as a Serializable. @Transient keeps the
        // activity itself out of what is serialized.
        dialog.arguments = Bundle().apply { putSerializable("giftCardListener", GiftCardPinListener(this@BookingSummaryActivity)) }
        dialog.show(supportFragmentManager, AppUtil.classTag(dialog))
    }

    class GiftCardPinListener(@Transient val activity: BookingSummaryActivity) : GiftCardPinDialog.GiftCardListener {
        /**
         * The code is trimmed, then sent as an apply.
         */
        override fun onPinApplied(pin: String) = activity.sendGiftCard(pin.trim(), true)
        override fun onCancel() {}
    }

    /** apply_gift_card / remove_gift_card: the booking's new price, or the server's reason under the code. */
    fun sendGiftCard(code: String, apply: Boolean) {
        // The body is this JSON map, encrypted the same way as the other booking requests.
        val params = HashMap<String, Any?>()
        params["salt"] = salt
        params["gift_card_number"] = code
        params["currency"] = preferences.currencyUpper
        params["locale"] = preferences.locale
        val body = DataModelResponse()
        body.data = AppUtil.encryptAndEncode(Gson().toJson(params), preferences.getTmpData())
        showWaitDialog(false)
        val call: (NetworkCallScope) -> Unit = if (apply) ApplyGiftCardCall(body) else { scope -> scope.request(ApiClient2.apiInstanceApiCo.removeGiftCard(body)) }
        AppUtilities.launchWithResult(call).observe(this, Observer { result ->
            if (result.status == 91) return@Observer
            dismissProgressDialog()
            val data = (result.data as DataModelResponse?)?.data
            if (result.status == 90 && data != null) {
                bookingRefreshed(Gson().fromJson(AppUtil.decryptAndDecode(data, preferences.getTmpData()), HotelAvailabilityModel::class.java))
            } else {
                appliedLabel?.text = result.message
            }
        })
    }

    fun resetGiftCardState() {
        appliedLabel?.text = ""
        promoCodeInput.isEnabled = true
    }

    // Price break-up ----------------------------------------------------------------------------

    fun showPriceBreakUp() {
        // Builds one line per item with the decoded symbol. A missing discount shows as 0, as in
        // "Discount: $0".
        val bm = booking ?: return
        val symbol = AppUtils.urlDecode(bm.mDisplayCurrencySymbol)
        val lines = StringBuilder()
            .append(dbHelper.getLabel("bs_room_price")).append(": ").append(symbol).append(bm.mDisplayAmount).append("\n")
            .append(dbHelper.getLabel("bs_discount")).append(": ").append(symbol).append(bm.mDiscountAmount ?: "0").append("\n")
            .append(dbHelper.getLabel("bs_taxes")).append(": ").append(symbol).append(bm.mDisplayTaxes).append("\n")
            .append(dbHelper.getLabel("bs_total")).append(": ").append(symbol).append(bm.mDisplayNetAmount)
        UiUtils.showAlertDialog(this, dbHelper.getLabel("bs_price_details"), lines.toString(), true, null, false)
    }

    // Red Club and loyalty points ---------------------------------------------------------------

    /** The Red Club box of the summary (JoinRCWidget, RedClubDetailsDialog, the box itself). */
    fun onRedClubToggled(checked: Boolean, fromUser: Boolean, fromCoachMark: Boolean) {
        // Brings the box in line when a dialog or widget calls this. Setting isChecked from code
        // does not re-fire the user listener.
        if (redClubCheckBox.isChecked != checked) {
            redClubCheckBox.isChecked = checked
        }
        if (checked) {
            // The plan sent is selectedPlan's id, or else the id of the first plan offered.
            rcViewModel.addRedClubTierMembership(booking?.mPromoCode, selectedPlan?.id ?: redClubTier?.id, clubMembershipId, null, salt, entryPoint, booking?.mUserRedLoyaltyId)
        } else {
            // Removal is launched in the view model's scope, while adding is a direct call.
            rcViewModel.viewModelScope.launch {
                rcViewModel.removeRedClubTierMembership(salt ?: "", clubMembershipId, null, booking?.mUserRedLoyaltyId, entryPoint)
            }
        }
        // Only the user's own taps are sent to CleverTap.
        if (fromUser) {
            trackRedClubTap(if (checked) "selected" else "unselected")
        }
    }

    /** The loyalty points box: the user's points off the room price, or taken off again. */
    fun onDoorPointsToggled(checked: Boolean) {
        if (checked) {
            rcViewModel.applyLoyaltyPoints(salt, entryPoint, clubMembershipId)
        } else {
            rcViewModel.viewModelScope.launch { rcViewModel.removeLoyaltyPoints(salt, entryPoint, clubMembershipId) }
        }
    }

    /** The booking's Red Club plans: the box's click adds the first (ClickHandler4 3) in place of the checked-change. */
    private fun onRedClubPlans(result: Resource<RedClubTierPlans>?) {
        // Anything but a Success with at least one plan changes nothing.
        val tier = (result as? Resource.Success)?.data?.plans?.firstOrNull() ?: return
        redClubTier = tier
        // From here the box's click goes to ClickHandler4 with this plan, and the pressed-state
        // listener no longer runs.
        redClubCheckBox.setOnCheckedChangeListener(null)
        redClubCheckBox.setOnClickListener(ClickHandler4(3, this, tier))
        // Continued with Red Club on the hotel page: its plan is added.
        if (withRedClub && !redClubCheckBox.isChecked) onRedClubToggled(true, false, false)
    }

    fun applyRedClubMembership(tierId: String?, fromUser: Boolean) {
        // fromUser is not used, so nothing is tracked.
        rcViewModel.addRedClubTierMembership(booking?.mPromoCode, tierId, clubMembershipId, null, salt, entryPoint, booking?.mUserRedLoyaltyId)
    }

    fun showRedClubDetails() {
        val dialog = RedClubDetailsDialog()
        dialog.listener = this
        dialog.show(supportFragmentManager, AppUtil.classTag(dialog))
    }

    fun trackRedClubTap(state: String) {
        val params = HashMap<String, Any>()
        params["state"] = state
        params["source"] = AnalyticsUtils3.valueOrNullString(entryPoint)
        AnalyticsUtils3.trackCleverTapEvent("bs_redclub_tapped", params)
    }

    fun restoreJoinRcWidget() {
        // Checked exactly when the last answer carried a membership id.
        redClubCheckBox.isChecked = !TextUtils.isEmpty(clubMembershipId)
    }

    // Add-ons -------------------------------------------------------------------------------

    fun fetchAddOns() {
        // Makes no request: the flags only report that nothing is loading.
        isAddOnsLoading = false
        isAddOnsLoaded = true
    }

    /** The early check-in / late checkout tiles: AddOnClickListener refreshes them after a toggle. */
    @JvmField val eclcController = EclcController()

    inner class EclcController {
        fun refresh() = refreshAddonFragments()
    }

    fun refreshAddonFragments() {
        (addOnsContainer2 as LinearLayout?)?.removeAllViews()
        for (addOn in addOns2) {
            val row = CheckBox(this)
            row.text = addOn.name
            row.isChecked = selectedAddOns.contains(addOn)
            row.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedAddOns.add(addOn) else selectedAddOns.remove(addOn)
            }
            (addOnsContainer2 as LinearLayout?)?.addView(row)
        }
    }

    fun updateAddOns(options: ArrayList<AddOn>, pending: Boolean) {
        // selectedAddOns is not cleared, so an add-on still in the new list stays ticked.
        addOns2 = options
        addOnsPending = pending
        refreshAddonFragments()
    }

    fun handleAddOnEvent(event: MessageEvent) {
        refreshAddonFragments()
    }

    fun applySelectedAddOn(added: Boolean) {
        refreshAddonFragments()
    }

    /** Add-ons chosen on the summary go with the booking; the payment page shows their price. */
    fun submitAddOns(refresh: Boolean, proceed: Boolean) {
        // The refresh flag is not used. Only proceed leads on to the booking.
        if (proceed) {
            proceedToBooking()
        }
    }

    fun submitRoomUpgrade(addOns: ArrayList<AddOn>, refresh: Boolean, proceed: Boolean) {
        if (proceed) {
            proceedToBooking()
        }
    }

    // Guest details and continuing --------------------------------------------------------------

    /** The guest form: a name, a valid e-mail and a phone number. Each error is shown under its field. */
    fun isFormValid(): Boolean {
        // With no booking the form is invalid and shows no errors. Every check still runs, so all
        // errors show together, and the last name is not checked.
        var valid = true
        if (booking == null) {
            return false
        }
        if (TextUtils.isEmpty(firstNameInput.text.toString().trim())) {
            firstNameInput.error = dbHelper.getLabel("ad_enter_first_name")
            valid = false
        }
        val email = emailId.text.toString().trim()
        // The address is matched with Android's Patterns.EMAIL_ADDRESS.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailId.error = dbHelper.getLabel("ad_enter_valid_email")
            valid = false
        }
        val phone = phoneInput.text.toString().trim()
        // After trimming, "12345" fails and "123456" passes.
        if (phone.length < 6) {
            phoneInput.error = dbHelper.getLabel("ad_enter_valid_phone")
            valid = false
        }
        return valid
    }

    private fun saveGuest() {
        val session = BookingSessionHolder.getInstance().bookingSessionModel
        session.mFirstName = firstNameInput.text.toString().trim()
        session.mLastName = lastNameInput.text.toString().trim()
        session.mGuestEmail = emailId.text.toString().trim()
        session.mPhoneNumber = phoneInput.text.toString().trim()
        // The stored number is used as the complete number unchanged.
        session.mCompletePhoneNumber = session.mPhoneNumber
        session.mBookingForSomene = forSomeoneElseCheckBox.isChecked
        // The session records 1 for pay at hotel and 0 otherwise.
        session.mPaymentType = if (payAtHotelEnabled) 1 else 0
        booking?.let { session.mHotelName = it.mHotelName }
    }

    /** Continues to the payment: nothing to pay confirms the booking, pay at hotel when chosen, else the payment page. */
    fun proceedToBooking() {
        val bm = booking ?: return
        // The guest is saved first, because confirmZeroPayment reads the guest back from the
        // session.
        saveGuest()
        // Nothing to pay takes precedence. The pay-at-hotel box is also hidden and unchecked in
        // that case.
        if (isFullyDiscounted(bm)) {
            confirmZeroPayment(bm)
            return
        }
        if (payAtHotelEnabled) {
            val pahIntent = Intent(this, BookingArrivalTimeActivity::class.java)
            pahIntent.putExtra("booking_salt", salt)
            // The amount is the shown text, currency symbol included.
            pahIntent.putExtra("extra_pah_round_off_amount", totalPayableText.text.toString())
            pahIntent.putExtra("key-source", entryPoint)
            pahIntent.putExtra("extra_hotel_name", bm.mHotelName)
            pahIntent.putExtra("extra_checkin_date", bm.mCheckInDate)
            pahIntent.putExtra("extra_checkout_date", bm.mCheckOutDate)
            startActivity(pahIntent)
            return
        }
        (application as BelmeLioApp).openPayNow(
            this, salt, totalPayableText.text.toString(), bm.mDisplayCurrencyName ?: preferences.currencyUpper,
            if (payAtHotelEnabled) "summarypage_pah" else "summarypage_paynow", bm,
            if (TextUtils.isEmpty(clubMembershipId)) null else clubMembershipId, false, bm.mDisplayNetAmount
        )
    }

    /**
     * source is not used.
     */
    fun confirmBooking(source: String) = proceedToBooking()

    /** A gift card, voucher or points cover the whole price (as the long-stay review's isFullyDiscounted). */
    fun isFullyDiscounted(bm: HotelAvailabilityModel.Booking?): Boolean =
        bm != null && !bm.mDisplayNetAmount.isNullOrEmpty() && (bm.mDisplayNetAmount.toDoubleOrNull() ?: 1.0) <= 0

    /** The long-stay review's zero payment: the guest goes to payment_cipher (ZeroPaymentHandler), the voucher opens. */
    private fun confirmZeroPayment(bm: HotelAvailabilityModel.Booking) {
        val session = BookingSessionHolder.getInstance().bookingSessionModel
        // An empty title and an empty last name become null, and each "+" is dropped from the
        // phone: "+441234" becomes "441234".
        val guest = GuestObject(session.mTitle?.ifEmpty { null }, session.mFirstName, session.mLastName?.ifEmpty { null },
            session.mPhoneNumber?.replace("+", ""), null)
        // myself_booking is the reverse of the session's booking-for-someone-else flag.
        val zeroPaymentObj = ZeroPaymentObj(booking_salt = bm.mSalt, currency = preferences.currencyUpper, email = session.mGuestEmail,
            guest_detail = guest, myself_booking = !session.mBookingForSomene, payment_channel = "", booking_add_on_id = null,
            redClubMembershipID = clubMembershipId.ifEmpty { null })
        val response = DataModelResponse()
        response.data = AppUtil.encryptAndEncode(Gson().toJson(zeroPaymentObj), preferences.getTmpData())
        // The activity is passed as both context and listener, so the answer arrives in
        // onZeroPaymentSuccess.
        ZeroPaymentHandler.handleZeroPaymentResponse(response, this, this, preferences)
    }

    override fun onZeroPaymentSuccess(jazzModel: ZeroPaymentModel) {
        // The voucher opens with the salt and payment method that the answer returned.
        dismissProgressDialog()
        (application as BelmeLioApp).openBookingVoucher(this, jazzModel.booking_salt, jazzModel.payment_method, null)
    }

    /**
     * Empty BookingListener callbacks that this screen does not use.
     */
    override fun onPaymentLoginSuccess() {}

    override fun onPromoApplied(s: String?) {}

    override fun onPaymentTypeReady() {}

    fun updatePaymentOptions() {
        // Visibility here follows only the booking's pay-later flag.
        booking?.let { payAtHotelCheckBox.visibility = if (it.mIsPayLaterAvailable) View.VISIBLE else View.GONE }
    }

    fun onEmployeeSelected(item: EmployeeListModelItem) {
        // Unlike prefillGuest, a picked employee overwrites whatever the fields hold.
        firstNameInput.setText(item.first_name)
        lastNameInput.setText(item.last_name)
        emailId.setText(item.email)
        phoneInput.setText(item.phone)
        bookingDetailsLoaded = true
    }

    /** The company's employees, for a business booking made for a colleague. */
    fun fetchEmployees() {
        val params = HashMap<String, String>()
        params["locale"] = preferences.locale
        // The call is asynchronous, and EmployeeListCallback gets this activity for the answer.
        ApiClient2.apiInstanceApiCo.getEmployeeList(params).enqueue(EmployeeListCallback(this))
    }

    // Progress ----------------------------------------------------------------------------------

    fun showProgress(cancellable: Boolean) {
        // cancellable is not used: only the inline bar is shown.
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
        dismissProgressDialog()
    }

    fun hideProgressDialog() = dismissProgressDialog()

    fun showErrorDialog() = showGenericError()

    /** The add-ons coach mark was closed. */
    override fun onShowcaseDismissed() {
        coachmarkDismissed = true
    }

    override fun onBackPressed() {
        // Back asks first, and the activity finishes only through the dialog's
        // ActivityFinishListener.
        UiUtils.showAlertDialog(this, "", dbHelper.getLabel("bs_exit_confirmation"), true,
            ActivityFinishListener(BookingSummaryCallback(this)), true)
    }
}
