package unnamed

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import org.json.JSONObject

/**
 * The network-quality alert's shared state (written: the object was missing): BaseActivity and
 * BaseFragment hand it their preferences and labels when the check is on, for the alert that
 * ActivityNetworkListener raises. A poor reading shows the orange snackbar (SwitchRunnable2's last
 * case), a good one after it the green one (ActionRunnable2's last case); each starts a cooldown
 * during which the same alert is not raised again.
 */
object ApiErrorReporter {
    @JvmField
    var preferences: AppPreferences? = null

    @JvmField
    var dbHelper: DbHelper? = null

    /** The preferences the check was started with (set by the screens before any reading). */
    val mPref: AppPreferences
        get() = preferences!!

    /** "POOR_NETWORK" or "GOOD_NETWORK" after the last alert, "" before any. */
    @JvmField
    var networkState: String = ""

    @JvmField
    var isAlertShowing: Boolean = false

    @JvmField
    var loggingEnabled: Boolean = false

    @JvmField
    var primaryCooldownRunning: Boolean = false

    @JvmField
    var secondaryCooldownRunning: Boolean = false

    /** Shows the alert for the reading on the activity's UI thread. */
    @JvmStatic
    fun handleNetworkEnum(type: ConnectionType, activity: Activity) {
        when (type) {
            ConnectionType.POOR_CONNECTION -> activity.runOnUiThread(SwitchRunnable2(activity, 12))
            ConnectionType.GOOD_CONNECTION -> activity.runOnUiThread(ActionRunnable2(activity, 19))
            // The other readings (Wi-Fi, mobile, offline) raise no alert.
            else -> {}
        }
    }

    // The cooldowns last as long as the alert is shown (pref_network_msg_box_time, 5000 ms unset).
    private fun cooldownMillis(): Long =
        (preferences?.prefs?.getInt("pref_network_msg_box_time", 5000) ?: 5000).toLong()

    /** After the poor-network alert. */
    class PrimaryCooldownTimer : CountDownTimer(cooldownMillis(), cooldownMillis()) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            primaryCooldownRunning = false
        }
    }

    /** After the good-network alert. */
    class SecondaryCooldownTimer : CountDownTimer(cooldownMillis(), cooldownMillis()) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            secondaryCooldownRunning = false
        }
    }

    /**
     * The message to show for a failed call's error body: its "error" field (also inside an
     * encrypted "data" payload, as NetworkModule reads it), else its "message" field; the
     * ad_error_occured label when the body holds neither or can't be read.
     */
    @JvmStatic
    fun parseResponse(context: Context?, errorBody: String?): String {
        try {
            val json = JSONObject(errorBody ?: "")
            if (json.has("error")) {
                return json.getString("error")
            }
            if (json.has("data")) {
                val decoded = AppUtil.decryptAndDecode(json.getString("data"), AppPreferences.getInstance(context).getTmpData())
                val data = JSONObject(decoded ?: "")
                if (data.has("error")) {
                    return data.getString("error")
                }
            }
            if (json.has("message")) {
                return json.getString("message")
            }
        } catch (e: Exception) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        return DbHelper.getInstance(context).getLabel("ad_error_occured")
    }

    /**
     * A call that ended without an answer (an upload's failure): logged with its exception and
     * request when crash reporting is on.
     */
    @JvmStatic
    fun reportError(context: Context?, exception: Exception?, request: Any?) {
        if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
            ErrorLogger2.logError(AppUtil.classTag(this), "request failed: $request", exception)
        }
    }
}
