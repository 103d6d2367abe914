/*
 * Reads a stored value and its last-update time for one key, then reports the result on the main
 * thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadLocalDataJob(
    private val localDataManager: LocalDataManager,
    private val key: String,
    private val onResult: ((DataEntry?) -> Unit)?
) {

    suspend fun readData() {
        val oldDataJson = localDataManager.read(LocalDataManager.primaryKey(key))
        var dataEntry: DataEntry? = null
        // The update time is read only when the primary value exists; otherwise the callback
        // receives null.
        oldDataJson?.apply {
            val lastUpdateTime = localDataManager.read(LocalDataManager.secondaryKey(key))
            dataEntry = DataEntry(this, lastUpdateTime)
        }
        withContext(Dispatchers.Main) {
            onResult?.invoke(dataEntry)
        }
    }
}
