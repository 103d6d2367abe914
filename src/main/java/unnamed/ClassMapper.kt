/*
 * Wraps ClassLoaders.forClass as a function value that takes a Class.
 */
package unnamed

object ClassMapper : Function1<Class<*>,Any?> {

    override operator fun invoke(c: Class<*>) = ClassLoaders.forClass(c)
}
