/*
 * Describes a products placeholder field, allowing one to five products by default.
 */
package unnamed

data class ProductsField(
    override val field: String,
    val minProductCount: Int = 1,
    val maxProductCount: Int = 5
) : FieldDescriptor(field, PlaceholderType.Products)
