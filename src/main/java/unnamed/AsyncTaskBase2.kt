package unnamed

import android.os.Handler
import android.os.Message

/**
 * Background work whose progress goes to a handler (run through TaskExecutor): what 1 when it
 * starts, then 3 with the result as obj, or -1 when doInBackground throws.
 */
abstract class AsyncTaskBase2<T>(@JvmField val handler: Handler?) : Runnable {
    abstract fun doInBackground(): T

    override fun run() {
        send(1, null)
        val result = try {
            doInBackground()
        } catch (e: Exception) {
            send(-1, null)
            return
        }
        send(3, result)
    }

    private fun send(what: Int, obj: Any?) {
        handler?.sendMessage(Message.obtain(handler, what, obj))
    }
}
