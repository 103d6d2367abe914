/*
 * Groups module components, type-parameter resolution and lazy default qualifiers, and builds one
 * JavaTypeResolver bound to itself.
 */
package unnamed

class JavaResolverContext(
    val components: ModuleDescriptorRef,
    val typeParameterResolver: JavaTypeParameterResolver,
    val delegateForDefaultTypeQualifiers: Lazy<QualifierDefaults?>,
) {
    val lazyQualifiers = delegateForDefaultTypeQualifiers

    val typeResolver: JavaTypeResolver = JavaTypeResolver(
        this,
        typeParameterResolver,
    )
}
