/*
 * Holds a resolver, a class finder and a concurrent map used as cache.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ModuleClassCache(
    val resolver: DeclarationResolver,
    val kotlinClassFinder: ClassLoaderBinaryFinder,
) {
    val classCache = ConcurrentHashMap<eu, t54>()
}
