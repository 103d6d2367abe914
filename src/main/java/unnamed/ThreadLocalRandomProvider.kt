/*
 * Gives each calling thread its own Random, created on that thread's first getRandom call and
 * reused afterward.
 */
package unnamed

/**
 * Implements [RandomBase] using a thread-local [java.util.Random] instance.
 */
public class ThreadLocalRandomProvider : RandomBase() {

    private val implStorage = RandomThreadLocal()

    override fun getRandom(): java.util.Random = implStorage.get()

    private class RandomThreadLocal : ThreadLocal<java.util.Random>( ) {

        override fun initialValue(): java.util.Random? = java.util.Random()
    }
}
