/*
 * Pairs a property name with its type, cast unchecked to Type.
 */
package unnamed

class InlineValueHolder<Type : SharedContract>(
    val underlyingPropertyName: Name,
    underlyingType: ValueType
) {
    @Suppress("UNCHECKED_CAST")
    val underlyingType: Type = underlyingType as Type
}
