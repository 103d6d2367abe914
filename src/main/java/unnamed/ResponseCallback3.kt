/*
 * Retrofit callback for an add-on purchase request that reports its outcome through the given
 * dialog. On a 200 reply it decrypts the body's data with the dialog's stored temporary key and
 * parses it as a PurchaseAddonsResponse. When that response carries booking add-on data, it starts
 * a pay-at-hotel payment for that data's id without dismissing the progress dialog here. Every
 * other outcome first dismisses the progress dialog, then shows the response message, the raw
 * error body, a parsed error in an HTML dialog, or a generic error toast.
 */
package unnamed

import android.widget.Toast
import com.google.gson.Gson
import com.belmelio.app.addons.model.PurchaseAddonsResponse
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.dialog.HelpcheckincheckoutDialog
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 处理附加服务购买请求的响应，并通过 dialog 展示结果。
 */
class ResponseCallback3(
    private val gson: Gson,
    private val dialog: HelpcheckincheckoutDialog
) : Callback<DataModelResponse> {

    /**
     * 请求失败时关闭进度框并提示错误。
     */
    override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
        // Failure means no HTTP response arrived; the toast text comes from a label lookup whose
        // safe calls yield null if binding or dbHelper is null.
        dialog.dismissProgressDialog()
        Toast.makeText(
            dialog.context,
            dialog.binding?.dbHelper?.getLabel("ad_error_occured"),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * 按响应码处理结果。
     */
    override fun onResponse(
        call: Call<DataModelResponse>,
        response: Response<DataModelResponse>
    ) {
        when (response.code()) {
            200 -> {
                val dataDecrypted =
                    if (response.body()?.data != null) {
                        var responseObject: PurchaseAddonsResponse? = null
                        try {
                            val dataResponse = response.body()?.data
                            val strBase64 = if (dataResponse != null) {
                                val tmpData: String =
                                    dialog.mPref.getTmpData()!!
                                // A null decryption result becomes an empty string, which Gson
                                // parses to null instead of throwing.
                                AppUtil.decryptAndDecode(dataResponse, tmpData) ?: ""
                            } else {
                                ""
                            }
                            responseObject =
                                gson.fromJson(strBase64, PurchaseAddonsResponse::class.java)
                        } catch (ex: Exception) {
                            // Decryption and parse errors are only logged, and only when crash
                            // reporting is enabled; the result stays null and falls through to the
                            // error toast below.
                            if (dialog.mPref.isCrashlyticsEnabled()) {

                                ErrorLogger2()
                                ErrorLogger2.logException(ex, AppUtil.classTag(this))
                            }
                        }
                        responseObject
                    } else {
                        null
                    }

                // Only a parsed response with booking add-on data moves on to payment; a missing
                // body, missing data or failed parse all end in the generic error toast.
                if (dataDecrypted?.booking_add_on_data != null) {
                    val booking_add_on_data = dataDecrypted.booking_add_on_data!!
                    PayAtHotelController(dialog).requestPayAtHotelPayment(
                        booking_add_on_data.id
                    )
                } else {
                    dialog.dismissProgressDialog()
                    Toast.makeText(
                        dialog.context,
                        dialog.binding?.dbHelper?.getLabel("ad_error_occured"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            201 -> {
                dialog.dismissProgressDialog()
                // For 201 the HTTP status message is shown, not the response body.
                dialog.showHtmlDialog(
                    response.message()
                )
            }

            500 -> {
                dialog.dismissProgressDialog()
                try {
                    // The error body is read as text and shown directly; a read failure falls back
                    // to the generic error label.
                    Toast.makeText(
                        dialog.context, response.errorBody()!!
                            .string(), Toast.LENGTH_SHORT
                    ).show()
                } catch (e: IOException) {
                    Toast.makeText(
                        dialog.context,
                        dialog.binding?.dbHelper?.getLabel("ad_error_occured"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                dialog.dismissProgressDialog()
                try {
                    var errorResponse = ""
                    if (response.errorBody() != null) {
                        // An absent error body leaves an empty string, which is still passed to
                        // the parser.
                        errorResponse = response.errorBody()!!.string()
                    }
                    // The HTML dialog is shown only while the dialog has a context; an IOException
                    // while reading the body skips it silently.
                    if (dialog.context != null) {
                        dialog.showHtmlDialog(
                            ApiErrorReporter.parseResponse(
                                dialog.context!!, errorResponse
                            )
                        )
                    }
                } catch (ignored: IOException) {
                }
            }
        }
    }
}
