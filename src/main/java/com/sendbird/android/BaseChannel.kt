/*
 * Models a chat channel: it holds the channel's fields, reads and writes them as JSON, builds and
 * sends user and file messages, fetches messages and message changelogs, and resolves channels
 * from the cache or the server. Sending a message first builds a pending message, may save it
 * through PendingMessageStore, and then sends a Command through SendBird. File messages share one
 * queue, pendingFileMessages, and a flag, isSendingFileMessage. Uploads fill in each queued
 * entry's serverSideData, and sendNextFileMessage sends entries strictly from the head, so file
 * messages leave in the order they were queued. Cached metadata is changed only while holding
 * cachedMetadata.lock.
 */
package com.sendbird.android

import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.Future
import unnamed.API
import unnamed.AsyncTaskJob
import unnamed.AtomicMaxLong
import unnamed.CachedDataMap
import unnamed.ChannelEvent
import unnamed.CommandType
import unnamed.CommandTypeSwitchMap
import unnamed.EqualityUtils
import unnamed.FileMessageHandlerWrapper
import unnamed.FileSizeCallable
import unnamed.HashUtils
import unnamed.JsonHelper
import unnamed.LogLevel
import unnamed.LogWriter
import unnamed.Logger
import unnamed.MentionTypeSwitchMap
import unnamed.NamedThreadFactory
import unnamed.PendingMessageSaveTask
import unnamed.PendingMessageStore
import unnamed.QueryParamsProvider
import unnamed.ReplyType
import unnamed.TaskRunner
import unnamed.UserMessageHandlerWrapper
import unnamed.g54
import unnamed.gb2
import unnamed.gkNg7CQE2C
import unnamed.h33
import unnamed.k23
import unnamed.k33
import unnamed.n33
import unnamed.u96
import unnamed.z23
import unnamed.z96

/**
 * The constructor runs applyJson on channelJson, so every lateinit string field is assigned before
 * any other member can read it. Subclasses decide the role and the channel type: getChannelType
 * reports OPEN only for OpenChannel instances and GROUP for every other subclass.
 */
public abstract class BaseChannel(channelJson: z23) {

    /**
     * Enumeration for the channel type.
     */
    public enum class ChannelType(private val value: String) {
        /**
         * The wire value is matched case-insensitively by fromValue, so "Open" and "OPEN" both
         * resolve to this constant.
         */
        OPEN("open"),
        GROUP("group");

        public fun value(): String = this.value

        public companion object {

            /**
             * Returns a [BaseChannel.ChannelType] as specified by [value], or [GROUP] if none matches.
             */
            @JvmStatic
            public fun fromValue(value: String?): ChannelType =
                values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: GROUP
        }
    }

    /**
     * Message type used to filter messages.
     */
    public enum class MessageTypeFilter(private val value: String) {
        ALL(""),
        USER("MESG"),
        FILE("FILE"),
        ADMIN("ADMM");

        public fun value(): String = this.value

        public companion object {

            /**
             * Returns a [BaseChannel.MessageTypeFilter] as specified by [value], or `null` if none matches.
             */
            @JvmStatic
            public fun fromValue(value: String?): MessageTypeFilter? =
                values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }

    @Deprecated("")
    public interface LegacyHandler

    /**
     * Declares the reasons a report can carry; no member of this class reads these constants.
     */
    public enum class ReportCategory {
        SUSPICIOUS,
        HARASSING,
        SPAM,
        INAPPROPRIATE,
    }

    /**
     * Time when the channel was created, in milliseconds.
     */
    @JvmField
    public var createdAt: Long = 0L
    /**
     * Assigned by applyJson; it is "" when the source JSON lacks channel_url. Both equals and
     * hashCode depend only on this value.
     */
    public lateinit var channelUrl: String
    public lateinit var name: String
    public lateinit var data: String
    public lateinit var coverUrl: String
    @JvmField
    public var freeze: Boolean = false
    @JvmField
    public var isEphemeral: Boolean = false
    /**
     * getChannel returns a cached channel only while this flag is false; when it is true,
     * getChannel refetches from the server and keeps the dirty copy only as a fallback if that
     * request fails.
     */
    @JvmField
    public var dirty: Boolean = false
    /**
     * toJson and applyJson read and write these entries under cachedMetadata.lock. Entries whose
     * value is marked isRemoved stay in the map but are skipped when the channel is serialized.
     */
    @JvmField
    public val cachedMetadata: CachedDataMap<String, String> = CachedDataMap()
    /**
     * Queue of file messages waiting to be sent, in the order they were queued. The queue object
     * also serves as the lock for every check-and-modify step on it and on isSendingFileMessage.
     */
    @JvmField
    public val pendingFileMessages: ConcurrentLinkedQueue<SendFileMessageData> = ConcurrentLinkedQueue()
    /**
     * Set while one queued file message is on the wire, so that at most one is in flight. The send
     * callback clears it before calling sendNextFileMessage again, which picks up the next entry.
     */
    @JvmField
    @Volatile
    public var isSendingFileMessage: Boolean = false
    /**
     * Timestamp of the last applied message changelog. It is only ever passed to setIfGreater,
     * both from applyJson and from getMessageChangelogs.
     */
    @JvmField
    public val lastSyncedChangelogTs: AtomicMaxLong = AtomicMaxLong(0L)

    init {
        applyJson(channelJson)
    }

    /**
     * Used to build the pending message's sender and to set its operator flag when that role is
     * OPERATOR.
     */
    public abstract fun getMyRole(): Member.Role

    public fun getChannelType(): ChannelType = if (this is OpenChannel) ChannelType.OPEN else ChannelType.GROUP

    /**
     * Takes the next file message whose file is already on the server from the queue and sends it.
     */
    public fun sendNextFileMessage() {
        // First critical section: if a send is already in flight the call returns at once;
        // otherwise it claims the flag, so two concurrent callers cannot both proceed past this
        // point.
        synchronized(pendingFileMessages) {
            if (isSendingFileMessage) {
                return
            }
            isSendingFileMessage = true
        }
        // Second critical section: only the head is considered. If the head's upload has not
        // finished (serverSideData still null) or the queue is empty, the flag is released and
        // nothing is sent, so a later entry never overtakes an earlier one. The finished upload
        // calls this method again.
        val sendFileMessageData = synchronized(pendingFileMessages) {
            val head = pendingFileMessages.peek()
            if (head == null || head.serverSideData == null) {
                isSendingFileMessage = false
                return
            }
            pendingFileMessages.remove(head)
            head
        }

        val tempFileMessage = sendFileMessageData.tempFileMessage
        val messageParams = tempFileMessage.messageParams
        val connectionState = SendBird.getConnectionState()
        val config = Logger.config
        val tag = config.tag
        // Logs the connection state only when the logger's configured level is 6 or lower.
        if (6 >= config.level) {
            Logger.print(tag, 6, String.format("connection status: %s", connectionState))
        }

        val requestId = tempFileMessage.requestId
        val channelUrl = this.channelUrl
        val serverSideData = sendFileMessageData.serverSideData!!
        val fileUrl = serverSideData.fileUrl
        var fileSize = serverSideData.fileSize
        // A size of -1 means the server gave no size. This is always the case for messages built
        // from a file URL, so the size recorded on the pending message is used instead; for
        // example, a URL message created with fileSize 2048 sends size 2048.
        if (fileSize == -1) {
            fileSize = tempFileMessage.size
        }
        val thumbnails = serverSideData.thumbnails
        val requireAuth = serverSideData.requireAuth
        val mentionedUserIds = sendFileMessageData.mentionedUserIds
        // Copies the lists taken from the queued entry before they are used, keeping null as null
        // and using an empty list for an empty input, so the command does not share list instances
        // with the entry.
        val mentionedUserIdsCopy: List<String>? = if (mentionedUserIds == null) {
            null
        } else if (mentionedUserIds.isEmpty()) {
            Collections.emptyList()
        } else {
            ArrayList(mentionedUserIds)
        }
        val metaArrays = sendFileMessageData.metaArrays
        val metaArraysCopy: List<MessageMetaArray>? = if (metaArrays == null) {
            null
        } else if (metaArrays.isEmpty()) {
            Collections.emptyList()
        } else {
            ArrayList(metaArrays)
        }
        val appleCriticalAlertOptions = tempFileMessage.appleCriticalAlertOptions
        // A fallback API is attached unless the message has params and those params turn it off; a
        // message without params, such as one restored from elsewhere, always gets one.
        val fallbackApi = if (messageParams != null && !messageParams.useFallbackApi) {
            null
        } else {
            FileMessageFallbackApi(this, tempFileMessage, sendFileMessageData)
        }

        val json = k33()
        json.rFzCvy14g3("channel_url", channelUrl)
        val parentMessageId = tempFileMessage.parentMessageId
        // A positive parent id is written under both root_message_id and parent_message_id; with 0
        // or a negative id, neither key is written.
        if (parentMessageId > 0L) {
            json.hRswiB6Npj("root_message_id", parentMessageId)
            json.hRswiB6Npj("parent_message_id", parentMessageId)
        }
        json.rFzCvy14g3("url", fileUrl)
        json.rFzCvy14g3("name", tempFileMessage.name)
        json.rFzCvy14g3("type", tempFileMessage.type)
        json.hRswiB6Npj("size", fileSize)
        json.rFzCvy14g3("custom", sendFileMessageData.data)
        json.rFzCvy14g3("custom_type", sendFileMessageData.customType)
        if (thumbnails != null) {
            json.Z8vx41w3mY("thumbnails", gkNg7CQE2C.SGt9mF7ePk(thumbnails))
        }
        // require_auth and reply_to_channel are added only when true, so a false value leaves the
        // key out of the command.
        if (requireAuth) {
            JsonHelper.addIfNotNull(json, "require_auth", requireAuth)
        }
        val mentionType = sendFileMessageData.mentionType
        JsonHelper.addIfNotNull(json, "mention_type", mentionType?.value)
        // mentioned_user_ids is added only for the mention type that the switch map maps to 1; for
        // any other mention type, only mention_type is sent.
        if (mentionType != null) {
            when (MentionTypeSwitchMap.MAPPING[mentionType.ordinal]) {
                1 -> JsonHelper.addIfNotEmpty(json, "mentioned_user_ids", mentionedUserIdsCopy)
                else -> {}
            }
        }
        // Only the SUPPRESS delivery option is put on the wire, as push_option "suppress"; any
        // other option adds nothing.
        if (BaseMessageParams.PushNotificationDeliveryOption.SUPPRESS == sendFileMessageData.pushNotificationDeliveryOption) {
            json.rFzCvy14g3("push_option", "suppress")
        }
        // metaarray is written only when at least one meta array exists; each entry is serialized
        // with its own toJson.
        if (metaArraysCopy != null && metaArraysCopy.isNotEmpty()) {
            val metaArrayJson = k23()
            for (metaArray in metaArraysCopy) {
                metaArrayJson.Z8vx41w3mY(metaArray.toJson())
            }
            json.Z8vx41w3mY("metaarray", metaArrayJson)
        }
        if (appleCriticalAlertOptions != null) {
            json.Z8vx41w3mY("apple_critical_alert_options", appleCriticalAlertOptions.toJson())
        }
        val replyToChannel = sendFileMessageData.replyToChannel
        if (replyToChannel) {
            JsonHelper.addIfNotNull(json, "reply_to_channel", replyToChannel)
        }

        val type = MessageTypeFilter.FILE.value()
        // The command carries the pending message's request id, which lets the server's reply be
        // matched to this pending message.
        val command = Command(type, json, requestId, fallbackApi)
        SendBird.getInstance()
        SendBird.sendCommand(
            command,
            true,
            FileMessageCommandHandler(tempFileMessage) { message: FileMessage?, e: SendBirdException? ->
                val handlerWrapper = sendFileMessageData.handler
                // On failure, the callback builds a copy of the pending message marked FAILED with
                // the error code and hands both messages to the handler on the UI thread. It then
                // releases the flag and moves to the next entry, so a single failed send does not
                // stall the queue.
                if (e != null) {
                    val pendingMessage = sendFileMessageData.tempFileMessage
                    val failedMessage = FileMessage(pendingMessage.toJson())
                    failedMessage.sendingStatus = BaseMessage.SendingStatus.FAILED
                    failedMessage.errorCode = e.code
                    SendBird.runOnUIThread(FileMessageFailureNotifier(handlerWrapper, pendingMessage, failedMessage, e))
                    // The failed entry was already removed from the queue before sending, so
                    // releasing the flag and recursing moves on to the following entry.
                    isSendingFileMessage = false
                    sendNextFileMessage()
                } else {
                    // On success the server's message goes to the handler on the UI thread; the
                    // flag is then cleared and the queue continues.
                    SendBird.runOnUIThread(FileMessageSuccessNotifier(handlerWrapper, message))
                    isSendingFileMessage = false
                    sendNextFileMessage()
                }
            },
        )
    }

    /**
     * Produces the runtime class name, "@", and the identity hash in hexadecimal. Unlike equals,
     * this distinguishes two instances that share the same channel URL.
     */
    public fun getIdentityString(): String = javaClass.name + "@" + Integer.toHexString(System.identityHashCode(this))

    /**
     * Sends plain text with no data, custom type, translations or handler, so the result is not
     * reported to any caller.
     */
    public fun sendMessage(message: String) {
        val params = UserMessageParams(message)
        params.data = null
        params.customType = null
        params.translationTargetLanguages = null
        sendUserMessage(params, null, null)
    }

    /**
     * Two channels are equal only when their runtime classes match and their URLs match, so an
     * OpenChannel and a GroupChannel that share a URL are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other.javaClass == this.javaClass) {
            val thatChannel = other as BaseChannel
            return this.channelUrl == thatChannel.channelUrl
        }
        return false
    }

    /**
     * Hashes only channelUrl, which is consistent with equals because equal channels share a URL.
     */
    override fun hashCode(): Int {
        return HashUtils.generateHashCode(channelUrl)
    }

    /**
     * Produces the form that applyJson reads back. It stores created_at in seconds, so a round
     * trip drops the milliseconds: 1234567 ms is written as 1234 and read back as 1234000.
     */
    public open fun toJson(): k33 {
        val json = k33()
        json.rFzCvy14g3("channel_url", this.channelUrl)
        json.rFzCvy14g3("name", this.name)
        json.hRswiB6Npj("created_at", this.createdAt / 1000L)
        json.rFzCvy14g3("cover_url", this.coverUrl)
        json.rFzCvy14g3("data", this.data)
        json.iHpaCElOfe("freeze", this.freeze)
        json.iHpaCElOfe("is_ephemeral", this.isEphemeral)

        // last_synced_changelog_ts is saved only when it has a positive value.
        if (this.lastSyncedChangelogTs.get() > 0L) {
            json.hRswiB6Npj("last_synced_changelog_ts", this.lastSyncedChangelogTs.get())
        }

        // Live metadata values are first copied out under the lock, and the output is built only
        // after the lock is released, which keeps the time spent holding it short.
        val cachedMetadataMap = HashMap<String, String>()
        synchronized(this.cachedMetadata.lock) {
            for ((key, value) in this.cachedMetadata.delegate) {
                if (value.isRemoved) {
                    continue
                }

                cachedMetadataMap[key] = value.value
            }
        }

        // metadata and its ts key, the newest update time reported by maxUpdatedAt, are written
        // only when a live entry exists. applyJson needs both keys before it restores any
        // metadata.
        if (cachedMetadataMap.isNotEmpty()) {
            val metaData = k33()
            for ((key, value) in cachedMetadataMap) {
                metaData.rFzCvy14g3(key, value)
            }
            json.Z8vx41w3mY("metadata", metaData)
            json.hRswiB6Npj("ts", this.cachedMetadata.maxUpdatedAt())
        }
        return json
    }

    /**
     * Overwrites the fields from z. A key that is absent, or whose value is an h33 instance, gives
     * "" for strings and 0 for created_at. The subclass hook lets subclasses read further keys.
     */
    public open fun applyJson(z: z23) {
        val object0 = z.gCVa3kcuVT()
        this.channelUrl = if (object0.LLVerSH7vQ("channel_url")) {
            if (object0.SGt9mF7ePk("channel_url") !is h33) {
                object0.SGt9mF7ePk("channel_url").RWCR8ajbLh()
            } else {
                ""
            }
        } else ""

        this.name = if (object0.LLVerSH7vQ("name")) {
            if (object0.SGt9mF7ePk("name") !is h33) {
                object0.SGt9mF7ePk("name").RWCR8ajbLh()
            } else {
                ""
            }
        } else ""

        // The incoming value is in seconds and is stored in milliseconds; for example, 1500
        // becomes 1500000.
        this.createdAt = if (object0.LLVerSH7vQ("created_at")) {
            if (object0.SGt9mF7ePk("created_at") !is h33) {
                object0.SGt9mF7ePk("created_at").l6BZxWyjBs() * 1000L
            } else {
                0L
            }
        } else 0L

        this.coverUrl = if (object0.LLVerSH7vQ("cover_url")) {
            if (object0.SGt9mF7ePk("cover_url") !is h33) {
                object0.SGt9mF7ePk("cover_url").RWCR8ajbLh()
            } else {
                ""
            }
        } else ""

        this.data = if (object0.LLVerSH7vQ("data")) {
            if (object0.SGt9mF7ePk("data") !is h33) {
                object0.SGt9mF7ePk("data").RWCR8ajbLh()
            } else {
                ""
            }
        } else ""

        // Unlike the string fields, freeze and is_ephemeral are read without the h33 check and
        // default to false only when the key is absent.
        this.freeze = if (object0.LLVerSH7vQ("freeze")) {
            object0.SGt9mF7ePk("freeze").iQYRwilBue()
        } else {
            false
        }

        this.isEphemeral = if (object0.LLVerSH7vQ("is_ephemeral")) {
            object0.SGt9mF7ePk("is_ephemeral").iQYRwilBue()
        } else {
            false
        }

        // Goes through setIfGreater rather than a plain assignment, the same path that
        // getMessageChangelogs uses.
        if (object0.LLVerSH7vQ("last_synced_changelog_ts")) {
            val ts = object0.SGt9mF7ePk("last_synced_changelog_ts").l6BZxWyjBs()
            this.lastSyncedChangelogTs.setIfGreater(ts)
        }

        // Metadata is applied only when both the metadata object and its ts timestamp are present.
        // Every value is read as a string and stamped with that single timestamp.
        if (object0.LLVerSH7vQ("metadata") && object0.LLVerSH7vQ("ts")) {
            val metaDataJson = object0.SGt9mF7ePk("metadata").gCVa3kcuVT()
            val metaDataHashMap = HashMap<String, String>()
            for ((key, value) in metaDataJson.AIUCEZprXH()) {
                metaDataHashMap[key] = value.RWCR8ajbLh()
            }
            val updatedAt = object0.SGt9mF7ePk("ts").l6BZxWyjBs()
            this.updateCachedMetadata(updatedAt, metaDataHashMap)
        }
    }

    /**
     * For each key, putIfNewer receives updatedAt and decides whether the value replaces the
     * cached one. The input map is copied first, so the caller's map is never iterated while
     * another thread might change it.
     */
    public fun updateCachedMetadata(updatedAt: Long, metaData: HashMap<String, String>) {
        val removedCachedMetadataMap = HashMap<String, Any?>()

        val dataCopy = HashMap(metaData)
        // All keys are handled within one hold of the lock, so readers such as toJson see either
        // none or all of this batch.
        synchronized(this.cachedMetadata.lock) {
            for ((key, value) in dataCopy) {
                val oldValue = this.cachedMetadata.getIfPresent(key)
                if (this.cachedMetadata.putIfNewer(key, updatedAt, value)) {
                    removedCachedMetadataMap[key] = oldValue
                }
            }
        }
    }

    /**
     * Each key is passed to removeIfOlder with updatedAt, which decides whether that key is
     * removed. The key list is copied before the loop for the same reason as in
     * updateCachedMetadata.
     */
    public fun deleteCachedMetadata(metaDataKeys: ArrayList<String>, updatedAt: Long) {
        val removedCachedMetadataMap = HashMap<String, Any>()

        val keysCopy = ArrayList(metaDataKeys)
        synchronized(this.cachedMetadata.lock) {
            for (key in keysCopy) {
                val cachedMetadataContainsKey = this.cachedMetadata.delegate.containsKey(key)

                val oldValue = this.cachedMetadata.removeIfOlder(updatedAt, key)
                if (cachedMetadataContainsKey && oldValue != null) {
                    removedCachedMetadataMap[key] = oldValue
                }
            }
        }
    }

    /**
     * True only for group channels that are not ephemeral. Only such channels write fetched
     * messages and changelogs into MessageDataSource.
     */
    public fun isInForeground(): Boolean = this is GroupChannel && !this.isEphemeral

    /**
     * Makes a blocking GET for message changes since a token or timestamp, applies them to the
     * local message store for foreground channels, and advances lastSyncedChangelogTs. A negative
     * changeTs is rejected with 800110 before any request is made; a null token or null changeTs
     * simply leaves that parameter out.
     */
    @Throws(SendBirdException::class)
    public fun getMessageChangelogs(
        currentToken: String?,
        changeTs: Long?,
        queryParamsProvider: QueryParamsProvider,
        replyType: ReplyType,
    ): MessageChangeLogs {
        if (changeTs != null && changeTs < 0L) {
            throw SendBirdException("Invalid Arguments.", 800110)
        }

        val api = APIClient.getInstance()
        // The endpoint depends on the channel kind, and the URL is UTF-8 encoded before it is
        // placed into the path template.
        val url = if (this is OpenChannel) {
            String.format(
                API.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
                API.urlEncodeUTF8(channelUrl),
            )
        } else {
            String.format(
                API.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
                API.urlEncodeUTF8(channelUrl),
            )
        }
        val requestParameters = HashMap<String, String>()
        if (currentToken != null) {
            requestParameters["token"] = currentToken
        }
        if (changeTs != null) {
            requestParameters["change_ts"] = changeTs.toString()
        }
        requestParameters["include_reply_type"] = replyType.value
        // The provider adds its own query parameters last, so it can replace token, change_ts or
        // include_reply_type.
        queryParamsProvider.addQueryParams(requestParameters)

        val messageChangeLogJson = api.sendGetRequest(url, requestParameters, null)
        val messageChangeLog = MessageChangeLogs(this, messageChangeLogJson.gCVa3kcuVT())

        // Apply changeLog to MessageDataSource
        if (isInForeground()) {
            // Updated messages are upserted, and deleted ids are removed through a
            // DeleteMessagesByIdsOperation.
            val dataSource = MessageDataSource.Holder.INSTANCE
            dataSource.upsertAll(messageChangeLog.updatedMessages)
            val deleteMessageIds = messageChangeLog.deletedMessageIds
            Logger.dFormat(">> MessageDataSource::deleteAllByIds(). ids: %s", deleteMessageIds.size)
            dataSource.runOperation(DeleteMessagesByIdsOperation(deleteMessageIds), 0, false) as Int
        }

        // update lastSyncedChangelogTs
        val mostRecentUpdateTs = messageChangeLog.latestUpdatedTs
        // The channel is saved to ChannelDataSource only when the changelog has a positive latest
        // timestamp and setIfGreater reports a change. A replayed or older changelog therefore
        // causes no write. Group channels also run an UpdateChannelOperation.
        if (mostRecentUpdateTs > 0L && lastSyncedChangelogTs.setIfGreater(mostRecentUpdateTs)) {
            val channelDataSource = ChannelDataSource.Holder.INSTANCE
            Logger.dFormat(">> ChannelDataSource::update() [%s]", channelUrl)
            channelDataSource.update(this)
            if (this is GroupChannel) {
                channelDataSource.runOperation(UpdateChannelOperation(this), this)
            }
        }
        return messageChangeLog
    }

    /**
     * Fetches messages from timestamp (with no end time) on a TaskRunner worker and passes the
     * list to handler. Foreground channels also upsert any non-empty result into
     * MessageDataSource.
     */
    public fun loadMessagesAsync(
        timestamp: Long,
        params: MessageListParams,
        handler: GetMessagesHandler?,
    ) {
        val task = object : AsyncTaskJob() {
            override fun call(): Any {
                val messages = fetchMessages(timestamp, null, params)
                if (isInForeground() && messages.isNotEmpty()) {
                    MessageDataSource.Holder.INSTANCE.upsertAll(messages)
                }
                return messages
            }

            override fun onResult(
                result: Any?,
                e: SendBirdException?,
            ) {
                // Only the result is passed on; the error argument is not forwarded to the
                // handler.
                val messageList = result as List<*>?
                handler?.onResult(messageList)
            }
        }

        TaskRunner.submit(task)
    }

    /**
     * Sends a file with the given name, mime type, size and thumbnail sizes.
     * @param file File to send.
     * @param name Name of the file.
     * @param type Mime type of the file.
     * @param size Size of the file, in bytes.
     * @param thumbnails Thumbnail sizes to request for the file.
     */
    public fun sendFileMessageFromFile(
        file: File,
        name: String?,
        type: String?,
        size: Int,
        thumbnails: ArrayList<FileMessage.ThumbnailSize>?,
    ) {
        // The message is built with data "" and customType null, and sent with no handler, so its
        // outcome is not reported.
        val params = FileMessageParams(file).apply {
            fileName = name
            mimeType = type
            fileSize = size
            data = ""
            customType = null
            thumbnailSizes = thumbnails
        }

        sendFileMessage(params, null, null)
    }

    /**
     * Returns the pending FileMessage at once, or null when neither a resend message nor a file or
     * URL is provided. The actual send happens later through the queue. A URL is queued ready to
     * send; a local file is queued first and uploaded, and it becomes sendable when the upload
     * stores its serverSideData.
     */
    public fun sendFileMessage(
        params: FileMessageParams,
        resendMessage: FileMessage?,
        handler: SendFileMessageHandler?,
    ): FileMessage? {
        val handlerWrapper = FileMessageHandlerWrapper(getChannelType(), handler)

        val fileMessage: FileMessage

        // A resend copies the earlier message through toJson and gives it a new creation time and
        // PENDING status. It reuses the old message's data and skips the building below.
        if (resendMessage != null) {
            fileMessage = FileMessage(resendMessage.toJson())
            fileMessage.sendingStatus = BaseMessage.SendingStatus.PENDING
            fileMessage.createdAt = System.currentTimeMillis()
        } else {
            var name: String? = params.fileName
            var mimeType: String? = params.mimeType
            var fileSize: Int? = params.fileSize
            val url: String
            val fileSizeFuture: Future<*>?

            if (params.fileUrl != null) {
                // For a file that is already on the server, a missing name or mime type becomes ""
                // and a missing size becomes 0. No size lookup is started.
                url = params.fileUrl
                if (name == null || name.length == 0) {
                    name = ""
                }
                if (mimeType == null || mimeType.length == 0) {
                    mimeType = ""
                }
                if (fileSize == null) {
                    fileSize = 0
                }
                fileSizeFuture = null
            } else {
                // Without a URL or a file there is nothing to send, so the invalid-file notifier
                // runs and null is returned before any pending message exists.
                if (params.file == null) {
                    SendBird.runOnUIThread(InvalidFileMessageNotifier(handlerWrapper))
                    return null
                }

                val tempFile = params.file

                // The file's own name is used when none was given. The mime type is guessed from
                // the path's extension through MimeTypeMap, with "" when no type is found.
                if (name == null || name.length == 0) {
                    name = tempFile.name
                }
                if (TextUtils.isEmpty(mimeType)) {
                    val extension = MimeTypeMap.getFileExtensionFromUrl(tempFile.absolutePath)
                    if (extension != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    }
                    if (mimeType == null) {
                        mimeType = ""
                    }
                }
                // When no size, or a size of 0, is given, the file size is computed on a
                // single-thread executor named "fi-sz". The executor is shut down right after
                // submission, so its thread ends once that one task finishes.
                if (fileSize != null && fileSize != 0) {
                    fileSizeFuture = null
                } else {
                    val executorService = Executors.newSingleThreadExecutor(
                        NamedThreadFactory("fi-sz"),
                    )
                    fileSizeFuture = executorService.submit(FileSizeCallable(tempFile))
                    executorService.shutdown()
                }
                url = ""
            }

            // Each requested thumbnail size becomes an entry with width, height and an empty url
            // placeholder.
            val thumbConObject = k33()
            val thumbConArray = k23()
            val thumbnailSizes = params.thumbnailSizes
            if (thumbnailSizes != null) {
                for (thumbnailSize in thumbnailSizes) {
                    val thumbnailJsonObject = k33()
                    thumbnailJsonObject.hRswiB6Npj("width", thumbnailSize.maxWidth)
                    thumbnailJsonObject.hRswiB6Npj("height", thumbnailSize.maxHeight)
                    thumbnailJsonObject.rFzCvy14g3("url", "")
                    thumbConArray.Z8vx41w3mY(thumbnailJsonObject)
                }
            }
            thumbConObject.Z8vx41w3mY("thumbnails", thumbConArray)

            // Meta arrays are serialized only when at least one exists. Mentioned users are
            // serialized whenever the list is non-null, including when it is empty.
            var metaArrays: String? = null
            if (params.metaArrays != null && params.metaArrays.size > 0) {
                metaArrays = k23()
                    .apply { params.metaArrays.forEach { Z8vx41w3mY(it.toJson()) } }
                    .toString()
            }

            var mentionedUsers: String? = null
            if (params.mentionedUsers != null) {
                mentionedUsers = k23()
                    .apply { params.mentionedUsers.forEach { Z8vx41w3mY(it.toJson()) } }
                    .toString()
            }

            // The size lookup is joined only after the other fields are prepared, so the lookup
            // overlaps with that work. If the lookup throws, the error is logged and the size
            // remains as given (null, then treated as 0).
            val reqId = Command.generateRequestId()
            if (fileSizeFuture != null) {
                try {
                    fileSize = fileSizeFuture.get() as Int?
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            }

            val rootMessageId = params.rootMessageId
            val parentMessageId = params.parentMessageId
            // The sender is built from the current user and this channel's role; the role is asked
            // a second time to set the operator flag.
            val sender = Sender.build(SendBird.getCurrentUser(), getMyRole())
            val size: Int = fileSize ?: 0
            val thumbnails = thumbConArray.toString()
            val createdAt = System.currentTimeMillis()
            val isOperator = getMyRole() == Member.Role.OPERATOR
            val appleCriticalAlertOptions = params.appleCriticalAlertOptions
            val replyToChannel = params.replyToChannel

            // The pending message starts with require_auth false and a file object containing the
            // URL (empty for local files), name, mime type and size.
            val tmpMessage = BaseMessage.buildPendingMessageJson(
                reqId,
                rootMessageId,
                parentMessageId,
                sender,
                channelUrl,
                getChannelType(),
                params.data,
                params.customType,
                createdAt,
                params.mentionType,
                params.mentionedUserIds,
                mentionedUsers,
                metaArrays,
                isOperator,
            ).apply {
                iHpaCElOfe("require_auth", false)

                val fileJsonObject = k33()
                fileJsonObject.rFzCvy14g3("url", url)
                fileJsonObject.rFzCvy14g3("name", name)
                fileJsonObject.rFzCvy14g3("type", mimeType)
                fileJsonObject.hRswiB6Npj("size", size)
                Z8vx41w3mY("file", fileJsonObject)

                if (thumbnails != null) {
                    Z8vx41w3mY("thumbnails", gkNg7CQE2C.SGt9mF7ePk(thumbnails))
                }
            }

            fileMessage = FileMessage(tmpMessage)

            if (appleCriticalAlertOptions != null) {
                fileMessage.appleCriticalAlertOptions = appleCriticalAlertOptions
            }

            fileMessage.autoResendRegistered = false
            fileMessage.replyToChannel = replyToChannel

            fileMessage.sendingStatus = BaseMessage.SendingStatus.PENDING
            fileMessage.messageParams = params
        }

        // Only a PENDING message that is not yet registered for automatic resend is saved by
        // PendingMessageStore, on its own executor.
        if (fileMessage.sendingStatus == BaseMessage.SendingStatus.PENDING && !fileMessage.autoResendRegistered) {
            val task = PendingMessageSaveTask(fileMessage)
            PendingMessageStore.executor.submit(task)
        }

        // Without a current user, the message is saved as pending but never queued; the
        // not-connected notifier runs instead.
        if (SendBird.getCurrentUser() == null) {
            SendBird.runOnUIThread(FileMessageNotConnectedNotifier(fileMessage, handlerWrapper))
            return fileMessage
        }

        // The file is already on the server: queue it for sending right away.
        if (params.fileUrl != null) {
            val fileUrl = params.fileUrl
            val sendFileMessageData = SendFileMessageData(
                fileMessage,
                params.data,
                params.customType,
                params.mentionType,
                params.mentionedUserIds,
                params.pushNotificationDeliveryOption,
                params.metaArrays,
                params.replyToChannel,
                handlerWrapper,
            )
            // The size is stored as -1 so that sendNextFileMessage falls back to the pending
            // message's size. No thumbnails are attached.
            sendFileMessageData.serverSideData =
                SendFileMessageData.ServerSideData(fileUrl, -1, null, fileMessage.requireAuth)
            // Adding to the queue under its lock keeps the add from interleaving with the check in
            // sendNextFileMessage. The following call sends the entry immediately if it reached
            // the head.
            synchronized(pendingFileMessages) {
                pendingFileMessages.add(sendFileMessageData)
            }
            sendNextFileMessage()
            return fileMessage
        }

        // The file has to be uploaded first; it is sent once the upload has finished.
        if (params.file != null) {
            // Reached only when the message has no file URL. On a resend whose params carry
            // neither a URL nor a file, nothing is queued and the pending message is returned as
            // is.
            val file = params.file
            val mimeTypeParam = params.mimeType
            val sendFileMessageData = SendFileMessageData(
                fileMessage,
                params.data,
                params.customType,
                params.mentionType,
                params.mentionedUserIds,
                params.pushNotificationDeliveryOption,
                params.metaArrays,
                params.replyToChannel,
                handlerWrapper,
            )
            // The entry is queued before the upload starts, so its position is fixed by when it
            // was sent, not by when its upload finishes.
            synchronized(pendingFileMessages) {
                pendingFileMessages.add(sendFileMessageData)
            }
            val wrappedHandler = handlerWrapper.handler
            // A progress listener is created only when the handler implements one of the two
            // extended handler interfaces.
            val progressListener = if (wrappedHandler is SendFileMessageWithProgressHandler || wrappedHandler is SendFileMessageWithCallbackHandler) {
                FileUploadProgressListener(handlerWrapper)
            } else {
                null
            }

            // Runs the upload on a TaskRunner worker. call() returns the upload response; onResult
            // either records the server data or fails the message.
            val uploadTask = object : AsyncTaskJob() {
                override fun call(): Any {
                    val api = APIClient.getInstance()
                    val thumbnailSizes = params.thumbnailSizes
                    val channelUrl = this@BaseChannel.channelUrl
                    val requestId = fileMessage.requestId
                    val listener = progressListener as APIClient.ProgressListener?
                    val appInfo = AppInfoHolder.appInfo ?: throw ErrorFactory.appInfoMissing()
                    // A file larger than the app's upload limit fails with 800260 before any
                    // request is made. Missing app info fails through ErrorFactory.
                    if (appInfo.uploadSizeLimit < file.length()) {
                        throw SendBirdException(
                            "Please check file size before sending using SendBird.getAppInfo().getUploadSizeLimit() ",
                            800260,
                        )
                    }

                    val url = API.STORAGE_FILE.publicUrl()
                    val uploadRequests = APIClient.uploadRequests
                    Logger.i(">> uploadFILE()")
                    LogWriter.info(null, ">> uploadFILE()")
                    try {
                        val uploadClient = UploadClient(api.buildHttpClient(true))
                        // The upload client is registered under the request id while the request
                        // runs. Both the normal path and the catch block remove it, so it never
                        // outlives its request.
                        uploadRequests[requestId] = uploadClient

                        var mimeType = mimeTypeParam
                        try {
                            // When no mime type was given, the file's URL connection is asked for
                            // its content type. An IOException becomes error 800220, and a
                            // StringIndexOutOfBoundsException falls back to
                            // "application/octet-stream".
                            if (mimeType == null || mimeType.length <= 0) {
                                val connection = FirebasePerfUrlConnection.instrument(
                                    file.toURI().toURL().openConnection(),
                                ) as URLConnection
                                mimeType = connection.contentType
                                connection.getInputStream().close()
                            }
                        } catch (e: IOException) {
                            throw SendBirdException(800220, e)
                        } catch (e: StringIndexOutOfBoundsException) {
                            mimeType = "application/octet-stream"
                        }

                        val mediaType = g54.vZAIUmffYj(mimeType)
                        val textMediaType = g54.vZAIUmffYj("text/plain")
                        Logger.d("File: $file")
                        LogWriter.debug(null, "File: $file", null)
                        Logger.d("Mime: $mimeType")
                        LogWriter.debug(null, "Mime: $mimeType", null)

                        // headers and bodies form parallel lists, where the header at each index
                        // describes the body at the same index: first the file, then one part per
                        // thumbnail, then channel_url.
                        val headers = ArrayList<gb2>()
                        val bodies = ArrayList<z96>()
                        headers.add(
                            gb2.u8DNSCV9wE(
                                "Content-Disposition",
                                "form-data; name=\"file\"; filename=\"" + API.urlEncodeUTF8(file.name) + "\"",
                                "Content-Transfer-Encoding",
                                "binary",
                            ),
                        )
                        bodies.add(u96(mediaType, file))
                        // Thumbnail parts are numbered from 1 and carry "width,height"; for
                        // example, sizes 320x240 and 640x480 produce thumbnail1 = "320,240" and
                        // thumbnail2 = "640,480".
                        if (thumbnailSizes != null) {
                            var index = 1
                            for (thumbnailSize in thumbnailSizes) {
                                headers.add(gb2.u8DNSCV9wE("Content-Disposition", "form-data; name=\"thumbnail$index\""))
                                bodies.add(z96.F8qdfC7KDZ(textMediaType, "" + thumbnailSize.maxWidth + "," + thumbnailSize.maxHeight))
                                index++
                            }
                        }
                        if (channelUrl != null) {
                            headers.add(gb2.u8DNSCV9wE("Content-Disposition", "form-data; name=\"channel_url\""))
                            bodies.add(z96.F8qdfC7KDZ(textMediaType, channelUrl))
                        }

                        // The body wraps the listener and request id so that progress can be
                        // reported while it is written.
                        val body = APIClient.ProgressRequestBody(headers, bodies, listener, requestId)
                        Logger.i("++ requestId : %s", requestId)
                        LogWriter.log(LogLevel.INFO, null, String.format("++ requestId : %s", requestId), null)
                        val response = uploadClient.post(url, body)
                        uploadRequests.remove(requestId)
                        return response
                    } catch (e: Throwable) {
                        uploadRequests.remove(requestId)
                        throw e
                    }
                }

                override fun onResult(result: Any?, e: SendBirdException?) {
                    val response = result as z23?
                    if (e != null) {
                        val status: BaseMessage.SendingStatus
                        val error: SendBirdException
                        // 800240 marks the message CANCELED. 800120 while offline is replaced with
                        // 800200 and a clearer message. Every other error marks the message FAILED
                        // with the original error.
                        if (e.code == 800240) {
                            status = BaseMessage.SendingStatus.CANCELED
                            error = e
                        } else if (SendBird.isOffline() && e.code == 800120) {
                            error = SendBirdException(800200, "Internet is not available before uploading a file.", e)
                            status = BaseMessage.SendingStatus.FAILED
                        } else {
                            status = BaseMessage.SendingStatus.FAILED
                            error = e
                        }
                        val failedMessage = FileMessage(fileMessage.toJson())
                        failedMessage.sendingStatus = status
                        failedMessage.errorCode = error.code
                        // For the size-limit error, the failed copy's params drop their
                        // fileToUpload.
                        if (e.code == 800260) {
                            val failedParams = failedMessage.messageParams
                            if (failedParams != null) {
                                failedParams.fileToUpload = null
                            }
                        }
                        // The handler receives the pending message and the failed copy. The entry
                        // is then removed from the queue and the next one is tried, so an entry
                        // that never uploaded cannot block the messages behind it.
                        handlerWrapper.onResult(fileMessage, failedMessage, error)
                        synchronized(pendingFileMessages) {
                            pendingFileMessages.remove(sendFileMessageData)
                        }
                        sendNextFileMessage()
                    } else {
                        // Records on the SendBird instance that a file upload has succeeded.
                        val uploaded = SendBird.getInstance().fileUploadState.uploaded
                        if (!uploaded) {
                            SendBird.getInstance().fileUploadState.uploaded = true
                        }
                        val json = response!!.gCVa3kcuVT()
                        // Reads url, and optionally thumbnails, require_auth and file_size, from
                        // the upload response. A missing require_auth counts as false and a
                        // missing file_size as -1.
                        val fileUrl = json.SGt9mF7ePk("url").RWCR8ajbLh()
                        val thumbnails = if (json.LLVerSH7vQ("thumbnails")) json.SGt9mF7ePk("thumbnails").toString() else null
                        val requireAuth = json.LLVerSH7vQ("require_auth") && json.SGt9mF7ePk("require_auth").iQYRwilBue()
                        val fileSize = if (json.LLVerSH7vQ("file_size")) json.SGt9mF7ePk("file_size").vLskkcEOI2() else -1
                        sendFileMessageData.serverSideData =
                            SendFileMessageData.ServerSideData(fileUrl, fileSize, thumbnails, requireAuth)
                        // Setting serverSideData makes this entry sendable. The call sends it only
                        // if it is now at the head and no other send is in flight; otherwise the
                        // send already in progress reaches it later.
                        sendNextFileMessage()
                    }
                }
            }

            TaskRunner.submit(uploadTask)
        }

        return fileMessage
    }

    /**
     * Returns the pending UserMessage at once and sends it as a USER command. The result goes to
     * handler through UserMessageCommandHandler, or through the not-connected notifier when there
     * is no current user.
     */
    public fun sendUserMessage(
        params: UserMessageParams,
        resendMessage: UserMessage?,
        handler: SendUserMessageHandler?,
    ): UserMessage {
        val handlerWrapper = UserMessageHandlerWrapper(getChannelType(), handler)

        val userMessage: UserMessage
        // A resend clones the earlier message with cloneMessage, marks it PENDING and gives it a
        // new creation time. It keeps the earlier request id rather than creating a new one.
        if (resendMessage != null) {
            userMessage = BaseMessage.cloneMessage(resendMessage) as UserMessage
            userMessage.sendingStatus = BaseMessage.SendingStatus.PENDING
            userMessage.createdAt = System.currentTimeMillis()
        } else {
            userMessage = buildUserMessage(params)
        }

        // Same rule as for file messages: only a PENDING message that is not yet registered for
        // automatic resend is saved.
        if (userMessage.sendingStatus == BaseMessage.SendingStatus.PENDING && !userMessage.autoResendRegistered) {
            val task = PendingMessageSaveTask(userMessage)
            PendingMessageStore.executor.submit(task)
        }

        val message = params.message
        val messageText = message ?: ""
        // Without a current user, the message is returned without sending. The handler is told
        // through the not-connected notifier.
        if (SendBird.getCurrentUser() == null) {
            SendBird.runOnUIThread(UserMessageNotConnectedNotifier(userMessage, handlerWrapper))
            return userMessage
        }

        val requestId = userMessage.requestId
        val parentMessageId = params.parentMessageId
        val channelUrl = this.channelUrl
        val data = params.data
        val customType = params.customType
        val mentionType = params.mentionType
        val mentionedMessageTemplate = params.mentionedMessageTemplate
        val mentionedUserIds = params.mentionedUserIds
        val pushNotificationDeliveryOption = params.pushNotificationDeliveryOption
        val metaArrays = params.metaArrays
        val targetLanguages = params.translationTargetLanguages
        val appleCriticalAlertOptions = params.appleCriticalAlertOptions
        val replyToChannel = params.replyToChannel

        // Sends the message over the API when sending over the connection is not possible.
        val fallbackApi: Command.FallbackApi? = if (params.useFallbackApi) {
            // The fallback reads its fields from the pending message's stored params rather than
            // from params, and fails with 800110 when the message has none.
            val pendingMessage = userMessage
            object : Command.FallbackApi {
                @Throws(SendBirdException::class)
                override fun runFallbackApi(): Command {
                    Logger.d("sendUserMessage runFallbackApi.")
                    val channel = this@BaseChannel
                    val messageParams = pendingMessage.messageParams
                        ?: throw SendBirdException("No UserMessageParams set.", 800110)
                    APIClient.getInstance()
                    val pendingRequestId = pendingMessage.requestId
                    Logger.dFormat("add requestId: %s", pendingRequestId)
                    // The request id is added to requestIdsInProgress before the API call. The
                    // catch block removes it again on any failure.
                    APIClient.requestIdsInProgress.add(pendingRequestId)
                    val ackMessage: UserMessage? = try {
                        val api = APIClient.getInstance()
                        val isOpenChannel = channel is OpenChannel
                        val paramsMessage = messageParams.message
                        val json = api.sendUserMessage(
                            isOpenChannel,
                            pendingMessage.requestId,
                            messageParams.parentMessageId,
                            channel.channelUrl,
                            paramsMessage ?: "",
                            messageParams.data,
                            messageParams.customType,
                            messageParams.mentionType,
                            messageParams.mentionedMessageTemplate,
                            messageParams.mentionedUserIds,
                            messageParams.pushNotificationDeliveryOption,
                            messageParams.metaArrays,
                            messageParams.translationTargetLanguages,
                            messageParams.appleCriticalAlertOptions,
                            messageParams.replyToChannel,
                        ).gCVa3kcuVT()
                        // The pending request id is written into the response as req_id, so the
                        // resulting ack can be matched to the pending message.
                        json.rFzCvy14g3("req_id", pendingRequestId)
                        val ack = BaseMessage.createMessage(json, channel.channelUrl, channel.getChannelType()) as UserMessage?
                        if (ack != null) {
                            ack.sendingStatus = BaseMessage.SendingStatus.SUCCEEDED
                        }
                        ack
                    } catch (e: Exception) {
                        // Any exception other than SendBirdException is wrapped in one before
                        // being rethrown.
                        APIClient.getInstance()
                        Logger.dFormat("remove requestId: %s", pendingRequestId)
                        APIClient.requestIdsInProgress.remove(pendingRequestId)
                        throw if (e is SendBirdException) e else SendBirdException(e)
                    }
                    // A response that createMessage cannot turn into a message fails with 800130.
                    // Otherwise a USER command is built from the ack and the ack's request id is
                    // kept.
                    if (ackMessage == null) {
                        throw SendBirdException("Failed to receive correct user message ack.", 800130)
                    }
                    return Command(MessageTypeFilter.USER.value(), ackMessage.toJson(), ackMessage.requestId)
                }
            }
        } else {
            null
        }

        val json = k33()
        // As with file messages, a positive parent id fills both root_message_id and
        // parent_message_id.
        if (parentMessageId > 0L) {
            json.hRswiB6Npj("root_message_id", parentMessageId)
            json.hRswiB6Npj("parent_message_id", parentMessageId)
        }
        json.rFzCvy14g3("channel_url", channelUrl)
        json.rFzCvy14g3("message", messageText)
        json.rFzCvy14g3("data", data)
        json.rFzCvy14g3("custom_type", customType)
        JsonHelper.addIfNotNull(json, "mention_type", mentionType?.value)
        JsonHelper.addIfNotNull(json, "mentioned_message_template", mentionedMessageTemplate)
        // mentioned_user_ids is added only for the mention type that the switch map maps to 1.
        // mentioned_message_template is added whenever it is not null.
        if (mentionType != null) {
            when (MentionTypeSwitchMap.MAPPING[mentionType.ordinal]) {
                1 -> JsonHelper.addIfNotEmpty(json, "mentioned_user_ids", mentionedUserIds)
                else -> {}
            }
        }
        if (BaseMessageParams.PushNotificationDeliveryOption.SUPPRESS == pushNotificationDeliveryOption) {
            json.rFzCvy14g3("push_option", "suppress")
        }
        if (metaArrays != null && metaArrays.isNotEmpty()) {
            val metaArrayJson = k23()
            for (metaArray in metaArrays) {
                metaArrayJson.Z8vx41w3mY(metaArray.toJson())
            }
            json.Z8vx41w3mY("metaarray", metaArrayJson)
        }
        // target_langs is added only when there is at least one target language.
        JsonHelper.addIfNotEmpty(json, "target_langs", targetLanguages)
        if (appleCriticalAlertOptions != null) {
            json.Z8vx41w3mY("apple_critical_alert_options", appleCriticalAlertOptions.toJson())
        }
        if (replyToChannel) {
            JsonHelper.addIfNotNull(json, "reply_to_channel", replyToChannel)
        }

        val type = MessageTypeFilter.USER.value()
        val command = Command(type, json, requestId, fallbackApi)
        SendBird.getInstance()
        // The command handler receives both the pending message and the handler wrapper so it can
        // report the result.
        SendBird.sendCommand(command, true, UserMessageCommandHandler(userMessage, handlerWrapper))
        return userMessage
    }

    /**
     * Builds the pending UserMessage from params with a new request id, PENDING status and the
     * params attached. The params are kept so the fallback API can later rebuild the request.
     */
    private fun buildUserMessage(params: UserMessageParams): UserMessage {
        val translations = k33()

        // Each target language is entered with an empty translation as a placeholder until a
        // translated text arrives.
        if (params.translationTargetLanguages != null) {
            for (language in params.translationTargetLanguages) {
                translations.rFzCvy14g3(language, "")
            }
        }

        var metaArrays: String? = null
        if (params.metaArrays != null && params.metaArrays.size > 0) {
            metaArrays = k23()
                .apply { params.metaArrays.forEach { Z8vx41w3mY(it.toJson()) } }
                .toString()
        }

        var mentionedUsers: String? = null
        if (params.mentionedUsers != null) {
            mentionedUsers = k23()
                .apply { params.mentionedUsers.forEach { Z8vx41w3mY(it.toJson()) } }
                .toString()
        }

        val message = params.message
        val messageText = message ?: ""
        val reqId = Command.generateRequestId()
        val rootMessageId = params.rootMessageId
        val parentMessageId = params.parentMessageId
        // The sender comes from the current user; sendUserMessage calls this method before it
        // checks whether there is a current user.
        val sender = Sender.build(SendBird.getCurrentUser(), getMyRole())
        val translationsJson = translations.toString()
        val createdAt = System.currentTimeMillis()
        val isOperator = getMyRole() == Member.Role.OPERATOR
        val appleCriticalAlertOptions = params.appleCriticalAlertOptions
        val replyToChannel = params.replyToChannel
        val mentionedMessageTemplate = params.mentionedMessageTemplate
        val plugins: String? = null

        val payload = BaseMessage.buildPendingMessageJson(
            reqId,
            rootMessageId,
            parentMessageId,
            sender,
            channelUrl,
            getChannelType(),
            params.data,
            params.customType,
            createdAt,
            params.mentionType,
            params.mentionedUserIds,
            mentionedUsers,
            metaArrays,
            isOperator,
        ).apply {
            rFzCvy14g3("message", messageText)
            if (translationsJson != null) {
                Z8vx41w3mY("translations", gkNg7CQE2C.SGt9mF7ePk(translationsJson))
            }
            if (!TextUtils.isEmpty(plugins)) {
                Z8vx41w3mY("plugins", gkNg7CQE2C.SGt9mF7ePk(plugins))
            }
        }

        // appleCriticalAlertOptions is assigned only when present, and autoResendRegistered starts
        // false, which lets sendUserMessage save the message as pending.
        return UserMessage(payload).apply {
            if (appleCriticalAlertOptions != null) {
                this.appleCriticalAlertOptions = appleCriticalAlertOptions
            }
            autoResendRegistered = false
            this.replyToChannel = replyToChannel
            this.mentionedMessageTemplate = mentionedMessageTemplate

            sendingStatus = BaseMessage.SendingStatus.PENDING
            messageParams = params
        }
    }

    /**
     * Makes a blocking request for messages around startTs and endTs using the list params.
     * Entries that createMessage cannot turn into a message are dropped, so the result can be
     * shorter than the server's list.
     */
    @Throws(SendBirdException::class)
    public fun fetchMessages(
        startTs: Long?,
        endTs: Long?,
        params: MessageListParams,
    ): ArrayList<BaseMessage> {
        // A null filter or ALL sends no message type, so messages of every type are returned.
        val messageTypeFilter = params.messageTypeFilter
        val messageType: String? =
            if (messageTypeFilter != null && messageTypeFilter != MessageTypeFilter.ALL) messageTypeFilter.value() else null

        // Custom types go into a LinkedHashSet, which drops duplicates and keeps the first-seen
        // order. Null sender ids become an empty list.
        val customTypes =
            if (params.customTypes != null) LinkedHashSet(params.customTypes) else null

        val api = APIClient.getInstance()
        val isOpenChannel = this is OpenChannel
        val senderUserIds = params.senderUserIds
        val json: k23 = api
            .getMessages(
                isOpenChannel,
                channelUrl,
                startTs,
                endTs,
                params.previousResultSize,
                params.nextResultSize,
                params.isInclusive,
                params.reverse,
                messageType,
                if (senderUserIds != null) Collections.unmodifiableCollection(senderUserIds) else Collections.emptyList(),
                customTypes,
                params.includeMetaArray,
                params.includeReactions,
                params.replyTypeFilter,
                true,
            )
            .gCVa3kcuVT()
            .SGt9mF7ePk("messages")
            .k1Spc8fWJz()

        val messages = ArrayList<BaseMessage>()
        // Each message is created with this channel's URL and type, not with values read from the
        // message itself.
        for (i in 0 until json.size()) {
            val message = BaseMessage.createMessage(json.hRswiB6Npj(i), channelUrl, getChannelType())
            if (message != null) {
                messages.add(message)
            }
        }

        return messages
    }

    /**
     * Includes the queue and the sending flag, which helps when debugging a file message that is
     * stuck.
     */
    public override fun toString(): String = "BaseChannel{" +
        "mCreatedAt=" + this.createdAt +
        ", mUrl='" + channelUrl + "'" +
        ", mName='" + name + "'" +
        ", mCoverUrl='" + coverUrl + "'" +

        ", lastSyncedChangeLogTs=" + this.lastSyncedChangelogTs.get() +

        ", mData='" + data + "'" +
        ", mFreeze=" + this.freeze +
        ", mIsEphemeral=" + this.isEphemeral +

        ", mDirty=" + this.dirty +
        ", cachedMetadata=" + this.cachedMetadata +

        ", mSendFileMessageDataList=" + this.pendingFileMessages +
        ", mIsSendingFileMessage=" + this.isSendingFileMessage +
        '}'

    /**
     * One queued file message: the pending message, the fields that sendNextFileMessage writes
     * into the command, and the handler wrapper. serverSideData stays null until the file is known
     * to be on the server.
     */
    public class SendFileMessageData(
        @JvmField
        public val tempFileMessage: FileMessage,
        @JvmField
        public val data: String?,
        @JvmField
        public val customType: String?,
        @JvmField
        public val mentionType: BaseMessageParams.MentionType?,
        mentionedUserIds: List<String>?,
        @JvmField
        public val pushNotificationDeliveryOption: BaseMessageParams.PushNotificationDeliveryOption?,
        metaArrays: List<MessageMetaArray>?,
        @JvmField
        public val replyToChannel: Boolean,
        @JvmField
        public val handler: FileMessageHandlerWrapper,
    ) {

        /**
         * Set at queue time for file URLs and by the upload callback for local files.
         * sendNextFileMessage sends an entry only once this is set.
         */
        @JvmField
        public var serverSideData: ServerSideData? = null

        /**
         * Both lists are copied at construction time, with empty inputs stored as an empty list,
         * so later changes to the caller's lists do not affect the queued entry.
         */
        @JvmField
        public val mentionedUserIds: List<String>? = if (mentionedUserIds == null) {
            null
        } else if (mentionedUserIds.isEmpty()) {
            Collections.emptyList()
        } else {
            ArrayList(mentionedUserIds)
        }

        @JvmField
        public val metaArrays: List<MessageMetaArray>? = if (metaArrays == null) {
            null
        } else if (metaArrays.isEmpty()) {
            Collections.emptyList()
        } else {
            ArrayList(metaArrays)
        }

        /**
         * Equality leaves out handler and serverSideData. Setting serverSideData after an upload
         * therefore does not change how the queue's remove finds this entry.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is SendFileMessageData) {
                return false
            }
            return EqualityUtils.areEqual(tempFileMessage, other.tempFileMessage) &&
                EqualityUtils.areEqual(data, other.data) &&
                EqualityUtils.areEqual(customType, other.customType) &&
                mentionType == other.mentionType &&
                EqualityUtils.areEqual(mentionedUserIds, other.mentionedUserIds) &&
                pushNotificationDeliveryOption == other.pushNotificationDeliveryOption &&
                EqualityUtils.areEqual(metaArrays, other.metaArrays) &&
                replyToChannel == other.replyToChannel
        }

        /**
         * Hashes the same fields that equals compares, so equal entries share a hash.
         */
        override fun hashCode(): Int {
            return HashUtils.generateHashCode(
                tempFileMessage,
                data,
                customType,
                mentionType,
                mentionedUserIds,
                pushNotificationDeliveryOption,
                metaArrays,
                replyToChannel,
            )
        }

        override fun toString(): String {
            return "SendFileMessageData{mTempFileMessage=" + tempFileMessage + ", mData='" + data + "', mCustomType='" +
                customType + "', mMentionType=" + mentionType + ", mMentionedUserIds=" + mentionedUserIds +
                ", mPushNotificationDeliveryOption=" + pushNotificationDeliveryOption + ", mMetaArrays=" + metaArrays +
                ", replyToChannel=" + replyToChannel + ", mHandler=" + handler + ", serverSideData=" + serverSideData +
                "}"
        }

        /**
         * What the server reports for a stored file. fileSize is -1 when unknown, and thumbnails
         * holds the serialized thumbnails text, which sendNextFileMessage parses back.
         */
        public class ServerSideData(
            @JvmField
            public val fileUrl: String?,
            @JvmField
            public val fileSize: Int,
            @JvmField
            public val thumbnails: String?,
            @JvmField
            public val requireAuth: Boolean,
        ) {

            /**
             * Only an instance of exactly ServerSideData can be equal; all four fields must match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other != null && ServerSideData::class.java == other.javaClass) {
                    val that = other as ServerSideData
                    return requireAuth == that.requireAuth &&
                        EqualityUtils.areEqual(fileUrl, that.fileUrl) &&
                        EqualityUtils.areEqual(thumbnails, that.thumbnails) &&
                        EqualityUtils.areEqual(fileSize, that.fileSize)
                }
                return false
            }

            override fun hashCode(): Int {
                return HashUtils.generateHashCode(fileUrl, thumbnails, requireAuth, fileSize)
            }

            override fun toString(): String {
                return "ServerSideData{, mFileUrl='" + fileUrl + "', mThumbnails='" + thumbnails +
                    "', mRequireAuth=" + requireAuth + "', fileSize=" + fileSize + '}'
            }
        }
    }

    public companion object {

        /**
         * Returns the channel a command refers to, fetched without cache for channel events that ask for it.
         */
        @JvmStatic
        @Throws(Exception::class)
        public fun getChannelFromCommand(command: Command): BaseChannel {
            // Works out the channel type from the command. For the command types that the switch
            // map maps to 1 through 11, it reads channel_type from the payload; any failure to
            // read it falls back to GROUP. All other command types are treated as GROUP.
            val channelUrl = command.channelUrl
            val commandType = command.commandType
            val channelType: ChannelType? = when (CommandTypeSwitchMap.MAPPING[commandType.ordinal]) {
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> {
                    val json = command.jsonObject
                    // An n33 value is read as a string, and a read failure gives null. Any
                    // exception in this block is logged and also gives null.
                    val channelTypeValue: String? = if (json.LLVerSH7vQ("channel_type")) {
                        try {
                            when (json.SGt9mF7ePk("channel_type")) {
                                is n33 -> {
                                    val element = json.SGt9mF7ePk("channel_type")
                                    try {
                                        element.RWCR8ajbLh()
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                is k33, is k23 -> json.SGt9mF7ePk("channel_type") as String
                                else -> null
                            }
                        } catch (e: Exception) {
                            Logger.logException(e)
                            null
                        }
                    } else {
                        null
                    }
                    // A value that is present but unknown also resolves to GROUP, through
                    // fromValue.
                    if (channelTypeValue != null) {
                        ChannelType.fromValue(channelTypeValue)
                    } else {
                        ChannelType.GROUP
                    }
                }
                12, 13 -> ChannelType.GROUP
                else -> ChannelType.GROUP
            }

            // Only SYEV commands can skip the cache, and only when their event type asks for it.
            val withoutCache = if (CommandType.SYEV == commandType) {
                ChannelEvent(command.jsonObject).eventType.useWithoutCache()
            } else {
                false
            }
            Logger.dFormat("++ channelUrl=%s, channelType = %s, withoutCache=%s", channelUrl, channelType, withoutCache)
            if (TextUtils.isEmpty(channelUrl) || channelType == null) {
                throw SendBirdException("Invalid arguments.", 800110)
            }
            // The cache-skipping path always fetches from the server and upserts the result.
            // Unlike getChannel, it has no fallback to a cached copy if the request fails.
            if (withoutCache) {
                if (channelType == ChannelType.OPEN) {
                    val json = APIClient.getInstance().sendGetRequest(
                        String.format(API.OPENCHANNELS_CHANNELURL.url(true), API.urlEncodeUTF8(channelUrl)),
                        null,
                        null,
                    )
                    return ChannelDataSource.Holder.INSTANCE.upsertChannel(ChannelType.OPEN, json) as OpenChannel
                }
                val json = APIClient.getInstance().getGroupChannel(channelUrl, true)
                return ChannelDataSource.Holder.INSTANCE.upsertChannel(ChannelType.GROUP, json) as GroupChannel
            }
            return getChannel(channelType, channelUrl)
        }

        /**
         * Returns the cached channel unless it is dirty; otherwise fetches it, falling back to the dirty cache on failure.
         */
        @JvmStatic
        @Throws(Exception::class)
        public fun getChannel(channelType: ChannelType, channelUrl: String): BaseChannel {
            Logger.dFormat("++ channelUrl=%s, channelType = %s", channelUrl, channelType)
            if (TextUtils.isEmpty(channelUrl)) {
                throw SendBirdException("Invalid arguments.", 800110)
            }
            // A channel that is cached and not dirty is returned without any network call.
            val channelDataSource = ChannelDataSource.Holder.INSTANCE
            val cachedChannel = channelDataSource.getChannel(channelUrl)
            Logger.dFormat("-- cached dirty : %s", if (cachedChannel == null) "null" else cachedChannel.dirty)
            if (cachedChannel != null && !cachedChannel.dirty) {
                Logger.d("-- return from cache.")
                return cachedChannel
            }
            // The fetched channel is upserted into ChannelDataSource and returned. If the fetch
            // throws, the dirty cached copy is returned when one exists, and the error is rethrown
            // when none does.
            return try {
                val json = if (channelType == ChannelType.OPEN) {
                    APIClient.getInstance().sendGetRequest(
                        String.format(API.OPENCHANNELS_CHANNELURL.url(true), API.urlEncodeUTF8(channelUrl)),
                        null,
                        null,
                    )
                } else {
                    APIClient.getInstance().getGroupChannel(channelUrl, true)
                }
                Logger.d("-- return from remote")
                channelDataSource.upsertChannel(channelType, json)
            } catch (e: Exception) {
                if (cachedChannel == null) {
                    throw e
                }
                Logger.d("-- remote failed. return dirty cache")
                cachedChannel
            }
        }
    }

    public interface ResultHandler {
        public fun onResult()
    }

    public interface CompletionHandler {
        public fun onComplete()
    }

    /**
     * Choosing this handler or the progress handler makes sendFileMessage attach a
     * FileUploadProgressListener to the upload.
     */
    public interface SendFileMessageWithCallbackHandler : SendFileMessageHandler {
        public fun onCallback()
    }

    public interface ActionHandler {
        public fun onAction()
    }

    public interface FileMessageResultHandler {
        public fun onResult(message: FileMessage?, e: SendBirdException?)
    }

    /**
     * Handlers of this type receive upload progress while a local file is being uploaded.
     */
    public interface SendFileMessageWithProgressHandler : SendFileMessageHandler {
        public fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
    }

    /**
     * Receives the final outcome of a file message; on failure the message argument is a copy
     * carrying the failed or canceled status.
     */
    public interface SendFileMessageHandler {
        public fun onSent(message: FileMessage?, e: SendBirdException?)
    }

    public interface UserMessageResultHandler {
        public fun onResult(message: UserMessage?, e: SendBirdException?)
    }

    public interface SendUserMessageHandler {
        public fun onSent(message: UserMessage?, e: SendBirdException?)
    }

    /**
     * loadMessagesAsync passes the fetched list here; the error from the task is not passed.
     */
    public interface GetMessagesHandler {
        public fun onResult(messages: List<*>?)
    }
}
