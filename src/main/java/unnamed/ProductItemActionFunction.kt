/*
 * Singleton taking a product item, an integer action, and success and failure string callbacks;
 * invoking it does nothing.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRProductItem

object ProductItemActionFunction : Function4<STRProductItem, Int, ((String) -> Unit), ((String) -> Unit), Unit> {
    override fun invoke(
        productItem: STRProductItem,
        action: Int,
        onSuccess: ((String) -> Unit),
        onFailure: ((String) -> Unit)
    ) {
    }
}
