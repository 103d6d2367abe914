/*
 * Acts as a predicate that accepts a product item only when its productId is one of the given IDs.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRProductItem

class ProductIdFilter(
    private val productIds: LinkedHashSet<String>
) : Function1<STRProductItem, Boolean> { // Explicitly implementing Function1

    override fun invoke(item: STRProductItem): Boolean {
        return productIds.contains(item.productId)
    }
}
