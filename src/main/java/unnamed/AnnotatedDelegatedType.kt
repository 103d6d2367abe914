/*
 * Wraps a simple type with annotations and keeps them when the delegate is replaced.
 */
package unnamed

class AnnotatedDelegatedType(
    delegate: SimpleType,
    override val annotations: Annotations
) : DelegatingSimpleTypeBase(delegate) {

    override fun replaceDelegate(delegate: SimpleType) = AnnotatedDelegatedType(delegate, annotations)
}
