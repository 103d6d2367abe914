/*
 * Routes Resource2 updates from LiveData to one of two screens, chosen by kind: 0 for
 * ModifyBookingInfoActivity, any other value for KkIncompleteBookingWidgetFragment. On the
 * activity, data is decrypted with the stored token, parsed into an UpcomingBooking and confirmed
 * in a dialog, loading opens a wait dialog, and failure shows and logs the message. On the
 * fragment, data may hide the widget, and failure is only logged. queryMap is used only in those
 * logs.
 */
package unnamed

import android.view.View
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.IncompleteBookingStatus
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import com.belmelio.app.util.CrashlyticsCustomException
import com.belmelio.app.util.DataEncryptionException
import org.json.JSONException
import androidx.lifecycle.Observer

class BookingResponseObserver(
    private val target: Any,
    private val queryMap: HashMap<String, String>,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // When kind is 0, target must be a ModifyBookingInfoActivity and value a non-null
                // Resource2. These casts sit outside the try, so a mismatch throws out of
                // onChanged.
                val activity = target as ModifyBookingInfoActivity
                val gb = value as Resource2<*>
                // 90: data received, 91: loading, 92: request failed
                when (gb.status) {
                    90 -> {
                        // Dismissed before the try, so the progress dialog closes even when
                        // decryption or parsing fails.
                        activity.dismissProgressDialog()
                        try {
                            val dmr = gb.data as DataModelResponse?
                            if (dmr != null && dmr.data != null &&
                                !dmr.data.isNullOrBlank() && !activity.isDestroyed && !activity.isFinishing
                            ) {
                                val encryptedResponse = dmr.data
                                val token = activity.mPref.getTmpData()
                                val decryptedResponse =
                                    AppUtil.decryptAndDecode(encryptedResponse, token)
                                // The decrypted text is parsed as JSON into UpcomingBooking, and a
                                // null result shows nothing.
                                val upcomingBooking =
                                    Gson().fromJson<UpcomingBooking>(
                                        decryptedResponse,
                                        UpcomingBooking::class.java
                                    )

                                if (upcomingBooking != null) {
                                    UiUtils.showHtmlDialogWithFlag(
                                        activity,
                                        activity.dbHelper.getString("booking_modified"),
                                        MultiCallback(
                                            8,
                                            upcomingBooking,
                                            activity
                                        ),
                                        false
                                    )
                                }
                            }

                        } catch (e: Exception) {
                            // Any exception from the cast, decryption, parsing or dialog call is
                            // swallowed here. It is logged as a decryption error only for
                            // logged-in users.
                            if (activity.mPref != null && activity.mPref.isLoggedIn) {
                                ErrorLogger2.logDecryptionError(AppUtil.classTag(activity),
                                    DataEncryptionException(e)
                                )
                            }
                        }
                    }
                    91 -> activity.showWaitDialog(true)
                    92 -> {
                        activity.dismissProgressDialog()
                        // The failure text from gb.message is shown in an HTML dialog, with a
                        // CallbackAdapter bound to the activity as its callback.
                        val ca = CallbackAdapter(activity, 15)
                        UiUtils.showHtmlDialogWithFlag(activity, gb.message, ca, false)
                        if (activity.mPref != null && activity.mPref.isLoggedIn) {
                            ErrorLogger2.logApiError(
                                AppUtil.classTag(activity),
                                CrashlyticsCustomException(
                                    "Error fetching referral rewards API EXCEPTION " + gb.message +
                                            " and querymap : " + queryMap.toString()
                                )
                            )
                        }
                    }
                    else -> {
                    }
                }
            }

            else -> {
                val fragment = target as KkIncompleteBookingWidgetFragment
                val gb = value as Resource2<*>
                when (gb.status) {
                    90 -> {

                        // data is cast as nullable, so a null payload skips the update, but a
                        // payload of another type would still throw.
                        val isBookingInProgress: IncompleteBookingStatus? = gb.data as IncompleteBookingStatus?
                        if (isBookingInProgress != null) {
                            try {

                                // The widget is hidden only when success is true and show_card is
                                // false. Other cases leave its visibility as it is, and nothing
                                // here shows it again.
                                if (isBookingInProgress.success && !isBookingInProgress.show_card) {

                                    fragment.binding?.root?.alpha = 0f
                                    fragment.binding?.root?.visibility = View.GONE
                                    // Passing null clears the stored incomplete booking along with
                                    // hiding the card.
                                    fragment.preferences.saveKoolkostIncompleteBooking(null)
                                }

                            } catch (e: JSONException) {
                                if (fragment.preferences != null && fragment.preferences.isLoggedIn) {
                                    ErrorLogger2.logError(
                                        AppUtil.classTag(fragment),
                                        "exception api fetch check in data-" + e.message, e
                                    )
                                }
                            }
                        }
                    }
                    // The fragment shows nothing on failure and only logs. It ignores the loading
                    // status and any other code.
                    92 -> {
                        if (fragment.preferences != null && fragment.preferences.isLoggedIn) {
                            ErrorLogger2.logApiError(
                                AppUtil.classTag(fragment),
                                CrashlyticsCustomException("Error fetching IncompleteBookingStatus  EXCEPTION------------------" + gb.message + " and--------  keys:- " + queryMap.keys + " and values: " + queryMap.values)
                            )
                        }

                    }
                }
            }
        }
    }
}
