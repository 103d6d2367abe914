/*
 * Handles the result of a pre-payment availability update as a plain function of a nullable
 * Resource. An error opens a payment error dialog with the general-error key, while loading and
 * null are ignored. A success decrypts the response data with the preference temp data, parses it
 * with Gson into a HotelAvailabilityModel, updates prices from it on the shared view model and
 * then hands it to an AvailabilityUpdateCallback through doOnIO. Failures while decrypting or
 * parsing are caught and only logged, so the user sees no dialog for them.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.excp.PaymentException

class PrePaymentUpdateHandler(
    val activity: PrePaymentBaseActivity
) : (Resource<*>?) -> Unit {

    override fun invoke(result: Resource<*>?) {
        when (result) {
            is Resource.Error -> {
                PaymentErrorDialog(
                    (activity),
                    "dialog_general_error",
                    true,
                    (result).error.error,
                    (activity)
                )
            }

            Resource.Loading -> {
                //Do nothing
            }

            null -> {}

            is Resource.Success<*> -> {
                val viewModel = activity.pnSharedViewModel
                val dm = (result).data as DataModelResponse?
                val pref: AppPreferences = viewModel.prefs
                // A null response or empty data string skips the update silently, with no dialog
                // and no logging.
                if (dm != null && !TextUtils.isEmpty(dm.data)) {
                    try {
                        val avail = Gson().fromJson<HotelAvailabilityModel>(
                            AppUtil.decryptAndDecode(
                                dm.data,
                                pref.getTmpData()
                            ), HotelAvailabilityModel::class.java
                        )
                        if (avail != null) {
                            // The price update runs here on the calling thread, before the
                            // callback is handed to doOnIO.
                            viewModel.updatePriceFromAvailability(avail)
                            viewModel.doOnIO(AvailabilityUpdateCallback(viewModel, avail))
                        }
                    } catch (e: java.lang.Exception) {
                        // With crash reporting enabled the same failure is logged twice, once with
                        // the exception first and once wrapped in a PaymentException with the
                        // model description first.
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                e,
                                MiscUtils.describeModel(viewModel)
                            )
                        }
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(
                                MiscUtils.describeModel(viewModel),
                                PaymentException(e.message ?: "")
                            )
                        }
                        // Reported only when airbrakeKey equals "true", ignoring case.
                        if (viewModel.airbrakeKey.equals(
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
