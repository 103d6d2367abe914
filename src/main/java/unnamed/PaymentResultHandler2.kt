package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.PaymentDataModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException
import java.util.Locale
import org.json.JSONObject

/**
 * Implements a plain function of Resource, so it can be passed wherever a (Resource<*>) -> Unit
 * observer is expected; its only state is the activity.
 */
class PaymentResultHandler2(private val activity: PrePaymentBaseActivity) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (result == Resource.Loading) {
            PrePaymentBaseActivity.showLoadingDialog(activity, activity.pnSharedViewModel.loadingMessage)
        } else if (result is Resource.Success) {
            // The loading dialog is dismissed before this branch posts an error or leaves for
            // another app.
            if (activity.loadingDialog != null) {
                activity.loadingDialog?.dismiss()
            }
            val viewModel: PnSharedViewModel = activity.pnSharedViewModel
            // The cast accepts null data, but any non-null payload must be a DataModelResponse.
            val dataModelResponse = result.data as DataModelResponse?
            val pref = viewModel.pref
            // Stays null unless both decryption and parsing succeed.
            var paymentData: PaymentDataModel? = null
            // The payload is decrypted with pref.getTmpData() and parsed as PaymentDataModel. Any
            // failure leaves paymentData null, so a generic error is posted below.
            if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                try {
                    val data: String? = dataModelResponse.data
                    val tmpData: String? = pref.getTmpData()
                    val decrypted = AppUtil.decryptAndDecode(data, tmpData)
                    paymentData = Gson().fromJson(decrypted, PaymentDataModel::class.java)
                } catch (e: Exception) {
                    // Logging and error reporting follow the pref flag. Crash reporting follows
                    // airbrakeKey, compared with "true" ignoring case.
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(e, MiscUtils.describeModel(viewModel))
                    }
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(PaymentException(e.message ?: ""), MiscUtils.describeModel(viewModel))
                    }
                    if (viewModel.airbrakeKey.equals("true", true)) {
                        ErrorLogger2.logException(PaymentException(e.message ?: ""), null)
                    }
                }
            }
            // A parsed model with an empty mZPTransaction posts defaultErrorMessage just as a
            // failed decrypt does; only a non-empty token reaches ZaloPay.
            if (paymentData == null || TextUtils.isEmpty(paymentData.mZPTransaction)) {
                viewModel.postError(viewModel.defaultErrorMessage)
            } else if (!TextUtils.isEmpty(paymentData.mZPTransaction)) {
                val mZPTransaction: String = paymentData.mZPTransaction
                val zaloPay = ClipboardHelper.INSTANCE
                // The callback is stored as ClipboardHelper's shared listener before either branch
                // runs.
                val callback = ZaloPayCallback(viewModel, activity)
                ClipboardHelper.listener = callback
                // the ZaloPay app is detected by its package
                var installed = false
                try {
                    // getPackageInfo throws when the package is absent, so reaching the next line
                    // means it is installed; any exception leaves installed false.
                    activity.applicationContext.packageManager.getPackageInfo("vn.com.vng.zalopay", 1)
                    installed = true
                } catch (e: Exception) {
                }
                if (!installed) {
                    // put the order info on the clipboard, then report the missing app
                    if (!activity.isFinishing) {
                        val currentTimeMillis = System.currentTimeMillis()
                        zaloPay.clipboardManager = activity.getSystemService("clipboard") as ClipboardManager?
                        val appId = zaloPay.changeCount
                        val packageName = activity.packageName
                        val merchantInfo = JSONObject()
                        var merchantInfoJson = ""
                        try {
                            merchantInfo.put(
                                "uri",
                                Base64.encodeToString(
                                    String.format(
                                        Locale.getDefault(),
                                        "zalopay://weldalia.vn?appid=%1\$d&zptranstoken=%2\$s",
                                        appId,
                                        mZPTransaction
                                    ).toByteArray(Charsets.UTF_8),
                                    Base64.NO_WRAP
                                )
                            )
                            merchantInfo.put("time", currentTimeMillis)
                            merchantInfo.put("packageName", Base64.encodeToString(packageName.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
                            String.format("MerchantInfo: %s", merchantInfo.toString())
                            merchantInfoJson = merchantInfo.toString()
                        } catch (e: Exception) {
                            String.format("Error: %s", e.message)
                        }
                        // If building the JSON threw, merchantInfoJson is still empty, and an
                        // empty text clip labeled order_merchant is copied.
                        val clip = ClipData.newPlainText("order_merchant", merchantInfoJson)
                        zaloPay.clipboardManager.setPrimaryClip(clip)
                    }
                    callback.onPaymentError(ZaloPayErrorType.ZALO_PAY_NOT_INSTALLED, mZPTransaction)
                } else {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(
                        String.format(
                            Locale.getDefault(),
                            "zalopay://weldalia.vn?appid=%1\$d&zptranstoken=%2\$s",
                            zaloPay.changeCount,
                            mZPTransaction
                        )
                    )
                    String.format(
                        Locale.getDefault(),
                        "zalopay://weldalia.vn?appid=%1\$d&zptranstoken=%2\$s",
                        zaloPay.changeCount,
                        mZPTransaction
                    )
                    // The outcome returns to the activity's onActivityResult under request code
                    // 1020.
                    activity.startActivityForResult(intent, 1020)
                }
            }
        } else if (result is Resource.Error) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog?.dismiss()
            }
            // Falls back to the view model's default message when the error carries none.
            val errorMessage = result.error.error ?: activity.pnSharedViewModel.defaultErrorMessage
            PrePaymentBaseActivity.showPaymentFailedDialog(activity, errorMessage)
            activity.pnSharedViewModel.trackPaymentFailedEvent()
        }
    }
}
