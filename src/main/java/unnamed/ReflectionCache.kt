/*
 * Holds one mutable shared slot for three reflected methods; EMPTY has all three null.
 */
package unnamed

import java.lang.reflect.Method

internal object ReflectionCache {

    val EMPTY = MethodCache(null, null, null)

    var cache: MethodCache? = null

    class MethodCache(
        val getValueMethod: Method?,
        val setValueMethod: Method?,
        val clearMethod: Method?,
    )
}
