package unnamed

import java.io.File

/**
 * Produces the store's file and registers it as active, failing when another store
 * already uses the same file.
 */
class DataStoreFileProvider(private val storeHolder: ProtoSupport<Any>) : () -> File {
    /**
     * Holding the lock across the check and the add stops two stores from both passing the check
     * for the same path.
     */
    override fun invoke() =
        storeHolder.fileProducer().also { file ->
            synchronized(ProtoSupport.lock) {
                val activeFiles = ProtoSupport.activeFiles
                check(!activeFiles.contains(file.absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should " +
                        "either maintain your DataStore as a singleton or confirm that there is " +
                        "no two DataStore's active on the same file (by confirming that the scope" +
                        " is cancelled)."
                }
                // The path stays registered after this, so a second invoke for the same file fails
                // the check with IllegalStateException.
                activeFiles.add(file.absolutePath)
            }
        }
}
