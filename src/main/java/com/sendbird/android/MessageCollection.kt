/*
 * Keeps the loaded messages of one group channel in messageSet and loads newer and older pages on
 * background executors. It also passes message and channel changes to the chat fragment registered
 * as listener. Construction registers handlers built around the collection with several managers
 * and with ChannelSyncManager; dispose (vZAIUmffYj) stops the executors and removes the channel,
 * lifecycle and local-message handlers. Incoming message changes go through buildUpsertResults,
 * which sorts each message into add, update, delete or none and applies that to messageSet.
 * notifyCacheUpsertResults then posts the result to the listener. hasPrevious, hasNext,
 * syncedStartTs and previousGapTs are shared by the loading tasks and that sorting, and they bound
 * the range that counts as loaded.
 */
package com.sendbird.android

import android.os.Bundle
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import unnamed.ChangeLogCallback
import unnamed.ChangeLogResultHandler
import unnamed.ChangelogFetchTask
import unnamed.ChannelSyncManager
import unnamed.ChatEventType
import unnamed.ChildMessagePredicate
import unnamed.CollectionState
import unnamed.FillNextGapTask
import unnamed.FillPreviousGapTask
import unnamed.LifecycleHandlerImpl
import unnamed.Logger
import unnamed.MessageBuffer
import unnamed.MessageCollectionListener
import unnamed.MessageContext
import unnamed.MessageListCallback
import unnamed.MessageTimestampComparator
import unnamed.MonotonicLongHolder
import unnamed.ReplyTypeFilter
import unnamed.Session
import unnamed.SortOrder
import unnamed.ValueCallback
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.Logger3
/**
 * The bundle is read only in init, for KEY_MESSAGE_STARTING_POINT. A missing key gives
 * Long.MAX_VALUE, which means there is no starting point.
 */
class MessageCollection(
    @JvmField val channel: GroupChannel,
    @JvmField val listParams: MessageListParams,
    bundle: Bundle,
) : xGfMAYD3kk() {
    /**
     * Holds one batch of changes for the listener, tagged with the event that caused it.
     * deletedMessages is a var so that requestChangeLogs can merge in messages it removed from
     * messageSet by id.
     */
    class CacheUpsertResults {
        @JvmField
        val source: ChatEventType
        @JvmField
        val addedMessages: List<BaseMessage>
        @JvmField
        val updatedMessages: List<BaseMessage>
        @JvmField
        var deletedMessages: List<BaseMessage>

        /**
         * This is the empty result that buildUpsertResults returns when its input list is empty.
         */
        constructor(source: ChatEventType) {
            this.source = source
            this.addedMessages = ArrayList()
            this.updatedMessages = ArrayList()
            this.deletedMessages = ArrayList()
        }

        /**
         * The lists are stored as passed, not copied, so later changes to them show through.
         */
        constructor(
            source: ChatEventType,
            addedMessages: ArrayList<BaseMessage>,
            updatedMessages: ArrayList<BaseMessage>,
            deletedMessages: ArrayList<BaseMessage>
        ) {
            this.source = source
            this.addedMessages = addedMessages
            this.updatedMessages = updatedMessages
            this.deletedMessages = deletedMessages
        }

        override fun toString(): String =
            "MessageCacheUpsertResults{collectionEventSource=$source, addedMessages=$addedMessages, " +
                    "updatedMessages=$updatedMessages, deletedMessages=$deletedMessages}"
    }

    /**
     * messages is mutable because LoadNextTask appends extra messages to it once hasNext turns
     * false. LoadNextCallback sends failedMessages to the listener as updates, separately from the
     * page.
     */
    class MessageLoadResult(
        messages: ArrayList<BaseMessage>,
        failedMessages: ArrayList<BaseMessage>
    ) {
        @JvmField
        val messages: MutableList<BaseMessage> = messages
        @JvmField
        val failedMessages: List<BaseMessage> = failedMessages
    }

    @JvmField
    val repository: MessageRepository
    /**
     * Holds the bundle's starting timestamp, or Long.MAX_VALUE without one. LoadNextTask uses it
     * as the load timestamp while messageSet is empty.
     */
    @JvmField
    val startingPoint: Long
    /**
     * Every notify path casts this to GroupChatFragment.MessageLoadListener, so it must be one.
     * dispose sets it to null, after which each notify path returns or skips the listener call.
     */
    @JvmField
    var listener: MessageCollectionListener? = null

    /** Token of the last change log request. */
    @JvmField
    var changeLogToken: String? = null
    /**
     * This starts true and is read from executor threads and callers alike. When it is false,
     * buildUpsertResults adds matching messages older than the loaded range.
     */
    @Volatile
    @JvmField
    var hasPrevious = false
    /**
     * This starts true only when there is a starting point, and LoadNextTask resets it after each
     * page. When it is false, buildUpsertResults adds matching messages newer than the loaded
     * range.
     */
    @Volatile
    @JvmField
    var hasNext = false

    /**
     * Lower bound of the synced range, used while no message is loaded.
     */
    @JvmField
    val syncedStartTs = MonotonicLongHolder(Long.MAX_VALUE)
    /**
     * Serves as the upper bound of the synced range while no message is loaded. It starts at the
     * starting point, or at 0 without one. LoadNextTask compares the latest loaded timestamp with
     * it to detect a gap, and moves it forward after a server load without a gap.
     */
    @JvmField
    val previousGapTs: MonotonicLongHolder = MonotonicLongHolder(0L)

    /**
     * Ordered DESC when listParams.jlFRFHM5KJ is set and ASC otherwise. Code in this class that
     * iterates messageSet.messages synchronizes on messageSet first.
     */
    @JvmField
    val messageSet: MessageBuffer

    @JvmField
    val loading = AtomicBoolean()

    // Runs the loadPrevious and loadNext tasks
    @JvmField
    val previousExecutor = hRswiB6Npj.yUlEn2vg80.yUlEn2vg80("mc-w")
    // Operation to fill gap when loading next pages
    @JvmField
    val nextGapExecutor = hRswiB6Npj.yUlEn2vg80.yUlEn2vg80("mc-ngap")
    // Operation to fill gap when loading previous pages
    @JvmField
    val previousGapExecutor = hRswiB6Npj.yUlEn2vg80.yUlEn2vg80("mc-pgap")
    @JvmField
    val holeGapExecutor = hRswiB6Npj.yUlEn2vg80.yUlEn2vg80("mc-hgap")

    /**
     * The System.identityHashCode suffix gives each collection its own keys in the shared handler
     * maps. That way init and dispose touch only this collection's entries.
     */
    @JvmField
    val channelHandlerId = "MESSAGE_COLLECTION_CHANNEL_HANDLER_ID_" + System.identityHashCode(this)
    @JvmField
    val lifecycleHandlerId = "COLLECTION_MESSAGE_LIFECYCLE_HANDLER_ID_" + System.identityHashCode(this)
    @JvmField
    val localMessageHandlerId = "COLLECTION_LOCAL_MESSAGE_HANDLER_ID_" + System.identityHashCode(this)

    init {
        repository = MessageRepository(channel, listParams)
        // Long.MAX_VALUE is the default and stands for no starting point; the lines below all
        // compare against it.
        startingPoint = bundle.getLong("KEY_MESSAGE_STARTING_POINT", Long.MAX_VALUE)
        messageSet = MessageBuffer(if (listParams.jlFRFHM5KJ) SortOrder.DESC else SortOrder.ASC)
        hasPrevious = true
        hasNext = startingPoint != Long.MAX_VALUE

        // For startingPoint 5000, both bounds are 5000, so the empty collection covers just that
        // instant. With no starting point, syncedStartTs is Long.MAX_VALUE and previousGapTs is 0.
        // A starting point of 0 gives the same two bounds, but hasNext is true.
        syncedStartTs.set(if (startingPoint == 0L) Long.MAX_VALUE else startingPoint)
        previousGapTs.set(if (startingPoint != Long.MAX_VALUE) startingPoint else 0L)

        // Each handler below wraps this collection and is stored under a string key. An empty key
        // skips the registration, except for the local message handler, which is stored without
        // that check.
        val collectionManager = pF12dEfI7b.xgPBpldabL.yUlEn2vg80
        val collectionHandler = kErDvHR9sT(this)
        val collectionId = this.yUlEn2vg80_4
        if (collectionId.isNotEmpty()) {
            collectionManager.aNgOu9YURb_2.put(collectionId, collectionHandler)
        }

        val channelManager = DJpyM0BWVa.aNgOu9YURb.yUlEn2vg80
        val connectionHandler = l6BZxWyjBs(this)
        val connectionHandlerId = this.vZAIUmffYj_3
        if (connectionHandlerId.isNotEmpty()) {
            channelManager.F8qdfC7KDZ_3.put(connectionHandlerId, connectionHandler)
        }

        val channelHandler = WA4b28lVLW(this)
        if (channelHandlerId.isNotEmpty()) {
            channelManager.F8qdfC7KDZ_3.put(channelHandlerId, channelHandler)
        }

        val dataSource = MessageDataSource.DAXN0HBf7c.yUlEn2vg80
        val localMessageHandler = HVgga8fCoD(this)
        Logger.v("id: %s, handler: %s", localMessageHandlerId, localMessageHandler)
        dataSource.DAXN0HBf7c.put(localMessageHandlerId, localMessageHandler)

        val lifecycleHandler = LifecycleHandlerImpl(this)
        if (lifecycleHandlerId.isNotEmpty()) {
            channelManager.DAXN0HBf7c_3.put(lifecycleHandlerId, lifecycleHandler)
        }

        jlFRFHM5KJ(CollectionState.CREATED)

        // This registration is undone in dispose by unregister and release.
        ChannelSyncManager.instance.register(channel)
    }

    /**
     * Disposal runs synchronized on DAXN0HBf7c_3. The four loader executors are stopped with
     * shutdownNow, and the change log executor with shutdown. hasNext and hasPrevious are cleared
     * last, so canLoadNext and canLoadPrevious return false from then on.
     */
    override fun vZAIUmffYj() {
        synchronized(DAXN0HBf7c_3) {
            Logger.i(">> MessageCollection::dispose()")
            super.vZAIUmffYj()

            val syncManager = ChannelSyncManager.instance
            ChannelSyncManager.unregister(channel)
            syncManager.release(Collections.singletonList(channel))

            previousExecutor.shutdownNow()
            nextGapExecutor.shutdownNow()
            previousGapExecutor.shutdownNow()
            holeGapExecutor.shutdownNow()

            Logger.d(">> MessageRepository::dispose()")
            val changeLogManager = repository.F8qdfC7KDZ
            Logger.d("dispose")
            changeLogManager.executor.shutdown()

            val channelManager = DJpyM0BWVa.aNgOu9YURb.yUlEn2vg80
            channelManager.F8qdfC7KDZ_3.remove(channelHandlerId)
            channelManager.DAXN0HBf7c_3.remove(lifecycleHandlerId)
            MessageDataSource.DAXN0HBf7c.yUlEn2vg80.DAXN0HBf7c.remove(localMessageHandlerId)

            hasNext = false
            hasPrevious = false
            listener = null
        }
    }

    /**
     * Checks whether it can load future, newer in time, messages
     *
     * @return boolean indicating if can load future, newer in time, messages
     */
    fun canLoadNext(): Boolean {
        // While the state from F8qdfC7KDZ() fails initializeCache(), this returns false whatever
        // hasNext holds; canLoadPrevious follows the same rule with hasPrevious.
        if (!F8qdfC7KDZ().initializeCache()) {
            Logger.w("Collection is not initialized.")
            return false
        }

        return hasNext
    }

    /**
     * Checks whether it can load past, older in time, messages
     *
     * @return boolean indicating if can load past, older in time, messages
     */
    fun canLoadPrevious(): Boolean {
        if (!F8qdfC7KDZ().initializeCache()) {
            Logger.w("Collection is not initialized.")
            return false
        }

        return hasPrevious
    }

    /**
     * Matches on the channel's yUlEn2vg80_4 string, so another channel object with the same value
     * counts as this channel.
     */
    fun isCurrentChannel(channelUrl: String): Boolean {
        val current: BaseChannel = channel
        return channelUrl == current.yUlEn2vg80_4
    }

    /**
     * Checks initializeStarted() rather than the initializeCache() check that the loaders use.
     */
    fun getPendingMessages(): List<BaseMessage> {
        if (!F8qdfC7KDZ().initializeStarted()) {
            Logger.w("Collection is not initialized.")
            return Collections.emptyList()
        }

        val dataSource = MessageDataSource.DAXN0HBf7c.yUlEn2vg80
        val current: BaseChannel = channel
        Logger.v(">> MessageDataSource::loadPendingMessages(). channel: %s", current.yUlEn2vg80_4)
        val pending: List<BaseMessage>
        // When TTUtgHGbtj.mlvrn4BMyU() is true, the data source is not read and the result is
        // empty.
        if (TTUtgHGbtj.mlvrn4BMyU()) {
            pending = Collections.emptyList()
        } else {
            // The map vZAIUmffYj_3 is read under the data source's lock iQYRwilBue, keyed by the
            // channel's yUlEn2vg80_4. A missing entry gives an empty list.
            val lock = dataSource.iQYRwilBue
            lock.lock()
            pending = try {
                (dataSource.vZAIUmffYj_3.get(current.yUlEn2vg80_4) as List<BaseMessage>?)
                    ?: Collections.emptyList()
            } finally {
                lock.unlock()
            }
        }

        // The copy is sorted, not the data source's list, and the caller receives an unmodifiable
        // view of it in MessageTimestampComparator order.
        val sorted = ArrayList(pending)
        Collections.sort(sorted, MessageTimestampComparator(this))
        return Collections.unmodifiableList(sorted)
    }

    /**
     * ChannelSyncManager.clear is called for the channel id whether or not the collection is live.
     * After that the method only logs, and only when a listener is set.
     */
    fun onChannelDeleted(source: ChatEventType) {
        Logger.v("source: %s", source)
        ChannelSyncManager.clear(channel.yUlEn2vg80_4)
        if (!DAXN0HBf7c()) {
            return
        }

        if (listener != null) {
            Logger3.debug("GroupChatFragment", "Channel has been deleted!!: ")
        }
    }

    /**
     * Updates for other channels are ignored; a matching one goes to notifyChannelChanged with the
     * new channel object.
     */
    override fun iQYRwilBue(source: ChatEventType, updatedChannel: GroupChannel) {
        Logger.i(">> MessageCollection::onChannelUpdated() source=%s", source)
        if (isCurrentChannel(updatedChannel.yUlEn2vg80_4)) {
            notifyChannelChanged(source, updatedChannel)
        }
    }

    /**
     * The changed messages are first sorted against the loaded range by buildUpsertResults, which
     * also updates messageSet. Only then is the result sent to the listener.
     */
    override fun u8DNSCV9wE(source: ChatEventType, updatedChannel: GroupChannel, changeLog: List<BaseMessage>) {
        Logger.i(">> MessageCollection::onMessageUpdated() source=%s", source)
        if (isCurrentChannel(updatedChannel.yUlEn2vg80_4)) {
            notifyCacheUpsertResults(buildUpsertResults(source, changeLog))
        }
    }

    /**
     * Queries to load the previous messages.
     *
     * @param callback The callback that receives a list of [BaseMessage] objects.
     */
    fun loadPrevious(callback: MessageListCallback) {
        Logger.v(">> MessageCollection::loadPrevious(). hasPrevious: %s, isLive: %s", hasPrevious, DAXN0HBf7c())

        // A page task is submitted only when loading is allowed and DAXN0HBf7c() (logged as
        // isLive) is true. Otherwise DsD8sQUfKT answers the callback through
        // TTUtgHGbtj.YbxzrqQE3y.
        if (canLoadPrevious() && DAXN0HBf7c()) {
            previousExecutor.submit(y4bOEDDsnq(this, callback))
            return
        }

        TTUtgHGbtj.YbxzrqQE3y(DsD8sQUfKT(this), callback)
    }

    /**
     * Queries to load the next messages.
     *
     * @param callback The callback that receives a list of [BaseMessage] objects.
     */
    fun loadNext(callback: BaseChannel.aNgOu9YURb) {
        Logger.v(">> MessageCollection::loadNext(). hasNext: %s, isLive: %s", hasNext, DAXN0HBf7c())
        if (canLoadNext() && DAXN0HBf7c()) {
            // LoadNextTask goes to previousExecutor, the same executor that loadPrevious uses.
            previousExecutor.submit(LoadNextTask(this, callback))
            return
        }

        // This is the fallback when no load runs. The callback gets null in DISPOSED and in the
        // CREATED, INITIALIZE_STARTED and INITIALIZED_CACHE states, and an empty list in any other
        // state.
        TTUtgHGbtj.YbxzrqQE3y(object : ValueCallback {
            override fun onValue(value: Any) {
                val handler = value as BaseChannel.aNgOu9YURb

                when (this@MessageCollection.F8qdfC7KDZ()) {
                    CollectionState.DISPOSED -> {
                        SendBirdException("Collection has been disposed.", 800600)
                        handler.yUlEn2vg80(null)
                    }

                    CollectionState.CREATED,
                    CollectionState.INITIALIZE_STARTED,
                    CollectionState.INITIALIZED_CACHE -> {
                        SendBirdException("Collection has not been initialized.", 800100)
                        handler.yUlEn2vg80(null)
                    }

                    else -> handler.yUlEn2vg80(ArrayList<BaseMessage>())
                }
            }
        }, callback)
    }

    /**
     * CHANNEL UPDATE
     */
    fun notifyChannelChanged(source: ChatEventType, updatedChannel: GroupChannel) {
        Logger.v("source: %s", source)

        // Channel events reach the fragment only while DAXN0HBf7c() is true.
        if (!DAXN0HBf7c()) {
            return
        }

        val currentListener = listener
        if (currentListener != null) {
            val loadListener = currentListener as GroupChatFragment.MessageLoadListener
            val fragment = loadListener.fragment
            // The fragment's channel is replaced for every event type, before and apart from the
            // event-specific handling below.
            fragment.channel = updatedChannel

            try {
                when (source) {
                    ChatEventType.EVENT_READ_RECEIPT_UPDATED,
                    ChatEventType.EVENT_DELIVERY_RECEIPT_UPDATED -> fragment.chatAdapter.notifyDataSetChanged()

                    // The second element of each pair in k1Spc8fWJz is collected. The "typing"
                    // status view is shown only when at least one entry exists and the fragment is
                    // still attached to an activity.
                    ChatEventType.EVENT_TYPING_STATUS_UPDATED -> {
                        val typingUsers = ArrayList<Any?>()
                        for (pair in updatedChannel.k1Spc8fWJz.values) {
                            typingUsers.add(pair.second)
                        }
                        // fragment.activity is null while the fragment is detached, which is why
                        // the cast is to a nullable type.
                        val activity = fragment.activity as GroupChannelActivity?
                        if (activity != null && typingUsers.isNotEmpty()) {
                            activity.viewStateHelper.show(activity.activityGroupChannelBinding.statusView, "typing")
                        }
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the UI updates are caught here. They are logged only when crash
                // logging is enabled in fragment.logSettings.
                val logSettings = fragment.logSettings
                if (logSettings != null && logSettings.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(loadListener), e.message, e)
                }
            }
        }
    }

    fun requestChangeLogs() {
        Logger.d(">> MessageCollection::requestChangeLogs()")
        // Nothing is requested unless DAXN0HBf7c() is true.
        if (!DAXN0HBf7c()) return

        // This Session gives the change log fetch a start timestamp and the saved token.
        // clearToken lets the fetch reset changeLogToken.
        val tokenSource: Session = object : Session {
            // Tries three sources in turn: the channel's vLskkcEOI2 if it is positive, then the
            // oldest loaded message's timestamp, then NMyv9ke6EP.Jh4nQBMnap.yUlEn2vg80(). For
            // example, with vLskkcEOI2 at 0 and messages loaded from 100 to 900, it returns 100.
            override fun getTimestamp(): Long {
                val channelLastSyncedTs = channel.vLskkcEOI2.get()
                Logger.v("channelLastSyncedTs=%s", channelLastSyncedTs)
                if (channelLastSyncedTs > 0L) {
                    return channelLastSyncedTs
                }

                val oldestMessage = messageSet.oldestMessage()
                if (oldestMessage != null) {
                    Logger.v("oldestMessage=%s, ts=%s", oldestMessage.vZAIUmffYj, oldestMessage.mlvrn4BMyU)
                    return oldestMessage.mlvrn4BMyU
                }

                val firstConnectedAt = NMyv9ke6EP.Jh4nQBMnap.yUlEn2vg80()
                Logger.v("firstConnectedAt=%s", firstConnectedAt)
                return firstConnectedAt
            }

            override fun clearToken() {
                changeLogToken = null
            }

            override fun getToken(): String? = changeLogToken
        }

        val changeLogCallback: ChangeLogCallback = object : ChangeLogCallback {
            override fun onResult(
                updatedMessages: ArrayList<BaseMessage>,
                deletedMessageIds: ArrayList<Long>,
                token: String?
            ) {
                // The token is stored before anything else, so the next requestChangeLogs
                // continues from it even if the handling below throws.
                this@MessageCollection.changeLogToken = token
                val results = this@MessageCollection.buildUpsertResults(
                    ChatEventType.MESSAGE_CHANGELOG,
                    updatedMessages
                )
                // drop the deleted messages from the loaded set
                val removed = synchronized(messageSet) {
                    // A loaded message is removed when its id vZAIUmffYj appears in
                    // deletedMessageIds. The ids are checked under the messageSet lock, and the
                    // matches are returned for merging.
                    val matched = ArrayList<BaseMessage>()
                    for (message in messageSet.messages) {
                        if (deletedMessageIds.contains(message.vZAIUmffYj)) {
                            matched.add(message)
                        }
                    }
                    messageSet.messages.removeAll(matched)
                    matched
                }
                // The merge goes through a HashSet, which drops entries that BaseMessage's equals
                // treats as equal. The merged list follows the set's order, not the input order.
                if (removed.isNotEmpty()) {
                    val set = HashSet(results.deletedMessages)
                    set.addAll(removed)
                    results.deletedMessages = ArrayList(set)
                }

                this@MessageCollection.notifyCacheUpsertResults(results)
            }

            // Fetch errors are ignored here, and changeLogToken keeps its previous value.
            override fun onError(e: SendBirdException) {}
        }

        Logger.d(">> MessageRepository::requestChangeLogs()")
        val resultHandler = ChangeLogResultHandler(repository, changeLogCallback)
        val changeLogManager = repository.F8qdfC7KDZ
        val executor = changeLogManager.executor
        // The fetch is submitted only when executor.yUlEn2vg80() is true; otherwise the request
        // ends without calling changeLogCallback.
        if (executor.yUlEn2vg80()) {
            executor.submit(ChangelogFetchTask(changeLogManager, resultHandler, tokenSource))
        }
    }

    /**
     * Sorts each message into add, update, delete or none, applies that to messageSet and returns
     * the lists. Because messageSet is changed here, a second call with the same list turns
     * earlier adds into updates.
     */
    fun buildUpsertResults(source: ChatEventType, list: List<BaseMessage>): CacheUpsertResults {
        Logger.v("source: %s, messages: %s", source, list.size)

        val addedMessages = ArrayList<BaseMessage>()
        val updatedMessages = ArrayList<BaseMessage>()
        val deletedMessages = ArrayList<BaseMessage>()

        if (list.size > 0) {
            // Child messages are collected only when listParams.REBH49npUj is not
            // ReplyTypeFilter.NONE and listParams.xgPBpldabL.DAXN0HBf7c is set.
            val includeChildMessages =
                listParams.REBH49npUj != ReplyTypeFilter.NONE && listParams.xgPBpldabL.DAXN0HBf7c

            // Decides for each message whether it is added to, updated in or removed from the view
            for (message in list) {
                // listParams.yUlEn2vg80(message) decides whether the message fits the query at
                // all. A non-fitting message already in messageSet is deleted, and one not in it
                // is ignored.
                val belongsTo = listParams.yUlEn2vg80(message)

                // While nothing is loaded there is no range to test against, so every fitting
                // message is added.
                val action = if (messageSet.messages.isEmpty()) {
                    if (belongsTo) {
                        xGfMAYD3kk.vZAIUmffYj.ADD
                    } else {
                        xGfMAYD3kk.vZAIUmffYj.NONE
                    }

                } else {
                    val contains = messageSet.contains(message)
                    Logger.v("++ contains = %s, belongsTo = %s", contains, belongsTo)

                    if (belongsTo) {
                        val createdAt = message.mlvrn4BMyU
                        val oldestMessage = messageSet.oldestMessage()
                        val latestMessage = messageSet.latestMessage()

                        // The range runs from the oldest to the latest loaded timestamp.
                        // syncedStartTs and previousGapTs fill in when either end is missing.
                        val startTs = oldestMessage?.mlvrn4BMyU ?: syncedStartTs.get()
                        val endTs = latestMessage?.mlvrn4BMyU ?: previousGapTs.get()

                        // A message inside the range is kept. One older than the range is kept
                        // only if hasPrevious is false, and one newer only if hasNext is false.
                        // For example, with a range of 100..500 and hasNext false, createdAt 700
                        // gives ADD, or UPDATE if already loaded. With hasNext true, the same
                        // message gives NONE, or DELETE if it was loaded.
                        val shouldAdd = startTs <= createdAt && createdAt <= endTs ||
                                (createdAt <= startTs && !hasPrevious) ||
                                createdAt >= endTs && !hasNext
                        Logger.v(
                            "shouldAddMessageToView(). messageId: %s, createdAt: %s, syncedTs: [%s/%s], shouldAdd: %s",
                            message.vZAIUmffYj, createdAt, startTs, endTs, shouldAdd
                        )

                        if (shouldAdd) {
                            if (contains) xGfMAYD3kk.vZAIUmffYj.UPDATE else xGfMAYD3kk.vZAIUmffYj.ADD
                        } else {
                            if (contains) xGfMAYD3kk.vZAIUmffYj.DELETE else xGfMAYD3kk.vZAIUmffYj.NONE
                        }

                    } else {
                        if (contains) xGfMAYD3kk.vZAIUmffYj.DELETE else xGfMAYD3kk.vZAIUmffYj.NONE
                    }
                }

                when (action) {
                    xGfMAYD3kk.vZAIUmffYj.ADD -> addedMessages.add(message)
                    xGfMAYD3kk.vZAIUmffYj.DELETE -> deletedMessages.add(message)
                    xGfMAYD3kk.vZAIUmffYj.UPDATE -> updatedMessages.add(message)
                    else -> {
                    }
                }

                // Children are gathered for every input message, whatever its action. The loaded
                // replies found by getChildMessages are reported as updated.
                if (includeChildMessages) {
                    val childMessages = getChildMessages(message)
                    if (childMessages != null) {
                        updatedMessages.addAll(childMessages)
                    }
                }
            }

            // Changes are applied only after the loop, so every message in the batch is tested
            // against messageSet as it was before the batch.
            messageSet.replaceAllAndGetNew(addedMessages)

            // replaceIfPresent changes only entries already loaded. It runs under the messageSet
            // lock, like the other iterations over its messages.
            synchronized(messageSet) {
                for (message in updatedMessages) {
                    messageSet.replaceIfPresent(message)
                }
            }

            messageSet.removeAll(deletedMessages)

            return CacheUpsertResults(source, addedMessages, updatedMessages, deletedMessages)
        }

        return CacheUpsertResults(source)
    }

    fun notifyCacheUpsertResults(results: CacheUpsertResults) {
        Logger.i(">> MessageCollection::notifyCacheUpsertResults(). live: %s", DAXN0HBf7c())

        // Without a listener nothing is posted, and the changes already applied to messageSet
        // stay.
        if (listener == null) {
            return
        }

        // When DAXN0HBf7c() is false, results pass only after initialization has started and only
        // for the four sources in isLocalSource; all other events are dropped.
        if (!DAXN0HBf7c()) {
            if (!F8qdfC7KDZ().initializeStarted()) {
                return
            }

            val source = results.source
            if (!isLocalSource(source)) {
                return
            }

            Logger.v("init started. local source: %s", source)
        }

        // Delivery happens later through TTUtgHGbtj.aNgOu9YURb. The listener is therefore read
        // again inside and may be null by then, after dispose.
        TTUtgHGbtj.aNgOu9YURb(Runnable {
            val currentListener = listener ?: return@Runnable
            Logger.v(
                ">> MessageCollection::notifyCacheUpsertResults(). context: %s, added: %s, updated: %s, deleted: %s",
                results.source, results.addedMessages.size, results.updatedMessages.size, results.deletedMessages.size
            )

            val addedMessages = results.addedMessages
            val updatedMessages = results.updatedMessages
            val source = results.source

            if (addedMessages.size > 0) {
                // markSent runs before each listener call. The MessageContext takes its status
                // from the first message of the list only.
                markSent(addedMessages)
                val context = MessageContext(source, addedMessages[0].d38asDK5X0_2)
                (currentListener as GroupChatFragment.MessageLoadListener).onMessagesAdded(context, addedMessages)
            }

            if (updatedMessages.size > 0) {
                markSent(updatedMessages)
                val context = MessageContext(source, updatedMessages[0].d38asDK5X0_2)
                (currentListener as GroupChatFragment.MessageLoadListener).onMessagesUpdated(context, updatedMessages)
            }

            val deletedMessages = results.deletedMessages
            if (deletedMessages.size > 0) {
                // What happens to deleted messages depends on the first message's status.
                // SUCCEEDED removes them from the adapter and calls onMessagesRemoved, PENDING
                // only removes them from the adapter, and any other status leaves the view
                // unchanged.
                val sendingStatus = deletedMessages[0].d38asDK5X0_2
                val loadListener = currentListener as GroupChatFragment.MessageLoadListener
                val fragment = loadListener.fragment

                try {
                    when (sendingStatus) {
                        BaseMessage.yUlEn2vg80.SUCCEEDED -> {
                            fragment.chatAdapter.removeMessages(deletedMessages)
                            GroupChatFragment.onMessagesRemoved(fragment, deletedMessages)
                        }
                        BaseMessage.yUlEn2vg80.PENDING -> {
                            fragment.chatAdapter.removeMessages(deletedMessages)
                        }
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    // A failure while removing is caught and logged only when crash logging is
                    // enabled; the added and updated calls above run outside this try.
                    val logSettings = fragment.logSettings
                    if (logSettings != null && logSettings.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(loadListener), e.message, e)
                    }
                }
            }

            if (addedMessages.isNotEmpty() ||
                updatedMessages.isNotEmpty() ||
                results.deletedMessages.isNotEmpty()
            ) {
                isLocalSource(source)
            }
        })
    }

    /**
     * Uses the same gating as notifyCacheUpsertResults, but runs on the caller's thread and leaves
     * messageSet untouched.
     */
    fun notifyMessagesDeleted(source: ChatEventType, list: List<BaseMessage>) {
        Logger.v("source: %s, messages: %s", source, list.size)

        if (list.isEmpty()) {
            return
        }

        if (!DAXN0HBf7c()) {
            if (!F8qdfC7KDZ().initializeStarted()) {
                return
            }

            if (!isLocalSource(source)) {
                return
            }

            Logger.v("init started. local source: %s", source)
        }

        isLocalSource(source)

        val currentListener = listener
        if (currentListener != null) {
            val sendingStatus = list[0].d38asDK5X0_2
            val loadListener = currentListener as GroupChatFragment.MessageLoadListener
            val fragment = loadListener.fragment

            try {
                // The whole list is handled by the first message's status, in the same three cases
                // as in notifyCacheUpsertResults.
                when (sendingStatus) {
                    BaseMessage.yUlEn2vg80.SUCCEEDED -> {
                        fragment.chatAdapter.removeMessages(list)
                        GroupChatFragment.onMessagesRemoved(fragment, list)
                    }
                    BaseMessage.yUlEn2vg80.PENDING -> {
                        fragment.chatAdapter.removeMessages(list)
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                val logSettings = fragment.logSettings
                if (logSettings != null && logSettings.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(loadListener), e.message, e)
                }
            }
        }
    }

    /**
     * Passes listParams.xgPBpldabL to each message's mqroZ5Ketj. Added and updated messages go
     * through this before they reach the listener.
     */
    fun markSent(list: List<BaseMessage>) {
        for (message in list) {
            message.mqroZ5Ketj(listParams.xgPBpldabL)
        }
    }

    /**
     * Returns null when message.l6BZxWyjBs() is false. Otherwise it returns the loaded messages
     * that pass both ChildMessagePredicate and candidate.vZAIUmffYj(message), which may be an
     * empty list.
     */
    fun getChildMessages(message: BaseMessage): ArrayList<BaseMessage>? {
        Logger.v(
            "MessageCollection::updateParentMessageInChildMessages(). parentMessage: %s",
            message.vZAIUmffYj
        )

        if (message.l6BZxWyjBs()) {
            val predicate = ChildMessagePredicate(message)
            // Candidates are copied out under the messageSet lock, and the second test runs
            // outside the lock on that copy.
            val candidates = synchronized(messageSet) {
                val matched = ArrayList<BaseMessage>()
                for (item in messageSet.messages) {
                    if (predicate.invoke(item)) {
                        matched.add(item)
                    }
                }
                matched
            }

            val childMessages = ArrayList<BaseMessage>()
            for (candidate in candidates) {
                if (candidate.vZAIUmffYj(message)) {
                    childMessages.add(candidate)
                }
            }
            return childMessages
        }

        return null
    }

    companion object {
        /**
         * Lists the four event types allowed through while the collection is not live, once
         * initialization has started.
         */
        @JvmStatic
        fun isLocalSource(source: ChatEventType): Boolean {
            return source == ChatEventType.LOCAL_MESSAGE_PENDING_CREATED ||
                    source == ChatEventType.LOCAL_MESSAGE_FAILED ||
                    source == ChatEventType.LOCAL_MESSAGE_CANCELED ||
                    source == ChatEventType.LOCAL_MESSAGE_RESEND_STARTED
        }

        /**
         * Unlike notifyCacheUpsertResults, this calls the listener directly on the calling thread
         * and leaves messageSet untouched. An empty list returns before any gating.
         */
        @JvmStatic
        fun onMessagesAdded(
            collection: MessageCollection,
            source: ChatEventType,
            list: List<BaseMessage>
        ) {
            Logger.v("source: %s, messages: %s", source, list.size)

            if (list.isEmpty()) {
                return
            }

            if (!collection.DAXN0HBf7c()) {
                if (!collection.F8qdfC7KDZ().initializeStarted() || !isLocalSource(source)) {
                    return
                }

                Logger.v("init started. local source: %s", source)
            }

            collection.markSent(list)
            isLocalSource(source)

            if (collection.listener != null) {
                Logger.v("++ notifyMessageAdded() size=%s", list.size)
                val currentListener = collection.listener
                val context = MessageContext(source, list[0].d38asDK5X0_2)
                (currentListener as GroupChatFragment.MessageLoadListener).onMessagesAdded(context, list)
            }
        }

        /**
         * LoadNextCallback sends failed messages here with EVENT_MESSAGE_SENT. That is not a local
         * source, so they reach the listener only while the collection is live.
         */
        @JvmStatic
        fun onMessagesUpdated(
            collection: MessageCollection,
            source: ChatEventType,
            list: List<BaseMessage>
        ) {
            Logger.v("source: %s, messages: %s", source, list.size)

            if (list.isEmpty()) {
                return
            }

            if (!collection.DAXN0HBf7c()) {
                if (!collection.F8qdfC7KDZ().initializeStarted() || !isLocalSource(source)) {
                    return
                }

                Logger.v("init started. local source: %s", source)
            }

            collection.markSent(list)
            isLocalSource(source)

            val currentListener = collection.listener
            if (currentListener != null) {
                val context = MessageContext(source, list[0].d38asDK5X0_2)
                (currentListener as GroupChatFragment.MessageLoadListener).onMessagesUpdated(context, list)
            }
        }

        /**
         * Returns true when endTs lies outside the list's timestamp span. For a list spanning
         * 200..800, endTs 500 gives false and endTs 900 gives true. An empty list gives false.
         */
        @JvmStatic
        fun shouldLoadMore(list: List<BaseMessage>, endTs: Long): Boolean {
            Logger.v("MessageCollection::shouldLoadMore(). list size=%s, endTs=%s", list.size, endTs)
            if (list.isEmpty()) {
                return false
            }
            return !(endTs >= getOldestTs(list) && endTs <= getLatestTs(list))
        }

        /**
         * Works on a copy, so the input list is left unchanged. Only changes whose status is
         * PENDING_TO_SUCCEEDED or FAILED_TO_SUCCEEDED remove their message, and each such change
         * removes one equal entry at most.
         */
        @JvmStatic
        fun removeResolvedMessages(list: List<BaseMessage>, changes: List<yQd51pxD4k>): ArrayList<BaseMessage> {
            val result = ArrayList(list)
            for (change in changes) {
                val status = change.F8qdfC7KDZ
                if (status != yQd51pxD4k.yUlEn2vg80.PENDING_TO_SUCCEEDED &&
                    status != yQd51pxD4k.yUlEn2vg80.FAILED_TO_SUCCEEDED
                ) {
                    continue
                }
                result.remove(change.vZAIUmffYj)
            }
            return result
        }

        /**
         * Only the first and last entries are read, so the list must be sorted in one direction or
         * the other. For example, [300, 200, 100] gives 300. An empty list gives 0.
         */
        @JvmStatic
        fun getLatestTs(list: List<BaseMessage>): Long {
            Logger.v("getLatestTs(). size: %s", list.size)
            if (list.isEmpty()) {
                return 0L
            }
            val first = list[0]
            val last = list[list.size - 1]
            Logger.v(
                "getLatestTs(). firstMessage: [%s/%s], lastMessage: [%s/%s]",
                first.vZAIUmffYj, first.mlvrn4BMyU, last.vZAIUmffYj, last.mlvrn4BMyU
            )
            return Math.max(first.mlvrn4BMyU, last.mlvrn4BMyU)
        }

        /**
         * Follows the same first-and-last rule, taking the smaller value. An empty list gives
         * Long.MAX_VALUE, the opposite extreme from getLatestTs.
         */
        @JvmStatic
        fun getOldestTs(list: List<BaseMessage>): Long {
            Logger.v("getOldestTs(). size: %s", list.size)
            if (list.isEmpty()) {
                return Long.MAX_VALUE
            }
            val first = list[0]
            val last = list[list.size - 1]
            Logger.v(
                "getOldestTs(). firstMessage: [%s/%s], lastMessage: [%s/%s]",
                first.vZAIUmffYj, first.mlvrn4BMyU, last.vZAIUmffYj, last.mlvrn4BMyU
            )
            return Math.min(first.mlvrn4BMyU, last.mlvrn4BMyU)
        }

        /**
         * A FillNextGapTask is queued on nextGapExecutor only when its yUlEn2vg80() is true;
         * otherwise the request is dropped without notice.
         */
        @JvmStatic
        fun fillNextGap(startTs: Long, endTs: Long, collection: MessageCollection, hasMore: Boolean) {
            Logger.v(
                ">> MessageCollection::fillNextGap(). hasMore: %s, startTs=%s, endTs=%s",
                hasMore, startTs, endTs
            )
            val executor = collection.nextGapExecutor
            if (executor.yUlEn2vg80()) {
                executor.submit(FillNextGapTask(startTs, endTs, collection, hasMore))
            }
        }

        /**
         * This mirrors fillNextGap, using previousGapExecutor and FillPreviousGapTask.
         */
        @JvmStatic
        fun fillPreviousGap(startTs: Long, endTs: Long, collection: MessageCollection, hasMore: Boolean) {
            Logger.v(
                ">> MessageCollection::fillPreviousGap(). hasMore: %s, startTs=%s, endTs=%s",
                hasMore, startTs, endTs
            )
            val executor = collection.previousGapExecutor
            if (executor.yUlEn2vg80()) {
                executor.submit(FillPreviousGapTask(startTs, endTs, collection, hasMore))
            }
        }
    }
}
