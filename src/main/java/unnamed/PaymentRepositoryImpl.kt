package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import org.json.JSONObject

/**
 * Implements PaymentApi by forwarding every call to apiService with its arguments unchanged.
 * Nothing here catches, retries, caches or maps results, so any exception thrown by the service
 * reaches the caller of these suspend functions. The params maps are passed through as given, and
 * sendPaymentRequest passes a null url on as is.
 */
public class PaymentRepositoryImpl(
  private val apiService: AppRetrofitService
) : PaymentApi {
  /**
   * Fetch the booking payment status
   */
  override suspend fun checkBookingPaymentStatus(params: HashMap<String, Any>): PaymentStatusModel = apiService.checkBookingPaymentStatus(params)

  /**
   * Fetch the Wellaren payment status
   */
  override suspend fun checkWellarenPaymentStatus(params: JSONObject): WellarenPaymentStatusModel = apiService.checkWellarenPaymentStatus(params)

  /**
   * Check the payment gateway token status.
   */
  override suspend fun checkPgTokenStatus(params: HashMap<String, Any>): DataModelResponse = apiService.checkPgTokenStatus(HashMap(params))

  /**
   * Reverse an OVO payment.
   */
  override suspend fun doOVOReversal(params: HashMap<String, Any>): DataModelResponse = apiService.doOVOReversal(HashMap(params))

  /**
   * get the bank offers.
   */
  override suspend fun getBankOffers(params: HashMap<String, Any>): BankOffersResponseModel = apiService.getBankOffers(HashMap(params))

  /**
   * get the linked payment options.
   */
  override suspend fun getLinkedPaymentOptions(): DataModelResponse = apiService.getLinkedPaymentOptions()

  /**
   * get the ovo error message
   */
  override suspend fun getOvoErrorMessage(params: HashMap<String, Any>): PaymentStatusModel = apiService.getOvoErrorMessage(HashMap(params))

  /**
   * get the payment options
   */
  override suspend fun getPaymentOptions(params: HashMap<String, Any>): DataModelResponse = apiService.getPaymentOptions(HashMap(params))

  /**
   * get the wallet balance
   */
  override suspend fun getWalletBalance(params: HashMap<String, Any>): DataModelResponse = apiService.getWalletBalance(HashMap(params))

  /**
   * link or un-link the wallet
   */
  override suspend fun linkUnlinkPaymentWallet(params: HashMap<String, Any>): DataModelResponse = apiService.linkUnlinkPaymentWallet(HashMap(params))

  /**
   * send OTP for delayed payments.
   */
  override suspend fun sendOtpForDelayedPayments(params: HashMap<String, Any>): DataModelResponse = apiService.sendOtpForDelayedPayments(params)

  /**
   * Send a payment request to the given url.
   */
  override suspend fun sendPaymentRequest(url: String?, params: HashMap<String, Any>): Any? = apiService.makePayment(url, params)
}
