/*
 * Pairs a ".lck" file, named from the lock name and stored in the given directory, with an
 * in-process lock. Every instance that uses the same absolute path shares that lock. release
 * closes any file channel that is set, then unlocks the shared ReentrantLock, so the calling
 * thread must hold that lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CrossProcessFileLock {
    // One in-process lock per lock-file path
    public static final HashMap lockRegistry = new HashMap();
    public FileChannel fileChannel;
    public final File lockFile;
    public final Lock threadLock;
    public final boolean exclusive;

    public CrossProcessFileLock(@NonNull String lockName, @NonNull File directory, boolean isExclusive) {
        this.lockFile = new File(directory, MiscUtils2.concat(lockName, ".lck"));
        String absolutePath = lockFile.getAbsolutePath();
        // Lookup and insert run under the registry's monitor so that two threads creating locks
        // for the same path receive the same ReentrantLock.
        synchronized (lockRegistry) {
            Lock lock = (Lock) lockRegistry.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                lockRegistry.put(absolutePath, lock);
            }
            this.threadLock = lock;
            this.exclusive = isExclusive;
        }
    }

    public final void release() {
        if (this.fileChannel != null) {
            try {
                this.fileChannel.close();
            } catch (IOException e) {
            }
        }
        this.threadLock.unlock();
    }
}
