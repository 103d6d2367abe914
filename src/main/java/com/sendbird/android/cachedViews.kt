/*
 * Works through a FIFO queue of messages on one background thread, one resend at a time.
 * onConnected marks the connection as up and submits the task. Each run peeks at the head, gets
 * its channel, resends the message through that channel, and blocks on a latch until the send
 * handler reports back. The outcome becomes an AutoResendResult, which decides whether the head,
 * every queued message of its channel, or nothing is dropped, and whether another run is
 * submitted. clearAll cancels submitted runs and discards every queued message from both the queue
 * and the message data source.
 */
package com.sendbird.android

import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import unnamed.Logger
import unnamed.LogCategory
import unnamed.NamedThreadFactory
import unnamed.ChannelErrors

/**
 * Resends queued messages one at a time on a single background thread once connected.
 */
object cachedViews {

    /**
     * Only clearAll uses it here, to remove the still-queued messages from local storage when the
     * queue is discarded.
     */
    private val messageDataSource = MessageDataSource.getInstance()

    /**
     * The task only peeks at the head and removes it after a final outcome, so a message stays
     * queued while its resend is in flight or while it waits for the next onConnected.
     */
    private val requestQueue = LinkedBlockingQueue<BaseMessage>()

    /**
     * Holds every future returned by resendHeadAndRepeat so clearAll can cancel them; only
     * clearAll removes entries.
     */
    private val futures = arrayListOf<Future<*>>()

    /**
     * There is a single worker thread, so runs never overlap and at most one resend is in flight.
     */
    private val executor = Executors.newSingleThreadExecutor(NamedThreadFactory("at-res"))

    /**
     * onConnected sets it to true. A run that finds it false returns without touching the queue
     * and submits no follow-up run.
     */
    private val connected = AtomicReference(false)

    /**
     * The outcome of one resend attempt; the when at the end of the task maps each subclass to an
     * action on the queue.
     */
    sealed class AutoResendResult {
        class Succeeded(val message: BaseMessage) : AutoResendResult() {
            override fun toString(): String = "Succeeded(message=${message.toShortString()})"
        }

        // The send failed, but the returned message is still resendable, so it is kept at the head
        // until the next onConnected.
        class AutoResendableFailed(
            val message: BaseMessage,
            val e: SendBirdException
        ) : AutoResendResult() {
            override fun toString(): String = "AutoResendableFailed(message=${message.toShortString()}, e=$e)"
        }

        // A final failure; message is null when the handler reported no message at all.
        class NonAutoResendableFailed(
            val message: BaseMessage?,
            val e: SendBirdException
        ) : AutoResendResult() {
            override fun toString(): String = "NonAutoResendableFailed(message=${message?.toShortString()}, e=$e)"
        }

        // failOnGetChannel is true when the channel could not be obtained (null or an exception).
        // It is false when the resent message carries one of the channel-deleted error codes.
        data class ChannelDeleted(val failOnGetChannel: Boolean) : AutoResendResult()
    }

    /**
     * Resends the queue head once, then submits the next run itself, except after an
     * AutoResendableFailed outcome or an early return.
     */
    private object AutoResendTask : Runnable {
        override fun run() {
            // An empty queue ends the chain until onConnected is called again.
            val head = requestQueue.peek() ?: return
            // The head's channelUrl is the key used both to fetch the channel and to delete it and
            // its queued messages.
            val channelUrl = head.channelUrl

            if (!connected.get()) return

            // Any exception from the fetch is treated like a missing channel, which leads to
            // ChannelDeleted(true).
            val channel = try {
                BaseChannel.getOrFetchChannel(head.channelType, channelUrl)
            } catch (e: Exception) {
                null
            }

            val result: AutoResendResult
            if (channel != null) {
                // The resend reports through a handler callback, so the worker blocks on this
                // latch. The handler writes resendResult before countDown, and the worker reads it
                // after await.
                val latch = CountDownLatch(1)
                var resendResult: Pair<BaseMessage?, SendBirdException?>? = null
                when (head) {
                    is UserMessage -> {
                        val handler = object : BaseChannel.SendUserMessageHandler {
                            override fun onSent(message: UserMessage?, e: SendBirdException?) {
                                resendResult = Pair(message, e)
                                latch.countDown()
                            }
                        }
                        // A positive messageId means the message was already accepted, so no
                        // resend happens; an already-sent error task is posted to the UI thread
                        // with this handler instead.
                        if (head.messageId > 0L) {
                            Logger.e("Invalid arguments. Cannot resend a succeeded message.")
                            SendBird.runOnUIThread(UserMessageAlreadySentErrorTask(handler))
                        } else {
                            // A failed message may lack a sender, so one is built from the current
                            // user and this channel's role, and the operator flag follows that
                            // role.
                            if (head.sender == null) {
                                head.mSender = Sender.create(SendBird.getCurrentUser(), channel.myRole)
                                if (head.sender != null) {
                                    head.mIsOperatorMessage = head.sender.role == Member.Role.OPERATOR
                                }
                            }
                            // rebuild the send params from the failed message when none were kept
                            var params = head.mUserMessageParams
                            if (params == null) {
                                params = UserMessageParams(head.mMessage)
                                params.data = head.mData
                                params.customType = head.mCustomType
                                params.mentionType = head.mMentionType
                                params.pushNotificationDeliveryOption = head.mPushNotificationDeliveryOption
                                params.parentMessageId = head.mParentMessageId
                                val appleCriticalAlertOptions = head.mAppleCriticalAlertOptions
                                if (appleCriticalAlertOptions != null) {
                                    params.appleCriticalAlertOptions = appleCriticalAlertOptions
                                }
                                val translations = head.mTranslations
                                // Only the keys of the stored translations become target
                                // languages, and a null or empty map gives null; mentioned user
                                // IDs and meta arrays follow the same null-for-empty rule.
                                params.translationTargetLanguages =
                                    if (translations != null && translations.size > 0) ArrayList(translations.keys) else null
                                params.setMentionedUserIds(
                                    if (head.mentionedUserIds != null && head.mentionedUserIds.size > 0) ArrayList(head.mentionedUserIds) else null
                                )
                                head.metaArrays
                                params.setMetaArrays(
                                    if (head.metaArrays.size > 0) ArrayList(head.metaArrays) else null
                                )
                                params.replyToChannel = head.mReplyToChannel
                            }
                            // The handler is passed wrapped in ResendUserMessageCallback, and the
                            // worker stays blocked until onSent runs.
                            channel.resendUserMessageWithParams(params, head, ResendUserMessageCallback(handler))
                        }
                    }
                    is FileMessage -> {
                        val handler = object : BaseChannel.SendFileMessageHandler {
                            override fun onSent(message: FileMessage?, e: SendBirdException?) {
                                resendResult = Pair(message, e)
                                latch.countDown()
                            }
                        }
                        if (head.messageId > 0L) {
                            Logger.e("Invalid arguments. Cannot resend a succeeded message.")
                            SendBird.runOnUIThread(FileMessageAlreadySentErrorTask(handler))
                        } else {
                            if (head.sender == null) {
                                head.mSender = Sender.create(SendBird.getCurrentUser(), channel.myRole)
                                if (head.sender != null) {
                                    head.mIsOperatorMessage = head.sender.role == Member.Role.OPERATOR
                                }
                            }
                            val callback = ResendFileMessageCallback(handler)
                            var params = head.mFileMessageParams
                            val url = head.mUrl
                            // Kept params keep their own file unless the message has a non-empty
                            // url, which then replaces it.
                            if (params != null) {
                                if (url != null && url.length > 0) {
                                    params.file = url
                                }
                            } else {
                                // rebuild the send params from the failed message when none were kept
                                params = FileMessageParams(0)
                                params.data = head.mData
                                params.customType = head.mCustomType
                                params.mentionType = head.mMentionType
                                params.pushNotificationDeliveryOption = head.mPushNotificationDeliveryOption
                                params.parentMessageId = head.mParentMessageId
                                if (url != null && url.length > 0) {
                                    params.file = url
                                }
                                val thumbnails = head.mThumbnails
                                // Null thumbnail entries are skipped: three stored entries with
                                // one null give two sizes, and no stored list gives null.
                                params.thumbnailSizes = if (thumbnails != null) {
                                    val thumbnailSizes = ArrayList<FileMessage.ThumbnailSize>()
                                    for (thumbnail in thumbnails) {
                                        if (thumbnail != null) {
                                            thumbnailSizes.add(FileMessage.ThumbnailSize(thumbnail.mMaxWidth, thumbnail.mMaxHeight))
                                        }
                                    }
                                    thumbnailSizes
                                } else {
                                    null
                                }
                                params.setMentionedUserIds(
                                    if (head.mentionedUserIds != null && head.mentionedUserIds.size > 0) ArrayList(head.mentionedUserIds) else null
                                )
                                head.metaArrays
                                params.setMetaArrays(
                                    if (head.metaArrays.size > 0) ArrayList(head.metaArrays) else null
                                )
                                val appleCriticalAlertOptions = head.mAppleCriticalAlertOptions
                                if (appleCriticalAlertOptions != null) {
                                    params.appleCriticalAlertOptions = appleCriticalAlertOptions
                                }
                                params.replyToChannel = head.mReplyToChannel
                            }
                            // With neither a kept file nor a url, no resend is attempted, and a
                            // missing-file error task is posted with the handler instead.
                            if (params.file == null) {
                                Logger.w("Invalid arguments. File or fileUrl in FileMessageParams should not be null.")
                                SendBird.runOnUIThread(FileMessageMissingFileErrorTask(handler))
                            } else {
                                channel.resendFileMessageWithParams(params, head, callback)
                            }
                        }
                    }
                }
                // Waits with no timeout, so no other queue item is handled until this resend has
                // reported or the thread is interrupted.
                latch.await()
                val (resendMessage, e) = resendResult!!

                Logger.d(LogCategory.AUTO_RESENDER, 3, "resend result status:${resendMessage?.sendStatus?.toString()}, e:$e")

                // The order of checks matters. A null message is a final failure whatever e is.
                // Otherwise a null e means success. Otherwise a channel-deleted error code wins
                // over isResendable, so a returned, resendable message with such a code still
                // gives ChannelDeleted(false).
                result = when {
                    resendMessage == null -> {
                        // NonAutoResendableFailed(no message)
                        AutoResendResult.NonAutoResendableFailed(null, e!!)
                    }
                    e == null -> {
                        // Succeeded
                        AutoResendResult.Succeeded(resendMessage)
                    }
                    else -> {
                        // Failed
                        when {
                            ChannelErrors.CHANNEL_DELETED_ERROR_CODES.contains(resendMessage.errorCode) -> {
                                // ChannelDeleted
                                AutoResendResult.ChannelDeleted(false)
                            }
                            resendMessage.isResendable -> {
                                // AutoResendableFailed
                                AutoResendResult.AutoResendableFailed(resendMessage, e)
                            }
                            else -> {
                                // NonAutoResendableFailed(exist message)
                                AutoResendResult.NonAutoResendableFailed(resendMessage, e)
                            }
                        }

                    }
                }
            } else {
                result = AutoResendResult.ChannelDeleted(true)
            }
            Logger.d(LogCategory.AUTO_RESENDER, 3, "auto resend result : $result")
            // ChannelDeleted drops the local channel and every queued message with the same
            // channel URL. Succeeded and non-resendable failures drop only the head. Both then
            // schedule the next head.
            when (result) {
                is AutoResendResult.ChannelDeleted -> {
                    ChannelDataSource.getInstance().deleteChannel(channelUrl, false)
                    // For example, with queue [A(url1), B(url2), C(url1)] and A's channel deleted,
                    // the local url1 channel, A and C are removed, and the next run resends B.
                    requestQueue.removeAll { it.channelUrl == channelUrl }
                    resendHeadAndRepeat()
                }
                is AutoResendResult.Succeeded,
                is AutoResendResult.NonAutoResendableFailed -> {
                    // poll removes the head that this run peeked at the start.
                    requestQueue.poll()
                    resendHeadAndRepeat()
                }
                is AutoResendResult.AutoResendableFailed -> {
                    // stays at the head of the queue until the next onConnected
                }
            }
        }
    }

    /**
     * Synchronized so that adding to futures cannot interleave with clearAll iterating over and
     * clearing the list.
     */
    @Synchronized
    private fun resendHeadAndRepeat() {
        Logger.d(LogCategory.AUTO_RESENDER, 3, "resendHeadAndRepeat called [queue : ${requestQueue.size}]")
        val future = executor.submit(AutoResendTask)
        futures.add(future)
    }

    /**
     * Starts a new chain from the current head, which is how a message left there after an
     * AutoResendableFailed gets retried; repeated calls queue extra runs on the single thread.
     */
    @Synchronized
    fun onConnected() {
        Logger.d(LogCategory.AUTO_RESENDER, 3, "onConnected")
        connected.set(true)
        resendHeadAndRepeat()
    }

    /**
     * cancel(true) interrupts a running task, including one blocked on the latch. The queued
     * messages are then deleted from the data source before the queue is emptied.
     */
    @Synchronized
    fun clearAll() {
        Logger.d(LogCategory.AUTO_RESENDER, 3, "clearAll")
        futures.forEach {
            it.cancel(true)
        }
        futures.clear()
        messageDataSource.removeMessages(requestQueue.toList())
        requestQueue.clear()
    }
}
