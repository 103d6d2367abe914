/*
 * Outcome states where only Success2 reports success; Idle and Failure report false.
 */
package unnamed

abstract class Result5(val success: Boolean) {

    object Success2 : Result5(true)
    object Idle : Result5(false)
    class Failure(error: String) : Result5(false)
}
