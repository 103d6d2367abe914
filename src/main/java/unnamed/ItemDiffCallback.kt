/*
 * Gives DiffUtil the list sizes, item identity and content checks for two lists of one element
 * type. Sizes and identity use the same plain equality for every kind. Only the content check
 * branches: it casts each element and the owner to the types that kind implies. A mismatched
 * element or owner type, or a null owner, makes the cast throw.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.data.managers.product.STRCartItem
import com.fentavio.storyly.data.managers.product.STRProductVariant

// kind CART_ITEM compares cart items; any other kind compares product variants
class ItemDiffCallback<T>(
    val oldList: List<T>,
    val newList: List<T>,
    val owner: RecyclerView.jlFRFHM5KJ<*>?,
    val kind: Int,
) : DiffUtil.Callback() {

    /**
     * Both branches return the old list's size, so kind has no effect here.
     */
    override fun getOldListSize(): Int {
        return when (kind) {
            CART_ITEM -> oldList.size
            else -> oldList.size
        }
    }

    override fun getNewListSize(): Int {
        return when (kind) {
            CART_ITEM -> newList.size
            else -> newList.size
        }
    }

    /**
     * Identity is plain equals, so two equal elements count as the same item even if their
     * positions differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            CART_ITEM -> oldList[oldItemPosition] == newList[newItemPosition]
            else -> oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            CART_ITEM -> {
                val oldCartItem = oldList[oldItemPosition] as STRCartItem?
                val newCartItem = newList[newItemPosition] as STRCartItem?
                (owner as CartAdapter).run {
                    // This is true only when the old item exists, isContentSame holds and
                    // quantity, totalPrice and oldTotalPrice all match; a null old item gives
                    // false.
                    oldCartItem?.item?.isContentSame(newCartItem?.item) == true
                            && newCartItem != null && oldCartItem.quantity == newCartItem.quantity
                            && oldCartItem.totalPrice == newCartItem.totalPrice
                            && oldCartItem.oldTotalPrice == newCartItem.oldTotalPrice
                }
            }
            else -> {
                val oldProductVariant = oldList[oldItemPosition] as STRProductVariant?
                val newProductVariant = newList[newItemPosition] as STRProductVariant?
                (owner as ProductVariantStore).run {
                    // Null-safe: two null variants compare as equal on both fields, so they count
                    // as same content.
                    oldProductVariant?.value == newProductVariant?.value
                            && oldProductVariant?.isEnabled == newProductVariant?.isEnabled
                }
            }
        }
    }

}

/**
 * A kind of 0 takes the cart-item branch; any other value, such as 1, takes the product-variant
 * branch.
 */
const val CART_ITEM: Int = 0
