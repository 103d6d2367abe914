/*
 * Holds nullable colors, purchase text and visibility flags for a product list item.
 */
package unnamed

import android.graphics.Color

data class ProductListItemEntity(
    val borderColor: Int?,
    val bgColor: Int?,
    val textColor: Int?,
    val buttonBgColor: Int?,
    val oldPriceColor: Int?,
    val purchaseText: String?,
    val isPriceVisible: Boolean?,
    val isOldPriceVisible: Boolean?,
    val isTitleVisible: Boolean?
) {
    /**
     * No-arg defaults: light gray border, white background, black text, buttons and old price,
     * empty text, everything visible.
     */
    constructor(): this(Color.parseColor("#EEEEEE"),
        Color.WHITE,
        Color.BLACK,
        Color.BLACK,
        Color.BLACK,
        "",
        true,
        true,
        true)
}
