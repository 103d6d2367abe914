/*
 * Runs once a LoadNextTask has finished. The task's callback gets null when an error was recorded,
 * and the loaded messages otherwise. Any failed messages are then passed to the collection as
 * EVENT_MESSAGE_SENT updates.
 */
package com.sendbird.android

import unnamed.ChatEventType
import java.util.concurrent.atomic.AtomicReference

class LoadNextCallback(
    @JvmField val task: LoadNextTask,
    @JvmField val errorRef: AtomicReference<SendBirdException?>,
    @JvmField val resultRef: AtomicReference<MessageCollection.MessageLoadResult?>
) : Runnable {
    override fun run() {
        val callback = task.callback
        if (callback != null) {
            if (errorRef.get() != null) {
                callback.yUlEn2vg80(null)
            } else {
                // This is never null here, because LoadNextTask records an error whenever it fails
                // before setting a result.
                val result = resultRef.get()!!
                callback.yUlEn2vg80(result.messages)
                if (result.failedMessages.isNotEmpty()) {
                    MessageCollection.onMessagesUpdated(
                        task.collection,
                        ChatEventType.EVENT_MESSAGE_SENT,
                        result.failedMessages
                    )
                }
            }
        }
    }
}
