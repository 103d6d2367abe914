/*
 * Two singleton cases; toString is the simple class name, and the hash derives from it.
 */
package unnamed

sealed class NamedSingleton {

    object NamedSingletonFirst : NamedSingleton()

    object NamedSingletonSecond : NamedSingleton()

    final override fun hashCode() = toString().hashCode()

    final override fun toString() = this::class.simpleName!!
}
