/*
 * Maps a HeaderType to its value, usable as a plain function.
 */
package unnamed

object ValueSelector : Function1<HeaderType, Any?> {
    override fun invoke(headerType: HeaderType): Any? {
        return headerType.value
    }
}
