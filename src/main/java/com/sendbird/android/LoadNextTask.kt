/*
 * Loads the messages newer than the latest loaded one for a MessageCollection, as a task on its
 * executor. It updates the collection's hasNext, messageSet and previousGapTs as it goes. The
 * outcome travels through two AtomicReferences, one for the error and one for the
 * MessageLoadResult. The finally block always posts a LoadNextCallback through
 * TTUtgHGbtj.aNgOu9YURb, even after an early return or an exception. If both references end up
 * set, the callback uses the error.
 */
package com.sendbird.android

import unnamed.Logger
import unnamed.SentMessageFilter
import java.util.concurrent.atomic.AtomicReference

class LoadNextTask(
    @JvmField val collection: MessageCollection,
    @JvmField val callback: BaseChannel.aNgOu9YURb?
) : Runnable {

    override fun run() {
        val errorRef = AtomicReference<SendBirdException?>()
        val resultRef = AtomicReference<MessageCollection.MessageLoadResult?>()
        try {
            collection.xgPBpldabL()

            // When loading is not allowed, an empty result is still set, so the callback receives
            // an empty list rather than null.
            if (!collection.canLoadNext()) {
                resultRef.set(
                    MessageCollection.MessageLoadResult(
                        ArrayList(),
                        ArrayList()
                    )
                )
                return
            }

            val latestMessage = collection.messageSet.latestMessage()
            var ts: Long = collection.startingPoint
            val hasNoGap: Boolean

            // With messages loaded, ts starts at the latest one's timestamp, and hasNoGap tells
            // whether that timestamp is at or before previousGapTs. For example, a latest message
            // at 900 with previousGapTs at 1000 gives ts 900 and hasNoGap true. With nothing
            // loaded, ts is startingPoint and hasNoGap is true.
            if (latestMessage != null) {
                hasNoGap = latestMessage.mlvrn4BMyU <= collection.previousGapTs.get()
                ts = latestMessage.mlvrn4BMyU
            } else {
                hasNoGap = true
            }

            Logger.v(
                ">> MessageCollection::loadNext(). latestMessage: %s, hasNoGap: %s, ts: %s",
                if (latestMessage == null) "null" else latestMessage.vZAIUmffYj, hasNoGap, ts
            )

            // step: loading
            val repository = collection.repository
            Logger.d(">> MessageRepository::loadNext()")
            val response = repository.u8DNSCV9wE(repository.yUlEn2vg80_4.vZAIUmffYj, ts, false, true)

            val fromCache: Boolean = response.fromCache
            val count = MessageListParams.F8qdfC7KDZ(response.messages, ts)

            Logger.v(
                ">> MessageCollection::loadNext(). params size: %s, count : %s",
                collection.listParams.vZAIUmffYj, count
            )

            // hasNext stays true only when a full page came back. If listParams.vZAIUmffYj is 30,
            // a count of 30 keeps it true and a count of 12 clears it.
            collection.hasNext = count >= collection.listParams.vZAIUmffYj

            Logger.v(
                ">> MessageCollection::loadNext(). fromCache: %s, messages: %s, messageCount: %s, hasNext: %s",
                fromCache, response.messages.size, count, collection.hasNext
            )

            val newMessages = collection.messageSet.replaceAllAndGetNew(response.messages)
            // Messages whose change went from pending or failed to succeeded are dropped from the
            // returned page. The changes kept by SentMessageFilter are returned separately as
            // failedMessages.
            val messages = MessageCollection.removeResolvedMessages(newMessages, response.changes)
            resultRef.set(
                MessageCollection.MessageLoadResult(
                    messages,
                    SentMessageFilter.filter(response.changes)
                )
            )

            // With an empty set there is no latest timestamp to extend from; the finally block
            // still posts the result.
            if (collection.messageSet.size() == 0) {
                return
            }

            // At the end of the list, jlFRFHM5KJ fetches more messages from the latest timestamp.
            // Only those new to messageSet are appended to the result.
            if (!collection.hasNext) {
                val moreMessages =
                    collection.repository.jlFRFHM5KJ(collection.messageSet.latestMessage()!!.mlvrn4BMyU)
                val addedMessages = collection.messageSet.replaceAllAndGetNew(moreMessages)
                if (addedMessages.isNotEmpty()) {
                    resultRef.get()!!.messages.addAll(addedMessages)
                }

                Logger.v("-- list size = %s", addedMessages.size)
            }

            Logger.v("fromCache=%s, hasNoGap=%s", fromCache, hasNoGap)
            // previousGapTs moves forward only after a load that was not served from cache and had
            // no gap.
            if (!fromCache && hasNoGap) {
                collection.previousGapTs.update(collection.messageSet.latestMessage()!!.mlvrn4BMyU)
            }
        } catch (e: Exception) {
            errorRef.set(SendBirdException(e))
        } finally {
            TTUtgHGbtj.aNgOu9YURb(LoadNextCallback(this, errorRef, resultRef))
        }
    }
}
