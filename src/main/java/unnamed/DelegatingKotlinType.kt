/*
 * Base for simple types that forward constructor, arguments, nullability, member scope and
 * annotations to a delegate supplied by each subclass.
 */
package unnamed

abstract class DelegatingKotlinType : SimpleType() {
    abstract fun replaceDelegate(delegate: SimpleType): DelegatingKotlinType

    abstract val delegate: SimpleType

    /**
     * Only the delegate is refined, then rewrapped through the subclass; the cast expects the
     * refiner to return a SimpleType.
     */
    override fun refineWithRefiner(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType =
        replaceDelegate(kotlinTypeRefiner.refineType(delegate) as SimpleType)

    final override val constructor get() = delegate.constructor

    final override val arguments get() = delegate.arguments

    override val isMarkedNullable get() = delegate.isMarkedNullable

    final override val memberScope get() = delegate.memberScope

    override val annotations: Annotations get() = delegate.annotations
}
