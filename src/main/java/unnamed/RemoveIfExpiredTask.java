/*
 * Runnable that, under the cache's lock, deletes a key from the delegate map only when its entry
 * is present and flagged removed. Entries that are absent or unflagged are left alone.
 */
package unnamed;

public final class RemoveIfExpiredTask implements Runnable {
   public final Object key;
   public final VersioningLruCache owner;

   @Override
   public final void run() {
      synchronized (owner.lock) {
         VersioningLruCache.Entry entry = (VersioningLruCache.Entry) owner.delegate.get(key);
         if (entry != null && entry.removed) {
            owner.delegate.remove(key);
         }
      }
  }

   public RemoveIfExpiredTask(VersioningLruCache owner, Object key) {
      this.owner = owner;
      this.key = key;
  }
}
