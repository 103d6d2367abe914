/*
 * Reacts to each payment state emitted by the shared view model's pnItemState flow and turns it
 * into a network exchange or a submission through the activity. collectPaymentStates suspends
 * while collecting and hands every value to a private FlowCollector bound to the same activity.
 * For a state that carries both a nested model and its payment model, the collector first copies
 * the channel codes and name into the shared view model and the booking model. It then either
 * sends an OTP exchange and stops, or routes on the parent channel code. Most codes build a small
 * JSON body, turn it into pay-now parameters, dispatch it to a per-code endpoint key and mark the
 * payment started, while the rest submit the model through the activity.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class PaymentViewStateCollector(
    private val activity: PrePaymentBaseActivity
) {
    /**
     * Does not return while the flow keeps emitting, so the caller's coroutine scope decides when
     * collection ends. A new collector is created for each call and holds nothing but the activity
     * reference.
     */
    suspend fun collectPaymentStates() {
        activity.pnSharedViewModel.pnItemState.collect(PaymentStateCollector(activity))
    }

    /**
     * Keeps no state of its own; everything it writes goes into the activity's view models and
     * booking model, so repeated emissions simply overwrite the same fields.
     */
    private class PaymentStateCollector(
        private val activity: PrePaymentBaseActivity
    ) : FlowCollector<PnApiViewState> {
        override suspend fun emit(value: PnApiViewState) {
            val model: PnApiViewState = value
            val apiModel = model.pModel
            val paymentModel = apiModel?.pModel

            // A state missing either the nested model or its payment model is ignored: nothing is
            // copied, sent or refreshed.
            if (apiModel != null && paymentModel != null) {
                // A null parent code becomes an empty string, which matches no listed case and
                // falls to the else branch of the switch below.
                val parentChannelCode = paymentModel.mParentC.orEmpty()

                // These copies happen before the OTP check, so the selected channel is recorded
                // even when the OTP path returns early.
                activity.pnSharedViewModel.parentC = parentChannelCode
                activity.pnSharedViewModel.childC = paymentModel.mChildC.orEmpty()
                // Unlike the shared-model copies, the booking model receives the raw value, which
                // may be null.
                activity.bookingModel.mPaymentCode = paymentModel.mParentC
                activity.pnSharedViewModel.paymentName = paymentModel.mName.orEmpty()

                // Payment models that do not ask for OTP skip this block and go straight to
                // channel routing.
                if (paymentModel.showOtpScreen) {
                    val session = BookingSessionHolder.getInstance().bookingSessionModel
                    // An unverified phone number has to pass OTP before the payment goes on
                    val shouldOpenOtp =
                        (!activity.getPrefs().isLoggedIn && !session.mIsPhoneNumberVerified) ||
                                (activity.getPrefs().isLoggedIn && !activity.getPrefs().hasVerifiedPhone())

                    if (shouldOpenOtp) {
                        with(activity.exchangeViewModel) {
                            // Optional fields are added only when non-empty, so missing email,
                            // title, salt or names appear as absent keys rather than empty values.
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(bookingSession.mGuestEmail)) {
                                params.put("email", bookingSession.mGuestEmail)
                            }
                            var phone = bookingSession.mCompletePhoneNumber
                            if (!TextUtils.isEmpty(bookingSession.mTitle)) {
                                params.put("title", bookingSession.mTitle)
                            }
                            // replace removes every plus sign, not only the leading one;
                            // "+6281234" becomes "6281234". The phone key is put even when the
                            // value is empty.
                            if (!TextUtils.isEmpty(phone) && phone.startsWith("+")) {
                                phone = phone.replace("+", "")
                            }
                            params.put("phone", phone)
                            if (!TextUtils.isEmpty(apiModel.queryData?.salt)) {
                                params.put("salt", apiModel.queryData?.salt)
                            }
                            if (!TextUtils.isEmpty(bookingSession.mFirstName)) {
                                params.put("first_name", bookingSession.mFirstName)
                            }
                            if (!TextUtils.isEmpty(bookingSession.mLastName)) {
                                params.put("last_name", bookingSession.mLastName)
                            }
                            // The flag must be exactly true; a null flag counts as false, so the
                            // gift-card order id is left out.
                            if (apiModel.isGcPurchasePayment == true &&
                                !TextUtils.isEmpty(apiModel.queryData?.gcOrderID.toString())
                            ) {
                                params.put("gift_cards_order_id", apiModel.queryData?.gcOrderID)
                            }
                            // Fixed value, present in every OTP body.
                            params.put("app_type", "android")
                            params.toString()
                            // The serialized JSON is passed to encryptAndEncode with prefs.getTmpData()
                            // and sent only as the single "data" entry, never as plain fields.
                            val encrypted = AppUtil.encryptAndEncode(
                                params.toString(),
                                prefs.getTmpData()
                            )
                            val encryptedParams = hashMapOf("data" to encrypted)
                            if (encryptedParams.isNotEmpty()) {
                                // The single-entry map goes to the ShopbackKey endpoint without an
                                // endPoint argument, unlike the channel branches below.
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.ShopbackKey,
                                    params = encryptedParams
                                )
                            }
                        }
                        // Returning here skips the channel switch and the payment-method refresh,
                        // so an OTP emission never starts a payment.
                        return
                    }
                }

                // Routing on the parent code. "shopee_pay", "101", "gopay" and "304" put
                // coupon_code and travel_intent in the JSON. "301", "315" and "302" put only
                // coupon_code. "303" builds its parameters from the model alone. Every branch ends
                // by refreshing the payment methods.
                when (parentChannelCode) {
                    "shopee_pay" -> {
                        // Each key is put only when its source is non-empty.
                        // addShopbackTransactionId receives the same JSON object before
                        // buildPayNowParams converts it, so whatever it puts travels with the
                        // request.
                        with(activity.exchangeViewModel) {
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(apiModel.queryData?.promoCode)) {
                                val promoCode = apiModel.queryData?.promoCode
                                params.put("coupon_code", promoCode)
                            }
                            if (!TextUtils.isEmpty(prefs.travelIntent)) {
                                params.put("travel_intent", prefs.travelIntent)
                            }
                            addShopbackTransactionId(params)
                            val payNowParams = buildPayNowParams(apiModel, params)
                            // A null or empty parameter map sends nothing and does not start the
                            // payment, but the refresh below still runs.
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                // The payment model's endpoint path travels with the endpoint key;
                                // a null path is sent as an empty string.
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.ShopeePayKey,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                // Receives the child channel code, the same value copied into
                                // childC above.
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            // Runs whether or not a request was dispatched.
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "101" -> {
                        // Same steps as the shopee_pay branch, dispatched to Pay101Key.
                        with(activity.exchangeViewModel) {
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(apiModel.queryData?.promoCode)) {
                                val promoCode = apiModel.queryData?.promoCode
                                params.put("coupon_code", promoCode)
                            }
                            if (!TextUtils.isEmpty(prefs.travelIntent)) {
                                params.put("travel_intent", prefs.travelIntent)
                            }
                            addShopbackTransactionId(params)
                            val payNowParams = buildPayNowParams(apiModel, params)
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.Pay101Key,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "gopay" -> {
                        // Same steps as the shopee_pay branch, dispatched to GopayKey.
                        with(activity.exchangeViewModel) {
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(apiModel.queryData?.promoCode)) {
                                val promoCode = apiModel.queryData?.promoCode
                                params.put("coupon_code", promoCode)
                            }
                            if (!TextUtils.isEmpty(prefs.travelIntent)) {
                                params.put("travel_intent", prefs.travelIntent)
                            }
                            addShopbackTransactionId(params)
                            val payNowParams = buildPayNowParams(apiModel, params)
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.GopayKey,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "301" -> {
                        // No travel_intent here; only the coupon code and the transaction id step
                        // go into the JSON.
                        with(activity.exchangeViewModel) {
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(apiModel.queryData?.promoCode)) {
                                val promoCode = apiModel.queryData?.promoCode
                                params.put("coupon_code", promoCode)
                            }
                            addShopbackTransactionId(params)
                            val payNowParams = buildPayNowParams(apiModel, params)
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.Pay301Key,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "303" -> {
                        with(activity.exchangeViewModel) {
                            // No JSON body and no transaction id step: the parameters come from
                            // buildPromoRequest on the model alone.
                            val payNowParams = buildPromoRequest(apiModel)
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.Pay303Key,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "315" -> {
                        // Same shape as the "301" branch, dispatched to Pay315Key.
                        with(activity.exchangeViewModel) {
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(apiModel.queryData?.promoCode)) {
                                val promoCode = apiModel.queryData?.promoCode
                                params.put("coupon_code", promoCode)
                            }
                            addShopbackTransactionId(params)
                            val payNowParams = buildPayNowParams(apiModel, params)
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.Pay315Key,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "302" -> {
                        // Same shape as the "301" branch, dispatched to Pay302Key.
                        with(activity.exchangeViewModel) {
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(apiModel.queryData?.promoCode)) {
                                val promoCode = apiModel.queryData?.promoCode
                                params.put("coupon_code", promoCode)
                            }
                            addShopbackTransactionId(params)
                            val payNowParams = buildPayNowParams(apiModel, params)
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.Pay302Key,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "304" -> {
                        // Same shape as the shopee_pay branch, including travel_intent, dispatched
                        // to Pay304Key.
                        with(activity.exchangeViewModel) {
                            val params = JSONObject()
                            if (!TextUtils.isEmpty(apiModel.queryData?.promoCode)) {
                                val promoCode = apiModel.queryData?.promoCode
                                params.put("coupon_code", promoCode)
                            }
                            if (!TextUtils.isEmpty(prefs.travelIntent)) {
                                params.put("travel_intent", prefs.travelIntent)
                            }
                            addShopbackTransactionId(params)
                            val payNowParams = buildPayNowParams(apiModel, params)
                            if (payNowParams != null && payNowParams.isNotEmpty()) {
                                val endPoint = paymentModel.mEp.orEmpty()
                                activity.exchangeViewModel.dispatchExchangeRequest(
                                    ApiEndpoint.Pay304Key,
                                    params = payNowParams,
                                    endPoint = endPoint
                                )
                                activity.pnSharedViewModel.startPayment(
                                    paymentModel.mChildC.orEmpty()
                                )
                            }
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }

                    "dpay_1", "03", "14", "OTC-NB", "OTC711", "15" -> {
                        // These codes bypass the exchange view model and hand the whole model to
                        // the activity; no startPayment call is made here.
                        activity.submitPaymentModel(apiModel)
                        activity.pnSharedViewModel.refreshPaymentMethods()
                    }

                    else -> {
                        // This holds whenever this point is reached, because paymentModel is the
                        // same property and was checked non-null above. Unknown codes, including
                        // an empty one, are therefore submitted the same way as the listed codes.
                        if (apiModel.pModel != null) {
                            activity.submitPaymentModel(apiModel)
                            activity.pnSharedViewModel.refreshPaymentMethods()
                        }
                    }
                }
            }
        }
    }
}
