/*
 * Decides whether to run a Play Core in-app update and then drives it. checkAppUpdate works on the
 * main thread and reads a database label on IO. If the label is "true" and isUpdateDue agrees, it
 * creates appUpdateManager and branches on install status and update availability. The lazy
 * listener and startUpdate both use that lateinit manager, so they depend on checkAppUpdate
 * assigning it first.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppUpdateChecker @Inject constructor(
    context: Activity,
    val pref:AppPreferences,
    val dbHelper: DbHelper) : Marker {

    val context: Context = context

    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Built once on first use, so registerListener and unregisterListener get the same instance;
     * it reads appUpdateManager only when a state arrives.
     */
    val requestLazy:Lazy<InstallStateUpdatedListener> = lazy {
        return@lazy object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                // A finished download is installed, as checkAppUpdate does for status 11
                if (state.installStatus() == 11) appUpdateManager.completeUpdate()
            }

        }
    }

    /**
     * Due when the day count between now and the saved time is at least the threshold from
     * SkipUpdateDaysLambda, run on IO; with no saved time, the fixed default is used.
     */
    suspend fun isUpdateDue(): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        val lastTime = pref.prefs.getLong("pref_last_update_time",
            1707868800000L)
            val daysBetween = DateUtils.daysBetween(currentTime, lastTime)
            val inAppSkipTime = withContext(Dispatchers.IO){ SkipUpdateDaysLambda(this@AppUpdateChecker)() }
        return (daysBetween >= inAppSkipTime)
    }


    /**
     * Restarts the skip window, so the next isUpdateDue measures days from this moment.
     */
    fun saveLastUpdateTime() {
        val timeInMillis = Calendar.getInstance().timeInMillis
        putLongPref(pref.prefs, "pref_last_update_time", timeInMillis)
    }

    fun checkAppUpdate() {
        CoroutineScope(Dispatchers.Main).launch {
            val inAppUpdate = withContext(Dispatchers.IO) { dbHelper.getLabel("in_app_update_allowed") }
            if (inAppUpdate.equals("true", ignoreCase = true)) {
                val updateDue = isUpdateDue()
                if (!updateDue) {
                    return@launch
                }

                // The update component is created once and shared afterwards
                appUpdateManager = AppUpdateManagerFactory.create(context)
                val task = appUpdateManager.appUpdateInfo
                task.addOnSuccessListener { updateInfo: AppUpdateInfo ->
                    val installStatus = updateInfo.installStatus()
                    // Play Core status 4 is INSTALLED and 6 is CANCELED; both save the time, which
                    // delays the next check, and register the listener for later states.
                    if (installStatus == 4 || installStatus == 6) {
                        saveLastUpdateTime()
                        appUpdateManager.registerListener(requestLazy.value)
                    } else if (installStatus == 11) {
                        appUpdateManager.completeUpdate()
                    } else if (updateInfo.updateAvailability() == 3) {
                        // Availability 3 means a developer-triggered update is already in
                        // progress, so its flow is resumed.
                        startUpdate(this@AppUpdateChecker, appUpdateManager, updateInfo)
                    } else if (updateInfo.updateAvailability() == 2) {
                        // Availability 2 means an update is available; checkStaleness suspends, so
                        // it needs its own main-thread coroutine inside this callback.
                        CoroutineScope(Dispatchers.Main).launch { this@AppUpdateChecker.checkStaleness(updateInfo) }
                    }
                }
            }
        }
    }

    /** The update flow for [checkStaleness]. */
    internal fun startUpdate(manager: AppUpdateManager, updateInfo: AppUpdateInfo) = startUpdate(this, manager, updateInfo)

    private companion object{
        private fun startUpdate(
            checker: AppUpdateChecker, manager: AppUpdateManager,
            updateInfo: AppUpdateInfo) {
            // The shared listener is removed before the flow starts, so it stops reacting to
            // install states.
            manager.unregisterListener(checker.requestLazy.value)
            val activity = checker.context as Activity
            // Both required options are always set, so this check never fails
            val setOptions = (0 or 1 or 2).toByte()
            if (setOptions.toInt() != 3) {
                val builder = StringBuilder()
                if ((setOptions.toInt() and 1) == 0) {
                    builder.append(" appUpdateType")
                }
                if ((setOptions.toInt() and 2) == 0) {
                    builder.append(" allowAssetPackDeletion")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            // Type 0 is Play Core's flexible update, with asset pack deletion disallowed.
            manager.startUpdateFlow(updateInfo, activity, AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(false).build())
        }
    }
}
