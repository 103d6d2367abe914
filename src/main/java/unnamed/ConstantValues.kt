/*
 * Converts a runtime value into its matching ConstantValue wrapper. Scalars and strings map one to
 * one, primitive arrays become an ArrayValue, null becomes NullValue, and any other type gives
 * null.
 */
package unnamed

fun wrapValue(value: Any?): ConstantValue? = when (value) {
    is Byte -> ByteValue(value)
    is Short -> ShortValue(value)
    is Int -> IntValue(value)
    is Long -> LongConstant(value)
    is Char -> CharValue(value)
    is Float -> FloatConstantValue(value)
    is Double -> DoubleValue(value)
    is Boolean -> BooleanValue(value)
    is String -> StringValue(value)
    is ByteArray -> value.toList().createArrayValue(PrimitiveType.BYTE)
    is ShortArray -> value.toList().createArrayValue(PrimitiveType.SHORT)
    is IntArray -> value.toList().createArrayValue(PrimitiveType.INT)
    is LongArray -> value.toList().createArrayValue(PrimitiveType.LONG)
    is CharArray -> value.toList().createArrayValue(PrimitiveType.CHAR)
    is FloatArray -> value.toList().createArrayValue(PrimitiveType.FLOAT)
    is DoubleArray -> value.toList().createArrayValue(PrimitiveType.DOUBLE)
    is BooleanArray -> value.toList().createArrayValue(PrimitiveType.BOOLEAN)
    // A null input gives a NullValue object, so a null result only ever means an unsupported type.
    null -> NullValue()
    else -> null
}

/**
 * mapNotNull drops elements that wrapValue cannot convert, so the array can be shorter than the
 * list. The array type is computed from the module handed to the lambda, not when the ArrayValue
 * is built.
 */
fun List<Any?>.createArrayValue(componentType: PrimitiveType) =
    toList()
        .mapNotNull { wrapValue(it) }
        .let { ArrayValue(it) { module -> module.builtIns.getPrimitiveArrayKotlinType(componentType) } }
