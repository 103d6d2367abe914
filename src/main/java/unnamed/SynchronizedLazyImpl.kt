/*
 * Computes a value once, on first read and under a lock, then returns the cached result on every
 * later read. The volatile field lets reads after initialization skip locking.
 */
package unnamed

import java.io.Serializable

/**
 * A default synchronized implementation of [LazyValue].
 */
private class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : LazyValue<T>, Serializable {
  private var initializer: (() -> T)? = initializer
  @Volatile private var _value: Any? = UninitializedValue
  /**
   * With no lock supplied, the instance itself is the monitor.
   */
  private val lock = lock ?: this

  override val value: T
    get() {
      val _v1 = _value
      if (_v1 !== UninitializedValue) {
        @Suppress("UNCHECKED_CAST")
        return _v1 as T
      }

      return synchronized(lock) {
        // Rechecked inside the lock because another thread may have initialized the value while
        // this one waited.
        val _v2 = _value
        if (_v2 !== UninitializedValue) {
          @Suppress("UNCHECKED_CAST") (_v2 as T)
        } else {
          val typedValue = initializer!!()
          _value = typedValue
          // Dropping the initializer releases whatever it captured.
          initializer = null
          typedValue
        }
      }
    }

  override fun toString(): String =
    if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

  /**
   * Serializing forces initialization and writes only the computed value.
   */
  private fun writeReplace(): Any = SerializedLazy(value)
}
