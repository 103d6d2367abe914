/*
 * Deletes a directory tree children-first; true only when every entry is gone.
 */
package unnamed

import java.io.File

fun File.deleteRecursively(): Boolean = walkBottomUp().fold(true) { res, it -> (it.delete() || !it.exists()) && res }
