/*
 * Wraps a Class and, when asked for its type, picks the reflect type wrapper that matches the
 * class's kind.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ReflectJavaClass(name: Name?, val klass: Class<*>) : KeyedDescriptorBase(name), JavaClassifier {
    override fun resolveType(): TypeKeyedDescriptor {
        val type: Type = klass
        // Branches are tried in order: primitive classes get the primitive wrapper, array classes
        // get the array wrapper, and everything else gets the class wrapper.
        return when {
            type is Class<*> && type.isPrimitive -> ReflectJavaPrimitiveType(type)
            type is GenericArrayType || type is Class<*> && type.isArray -> ReflectJavaArrayType(type)
            type is WildcardType -> ReflectJavaWildcardType(type)
            else -> ReflectJavaClassType(type)
        }
    }
}
