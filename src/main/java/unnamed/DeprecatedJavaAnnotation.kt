/*
 * Lazy annotation descriptor for the deprecated built-in name, whose only argument is a fixed Java
 * deprecation message.
 */
package unnamed

class DeprecatedJavaAnnotation(javaAnnotation: JavaAnnotation?, c: LazyClassContext) : LazyAnnotationDescriptor2(
    c,
    javaAnnotation,
    BuiltinNames.FqNames.deprecated,
) {
    /**
     * Built lazily through the storage manager, so the map is created on first access.
     */
    override val allValueArguments: Map<Name, ConstantValue2<*>> by c!!.components.storageManager.createLazyValue {
        mapOf(
            JavaAnnotationMapper.DEPRECATED_NAME to StringValue("Deprecated in Java")
        )
    }
}
