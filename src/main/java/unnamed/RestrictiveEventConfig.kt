/*
 * Holds restrictive-event rules loaded from remote settings and answers lookups against them.
 * refresh parses the settings JSON, keyed by event name, into RestrictiveEvent entries and a set
 * of event names flagged for processing; findRestrictiveValue then returns the configured value
 * for an event and parameter pair. Both calls return at once when the crash shield marks this
 * object as crashing, and both swallow exceptions, so a failure leaves old or partial state rather
 * than propagating.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
object RestrictiveEventConfig {
    @JvmField
    var restrictiveEnabled: Boolean = false
    @JvmField
    val restrictiveEvents = ArrayList<RestrictiveEvent>()
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    fun refresh() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val remoteConfig: JSONObject
            try {
                val restrictiveEventJsonStr: String? =
                    RemoteConfigManager.getSettings(AppContext.get(), false)
                        ?.restrictiveDataSetting

                // A missing or empty setting returns before anything is cleared, so previously
                // loaded rules stay in place.
                if (restrictiveEventJsonStr == null || restrictiveEventJsonStr.isEmpty()) {
                    return
                }
                remoteConfig = JSONObject(restrictiveEventJsonStr)
            } catch (e: Exception) {
                return
            }
            // Both collections are cleared only after the JSON parses; an exception inside the
            // loop leaves them partly filled.
            restrictiveEvents.clear()
            processEventNames.clear()
            val keys: Iterator<String> = remoteConfig.keys()
            while (keys.hasNext()) {
                val eventName = keys.next()
                val eventJson: JSONObject = remoteConfig.getJSONObject(eventName)
                    ?: continue
                val restrictiveParams: JSONObject? = eventJson.optJSONObject("restrictive_param")
                val restrictiveParamMap = HashMap<String, String>()
                val restrictiveEvent = RestrictiveEvent(eventName, restrictiveParamMap)
                // Events without a restrictive_param object are not listed, but they can still be
                // added to processEventNames below.
                if (restrictiveParams != null) {
                    restrictiveEvent.restrictiveParams = StringUtils.toHashMap(
                        restrictiveParams
                    )
                    restrictiveEvents.add(restrictiveEvent)
                }
                if (eventJson.has("process_event_name")) {
                    processEventNames.add(restrictiveEvent.eventName)
                }
            }
        } catch (e: Exception) { //do nothing
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    fun findRestrictiveValue(eventName: String?, paramName: String?): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            // Iterates over a copy of the list, so clearing the original during the loop does not
            // affect it.
            for (restrictiveEvent in ArrayList<RestrictiveEvent?>(
                restrictiveEvents
            )) {
                if (restrictiveEvent == null || eventName != restrictiveEvent.eventName) {
                    continue
                }

                // Returns the first matching event's value; an unknown event or parameter falls
                // through to null.
                for (_paramName in restrictiveEvent.restrictiveParams.keys) {
                    if (paramName == _paramName) {
                        return restrictiveEvent.restrictiveParams.get(_paramName)
                    }
                }
            }
        } catch (e: Exception) { //do nothing
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }

        return null
    }

    class RestrictiveEvent(val eventName: String, 
        var restrictiveParams: MutableMap<String, String>)
}
