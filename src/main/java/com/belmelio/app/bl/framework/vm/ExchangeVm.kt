/*
 * Turns payment-page actions into repository requests and publishes each answer on a LiveData
 * chosen by the request key. There are three entry points. postRequest handles posted maps or
 * JSON, setStateEvent handles gateway and wallet keys, and dispatchExchangeRequest routes a chosen
 * channel to one of those paths. Every call launches its own coroutine in viewModelScope and keeps
 * writing each emission of the repository flow into its target state. The build helpers assemble a
 * pay-now JSON from the injected preferences, booking session and app-wide flags, then encrypt it
 * into a single "data" entry. Screens observe the states, and some states are shared by more than
 * one key.
 */
package com.belmelio.app.bl.framework.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import com.belmelio.app.model.PnApiModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.ExchangeKeys
import unnamed.ApiEndpoint
import unnamed.ExchangeDataRepository
import unnamed.getBankOffers
import unnamed.makePayment
import unnamed.DbHelper
import unnamed.Logger3
import unnamed.StringUtils2

import unnamed.AppUtil
/**
 * The injected AppPreferences and BookingSessionModel are read at call time by the build helpers,
 * so their current contents decide each request. localeRepository may be null; it is then skipped
 * when looking up a locale nationality.
 */
class ExchangeVm @Inject constructor(internal val exchangeRepository: ExchangeDataRepository, private val pref: AppPreferences, private val mBooking: BookingSessionModel, private val localeRepository: DbHelper?) :
    BaseViewModel() {
    /**
     * Written only by the BANK_OFFER key in setStateEvent.
     */
    val bankOffersState = MutableLiveData<Resource<BankOffersResponseModel>>()


    /**
     * Starts false. Only buildPayNowParams writes it, setting it to true when no email can be
     * found. Nothing in this class sets it back to false.
     */
    private val _nationalityErrorState = MutableStateFlow(false)
    /**
     * Exposes the same MutableStateFlow object as the private field, not a read-only view of it.
     */
    val nationalityErrorState = _nationalityErrorState


    /**
     * Each numbered state receives the answers of one setStateEvent key. dataStateOne also
     * receives the card-channel answers from dispatchExchangeRequest, so observers of it can see
     * both kinds of answer.
     */
    val dataStateOne = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwo = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateThree = MutableLiveData<Resource<DataModelResponse>>()

    val dataStateFour = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateFive = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateSix = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateSeven = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateEight = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateNine = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateEleven = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwelve = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateThirteen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateFourteen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateFifteen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateSixteen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateSeventeen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateEighteen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateNineteen = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwenty = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwentyOne = MutableLiveData<Resource<DataModelResponse>>()

    /**
     * paymentStatusStateOne is fed by the three payment recorder keys in postRequest.
     * paymentStatusStateThree is fed by GET_PAYMENT_STATUS in setStateEvent.
     */
    val paymentStatusStateOne = MutableLiveData<Resource<PaymentStatusModel>>()
    val paymentStatusStateTwo = MutableLiveData<Resource<PaymentStatusModel>>()
    val paymentStatusStateThree = MutableLiveData<Resource<PaymentStatusModel>>()
    val paymentStatusStateFour = MutableLiveData<Resource<PaymentStatusModel>>()
    val wellarenPaymentStatusState = MutableLiveData<Resource<WellarenPaymentStatusModel>>()

    // What the pre-payment screen observes besides the request states (PrePaymentBaseActivity):
    // the web payment redirect, the last payment method, the booking source and the MoMo order.
    val resultSet = MutableLiveData<Resource<DataModelResponse>>()
    val lastPaymentMethod = MutableLiveData<String>()
    val sourceLiveData = MutableLiveData<String>()
    val momoOrderLiveData = MutableLiveData<PaymentDataModel>()

    /**
     * dataStateTwentyTwo and dataStateTwentyThree are shared. The MU session and MU stay payment
     * keys write them, and so do the LinkedPaymentOptions and UnlinkPaymentWallet keys.
     */
    val dataStateTwentyTwo = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwentyThree = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwentyFour = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwentyFive = MutableLiveData<Resource<DataModelResponse>>()
    val dataStateTwentySix = MutableLiveData<Resource<DataModelResponse>>()

    // The pay-now page's confirm answers (BookingPayNowActivity observes them).
    val payAtStoreSuccessResponse = MutableLiveData<Resource<*>?>()
    val updateStayInfo = MutableLiveData<Resource<*>?>()
    val redClubConfirm = MutableLiveData<Resource<*>?>()
    val apiResponse = MutableLiveData<Resource<*>?>()
    val bookingResult = MutableLiveData<Resource<*>?>()
    /**
     * Written only by the PaymentOptions key.
     */
    val paymentOptionsState = MutableLiveData<Resource<DataModelResponse>>()
    /**
     * Written only by LinkPaymentWallet. UnlinkPaymentWallet calls the same repository method but
     * writes dataStateTwentyThree, so only the key decides which observer sees the answer.
     */
    val walletLinkState = MutableLiveData<Resource<DataModelResponse>>()
    /** The phone check of a payment that needs a verified phone (ShopbackKey; PhoneVerificationHandler observes it). */
    val phoneVerificationState = MutableLiveData<Resource<Any>>()

    /**
     * The payment page's posted requests: the payment recorders (the gateway's answer with the
     * member id, gift card order or booking salt) ask POST /api/v13/check_payment_status
     * (paymentStatusStateOne); PAYMENT_INITIATOR posts the pay-now request to /api/v16/pay_now on
     * the method's host [requestTag] (resultSet); WELLAREN_ORDER_STATUS asks
     * /api/v10/check_wellaren_payment (wellarenPaymentStatusState).
     */
    @Suppress("UNCHECKED_CAST")
    fun postRequest(key: ExchangeKeys, json: Any, requestTag: String = "") {
        // Each call starts a new coroutine, and nothing cancels earlier ones. Two calls with the
        // same key both write the same LiveData, and the last emission wins. Setting .value is
        // allowed here because viewModelScope runs on the main dispatcher.
        viewModelScope.launch {
            when (key) {
                // json must be a Map, or the cast throws inside the coroutine. The HashMap copy
                // means later changes to the caller's map do not reach the request.
                ExchangeKeys.PAYMENT_RECORDER_USER, ExchangeKeys.PAYMENT_RECORDER_GIFT_CARD, ExchangeKeys.PAYMENT_RECORDER_GUEST ->
                    exchangeRepository.getPaymentStatus(null, HashMap(json as Map<String, Any>)).collectLatest {
                        paymentStatusStateOne.value = it
                    }
                ExchangeKeys.PAYMENT_INITIATOR ->
                    exchangeRepository.makePayment(requestTag, HashMap((json as Map<String, Any?>).filterValues { it != null } as Map<String, Any>)).collectLatest {
                        resultSet.value = it
                    }
                ExchangeKeys.WELLAREN_ORDER_STATUS ->
                    exchangeRepository.getWellarenPaymentStatus(json as JSONObject).collectLatest {
                        wellarenPaymentStatusState.value = it
                    }
                else -> {}
            }
        }
    }



    /**
     * query defaults to null, so every key that dereferences query with !! needs an explicit
     * query. Without one, a NullPointerException is thrown inside the launched coroutine. paramMap
     * and headerToken are passed through as given, including null.
     */
    fun setStateEvent(
        exchangeIntent: ExchangeKeys,
        query: JSONObject? = null,
        paramMap: HashMap<String, Any>? = HashMap(),
        headerToken: String? = ""
    ) {
        viewModelScope.launch {
            when (exchangeIntent) {
                // The gateway keys (Alipay, NicePay, Platypus, 3DS, Strip3D, Billplz, GoPay, Jenius,
                // Midtrans, MU stay, cash receipt) answer with the repository's stand-in error.
                ExchangeKeys.GENERATE_ALIPAY -> exchangeRepository.generateAlipaySession(query!!, paramMap).collectLatest {
                    dataStateOne.value = it
                }

                // NicePay session generation is the only non-MU call that takes both the header
                // token and a required query.
                ExchangeKeys.GENERATE_NICEPAY -> exchangeRepository.generateNicePaySession(headerToken, query!!, paramMap).collectLatest {
                    dataStateNineteen.value = it
                }

                ExchangeKeys.PLATYPUS_CLIENT_TOKEN -> exchangeRepository.getPlatypusClientToken(headerToken, paramMap).collectLatest {
                    dataStateFive.value = it
                }

                // BANK_OFFER is the only key here that writes a state typed
                // BankOffersResponseModel rather than DataModelResponse.
                ExchangeKeys.BANK_OFFER -> exchangeRepository.getBankOffers(
                    headerToken,
                    paramMap,
                ).collectLatest {
                    bankOffersState.value = it
                }

                ExchangeKeys.PLATYPUS_PAYMENT -> exchangeRepository.doPlatypusPayment(query!!, paramMap).collectLatest {
                    dataStateSix.value = it
                }

                ExchangeKeys.PLATYPUS_REFERENCE_REQUEST -> exchangeRepository.doPlatypusReferenceRequest(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateSeven.value = it
                }

                ExchangeKeys.GENERATE_3DS_TOKEN -> exchangeRepository.generate3dsToken(query!!, paramMap).collectLatest {
                    dataStateNine.value = it
                }

                ExchangeKeys.GENERATE_3DS_SESSION -> exchangeRepository.generate3DSSession(query!!, paramMap).collectLatest {
                    dataStateTwo.value = it
                }

                ExchangeKeys.STRIP3D -> exchangeRepository.doStrip3dPayment(query!!, paramMap).collectLatest {
                    dataStateEight.value = it
                }

                ExchangeKeys.BILLPLZ -> exchangeRepository.generateBilplzSession(query!!, paramMap).collectLatest {
                    dataStateFour.value = it
                }

                ExchangeKeys.PAYNOW -> exchangeRepository.doPayNow(query!!, paramMap).collectLatest {
                    dataStateTen.value = it
                }

                ExchangeKeys.CHECK_PAYNOW_STATUS -> exchangeRepository.checkPayNowPaymentStatus(headerToken, paramMap).collectLatest {
                    dataStateEleven.value = it
                }

                ExchangeKeys.CHECK_ALIPAY_STATUS -> exchangeRepository.checkAlipayPaymentStatus(headerToken, paramMap).collectLatest {
                    dataStateTwelve.value = it
                }

                ExchangeKeys.PLATYPUS_BILLING_INQUIRY -> exchangeRepository.doPlatypusBillingInquiry(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateThirteen.value = it
                }

                ExchangeKeys.BILLPLZ_INQUIRY -> exchangeRepository.doBillplzInquiry(headerToken, paramMap).collectLatest {
                    dataStateFourteen.value = it
                }

                ExchangeKeys.STRIP3D_AUTH_INQUIRY -> exchangeRepository.doStrip3dAuthInquiry(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateFifteen.value = it
                }

                ExchangeKeys.MOBILE_CASH_RECEIPT -> exchangeRepository.mobileCashReceipt(paramMap).collectLatest {
                    dataStateSixteen.value = it
                }

                ExchangeKeys.CHECK_GO_PAY_STATUS -> exchangeRepository.generateGoPay(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateSeventeen.value = it
                }

                ExchangeKeys.CHECK_JENIUS_STATUS -> exchangeRepository.checkJeniusPaymentStatus(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateEighteen.value = it
                }

                ExchangeKeys.CHECK_NICE_PAY_STATUS -> exchangeRepository.checkNicePayPaymentStatus(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateTwenty.value = it
                }

                ExchangeKeys.MID_TRANS_SNAP_TOKEN -> exchangeRepository.generateMidTransSnapToken(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateTwentyOne.value = it
                }


                ExchangeKeys.GENERATE_MU_SESSION -> exchangeRepository.generateMuSession(headerToken, paramMap).collectLatest {
                    dataStateTwentyTwo.value = it
                }

                // Like the other query-taking keys, MU stay payment needs a non-null query.
                ExchangeKeys.MU_STAY_PAYMENT -> exchangeRepository.doMUStayPayment(headerToken, query!!, paramMap).collectLatest {
                    dataStateTwentyThree.value = it
                }

                ExchangeKeys.MY_MU_STAY_REFERENCE_REQUEST -> exchangeRepository.doMUStayReferenceRequest(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateTwentyFour.value = it
                }

                ExchangeKeys.CHECK_MU_STAY_PAYMENT_STATUS -> exchangeRepository.checkMuStayPaymentStatus(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateTwentyFive.value = it
                }

                ExchangeKeys.CHECK_MU_STAY_BILLING_INQUIRY -> exchangeRepository.doMuStayBillingInquiry(
                    headerToken,
                    paramMap
                ).collectLatest {
                    dataStateTwentySix.value = it
                }
                // GET_PAYMENT_STATUS uses the same repository call as the payment recorders in
                // postRequest. The recorders pass a null token and publish to
                // paymentStatusStateOne; this key passes headerToken and publishes to
                // paymentStatusStateThree.
                ExchangeKeys.GET_PAYMENT_STATUS -> exchangeRepository.getPaymentStatus(
                    headerToken,
                    paramMap
                ).collectLatest {
                    paymentStatusStateThree.value = it
                }
                // The payment settings' linked wallets (ProfilePaymentSettingsActivity observes
                // dataStateTwentyTwo).
                ExchangeKeys.LinkedPaymentOptions -> exchangeRepository.getLinkedPaymentOptions().collectLatest {
                    dataStateTwentyTwo.value = it
                }
                // A wallet unlinked from the payment settings (EWalletOptionDetailActivity observes
                // dataStateTwentyThree).
                ExchangeKeys.UnlinkPaymentWallet -> exchangeRepository.linkUnlinkPaymentWallet(paramMap ?: HashMap()).collectLatest {
                    dataStateTwentyThree.value = it
                }
                // A wallet linked from the pay-now page (BookingPayNowActivity hands the answer to
                // its wallet-link handler).
                ExchangeKeys.LinkPaymentWallet -> exchangeRepository.linkUnlinkPaymentWallet(paramMap ?: HashMap()).collectLatest {
                    walletLinkState.value = it
                }
                // The pay-now page's payment methods (BookingPayNowActivity observes paymentOptionsState).
                ExchangeKeys.PaymentOptions -> exchangeRepository.getPaymentOptions(paramMap ?: HashMap()).collectLatest {
                    paymentOptionsState.value = it
                }
                else -> {}
            }
        }
    }

    /** The page's preferences and booking (PaymentViewStateCollector builds its requests with them). */
    val prefs: AppPreferences get() = pref
    /**
     * Returns the injected instance itself, so changes a caller makes to it are seen by later
     * calls to buildPayNowParams.
     */
    val bookingSession: BookingSessionModel get() = mBooking

    /**
     * A chosen channel's request (PaymentViewStateCollector): the wallet and bank channels' pay-now
     * request goes to the method's endpoint as PAYMENT_INITIATOR does (its answer in resultSet);
     * the card channels' (301 ATM card, 315 international card) answer is the gateway order that
     * PooResponseObserver hands to the payment SDK (dataStateOne); the OTP of an unverified phone
     * (ShopbackKey) is the delayed payment's phone check (VerifyDelayedPayments, phoneVerificationState).
     */
    fun dispatchExchangeRequest(key: ApiEndpoint, params: HashMap<String, *>, endPoint: String = "") {
        // Pay301Key and Pay315Key send the same kind of null-filtered pay-now request as
        // PAYMENT_INITIATOR. Their answer goes to dataStateOne instead of resultSet.
        if (key == ApiEndpoint.Pay301Key || key == ApiEndpoint.Pay315Key) {
            viewModelScope.launch {
                exchangeRepository.makePayment(endPoint, HashMap(params.filterValues { it != null } as Map<String, Any>)).collectLatest {
                    dataStateOne.value = it
                }
            }
        } else if (key == ApiEndpoint.ShopbackKey) {
            // params is cast without a check and its null values are not removed. This differs
            // from the other two branches, which filter nulls.
            viewModelScope.launch { setStateEventCoroutine(ExchangeKeys.VerifyDelayedPayments, params as HashMap<String, Any>) }
        } else {
            // Every other endpoint key goes through postRequest, which filters out nulls and
            // publishes to resultSet.
            postRequest(ExchangeKeys.PAYMENT_INITIATOR, params, endPoint)
        }
    }

    /**
     * The phone field is omitted when phoneNumber is empty. The JSON is encrypted with
     * pref.getTmpData() and returned under the single key "data".
     */
    fun buildPaymentRequest(paymentChannel: String, action: String, source: String, phoneNumber: String): HashMap<String, Any?> {
        // For example, buildPaymentRequest("A1", "pay", "app", "") builds
        // {"action":"pay","app_type":"android","payment_channel":"A1","source":"app"} with no
        // phone. The phone field is added only for a non-empty number.
        val payNowRequestData = JSONObject()
        payNowRequestData.put("action", action)
        payNowRequestData.put("app_type", "android")
        payNowRequestData.put("payment_channel", paymentChannel)
        payNowRequestData.put("source", source)
        if (!TextUtils.isEmpty(phoneNumber)) {
            payNowRequestData.put("phone", phoneNumber)
        }
        // The key is read from preferences on every call, so it must already be stored when this
        // runs.
        return hashMapOf<String, Any?>("data" to AppUtil.encryptAndEncode(payNowRequestData.toString(), pref.getTmpData()))
    }

    // Returns null and raises the error state when no guest email is available.
    @Throws(Exception::class)
    fun buildPayNowParams(pnApiModel: PnApiModel?, requestJson: JSONObject): HashMap<String, Any?>? {
        // Every read from pnApiModel is null-safe. A null model leaves all these values null and
        // is treated as a non-RC payment, because isRcPayment falls back to false.
        val salt = pnApiModel?.queryData?.salt
        val parentChannel = pnApiModel?.pModel?.mParentC
        val childChannel = pnApiModel?.pModel?.mChildC
        val userClubMembershipId = pnApiModel?.queryData?.userClubMembershipId
        val userBookingSubscriptionId = pnApiModel?.queryData?.userBookingSubscriptionId
        val source = pnApiModel?.queryData?.source
        val userLoyaltyId = pnApiModel?.queryData?.userLoyaltyId
        val isChildAvailable = pnApiModel?.pModel?.mHasChild
        val isRcPayment = pnApiModel?.isRcPayment ?: false
        // Left nullable. Later code compares it explicitly with true or false, so null matches
        // neither the gift card branch nor the myself_booking branch.
        val isGcPurchasePayment = pnApiModel?.isGcPurchasePayment
        val giftCardOrderId = pnApiModel?.queryData?.gcOrderID?.toString()
        val phoneNo = mBooking.mCompletePhoneNumber
        val apiBasePath = pref.getBasePath()
        var emailId: String? = mBooking.mGuestEmail
        val userEmail = pref.loginUser?.email
        // The logged-in user's email replaces the guest email unless the booking is for someone
        // else. For example, guest "g@x" with user "u@x" and mBookingForSomene false sends "u@x";
        // with mBookingForSomene true it sends "g@x".
        if (!TextUtils.isEmpty(userEmail) && !mBooking.mBookingForSomene) {
            emailId = userEmail
        }

        // This returns before this method adds anything. Fields already put by the caller, such as
        // the coupon code from buildPromoRequest, stay in requestJson.
        if (emailId.isNullOrEmpty()) {
            _nationalityErrorState.value = true
            return null
        }


        // Only a positive add-on id is sent, and never for an RC payment.
        if (mBooking.booking_add_on_id > 0 && !isRcPayment) {
            requestJson.put("booking_add_on_id", mBooking.booking_add_on_id)
        }
        if (!TextUtils.isEmpty(apiBasePath)) {
            requestJson.put("base_path", apiBasePath)
        }
        // Several fields are left out for RC payments: booking_salt, club_membership_flag, the
        // abandoned-booking markers, guest_detail, subscription and loyalty ids, and
        // myself_booking.
        if (!TextUtils.isEmpty(salt) && !isRcPayment) {
            requestJson.put("booking_salt", salt)
        }
        if (!TextUtils.isEmpty(emailId)) {
            requestJson.put("email", emailId)
        }
        if (!TextUtils.isEmpty(parentChannel)) {
            requestJson.put("payment_channel", parentChannel)
        }
        if (!isRcPayment) requestJson.put("club_membership_flag", mBooking.mIsClubMemberShipFlagAdded)
        if (!TextUtils.isEmpty(parentChannel)) {
            // The comparison ignores case and needs exactly "15"; any other parent channel adds no
            // nicepay_enabled field.
            if ("15".equals(parentChannel, true)) {
                requestJson.put("nicepay_enabled", "true")
            }
        }
        if (!TextUtils.isEmpty(childChannel)) {
            requestJson.put("payment_sub_channel", childChannel)
        }
        if (source != null) {
            // equals ignores case but needs the whole string. "cartabandon_propertypopup" sets
            // only is_abandoned_booking. "cartabandon_propertypopup_direct" skips this branch and
            // is handled by the next one, which also sets abandoned_source to "direct".
            if (source.equals(
                    "cartabandon_propertypopup",
                    true
                ) && !isRcPayment
            ) {
                requestJson.put("is_abandoned_booking", "true")
            }
        }
        if (source != null) {
            if (source.equals(
                    "cartabandon_propertypopup_direct",
                    true
                ) && !isRcPayment
            ) {
                requestJson.put("abandoned_source", "direct")
                requestJson.put("is_abandoned_booking", "true")
            }
        }
        if (!isRcPayment) {
            requestJson.put("club_membership_flag", mBooking.mIsClubMemberShipFlagAdded)
        }

        if (!isRcPayment) {
            var phoneNo = phoneNo
            var guestDetail: JSONObject? = JSONObject()
            // Any exception while filling guest details discards the whole guest_detail object.
            // The rest of the request is still built and returned.
            try {
                checkNotNull(guestDetail)
                if (!TextUtils.isEmpty(mBooking.mTitle)) {
                    guestDetail.put("title", mBooking.mTitle)
                }
                if (!TextUtils.isEmpty(mBooking.mFirstName)) {
                    guestDetail.put("first_name", mBooking.mFirstName)
                }
                if (!TextUtils.isEmpty(mBooking.mLastName)) {
                    guestDetail.put("last_name", mBooking.mLastName)
                }
                //userNationalityId
                if (pref.nationalityData != null && pref.hasTrueNationality() && !BelmeLioApp.pendingDeepLinkFlag) {
                    guestDetail.put("country_id", pref.nationalityData!!.id.toString())
                    guestDetail.put("true_nationality", true)
                } else if (BelmeLioApp.pendingDeepLinkFlag) {
                    guestDetail.put("country_id", BelmeLioApp.sessionCount.toString())
                    guestDetail.put("true_nationality", BelmeLioApp.isMembershipFlow)
                } else if (pref.nationalityData != null && !pref.hasTrueNationality() && BelmeLioApp.isMembershipFlow) {
                    guestDetail.put("country_id", pref.nationalityData!!.id.toString())
                    guestDetail.put("true_nationality", true)
                } else if (BelmeLioApp.launchCount > 0) {
                    guestDetail.put("country_id", BelmeLioApp.launchCount)
                    guestDetail.put("true_nationality", false)
                } else {
                    val domainName = pref.getDomainName()
                    // With an empty domain, a null localeRepository or a locale without a
                    // nationality id, guest_detail gets no country_id or true_nationality at all.
                    if (!TextUtils.isEmpty(domainName)) {
                        val localeData = localeRepository?.getLocale(domainName)
                        if (localeData != null && !TextUtils.isEmpty(localeData.mNationalityId)) {
                            guestDetail.put("country_id", localeData.mNationalityId)
                            guestDetail.put("true_nationality", false)
                        }
                    }
                }
                if (!TextUtils.isEmpty(phoneNo)) {
                    if (phoneNo!!.startsWith("+", false)) {
                        // replace removes every "+", not only the leading one. For example,
                        // "+65+1" becomes "651".
                        phoneNo = phoneNo.replace("+", "", false)
                    }
                }
                // org.json's put with a null value removes the key instead of storing null, so a
                // missing phone leaves guest_detail without a phone field.
                guestDetail.put("phone", phoneNo)
                val context = BelmeLioApp.appContext
                if (context != null) {
                    // The AppsFlyer id is added only when the application context is available and
                    // the id is non-empty.
                    if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(context)))
                        guestDetail.put("android_appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                }
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
                guestDetail = null
            }
            if (guestDetail != null) {
                requestJson.put("guest_detail", guestDetail)
            }
        }
        // domain_name is put for every request, RC payments included.
        requestJson.put("domain_name", pref.getDomainName())
        // myself_booking needs three things: no pending deep link, a non-RC payment, and
        // isGcPurchasePayment exactly false.
        if (!BelmeLioApp.pendingDeepLinkFlag) if (!isRcPayment && isGcPurchasePayment == false) {
            requestJson.put("myself_booking", "true")
        }
        // The club membership id is sent for RC payments too, unlike the subscription and loyalty
        // ids below.
        if (!TextUtils.isEmpty(userClubMembershipId)) {
            requestJson.put("user_club_membership_id", userClubMembershipId)
        }
        if (!TextUtils.isEmpty(userBookingSubscriptionId) && !isRcPayment) {
            requestJson.put("user_booking_subscription_id", userBookingSubscriptionId)
        }
        if (!TextUtils.isEmpty(userLoyaltyId) && !isRcPayment) {
            requestJson.put("user_red_loyalty_id", userLoyaltyId)
        }

        // The gift card order id is sent only when the gift card flag is exactly true and the id
        // is non-empty.
        if (isGcPurchasePayment == true && !TextUtils.isEmpty(giftCardOrderId)) {
            requestJson.put("gift_cards_order_id", giftCardOrderId)
        }

        Logger3.debug("alex_pay_now_resonse: ", requestJson.toString())
        // The whole request becomes one encrypted, encoded string under "data", using pref.getTmpData()
        // as the key.
        return hashMapOf<String, Any?>(
            "data" to AppUtil.encryptAndEncode(requestJson.toString(), pref.getTmpData())
        )
    }

    /**
     * Adds the app-wide click id as shopback_transaction_id only when that id is non-empty. A
     * JSONException is logged when crash reporting is enabled and otherwise swallowed, leaving
     * requestJson without the id.
     */
    fun addShopbackTransactionId(requestJson: JSONObject) {
        if (!BelmeLioApp.clickId.isNullOrEmpty()) {
            try {
                requestJson.put("shopback_transaction_id", BelmeLioApp.clickId)
            } catch (e: JSONException) {
                if (pref.isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * Builds a fresh JSON, adds the coupon code when present and then the click id, and hands it
     * to buildPayNowParams. It returns that result, including null when no email is found, so the
     * coupon is always encrypted together with the other pay-now fields.
     */
    @Throws(Exception::class)
    fun buildPromoRequest(pnApiModel: PnApiModel?): HashMap<String, Any?>? {
        // Applying Promo
        val requestJson = JSONObject()
        val promoCode = pnApiModel?.queryData?.promoCode
        if (!TextUtils.isEmpty(promoCode)) {
            requestJson.put("coupon_code", pnApiModel?.queryData?.promoCode)
        }

        addShopbackTransactionId(requestJson)
        return buildPayNowParams(pnApiModel, requestJson)
    }
}
