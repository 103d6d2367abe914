package com.belmelio.app.bl.framework.vm

import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RedClubMemberDetail
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Bundle
import com.belmelio.app.app.BelmeLioApp
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.CommonUtils
import unnamed.ErrorLogger2
import unnamed.VoucherConversionTask
import unnamed.AppPreferences
import unnamed.DbHelper
import unnamed.DateUtils
import unnamed.StringUtils2
import unnamed.InitCountDownTimerCoroutine
import unnamed.SaveIncompleteBookingData
import com.belmelio.app.model.IncompleteBookingModel
import unnamed.PaymentInstructionAdapter
import unnamed.TranslationLoader

/**
 * The state of the post-payment screens (PostPaymentBaseActivity: the payment steps of a bank
 * transfer, PpStepsActivity, and the booking voucher): what the payment screen handed in through
 * the intent, the booking (availability) and hotel loaded for it, and the values the steps screen
 * shows. The screens observe the live data; the small action classes (MaintainSessionAction,
 * BankNameUpdate, ...) set them through update/updateState on the main thread.
 */
class PpSharedVm(
    val cleverTapApi: CleverTapAPI?,
    val dbHelper: DbHelper?,
    bookingSession: BookingSessionModel?,
    @JvmField val prefs: AppPreferences
) : ViewModel() {

    /** The search the booking was made for (isLongStayFlow tells the long-stay flow). */
    @JvmField val booking: BookingSessionModel = bookingSession ?: BookingSessionModel()

    // ---- labels (looked up once, see the init block)
    @JvmField var stringProvider: DbHelper? = dbHelper
    @JvmField var noDataKey: String? = null
    @JvmField var genericErrorKey: String? = null
    @JvmField var toolbarTitleKey: String = ""
    /** "true" (any case) turns on the non-fatal error reports of this flow. */
    @JvmField var errorLoggingKey: String? = null

    /** The generic error text the steps screen posts when a load fails. */
    val genericError: String? get() = genericErrorKey
    val crashLoggingFlag: String? get() = errorLoggingKey

    // ---- handed in through the intent (PostPaymentBaseActivity.onStart)
    val maintainSession = MutableLiveData<Boolean>()
    val paymentTypeName = MutableLiveData<String?>()
    val funnelSource = MutableLiveData<String?>()
    val paymentName = MutableLiveData<String?>()
    private val experimentId = MutableLiveData<String?>()
    private val gradientType = MutableLiveData<String?>()
    private val gradientValue = MutableLiveData<String?>()
    val memberDetail = MutableLiveData<RedClubMemberDetail?>()
    val moveToHome = MutableLiveData<Boolean>()
    val isRedClubVoucher = MutableLiveData<Boolean>()
    val redClubPurchaseMove = MutableLiveData<Boolean>()
    val isFromMyBookings = MutableLiveData<Boolean>(false)
    val isVoucherApplied = MutableLiveData<Boolean>(false)
    val isPaymentPending = MutableLiveData<Boolean>(false)

    fun getPriceSensitivityExperimentId(): MutableLiveData<String?> = experimentId
    fun getPriceSensitivityGradientType(): MutableLiveData<String?> = gradientType
    fun getPriceSensitivityGradientValue(): MutableLiveData<String?> = gradientValue

    // ---- what the post-payment base observes
    /** An error message to show in the general error dialog. */
    val itemLiveData = MutableLiveData<String>()
    /** The booking's salt: the booking voucher is requested for it. */
    val sessionId = MutableLiveData<String?>()
    /** The Red Club membership id a voucher is requested for. */
    val errorTitle = MutableLiveData<String?>()
    /** The gift card order id a voucher is requested for. */
    val bookingId = MutableLiveData<String?>()
    /** The booked hotel's slug: its details are requested (PaymentEventHandler). */
    val bookingRef = MutableLiveData<String>()
    /** Set when the Red Club data is loaded: the screen confirms the booking. */
    val redClubDetail = MutableLiveData<Boolean>()
    @JvmField val availability = MutableLiveData<HotelAvailabilityModel>()
    val hotelDetail = MutableLiveData<HotelDetailModel>()

    /** Kept here so the screen can cancel it in onDestroy. */
    var paymentTimer: CountDownTimer? = null

    @JvmField var isVoucherScreen: Boolean = false
    @JvmField var shouldLoadSlug: Boolean = false
    @JvmField var hasHotelData: Boolean = false
    @JvmField var isOrderPosted: Boolean = false
    /** False until the first load was reported to analytics; refreshes don't report again. */
    @JvmField var isRefreshing: Boolean = false

    // ---- the payment steps screen (PpStepsActivity)
    /** Set once the booking's payment details are shown: loading ends. */
    val detailLoadedEvent = MutableLiveData<Boolean>()
    /** The toolbar title (toolbarTitleKey with the booking code in place of "#"). */
    val applyLabels = MutableLiveData<String>()
    val isRedClubMember = MutableLiveData<Boolean>()
    val hdViewModel = MutableLiveData<HotelDetailModel>()
    /** The currency symbol of the amount to pay. */
    val priceInfo = MutableLiveData<String?>()
    val checkInDate = MutableLiveData<String?>()
    val checkOutDate = MutableLiveData<String?>()
    val isPurchaseLogged = MutableLiveData<Boolean>()
    val totalPrice = MutableLiveData<String?>()
    val isLongStay = MutableLiveData<Boolean>()
    /** The payment window left, in milliseconds: the countdown starts from it. */
    val paymentTimeRemaining = MutableLiveData<Long>()
    val isTimerVisible = MutableLiveData<Boolean>()
    /** The steps are a gift card order's (extra_gift_card_purchase, GiftCardPurchaseAction). */
    val isLoaded = MutableLiveData<Boolean>(false)
    val bankName = MutableLiveData<String?>()
    val bankIcon = MutableLiveData<String?>()
    val instructionImage = MutableLiveData<String?>()
    val accountNumber = MutableLiveData<String?>()
    val paymentRefNumber = MutableLiveData<String?>()
    val countdownText = MutableLiveData<String>()
    /** The payment instructions, one expandable row per payment option. */
    val paymentOptions = MutableLiveData<PaymentInstructionAdapter>()
    val giftCardVoucher = MutableLiveData<GiftCardVoucherModel?>()
    /** Chat with the property (Haptik) instead of the help screen. */
    val isDealEnabled = MutableLiveData<Boolean>(false)
    /** What the booking paid with: the Red Cash used, pay later, the channel and the method (the small set actions). */
    @JvmField val redCashUsed = MutableLiveData<String?>()
    @JvmField val payLaterAvailable = MutableLiveData<Boolean>()
    @JvmField val paymentChannel = MutableLiveData<String?>()
    @JvmField val paymentMethod = MutableLiveData<String?>()
    /** The platform-fee A/B variant ("A" or "B") that PaymentTrackingTask reads back for platform_fee_abtest. */
    @JvmField var currencySymbol: String? = null

    init {
        TranslationLoader(this).invoke()
    }

    /** Shows an error message in the general error dialog. */
    fun setItem(message: String?) {
        itemLiveData.value = message ?: genericErrorKey ?: ""
    }

    var item: String?
        get() = itemLiveData.value
        @JvmName("assignItem") set(value) = setItem(value)

    fun postError(message: String?) = setItem(message)

    /** Runs a state change on the main thread (the live data are set there). */
    fun update(action: () -> Any?) {
        viewModelScope.launch { action() }
    }

    fun updateState(action: () -> Any?) = update(action)

    fun doOnIO(action: () -> Any?) = update(action)

    /** Runs work that reads preferences or the database off the main thread. */
    fun runTask(task: () -> Any?) {
        viewModelScope.launch(Dispatchers.IO) { task() }
    }

    /** The amount to pay and its currency symbol, as the screen shows them ("Rp", "150.000"). */
    fun setAmount(amount: String?, currencySymbol: String?) {
        priceInfo.value = currencySymbol
        totalPrice.value = amount
    }

    /** The booking (and hotel) handed over by the payment steps screen. */
    fun handleVoucherIntent(intent: Intent) {
        val detail = intent.getSerializableExtra("extra_hotel_data") as HotelDetailModel?
        if (detail != null) {
            hasHotelData = true
            shouldLoadSlug = false
            hotelDetail.value = detail
        }
        val model = intent.getSerializableExtra("extra_voucher_data") as HotelAvailabilityModel?
        if (model == null) {
            setItem(noDataKey)
        } else {
            isVoucherScreen = true
            availability.value = model
        }
    }

    /** Keeps the booking unpaid so far for the home's "complete your booking" card (SaveIncompleteBookingData). */
    fun saveIncompleteBookingData(model: HotelAvailabilityModel) {
        SaveIncompleteBookingData(this, model, null).invokeSuspend(Unit)
    }

    /** The stored incomplete booking of this booking waits for its payment (InitCountDownTimerCoroutine). */
    fun runPaymentCountdown(booking: HotelAvailabilityModel.Booking) {
        runTask { InitCountDownTimerCoroutine(this, booking).execute() }
    }

    companion object {
        /** The incomplete booking kept for the home's card (SaveIncompleteBookingData, BookingSummaryActivity). */
        @JvmStatic
        fun buildIncompleteBooking(prefs: AppPreferences, model: HotelAvailabilityModel): IncompleteBookingModel {
            val bm = model.mBooking
            val incomplete = IncompleteBookingModel()
            incomplete.bookingId = bm.mId
            incomplete.salt = bm.mSalt
            incomplete.hotelName = bm.mHotelName
            incomplete.priceToBePaid = bm.display_final_net_amount
            incomplete.dataModel = model
            incomplete.userTempCurrency = prefs.currencyUpper
            incomplete.userTempDomain = prefs.getDomainName()
            incomplete.hotelImg = bm.mSiteLeadImage
            incomplete.propertySiteId = bm.mSiteId
            incomplete.endTime = StringUtils2.formatEndTime(bm.mCheckInDate)
            return incomplete
        }

        // The purchase analytics of a booking whose payment is done (PaymentTrackingTask), as
        // BookingVoucherActivity sends them for its voucher: AppsFlyer's af_purchase, the
        // "Voucher conversion" event, Firebase's purchase bundle and the booking and price keys
        // of the CleverTap events.

        /** AppsFlyer's af_purchase, once per app run (BelmeLioApp.isPurchaseTracked). */
        @JvmStatic
        fun logPurchaseEvent(vm: PpSharedVm, model: HotelAvailabilityModel) {
            if (BelmeLioApp.isPurchaseTracked) return
            val bm = model.mBooking
            val eventValues = HashMap<String, Any>()
            eventValues["Booking ID"] = AnalyticsUtils3.valueOrNullString(bm.mSalt)
            eventValues["af_receipt_id"] = AnalyticsUtils3.valueOrNullString(bm.mSalt)
            eventValues["Booking Ref"] = AnalyticsUtils3.valueOrNullString(bm.mPaymentRefNumber)
            eventValues["Source"] = if (vm.isFromMyBookings.value == true) "My Bookings" else "Payment"
            eventValues["Payment Method"] = AnalyticsUtils3.valueOrNullString(vm.paymentTypeName.value)
            eventValues["Total price"] = bm.mDisplayNetAmount
            eventValues["af_currency"] = AnalyticsUtils3.valueOrNullString(vm.prefs.currencyUpper)
            eventValues["af_revenue"] = bm.mDisplayNetAmount
            eventValues["Property Name"] = AnalyticsUtils3.valueOrNullString(bm.mHotelName)
            AnalyticsUtils3.logAppsFlyerEvent("af_purchase", eventValues)
            BelmeLioApp.isPurchaseTracked = true
        }

        /** The "Voucher conversion" event of the booking's salt (VoucherConversionTask), on the main thread. */
        @JvmStatic
        fun postToMain(vm: PpSharedVm, model: HotelAvailabilityModel) = vm.update(VoucherConversionTask(vm, model))

        /** Firebase's purchase event: the stay's dates, nights, rooms, hotel and salt. */
        @JvmStatic
        fun logPurchaseBundle(vm: PpSharedVm, model: HotelAvailabilityModel) {
            val bm = model.mBooking
            val bundle = Bundle()
            try {
                bundle.putString("start_date", CommonUtils.formatAnalyticsDate(bm.mCheckInDate))
                bundle.putString("end_date", CommonUtils.formatAnalyticsDate(bm.mCheckOutDate))
                bundle.putString("number_of_nights", bm.mNoOfNights.toString())
                bundle.putInt("number_of_rooms", bm.mNoOfRooms)
                bundle.putString("destination", bm.mHotelName)
                bundle.putString("Salt", bm.mSalt)
            } catch (e: Exception) {
                if (vm.prefs.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(vm), e.message, e)
            }
            AnalyticsUtils3.sendFirebaseEvent(bundle, "purchase")
        }

        /** The booking's keys of the payment events: ids, hotel, payment method and channel, dates. */
        @JvmStatic
        fun addBookingParams(vm: PpSharedVm, map: HashMap<String?, Any?>, model: HotelAvailabilityModel) {
            val bm = model.mBooking
            map["Booking ID"] = AnalyticsUtils3.valueOrNullString(bm.mSalt)
            map["Booking Ref"] = AnalyticsUtils3.valueOrNullString(bm.mPaymentRefNumber)
            map["Hotel name"] = AnalyticsUtils3.valueOrNullString(bm.mHotelName)
            map["Payment Method"] = vm.paymentTypeName.value
            map["Payment Channel"] = AnalyticsUtils3.valueOrNullString(bm.mPaymentChannelName)
            map["Payment Channel Code"] = AnalyticsUtils3.valueOrNullString(bm.mPaymentChannel)
            map["Sub Payment Method"] = AnalyticsUtils3.valueOrNullString(bm.mBankName)
            map["Check in date"] = AnalyticsUtils3.valueOrNullString(DateUtils.formatDate(bm.mCheckInDate))
            map["Check out date"] = AnalyticsUtils3.valueOrNullString(DateUtils.formatDate(bm.mCheckOutDate))
        }

        /** The booking's price keys of the payment events: Red Cash, promo code, status and currency. */
        @JvmStatic
        fun addPriceParams(vm: PpSharedVm, map: HashMap<String?, Any?>, model: HotelAvailabilityModel) {
            val bm = model.mBooking
            map["RedCash used"] = bm.mRedCashUsedAmount
            map["Promo code"] = AnalyticsUtils3.valueOrNullString(bm.mPromoCode)
            map["Promo code discount"] = AnalyticsUtils3.valueOrNullString(bm.mPromoAmount)
            map["status"] = AnalyticsUtils3.valueOrNullString(bm.mBookingStatus)
            map["Total price Currency"] = AnalyticsUtils3.valueOrNullString(vm.prefs.currencyUpper)
            map["Booking Status"] = AnalyticsUtils3.valueOrNullString(bm.mBookingStatus)
            map["redclub discount"] = bm.mRedClubDiscount
        }
    }

    /** Only the booking's salt was handed in: the voucher is requested for it. */
    fun handleIntentSalt(intent: Intent) {
        shouldLoadSlug = !hasHotelData
        sessionId.value = intent.getStringExtra("booking_salt")
    }
}
