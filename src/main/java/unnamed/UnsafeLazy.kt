/*
 * Computes the value on its first read, caches it in _value and drops the initializer. toString
 * does not force the computation, but serialization writes the computed value and so forces it.
 */
package unnamed

import java.io.Serializable

class UnsafeLazy<T>(initializer: () -> T) : LazyValue<T>, Serializable {
    @JvmField
    var initializer: (() -> T)? = initializer
    @JvmField
    var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    // Serialized as an already-computed value.
    private fun writeReplace(): Any = SerializedLazy(value)
}
