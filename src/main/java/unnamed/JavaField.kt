/*
 * Wraps a reflected Field as a JavaMember, with the field itself as the member. It sorts the
 * field's generic type into a primitive, array, wildcard or plain type wrapper.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Member
import java.lang.reflect.WildcardType

class JavaField(val field: Field) : JavaMember(), JavaFieldAccessor {
    override val member: Member
        get() = field

    override val type: JavaType
        get() {
            val type = field.genericType
            // The generic type keeps type arguments. For example, int maps to the primitive
            // wrapper, both String[] and T[] map to the array wrapper, and List<String> falls
            // through to ReflectJavaType.
            return when {
                type is Class<*> && type.isPrimitive -> ReflectJavaPrimitiveType(type)
                type is GenericArrayType || (type is Class<*> && type.isArray) -> ReflectJavaArrayType(type)
                type is WildcardType -> ReflectJavaWildcardType(type)
                else -> ReflectJavaType(type)
            }
        }

    override val isEnumEntry: Boolean
        get() = field.isEnumConstant

    override fun resolveDefaults() {
        /*nothing*/
    }
}
