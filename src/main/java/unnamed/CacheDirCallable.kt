package unnamed

import java.io.File
import java.util.concurrent.Callable

/**
 * Callable for getting the application's cache directory.
 */
class CacheDirCallable : Callable<File> {

    /**
     * Reads AppContextHolder on each call, so its context must already be set.
     */
    override fun call(): File {
        return AppContextHolder.applicationContext.cacheDir
    }
}
