/*
 * Handles each state of a pre-payment request and, on success, turns the encrypted order payload
 * into payment data. Loading replaces any open dialog with a fresh loading dialog. Error shows a
 * failure dialog with a fallback message and records a failed-payment event. Success decrypts and
 * parses the response into the shared view model's paymentData. If that yields nothing, it posts
 * an error key; otherwise an "app_web" response stores the member id or gift card order id and
 * posts a redirect task to the UI. All state read and written lives in the activity's shared view
 * model and preferences.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

class PrePaymentResultHandler4 (
    private val activity: PrePaymentBaseActivity
) : Function1<Resource<Any>, Unit> {

    /**
     * A getter rather than a stored field, so every access reads the view model the activity
     * currently exposes.
     */
    private val pnSharedViewModel: PnSharedViewModel get() = activity.pnSharedViewModel

    override fun invoke(it: Resource<Any>) {
        when (it) {
            Resource.Loading -> {

                // Dismissing first keeps a single loading dialog on screen when Loading arrives
                // more than once.
                activity.loadingDialog?.dismiss()
                PrePaymentBaseActivity.showLoadingDialog(
                    activity,
                    pnSharedViewModel.loadingMessage
                )

            }
            is Resource.Error -> {
                activity.loadingDialog?.dismiss()
                val errorData = it.error.error
                // When the error carries no text, the view model's default message is shown
                // instead.
                PrePaymentBaseActivity.showPaymentFailedDialog(activity, errorData ?: pnSharedViewModel.defaultErrorMessage)
                pnSharedViewModel.trackPaymentFailedEvent()
            }
            is Resource.Success -> {
                activity.loadingDialog?.dismiss()
                // Reads the getter once, so the rest of this branch works on one view model
                // instance.
                val pnSharedViewModel = pnSharedViewModel
                // A null data value is accepted here and simply skips decryption below.
                val orderDetails = it.data as DataModelResponse?
                var errMsg = ""
                val preferences = pnSharedViewModel.prefs
                // paymentData is cleared first, so with no order data decryption is skipped and
                // it stays null.
                pnSharedViewModel.paymentData = null
                if (orderDetails != null && !TextUtils.isEmpty(orderDetails.data)) {
                    try {
                        var dataToDecrypt = orderDetails.data
                        // Decrypted with the stored tmpData value; any decrypt or parse failure
                        // lands in the catch and leaves paymentData null.
                        dataToDecrypt = AppUtil.decryptAndDecode(
                            dataToDecrypt,
                            preferences.getTmpData()
                        )
                        pnSharedViewModel.paymentData =
                            Gson().fromJson(dataToDecrypt, PaymentDataModel::class.java)
                    } catch (e: Exception) {
                        // With crashlytics enabled the failure is logged twice. It is logged first
                        // as the raw exception with the model description, then wrapped in a
                        // PaymentException whose null message becomes an empty string.
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(e, MiscUtils.describeModel(pnSharedViewModel))
                        }
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                MiscUtils.describeModel(pnSharedViewModel),
                                PaymentException(e.message ?: "")
                            )
                        }
                        // Remote reporting runs only when airbrakeKey equals "true",
                        // ignoring case.
                        if (pnSharedViewModel.airbrakeKey.equals(
                                "true",
                                ignoreCase = true
                            )
                        ) {
                            ErrorLogger2.logException(
                                PaymentException(e.message ?: ""),
                                null
                            )
                        }
                    }
                }

                val paymentData = pnSharedViewModel.paymentData
                // Reached with null both for an empty response and for a failed decrypt or parse.
                // Either way the errorOccurredKey is posted and nothing further runs.
                if (paymentData == null) {
                    pnSharedViewModel.postError(pnSharedViewModel.errorOccurredKey)
                    return
                }
                try {
                    if (!TextUtils.isEmpty(paymentData.urlType)) {
                        // Only "app_web" in any letter case, such as "APP_WEB", goes on. Any other
                        // non-empty urlType falls through and does nothing.
                        if ((paymentData.urlType?.let { urlType ->
                                urlType.equals(
                                    "app_web",
                                    ignoreCase = true
                                )
                            }) == true) {
                            // No member id: the gift card order id is saved as text only when it
                            // is nonzero, so 1234L is stored as "1234" and 0L stores nothing.
                            if (TextUtils.isEmpty(paymentData.mMemberId)) {
                                val orderId = paymentData.giftCardsOrderId
                                if (orderId != 0L) {
                                    preferences.setGiftCardOrderId(orderId.toString())
                                }
                            } else {
                                // A member id is written both to the view model and to
                                // preferences, so both hold the same value.
                                pnSharedViewModel.setMemberId(paymentData.mMemberId)
                                preferences.setMemberId(
                                    paymentData.mMemberId
                                )
                            }
                            val url = paymentData.mTargetUrl ?: ""
                            // The redirect work is handed to runOnUi together with the whole
                            // paymentData rather than run on the current thread.
                            pnSharedViewModel.runOnUi(OpenPaymentRedirectTask(pnSharedViewModel, paymentData))
                        }
                    }
                } catch (e: Exception) {
                    // Failures in the app_web handling are reported through the same crashlytics
                    // and airbrakeKey checks, but only in wrapped form.
                    if (preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(
                            MiscUtils.describeModel(pnSharedViewModel),
                            PaymentException(e.message ?: errMsg)
                        )
                    }
                    if (pnSharedViewModel.airbrakeKey.equals(
                            "true",
                            ignoreCase = true
                        )
                    ) {
                        ErrorLogger2.logException(
                            PaymentException(e.message ?: errMsg),
                            null
                        )
                    }
                }
            }
        }
    }
}
