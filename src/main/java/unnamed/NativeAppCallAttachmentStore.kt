/*
 * Holds only two private constants: a zero index and a tag taken from the class name.
 */
package unnamed

internal object NativeAppCallAttachmentStore {
    private val DEFAULT_INDEX = 0
    private val TAG = NativeAppCallAttachmentStore::class.java.name
}
