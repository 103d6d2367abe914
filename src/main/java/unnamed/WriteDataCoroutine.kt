/*
 * Stores the data under a key derived from storageKey, then its ETag, inside the given scope, and
 * finally calls onComplete on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LocalDataManager.writeData(
    scope: CoroutineScope,
    storageKey: String,
    data: InternalData,
    onComplete: (() -> Unit)?
) {
    scope.launch {
        // The ETag is only stored once the data itself has been written.
        if (put(LocalDataManager.dataKey(storageKey), data.data)) {
            data.eTag?.let {
                put(LocalDataManager.eTagKey(storageKey), it)
            }
        }

        // This step runs even when the data write reports failure.
        withContext(Dispatchers.Main) {
            onComplete?.invoke()
        }
    }
}
