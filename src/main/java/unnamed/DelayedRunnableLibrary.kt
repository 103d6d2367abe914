/*
 * Runs one deferred job against target, with taskId choosing which job in run(). Most tasks are a
 * cast plus one or two calls: finish an HLS prepare, activate a story group, start a long press,
 * select a bottom-sheet option, hide a closable view, or call into the AppsFlyer and Firebase
 * Messaging objects. Task 10 is the largest: it turns a Graph API app-event request into
 * Conversions API events, adds them to the shared CapiQueue.eventQueue, takes a batch of at most
 * ten off the front, posts it as JSON and hands the reply to CapiCallback. A taskId outside 0-13
 * does nothing, and a target of the wrong type for its taskId fails at the cast with
 * ClassCastException.
 */
package unnamed

// Library code that was merged into DelayedRunnable (WorkManager, ExoPlayer HLS, the stories SDK,
// AppsFlyer, Facebook's conversions-API gateway, Firebase Messaging, kotlinx flows): the served
// libraries hold it, so it is kept aside here and not compiled.

import android.view.View
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFf1bSDK
import com.facebook.GraphRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.activity.paylater.ThankYouActivity
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.widget.AskFeedBackWidget
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Timer
import kotlin.ranges.IntRange
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DelayedRunnableLibrary(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        // Each branch casts target to the type that task needs, so the creator must pair taskId
        // and target correctly.
        when (taskId) {
            0 -> Worker.execute(target as Worker)
            1 -> {
                target as ThrowingHolder
                emptyList<Any>()
                throw NullPointerException()
            }
            2 -> {
                val player = target as HlsSampleWrapper
                // tracksEnded is set before maybeFinishPrepare so that the prepare check, which
                // runs next, already sees the tracks as ended.
                player.tracksEnded = true
                player.maybeFinishPrepare()
            }
            3 -> {
                val presenter = target as com.fentavio.storyly.storylypresenter.vZAIUmffYj
                // The lookup uses the presenter's currently selected group index; when it returns
                // null there is no view, and the safe call skips activation.
                val groupView = presenter.`F8qdfC7KDZ`(presenter.selectedStorylyGroupIndex)
                groupView?.activate()
            }
            4 -> {
                val storyView = target as StoryView
                // Only the first run with no touch state in progress counts: it marks a long press
                // and fires onLongPress once, and later runs skip both while touchState stays set.
                if (storyView.touchState == null) {
                    storyView.touchState = StoryView.HideState.LongPress
                    storyView.onLongPress?.invoke()
                }
            }
            5 -> {
                val content = target as BottomSheetContent
                (content).optionView.setSelectionState(true)
                (content).stateView.setState(LoadState.Default)
                content.onOptionSelected(2)
            }
            6 -> {
                val view = target as ClosableView
                view.contentView.visibility = View.GONE
                // After the content is hidden, a running animation state is reset to zero elapsed
                // time and its listener dropped; with no animation state only the hiding happens.
                val state = view.animationState
                if (state != null) {
                    state.elapsed = 0
                    state.listener = null
                }
            }
            7 -> Cleanup.cleanUp(target as Cleanup)
            8 -> AFa1dSDK.`u8DNSCV9wE`(target as AFa1dSDK)
            9 -> AFf1bSDK.`yUlEn2vg80`(target as AFf1bSDK)
            10 -> {
                val request = target as GraphRequest
                // The graph path must split on "/" into exactly two parts (for example "a/b"); a
                // null path or any other count is logged as a developer error and nothing is sent.
                val parts = request.`vZAIUmffYj`?.split("/")
                val errorBehavior = LogBehavior.DEVELOPER_ERRORS
                if (parts?.size != 2) {
                    CapiLogger.log(
                        errorBehavior,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request
                    )
                    return
                }
                val url = try {
                    "${CapiQueue.credentials.baseUrl}/capi/${CapiQueue.credentials.datasetId}/events"
                } catch (error: UninitializedPropertyAccessException) {
                    CapiLogger.log(
                        errorBehavior,
                        "CAPITransformerWebRequests",
                        "\n Credentials not initialized Error when logging: \n%s",
                        error
                    )
                    return
                }
                val graphObject = request.`F8qdfC7KDZ_3`
                val transformedEvents: List<Map<String, Any>>?
                if (graphObject != null) {
                    // The request's graph object becomes a mutable map, and the request's custom
                    // events are added under "custom_events" so that the loop below can transform
                    // them like any other parameter.
                    val parameters = JsonUtils.jsonObjectToMap(graphObject).toMutableMap()
                    parameters["custom_events"] = request.`iQYRwilBue` as Any
                    // Every parameter is written as "key : value" on its own line, only for the
                    // APP_EVENTS log.
                    val builder = StringBuilder()
                    for (key in parameters.keys) {
                        builder.append(key)
                        builder.append(" : ")
                        builder.append(parameters[key])
                        builder.append(System.getProperty("line.separator"))
                    }
                    CapiLogger.log(
                        LogBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nGraph Request data: \n\n%s \n\n",
                        builder
                    )
                    val userData = LinkedHashMap<String, Any>()
                    val appData = LinkedHashMap<String, Any>()
                    val customEvents = ArrayList<Map<String, Any>>()
                    val restOfData = LinkedHashMap<String, Any>()
                    // Only MOBILE_APP_INSTALL and CUSTOM_APP_EVENTS are transformed; any other
                    // event name gives OTHER, the loop is skipped, transformedEvents stays null
                    // and nothing is queued or sent.
                    val eventType = when (parameters["event"] as String) {
                        "MOBILE_APP_INSTALL" -> CapiEventType.MOBILE_APP_INSTALL
                        "CUSTOM_APP_EVENTS" -> CapiEventType.CUSTOM
                        else -> CapiEventType.OTHER
                    }
                    if (eventType != CapiEventType.OTHER) {
                        // Each parameter goes one of three ways: a known top-level field goes into
                        // userData or appData by its mapping's section, a custom_events string of
                        // a CUSTOM event is parsed into per-event maps, and any other key is kept
                        // in restOfData only if it names a RestOfDataField. A top-level field
                        // without a mapping is skipped.
                        for ((key, value) in parameters) {
                            val field = TopLevelField.values().firstOrNull { it.rawValue == key }
                            if (field != null) {
                                val mapping = CapiTransformer.topLevelFieldMapping[field] ?: continue
                                // section ordinal 0 holds user data, 1 holds app data
                                when (mapping.section.ordinal) {
                                    // The USER_DATA value is a JSON object in string form, and its
                                    // entries are merged into userData; malformed JSON is logged
                                    // and adds nothing. Other user-section fields are stored under
                                    // their mapped field's rawValue.
                                    0 -> if (field == TopLevelField.USER_DATA) {
                                        try {
                                            userData.putAll(JsonUtils.jsonObjectToMap(JSONObject(value as String)))
                                        } catch (error: JSONException) {
                                            CapiLogger.log(
                                                LogBehavior.APP_EVENTS,
                                                "AppEventsConversionsAPITransformer",
                                                "\n transformEvents JSONException: \n%s\n%s",
                                                value,
                                                error
                                            )
                                        }
                                    } else {
                                        val targetField = CapiTransformer.topLevelFieldMapping[field]?.field
                                        if (targetField != null) {
                                            userData[targetField.rawValue] = value
                                        }
                                    }
                                    1 -> {
                                        val targetField = CapiTransformer.topLevelFieldMapping[field]?.field
                                        if (targetField != null) {
                                            appData[targetField.rawValue] = value
                                        }
                                    }
                                }
                            } else {
                                val isCustomEvents = key == "custom_events"
                                val isString = value is String
                                // The custom-events branch is taken only when the event is CUSTOM,
                                // the key is custom_events and the value is a String; in every
                                // other case the key gets the rest-of-data check.
                                if (eventType != CapiEventType.CUSTOM || !isCustomEvents || !isString) {
                                    val restField = CapiTransformer.RestOfDataField.values()
                                        .firstOrNull { it.rawValue == key }
                                    if (restField != null) {
                                        restOfData[key] = value
                                    }
                                } else {
                                    val appEvents = value as String
                                    val eventMaps = ArrayList<Map<String, Any>>()
                                    val parsed = try {
                                        // Every array element is parsed as a JSON object; one
                                        // malformed element throws, so parsed becomes false and
                                        // none of the custom events are used.
                                        for (eventString in JsonUtils.jsonArrayToList(JSONArray(appEvents))) {
                                            eventMaps.add(JsonUtils.jsonObjectToMap(JSONObject(eventString)))
                                        }
                                        true
                                    } catch (error: JSONException) {
                                        CapiLogger.log(
                                            LogBehavior.APP_EVENTS,
                                            "AppEventsConversionsAPITransformer",
                                            "\n transformEvents JSONException: \n%s\n%s",
                                            appEvents,
                                            error
                                        )
                                        false
                                    }
                                    if (parsed && eventMaps.isNotEmpty()) {
                                        for (eventMap in eventMaps) {
                                            val customData = LinkedHashMap<String, Any>()
                                            val eventData = LinkedHashMap<String, Any>()
                                            // Keys that are not a CustomEventField, or have no
                                            // mapping, are skipped. A mapped key whose section is
                                            // CUSTOM_DATA goes normalized into customData, and a
                                            // key with any other non-null section is dropped. With
                                            // no section, EVENT_NAME and EVENT_TIME go into
                                            // eventData, and a value of the wrong type is logged
                                            // as a ClassCastException and skipped.
                                            for (eventKey in eventMap.keys) {
                                                val eventField = CustomEventField.values()
                                                    .firstOrNull { it.rawValue == eventKey }
                                                val eventMapping = CapiTransformer.customEventFieldMapping[eventField]
                                                if (eventField == null || eventMapping == null) {
                                                    continue
                                                }
                                                val targetField = eventMapping.field
                                                val section = eventMapping.section
                                                if (section != null) {
                                                    if (section == CustomEventSection.CUSTOM_DATA) {
                                                        customData[targetField.rawValue] =
                                                            CapiTransformer.normalizeValue(eventMap[eventKey] as Any, eventKey) as Any
                                                    }
                                                } else {
                                                    try {
                                                        val targetKey = targetField.rawValue
                                                        if (eventField == CustomEventField.EVENT_NAME &&
                                                            eventMap[eventKey] as String? != null
                                                        ) {
                                                            var eventName = eventMap[eventKey] as String
                                                            // Names listed in eventNameMapping are replaced by
                                                            // their mapped rawValue (or "" when the mapped value
                                                            // is null); names not listed pass through unchanged.
                                                            val nameMapping = CapiTransformer.eventNameMapping
                                                            if (nameMapping.containsKey(eventName)) {
                                                                eventName = nameMapping[eventName]?.rawValue ?: ""
                                                            }
                                                            eventData[targetKey] = eventName
                                                            continue
                                                        }
                                                        if (eventField == CustomEventField.EVENT_TIME &&
                                                            eventMap[eventKey] as Int? != null
                                                        ) {
                                                            eventData[targetKey] =
                                                                CapiTransformer.normalizeValue(eventMap[eventKey] as Any, eventKey) as Any
                                                        }
                                                    } catch (error: ClassCastException) {
                                                        CapiLogger.log(
                                                            LogBehavior.APP_EVENTS,
                                                            "AppEventsConversionsAPITransformer",
                                                            "\n transformEvents ClassCastException: \n %s ",
                                                            ExceptionFormatter.format(error)
                                                        )
                                                    }
                                                }
                                            }
                                            // custom_data is attached only when at least one key
                                            // landed in it. The event itself is added either way,
                                            // even with no fields.
                                            if (customData.isNotEmpty()) {
                                                eventData["custom_data"] = customData
                                            }
                                            customEvents.add(eventData)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    transformedEvents = if (eventType != CapiEventType.OTHER) {
                        val installTimestamp = parameters["install_timestamp"]
                        // Every outgoing event starts from this common part: action_source "app",
                        // user_data, app_data and the rest-of-data keys.
                        val commonData = LinkedHashMap<String, Any>()
                        commonData["action_source"] = "app"
                        commonData["user_data"] = userData
                        commonData["app_data"] = appData
                        commonData.putAll(restOfData)
                        // ordinal 0 is the app install event, 1 the custom events
                        when (eventType.ordinal) {
                            // An install gives one event, with event_name "MobileAppInstall" and
                            // event_time taken from install_timestamp; without an
                            // install_timestamp nothing is sent.
                            0 -> if (installTimestamp != null) {
                                val installEvent = LinkedHashMap<String, Any>()
                                installEvent.putAll(commonData)
                                installEvent["event_name"] = "MobileAppInstall"
                                installEvent["event_time"] = installTimestamp
                                listOf(installEvent)
                            } else {
                                null
                            }
                            1 -> if (customEvents.isNotEmpty()) {
                                // Each custom event is laid over a copy of the common data, so its
                                // own keys replace common keys of the same name.
                                val events = ArrayList<Map<String, Any>>()
                                for (customEvent in customEvents) {
                                    val event = LinkedHashMap<String, Any>()
                                    event.putAll(commonData)
                                    event.putAll(customEvent)
                                    events.add(event)
                                }
                                events
                            } else {
                                null
                            }
                            else -> null
                        }
                    } else {
                        null
                    }
                } else {
                    transformedEvents = null
                }
                if (transformedEvents == null) {
                    return
                }
                // transformedEvents is never empty here (one install event, or a non-empty custom
                // list), so the queue holds at least one event and currentBatchSize is at least 1.
                // The queue is capped at 1000 from the front: with 995 queued and 10 added,
                // removeIndex is 5 and the five oldest are dropped.
                CapiQueue.eventQueue.addAll(transformedEvents)
                val removeIndex = maxOf(0, CapiQueue.eventQueue.size - 1000)
                if (removeIndex > 0) {
                    // drop returns a new list, and that list replaces the shared queue.
                    CapiQueue.eventQueue = CapiQueue.eventQueue.drop(removeIndex) as MutableList<Map<String, Any>>
                }
                // A batch is the oldest ten events, or fewer when fewer are queued; they are
                // removed from the queue before sending. For example, with 23 queued this sends 10
                // and leaves 13.
                val currentBatchSize = minOf(CapiQueue.eventQueue.size, 10)
                val batch = CapiQueue.eventQueue.slice(
                    IntRange(0, currentBatchSize - 1)
                )
                CapiQueue.eventQueue.subList(0, currentBatchSize).clear()
                // The body is {"data": [batch events], "accessKey": ...}; the indented copy built
                // below goes only to the log.
                val json = JSONObject()
                json.put("data", JSONArray(batch))
                json.put("accessKey", CapiQueue.credentials.accessKey)
                CapiLogger.log(
                    LogBehavior.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                    url,
                    request,
                    json.toString(2)
                )
                val jsonString = json.toString()
                val headers = mapOf("Content-Type" to "application/json")
                val callback = CapiCallback(batch)
                // The connection is held outside the try so that the finally block can disconnect
                // it whether sending succeeds or throws.
                var openConnection: HttpURLConnection? = null
                try {
                    val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                    openConnection = connection
                    connection.requestMethod = "POST"
                    for (key in headers.keys) {
                        connection.setRequestProperty(key, headers[key])
                    }
                    // This is always true here, because the method was set to POST just above;
                    // writing the body needs it.
                    connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                    // The connection attempt gives up after 60 seconds.
                    connection.connectTimeout = 60000
                    val outputStream = BufferedOutputStream(connection.outputStream)
                    val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                    try {
                        writer.write(jsonString)
                        writer.flush()
                    } finally {
                        writer.close()
                        outputStream.close()
                    }
                    val response = StringBuilder()
                    // The response body is read only for a status in acceptableStatusCodes; for
                    // any other status the callback gets an empty string along with the code.
                    if (CapiQueue.acceptableStatusCodes.contains(connection.responseCode)) {
                        BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                            var line = reader.readLine()
                            while (line != null) {
                                response.append(line)
                                line = reader.readLine()
                            }
                        }
                    }
                    val responseString = response.toString()
                    CapiLogger.log(
                        LogBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nResponse Received: \n%s\n%s",
                        responseString,
                        connection.responseCode
                    )
                    // CapiCallback gets the batch that was sent, the body text and the HTTP
                    // status.
                    callback.invoke(responseString, connection.responseCode)
                } catch (error: UnknownHostException) {
                    CapiLogger.log(
                        LogBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "Connection failed, retrying: \n%s",
                        error.toString()
                    )
                    callback.invoke(null, 503)
                } catch (error: IOException) {
                    CapiLogger.log(
                        errorBehavior,
                        "CAPITransformerWebRequests",
                        "Send to server failed: \n%s",
                        error.toString()
                    )
                } finally {
                    openConnection?.disconnect()
                }
            }
            11 -> (target as HlsSampleQueues).maybeFinishPrepare()
            12 -> {
                val messaging = target as FirebaseMessaging
                // The second messaging call runs only when the first returns true.
                if (messaging.`jlFRFHM5KJ`()) {
                    messaging.`REBH49npUj`()
                }
            }
            // Task 13 advances the emitter by one step.
            13 -> (target as ChainedEmitter).emitNext()
        }
    }
}
