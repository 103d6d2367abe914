/*
 * Exposes a type table's types by index. When bit 1 of the table's bit field is set, each type at
 * or after firstNullableIndex is swapped for a copy marked nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

class ResolvedTypeList(typeTable: TypeTable) {
    val types: List<TypeProto>

    init {
        val originalTypes = typeTable.typeList
        // With 4 types and firstNullableIndex 2, entries 0 and 1 are kept and entries 2 and 3
        // become nullable copies.
        types = if ((typeTable.bitField0 and 1) == 1) {
            val firstNullable = typeTable.firstNullableIndex
            originalTypes.mapIndexed() { i, type ->
                if (i >= firstNullable) {
                    // Copy of the type marked as nullable
                    val builder = TypeProto.newBuilder(type)
                    // Sets the presence bit together with the nullable value.
                    builder.bitField0 = builder.bitField0 or 2
                    builder.nullable = true
                    val nullableType = builder.buildPartial()
                    // buildPartial skips the initialization check, so that check is made here
                    // explicitly.
                    if (!nullableType.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                    nullableType
                } else type
            }
        } else originalTypes
    }

    fun getType(i: Int): TypeProto {
        return types[i]
    }
}
