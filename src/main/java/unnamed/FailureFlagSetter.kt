/*
 * Sets the owner's flag to true each time it is invoked with an IOException.
 */
package unnamed

import java.io.IOException

class FailureFlagSetter(private val owner: FlagHolder) : (IOException) -> Unit {
    override fun invoke(p1: IOException) {
        owner.flag = true
    }
}
