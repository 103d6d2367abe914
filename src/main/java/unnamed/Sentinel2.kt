/*
 * Declares a memberless singleton object whose one instance holds no state.
 */
package unnamed

object Sentinel
