/*
 * DiffUtil callback over lists of product groups, where each group is one item: identity comes
 * from the group's first product and content from whole-group equality.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.storyly.data.managers.product.STRProductItem

class ProductListDiffCallback(
    val oldList: List<List<STRProductItem>>,
    val newList: List<List<STRProductItem>>,
    callback: ProductListComparator
) : DiffUtil.Callback() {
    val callback: hh8 = callback

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldProducts: List<STRProductItem>? = oldList[oldItemPosition]
        val newProducts: List<STRProductItem>? = newList[newItemPosition]

        // Lists are compared by their first product
        var oldProduct = if (oldProducts == null) null else CollectionUtils2.firstOrNull(oldProducts)
        var newProduct = if (newProducts == null) null else CollectionUtils2.firstOrNull(newProducts)

        // An empty group gives a null product, so two empty groups match, while an empty and a
        // non-empty group match only if the other's four fields are all null.
        return oldProduct?.title == newProduct?.title
                && oldProduct?.imageUrls == newProduct?.imageUrls
                && oldProduct?.price == newProduct?.price
                && oldProduct?.salesPrice == newProduct?.salesPrice
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on List equals, so every product must be equal, in order.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
