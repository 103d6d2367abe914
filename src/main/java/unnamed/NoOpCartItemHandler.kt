/*
 * A shared four-argument cart item callback that ignores all of its arguments and does nothing.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCartItem

object NoOpCartItemHandler :
    Function4<STRCartItem?, Int, Function1<*, *>, Function1<*, *>, Unit> {
    override fun invoke(item: STRCartItem?, position: Int, eventListener: Function1<*, *>, onProductVisibleListener: Function1<*, *>) {

    }
}
