/*
 * Appends one event-params object to a JSON array, filled from the product item with the
 * configured language and country.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder

class ProductJsonBuilder(
    private val productHolder: ProductLayerContent,
    private val config: ChartViewModel,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        builder.add(EventParams().also { ep ->
            val item: STRProductItem? = productHolder.getProductItem()
            // With no item, the params are still built and added empty.
            item?.serialize(
                ep,
                config.settings.language,
                config.settings.country,
            )
        }.build())
    }
}
