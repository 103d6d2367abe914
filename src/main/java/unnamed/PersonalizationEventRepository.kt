/*
 * Process-wide holder that, on first access, pulls its dependencies from the Hilt application
 * graph. It uses them to persist and send personalization events and to build signed event lines.
 * If the app context is null at that moment, every dependency stays null. Then the two launching
 * methods do nothing and buildEventLine returns an empty string.
 */
package unnamed

import androidx.datastore.core.DataStore
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object PersonalizationEventRepository {
    val eventStore: CoroutineScope?
    val sessionInfo: PersonalizationEventSender?
    val configuration: AppPreferences?
    val analytics: DbHelper?
    val eventDataStore: DataStore<EventList>?
    val telemetry: TimeStampRepository?

    init {
        val context = BelmeLioApp.appContext
        // EntryPoints.get needs a non-null context. The null branch leaves dependencies null, and
        // with it every field below.
        val dependencies = if (context != null) {
            EntryPoints.get(
                context,
                PersonalizationDependencies::class.java
            )
        } else null
        eventStore = dependencies?.getCoroutineScope()
        sessionInfo = dependencies?.getPersonalizationEventSender()
        configuration = dependencies?.getPreferences()
        analytics = dependencies?.getDbHelper()
        eventDataStore = dependencies?.getEventStore()
        dependencies?.getBookingSessionModel()
        telemetry = dependencies?.getTimeStampRepository()
    }

    /**
     * Accessors read once through EntryPoints.get in init.
     */
    interface PersonalizationDependencies {
        fun getCoroutineScope(): CoroutineScope
        fun getPersonalizationEventSender(): PersonalizationEventSender
        fun getPreferences(): AppPreferences
        fun getDbHelper(): DbHelper
        fun getEventStore(): DataStore<EventList>
        fun getBookingSessionModel(): BookingSessionModel
        fun getTimeStampRepository(): TimeStampRepository
    }

    fun storePersonalizationEventsProto(events: List<String>?) {
        eventStore?.launch(Dispatchers.IO) {
            // Overwrites the stored list as a whole: old events are cleared, then the given ones
            // are added. A null list stores an empty list.
            eventDataStore?.updateData {
                it.toBuilder()
                    .clearEvent()
                    .addAllEvent(events ?: emptyList())
                    .build()
            }
        }
    }

    /**
     * Sends one analytics event to /api/v1/events in the background, if it is one of the stored
     * events (SendPersonalizationEventCoroutine).
     */
    fun sendEvent(eventName: String, event: HashMap<String, Any>?) {
        eventStore?.launch(Dispatchers.IO) {
            with(SendPersonalizationEventCoroutine(eventName, event)) { invokeSuspend() }
        }
    }

    /**
     * Signs the fields joined with "|" in this fixed order. A missing JSON key, null context or
     * null signature yields an empty string. The session id is read before the try, so its
     * exceptions reach the caller.
     */
    suspend fun buildEventLine(eventJson: JSONObject): String {
        var signed = ""
        // The session id is fetched on the IO dispatcher. With no configuration it is null and is
        // still passed to signPersonal.
        val sessionId = withContext(Dispatchers.IO) { configuration?.getSessionId() }
        try {
            BelmeLioApp.appContext?.let {
                // Fields follow the leading "events" in this order: event_name, user_id, app_type,
                // other_data.property_code, other_data.search_id and timestamp, each separated by
                // "|".
                signed = AppUtil.signPersonal(it, sessionId,
                    "events", "|", eventJson.getString("event_name"), "|",
                    eventJson.getString("user_id"), "|",
                    eventJson.getString("app_type"), "|",
                    eventJson.getJSONObject("other_data").getString("property_code"), "|",
                    eventJson.getJSONObject("other_data").getString("search_id"), "|",
                    eventJson.getString("timestamp")
                ) ?: ""
            }

        } catch (e: Exception) {
            signed = ""
        }
        return signed
    }
}
