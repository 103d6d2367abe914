package unnamed

import android.view.View

/**
 * Cases of unnamed/ClickDispatcher3.kt that nothing in the tree constructs (no ClickDispatcher3(n, ...)
 * call with these kinds) and whose targets exist nowhere (RefundAdapter2): kept verbatim here, left
 * out of the build (shared2, session 3).
 */
class ClickDispatcher3Orphans(private val kind: Int, private val owner: Any?, private val argument: Any?) {
    fun onClick(view: View) {
        when (kind) {
 10 -> { val handler = owner as RefundAdapter2.RefundadapterListener?
               val holder = argument as RefundAdapter2.ItemHolder
               // The listener is optional; with none set the click does nothing.
               if(handler !=null){
                   handler.onRefundItemSelected(holder.item)
               }
            }
        }
    }
}
