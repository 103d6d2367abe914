/*
 * Caches clustered marker sets by integer index. getSetAt loads or reuses the set for one index
 * and queues background prefetches of uncached neighbours; each prefetch waits a random delay and
 * then uses the same getOrLoadSet path. A read-write lock guards cache lookups and loads.
 */
package unnamed;

import com.belmelio.app.model.HotelModel;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CachedSetProvider<T extends HotelItem> extends PagedCache {
    public final BoundedCache<Integer, Set<? extends MarkerCluster<T>>> cache;
    public final ReentrantReadWriteLock lock;
    public final SetLoader<T> loader;
    public final ExecutorService executor;

    @Override
    public final int getPageSize() {
        return this.loader.getPageSize();
    }

    @Override
    public final Set<? extends MarkerCluster<T>> getSetAt(final float n) {
        // The float is truncated: n = 3.7 gives index 3, so sets 2 and 4 are prefetched if they
        // are absent.
        final int n2 = (int)n;
        final Set<? extends MarkerCluster<T>> orLoadSet = this.getOrLoadSet(n2);
        if (this.cache.get(n2 + 1) == null) {
            this.executor.execute(new PrefetchTask(n2 + 1));
        }
        if (this.cache.get(n2 - 1) == null) {
            this.executor.execute(new PrefetchTask(n2 - 1));
        }
        return orLoadSet;
    }

    public final Set<? extends MarkerCluster<T>> getOrLoadSet(final int n) {
        final ReentrantReadWriteLock lock = this.lock;
        ((ReadWriteLock)lock).readLock().lock();
        final BoundedCache<Integer, Set<? extends MarkerCluster<T>>> cache = this.cache;
        final Set value = cache.get(n);
        ((ReadWriteLock)lock).readLock().unlock();
        // ReentrantReadWriteLock cannot upgrade a read lock, so the read lock is released first;
        // another thread may load the index in between, hence the second lookup under the write
        // lock.
        if (value == null) {
            ((ReadWriteLock)lock).writeLock().lock();
            Set set;
            if ((set = cache.get(n)) == null) {
                set = this.loader.getClusters(n);
                cache.put(n, set);
            }
            ((ReadWriteLock)lock).writeLock().unlock();
            return (Set<? extends MarkerCluster<T>>)set;
        }
        return (Set<? extends MarkerCluster<T>>)value;
    }

    @Override
    public final boolean addHotel(final HotelModel hotelModel) {
        final boolean addItem = this.loader.addItem(hotelModel);
        // The cache is trimmed only when the loader accepts the hotel; a rejected hotel leaves the
        // cached sets in place.
        if (addItem) {
            this.cache.trimToSize(-1);
        }
        return addItem;
    }

    @Override
    public final void reset() {
        this.loader.clearItems();
        this.cache.trimToSize(-1);
    }

    public CachedSetProvider(final HotelSetLoader setLoader) {
        super(1);
        this.loader = setLoader;
        this.cache = new BoundedCache<Integer, Set<? extends MarkerCluster<T>>>(5);
        this.lock = new ReentrantReadWriteLock();
        // A cached thread pool creates threads as needed, so prefetches do not wait behind one
        // another.
        this.executor = Executors.newCachedThreadPool();
    }

    public final class PrefetchTask implements Runnable {
        public final int index;

        @Override
        public final void run() {
            try {
                // Waits between 500 and 1000 ms; an interrupt only cuts the wait short, and the
                // load still runs.
                Thread.sleep((long)(Math.random() * 500.0 + 500.0));
            }
            catch (InterruptedException ex) {}
            CachedSetProvider.this.getOrLoadSet(this.index);
        }

        public PrefetchTask(final int index) {
            this.index = index;
        }
    }
}
