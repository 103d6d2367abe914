package unnamed

import android.widget.Toast
import com.belmelio.app.addons.model.PurchaseAddonsResponse
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to the add-ons a booking row buys at the hotel (BookingListAdapter's add-on
 * checkout), handled as the check-in widget's BookingAddonsCallback handles its own: a 200 whose
 * data decrypts to booking_add_on_data goes on to the pay-at-hotel request; other answers close
 * the wait dialog and show their message.
 */
class PurchaseAddOnsCallback(
    @JvmField val fragment: MyBookingsFragment,
    @JvmField val gson: Gson
) : Callback<DataModelResponse> {

    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
        hideLoader()
        showMessage(fragment.dbHelper.getLabel("ad_error_occured"))
    }

    override fun onResponse(call: Call<DataModelResponse>, response: Response<DataModelResponse>) {
        when (response.code()) {
            200 -> {
                var res: PurchaseAddonsResponse? = null
                try {
                    val decrypted = AppUtil.decryptAndDecode(response.body()?.data, fragment.preferences.getTmpData())
                    res = gson.fromJson(decrypted, PurchaseAddonsResponse::class.java)
                } catch (ex: Exception) {
                    if (fragment.preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(ex, AppUtil.classTag(this))
                    }
                }
                val addOnData = res?.booking_add_on_data
                if (addOnData != null) {
                    PayAtHotelController(fragment).requestPayAtHotelPayment(addOnData.id)
                } else {
                    hideLoader()
                }
            }
            201 -> {
                hideLoader()
                showMessage(response.message())
            }
            else -> {
                hideLoader()
                try {
                    showMessage(ApiErrorReporter.parseResponse(fragment.context, response.errorBody()?.string() ?: ""))
                } catch (ignored: IOException) {
                }
            }
        }
    }

    private fun hideLoader() {
        (fragment.activity as BaseActivity?)?.dismissProgressDialog()
    }

    private fun showMessage(message: String?) {
        fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
