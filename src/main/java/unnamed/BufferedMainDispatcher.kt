package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

internal class BufferedMainDispatcher : CoroutineDispatcher() {

  @JvmField
  val queue = DispatchQueue()

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    val mainDispatcher = Dispatchers.Main.immediate
    // Blocks are buffered in the queue only when the main dispatcher would run them inline and the queue holds them back
    if (mainDispatcher.isDispatchNeeded(context) || (queue.processing || !queue.active)) {
      mainDispatcher.dispatch(context, DispatchRunnable3Lib(0, queue, block))
    } else {
      check(queue.runnables.offer(block)) { "cannot enqueue any more runnables" }
      queue.drain()
    }
  }

  override fun isDispatchNeeded(context: CoroutineContext): Boolean {
    val mainDispatcher = Dispatchers.Main.immediate

    return mainDispatcher.isDispatchNeeded(context) || (!queue.processing && queue.active)
  }
}
