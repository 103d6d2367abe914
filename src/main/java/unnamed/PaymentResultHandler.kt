/*
 * Handles each Resource that a payment request emits, for a PrePaymentBaseActivity, and uses its
 * pnSharedViewModel for preferences, error posting and intents. On success, the response data is
 * decrypted with a key from preferences and parsed by Gson into PaymentDataModel. If the wallet
 * package is not installed, a store listing is opened instead. Otherwise the member and gift card
 * order ids are saved and the model's target URL is opened. Decode failures post
 * defaultErrorMessage; failures in the launch step are only logged.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

/**
 * Observer for the payment request. Error reports the price error, Loading shows the dialog, and
 * Success decrypts the payload and starts the wallet-app flow. Any other Resource is ignored.
 */
class PaymentResultHandler(
    val activity: PrePaymentBaseActivity,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Error) {
            with(activity) {
                // loadingDialog may be null if no Loading state came first, so the dismiss is
                // null-safe.
                pnSharedViewModel.handlePriceError(resource.error)
                loadingDialog?.dismiss()
                pnSharedViewModel.trackPaymentFailedEvent()
            }
        } else if (resource == Resource.Loading) {
            PrePaymentBaseActivity.showLoadingDialog(
                activity, 
                activity.pnSharedViewModel.loadingMessage
            )
        } else if (resource is Resource.Success) {
            activity.loadingDialog?.dismiss()
            with(activity) {
                val model = pnSharedViewModel
                val dataModelResponse = resource.data as DataModelResponse?
                val preferences = model.pref
                val paymentDataModel = try {
                    // Null or empty data skips decryption; the null model that results leads to
                    // the default error below.
                    val jsonStr = if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                        // The data is decrypted with preferences.getTmpData(); the result is the JSON
                        // for PaymentDataModel.
                        AppUtil.decryptAndDecode(dataModelResponse.data, preferences.getTmpData())
                    } else {
                        null
                    }
                    
                    jsonStr?.let {
                        Gson().fromJson(it, PaymentDataModel::class.java)
                    }
                } catch (ex: Exception) {
                    // Any decrypt or parse exception turns into a null model. When Crashlytics is
                    // enabled it is logged twice, once as the raw exception and once wrapped in
                    // PaymentException. A third log goes out when airbrakeKey equals "true" in any
                    // letter case.
                    if (preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(ex, MiscUtils.describeModel(model))
                    }
                    if(preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(
                            MiscUtils.describeModel(model),
                            PaymentException(ex.message ?: ""))
                    }
                    if (model.airbrakeKey.equals("true", ignoreCase = true))
                        ErrorLogger2.logException(
                            PaymentException(ex.message ?: ""),
                            null
                        )
                    null
                }

                if (paymentDataModel != null) {
                    try {
                        val appCtx = BelmeLioApp.appContext
                        // if app is not installed, go to google play
                        if (appCtx == null || !AppUtils.isPackageInstalled(appCtx, "com.shopee.id")) {
                            try {
                                model.postIntent(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.shopee.id")
                                    )
                                )
                            } catch (anfe: ActivityNotFoundException) {
                                model.postIntent(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.shopee.id")
                                    )
                                )
                            }
                            return@with
                        }

                        // Set before the id writes and the intent post, so if a later step throws
                        // it stays true.
                        model.awaitingPaymentResult = true

                        // The member id is written to both the view model and preferences, and
                        // only when it is non-null.
                        paymentDataModel.mMemberId?.let {
                            model.setMemberId(paymentDataModel.mMemberId)
                            preferences.setMemberId(paymentDataModel.mMemberId)
                        }
                        preferences.setGiftCardOrderId(paymentDataModel.giftCardsOrderId.toString())
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(paymentDataModel.mTargetUrl)
                        model.postIntent(intent)
                    } catch (ex: Exception) {
                        // Failures in this block are only logged; unlike the decode path, no error
                        // message is posted.
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                MiscUtils.describeModel(model),
                                PaymentException(ex.message ?: ""))
                        }
                        
                        if (model.airbrakeKey.equals("true", ignoreCase = true)) {
                            ErrorLogger2.logException(
                                PaymentException(ex.message ?: ""),
                                null
                            )
                        }
                    }
                } else {
                    // Reached when the response data was empty, or when decrypting or parsing it
                    // failed.
                    model.postError(model.defaultErrorMessage)
                }
            }
        }
    }
}
