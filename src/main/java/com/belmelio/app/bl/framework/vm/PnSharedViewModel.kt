/*
 * Backs the payment pages with one shared view model that activities and fragments observe through
 * many LiveData and StateFlow fields, plus four StateStore reducers for the total amount, the
 * confirmed item, checkout and payment. Server answers flow in through applyPaymentOptions, which
 * fills each method section by group code. A confirmed choice goes out through
 * confirmPnItemSelected. The answer comes back through handleConfirmResponse or startPooPayment,
 * and proceedToPayment then picks a success, pending or failed screen. Most view changes are
 * queued through runOnUi, while loads and analytics start from runInBackground. Exceptions are
 * passed to handleException, which only logs them, so callers never see a failure.
 */
package com.belmelio.app.bl.framework.vm

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.OvoErrorModel
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.model.PgListModel
import com.belmelio.app.model.PgModel
import com.belmelio.app.model.PmListModel
import com.belmelio.app.model.PnApiModel
import com.belmelio.app.model.PnApiQueryData
import com.belmelio.app.model.WalletBalance
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.HotelDetailUpdate
import unnamed.updateBookingPurchaseDetail
import unnamed.PnViewState
import unnamed.PasPParams
import unnamed.BankTransferSummaryModel
import unnamed.PaymentMethodAdapter
import unnamed.BankOfferAdapter
import unnamed.Resource
import com.belmelio.app.model.BankOffersResponseModel
import unnamed.CheckoutAction
import unnamed.CheckoutReducer
import unnamed.CheckoutState
import unnamed.AppUtils
import unnamed.DbHelper
import unnamed.Logger3
import unnamed.GiftCardOrderCreatedTask
import unnamed.GiftItemsUpdateTask
import unnamed.HideLoaderTask
import unnamed.InventoryUnavailableTask
import unnamed.LoadPaymentDataTask
import unnamed.LoadPaymentMethodsTask
import unnamed.LoadPnSectionTask
import unnamed.LoadWalletBalanceTask
import unnamed.OpenBookingPendingTask
import unnamed.OpenBookingSuccessTask
import unnamed.OpenGiftCardPendingTask
import unnamed.OpenGiftCardSuccessTask
import unnamed.OpenMembershipPendingTask
import unnamed.OpenMembershipSuccessTask
import unnamed.OpenPaymentRedirectTask
import unnamed.PaymentAction
import unnamed.PaymentReducer
import unnamed.PaymentState
import unnamed.WellarenConverter
import unnamed.PnConfirmState
import unnamed.PnItemReducer
import unnamed.PnApiViewState
import unnamed.PnItemsUpdateTask
import unnamed.PriceChangedTask
import unnamed.PromoItemsUpdateTask
import unnamed.RedclubItemsUpdateTask
import unnamed.RefreshPaymentMethodsTask
import unnamed.SectionUiModel
import unnamed.SelectedItemsUpdateTask
import unnamed.SetPnItemsTask
import unnamed.SetPromoItemsTask
import unnamed.SetRedclubItemsTask
import unnamed.SetSelectedItemsTask
import unnamed.ShowErrorTask
import unnamed.ShowPaymentFailedTask
import unnamed.StartOvoPaymentTask
import unnamed.StartPaymentTask
import unnamed.StateStore
import com.belmelio.app.model.TimerModel
import unnamed.TotalAmountAction
import unnamed.TotalAmountReducer
import unnamed.TotalAmountState
import vn.wellaren.paymentsdk.PaymentConfig
import vn.wellaren.paymentsdk.WellarenMerchant
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod

import unnamed.ErrorLogger2
import androidx.lifecycle.MutableLiveData
import unnamed.AnalyticsUtils3
import androidx.core.content.ContextCompat
/**
 * Holds the payment page state. It has many MutableLiveData fields and four StateStore instances. UI
 * work is posted through runOnUi tasks and other work through runInBackground. Errors are routed
 * to handleException instead of being thrown to callers.
 */
class PnSharedViewModel @Inject constructor(val pref: AppPreferences, val mBooking: BookingSessionModel, val dbHelper: DbHelper?) : BaseViewModel() {

    /** The "ct_is_payment_timer_enabled" label as PnStringSetAction stores it ("" when missing). */
    @JvmField
    val stringLiveData = MutableLiveData<String>()

    /** "true" (any case) in that label puts the page in timer variant A. */
    val paymentTimerVariantA: Boolean
        get() = stringLiveData.value.equals("true", true)
    /**
     * Not assigned or read by any method of this class; parsed payment data is kept in locals
     * instead.
     */
    var paymentData: PaymentDataModel? = null
    /**
     * Sent as "Total Price" in both click events; in trackPaymentChannelClick it is written after
     * the totalPriceLiveData value under the same key, so this field's value is the one sent.
     */
    var totalPrice = 0.0
    var isTrackingSent = false
    /**
     * Cached arrows that getArrowDrawable returns before falling back to the gray resources;
     * nothing here assigns them, so each call loads the resource while they stay null.
     */
    var upArrowDrawable: Drawable? = null
    var downArrowDrawable: Drawable? = null
    var isCodeApplied = false
    var isFeatureEnabled = false
    /**
     * Set to true just before WellarenPaymentSDK.startPayment is called; nothing in this class
     * sets it back to false.
     */
    var isWellarenPaymentStarted = false
    /**
     * Sent unchanged as "Hotel Price" in both the channel-click and confirm-click events.
     */
    var hotelPrice = 0.0
    /**
     * The first value of every PnApiQueryData built by buildPnApiQueryData, read at the moment of
     * the call.
     */
    val bookingSalt = MutableLiveData<String>()
    /**
     * Taken from the decrypted payment parameters in startPooPayment before the keys are decoded,
     * so it is already stored if a later step throws.
     */
    var orderNo: String? = null

    /**
     * A label key, not a message: phoneRequiredError looks it up through dbHelper each time it is
     * read.
     */
    var pnCategoryKey = "enter_phone_number"

    /** The message of an empty phone on a payment-link option (PaymentLinkClickAction). */
    val phoneRequiredError: String get() = dbHelper?.getLabel(pnCategoryKey) ?: ""
    /** The loading dialog's text while a payment answer is awaited, and the failure text of an answer without its own. */
    val loadingMessage: String get() = dbHelper?.getLabel(processingPaymentKey) ?: ""
    /**
     * Looked up on every read; it is empty when dbHelper is null or the lookup gives null.
     */
    val defaultErrorMessage: String get() = dbHelper?.getLabel(somethingWentWrongKey) ?: ""
    /**
     * handleException and proceedToPayment send a second log only when this text equals "true" in
     * any case; as initialized it holds a key name, so that log is skipped unless the field is
     * reassigned.
     */
    var airbrakeKey = "android_error_logging_airbrake"
    var funnelSourceKey = "select_payment_method"
    var screenHeightKey = "rc_duration"
    var tierLabelKey = "lbl_redclub_tier"
    var tierMembershipKey = "tier_membership"
    var redclubLabelKey = "lbl_red_club"
    var paymentName = ""
    /**
     * A val fixed at false; nothing in this class can change it.
     */
    val redclubEnabled: Boolean? = false
    /**
     * The chosen channel's parent code. "301" makes startPooPayment offer the domestic card method
     * and pass a bank code, "315" makes it offer the international card, and the value is sent as
     * "Payment Channel" when a payment fails.
     */
    var parentC = ""
    /**
     * Passed to the payment SDK as the bank code only when parentC is "301"; it is also the
     * failure event's "Sub Payment Channel Code".
     */
    var childC = ""
    var lastLocale = ""
    var lastCityName = ""

    /**
     * selectedPaymentMethod returns this same LiveData object, so writes through either name reach
     * the same observers.
     */
    val selectedPaymentMethodLiveData = MutableLiveData<PmListModel>()
    val walletBalanceLiveData = MutableLiveData<WalletBalance>()

    /**
     * Starts from TotalAmountState(0); updateTotalAmountToPay is the only method here that
     * dispatches to it, and it does so from viewModelScope.
     */
    val totalAmountStore: StateStore<TotalAmountState, TotalAmountAction> =
        StateStore(TotalAmountState(0), TotalAmountReducer())
    /**
     * The store's own state object exposed for observers; it is not a copy.
     */
    val totalAmountState = totalAmountStore.state
    /**
     * Starts with no confirmed item; confirmPnItemSelected dispatches IsConfirmPn, and
     * PnItemReducer produces the next PnApiViewState.
     */
    val pnItemStore: StateStore<PnApiViewState, PnConfirmState> = StateStore(PnApiViewState(null), PnItemReducer())
    val pnItemState = pnItemStore.state
    /**
     * Both start at state 0; only their state is exposed here, and no method of this class
     * dispatches to them.
     */
    val checkoutStore: StateStore<CheckoutState, CheckoutAction> = StateStore(CheckoutState(0), CheckoutReducer())
    val checkoutState = checkoutStore.state
    val paymentStore: StateStore<PaymentState, PaymentAction> = StateStore(PaymentState(0), PaymentReducer())
    val paymentState = paymentStore.state

    var disableBankOfferKey = "disable_bank_offer"
    /**
     * postError sends this key text itself, not its label, when a payment answer is missing or
     * cannot be parsed.
     */
    var errorOccurredKey = "ad_error_occured"
    var noDataFoundKey = "ad_no_data_found"
    /**
     * Besides the label lookups, handlePriceError passes this key text itself to
     * InventoryUnavailableTask when the error has no message.
     */
    var somethingWentWrongKey = "oops_something_went_wrong"
    /**
     * getPropertyCodeWithId fills the "##" placeholder in this string with the pay-now price. The
     * initial value contains no "##", so that call returns it unchanged until the field is
     * reassigned.
     */
    var payNowPriceLabelKey = "pay_now_price_lbl"
    /**
     * Read through loadingMessage each time that getter is used.
     */
    var processingPaymentKey = "processing_payment"
    var tryAfterSomeTimeKey = "try_after_some_time"
    var temporaryBlockMessageKey = "temprory_block_msg"

    /**
     * Written on the UI queue by setMemberId and read into every PnApiQueryData.
     */
    val memberIdLiveData = MutableLiveData<String>()
    /**
     * Sent as "Promo code" in the click events ("" when unset) and carried in PnApiQueryData.
     */
    val promoCodeLiveData = MutableLiveData<String>()
    val guestEmailLiveData = MutableLiveData<String>()
    val guestPhoneLiveData = MutableLiveData<String>()
    val specialRequestLiveData = MutableLiveData<String>()
    val isPromoAppliedLiveData = MutableLiveData<Boolean>()
    val promoErrorLiveData = MutableLiveData<String>()
    val totalPriceLiveData = MutableLiveData<Double>()
    /**
     * Sent as "Total Payable Amount" in both click events; 0.0 is sent while it is unset.
     */
    val totalPayableAmountLiveData = MutableLiveData<Double>()
    val promoMessageLiveData = MutableLiveData<String>()
    val redclubPriceLiveData = MutableLiveData<Double>()
    /**
     * Sent as "Booking For Someone Else"; an empty string is sent while it is unset.
     */
    val bookingForSomeoneElseLiveData = MutableLiveData<Boolean>()
    val pahAvailableLiveData = MutableLiveData<Boolean>()
    val redclubAddedLiveData = MutableLiveData<Boolean>()
    val redclubAppliedLiveData = MutableLiveData<Boolean>()
    /**
     * proceedToPayment tests this with == false, so an unset value is not treated as a guest. With
     * this flag and giftCardFlowLiveData both null, the booking branches are skipped and the
     * membership screens open.
     */
    val memberLoggedInLiveData = MutableLiveData<Boolean>()
    val userNameLiveData = MutableLiveData<String>()
    val getPromoDiscount = MutableLiveData<String>()
    val payNowPriceLiveData = MutableLiveData<String>()
    val currencySymbolLiveData = MutableLiveData<String>()
    /**
     * The flow source. "redclub" in any case switches the price key in the click events, and "gift
     * card purchase" sets giftcard_flow to true.
     */
    val getSource = MutableLiveData<String>()
    val discountAmountLiveData = MutableLiveData<Double>()
    /**
     * Replaced only when a payment-options answer carries a timer; an answer without one leaves
     * the previous timer in place.
     */
    val timerLiveData = MutableLiveData<TimerModel>()
    val walletSectionLiveData = MutableLiveData<SectionUiModel>()
    val bankSectionLiveData = MutableLiveData<SectionUiModel>()
    val cardSectionLiveData = MutableLiveData<SectionUiModel>()
    val installmentSectionLiveData = MutableLiveData<SectionUiModel>()
    val pnCategoryLiveData = MutableLiveData<ArrayList<String>>()
    val showLoaderLiveData = MutableLiveData<Boolean>()
    val showPaymentOptionsLiveData = MutableLiveData<Boolean>()
    val showPromoSectionLiveData = MutableLiveData<Boolean>()
    val showRedclubSectionLiveData = MutableLiveData<Boolean>()
    val showGiftCardSectionLiveData = MutableLiveData<Boolean>()
    val showWalletSectionLiveData = MutableLiveData<Boolean>()
    val showBankSectionLiveData = MutableLiveData<Boolean>()
    val showCardSectionLiveData = MutableLiveData<Boolean>()
    /**
     * Set by applyPaymentOptions only for an "IP" group: true when that group lists at least one
     * method.
     */
    val showInstallmentSectionLiveData = MutableLiveData<Boolean>()
    val showOtherSectionLiveData = MutableLiveData<Boolean>()
    val walletItemsLiveData = MutableLiveData<HashMap<String, String>>()
    val bankItemsLiveData = MutableLiveData<HashMap<String, String>>()
    val cardItemsLiveData = MutableLiveData<HashMap<String, String>>()
    val installmentItemsLiveData = MutableLiveData<HashMap<String, String>>()
    val addOnItemsLiveData = MutableLiveData<HashMap<String, String>>()
    /**
     * updateSelectedItems hands the current map to SelectedItemsUpdateTask and can then replace it
     * with an empty one.
     */
    val selectedItemsLiveData = MutableLiveData<HashMap<String, String>>()
    /**
     * refreshBookingDetails follows the same read-then-reset pattern with PnItemsUpdateTask and
     * SetPnItemsTask.
     */
    val pnItemsLiveData = MutableLiveData<HashMap<String, String>>()
    val redclubItemsLiveData = MutableLiveData<HashMap<String, String>>()
    /**
     * Replaced on the UI queue by updateGiftCardItems and read by refreshGiftCardItems.
     */
    val giftItemsLiveData = MutableLiveData<HashMap<String, String>>()
    /**
     * updatePromoItems sends a non-null map to PromoItemsUpdateTask and always queues an empty map
     * after it.
     */
    val promoItemsLiveData = MutableLiveData<HashMap<String, String>>()
    val isPaymentConfirmedLiveData = MutableLiveData<Boolean>()
    val paymentStatusLiveData = MutableLiveData<String>()
    val defaultPaymentMethodLiveData = MutableLiveData<PmListModel>()
    /**
     * postError writes the same key text here and into errorEvent.
     */
    val waitMessage = MutableLiveData<String>()
    val successMessageLiveData = MutableLiveData<String>()
    val infoMessageLiveData = MutableLiveData<String>()
    val paymentDataLiveData = MutableLiveData<PaymentDataModel>()
    val closeScreenLiveData = MutableLiveData<Boolean>()
    val paymentSuccessLiveData = MutableLiveData<Boolean>()
    val paymentFailedLiveData = MutableLiveData<Boolean>()
    val paymentPendingLiveData = MutableLiveData<Boolean>()
    val ovoPaymentLiveData = MutableLiveData<Boolean>()
    val errorPostLiveData = MutableLiveData<OvoErrorModel>()
    val redirectUrlLiveData = MutableLiveData<String>()
    /**
     * postIntent sets it on the UI queue, and a null intent is passed through as is.
     */
    val intentLiveData = MutableLiveData<Intent>()
    val resultIntentLiveData = MutableLiveData<Intent>()
    val toastMessageLiveData = MutableLiveData<String>()
    val showTimerLiveData = MutableLiveData<Boolean>()
    val timerTextLiveData = MutableLiveData<String>()
    val guestNameLiveData = MutableLiveData<String>()
    val roomNameLiveData = MutableLiveData<String>()
    val getHotelName = MutableLiveData<String>()
    val getCheckInDate = MutableLiveData<String>()
    val getCheckOutDate = MutableLiveData<String>()
    val hotelAvailabilityLiveData = MutableLiveData<HotelAvailabilityModel>()
    val priceChangedLiveData = MutableLiveData<Boolean>()
    val updatedPriceLiveData = MutableLiveData<String>()
    val promoItemsFlowLiveData = MutableLiveData<PgListModel>()
    val showBankOfferLiveData = MutableLiveData<Boolean>()
    val bankOfferAppliedLiveData = MutableLiveData<Boolean>()
    val showPahLiveData = MutableLiveData<Boolean>()
    val showPayNowLiveData = MutableLiveData<Boolean>()
    val inventoryErrorLiveData = MutableLiveData<Boolean>()
    val blockedLiveData = MutableLiveData<Boolean>()
    val blockMessageLiveData = MutableLiveData<String>()
    /**
     * True routes handleConfirmResponse and proceedToPayment to the gift-card screens; it is also
     * carried in each PnApiModel.
     */
    val giftCardFlowLiveData = MutableLiveData<Boolean>()
    /**
     * The last value of PnApiQueryData; null while no gift card is set.
     */
    val giftCardIdLiveData = MutableLiveData<Long>()
    val paymentCodeLiveData = MutableLiveData<String>()
    val paymentNameLiveData = MutableLiveData<String>()
    val loadingContainer = MutableLiveData<Boolean>()
    val walletAmountLiveData = MutableLiveData<Double>()
    val walletCurrencyLiveData = MutableLiveData<String>()
    /**
     * Starts as the four-letter text "null", not a null reference, and is sent as "Hotel Price
     * Currency"; userCurrency below is sent as "user_currency" in the same way.
     */
    var propertyCurrency = "null"
    var userCurrency = "null"
    val allAddOns = MutableLiveData<Boolean>()
    val showAddOnsLiveData = MutableLiveData<Boolean>()

    // What PrePaymentBaseActivity reads from its intent (Pn*Action) and the page events it observes.
    val prefs: AppPreferences get() = pref
    var cityLogo = ""
    var tierName = ""
    var propertyHotelPrice = 0.0
    var propertyTotalPrice = 0.0
    var tipAmount = 0.0
    var amount = 0.0
    var isPassPurchase = false
    var redClubDiscount = ""
    var roundOffAmount = ""
    var isGuest = false
    var promotionId = ""
    var promotionName = ""
    var dealPromoCode = ""
    var lastPaymentMethod = ""
    var isScreenCreated = false
    var isLoggedInFlow = false
    val selectedPaymentMethod: MutableLiveData<PmListModel> get() = selectedPaymentMethodLiveData
    val salt = MutableStateFlow<String?>("")
    val closeScreen = MutableStateFlow(false)
    /**
     * Carried in PnApiQueryData together with redLoyaltyId below.
     */
    val bookingSubscriptionId = MutableLiveData<String>()
    val redLoyaltyId = MutableLiveData<String>()
    /**
     * Cleared by clearError on the UI queue.
     */
    val errorStateLiveData = MutableLiveData<Boolean>()
    val showGenericError = MutableLiveData<Boolean>()
    val initFlagLiveData = MutableLiveData<Boolean>()
    val showRedClubMembership = MutableLiveData<String>()
    val stepsLiveData = MutableLiveData<String?>()
    val selectLiveData = MutableLiveData<String>()
    val boolStateLiveData = MutableLiveData<Boolean>()
    val callbackLiveData = MutableLiveData<String?>()
    val stepStateLiveData = MutableLiveData<Int>()
    val tokenLiveData = MutableLiveData<String>()
    val ovoErrorLiveData = MutableLiveData<OvoErrorModel?>()
    val dismissLiveData = MutableLiveData<Boolean>()
    val dismissDialogLiveData = MutableLiveData<Boolean>()
    val amountLiveData = MutableLiveData<String>()
    val paymentMethodLiveData = MutableLiveData<PmListModel>()
    val secondInitLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()
    val paymentMethodSelectedLiveData = MutableLiveData<String?>()
    val paymentFlowLiveData = MutableLiveData<PaymentDataModel>()
    val initActionLiveData = MutableLiveData<Boolean?>()
    val bookingLiveData = MutableLiveData<HotelAvailabilityModel>()
    val paymentStringLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
    // The pay-now page's state (BookingPayNowActivity observes these).
    val amountDetails = MutableStateFlow(PnViewState())
    var awaitingPaymentResult = false
    val bankOffers = MutableLiveData<Resource<BankOffersResponseModel?>>()
    var bankOfferAdapter: BankOfferAdapter? = null
    val hotelDetails = MutableLiveData<HotelAvailabilityModel?>()
    val paymentTimer = MutableLiveData<String>()
    val recommendedPayments = MutableLiveData<ArrayList<PmListModel>>()
    val redClubDetails = MutableLiveData<Boolean>()
    /**
     * updateTotalAmountToPay posts the price text here (an empty string for null) before the store
     * update is launched.
     */
    val bookingAmount = MutableLiveData<String>()
    val walletLinkStatus = MutableLiveData<Resource<*>?>()
    val loaderState = MutableLiveData<Boolean>()
    /**
     * Posted with postValue because startPayment sets it from the background task.
     */
    val isPaymentInitiated = MutableLiveData<Boolean>()
    /**
     * Receives a key text from postError and the looked-up label when payment options fail to
     * load; that label can be null if dbHelper or the lookup gives none.
     */
    val errorEvent = MutableLiveData<String>()
    /**
     * Turned on by fetchPaymentOptions and off at the start of applyPaymentOptions, including when
     * the answer is null.
     */
    val shimmerState = MutableLiveData<Boolean>()
    /**
     * Posted true only when a plain booking (neither member nor gift card) is confirmed without a
     * redirect.
     */
    val isBookingConfirmed = MutableLiveData<Boolean>()
    val walletLinkResponse = MutableLiveData<Resource<*>?>()

    // The values the page's one-value set-actions write (PnVisibilityAction, SetStringLambda,
    // ClearQueryAction, PaymentMessageLambda, PaymentVisibilityLambda, PnFlagEnableAction,
    // PnSharedViewModelEventPoster/ValueSetter, PnTextSetAction, SaveParamsAction, SetAmountAction,
    // SetValueAction, SetFlagOnModelAction, SetModelFlagAction).
    @JvmField val showEducationView = MutableLiveData<Boolean>()
    @JvmField val utmMedium = MutableLiveData<String>()
    @JvmField val queryState = MutableLiveData<String>()
    @JvmField val messageView = MutableLiveData<String>()
    @JvmField val wishlistIcon = MutableLiveData<Boolean>()
    @JvmField val flagState = MutableLiveData<Boolean>()
    @JvmField val breakfastEvent = MutableLiveData<String>()
    @JvmField val valueSetter = MutableLiveData<String>()
    @JvmField val promoText = MutableLiveData<String>()
    @JvmField val paramsState = MutableLiveData<HashMap<String, String>>()
    @JvmField val amountState = MutableLiveData<Double>()
    @JvmField val valueState = MutableLiveData<Double>()
    @JvmField val enabledLiveData = MutableLiveData<Boolean>()
    @JvmField val flagLiveData = MutableLiveData<Boolean>()
    /** Whether the "Most used" list has no methods (LoadItemsAction posts it through SetEmptyStateAction). */
    @JvmField val emptyState = MutableLiveData<Boolean>()
    /** The payment timer ran out (PaymentTimerResetAction). */
    var timerExpired = false
    /** The Red Club purchase header's texts (subscribePHdViewState reads them; nothing sets them yet). */
    var checkInDay = ""
    var nightsTemplate = ""
    /** The booking/Red Club/gift-card purchase detail of the page (updateBookingPurchaseDetail emits it; the page's collector gets the last one). */
    val priceFlow = kotlinx.coroutines.flow.MutableSharedFlow<unnamed.HotelDetailUpdate.PHotelDetailUpdate>(replay = 1)

    /**
     * Hands the task to BaseViewModel's doOnUI. Every setter here that assigns LiveData.value
     * directly goes through it, because LiveData.value may only be set on the main thread.
     */
    fun runOnUi(task: () -> Unit) = doOnUI(task)

    // The payment-method sections of the page (CreditCard/BankTransfer/BookNowPayLater/PayAtStore/
    // Ewallet fragments): each section's view state, its expanded flag, its "another section is
    // open" visibility flag and the adapter of its channels.
    val paymentViewState = MutableStateFlow(PasPParams())
    /**
     * applyPaymentOptions sets each of these by group code: BT here, IP in payLaterStateFlow, MM
     * in paymentStateFlow, EW in ewalletStateFlow, and CC in paymentViewState above.
     */
    val bankTransferStateFlow = MutableStateFlow(PasPParams())
    val payLaterStateFlow = MutableStateFlow(PasPParams())
    val paymentStateFlow = MutableStateFlow(PasPParams())
    val ewalletStateFlow = MutableStateFlow(PasPParams())
    @JvmField val pnFlag = MutableLiveData<Boolean>()
    @JvmField val flagSetter = MutableLiveData<Boolean>()
    @JvmField val payAtStoreToggle = MutableLiveData<Boolean>()
    @JvmField val ewalletToggle = MutableLiveData<Boolean>()
    val bankTransferVisibilityLiveData = MutableLiveData<Boolean>()
    val payLaterVisibilityLiveData = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<Boolean>()
    val ewalletVisibilityLiveData = MutableLiveData<Boolean>()
    /** The "Most used" section's channels and the selection made elsewhere that unselects one of them. */
    val pnListData = MutableLiveData<PaymentMethodAdapter>()
    val mostUsedUnselectLiveData = MutableLiveData<HashMap<String?, *>?>()
    /**
     * Each adapter is rebuilt from scratch whenever payment options arrive; a group code missing
     * from the answer leaves its earlier adapter in place.
     */
    @JvmField val bankTransferMethods = MutableLiveData<PaymentMethodAdapter>()
    @JvmField val payLaterMethods = MutableLiveData<PaymentMethodAdapter>()
    @JvmField val payAtStoreMethods = MutableLiveData<PaymentMethodAdapter>()
    @JvmField val ewalletMethods = MutableLiveData<PaymentMethodAdapter>()
    /** The help texts of the chosen bank-transfer / pay-at-store channel (shown under the list). */
    val helpTextLiveData = MutableLiveData<ArrayList<String>?>()
    /** Whether a channel of the bank-transfer / pay-at-store list is checked (the confirm group shows). */
    val bankChannelSelected = MutableLiveData<Boolean>()
    val storeChannelSelected = MutableLiveData<Boolean>()
    /** The card section's method (its header tap confirms it). */
    val cardPaymentMethod = MutableLiveData<PmListModel>()
    /** The bank-transfer summary lines under the channel list. */
    val bankTransferSummaryLiveData = MutableLiveData<ArrayList<BankTransferSummaryModel>?>()
    /** A selection made in another section: the bank-transfer list drops the matching channel. */
    val payNowCallbackLiveData = MutableLiveData<HashMap<String, String?>>()

    /**
     * The sections' taps run their state change on the main thread (runOnUi), under the names the
     * shared dispatchers call (DispatchingClickListener/ClickDispatcher10, ClickDispatcher8,
     * ScreenClickListener); they also take the Java-written actions (SetPnFlagAction, ...).
     */
    fun updateState(task: () -> Any?) = runOnUi { task() }
    /**
     * Same wrapper as updateState: the task's return value is dropped, and only its side effects
     * count.
     */
    fun sendEvent(task: () -> Any?) = runOnUi { task() }
    fun updatePaymentState(task: () -> Any?) = runOnUi { task() }

    /**
     * Hands the task to BaseViewModel's doOnIO; updatePnCategory, startPayment and
     * trackPaymentFailedEvent start their work here.
     */
    fun runInBackground(task: () -> Unit) = doOnIO(task)

    /** Runs a Pn*Action at once, so the values read from the intent are in place before the page draws. */
    fun updateSetStringValue(action: () -> Any?) = action()

    /**
     * The chosen method confirmed again (PrePaymentBaseActivity.onRefresh: once the phone is
     * verified, the payment that waited for it goes on). Null (showLoadingDialog) confirms nothing
     * and clears the confirmed item, so the same method confirmed later is sent again.
     */
    fun setLoadingVisible(method: PmListModel?, text: String) = confirmPnItemSelected(method, text)


    /**
     * Each of these three loaders takes the view model as a parameter (callers always pass this)
     * and queues its task on the UI runner rather than running it in place.
     */
    private fun loadPaymentMethods(sViewModel: PnSharedViewModel) {
        sViewModel.runOnUi(LoadPaymentMethodsTask(sViewModel))
    }

    private fun loadPaymentData(sViewModel: PnSharedViewModel) {
        sViewModel.runOnUi(LoadPaymentDataTask(sViewModel))
    }

    private fun loadWalletBalance(sViewModel: PnSharedViewModel) {
        sViewModel.runOnUi(LoadWalletBalanceTask(sViewModel))
    }

    /**
     * Chooses which loads run for a category code, queuing them in the order written. "BT" loads
     * methods and data, "EW" adds the wallet balance but no section task, "IP" skips methods, "MM"
     * skips payment data, "MU" skips the promo refresh, and "All" runs everything; any other code
     * does nothing.
     */
    fun updatePnCategory(pnCategory: String) {
        runInBackground {
            when (pnCategory) {
                "BT" -> {
                    loadPaymentMethods(this)
                    loadPaymentData(this)
                    runOnUi(LoadPnSectionTask(this))
                    updatePromoItems()
                }

                "EW" -> {
                    loadPaymentMethods(this)
                    loadPaymentData(this)
                    loadWalletBalance(this)
                    updatePromoItems()
                }

                "IP" -> {
                    loadWalletBalance(this)
                    loadPaymentData(this)
                    runOnUi(LoadPnSectionTask(this))
                    updatePromoItems()
                }

                "MM" -> {
                    loadPaymentMethods(this)
                    loadWalletBalance(this)
                    runOnUi(LoadPnSectionTask(this))
                    updatePromoItems()
                }

                "MU" -> {
                    loadPaymentMethods(this)
                    loadWalletBalance(this)
                    loadPaymentData(this)
                    runOnUi(LoadPnSectionTask(this))
                }

                "All" -> {
                    loadPaymentMethods(this)
                    loadWalletBalance(this)
                    loadPaymentData(this)
                    runOnUi(LoadPnSectionTask(this))
                    updatePromoItems()
                }
            }
        }
    }

    fun trackPaymentChannelClick(pmListModel: PmListModel) {
        // mPaymentType 1 is reported as "Pay at Hotel" and 0 as "Pay Now"; any other value gives
        // an empty text.
        val paymentMethod = if (mBooking.mPaymentType == 1)
            "Pay at Hotel"
        else if (mBooking.mPaymentType == 0)
            "Pay Now"
        else ""

        val eventData = HashMap<String, Any>()

        // This event reports the channel's child code as the channel code, while
        // trackConfirmPaymentClick reports the parent code there.
        eventData["payment channel"] = AnalyticsUtils3.valueOrNullString(pmListModel.mName)
        eventData["payment channel code"] = AnalyticsUtils3.valueOrNullString(pmListModel.mChildC)
        eventData["source"] = AnalyticsUtils3.valueOrNullString(getSource.value ?: "")
        eventData["Check in date"] = AnalyticsUtils3.valueOrNullString(getCheckInDate.value ?: "")
        eventData["Check out date"] = AnalyticsUtils3.valueOrNullString(getCheckOutDate.value ?: "")
        eventData["Login status"] = pref.isLoggedIn
        eventData["Promo code discount"] = AnalyticsUtils3.valueOrNullString(getPromoDiscount.value ?: "")
        // With source "RedClub" the map gets "Redclub price", and still gets "Total Price" from
        // totalPrice further down. For any other source, the LiveData total written here is
        // overwritten by that later line.
        if ("redclub".equals(getSource.value ?: "", true)) {
            eventData["Redclub price"] = redclubPriceLiveData.value ?: ""
        } else {
            eventData["Total Price"] = totalPriceLiveData.value ?: ""
        }
        eventData["Hotel name"] = AnalyticsUtils3.valueOrNullString(getHotelName.value ?: "")
        eventData["Promo code"] = promoCodeLiveData.value ?: ""
        eventData["PAH available"] = pahAvailableLiveData.value ?: ""
        // Taken from the app-wide BelmeLioApp.isLoggedInFlow rather than from
        // redclubAppliedLiveData.
        eventData["redclub applied"] = BelmeLioApp.isLoggedInFlow
        eventData["redclub added"] = redclubAddedLiveData.value ?: false
        eventData["Payment Method"] = AnalyticsUtils3.valueOrNullString(paymentMethod)
        eventData["Hotel Price"] = hotelPrice
        eventData["Total Price"] = totalPrice
        eventData["Total Payable Amount"] = totalPayableAmountLiveData.value ?: 0.0
        eventData["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(propertyCurrency)
        eventData["user_currency"] = AnalyticsUtils3.valueOrNullString(userCurrency)
        eventData["Hotel Type"] = AnalyticsUtils3.valueOrNullString(mBooking.mHotelType)
        eventData["Booking For Someone Else"] = bookingForSomeoneElseLiveData.value ?: ""
        // The message text is sent when it is non-empty, otherwise the literal text "null". The
        // status below reads "SUCCESS" for any non-empty message.
        eventData["promocode message"] =
            if (!TextUtils.isEmpty(promoMessageLiveData.value ?: "")) promoMessageLiveData.value ?: "" else "null"
        eventData["Promo code status"] =
            if (!TextUtils.isEmpty(promoMessageLiveData.value ?: "")) "SUCCESS" else "null"
        eventData["Sale Type"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
        eventData["Time Remaining"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastBookingSalt)
        eventData["Property channel Code"] = AnalyticsUtils3.valueOrNullString(mBooking.mHotelSlug)
        eventData["Search ID"] = AnalyticsUtils3.valueOrNullString(pref.getSearchId())
        eventData["hotel code"] = AnalyticsUtils3.valueOrNullString(pref.propertyCode)
        eventData["is_new_payment_flow"] = true
        eventData["giftcard_flow"] = "gift card purchase".equals(getSource.value ?: "", true)

        AnalyticsUtils3.trackCleverTapEvent("payment_channel clicked", eventData)
    }

    /**
     * The outer try only covers queuing the background task. Inside it, the analytics calls run
     * first, then StartPaymentTask is queued and isPaymentInitiated is posted. Errors thrown later
     * inside StartPaymentTask are not caught here.
     */
    fun startPayment(code: String) {
        try {
            runInBackground {
                AnalyticsUtils3.sendGaCategoryAction(
                    "Book Now Payment Page",
                    "Payment code: $code"
                )

                val params = Bundle().apply {
                    putString("item_id", "Payment code: $code")
                    putString("item_name", "Book Now Payment Page")
                }
                AnalyticsUtils3.sendFirebaseEvent(params, "add_payment_info")

                try {
                    runInBackground(StartPaymentTask(this))
                    isPaymentInitiated.postValue(true)
                } catch (exception: Exception) {
                    handleException(exception)
                }
            }
        } catch (exception: Exception) {
            handleException(exception)
        }
    }

    /**
     * A null isUp is treated like false and gives the down arrow.
     */
    fun getArrowDrawable(context: Context, isUp: Boolean?): Drawable? {
        return if (isUp == true) {
            upArrowDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_up_arrow_gray)
        } else {
            downArrowDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_down_arrow_gray)
        }
    }

    /**
     * A null price becomes "" for both the posted text and the UpdateAmount action; the dispatch
     * runs in a coroutine, so the store changes after this method returns.
     */
    fun updateTotalAmountToPay(price: String?) {
        try {
            val action = TotalAmountAction.UpdateAmount(price ?: "")
            bookingAmount.postValue(price ?: "")
            viewModelScope.launch {
                totalAmountStore.dispatch(action)
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * The update task is queued with the current map before the reset, so it keeps the old map. A
     * null map skips the update, but the reset still runs when shouldRefresh is true.
     */
    fun updateSelectedItems(shouldRefresh: Boolean) {
        try {
            selectedItemsLiveData.value?.let { runOnUi(SelectedItemsUpdateTask(this, it)) }
            if (shouldRefresh) {
                runOnUi(SetSelectedItemsTask(this, HashMap()))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Replaces every "##" in payNowPriceLabelKey with the pay-now price text; an unset price
     * inserts "null". A template "Pay ## now" with price "Rp 100" gives "Pay Rp 100 now".
     */
    fun getPropertyCodeWithId(): String {
        return payNowPriceLabelKey.replace(
            "##",
            payNowPriceLiveData.value.toString(),
            false
        )
    }

    /**
     * The decrypted response drives the Wellaren SDK. A null or empty response, or a decrypt or parse
     * failure, posts errorOccurredKey and returns before any SDK call.
     */
    fun startPooPayment(response: DataModelResponse?, postActivity: PrePaymentBaseActivity) {
        // Holds the parsed payment data; it stays null when the answer is missing or empty, or
        // when decrypting or parsing fails.
        var err: PaymentDataModel? = null
        if (response != null && !TextUtils.isEmpty(response.data)) {
            try {
                // The data is decrypted with pref.getTmpData() and then parsed by Gson into
                // PaymentDataModel.
                err = Gson().fromJson(
                    AppUtil.decryptAndDecode(response.data, pref.getTmpData()), PaymentDataModel::class.java
                )
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logException(e, AppUtil.classTag(this))
                }
                handleException(e)
                err = null
            }
        }

        if (err == null) {
            postError(errorOccurredKey)
            return
        }

        // The member id is stored in both the LiveData and the preferences, and only for a member
        // purchase that carries one.
        if (err.mMemberId != null && memberLoggedInLiveData.value == true) {
            setMemberId(err.mMemberId)
            pref.setMemberId(err.mMemberId)
        }
        // Saved for every purchase type; an id of 0 is stored as the text "0".
        pref.setGiftCardOrderId(err.giftCardsOrderId.toString())

        try {
            orderNo = err.mPaymentParams.mOrderNo

            // The decoded text of mOrderInfo1 becomes the SDK merchant id, and it stays empty when
            // that field is null. Invalid Base64 throws and ends in the catch below without
            // starting the SDK.
            var accessKey = ""
            if (err.mPaymentParams.mOrderInfo1 != null) {
                accessKey = String(
                    Base64.decode(err.mPaymentParams.mOrderInfo1, Base64.DEFAULT),
                    Charset.forName("UTF-8")
                )
                Logger3.debug("chk", accessKey)
            }
            if (err.mPaymentParams.mOrderInfo1 != null) {
                Logger3.debug(
                    "chk",
                    String(
                        Base64.decode(err.mPaymentParams.mOrderInfo2, Base64.DEFAULT),
                        Charset.forName("UTF-8")
                    )
                )
            }
            // The decoded mOrderInfo3 becomes the merchant secret; it stays empty when mOrderInfo1
            // is null.
            var secretKey = ""
            if (err.mPaymentParams.mOrderInfo1 != null) {
                secretKey = String(
                    Base64.decode(err.mPaymentParams.mOrderInfo3, Base64.DEFAULT),
                    Charset.forName("UTF-8")
                )
            }

            val wellarenMerchant = WellarenMerchant.newBuilder()
                .merchantId(accessKey)
                .secretKey(secretKey)
                .environment(258)
                .converter(WellarenConverter())
                .build()

            // Create the SDK instance once, then always hand it the current merchant
            if (WellarenPaymentSDK.sdkInstance == null) {
                // Double-checked creation: the first call builds the SDK with the activity given
                // then, and later calls keep that instance and only swap in the new merchant
                // below.
                synchronized(WellarenPaymentSDK::class.java) {
                    if (WellarenPaymentSDK.sdkInstance == null) {
                        WellarenPaymentSDK.sdkInstance = WellarenPaymentSDK(postActivity, wellarenMerchant)
                    }
                }
            }
            WellarenPaymentSDK.sdkInstance!!.wellarenMerchant = wellarenMerchant

            // "301" gives only the domestic card method, "315" gives only the international card,
            // and any other parent code leaves the list empty.
            val paymentMethods = ArrayList<PaymentMethod>()

            if (parentC == "301")
                paymentMethods.add(PaymentMethod.DOMESTIC_CARD)

            if (parentC == "315")
                paymentMethods.add(PaymentMethod.INTERNATIONAL_CARD)

            val config = PaymentConfig.newBuilder()
                .withLocale(Locale.getDefault())
                .withCustomerEmail(err.user.email)
                .withCustomerPhone(err.user.phone)
                .withSupportedPaymentMethods(paymentMethods)

            // The bank code is set only for domestic cards, with childC as the value.
            if (parentC == "301") {
                config.withBankCode(childC)
            }

            val paymentConfig = config.build()
            isWellarenPaymentStarted = true

            // Called statically with the order structure from the decrypted answer; the result
            // comes back to postActivity, not to this method.
            WellarenPaymentSDK.startPayment(
                postActivity,
                err.mOrderStructure,
                paymentConfig
            )
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            handleException(e)
        }
    }

    /**
     * Does nothing when the model has no booking. A failure in formatting, such as a non-numeric
     * amount or no app context, falls back to the raw amount text, so "Rp" and "150000" give
     * "Rp150000".
     */
    fun updatePriceFromAvailability(model: HotelAvailabilityModel) {
        model.mBooking?.apply {
            var priceToShow: String? = null
            try {
                val price = AppUtils.urlDecode(mDisplayCurrencySymbol) +
                        AppUtils.formatCurrencyForUser(BelmeLioApp.appContext!!, this.mDisplayNetAmount.toDouble())
                priceToShow = price
            } catch (e: Exception) {
                val price = AppUtils.urlDecode(mDisplayCurrencySymbol) + (this.mDisplayNetAmount)
                priceToShow = price
            }
            updateTotalAmountToPay(priceToShow)
        }
    }

    /**
     * Tracking comes first and is skipped for a null option. The PnApiModel always carries
     * category "BT" and a snapshot of the query data taken now, and the dispatch runs later in
     * viewModelScope, so a null option is still dispatched.
     */
    fun confirmPnItemSelected(paymentOption: PmListModel?, message: String?) {
        try {
            trackConfirmPaymentClick(paymentOption)
            val item = PnApiModel(
                paymentOption,
                "BT",
                message,
                buildPnApiQueryData(),
                memberLoggedInLiveData.value,
                giftCardFlowLiveData.value
            )
            val action = PnConfirmState.IsConfirmPn(item)

            viewModelScope.launch {
                pnItemStore.dispatch(action)
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Same read-then-reset pattern as updateSelectedItems, applied to the Red Club items.
     */
    fun updateRedclubSection(shouldRefresh: Boolean) {
        try {
            redclubItemsLiveData.value?.let { runOnUi(RedclubItemsUpdateTask(this, it)) }
            if (shouldRefresh) {
                runOnUi(SetRedclubItemsTask(this, HashMap()))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Unlike the other refreshers, this one resets the map every time it is non-null, and a null
     * map skips both tasks. updatePnCategory calls it from the background, which is why both steps
     * go through runOnUi.
     */
    fun updatePromoItems() {
        try {
            promoItemsLiveData.value?.let {
                runOnUi(PromoItemsUpdateTask(this, it))
                runOnUi(SetPromoItemsTask(this, HashMap()))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    fun handleConfirmResponse(response: DataModelResponse?) {
        // Parsed the same way as in startPooPayment; a failed parse leaves it null, and the check
        // below then posts the error.
        var err: PaymentDataModel? = null
        if (response != null && !TextUtils.isEmpty(response.data)) {
            try {
                err = Gson().fromJson(
                    AppUtil.decryptAndDecode(response.data, pref.getTmpData()), PaymentDataModel::class.java
                )
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logException(e, AppUtil.classTag(this))
                }
                handleException(e)
            }
        }

        if (err == null) {
            postError(errorOccurredKey)
            return
        }

        // A guest's user id from the answer is saved so later analytics can identify them.
        if (!pref.isLoggedIn) {
            err.user?.let { saveGuestUserId(it.userId) }
        }

        // Member purchases are checked first, then gift cards, then bookings. Each group opens its
        // success screen only when mRedirect is false and mTargetUrl is null; an answer with
        // mRedirect false but a target URL still goes to the redirect.
        if (memberLoggedInLiveData.value == true) {
            if (err.mMemberId != null) {
                setMemberId(err.mMemberId)
                pref.setMemberId(err.mMemberId)
            }
            if (!err.mRedirect && err.mTargetUrl == null) {
                runOnUi(OpenMembershipSuccessTask(this))
            } else {
                runOnUi(OpenPaymentRedirectTask(this, err))
            }
        } else if (giftCardFlowLiveData.value == true) {
            // A zero order id is neither saved nor announced, yet the success screen below still
            // receives it as "0".
            if (err.giftCardsOrderId != 0L) {
                pref.setGiftCardOrderId(err.giftCardsOrderId.toString())
                runOnUi(GiftCardOrderCreatedTask(this, err.giftCardsOrderId))
            }
            if (!err.mRedirect && err.mTargetUrl == null) {
                runOnUi(OpenGiftCardSuccessTask(this, err.giftCardsOrderId.toString()))
            } else {
                runOnUi(OpenPaymentRedirectTask(this, err))
            }
        } else if (!err.mRedirect && err.mTargetUrl == null) {
            // Posted before the success screen is queued, so observers see the confirmation
            // whichever one runs first.
            isBookingConfirmed.postValue(true)
            runOnUi(OpenBookingSuccessTask(this, ""))
        } else {
            runOnUi(OpenPaymentRedirectTask(this, err))
        }
    }

    /**
     * The id is written asynchronously with apply; the analytics identity and profile are updated
     * only when the app context exists.
     */
    fun saveGuestUserId(userId: String) {
        pref.prefs.edit().putString("pref_guest_user_id", userId).apply()
        val context = BelmeLioApp.appContext
        if (context != null) {
            AnalyticsUtils3.trackUserId(context, userId)
            AnalyticsUtils3.updateUserProfile(BelmeLioApp.appContext)
        }
    }

    /**
     * Replaces the whole map on the UI queue; refreshGiftCardItems uses it with an empty map to
     * reset.
     */
    fun updateGiftCardItems(item: HashMap<String, String>) {
        runOnUi {
            giftItemsLiveData.value = item
        }
    }

    /**
     * Built like trackPaymentChannelClick, but it reports the parent code as the channel code,
     * repeats the name as the sub channel, and takes "Total Price" only from the totalPrice field.
     */
    fun trackConfirmPaymentClick(pmListModel: PmListModel?) {
        if (pmListModel == null) return

        val paymentMethod = if (mBooking.mPaymentType == 1)
            "Pay at Hotel"
        else if (mBooking.mPaymentType == 0)
            "Pay Now"
        else ""

        val eventData = HashMap<String, Any>()

        eventData["payment channel"] = AnalyticsUtils3.valueOrNullString(pmListModel.mName)
        eventData["payment channel code"] = AnalyticsUtils3.valueOrNullString(pmListModel.mParentC)
        eventData["Sub Payment Channel"] = AnalyticsUtils3.valueOrNullString(pmListModel.mName)
        eventData["Sub Payment Channel Code"] = AnalyticsUtils3.valueOrNullString(pmListModel.mChildC)
        eventData["source"] = AnalyticsUtils3.valueOrNullString(getSource.value ?: "")
        eventData["Check in date"] = AnalyticsUtils3.valueOrNullString(getCheckInDate.value ?: "")
        eventData["Check out date"] = AnalyticsUtils3.valueOrNullString(getCheckOutDate.value ?: "")
        eventData["Login status"] = pref.isLoggedIn
        eventData["Promo code discount"] = AnalyticsUtils3.valueOrNullString(getPromoDiscount.value ?: "")
        if ("redclub".equals(getSource.value ?: "", true)) {
            eventData["Redclub price"] = redclubPriceLiveData.value ?: ""
        } else {
            eventData["Total Price"] = totalPrice
        }
        eventData["Hotel name"] = AnalyticsUtils3.valueOrNullString(getHotelName.value ?: "")
        eventData["Promo code"] = promoCodeLiveData.value ?: ""
        eventData["PAH available"] = pahAvailableLiveData.value ?: ""
        eventData["redclub applied"] = BelmeLioApp.isLoggedInFlow
        eventData["redclub added"] = redclubAddedLiveData.value ?: false
        eventData["Payment Method"] = AnalyticsUtils3.valueOrNullString(paymentMethod)
        eventData["Hotel Price"] = hotelPrice
        eventData["Total Payable Amount"] = totalPayableAmountLiveData.value ?: 0.0
        eventData["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(propertyCurrency)
        eventData["user_currency"] = AnalyticsUtils3.valueOrNullString(userCurrency)
        eventData["Hotel Type"] = AnalyticsUtils3.valueOrNullString(mBooking.mHotelType)
        eventData["Booking For Someone Else"] = bookingForSomeoneElseLiveData.value ?: ""
        eventData["promocode message"] =
            if (!TextUtils.isEmpty(promoMessageLiveData.value ?: "")) promoMessageLiveData.value ?: "" else "null"
        eventData["Promo code status"] =
            if (!TextUtils.isEmpty(promoMessageLiveData.value ?: "")) "SUCCESS" else "null"
        eventData["Sale Type"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
        eventData["Time Remaining"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastBookingSalt)
        eventData["Property channel Code"] = AnalyticsUtils3.valueOrNullString(mBooking.mHotelSlug)
        eventData["Search ID"] = AnalyticsUtils3.valueOrNullString(pref.getSearchId())
        eventData["hotel code"] = AnalyticsUtils3.valueOrNullString(pref.propertyCode)
        eventData["is_new_payment_flow"] = true
        eventData["giftcard_flow"] = "gift card purchase".equals(getSource.value ?: "", true)

        AnalyticsUtils3.trackCleverTapEvent("confirm_payment_clicked", eventData)
    }

    /**
     * Only the codes "14" and "dpay_1" and the card channels "301" and "315" go straight to a
     * success screen. Every other code goes to a pending screen. For both groups the member and
     * gift card checks below decide which screen opens.
     */
    fun proceedToPayment(shouldProceed: Boolean, ovoPayment: Boolean) {
        try {
            // When not proceeding, an OVO payment starts its own flow, and anything else opens the
            // failed screen with false.
            if (!shouldProceed) {
                if (ovoPayment) {
                    runOnUi(StartOvoPaymentTask(this))
                    return
                }
                runOnUi(ShowPaymentFailedTask(this, false))
                return
            }

            // && binds tighter than ||, so each code is one alternative. A null or empty
            // mPaymentCode matches none of them and falls through to the pending screens.
            if (!TextUtils.isEmpty(mBooking.mPaymentCode) && "14" == mBooking.mPaymentCode
                || !TextUtils.isEmpty(mBooking.mPaymentCode) && "dpay_1" == mBooking.mPaymentCode
                // The payment SDK's card channels (ATM card, international card) are paid at once too.
                || "301" == mBooking.mPaymentCode || "315" == mBooking.mPaymentCode
            ) {
                // Both flags must be exactly false; a null in either is not treated as false, so
                // the checks move on to the gift-card and membership screens.
                if (memberLoggedInLiveData.value == false && giftCardFlowLiveData.value == false) {
                    runOnUi(OpenBookingSuccessTask(this, "true"))
                    return
                }
                if (giftCardFlowLiveData.value == true) {
                    runOnUi(OpenGiftCardSuccessTask(this, ""))
                    return
                }
                runOnUi(OpenMembershipSuccessTask(this))
                return
            }

            // For a guest booking, the saved incomplete booking of the matching type (long stay or
            // normal) is cleared with null before the pending screen opens. A failure there is
            // only logged, and the pending screen still opens.
            if (memberLoggedInLiveData.value == false && giftCardFlowLiveData.value == false) {
                try {
                    if (mBooking.isLongStayFlow) {
                        pref.saveKoolkostIncompleteBooking(null)
                    } else {
                        pref.saveIncompleteBooking(null)

                    }
                } catch (e: Exception) {
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
                    }
                    if (airbrakeKey.equals("true", true)) {
                        ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
                    }
                }
                runOnUi(OpenBookingPendingTask(this, ""))
                return
            }
            if (giftCardFlowLiveData.value == true) {
                runOnUi(OpenGiftCardPendingTask(this, ""))
                return
            }
            runOnUi(OpenMembershipPendingTask(this, ""))
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * mFetchUpdatedPrice is set for every error code before the code is examined, so the next
     * price fetch is flagged even for unknown errors.
     */
    fun handlePriceError(error: ErrorModel) {
        try {
            mBooking.mFetchUpdatedPrice = true

            when (error.error_code) {
                "inventory_price_error" -> {
                    runOnUi(PriceChangedTask(this))
                }

                "inventory_not_avail" -> {
                    // With no message in the error, the task receives the key text
                    // somethingWentWrongKey itself.
                    runOnUi(InventoryUnavailableTask(this, error.error ?: somethingWentWrongKey))
                }

                else -> {
                    // The loader is hidden before the error is shown, since the two tasks run in
                    // the order they were queued.
                    runOnUi(HideLoaderTask(this))
                    runOnUi(ShowErrorTask(this, error.error))
                }
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Same read-then-reset pattern as updateSelectedItems, applied to the booking items.
     */
    fun refreshBookingDetails(shouldRefresh: Boolean) {
        try {
            pnItemsLiveData.value?.let { runOnUi(PnItemsUpdateTask(this, it)) }
            if (shouldRefresh) {
                runOnUi(SetPnItemsTask(this, HashMap()))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * The reset goes through updateGiftCardItems, which queues its own runOnUi step after the
     * update task.
     */
    fun refreshGiftCardItems(shouldRefresh: Boolean) {
        try {
            giftItemsLiveData.value?.let { runOnUi(GiftItemsUpdateTask(this, it)) }
            if (shouldRefresh) {
                updateGiftCardItems(HashMap())
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** The shown price error is cleared (PaymentResultHandler6, PrePaymentResultAction): false after PriceChangedTask's true. */
    fun clearError() = runOnUi { errorStateLiveData.value = false }

    fun trackPaymentFailedEvent() {
        try {
            runInBackground {
                // mPaymentType 0 is reported as "Pay Now" and 1 as "Pay at Hotel"; any other value
                // gives an empty text. The LiveData values below are read from the background
                // task.
                val paymentMethod = if (mBooking.mPaymentType == 0)
                    "Pay Now"
                else if (mBooking.mPaymentType == 1)
                    "Pay at Hotel"
                else ""

                val eventData = HashMap<String, Any>()
                eventData["Check in date"] = AnalyticsUtils3.valueOrNullString(getCheckInDate.value ?: "")
                eventData["Check out date"] = AnalyticsUtils3.valueOrNullString(getCheckOutDate.value ?: "")
                eventData["hotel code"] = AnalyticsUtils3.valueOrNullString(pref.propertyCode)
                eventData["Payment Channel"] = AnalyticsUtils3.valueOrNullString(parentC)
                eventData["Payment Method"] = paymentMethod
                eventData["Payment channel name"] = AnalyticsUtils3.valueOrNullString(paymentName)
                eventData["Sub Payment Channel"] = AnalyticsUtils3.valueOrNullString(paymentName)
                eventData["Sub Payment Channel Code"] = AnalyticsUtils3.valueOrNullString(childC)
                // Variant "B" is reported whenever the timer label is missing or is anything other
                // than "true".
                if (paymentTimerVariantA) {
                    eventData["payment_timer_abtest"] = "A"
                } else {
                    eventData["payment_timer_abtest"] = "B"
                }
                eventData["is_new_payment_flow"] = true
                eventData["giftcard_flow"] = "gift card purchase".equals(getSource.value ?: "", true)
                AnalyticsUtils3.trackCleverTapEvent("Payment failed", eventData)
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Reads each LiveData at call time; any of the seven values can be null when it was never set.
     */
    fun buildPnApiQueryData() = PnApiQueryData(
        bookingSalt.value,
        memberIdLiveData.value,
        bookingSubscriptionId.value,
        getSource.value,
        redLoyaltyId.value,
        promoCodeLiveData.value,
        giftCardIdLiveData.value
    )

    fun setMemberId(memberId: String) {
        runOnUi {
            memberIdLiveData.value = memberId
        }
    }

    /**
     * The same text goes to both LiveData; callers here pass label keys, so observers receive the
     * key and not a translated message.
     */
    fun postError(campaignName: String) {
        runOnUi {
            waitMessage.value = campaignName
            errorEvent.value = campaignName
        }
    }

    /**
     * The intent is set on the UI queue; a null intent is set as is.
     */
    fun postIntent(intent: Intent?) {
        runOnUi {
            intentLiveData.value = intent
        }
    }

    fun refreshPaymentMethods() {
        runOnUi(RefreshPaymentMethodsTask(this))
    }

    /** The query of the next payment-options request (ApplyPaymentOptionAction's values, or none). */
    var paymentOptionQuery = HashMap<String, Any>()

    /** The pay-now page asks its payment options again: the loading placeholder shows and the options refresh. */
    fun fetchPaymentOptions(params: HashMap<String, Any>) {
        // The query is stored first, then the placeholder turns on, then a method refresh is
        // queued, and finally the request is posted. postValue lets callers run this off the main
        // thread.
        paymentOptionQuery = params
        shimmerState.postValue(true)
        refreshPaymentMethods()
        paymentOptionsRequest.postValue(params)
    }

    /** The payment-options request the page sends through ExchangeVm (BookingPayNowActivity observes it). */
    val paymentOptionsRequest = MutableLiveData<HashMap<String, Any>>()

    /**
     * The page's payment options (the encrypted PgModel of GET /api/v16/payment_options; null when
     * the request failed): each method group fills its section by its code (BT bank transfer, EW
     * e-wallet, IP pay later, MM pay at store, CC card), the recommended methods fill "Most used",
     * the payment timer starts; the loading placeholder goes.
     */
    fun applyPaymentOptions(model: PgModel?) {
        // Sets LiveData.value directly, so it must run on the main thread. The placeholder is
        // cleared before the null check, so a failed request also hides it.
        shimmerState.value = false
        if (model == null) {
            errorEvent.value = dbHelper?.getLabel(somethingWentWrongKey)
            return
        }
        model.mTimer?.let { timerLiveData.value = it }
        // What is being paid for: the stay, the Red Club plan or the gift card order.
        val show = model.mHotelDetail != null || model.redClub != null || model.giftCardsOrder != null
        viewModelScope.launch {
            updateBookingPurchaseDetail(this@PnSharedViewModel, HotelDetailUpdate.PHotelDetailUpdate(model.mHotelDetail, model.redClub, show, model.giftCardsOrder))
        }
        for (group in model.mPgList) {
            // A copy of the group's methods; a null list gives an empty one, which marks the
            // section state as having no methods.
            val methods = ArrayList<PmListModel?>(group.mPmList ?: arrayListOf())
            // The code is uppercased before matching, so "bt" and "BT" fill the same section. A
            // null code becomes "", and it matches no section, as do unknown codes.
            val code = group.mCId ?: ""
            val state = PasPParams(PasPParams.PaymentInfo(methods.isNotEmpty(), group.mCat, group.warning, group.mLeadIcon))
            // The channels first: a section's state collector (on the main thread, at once) lists them.
            when (code.uppercase()) {
                "BT" -> {
                    bankTransferMethods.value = PaymentMethodAdapter(methods, code, this)
                    bankTransferStateFlow.value = state
                }
                "EW" -> {
                    ewalletMethods.value = PaymentMethodAdapter(methods, code, this)
                    ewalletStateFlow.value = state
                }
                "IP" -> {
                    payLaterMethods.value = PaymentMethodAdapter(methods, code, this)
                    payLaterStateFlow.value = state
                    showInstallmentSectionLiveData.value = methods.isNotEmpty()
                }
                "MM" -> {
                    payAtStoreMethods.value = PaymentMethodAdapter(methods, code, this)
                    paymentStateFlow.value = state
                }
                "CC" -> {
                    paymentViewState.value = state
                    // The card section shows only the group's first method, or null when the group
                    // is empty.
                    cardPaymentMethod.value = methods.firstOrNull()
                }
            }
        }
        // A null or empty recommended list leaves the earlier "Most used" adapter in place.
        val recommended = model.mRcList
        if (!recommended.isNullOrEmpty()) {
            pnListData.value = PaymentMethodAdapter(ArrayList<PmListModel?>(recommended), "MU", this)
        }
    }

    /**
     * Only logs: nothing is rethrown or shown to the user. A null message is logged as an empty
     * PaymentException message, and the second logger runs only when airbrakeKey reads "true".
     */
    private fun handleException(e: Exception) {
        val consoleLoggingDebug = pref.isCrashlyticsEnabled()
        if (consoleLoggingDebug)
            ErrorLogger2.logException(PaymentException(e.message ?: ""), AppUtil.classTag(this))
        val airbrakeLoggingEnabled = airbrakeKey.equals("true", true)
        if (airbrakeLoggingEnabled)
            ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
    }
}
