/*
 * Runs story-data loads one at a time through a shared task queue and turns the parsed response
 * into the sorted group list handed to listeners. enqueue adds a task and starts it only when the
 * queue was idle, and processQueueItem dispatches by task type to a local read, a network request,
 * a reparse or a direct rebuild. refreshState and failCurrentTask complete the head task and start
 * the next one. handleDataEntry parses an entry into localResponse, and refreshState derives
 * currentResponse from it using the seen, ttl and sorting rules. Queue changes happen under
 * synchronized(queueManager), and replacing storylyInit clears the product state and all loaded
 * data.
 */
package unnamed

import android.content.Context
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import kotlin.concurrent.thread
import kotlin.properties.Delegates
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Loads the Storyly data, runs the queued load tasks and prepares the story groups for display.
class StorylyManager(val context: Context, storylyInit: StorylyInit, val storylyTracker: StorylyTracker) {

    /**
     * Set by handleDataEntry only after its response parses. UserDataUpdate reparses its response,
     * StorylyDataRequest is built with it, and it is saved after StorylyData or StorylyLocalData
     * refreshes.
     */
    var dataEntry: DataEntry? = null

    /**
     * The task being processed. refreshState rebuilds and notifies only while this is non-null,
     * and then replaces it with the next queued task.
     */
    var loadTaskItem: LoadTask? = null

    /**
     * Invoked with the message passed to failCurrentTask, when there is one.
     */
    var storylyListener: com.fentavio.storyly.jlFRFHM5KJ? = null

    // Data as parsed from the latest response
    var localResponse: UserDataResult? = null

    // Data after filtering, seen state and sorting
    var currentResponse: UserDataResult? = null

    /**
     * Receives the groups and their StorylyDataSource after each refresh that is not local and not
     * a SeenStateUpdate.
     */
    var dataSourceListener: com.fentavio.storyly.u8DNSCV9wE? = null

    /**
     * Receives the groups and task type on every refresh with a current task, failed ones
     * included.
     */
    var onStateChanged: com.fentavio.storyly.F8qdfC7KDZ? = null

    // Changing the init drops the product state and all loaded data
    internal var storylyInit: StorylyInit by Delegates.observable(storylyInit) { _, _, _ ->
        val state = productState
        // With productIds emptied, a later ProductFallbackUpdate sends no request and fails
        // silently.
        state.items = emptySet()
        state.productIds = LinkedHashSet()
        // A null entry makes a later UserDataUpdate parse null and get a null result at once.
        dataEntry = null
        resetState()
    }

    val queueManager: TaskQueue by lazy { TaskQueue() }
    val interactionStore: InteractionStore by lazy { InteractionStore(context) }
    val ttlStore: TtlStore by lazy { TtlStore(context) }
    val seenStateStore: SeenStateStore by lazy { SeenStateStore(context) }
    val experimentStore: ExperimentStore by lazy { ExperimentStore(context) }
    val groupItemsParser: GroupItemsParser by lazy { GroupItemsParser(parsingContext) }
    val parsingContext: ParsingContext by lazy { ParsingContext() }
    val productState: ShoppableStoryUpdater by lazy { ShoppableStoryUpdater() }
    val groupItemCache: GroupItemCache by lazy { GroupItemCache(context) }
    val secondaryGroupHolder: SecondaryGroupHolder by lazy { SecondaryGroupHolder() }
    val userDataHolder: LocalDataManager by lazy { LocalDataManager(context) }
    val groupSorter: GroupSorter by lazy { GroupSorter() }
    /**
     * Responses and errors of every request come back to this manager through the handlers set
     * here.
     */
    val networkHolder: StorylyApiClient by lazy {
        StorylyApiClient(context, storylyTracker).apply {
            onResponse = ApiResponseHandler(this@StorylyManager)
            onError = ApiErrorHandler(this@StorylyManager)
        }
    }
    /**
     * Unknown keys are skipped, so the fallback decode accepts fields the model does not declare.
     */
    val json: Json by lazy { Json { ignoreUnknownKeys = true } }

    /**
     * The thread starts during construction and touches lazy stores, which Kotlin's default
     * synchronized lazy lets other threads share as the same instances.
     */
    init {
        // Clears expired entries of the local stores in the background
        thread(name = "tll_thread") {
            seenStateStore.clearExpired()
            ttlStore.clearExpired()
            interactionStore.clearExpired()
        }
    }

    fun enqueue(
        type: LoadType,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        val task = LoadTask(type, onSuccess, onError)
        val queue = queueManager
        val queueItems = listOf(task)
        val nextTask: LoadTask?
        synchronized(queue) {
            // queueItems holds one task here, so no next link is set, and the loop only applies
            // the removal rule and adds the task.
            queueItems.forEachIndexed { index, item ->
                if (index < queueItems.size - 1) {
                    item.next = queueItems[index + 1]
                }
                // Pending tasks of the same kind are replaced by the new one
                when (item.type) {
                    // Removal happens before the add, so the new task takes the place of its
                    // pending duplicate.
                    LoadType.StorylyLocalData -> queue.removePending(LoadType.StorylyLocalData)
                    LoadType.StorylyData -> queue.removePending(null)
                    LoadType.ProductFallbackUpdate -> queue.removePending(LoadType.ProductFallbackUpdate)
                    LoadType.UserDataUpdate -> queue.removePending(LoadType.UserDataUpdate)
                    LoadType.ProductDataUpdate -> queue.removePending(LoadType.ProductDataUpdate)
                    else -> {}
                }
                queue.tasks.add(item)
            }
            // Only start processing when the queue was idle before
            nextTask = if (queue.tasks.size == queueItems.size) queue.nextTask() else null
        }
        // The first task is started outside the lock. For example, with an empty queue the size
        // after adding is 1, matching queueItems, so it starts. With one task already queued the
        // size is 2, and the new task waits for refreshState to reach it.
        if (nextTask != null) {
            loadTaskItem = nextTask
            processQueueItem(nextTask)
        }
    }

    fun processQueueItem(loadTask: LoadTask) {
        when (loadTask.type) {
            LoadType.StorylyLocalData -> {
                // When groups are already built, the local read is skipped and the task ends with
                // no message.
                if (!currentResponse?.groupItems.isNullOrEmpty()) {
                    failCurrentTask(null)
                    return
                }
                // The stored data comes back through LocalDataCallback.
                userDataHolder.read(storylyInit.storylyId, LocalDataCallback(this, 1))
            }
            LoadType.StorylyData -> {
                val request = StorylyDataRequest(context, storylyInit, dataEntry)
                networkHolder.send(request)
            }
            LoadType.ProductFallbackUpdate -> {
                // A request goes out only if fallback is enabled, product ids are known and no
                // product items are loaded. Every other case ends the task without a message.
                if (storylyInit.config.product.isFallbackEnabled) {
                    val state = productState
                    if (state.productIds.isNotEmpty() && state.items.isEmpty()) {
                        val request = ProductFallbackRequest(context, storylyInit, productState.productIds.toList())
                        networkHolder.send(request)
                        return
                    }
                }
                failCurrentTask(null)
            }
            LoadType.UserDataUpdate -> {
                // A null dataEntry or response yields a null result at once, without parsing.
                parseResponse(dataEntry?.response, UserDataParsedCallback(this, 1))
            }
            LoadType.SeenStateUpdate -> {
                // Seen state can only be applied to groups that were already built.
                if (currentResponse == null) {
                    failCurrentTask(null)
                } else {
                    refreshState(false)
                }
            }
            LoadType.ProductDataUpdate -> {
                // Product state is updated from the unfiltered localResponse groups before the
                // rebuild.
                productState.update(localResponse?.groupItems ?: emptyList(), storylyInit.config.product)
                refreshState(false)
            }
            else -> refreshState(false)
        }
    }

    /**
     * The head task is failed, and then refreshState(true) rebuilds, advances the queue and skips
     * dataSourceListener.
     */
    fun failCurrentTask(message: String?) {
        if (message != null) {
            storylyListener?.invoke(message)
        }
        val queue = queueManager
        synchronized(queue) {
            queue.failTask(queue.tasks.firstOrNull())
        }
        refreshState(true)
    }

    /**
     * isLocal true only suppresses dataSourceListener. The rebuild, the onStateChanged call and
     * the queue advance still happen.
     */
    fun refreshState(isLocal: Boolean) {
        val type = loadTaskItem?.type
        if (type != null) {
            val response = localResponse
            val groups: List<StorylyGroupItem>
            if (response == null) {
                groups = emptyList()
            } else {
                val data = UserDataResult(
                    response.groupItems, response.extras, response.experiments, null,
                    response.storylyStyle, response.secondaryConfig
                )
                // Drop expired stories and remember each group's position
                data.groupItems.forEachIndexed { index, group ->
                    group.stories = group.stories.filter { story ->
                        val endTime = story.endTime
                        // A story is kept when its endTime is null or later than now. For example,
                        // endTime equal to now is dropped.
                        !(endTime != null && endTime <= System.currentTimeMillis())
                    }.toMutableList()
                    // index is the position in the parsed list before any group is dropped.
                    group.index = index
                }
                // A group survives only if it still has stories, is neither hidden nor blocked,
                // has at least one eligible story, and has no endTime or one in the future.
                data.groupItems = data.groupItems.filter { group ->
                    val endTime = group.endTime
                    group.stories.isNotEmpty() &&
                        !(group.isHidden || group.isBlocked || group.stories.none { it.isEligible }) &&
                        (endTime == null || endTime > System.currentTimeMillis())
                }
                // Secondary groups are taken from the already filtered list and then removed from
                // the main list.
                secondaryGroupHolder.data = SecondaryGroupData(
                    response.secondaryConfig,
                    data.groupItems.filter { it.isSecondary }.map { it.toSecondaryItem() }
                )
                data.groupItems = data.groupItems.filter { !it.isSecondary }

                // A story is seen when it has a ttl entry or a stored seen flag
                val seenStore = seenStateStore
                val seenGroups = data.groupItems
                val storedStates = seenStore.preferences.all
                for (group in seenGroups) {
                    // For group g, story s and suffix v, the seen key is "g_s_v", or "g_s" without
                    // a suffix. The ttl key "ttl_g_s" never takes the suffix.
                    val suffix = group.seenStateSuffix?.let { "_$it" }
                    for (story in group.stories) {
                        var seenKey = "${group.id}_${story.id}"
                        if (suffix != null) {
                            seenKey += suffix
                        }
                        val ttlSeen = storedStates["ttl_${group.id}_${story.id}"] as? Long
                        story.seen = ttlSeen != null || (storedStates[seenKey] as? Boolean) == true
                    }
                    // Unseen stories that are not eligible do not keep a group from counting as
                    // seen.
                    group.isSeen = group.stories.indexOfFirst { !it.seen && it.isEligible } == -1
                }
                data.groupItems = seenGroups

                val ttlValues = ttlStore
                val ttlGroups = data.groupItems
                for (group in ttlGroups) {
                    for (story in group.stories) {
                        // A stored Boolean is copied, a Long counts as true, and any other value
                        // leaves ttlState as it was.
                        when (val value = ttlValues.read("ttl_${group.id}_${story.id}")) {
                            is Boolean -> story.ttlState = value
                            is Long -> story.ttlState = true
                        }
                    }
                }
                data.groupItems = ttlGroups

                // The three keys apply in order, each one breaking ties of the one before.
                groups = groupSorter.run {
                    data.groupItems.sortedWith(
                        compareBy(GroupOrderPrimaryKey, GroupOrderSecondaryKey, GroupOrderTertiaryKey)
                    )
                }
                // Unlike index, displayIndex is the position after filtering and sorting.
                groups.forEachIndexed { index, group ->
                    group.displayIndex = index
                }
                data.groupItems = groups
                currentResponse = data
            }
            // With no localResponse, listeners get an empty list.
            onStateChanged?.invoke(groups, type)
            if (!isLocal && type != LoadType.SeenStateUpdate) {
                dataSourceListener?.let { listener ->
                    val source = when (type) {
                        LoadType.StorylyLocalData, LoadType.SeenStateUpdate -> StorylyDataSource.Local
                        LoadType.StorylyData -> StorylyDataSource.API
                        LoadType.ProductFallbackUpdate, LoadType.ProductDataUpdate -> StorylyDataSource.ProductData
                        LoadType.UserDataUpdate -> StorylyDataSource.UserData
                        else -> StorylyDataSource.ConditionData
                    }
                    listener.invoke(groups, source)
                }
            }
            // Only the two main load types save the entry for later local reads.
            if (listOf(LoadType.StorylyData, LoadType.StorylyLocalData).contains(type)) {
                val entry = dataEntry
                if (entry != null) {
                    userDataHolder.save(storylyInit.storylyId, entry)
                }
            }
        }
        val queue = queueManager
        val nextTask: LoadTask?
        synchronized(queue) {
            // The head task is completed whatever its type, and its onCompleted runs while the
            // queue lock is held.
            val finishedTask = queue.tasks.firstOrNull()
            if (finishedTask != null) {
                finishedTask.onCompleted?.invoke()
                queue.tasks.remove(finishedTask)
            }
            nextTask = queue.nextTask()
        }
        // processQueueItem can call refreshState again before returning, so tasks that finish
        // without waiting are processed by nested calls.
        loadTaskItem = nextTask
        if (nextTask != null) {
            processQueueItem(nextTask)
        }
    }

    fun resetState() {
        localResponse = null
        currentResponse = null
        secondaryGroupHolder.data = null
        val cache = groupItemCache
        // Fresh maps replace the old ones instead of clearing them.
        cache.itemsById = LinkedHashMap()
        cache.statesById = LinkedHashMap()
    }

    /**
     * The result is delivered through onParsed when the parser reports back, not as a return
     * value.
     */
    fun parseResponse(response: String?, onParsed: (UserDataResult?) -> Unit) {
        if (response == null) {
            onParsed(null)
            return
        }
        val parser = groupItemsParser
        val init = storylyInit
        parser.parse(init, response) { parsed: UserDataResult? ->
            var result: UserDataResult? = null
            try {
                val parseErrors = parsed?.parseErrors
                if (parseErrors != null) {
                    // For example, one error with code 3 whose message is "bad" gives "3: bad".
                    val details = parseErrors.map { (code, exception) -> "$code: ${exception.message}" }
                        .joinToString(", ")
                    storylyTracker.trackEvent(
                        TrackingEvent.ParseFailed, null, null,
                        payload = buildJsonObject { put("error", details) }
                    )
                }
                // Falls back to plain decoding when the parser gave no result
                result = parsed ?: json.decodeFromString(UserDataResult, response)
            } catch (e: Exception) {
                e.printStackTrace()
                storylyTracker.trackEvent(
                    TrackingEvent.ParseFailed, null, null,
                    payload = buildJsonObject { put("error", e.localizedMessage) }
                )
            }
            onParsed(result)
        }
    }

    fun handleDataEntry(dataEntry: DataEntry) {
        // Old data is cleared before validation, so a failed entry leaves nothing from the
        // previous one.
        resetState()
        if (storylyInit.storylyId.isEmpty()) {
            failCurrentTask("Please set storylyId to a valid value. storylyId is " + storylyInit.storylyId)
            return
        }
        parseResponse(dataEntry.response) { result ->
            if (result == null) {
                failCurrentTask("Data parse failed, storylyId is " + storylyInit.storylyId)
            } else {
                // The entry and localResponse are stored only after a successful parse.
                this.dataEntry = dataEntry
                localResponse = result
                val store = experimentStore
                val storylyId = storylyInit.storylyId
                val variants = result.experiments?.variants
                // Stored as "key-value/" pairs
                var experimentKey = ""
                if (variants != null) {
                    for ((key, value) in variants) {
                        if (key.isNotEmpty() && value.isNotEmpty()) {
                            // Pairs with an empty key or value are skipped. For example, {a=1,
                            // b=""} gives "a-1/".
                            experimentKey = experimentKey + key + "-" + value + "/"
                        }
                    }
                }
                // Saved even when the key is empty.
                store.save(experimentKey, storylyId)
                productState.update(result.groupItems, storylyInit.config.product)
                groupItemCache.update(result.groupItems)
                // The style from the response overwrites the one in the init config.
                storylyInit.config.storylyStyle = result.storylyStyle
                refreshState(false)
            }
        }
    }
}
