/*
 * Each call fetches the calling thread's generator through ThreadLocalRandom.current(), so impl
 * should not be cached and passed to another thread.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Thread-local random number generator. */
class ThreadLocalRandomSource : RandomBase() {

    /**
     * until is exclusive and must exceed from, or IllegalArgumentException is thrown.
     */
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
