/*
 * Turns a wrapped payment server response into a Single for an RxJava chain, emitting the
 * PaymentResponse only when the body is present, isCanRetry is true and the code is 0. Every other
 * case returns Single.error, with the exception chosen by the code in one when. For the limit
 * codes, Resources builds a localized message from the response's transaction, money and time
 * limits, the card's masked number from cardInfo, and the day-or-hour text from makeTimeString.
 * Responses that cannot be retried become a ResponseErrorException carrying the group type and the
 * server code and message.
 */
package unnamed

import android.content.res.Resources
import android.text.TextUtils
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import vn.wellaren.paymentsdk.data.exception.AmountBelowMinException
import vn.wellaren.paymentsdk.data.exception.AmountExceedsMaxException
import vn.wellaren.paymentsdk.data.exception.CardNotRegisteredException
import vn.wellaren.paymentsdk.data.exception.CustomMessageException
import vn.wellaren.paymentsdk.data.exception.DepositMoneyExceedsDailyMaxException
import vn.wellaren.paymentsdk.data.exception.DepositTimesExceedDailyMaxException
import vn.wellaren.paymentsdk.data.exception.ExpiredTokenException
import vn.wellaren.paymentsdk.data.exception.FixedMessageException
import vn.wellaren.paymentsdk.data.exception.InsufficientMoneyException
import vn.wellaren.paymentsdk.data.exception.InvalidAccountException
import vn.wellaren.paymentsdk.data.exception.InvalidCardExpiryDateException
import vn.wellaren.paymentsdk.data.exception.InvalidCardInfoException
import vn.wellaren.paymentsdk.data.exception.InvalidCardInfoOrUnsupportedException
import vn.wellaren.paymentsdk.data.exception.InvalidCardIssuanceDateException
import vn.wellaren.paymentsdk.data.exception.InvalidCardNameException
import vn.wellaren.paymentsdk.data.exception.LimitedPaymentException
import vn.wellaren.paymentsdk.data.exception.LockedAccountException
import vn.wellaren.paymentsdk.data.exception.LockedCardException
import vn.wellaren.paymentsdk.data.exception.NonEmptyMessageException
import vn.wellaren.paymentsdk.data.exception.OtpInvalidRepayException
import vn.wellaren.paymentsdk.data.exception.PaymentFeeNullException
import vn.wellaren.paymentsdk.data.exception.PaymentResponseErrorException
import vn.wellaren.paymentsdk.data.exception.PaymentResponseException
import vn.wellaren.paymentsdk.data.exception.PaymentResponseException2
import vn.wellaren.paymentsdk.data.exception.ResponseErrorException
import vn.wellaren.paymentsdk.data.exception.WalletLockedException
import vn.wellaren.paymentsdk.data.exception.WalletNotActivatedException
import vn.wellaren.paymentsdk.data.exception.WellarenException
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse
import vn.wellaren.paymentsdk.data.model.response.Response
import vn.wellaren.paymentsdk.data.model.response.ResponseData
import vn.wellaren.paymentsdk.data.model.response.ResponseObject
import vn.wellaren.paymentsdk.util.CurrencyUtils

/**
 * resources supplies every plural and message string below; cardInfo may be null, and then 10218
 * and the card-limit codes fall back to the generic error for the code.
 */
public class PaymentResponseMapper constructor(
    @JvmField val resources: Resources,
    @JvmField val cardInfo: CardInfo?
) : Function<Response<PaymentResponse>, SingleSource<PaymentResponse>> {
    /**
     * The order of checks matters: a missing body fails first, then a false isCanRetry fails
     * whatever the code, so code 0 succeeds only when both earlier checks pass.
     */
    @Throws(Exception::class)
    public override fun apply(response: Response<PaymentResponse>): SingleSource<PaymentResponse> {

        val paymentResponse = response.data
        if (paymentResponse == null) {
            // The error is built from the code alone, so even code 0 fails here when the body is
            // null.
            return Single.error(WellarenException.create(response.code))
        } else if (paymentResponse.isCanRetry) {
            // Code 0 is the only success path, and the server message is copied into its message
            // before the response is emitted.
            if (response.code == 0) {
                paymentResponse.message = response.message
                return Single.just(paymentResponse)
            }

            // Each server error code maps to its own SDK exception
            when (response.code) {
                // Codes not listed below reach the else branch, which builds a WellarenException
                // from both the code and the server message rather than through create. 9019 hands
                // the whole PaymentResponse to its exception.
                9019 -> return Single.error(
                    PaymentResponseException(paymentResponse)
                )

                10227 ->
                    return Single.error(OtpInvalidRepayException())

                // response.data is the same non-null object as paymentResponse at this point,
                // since the null case already returned above.
                9027 -> return Single.error(
                    PaymentResponseErrorException(response.data)
                )

                9028 -> return Single.error(
                    PaymentResponseException2(response.data)
                )

                10240 ->
                    return Single.error(WalletNotActivatedException())

                10241 ->
                    return Single.error(WalletLockedException())

                10207 ->
                    return Single.error(InvalidAccountException())

                10208 ->
                    return Single.error(InsufficientMoneyException())

                10209 ->
                    return Single.error(LockedAccountException())

                10210 ->
                    return Single.error(LockedCardException())

                10211 ->
                    return Single.error(AmountBelowMinException())

                10212 ->
                    return Single.error(AmountExceedsMaxException())

                10213 ->
                    return Single.error(DepositMoneyExceedsDailyMaxException())

                10216 ->
                    return Single.error(DepositTimesExceedDailyMaxException())

                10217 ->
                    return Single.error(ExpiredTokenException())

                // Checks run in order: with no cardInfo, or with both fields present, the generic
                // error for the code is used. An empty issuanceDate gives
                // InvalidCardExpiryDateException, and otherwise an empty expirationDate gives
                // InvalidCardIssuanceDateException.
                10218 -> {
                    if (cardInfo == null) return Single.error(
                        WellarenException.create(response.code)
                    )

                    if (TextUtils.isEmpty(cardInfo.issuanceDate))
                        return Single.error(InvalidCardExpiryDateException())

                    if (TextUtils.isEmpty(cardInfo.expirationDate))
                        return Single.error(InvalidCardIssuanceDateException())

                    return Single.error(WellarenException.create(response.code))
                }

                10219 ->
                    return Single.error(InvalidCardNameException())

                10220 ->
                    return Single.error(InvalidCardInfoException())

                10233 ->
                    return Single.error(CardNotRegisteredException())

                10234 ->
                    return Single.error(LimitedPaymentException())

                10235 ->
                    return Single.error(InvalidCardInfoOrUnsupportedException())

                10236 ->
                    return Single.error(PaymentFeeNullException())

                10245 -> {
                    // A nonzero transactionLimit is shown as a transaction count, so 3 gives the
                    // var_transaction plural for 3. A zero count shows moneyLimit formatted as an
                    // amount instead.
                    val deviceLimitTimes = if (paymentResponse.transactionLimit != 0)
                        resources.getQuantityString(PluralRes.var_transaction, paymentResponse.transactionLimit, paymentResponse.transactionLimit) else CurrencyUtils.format(paymentResponse.moneyLimit.toDouble())

                    // With moneyLimit 48, makeTimeString gives the var_day plural for 2 as the
                    // time window; the same moneyLimit also feeds the amount when transactionLimit
                    // is 0.
                    val message = resources.getString(
                        StringIds.payment_device_out_limit,
                        deviceLimitTimes,
                        makeTimeString(paymentResponse.moneyLimit)
                    )
                    // The device-limit codes 10245, 10248 and 10250 all end in
                    // CustomMessageException; the card codes use FixedMessageException for 10246
                    // and NonEmptyMessageException for 10247 and 10249.
                    return Single.error(CustomMessageException(message))
                }

                10246 -> {
                    // Card messages need the masked card number, so without cardInfo this code
                    // gets the generic error for the code; the device codes build their message
                    // without cardInfo.
                    if (cardInfo == null) return Single.error(
                        WellarenException.create(response.code)
                    )

                    // Same count-or-amount choice as 10245: transactionLimit 0 with moneyLimit
                    // 500000 shows CurrencyUtils.format(500000.0).
                    val cardLimitTimes = if (paymentResponse.transactionLimit != 0)
                        resources.getQuantityString(PluralRes.var_transaction, paymentResponse.transactionLimit, paymentResponse.transactionLimit) else CurrencyUtils.format(paymentResponse.moneyLimit.toDouble())

                    // Format arguments are the masked number, then the count or amount, then the
                    // time window.
                    val message = resources.getString(
                        StringIds.payment_card_out_limit,
                        cardInfo.maskedCardNumber,
                        cardLimitTimes,
                        makeTimeString(paymentResponse.moneyLimit)
                    )
                    // This card message takes its time window from moneyLimit, as the device cases
                    // do, while 10247 and 10249 use timeLimit.
                    return Single.error(FixedMessageException(message))
                }

                10247 -> {
                    // As in 10246, a null cardInfo yields the generic error for the code before
                    // any message is built.
                    if (cardInfo == null) return Single.error(
                        WellarenException.create(response.code)
                    )

                    val cardLimitTimes = if (paymentResponse.transactionLimit != 0)
                        resources.getQuantityString(PluralRes.var_transaction, paymentResponse.transactionLimit, paymentResponse.transactionLimit) else CurrencyUtils.format(paymentResponse.moneyLimit.toDouble())

                    // Unlike the device cases, the time window here comes from timeLimit rather
                    // than moneyLimit.
                    val message = resources.getString(
                        StringIds.payment_card_out_limit_app,
                        cardInfo.maskedCardNumber,
                        cardLimitTimes,
                        makeTimeString(paymentResponse.timeLimit)
                    )
                    return Single.error(NonEmptyMessageException(message))
                }

                10248 -> {
                    // Repeats the 10245 logic with the payment_device_out_limit_app string, so its
                    // message has the same two arguments.
                    val deviceLimitTimes = if (paymentResponse.transactionLimit != 0)
                        resources.getQuantityString(PluralRes.var_transaction, paymentResponse.transactionLimit, paymentResponse.transactionLimit) else CurrencyUtils.format(paymentResponse.moneyLimit.toDouble())

                    val message = resources.getString(
                        StringIds.payment_device_out_limit_app,
                        deviceLimitTimes,
                        makeTimeString(paymentResponse.moneyLimit)
                    )
                    return Single.error(CustomMessageException(message))
                }

                10249 -> {
                    // Follows 10247 step for step, differing only in the
                    // payment_card_transtype_out_limit string.
                    if (cardInfo == null) return Single.error(
                        WellarenException.create(response.code)
                    )

                    val cardLimitTimes = if (paymentResponse.transactionLimit != 0)
                        resources.getQuantityString(PluralRes.var_transaction, paymentResponse.transactionLimit, paymentResponse.transactionLimit) else CurrencyUtils.format(paymentResponse.moneyLimit.toDouble())

                    // The time window comes from timeLimit, as in 10247.
                    val message = resources.getString(
                        StringIds.payment_card_transtype_out_limit,
                        cardInfo.maskedCardNumber,
                        cardLimitTimes,
                        makeTimeString(paymentResponse.timeLimit)
                    )
                    return Single.error(NonEmptyMessageException(message))
                }

                10250 -> {
                    // The same device pattern again, with the payment_device_transtype_out_limit
                    // string.
                    val deviceLimitTimes = if (paymentResponse.transactionLimit != 0)
                        resources.getQuantityString(PluralRes.var_transaction, paymentResponse.transactionLimit, paymentResponse.transactionLimit) else CurrencyUtils.format(paymentResponse.moneyLimit.toDouble())

                    val message = resources.getString(
                        StringIds.payment_device_transtype_out_limit,
                        deviceLimitTimes,
                        makeTimeString(paymentResponse.moneyLimit)
                    )
                    return Single.error(CustomMessageException(message))
                }

                else -> return Single.error(WellarenException(response.code, response.message))
            }
        } else {
            // Only the first field is filled, from paymentTokenId, or null when that is absent. The
            // remaining fields stay null and both amounts are 0.0.
            val responseData = ResponseData.create(
                if (paymentResponse.tokenizationInfo != null) paymentResponse.tokenizationInfo!!.paymentTokenId else null,
                null, null, null, null, null, 0.0, 0.0
            )
            // Whenever isCanRetry is false the result is an error, even for code 0; the server
            // code and message ride along in the ResponseObject.
            val responseObject = ResponseObject(response.code, responseData, response.message)

            // groupType from the body is passed beside the ResponseObject so the exception holds
            // both.
            return Single.error(
                ResponseErrorException(
                    paymentResponse.groupType,
                    responseObject
                )
            )
        }
    }

    // Whole days are shown as days, anything else as hours
    private fun makeTimeString(hours: Int): String {
        // For 48 hours, 48 % 24 is 0 and days is 2, giving the var_day plural for 2; 0 hours also
        // lands here and gives var_day for 0.
        if (hours % 24 == 0) {
            val days = hours / 24
            return resources.getQuantityString(PluralRes.var_day, days, days)
        } else {
            // For 36 hours the remainder is 12, so the var_hour plural for 36 is used with no
            // conversion to days.
            return resources.getQuantityString(PluralRes.var_hour, hours, hours)
        }
    }

}
