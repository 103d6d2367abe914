/*
 * Pairs a simple type with an enhancement value, and every transformation rebuilds that pair.
 * Replacing the delegate and refining both build a new EnhancedSimpleType. Nullability and
 * annotation changes go through DrawableUtils2.flexibleType, and the result is cast back to
 * AbstractSimpleType. Unwrapping returns the delegate alone, without the enhancement.
 */
package unnamed

class EnhancedSimpleType(override val delegate: AbstractSimpleType, override val enhancement: xb3) : DelegatingKotlinType(), EnhancedTypeMarker {
    override fun replaceDelegate(delegate: AbstractSimpleType): DelegatingKotlinType {
        return EnhancedSimpleType(delegate, enhancement)
    }

    public override fun withNullability(newNullability: Boolean): AbstractSimpleType {
        // The new nullability goes to both the delegate and the enhancement before they are
        // combined. The cast throws ClassCastException if flexibleType returns anything other than
        // an AbstractSimpleType.
        return DrawableUtils2.flexibleType(
            delegate.withNullability(newNullability), enhancement.yQd51pxD4k().MW4ixqvixy(newNullability)) as AbstractSimpleType
    }

    public override fun refineAsTypeRef(kotlinTypeRefiner: dc3): EnhancedSimpleType {
        return EnhancedSimpleType(kotlinTypeRefiner.mlvrn4BMyU(delegate) as AbstractSimpleType, kotlinTypeRefiner.mlvrn4BMyU(enhancement))
    }

    public override fun withAnnotations(newAnnotations: q53cW196gu): AbstractSimpleType {
        // Only the delegate takes the new annotations; the enhancement is passed through
        // unchanged.
        return DrawableUtils2.flexibleType(delegate.withAnnotations(newAnnotations), enhancement) as AbstractSimpleType
    }

    public override fun refineWithRefiner(typeRef: dc3): AbstractSimpleType {
        // Both this and refineAsExpandedType route to refineAsTypeRef, so all three refine the
        // same way.
        return refineAsTypeRef(typeRef)
    }

    override val unwrappedType: ct7
        get() = delegate

    public override fun refineAsExpandedType(typeRef: dc3): ct7 {
        return refineAsTypeRef(typeRef)
    }

    override fun toString(): String {
        return "[@EnhancedForWarnings($enhancement)] $delegate"
    }
}
