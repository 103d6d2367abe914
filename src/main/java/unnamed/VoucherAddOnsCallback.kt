package unnamed

import android.widget.Toast
import com.belmelio.app.addons.model.PurchaseAddonsResponse
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to the add-ons bought from the booking voucher's add-on CTA (TaggedClickListener case 12,
 * was missing as StrategyHolder), handled as the booking detail's BookingDetailsCallback and the
 * bookings list's BookingAddonsCallback handle theirs: a 200 whose data decrypts to
 * booking_add_on_data goes on to the pay-at-hotel request; a 201 shows the server's message; other
 * answers show the parsed error body; each of those closes the wait dialog.
 */
class VoucherAddOnsCallback(
    @JvmField val activity: BookingVoucherActivity,
    @JvmField val gson: Gson
) : Callback<DataModelResponse> {

    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
        activity.dismissProgressDialog()
        Toast.makeText(activity, activity.mDbHelper.getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(call: Call<DataModelResponse>, response: Response<DataModelResponse>) {
        when (response.code()) {
            200 -> {
                var res: PurchaseAddonsResponse? = null
                try {
                    val decrypted = AppUtil.decryptAndDecode(response.body()?.data, activity.preferences.getTmpData())
                    res = gson.fromJson(decrypted, PurchaseAddonsResponse::class.java)
                } catch (ex: Exception) {
                    if (activity.preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(ex, AppUtil.classTag(this))
                    }
                }
                val addOnData = res?.booking_add_on_data
                if (addOnData != null) {
                    PayAtHotelController(activity).requestPayAtHotelPayment(addOnData.id)
                } else {
                    activity.dismissProgressDialog()
                }
            }
            201 -> {
                activity.dismissProgressDialog()
                UiUtils.showHtmlDialog(activity, response.message(), null)
            }
            else -> {
                activity.dismissProgressDialog()
                try {
                    UiUtils.showHtmlDialog(activity, ApiErrorReporter.parseResponse(activity, response.errorBody()?.string() ?: ""), null)
                } catch (ignored: IOException) {
                }
            }
        }
    }
}
