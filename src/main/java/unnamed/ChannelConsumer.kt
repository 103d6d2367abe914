/*
 * Queues request messages without suspending and drains them in a ConsumeLoop coroutine launched
 * in the given scope; the wip counter decides when a new loop is launched. On creation it
 * registers a handler on the scope's task, so that completion and undelivered elements reach the
 * given callbacks.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.channels.ClosedSendChannelException

class ChannelConsumer<T>(
    val scope: TaskScope,
    onComplete: CompletionCallback,
    onUndeliveredElement: UndeliveredCallback,
    consumeMessage: MessageConsumer
) {
    val consumeMessage = consumeMessage as Function2<T, SuspendContinuation<in Unit>, Any?>
    val channel: MessageQueue = MessageQueues.create(Int.MAX_VALUE, null, 6)
    val wip = AtomicInteger(0)

    init {
        scope.taskContext().get(TaskHandle.Key)?.invokeOnCompletion(ChannelCompletionHandler(onComplete, this, onUndeliveredElement))
    }

    /**
     * A closed queue rethrows its close cause, or a ClosedSendChannelException when there is none.
     * Any other trySend failure becomes an IllegalStateException. wip is raised only after a
     * successful enqueue.
     */
    fun send(element: ActorMessage.Request) {
        when (val result = channel.trySend(element)) {
            is Result4.Closed -> throw (result.cause
                ?: ClosedSendChannelException("Channel was closed normally"))
            is Result4.Failure -> throw IllegalStateException("Check failed.")
        }

        // only the first pending message starts the consumer loop
        if (wip.getAndIncrement() == 0) {
            TaskLaunchers.launch(scope, null, ConsumeLoop(this as ChannelConsumer<Any?>, null), 3)
        }
    }
}
