/*
 * Holds a remotely configured list of deprecated analytics events and removes them from outgoing
 * event lists. loadDeprecatedEvents parses the app settings' restrictiveDataFilterParams JSON into
 * event names to drop and per-event deprecated parameter lists. filterDeprecatedEvents then
 * removes matching events in place, but only while isEnabled is true. Both methods return early
 * when CrashShieldHandler reports the object as crashing.
 */
package unnamed

import org.json.JSONObject

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
object DeprecatedEventsManager {
    var isEnabled = false
    private val deprecatedEvents = arrayListOf<DeprecatedEvent>()
    private val deprecatedEventNames = hashSetOf<String>() // event name

    class DeprecatedEvent(val eventName: String, deprecateParams: ArrayList<String>) {
        var deprecatedParams: List<String> = deprecateParams
    }


    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AnalyticsEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventsManager::class.java)) return
        try {
            if (!isEnabled) return

            // An explicit iterator is needed so remove() can drop the current element without a
            // ConcurrentModificationException.
            with(events.iterator()) {
                forEach {
                    if (deprecatedEventNames.contains(it.name)) {
                        remove()
                    }
                }
            }

        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventsManager::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) return

        try {
            // Missing settings, a missing filter string or an empty one all leave the current
            // lists unchanged.
            val settings: AppSettings =
                RemoteConfigManager.getAppSettings(AppContextHolder.getAppId(), false) ?: return
            val response = settings.restrictiveDataFilterParams ?: return

            if (response.isNotEmpty()) {
                // For example, {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}}
                // adds e1 to the dropped names and stores e2 with params [p].
                val eventsJsArray = JSONObject(response)

                deprecatedEvents.clear()

                val keys = eventsJsArray.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A non-object value throws JSONException, which the Exception catch swallows,
                    // so the remaining keys are skipped and earlier entries are kept.
                    val value = eventsJsArray.getJSONObject(key)

                    // Get and store value
                    value?.let {
                        // optBoolean yields false when the flag is absent, so such an event is
                        // kept and only its params are recorded.
                        val isDeprecatedEvent = value.optBoolean("is_deprecated_event")
                        if (isDeprecatedEvent) {
                            deprecatedEventNames.add(key)
                        } else {
                            val paramsJsArray = value.optJSONArray("deprecated_param")
                            val ev = DeprecatedEvent(key, arrayListOf())
                            paramsJsArray?.let {
                                ev.deprecatedParams = paramsJsArray.jsonArrayToList()
                            }
                            deprecatedEvents.add(ev)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // No-op
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
