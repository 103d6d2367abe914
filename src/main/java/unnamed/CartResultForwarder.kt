/*
 * Forwards each cart event result to the target by posting a TaskRunnable with code 6 onto the
 * handler.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCartEventResult

class CartResultForwarder constructor(
    private val handler: Handler,
    private val target: CartEventTarget
) : (STRCartEventResult) -> Unit {
    override fun invoke(result: STRCartEventResult) {
        handler.post(TaskRunnable(6, target, result))
    }
}
