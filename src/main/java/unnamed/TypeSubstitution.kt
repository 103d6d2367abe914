/*
 * Base for mappings from a type to a replacement projection. The hooks default to leaving types
 * and annotations unchanged, with approximation off. isEmpty holds only for EMPTY unless a
 * subclass overrides it, and EMPTY maps every key to null.
 */
package unnamed

abstract class TypeSubstitution {
    abstract operator fun get(key: TypeBase): TypeProjection?
    open fun prepareTopLevelType(topLevelType: TypeBase, position: Variance): TypeBase = topLevelType
    open fun isEmpty() = this === EMPTY
    open val isApproximatedCapturedTypesEnabled: Boolean
        get() = false
    open val isApproximatedContravariantCapturedTypesEnabled: Boolean
        get() = false
    open fun filterAnnotations(annotations: Annotations) = annotations
    fun asTypeSubstitutor(): TypeSubstitutor = TypeSubstitutor.create(this)

    companion object {
        @JvmField
        val EMPTY: TypeSubstitution = object : TypeSubstitution() {
            override fun get(key: TypeBase): TypeProjection? = null
            override fun toString() = "Empty TypeSubstitution"
        }
    }
}
