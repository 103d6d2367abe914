/*
 * Keyed value holder with typed keys; its Empty instance answers null for every key.
 */
package unnamed

abstract class KeyedExtras {
    val map: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    abstract fun <T> get(key: Key<T>): T?

    interface Key<T>

    object Empty : KeyedExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
