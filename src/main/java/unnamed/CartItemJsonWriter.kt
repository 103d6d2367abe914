/*
 * Adds one entry to a JSON array per call: a cart item serialized with the options' language,
 * country and quantity.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCartItem

class CartItemJsonWriter(
    private val cartItem: STRCartItem?,
    private val config: ChartViewModel
) : Function1<JsonArrayBuilder, Unit> {
    override fun invoke(arrayBuilder: JsonArrayBuilder) {
        val params = EventParams()
        // A null cart item or item still adds the unfilled params.
        cartItem?.item?.serialize(params, config.options.language, config.options.country, cartItem.quantity)
        arrayBuilder.add(params.build())
    }

}
