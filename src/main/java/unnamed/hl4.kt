/*
 * Routes both the final DAXN0HBf7c override and jlFRFHM5KJ into the single abstract u8DNSCV9wE,
 * passing both arguments unchanged and in order. A subclass only implements u8DNSCV9wE.
 */
package unnamed

abstract class hl4 : wx4() {
    abstract fun u8DNSCV9wE(
        first: bm,
        second: bm
    )

    final override fun DAXN0HBf7c(
        first: bm,
        second: bm
    ) {
        u8DNSCV9wE(first, second)
    }

    fun jlFRFHM5KJ(
        fromSuper: bm,
        fromCurrent: bm
    ) {
        u8DNSCV9wE(fromSuper, fromCurrent)
    }
}
