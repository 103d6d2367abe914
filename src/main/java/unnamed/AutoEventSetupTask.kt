/*
 * Asks the Graph API "app" node whether auto event setup is enabled, keyed by this device's
 * advertiser ID, and stores the answer with the constructor's timestamp through
 * ApplicationChecker. It goes ahead only when ApplicationChecker is not flagged as crashing, its
 * check passes, remote settings exist and allow advertising ID collection, and an ID is available.
 * When any of these fails, nothing is stored, but the running flag is still cleared.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.facebook.GraphRequest

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class AutoEventSetupTask(private val timestamp: Long) : Runnable {
    override fun run() {
        // The whole task is skipped while CrashShieldHandler has flagged ApplicationChecker. Any
        // throwable below is handed to that handler instead of propagating.
        if (!CrashShieldHandler.isObjectCrashing(ApplicationChecker::class.java)) {
            try {
                if (ApplicationChecker.instance.check()) {
                    val settings = RemoteConfigManager.getSettings(AppContext.getContext(), false)
                    if (settings != null && settings.advertisingIdCollectionEnabled) {
                        val localContext: Context = AppContext.getApplicationContext()
                        val info = AdvertiserIdProvider.getInfo(localContext)
                        val advertiserID = info?.id

                        if (advertiserID != null) {
                            val aamSettingsParams = Bundle()
                            aamSettingsParams.putString("advertiser_id", advertiserID)
                            aamSettingsParams.putString("fields", "auto_event_setup_enabled")

                            val appGraphRequest: GraphRequest =
                                GraphRequest.newGraphPathRequest(null, "app", null)
                            appGraphRequest.parameters = aamSettingsParams

                            // executeAndWait blocks the calling thread until the response arrives,
                            // so run belongs on a background thread.
                            val jsonObject =
                                appGraphRequest.executeAndWait().jsonObject
                            if (jsonObject != null) {
                                val aamSettings = ApplicationChecker.autoEventSetupSetting
                                // A missing or non-boolean field reads as false, so a partial
                                // response turns the feature off.
                                aamSettings.enabled = jsonObject.optBoolean(
                                    "auto_event_setup_enabled",
                                    false
                                )
                                aamSettings.timestamp = timestamp
                                ApplicationChecker.persist(aamSettings)
                            }
                        }
                    }
                }
                // Reached after every early exit above, but skipped when something throws.
                ApplicationChecker.running.set(false)
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, ApplicationChecker::class.java)
            }
        }
    }
}
