/*
 * Touch listener that, on each ACTION_UP, hands the mapping plus the root and host views to the
 * dispatcher. It then forwards every event to the listener ViewUtils found on the host at
 * construction. Both views are held weakly, so dispatch is skipped once either has been collected.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

/**
 * Wraps an existing OnTouchListener (if any) and also dispatches the touch mapping on ACTION_UP.
 */
class MappedTouchListener(
    private val mapping: TouchMapping,
    rootView: View,
    hostView: View
) : View.OnTouchListener {

    private val isEnabled: Boolean  = true

    private val rootViewRef: WeakReference<View> = WeakReference(rootView)
    private val hostViewRef: WeakReference<View> = WeakReference(hostView)
    private val delegate: View.OnTouchListener? = ViewUtils.getOriginalTouchListener(hostView)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val rootView: View? = rootViewRef.get()
        val hostView: View? = hostViewRef.get()

        // Dispatch the mapping on ACTION_UP
        if (rootView != null && hostView != null && event.action == MotionEvent.ACTION_UP) {
            TouchEventDispatcher.dispatch(mapping, rootView, hostView)
        }
        val delegate: View.OnTouchListener? = delegate
        // Without that listener, the event is reported as unconsumed.
        return delegate != null && delegate.onTouch(v, event)
    }
}
