package unnamed

import android.view.View

/**
 * A row tap that ExtendClickListener (kind 7) posts to the view, so that the handler runs after the
 * current click dispatch has finished. Kind 5 hands the item to its ItemClickHandler.
 */
class DeferredClickRunnable(val kind: Int, val receiver: Any, val payload: Any, val view: View) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (receiver as ItemClickHandler).onItemClick(payload as ClickItem, view)
        }
    }
}
