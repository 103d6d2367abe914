/*
 * Wraps toString of any TypeBase as a function value.
 */
package unnamed

object ToStringFunction : Function1<TypeBase<*>, String> {

    override fun invoke(p1: TypeBase<*>): String =
        p1.toString()
}
