/*
 * Wraps another Timeout and passes each overridden call straight through to it, so this object
 * keeps no timing state of its own. Because delegate is a var, the target can be replaced later,
 * and from then on every call reaches the new timeout.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * ─── ForwardingTimeout ────────────────────────────────────────────────────────
 * Every override delegates to [delegate].
 */
class ForwardingTimeout(var delegate: Timeout) : Timeout() {
    /**
     * The returned value is the delegate's own result rather than this wrapper, so calls chained
     * on it continue on the delegate.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = delegate.timeout(timeout, unit)
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = delegate.deadlineNanoTime(deadlineNanoTime)
    override fun F8qdfC7KDZ(): Long = delegate.F8qdfC7KDZ()
    override fun hasDeadline(): Boolean = delegate.hasDeadline()
    @Throws(IOException::class)
    override fun throwIfReached() = delegate.throwIfReached()
    override fun vZAIUmffYj(): Timeout = delegate.vZAIUmffYj()
    override fun yUlEn2vg80(): Timeout = delegate.yUlEn2vg80()
}
