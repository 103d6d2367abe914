/*
 * Wraps a reflected Java class as a typed entry that reports its Kotlin and Java types and never
 * has annotations.
 */
package unnamed

import java.lang.reflect.Type

class ReflectJavaClass2(val reflectType: Class<*>) : TypeKeyedDescriptor(), TypedEntry {
    /**
     * Void.TYPE has no Kotlin type and gives null; any other class is resolved from its name.
     */
    override fun getType(): KotlinType? =
        if (reflectType != Void.TYPE) {
            ClassIdFactory.fromClassName(reflectType.getName()).toKotlinType()
        } else {
            null
        }

    override fun javaType(): Type = reflectType

    override fun loadAnnotations() {}

    override fun getAnnotations(): Collection<JavaAnnotation> = annotations

    @JvmField
    val annotations: Collection<JavaAnnotation> = EmptyCollection.INSTANCE
}
