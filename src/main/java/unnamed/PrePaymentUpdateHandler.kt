package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

/**
 * Applies a refreshed availability response to the shared payment view model, or shows an error
 * dialog on failure.
 */
class PrePaymentUpdateHandler(
    val activity: PrePaymentBaseActivity
) : (ApiResult<*>?) -> Unit {

    override fun invoke(result: ApiResult<*>?) {
        when (result) {
            is ApiResult.Failure -> {
                PaymentErrorDialog(
                    (activity),
                    "dialog_general_error",
                    true,
                    (result).error.error,
                    (activity),
                    null,
                    96
                )
            }

            ApiResult.Loading -> {
                //Do nothing
            }

            is ApiResult.Success2<*> -> {
                val viewModel = activity.pnSharedViewModel
                val dm = (result).data as DataModelResponse?
                val pref: MyPreferences = viewModel.getPreferences()
                // Null or empty data is skipped without notice, and the current price stays.
                if (dm != null && !TextUtils.isEmpty(dm.data)) {
                    try {
                        // The payload is decrypted with the stored key before Gson parsing. A
                        // wrong key or malformed JSON ends in the catch below.
                        val avail = Gson().fromJson<HotelAvailabilityModel>(
                            AppUtil.decryptAndDecode(
                                dm.data,
                                pref.getTmpData()
                            ), HotelAvailabilityModel::class.java
                        )
                        // The price is updated on the calling thread first, and the rest of the
                        // update runs through doOnIO.
                        if (avail != null) {
                            viewModel.updatePriceFromAvailability(avail)
                            viewModel.doOnIO(AvailabilityUpdateCallback(viewModel, avail))
                        }
                    } catch (e: java.lang.Exception) {
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                e,
                                viewModel.describeModel()
                            )
                        }
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                viewModel.describeModel(),
                                PaymentException(e.message ?: "")
                            )
                        }
                        // Only long-stay flow errors are reported outside debug builds. The flag
                        // is a string compared without regard to case.
                        if (viewModel.getIsFromLongStayFlow().equals(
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
            }
        }
    }
}
