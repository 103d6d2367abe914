/*
 * Handles response status updates for three screens, choosing the handler by the constructor's
 * integer and casting the two stored objects to what that handler needs. Case 0 decrypts
 * incomplete booking data for an activity and opens it through the deep link router. Case 1 does
 * the same for the incomplete booking widget fragment, driving its progress dialog, action button
 * and error dialog. Any other value updates the sale banner fragment's long stay banner state.
 * Encrypted payloads are decrypted with the temp data held in preferences, then parsed with Gson
 * into a hotel availability model.
 */
package unnamed

import android.app.ProgressDialog
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.PromotionBannerResponse
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.SaleBannerFragment
import com.belmelio.app.util.CrashlyticsCustomException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.HashMap
import java.util.Locale
import androidx.lifecycle.Observer

/**
 * Shared callback. [intValue] selects the handled screen in [onChanged], is the port in [then]
 * and is passed on incremented in [execute].
 */
class ResponseCallback4(
    val intValue: Int,
    val first: Any?,
    val second: Any?
) : Observer<Any?> {

    // Response status: 90 carries data, 91 is loading, 92 carries an error message.
    override fun onChanged(value: Any?) {
        // Any value other than 0 or 1 falls to the sale banner branch, so the casts there throw
        // ClassCastException unless first and second are a SaleBannerFragment and a
        // LongStaySession.
        when (intValue) {
            0 -> {
                // first and second must be the activity and its preferences, or these casts throw.
                val cap = first as BaseActivity
                val appPreferences = second as AppPreferences
                val response = value as Resource2<*>
                // The dialog is dismissed for every status, including loading, which then shows a
                // wait dialog again.
                cap.dismissProgressDialog()
                when (response.status) {
                    90 -> {
                        val dataResponse = response.data as DataModelResponse?
                        if (dataResponse != null && !TextUtils.isEmpty(dataResponse.data)) {
                            try {
                                // A failure in decryption or parsing is only logged, and only when
                                // Crashlytics is enabled, so no screen opens.
                                val decrypt = AppUtil.decryptAndDecode(dataResponse.data, appPreferences.getTmpData())
                                DeepLinkRouter.openIncompleteBooking(cap, GsonBuilder().create().fromJson(decrypt, HotelAvailabilityModel::class.java))
                            } catch (e: Exception) {
                                if (appPreferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logException(e, cap.localClassName)
                                }
                            }
                        }
                    }
                    // The loading status re-shows the wait dialog right after the unconditional
                    // dismiss above.
                    91 -> cap.showWaitDialog(false)
                    92 -> {
                        cap.dismissProgressDialog()
                        val errorMessage = response.message
                        // A null or empty message produces no toast.
                        if (!errorMessage.isNullOrEmpty()) {
                            Toast.makeText(cap, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            1 -> {
                val fragment = first as IncompleteBookingWidgetFragment
                // The request parameters are used only to enrich the error log in the failure
                // branch.
                val requestParamMap = second as HashMap<String?, String?>
                val value = value as Resource2<DataModelResponse>
                val hotelAvailabilityModel: HotelAvailabilityModel?
                when (value.status) {
                    90 -> {
                        fragment.dismissProgressDialog()
                        // The button is re-enabled on success whether or not a booking is found.
                        fragment.binding?.actionButton?.isEnabled = true
                        // Decoding yields null for missing, empty or undecryptable data, so the
                        // booking check below skips navigation in each of those cases.
                        hotelAvailabilityModel = if (value.data != null && !TextUtils.isEmpty(value.data.data)) {
                            try {
                                val decrypt = AppUtil.decryptAndDecode(value.data.data, fragment.preferences.getTmpData())
                                Gson().fromJson(decrypt, HotelAvailabilityModel::class.java)
                            } catch (e: Exception) {
                                if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logException(e, AppUtil.classTag(fragment))
                                }
                                null
                            }
                        } else {
                            null
                        }
                        // Only a model with a booking opens the summary and stores its property
                        // code.
                        if (hotelAvailabilityModel?.mBooking != null) {
                            try {
                                fragment.binding?.actionButton?.isEnabled = true
                                if (hotelAvailabilityModel != null && hotelAvailabilityModel.mBooking != null) {
                                    fragment.openBookingSummary(hotelAvailabilityModel)
                                }
                                // The property code falls back to an empty string when the booking
                                // has none.
                                fragment.preferences.setPropertyCode(hotelAvailabilityModel?.mBooking?.mPropertyCode ?: "")
                            } catch (exception: Exception) {
                                // Errors from opening the summary are logged through preferences
                                // fetched from the fragment's context, and only when the fragment
                                // still has a context.
                                if (fragment.context != null) {
                                    val appPreferences1 = AppPreferences.getInstance(fragment.context)
                                    if (appPreferences1.isCrashlyticsEnabled()) {
                                        ErrorLogger2()
                                        ErrorLogger2.logError(AppUtil.classTag(fragment), exception.message, exception)
                                    }
                                }
                            }
                        }
                        // Closes the host's wait dialog (shown by the card's click) with or without a booking.
                        fragment.handleError()
                    }
                    91 -> {
                        // The progress dialog is created lazily and reused across loading updates,
                        // and the isShowing check skips show() when it is already visible.
                        if (fragment.progressDialog == null) {
                            fragment.progressDialog = ProgressDialog(fragment.context)
                        }
                        try {
                            if (!fragment.progressDialog!!.isShowing) {
                                fragment.progressDialog!!.setMessage("")
                                // The dialog is non-cancelable, so the user cannot dismiss it
                                // while the request runs.
                                fragment.progressDialog!!.setCancelable(false)
                                fragment.progressDialog!!.show()
                            }
                        } catch (e: Exception) {
                            if (fragment.preferences != null && fragment.preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", e)
                            }
                        }
                        // Disabling the action button during loading blocks repeat taps until
                        // success or failure re-enables it.
                        fragment.binding?.actionButton?.isEnabled = false
                    }
                    92 -> {
                        // On failure the dialogs close, the card is hidden and the message appears
                        // in an info dialog.
                        fragment.dismissProgressDialog()
                        fragment.binding?.actionButton?.isEnabled = true
                        fragment.handleError()
                        fragment.hideCard()
                        UiUtils.showInfoDialog(fragment.hostActivity, value.message)
                        // Two log calls follow: a plain error with the message, and an API error
                        // that also carries the request parameter keys and values.
                        if (fragment.preferences?.isCrashlyticsEnabled() == true) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(fragment), "onIncompleteBookingDataFailure Exception---- " + value.message, null)
                        }
                        if (fragment.preferences?.isCrashlyticsEnabled() == true) {
                            ErrorLogger2()
                            ErrorLogger2.logApiError(AppUtil.classTag(fragment), CrashlyticsCustomException("Error fetching Incomplete booking EXCEPTION------------------" + value.message + " and--------  keys:- " + requestParamMap.keys + " and values: " + requestParamMap.values))
                        }
                    }
                }
            }
            else -> {
                val fragment = first as SaleBannerFragment
                val kkSession = second as LongStaySession
                // The loading status (91) is ignored for banners.
                when ((value as Resource2<*>).status) {
                    92 -> {
                        // On failure the flag allowing the banner status call is set so it can run
                        // again, and the banners are still reloaded.
                        fragment.preferences.setKkAllowBannerStatusApiCall(true)
                        fragment.loadBanners()
                    }
                    90 -> {
                        val value = value as Resource2<PromotionBannerResponse>
                        val response = value.data
                        // A success without data changes nothing and skips the reload.
                        if (response != null) {
                            fragment.saveBannerStatus(response.banners)
                            // On success the flag is cleared, the current time is stored under the
                            // banner status timestamp key, and a long stay banner model built from
                            // the session is saved before the reload.
                            fragment.preferences.setKkAllowBannerStatusApiCall(false)
                            putLongPref(fragment.preferences.prefs, "pref_kk_banner_status_api_timestamp", System.currentTimeMillis())
                            fragment.preferences.saveKkPromotionBannerData(AppUtils.buildLongStayBannerModel(kkSession, fragment.preferences))
                            fragment.loadBanners()
                        }
                    }
                }
            }
        }
    }

}
