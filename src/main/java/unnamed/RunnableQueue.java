/*
 * A per-thread queue of Runnables whose add and remove calls lock the queue itself.
 * getQueueForThread creates a thread's queue on its first request and keeps it in a shared map
 * keyed weakly by thread.
 */
package unnamed;

import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

public final class RunnableQueue extends LinkedList<Runnable> {
    /**
     * Weak keys let an entry go once its thread is no longer strongly reachable; all access locks
     * the map.
     */
    public static final WeakHashMap<Thread, RunnableQueue> threadQueues = new WeakHashMap<>();
    /**
     * Starts with zero permits, so an acquire blocks until some release.
     */
    public final Semaphore semaphore = new Semaphore(0);
    public SemaphoreHolder worker;

    public static RunnableQueue getQueueForThread(Thread thread) {
        RunnableQueue runnableQueue;
        WeakHashMap<Thread, RunnableQueue> weakHashMap = threadQueues;
        synchronized (weakHashMap) {
            runnableQueue = weakHashMap.get(thread);
            if (runnableQueue == null) {
                runnableQueue = new RunnableQueue();
                weakHashMap.put(thread, runnableQueue);
            }
        }
        return runnableQueue;
    }

    @Override
    public final boolean add(Runnable runnable) {
        synchronized (this) {
            return super.add(runnable);
        }
    }

    @Override
    public final Runnable remove() {
        synchronized (this) {
            // Returns null on an empty queue instead of throwing as LinkedList.remove does.
            return isEmpty() ? null : super.remove();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        synchronized (this) {
            return super.remove(obj);
        }
    }
}
