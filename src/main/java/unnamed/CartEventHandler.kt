/*
 * Receives a cart event result and posts a runnable carrying it, the cart manager and the
 * completion callback onto the cart view's UI thread queue.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCartEventResult

class CartEventHandler(
    private val target: StorylyCartView,
    private val cartManager: CartManager,
    private val onComplete: () -> Unit,
) : (STRCartEventResult) -> Unit {
    
    override fun invoke(result: STRCartEventResult) {
        target.post(
            NotifyConfigRunnable(
                0,
                cartManager,
                onComplete,
                result,
            )
        )
    }
}
