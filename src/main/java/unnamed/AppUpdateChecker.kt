package unnamed

import android.app.Activity
import android.content.Context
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
     * Created lazily once, so registerListener and unregisterListener always receive the same
     * object.
     */
    val requestLazy:Lazy<PaymentResult> = lazy {
        return@lazy object : PaymentResult(this) {

        }
    }

    /**
     * Due when at least skipUpdateDays days have passed since the saved time; until a time is
     * saved, a fixed default timestamp is used.
     */
    private suspend fun isUpdateDue(): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        val lastTime = pref.preferences.getLong("pref_last_update_time",
            1707868800000L)
            val daysBetween = DateUtils.daysBetween(currentTime, lastTime)
            val inAppSkipTime = withContext(Dispatchers.IO){ skipUpdateDays() }
        return (daysBetween >= inAppSkipTime)
    }


    fun saveLastUpdateTime() {
        val timeInMillis = Calendar.getInstance().timeInMillis
        pref.preferences.putLong("pref_last_update_time", timeInMillis)
    }

    /**
     * Runs only when the in_app_update_allowed label equals "true" ignoring case and an update is
     * due.
     */
    fun checkAppUpdate() {
        CoroutineScope(Dispatchers.Main).launch {
            val inAppUpdate = withContext(Dispatchers.IO) { dbHelper.getLabel("in_app_update_allowed") }
            if (inAppUpdate.equals("true", ignoreCase = true)) {
                val updateDue = isUpdateDue()
                if (!updateDue) {
                    return@launch
                }

                // The update component is created once and shared afterwards
                val updateComponent = synchronized(UpdateComponentHolder::class.java) {
                    if (UpdateComponentHolder.instance == null) {
                        val componentBuilder = UpdateComponentBuilder()
                        // Falls back to the given context if applicationContext is null.
                        val contextModule = UpdateContextModule(context.applicationContext ?: context)
                        componentBuilder.contextModule = contextModule
                        UpdateComponentHolder.instance = UpdateComponent(contextModule)
                    }
                    UpdateComponentHolder.instance!!
                }
                appUpdateManager = updateComponent.managerProvider.provide() as AppUpdateManager
                val task = appUpdateManager.requestUpdateInfo2()
                task.addOnSuccessListener { updateInfo: AppUpdateInfo ->
                    val installStatus = updateInfo.installStatus
                    // Install status is checked before availability; only statuses 4 and 6 save
                    // the time, so other outcomes are checked again on the next call.
                    if (installStatus == 4 || installStatus == 6) {
                        saveLastUpdateTime()
                        appUpdateManager.registerListener(requestLazy.value)
                    } else if (installStatus == 11) {
                        appUpdateManager.completeUpdate2()
                    } else if (updateInfo.updateAvailability == 3) {
                        startUpdate(this@AppUpdateChecker, appUpdateManager, updateInfo)
                    } else if (updateInfo.updateAvailability == 2) {
                        CoroutineScope(Dispatchers.Main).launch { handleInstallState(updateInfo, this@AppUpdateChecker) }
                    }
                }
            }
        }
    }

    private companion object{
        private fun startUpdate(
            checker: AppUpdateChecker, manager: AppUpdateManager,
            updateInfo: AppUpdateInfo) {
            // Detaches the listener that an earlier status 4 or 6 may have registered before the
            // flow starts.
            manager.unregisterListener(checker.requestLazy.value)
            // The constructor takes an Activity, so this cast holds.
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
            manager.startUpdateFlow(updateInfo, activity, UpdateFlowOptions(0, false))
        }
    }
}
