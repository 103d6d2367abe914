/*
 * A Runnable whose taskId selects one of three jobs. Task 0 loads remote rules and enables
 * RemoteRulesLoader unless ad tracking is limited, guarded by the crash shield. Task 1 runs only
 * when no session is held: it rebuilds the last session from values in the default shared
 * preferences and stores it, or stores null when a required value is missing. Any other id passes
 * the activity manager service to ActivityManagerHelper.checkActivityManager and ignores
 * exceptions.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import java.util.UUID

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
internal class SessionTask(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> if (!CrashShieldHandler.isObjectCrashing(RemoteRulesLoader::class.java)) {
                try {
                    val context: Context = AppContextHolder.context
                    // A null advertising info does not block loading; only a non-null result with
                    // limitAdTracking set returns early.
                    val advertisingInfo = AdvertisingIdClient.getAdvertisingInfo(context)
                    // Rules are only loaded while ad tracking is not limited
                    if (advertisingInfo != null && advertisingInfo.limitAdTracking) {
                        return
                    }
                    // Rules load before the enabled flag is set, so if loading throws, the flag is
                    // never set and the throwable goes to the shield.
                    RemoteRulesLoader.loadRules()
                    RemoteRulesLoader.setEnabled(true)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, RemoteRulesLoader::class.java)
                }
            }
            // An existing session is never replaced; the task does nothing when one is held.
            1 -> if (SessionInfoHolder.getSessionInfo() == null) {
                val applicationContext: Context = AppContextHolder.context
                val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                // Zero and null mean absent. Start time, end time and id must all be stored for a
                // session to be resumed.
                val sessionStartTime: Long = prefs.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
                val sessionStopTime: Long = prefs.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
                val sessionIDStr: String? = prefs.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                var sessionInfoToResume: SessionInfo? = null
                if (sessionStartTime != 0L && sessionStopTime != 0L && sessionIDStr != null) {
                    sessionInfoToResume = SessionInfo(sessionStartTime, sessionStopTime)
                    // The interruption count falls back to 0 when it is not stored.
                    sessionInfoToResume.interruptionCount = prefs.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    // Restore the persisted info about the application that opened this one
                    val prefsPersistenceContext: Context = AppContextHolder.context
                    val prefsIdentifier = PreferenceManager.getDefaultSharedPreferences(prefsPersistenceContext)
                    var sourceApplicationInfo: LinkClassification? = null

                    // Source-app info is built only when the calling-package key exists;
                    // openedByApplink falls back to false.
                    if (prefsIdentifier.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingPackage = prefsIdentifier.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                null
                        )
                        val openedByApplink = prefsIdentifier.getBoolean(
                                "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                false
                        )
                        sourceApplicationInfo = LinkClassification(callingPackage, openedByApplink)
                    }
                    sessionInfoToResume.sourceApp = sourceApplicationInfo
                    // The last resume time is set to now rather than restored.
                    sessionInfoToResume.lastResumeTime = System.currentTimeMillis()
                    // UUID.fromString throws IllegalArgumentException on a malformed stored id;
                    // this branch has no catch, so the exception leaves run().
                    sessionInfoToResume.sessionId = UUID.fromString(sessionIDStr)
                }
                // Null is stored when the persisted values were incomplete.
                SessionInfoHolder.setSessionInfo(sessionInfoToResume)
            }
            else -> {
                if (!CrashShieldHandler.isObjectCrashing(ActivityManagerHelper::class.java)) {
                    try {
                        // If getSystemService returns null, the cast throws, and the Exception
                        // catch below swallows it.
                        val systemService = AppContextHolder.context.getSystemService("activity")
                        ActivityManagerHelper.checkActivityManager(systemService as ActivityManager)
                    } catch (e: Exception) {
                        // Failures while inspecting the process state are ignored
                    } catch (e: Throwable) {
                        // Throwables that are not Exceptions, such as Errors, go to the crash
                        // shield.
                        CrashShieldHandler.handleThrowable(e, ActivityManagerHelper::class.java)
                    }
                }
            }
        }
    }
}
