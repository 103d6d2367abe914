/*
 * Wraps a simple type, reports it as marked nullable, and rewraps any replacement delegate the
 * same way.
 */
package unnamed

class DefinitelyNotNullSimpleType(delegate: AbstractSimpleType) : DelegatingSimpleTypeBase(delegate) {
    override val isMarkedNullable: Boolean
        get() = true

    override fun replaceDelegate(delegate: AbstractSimpleType): DelegatingKotlinType =
        DefinitelyNotNullSimpleType(delegate)

}
