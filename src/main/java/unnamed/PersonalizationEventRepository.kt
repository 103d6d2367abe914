package unnamed

import androidx.datastore.core.DataStore
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Dependencies come from a Hilt entry point when the object is first used. If the app context is
 * null then, every field stays null for the process and the methods below do nothing.
 */
object PersonalizationEventRepository {
    val eventStore: CoroutineScope2?
    val sessionInfo: PersonalizationEventSender?
    val configuration: AppPreferences?
    val analytics: DbHelper?
    val eventDataStore: DataStore<EventList>?
    val telemetry: TimeStampRepository?

    init {
        val context = BelmeLioApp.appContext
        val dependencies = if (context != null) {
            EntryPoints.get(
                context,
                PersonalizationDependencies::class.java
            )
        } else null
        eventStore = dependencies?.getEventStore()
        sessionInfo = dependencies?.getSessionInfo()
        configuration = dependencies?.getConfiguration()
        analytics = dependencies?.getAnalytics()
        eventDataStore = dependencies?.getEventDataStore()
        dependencies?.getBookingSession()
        telemetry = dependencies?.getTelemetry()
    }

    interface PersonalizationDependencies {
        fun getEventStore(): CoroutineScope2
        fun getSessionInfo(): PersonalizationEventSender
        fun getConfiguration(): AppPreferences
        fun getAnalytics(): DbHelper
        fun getEventDataStore(): DataStore<EventList>
        fun getBookingSession(): BookingSessionModel
        fun getTelemetry(): TimeStampRepository
    }

    fun storePersonalizationEventsProto(events: List<String>?) {
        // Replaces the stored list rather than appending; a null list clears it.
        eventStore?.launch(Dispatchers.IO) {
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
     * null signature yields an empty string. fetchSessionId runs before the try, so its exceptions
     * reach the caller.
     */
    suspend fun buildEventLine(repository: PersonalizationEventRepository, eventJson: JSONObject): String {
        var signed = ""
        val sessionId = withContext(Dispatchers.IO) { repository.fetchSessionId() }
        try {
            BelmeLioApp.appContext?.let {
                signed = CryptoUtils.signPersonal(it, sessionId,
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
