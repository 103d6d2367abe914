/*
 * Lets a class loader serve as a hash key without keeping it reachable, hashing by its fixed
 * identity hash while equality compares the loaders currently referenced.
 */
package unnamed

import java.lang.ref.WeakReference

// Weakly held ClassLoader key, compared by reference and hashed by identity
class ClassLoaderKey(classLoader: ClassLoader) {
  @JvmField val loaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)
  @JvmField val identityHash: Int = System.identityHashCode(classLoader)

  override fun equals(other: Any?): Boolean {
    // Once both loaders are collected, both gets return null, so such keys compare equal.
    return other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()
  }

  override fun hashCode(): Int {
    return identityHash
  }

  override fun toString(): String {
    return loaderRef.get()?.toString() ?: "<null>"
  }
}
