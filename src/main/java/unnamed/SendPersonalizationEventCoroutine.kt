/*
 * Sends one personalization event, but only if its name is in the list of event names saved in the
 * data store. It builds a JSON payload from the session start time, the user, the device and the
 * given properties, then encrypts it into the request body. If no API key is stored yet, it
 * fetches settings first and waits for them. It then sends the body with the key and signature
 * headers.
 */
package unnamed

import androidx.core.content.edit
import com.belmelio.app.app.BelmeLioApp
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONObject
import unnamed.PersonalizationEventRepository.eventDataStore
import unnamed.PersonalizationEventRepository.configuration
import unnamed.PersonalizationEventRepository.sessionInfo
import unnamed.PersonalizationEventRepository.telemetry

class SendPersonalizationEventCoroutine(
    private val eventName: String,
    private val eventProperties: HashMap<String, Any>?
) {

    suspend fun CoroutineScope.invokeSuspend() {
        // An IOException while reading the store becomes the default empty list. Any other
        // failure, or a null store, also ends as an empty list, so the event is not sent.
        val savedEvents = try {
            eventDataStore?.data?.catch { exception ->
                if (exception is IOException) emit(EventList.getDefaultInstance()) else throw exception
            }?.firstOrNull()?.eventList
        } catch (e: Exception) {
            null
        } ?: listOf()
        // Only event names found in the stored list go further, so an empty list means nothing is
        // sent.
        if (savedEvents.isEmpty() || !savedEvents.contains(eventName)) {
            return
        }

        // With no configuration the time is 0, so the timestamp formats the epoch start in UTC.
        val sessionStartTime = configuration?.sessionStartTime ?: 0L
        val sdf = SimpleDateFormat("yyyMMddHHmm")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val timestamp = sdf.format(Date(sessionStartTime))
        val eventData = JSONObject()
        eventData.put("event_name", eventName)
        eventData.put("timestamp", timestamp)
        eventData.put("user_id", configuration?.loginUser?.id ?: "")
        eventData.put("app_type", "android")
        eventData.put("app_version", "2.1.1")
        eventData.put("device_id", AppUtils.getAndroidId(BelmeLioApp.appContext))
        val otherData = JSONObject()
        // Each missing property falls back to an empty string, so these keys are always present in
        // other_data.
        otherData.put("property_code", eventProperties?.get("hotel code") ?: "")
        otherData.put("search_id", eventProperties?.get("Search ID") ?: "")
        otherData.put("top_properties", eventProperties?.get("HotelsAndRank") ?: "")
        // uniq_slug is added only when the booking session asks for it.
        if (BookingSessionHolder.getInstance().bookingSessionModel.isMaintainPersonalizationEvent()) {
            val slug =
                BookingSessionHolder.getInstance().bookingSessionModel.mSearchAreaUniqueSlug ?: ""
            otherData.put("uniq_slug", slug)
        }
        eventData.put("other_data", otherData)
        val jSONRequestBody = HashMap<String, Any>()

        // With no configuration the key is an empty string.
        val hmac = configuration?.getTmpData() ?: ""
        val encryptedEncodedData =
            AppUtil.encryptAndEncode(eventData.toString(), hmac)
        jSONRequestBody["data"] = encryptedEncodedData

        // Fetch the API key first when none is stored yet
        val personalizationApiKey = configuration?.prefs?.getString(
            "pref_person_event_api_key",
            ""
        )
        // join() suspends until the settings flow completes, so the header read below can see a
        // key stored by the collector. If no Success carrying a key arrives, the header stays
        // empty.
        if (personalizationApiKey.isNullOrBlank()) {
            launch {
                telemetry?.fetchSettings()?.collect {
                    val pEventApiKey = (it as? Resource.Success)?.data?.personalizationApiEventKey
                    if (pEventApiKey != null) {
                        configuration?.prefs?.edit {
                            putString(
                                "pref_person_event_api_key",
                                pEventApiKey
                            )
                        }
                    }
                }
            }.join()
        }
        val headers = HashMap<String, Any>()
        // The key is read again instead of reusing personalizationApiKey, because the fetch above
        // may have just stored it.
        headers["X_Api_Key"] = configuration?.prefs?.getString("pref_person_event_api_key", "") ?: ""
        headers["X_Signature"] = PersonalizationEventRepository.buildEventLine(eventData)


        // Nothing is sent when sessionInfo is null.
        sessionInfo?.sendPersonalizationEvent(jSONRequestBody, headers)
    }
}
