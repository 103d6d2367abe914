package unnamed

import org.json.JSONArray
import java.util.EnumSet

/**
 * Holds fetched settings values. The NUX content and the smart login icon URLs
 * are accepted but not kept.
 */
class AppSettings (
    val isImplicitLoggingEnabled: Boolean,
    nuxContent: String,
    val settingsVersion: Int,
    val smartLoginOptions: EnumSet<SmartLoginOption>,
    dialogConfigurations: HashMap<String, Map<String, DialogConfig>>,
    val isNUXEnabled: Boolean,
    val errorClassification: ErrorClassification,
    smartLoginBookmarkIconURL: String,
    smartLoginMenuIconURL: String,
    val isSmartLoginEnabled: Boolean,
    val isAutoLogAppEventsEnabled: Boolean,
    val array: JSONArray?,
    val sdkUpdateMessage: String,
    val restrictiveDataFilterParams: String?,
    val aAMRules: String?,
    val suggestedEventsSetting: String?
) {
    /**
     * Read-only view of the same HashMap instance, so later changes the caller makes to that map
     * still show here.
     */
    val dialogConfigurations: Map<String, Map<String, DialogConfig>> = dialogConfigurations

    /**
     * Encapsulates configurations for a single dialog.
     */
    class DialogConfig (val dialogName: String, val dialogUrl: String)
}
