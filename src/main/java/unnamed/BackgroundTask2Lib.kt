/*
 * Each run executes one branch, picked by kind. The branch first casts first, second and third to
 * the types it needs, so a mismatched argument fails with ClassCastException before any work is
 * done, and a kind outside 0 to 4 does nothing. Runs keep no state of their own and the branches
 * share none; each branch reads and writes only what its arguments and the static holders it calls
 * can reach.
 */
package unnamed

// Kinds 0 to 4 that were merged into BackgroundTask2 and are not the app's code: EmojiCompat's
// font loader (androidx.emoji2), a listener-event dispatch, the Facebook SDK's app-settings and
// gatekeeper refresh, ExoPlayer's video renderer format event and a serial-executor step (library
// code the served libraries hold). Not compiled.

import android.app.Application
import android.content.Context
import androidx.emoji2.text.EmojiCompatInitializer
import com.google.android.exoplayer2.Format
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ThreadPoolExecutor

class BackgroundTask2Lib(val kind: Int, val first: Any, val second: Any, val third: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loader = first as EmojiCompatInitializer.vZAIUmffYj
                val loaderCallback = second as androidx.emoji2.text.DAXN0HBf7c.xgPBpldabL
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config is turned into a RuntimeException so that it lands in the same
                    // catch as any other failure: the callback gets the error and the executor is
                    // shut down.
                    val config = androidx.emoji2.text.yUlEn2vg80.yUlEn2vg80(loader.yUlEn2vg80)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.yUlEn2vg80 as androidx.emoji2.text.jlFRFHM5KJ.vZAIUmffYj
                    // The executor is stored while holding the monitor of DAXN0HBf7c, so code that
                    // synchronizes on that same object sees the new value.
                    synchronized(metadataLoader.DAXN0HBf7c) {
                        metadataLoader.u8DNSCV9wE = executor
                    }
                    config.yUlEn2vg80.yUlEn2vg80(androidx.emoji2.text.iQYRwilBue(loaderCallback, executor))
                } catch (e: Throwable) {
                    loaderCallback.yUlEn2vg80(e)
                    executor.shutdown()
                }
            }
            1 -> {
                val entry = first as EventDispatcher.Entry
                val eventDispatcher = second as EventDispatcher
                val pathSnapshot = third as PathSnapshot
                eventDispatcher.invokeListener(entry.listener, entry.event, pathSnapshot)
            }
            2 -> {
                val context = first as Context
                val settingsKey = second as String
                val applicationId = third as String
                var appSettings: AppSettings? = null
                val sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0)
                val string = sharedPreferences.getString(settingsKey, null)
                if (!string.isNullOrEmpty()) {
                    checkNotNull(string)
                    // Malformed cached JSON becomes null, which leaves appSettings null and skips
                    // the SDK update-message check below.
                    val jsonObject = try {
                        JSONObject(string)
                    } catch (e: JSONException) {
                        null
                    }
                    if (jsonObject != null) {
                        appSettings = RemoteConfigManager2.parseSettings(applicationId, jsonObject)
                    }
                }
                val defaultJson = RemoteConfigManager2.defaultJson()
                RemoteConfigManager2.parseSettings(applicationId, defaultJson)
                // The default JSON is parsed and then written back under settingsKey, replacing
                // the cached string read above.
                sharedPreferences.edit().putString(settingsKey, defaultJson.toString()).apply()
                // The seen flag is set at most once, and only when the cached settings parsed and
                // carry a non-empty sdkUpdateMessage.
                if (appSettings != null && !RemoteConfigManager2.sdkUpdateMessageSeen) {
                    val sdkUpdateMessage = appSettings.sdkUpdateMessage
                    if (sdkUpdateMessage != null && sdkUpdateMessage.length > 0) {
                        RemoteConfigManager2.sdkUpdateMessageSeen = true
                    }
                }
                val gateKeepersJson = Callbacks.defaultJson()
                val holderContext = AppContextHolder.get()
                // For applicationId 123 the key is com.facebook.internal.APP_GATEKEEPERS.123, so
                // each app id has its own entry in the gatekeeper preferences.
                val gateKeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", applicationId)
                holderContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit()
                    .putString(gateKeepersKey, gateKeepersJson.toString()).apply()
                Callbacks.store(applicationId, gateKeepersJson)
                // start lifecycle tracking when automatic logging is enabled
                val appContext = AppContextHolder.get()
                val appId = AppContextHolder.getApplicationId()
                // Tracking starts only when the held context is the Application itself, because
                // startTracking is handed it as an Application.
                if (AutoLogSettings.isEnabled() && appContext is Application) {
                    LifecycleTracker.startTracking(appContext, appId)
                }
                // Status is SUCCESS only when settingsByAppId holds an entry for applicationId
                // after the parses above, and it is set before finish runs.
                RemoteConfigManager2.status.set(
                    if (RemoteConfigManager2.settingsByAppId.containsKey(applicationId)) RemoteConfigManager2.Status.SUCCESS
                    else RemoteConfigManager2.Status.ERROR
                )
                RemoteConfigManager2.finish()
            }
            3 -> {
                val eventDispatcher = first as VideoRendererListener.EventDispatcher
                val format = second as Format
                val evaluation = third as InputFormatEvaluation
                val listener = eventDispatcher.listener
                // The legacy no-argument callback fires before the one that receives the format
                // and its evaluation.
                listener.onInputFormatChangedLegacy()
                listener.onInputFormatChanged(format, evaluation)
            }
            4 -> {
                val serialExecutor = first as SerialExecutor
                val runnable = second as Runnable
                val listener = third as TaskCallback.Listener
                // The runnable and its listener are wrapped together in one SwitchRunnable, so the
                // serial executor's inner executor runs them as a single task.
                serialExecutor.executor.execute(SwitchRunnable(runnable, listener))
            }
        }
    }
}
