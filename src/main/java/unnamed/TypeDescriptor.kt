/*
 * Describes a named type whose identity is its type name plus the names of its elements. Equality,
 * hashing and text output all walk those names through helper iterators. Parameters are built
 * lazily on first access and then reused.
 */
package unnamed

class TypeDescriptor(
    name: String,
) : NamedType(name, null, 3) {
    override val kind: TypeInfo = TypeInfo.Kind
    private val parameters: Array<Descriptor> by lazy(TypeDescriptorParameters(name, this))
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is Descriptor) return false
        // Kind is compared by reference, so only descriptors holding this exact Kind instance can
        // match.
        if (other.kind !== TypeInfo.Kind) return false
        if (typeName != other.name) return false
        if (nameSet(this) != nameSet(other)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typeName.hashCode()
        // Combine the element names in order, treating a missing name as 0
        var namesHash = 1
        val names = TypeNameIterator(this)
        while (names.hasNext()) {
            val elementName = names.next()
            namesHash = 31 * namesHash + (elementName?.hashCode() ?: 0)
        }
        // Example: with a type-name hash h and names ["a", null], namesHash =
        // 31*(31+"a".hashCode())+0, and the result is 31*h + namesHash.
        result = 31 * result + namesHash
        return result
    }

    override fun toString(): String {
        return TypeNames(this).joinToString(", ", "($typeName", ")")
    }

    override fun getParameter(idx: Int): Descriptor {
        // The first call builds the lazy array. An index outside it throws.
        return parameters[idx]
    }


}
