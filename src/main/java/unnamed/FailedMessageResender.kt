/*
 * Handles a failed send of a message of type T. handleSendFailure logs, then moves the work for a
 * non-null failed message onto a shared single-thread executor, so failures are handled one at a
 * time in submission order. The message's sending status picks the path: a CANCELED message is
 * cancelled in MessageDataSource; a FAILED one either has its pending message registered in
 * y7NKTNyCty's request queue or is stored for group channels with OHkyJggVkZ cleared. Every path
 * ends in notifyFailure, which hands onMessageFailed to TTUtgHGbtj.aNgOu9YURb. The executor lives
 * in the companion object, so every instance of every channel type shares its one thread.
 */
package unnamed

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.E0kjT61puF
import com.sendbird.android.MessageDataSource
import com.sendbird.android.SendBirdException
import com.sendbird.android.TTUtgHGbtj
import com.sendbird.android.WeZRoT7IE6
import com.sendbird.android.y7NKTNyCty
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Subclasses supply only onMessageFailed, and channelType decides whether group-only storage and
 * auto resend apply.
 */
internal abstract class FailedMessageResender<T : BaseMessage>(val channelType: BaseChannel.ChannelType) {

    abstract fun onMessageFailed(failedMessage: T?, e: SendBirdException)

    fun handleSendFailure(pendingMessage: T?, failedMessage: T?, e: SendBirdException) {
        Logger.d("pendingMessage: ${pendingMessage?.YbxzrqQE3y()}, failedMessage: ${failedMessage?.YbxzrqQE3y()}")
        // A null failed message skips the executor and all status checks, and goes straight to
        // notifyFailure with null.
        if (failedMessage == null) {
            notifyFailure(failedMessage, e)
            return
        }

        Logger.d("failedMessage status: ${failedMessage.d38asDK5X0_2}")
        // The status is read again inside the task, so the branch follows its value when the task
        // runs, which may differ from the one logged just before submission.
        singleThreadExecutor.submit(Runnable {
            val sendingStatus: BaseMessage.SendingStatus? = failedMessage.d38asDK5X0_2
            when (sendingStatus) {
                BaseMessage.SendingStatus.CANCELED -> {
                    val messageDataSource = MessageDataSource.DAXN0HBf7c.yUlEn2vg80
                    Logger.logFormat(
                        ">> MessageDataSource::cancelMessage(), requestId = %s, notify: %s",
                        failedMessage.YbxzrqQE3y(),
                        true
                    )
                    messageDataSource.vZAIUmffYj(WeZRoT7IE6(failedMessage), Collections.emptyList(), false)
                    // REBH49npUj runs under the data source's iQYRwilBue lock, and the unlock sits
                    // in finally so that a throw inside it cannot leave the lock held.
                    val lock = messageDataSource.iQYRwilBue
                    lock.lock()
                    try {
                        messageDataSource.REBH49npUj(failedMessage)
                    } finally {
                        lock.unlock()
                    }
                    TTUtgHGbtj.aNgOu9YURb(E0kjT61puF(messageDataSource, failedMessage))
                    notifyFailure(failedMessage, e)
                }

                BaseMessage.SendingStatus.FAILED -> {
                    Logger.d("useCaching: ${TTUtgHGbtj.mqroZ5Ketj()}, channelType: $channelType, isAutoResendable: ${failedMessage.xGfMAYD3kk()}")
                    val useCaching = TTUtgHGbtj.mqroZ5Ketj()

                    // All three conditions must hold for the auto-resend path. For example, an
                    // OPEN channel with caching on goes to the else branch, where OHkyJggVkZ is
                    // cleared but the message is not stored.
                    if (useCaching && channelType == BaseChannel.ChannelType.GROUP && failedMessage.xGfMAYD3kk()) {
                        // Registration is tried only when the failed message's OHkyJggVkZ is false
                        // and a pending message exists; otherwise the code goes straight to
                        // notifyFailure.
                        if (!failedMessage.OHkyJggVkZ && pendingMessage != null) {
                            // Only a pending message that is not queued yet gets registered for auto resend.
                            var autoResendRegistered = true
                            if (pendingMessage.d38asDK5X0_2 != BaseMessage.SendingStatus.PENDING) {
                                autoResendRegistered = false
                            } else {
                                val requestQueue = y7NKTNyCty.vZAIUmffYj_3
                                // Duplicates are found by comparing YbxzrqQE3y() values. A match
                                // adds nothing to the queue and leaves autoResendRegistered true.
                                val isRegisteredAlready = requestQueue.any { it.YbxzrqQE3y() == pendingMessage.YbxzrqQE3y() }
                                if (!isRegisteredAlready) {
                                    // The flag is set and the status pinned to PENDING before the
                                    // message is stored and queued.
                                    pendingMessage.OHkyJggVkZ = true
                                    pendingMessage.d38asDK5X0_2 = BaseMessage.SendingStatus.PENDING
                                    y7NKTNyCty.yUlEn2vg80.vLskkcEOI2(pendingMessage)
                                    ErrorLogger2.logError(LogTag.AUTO_RESENDER, 3, "register new message")
                                    requestQueue.add(pendingMessage)

                                    // F8qdfC7KDZ is called only if the iQYRwilBue flag is true at
                                    // the moment the message is added.
                                    if (y7NKTNyCty.iQYRwilBue.get()) {
                                        y7NKTNyCty.F8qdfC7KDZ()
                                    }
                                }
                            }
                            Logger.d("autoResendRegistered: $autoResendRegistered")
                        }

                        notifyFailure(failedMessage, e)
                    } else {
                        // OHkyJggVkZ is cleared before the optional store, so the stored group
                        // message carries the cleared flag.
                        failedMessage.OHkyJggVkZ = false
                        if (channelType == BaseChannel.ChannelType.GROUP) {
                            MessageDataSource.DAXN0HBf7c.yUlEn2vg80.vLskkcEOI2(failedMessage)
                        }
                        notifyFailure(failedMessage, e)
                    }
                }

                else -> {
                    notifyFailure(failedMessage, e)
                }
            }
        })
    }

    /**
     * onMessageFailed is never called directly from here; it is wrapped in a Runnable and passed
     * to TTUtgHGbtj.aNgOu9YURb.
     */
    fun notifyFailure(failedMessage: T?, e: SendBirdException) {
        TTUtgHGbtj.aNgOu9YURb(Runnable {
            onMessageFailed(failedMessage, e)
        })
    }

    companion object {
        /**
         * The thread is created by NamedThreadFactory with the name "i-h", and all instances share
         * it.
         */
        val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("i-h"))
    }
}
