/*
 * A star projection that is always out-variant over the built-ins' nullable Any type. Refining
 * returns this same instance.
 */
package unnamed

class StarProjection(kotlinBuiltIns: BuiltInsProvider) : TypeProjection2() {
    private val nullableAnyType = kotlinBuiltIns.nullableAnyType

    override val isStarProjection: Boolean get() = true

    override val type: KotlinType
        get() = nullableAnyType

    override val projectionKind: Variance
        get() = Variance.OUT_VARIANCE

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this
}
