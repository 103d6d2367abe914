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
import androidx.lifecycle.MutableLiveData as be4
import unnamed.Resource
import unnamed.ExchangeKeys
import unnamed.ExchangeDataRepository
import unnamed.getBankOffers
import unnamed.DbHelper
import unnamed.Logger3
import unnamed.StringUtils2
import unnamed.AppUtil

// ExchangeVm.setStateEvent's payment-gateway keys whose repository calls have no endpoint anywhere in
// the tree (Alipay, NicePay, Platypus, 3DS, Strip3D, Billplz, pay-now status, GoPay, Jenius, Midtrans,
// MU stay, mobile cash receipt): nothing sends these keys, and no URL is made up for them. Kept
// verbatim here for when the gateway endpoints are known; not compiled (left-out.txt).

internal fun ExchangeVm.setStateEventUnreached(
    exchangeIntent: ExchangeKeys,
    query: JSONObject? = null,
    paramMap: HashMap<String, Any>? = HashMap(),
    headerToken: String? = ""
) {
        viewModelScope.launch {
            when (exchangeIntent) {
                ExchangeKeys.GENERATE_ALIPAY -> exchangeRepository.generateAlipaySession(query!!, paramMap).collectLatest {
                    dataStateOne.value = it
                }

                ExchangeKeys.GENERATE_NICEPAY -> exchangeRepository.generateNicePaySession(headerToken, query!!, paramMap).collectLatest {
                    dataStateNineteen.value = it
                }

                ExchangeKeys.PLATYPUS_CLIENT_TOKEN -> exchangeRepository.getPlatypusClientToken(headerToken, paramMap).collectLatest {
                    dataStateFive.value = it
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
                }

                ExchangeKeys.STRIP3D -> exchangeRepository.doStrip3dPayment(query!!, paramMap).collectLatest {
                    dataStateEight.value = it
                }

                ExchangeKeys.BILLPLZ -> exchangeRepository.generateBilplzSession(query!!, paramMap).collectLatest {
                    dataStateFour.value = it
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
                else -> {}
            }
        }
}
