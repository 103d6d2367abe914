/*
 * Holds a user ID read once from default shared preferences, guarded by a read-write lock and a
 * volatile loaded flag.
 */
package unnamed

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock

internal object AnalyticsUserIDStore {
    private var userId: String? = null
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    @Volatile
    private var lock_loaded = false

    @JvmStatic
    fun loadUserId() {
        // Fast path: after the first load, it returns without taking the lock.
        if (lock_loaded) {
            return
        }

        lock.writeLock().lock()
        try {
            // This is checked again under the write lock so that concurrent callers read
            // preferences only once.
            if (!lock_loaded) {
                val d = SdkContextHolder.getApplicationContext()
                val p = PreferenceManager.getDefaultSharedPreferences(d)
                userId = p.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
                lock_loaded = true
            }
        } finally {
            lock.writeLock().unlock()
        }
    }
}
