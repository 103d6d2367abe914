/*
 * Reacts to each state of a mobile payment request that arrives as a Resource. An error passes the
 * failure to the shared view model's price error handling, closes the loading dialog and tracks a
 * failed payment. Loading shows the processing dialog. On success the response payload is
 * decrypted with the stored temporary key and parsed into a PaymentDataModel. The handler then
 * opens the payment app at the returned target URL, or its store page when the app is not
 * installed. Success outcomes are not started here: they are handed on through the view model's
 * postError and postIntent.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

class MomoPaymentResultHandler(
    private val activity: PrePaymentBaseActivity
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Any value that is not a Resource makes this cast throw a ClassCastException before the
        // when is reached.
        result as Resource<*>
        when (result) {
            is Resource.Error -> {
                activity.pnSharedViewModel.handlePriceError(result.error)
                activity.loadingDialog?.dismiss()
                activity.pnSharedViewModel.trackPaymentFailedEvent()
            }

            Resource.Loading -> {
                PrePaymentBaseActivity.showLoadingDialog(activity, activity.pnSharedViewModel.processingPaymentKey)
            }

            is Resource.Success<*> -> {
                activity.loadingDialog?.dismiss()
                val vm = activity.pnSharedViewModel
                // A success payload that is not a DataModelResponse throws here as well.
                val resp = result.data as DataModelResponse
                // The payload is decrypted with the stored key before it is parsed
                val paymentDataModel: PaymentDataModel? = if (!TextUtils.isEmpty(resp.data)) {
                    try {
                        val json = AppUtil.decryptAndDecode(
                            resp.data,
                            vm.pref.getTmpData()
                        )
                        Gson().fromJson(json, PaymentDataModel::class.java)
                    } catch (e: Exception) {
                        // Depending on settings, a failed decrypt or parse is reported up to three
                        // times. When Crashlytics is enabled, both the raw exception and a
                        // PaymentException copy are logged. When airbrakeKey equals "true" in any
                        // letter case, the copy is logged again without a model description.
                        if (vm.pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(e, MiscUtils.describeModel(vm))
                        }
                        if (vm.pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                MiscUtils.describeModel(vm),
                                PaymentException(e.message.orEmpty())
                            )
                        }
                        if (vm.airbrakeKey.equals(
                                "true",
                                ignoreCase = true
                            )
                        ) {
                            ErrorLogger2.logException(PaymentException(e.message.orEmpty()), null)
                        }
                        // A null result routes this case to the generic error below.
                        null
                    }
                } else null

                // Reached when the payload is empty or could not be decrypted or parsed; the
                // generic error key is posted and handling stops.
                if (paymentDataModel == null) {
                    vm.postError(vm.errorOccurredKey)
                    return
                }

                try {
                    // Checks for the payment app by its package name before building the deep
                    // link.
                    if (AppUtils.isPackageInstalled(activity, "com.mservice.momotransfer")) {
                        val memberId = paymentDataModel.mMemberId
                        // The member id is written to the view model and preferences only when the
                        // response carries one.
                        if (memberId != null) {
                            vm.setMemberId(memberId)
                            vm.pref.setMemberId(paymentDataModel.mMemberId)
                        }
                        vm.pref.setGiftCardOrderId(paymentDataModel.giftCardsOrderId.toString())

                        // The target URL from the response becomes an ACTION_VIEW intent, which
                        // the view model posts for the activity to start.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(paymentDataModel.mTargetUrl)
                        vm.postIntent(intent)
                    } else {
                        // The payment app is missing: send the user to its store page
                        try {
                            val marketIntent = Intent(
                                Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mservice.momotransfer")
                            )
                            vm.postIntent(marketIntent)
                        } catch (e: ActivityNotFoundException) {
                            val webIntent = Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mservice.momotransfer")
                            )
                            vm.postIntent(webIntent)
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure while preparing the intent is only logged as a
                    // PaymentException, under the same settings as above; no error is posted to
                    // the user.
                    if (vm.pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(
                            MiscUtils.describeModel(vm),
                            PaymentException(e.message.orEmpty())
                        )
                    }
                    if (vm.airbrakeKey.equals(
                            "true",
                            ignoreCase = true
                        )
                    ) {
                        ErrorLogger2.logException(PaymentException(e.message.orEmpty()), null)
                    }
                }
            }
        }
    }
}
