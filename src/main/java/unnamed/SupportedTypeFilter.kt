/*
 * Casts each argument to ct7 and accepts it only when its descriptor is an sn7 or a to7.
 */
package unnamed

import kotlin.jvm.functions.Function1

object SupportedTypeFilter : pd3(1), Function1<Any?, Boolean> {
    override fun invoke(p0: Any?): Boolean {
        val type = p0 as ct7
        val descriptor = type.CkKZSKuIxa().vZAIUmffYj()
        return descriptor != null && (descriptor is sn7 || descriptor is to7)
    }
}
