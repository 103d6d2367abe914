/*
 * Invoking with a scope passes the held name and FROM_BUILTINS to scope.yUlEn2vg80.
 */
package unnamed

class BuiltinsLookupLambda(private val name: bf4) : (t54) -> Any? {
    override fun invoke(scope: t54): Any? = scope.yUlEn2vg80(name, uk4.FROM_BUILTINS)
}
