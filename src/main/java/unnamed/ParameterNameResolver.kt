/*
 * Looks up by reflection the getParameters method on a member's runtime class and getName on
 * java.lang.reflect.Parameter, returning both as a ParameterAccessors pair, or a pair of nulls
 * when getParameters is absent.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method

object ParameterNameResolver {

    class ParameterAccessors(
        val getParametersMethod: Method?,
        val getNameMethod: Method?
    )

    /**
     * resolveAccessors neither reads nor writes this field.
     */
    @JvmField
    var cachedAccessors: ParameterAccessors? = null

    fun resolveAccessors(member: Member): ParameterAccessors {
        val memberType = member::class.java
        // Runtimes without getParameters() yield empty accessors
        val getParametersMethod = try {
            memberType.getMethod("getParameters")
        } catch (e: NoSuchMethodException) {
            return ParameterAccessors(null, null)
        }
        // Parameter is loaded through the loader from forClass(memberType) rather than referenced
        // directly.
        val parameterType = forClass(memberType).loadClass("java.lang.reflect.Parameter")
        val getNameMethod = parameterType.getMethod("getName")
        return ParameterAccessors(getParametersMethod, getNameMethod)
    }
}
