/*
 * Replaces the contents of RuleRegistry with rules parsed from the remote config. It does nothing
 * if the crash shield has flagged this object or if the settings or rules are missing.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

object RemoteRulesLoader {

    @JvmField
    var isEnabled: Boolean = false

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val settings = RemoteConfigManager2.getRemoteConfig(
                AppContext.getContext(), false
            ) ?: return
            val rules = settings.rules ?: return
            try {
                // The registry is cleared before parsing, so a JSONException leaves it empty or
                // with only what parse added before it failed.
                RuleRegistry.getRegistry().clear()
                RuleRegistry.ConfigParser.parse(JSONObject(rules))
            } catch (e: JSONException) {
                // malformed rules are ignored
            }
        } catch (t: Throwable) {
            // Any other failure goes to the crash shield instead of reaching the caller.
            CrashShieldHandler.handleThrowable(this, t)
        }
    }
}
