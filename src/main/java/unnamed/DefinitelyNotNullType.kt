/*
 * Marks a simple type as definitely not null by wrapping it, and keeps that marking through
 * annotation changes, delegate swaps and substitution. The companion's makeDefinitelyNotNull is
 * the single place that decides whether to wrap, and substitute routes every simple type or
 * flexible bound through it.
 */
package unnamed

class DefinitelyNotNullType(
    override val delegate: AbstractSimpleType
) : DelegatingKotlinType(), DefinitelyNotNullMarker {

    override val isMarkedNullable: Boolean
        get() = false

    override val isDefinitelyNotNull: Boolean
        get() = true

    override fun replaceDelegate(delegate: AbstractSimpleType): DelegatingKotlinType = DefinitelyNotNullType(delegate)

    override fun replaceAnnotations(newAnnotations: Annotations): UnwrappedType =
        DefinitelyNotNullType(delegate.withAnnotations(newAnnotations))

    /**
     * Only type parameters and definitely-not-null candidates are rewritten. A simple type is made
     * non-null; a flexible type gets both bounds made non-null and is rebuilt with its original
     * annotations; any other kind throws. Every other type is returned as is.
     */
    override fun substitute(replacement: TypeBase): UnwrappedType {
        val type = replacement.underlyingType
        if (TypeChecks.isTypeParameter(type) || TypeChecks.isDefinitelyNotNullCandidate(type)) {
            return when (type) {
                is AbstractSimpleType -> makeDefinitelyNotNull(type)
                is FlexibleType -> DrawableUtils2.wrapAnnotations(
                    FlexibleTypeFactory.create(
                        makeDefinitelyNotNull(type.lowerBound),
                        makeDefinitelyNotNull(type.upperBound)
                    ), DrawableUtils2.annotationsOf(type)
                )
                else -> throw IllegalStateException("Incorrect type: $type")
            }
        }
        return type
    }

    override fun withAnnotations(newAnnotations: Annotations): AbstractSimpleType =
        DefinitelyNotNullType(delegate.withAnnotations(newAnnotations))

    /**
     * Asking for a nullable type drops the wrapper and returns the delegate made nullable; asking
     * for non-null returns this unchanged.
     */
    override fun withNullability(nullable: Boolean): AbstractSimpleType =
        if (nullable) delegate.withNullability(true) else this

    companion object {
        @JvmStatic
        fun makeDefinitelyNotNull(type: AbstractSimpleType): AbstractSimpleType {
            val notNullType = type.withNullability(false)
            return if (TypeChecks.isTypeParameter(type)) DefinitelyNotNullType(notNullType) else notNullType
        }
    }
}
