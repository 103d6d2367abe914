/*
 * Type substitution backed by a fixed map: a lookup returns the mapped projection or null, it is
 * empty when the map is, and captured-type approximation is a constructor flag.
 */
package unnamed

class MapTypeSubstitution(private val map: Map<TypeConstructor, TypeProjection>, private val approximateCapturedTypes: Boolean) : AbstractTypeSubstitution() {

    override operator fun get(key: TypeConstructor): TypeProjection? {
        return map[key]
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override val isApproximatedCapturedTypesEnabled: Boolean
        get() = approximateCapturedTypes
}
