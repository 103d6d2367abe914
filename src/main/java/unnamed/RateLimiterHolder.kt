/*
 * Wraps a fixed-window RateLimiter with limit number and cycle time in timeUnit.
 */
package unnamed

import java.util.concurrent.TimeUnit

class RateLimiterHolder(
    number: Int,time: Long, timeUnit: TimeUnit) {
    val rateLimiter=RateLimiter(RateLimitStrategy.FIXED_WINDOW,limit = number,timeUnit= timeUnit, cycle = time)

}
