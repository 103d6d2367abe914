/*
 * Keeps remote config entries in one process-wide set. ConfigParser reads a JSON object whose
 * values are objects with a "k" field of comma-separated key words and a "v" value, and adds one
 * entry for each usable value. Accessors go through CrashShieldHandler: they return null once the
 * object or class is marked crashing, and hand any throwable to the handler.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class RemoteConfigEntry(
    @JvmField val key: String,
    @JvmField val keys: List<String>,
    @JvmField val rawValue: String
) {
    fun getKey(): String? =
        if (CrashShieldHandler.isObjectCrashing(this)) {
            null
        } else {
            try {
                key
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, this)
                null
            }
        }

    companion object {
        @JvmField
        val registry = CopyOnWriteArraySet<RemoteConfigEntry>()

        @JvmStatic
        fun getRegistry(): CopyOnWriteArraySet<RemoteConfigEntry>? =
            if (CrashShieldHandler.isObjectCrashing(RemoteConfigEntry::class.java)) {
                null
            } else {
                try {
                    registry
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, RemoteConfigEntry::class.java)
                    null
                }
            }
    }

    class ConfigParser {

        companion object {
            @JvmStatic
            fun parse(response: JSONObject) {
                val productKeys: Iterator<String> = response.keys()

                while (productKeys.hasNext()) {
                    val key = productKeys.next()
                    // A value that is not an object is skipped, and so is one whose "k" is missing
                    // or empty.
                    val entryData = response.optJSONObject(key) ?: continue
                    val entryKeyString = entryData.optString("k")
                    val entryValue = entryData.optString("v")
                    if (entryKeyString.length == 0) {
                        continue
                    }

                    val newConfigEntries = getRegistry()
                    // For example, "a,b" gives [a, b]; surrounding spaces are kept.
                    val keyWords = entryKeyString.split(",")
                    // getRegistry returns null when the class is marked crashing, and then !!
                    // throws.
                    newConfigEntries!!.add(RemoteConfigEntry(key, keyWords, entryValue))
                }
            }
        }
    }
}
