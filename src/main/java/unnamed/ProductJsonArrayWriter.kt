/*
 * Adds one product to a JSON array builder as an object, serialized with the config's language and
 * country and the given index.
 */
package unnamed

class ProductJsonArrayWriter(
    private val productHolder: ProductLayerContent,
    private val storylyConfig: ChartViewModel,
    private val productIndex: Int
) : Function1<JsonArrayBuilder, Unit> {

    override fun invoke(builder: JsonArrayBuilder) {
        val productBuilder = JsonObjectBuilder()
        productHolder.getProduct()?.serialize(
            productBuilder,
            storylyConfig.storylyConfig.language,
            storylyConfig.storylyConfig.country,
            productIndex
        )
        // With no product, an empty object is still added.
        builder.add(productBuilder.build())
    }
}
