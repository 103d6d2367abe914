/*
 * Turns the loading, success and error states of a payment request into UI actions on a
 * PrePaymentBaseActivity and its shared view model. Loading shows a dialog, and both Success and
 * Error dismiss it. On Success the payload is decrypted with a key kept in the preferences and
 * parsed into a PaymentDataModel. If the required app is installed, the handler posts an intent to
 * the model's target URL; otherwise it posts an intent for the store listing. Decryption and parse
 * failures end in the view model's default error message.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

class PaymentStateHandler(
    private val activity: PrePaymentBaseActivity
) : (Resource<Any>) -> Unit {

    override fun invoke(cf: Resource<Any>) {
        when (cf) {
            is Resource.Success -> {
                activity.loadingDialog?.dismiss()

                // The success payload is read as a possibly null DataModelResponse whose data
                // field holds the encrypted text.
                val dataModelResponse = cf.data as DataModelResponse?
                var paymentDataModel: PaymentDataModel? = null

                val viewModel = activity.pnSharedViewModel
                val preferences = viewModel.prefs

                // A null response or empty data skips decryption, so paymentDataModel stays null
                // and the default error is posted below.
                if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                    try {
                        // Decryption uses preferences.getTmpData(); any exception from decrypting or
                        // parsing is only logged and ends in the default error.
                        val mDecryptedString = AppUtil.decryptAndDecode(dataModelResponse.data, preferences.getTmpData())
                        paymentDataModel = Gson().fromJson(mDecryptedString, PaymentDataModel::class.java)
                    } catch (exception: Exception) {
                        // The exception is logged here only when the crash-reporting preference is
                        // on, and again below when the view model's airbrakeKey is the text "true"
                        // in any case.
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(exception, MiscUtils.describeModel(viewModel))
                        }

                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(MiscUtils.describeModel(viewModel),
                                PaymentException(exception.message ?: ""))
                        }
                        if (viewModel.airbrakeKey.equals("true", ignoreCase = true)) {
                            ErrorLogger2.logException(PaymentException(exception.message ?: ""), null)
                        }

                    }

                }

                // Null here covers both an empty response and a failed decrypt or parse.
                if (null == paymentDataModel) {
                    viewModel.postError(viewModel.defaultErrorMessage)
                } else {
                    try {
                        val context: Context? = BelmeLioApp.appContext
                        // Opening the target URL needs both an application context and the
                        // installed package; a null context is handled like a missing app.
                        if (context != null && AppUtils.isPackageInstalled(context, "com.gojek.app")) {
                            // Set before the intent is posted, so the flag is already true when
                            // the external app takes over.
                            viewModel.awaitingPaymentResult = true

                            // The membership id is stored only when the model carries one; a null
                            // id leaves the earlier stored value in place.
                            paymentDataModel.mMemberId?.let { memberId ->
                                viewModel.setMemberId(memberId)
                                preferences.setRedClubMembershipId(paymentDataModel.mMemberId)
                            }

                            preferences.setGiftCardOrderId(paymentDataModel.giftCardsOrderId.toString())

                            viewModel.postIntent(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(paymentDataModel.mTargetUrl))
                            )
                        } else {
                            try {
                                viewModel.postIntent(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.gojek.app")
                                    )
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                viewModel.postIntent(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.gojek.app")
                                    )
                                )
                            }

                        }

                    } catch (exception: Exception) {
                        // Failures while reading the model or posting intents are only logged: no
                        // error message is posted, and the loading dialog is already gone.
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(MiscUtils.describeModel(viewModel),
                                PaymentException(exception.message ?: ""))
                        }
                        if (viewModel.airbrakeKey.equals("true", ignoreCase = true)) {
                            ErrorLogger2.logException(PaymentException(exception.message ?: ""), null)
                        }

                    }

                }

            }

            is Resource.Error -> {
                // The error is passed to the view model before the dialog is dismissed and a
                // payment-failed event is tracked.
                activity.pnSharedViewModel.handlePriceError(cf.error)
                activity.loadingDialog?.dismiss()
                activity.pnSharedViewModel.trackPaymentFailedEvent()
            }

            Resource.Loading -> {
                PrePaymentBaseActivity.showLoadingDialog(activity, activity.pnSharedViewModel.loadingMessage)
            }
        }
    }
}
