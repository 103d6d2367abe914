/*
 * Provides one shared SharedInstance through a static field for Java callers.
 */
package unnamed

class SharedInstance {
    companion object {
        @JvmField
        val instance = SharedInstance()
    }
}
