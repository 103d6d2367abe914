/*
 * Global-layout listener holding an activity weakly, kept one per activity in a shared map. The
 * nested object's first method creates or reuses the listener, registers it on the root view's
 * tree observer once, and runs it immediately. The second removes it from the map and unregisters
 * it. Each layout pass and each direct run builds cv8(this, 6) and runs it on the main thread,
 * posting it when called from another thread. Each method returns early when g90.vZAIUmffYj is
 * true and passes any Throwable it catches to g90.yUlEn2vg80.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class w18(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A weak reference, so the shared map does not keep a finished activity reachable through it.
     */
    val eeCMkibgkg = WeakReference(activity)
    val rFzCvy14g3 = Handler(Looper.getMainLooper())
    /**
     * True while registered; getAndSet lets register and unregister each act only on a change of
     * state.
     */
    val AIUCEZprXH = AtomicBoolean(false)

    override fun onGlobalLayout() {
        if (g90.vZAIUmffYj(this)) return
        try {
            yUlEn2vg80()
        } catch (t: Throwable) {
            g90.yUlEn2vg80(this, t)
        }
    }

    fun yUlEn2vg80() {
        if (g90.vZAIUmffYj(this)) return
        try {
            val runnable = cv8(this, 6)
            // Runs directly on the main thread, otherwise posts to it
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                runnable.run()
            } else {
                rFzCvy14g3.post(runnable)
            }
        } catch (t: Throwable) {
            g90.yUlEn2vg80(this, t)
        }
    }

    companion object {
        // One listener per activity, keyed by the activity's hash code
        @JvmField
        val SGt9mF7ePk = HashMap<Int, w18>()
    }

    object yUlEn2vg80 {

        fun yUlEn2vg80(activity: Activity) {
            // Keys by hashCode, so activities with equal hash codes share one listener.
            val key = activity.hashCode()
            var map: HashMap<Int, w18>? = null
            if (!g90.vZAIUmffYj(w18::class.java)) {
                try {
                    map = w18.SGt9mF7ePk
                } catch (t: Throwable) {
                    g90.yUlEn2vg80(w18::class.java, t)
                }
            }
            val listener = map!!.getOrPut(key) {
                w18(activity)
            }
            if (g90.vZAIUmffYj(w18::class.java)) return
            try {
                if (g90.vZAIUmffYj(listener)) return
                try {
                    // Returns if already registered, so repeated calls add the listener only once.
                    if (listener.AIUCEZprXH.getAndSet(true)) return
                    // Returns when qVxDUyBXwW gives no view for the weakly held activity.
                    val rootView = qVxDUyBXwW.vZAIUmffYj(listener.eeCMkibgkg.get()) ?: return
                    val observer = rootView.viewTreeObserver
                    if (!observer.isAlive) {
                        return
                    }
                    observer.addOnGlobalLayoutListener(listener)
                    // Runs once right away rather than waiting for the next layout pass.
                    listener.yUlEn2vg80()
                } catch (t: Throwable) {
                    g90.yUlEn2vg80(listener, t)
                }
            } catch (t: Throwable) {
                g90.yUlEn2vg80(w18::class.java, t)
            }
        }

        fun vZAIUmffYj(activity: Activity) {
            val key = activity.hashCode()
            var map: HashMap<Int, w18>? = null
            if (!g90.vZAIUmffYj(w18::class.java)) {
                try {
                    map = w18.SGt9mF7ePk
                } catch (t: Throwable) {
                    g90.yUlEn2vg80(w18::class.java, t)
                }
            }
            // The entry leaves the map before any unregister step, so it is gone even when the
            // observer is no longer alive.
            val listener = map!!.remove(key) ?: return
            if (g90.vZAIUmffYj(w18::class.java)) return
            try {
                if (g90.vZAIUmffYj(listener)) return
                try {
                    // Unregisters only a listener marked as registered, resetting the flag for a
                    // later registration.
                    if (!listener.AIUCEZprXH.getAndSet(false)) return
                    val rootView = qVxDUyBXwW.vZAIUmffYj(listener.eeCMkibgkg.get()) ?: return
                    val observer = rootView.viewTreeObserver
                    if (!observer.isAlive) {
                        return
                    }
                    observer.removeOnGlobalLayoutListener(listener)
                } catch (t: Throwable) {
                    g90.yUlEn2vg80(listener, t)
                }
            } catch (t: Throwable) {
                g90.yUlEn2vg80(w18::class.java, t)
            }
        }
    }
}
