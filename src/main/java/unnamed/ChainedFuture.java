/*
 * Holds a single result or failure, lets threads block until it is set, and runs a registered
 * listener when it settles. complete and cancelInternal record the outcome under this object's
 * lock, wake blocked getters through releaseWaiters, then hand the detached listener to
 * notifyListeners outside the lock. mapWith, transformWith and chainFuture return new futures that
 * a listener on this one completes. A blocked get runs the Runnables queued for its own thread
 * until the shared SemaphoreHolder is released, so work that finishes the future can run on the
 * waiting thread.
 */
package unnamed;

import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainedFuture<T> extends SettableCancelFuture implements ResultFuture {
   public static final int INITIAL_FLAG;
   /**
    * When true, notifyListeners returns without running anything; cancelInternal stores its
    * argument here, and cancel() passes the current value back in.
    */
   public boolean mayInterrupt;
   public Exception exception;
   public T value;
   /**
    * Pending listener; it is set to null under the lock each time it is handed to notifyListeners.
    */
   public ChainedFuture.Listener<T> listeners;
   /**
    * Created lazily by the first blocking get, and set back to null by releaseWaiters after its
    * permit is released.
    */
   public SemaphoreHolder sync;

   @Override
   public final boolean setDone() {
      throw null;
   }

   @Override
   public final boolean setDelegate(CancelableTask task) {
      return super.setDelegate(task);
   }

   /**
    * First completion wins: if super.setDone() reports the future already finished, nothing is
    * stored and false is returned. The listener is detached inside the lock and run after it, so
    * listener code does not execute while this method holds the monitor.
    */
   public final boolean complete(Exception exception, T value, ChainedFuture.ListenerNode node) {
      ChainedFuture.Listener<T> pending;
      synchronized (this) {
         if (!super.setDone()) {
            return false;
         }

         this.value = value;
         this.exception = exception;
         this.releaseWaiters();
         pending = this.listeners;
         this.listeners = null;
      }

      this.notifyListeners(node, pending);
      return true;
   }

   @Override
   public boolean cancel() {
      return this.cancelInternal(this.mayInterrupt);
   }

   /**
    * Works like complete but records a CancellationException as the failure, so a later get throws
    * an ExecutionException that wraps it. If mayInterrupt is true, notifyListeners sees the flag
    * and skips the listener.
    */
   public final boolean cancelInternal(boolean mayInterrupt) {
      if (!super.cancel()) {
         return false;
      }

      ChainedFuture.Listener<T> pending;
      synchronized (this) {
         this.exception = new CancellationException();
         this.releaseWaiters();
         pending = this.listeners;
         this.listeners = null;
         this.mayInterrupt = mayInterrupt;
      }

      this.notifyListeners(null, pending);
      return true;
   }

   /**
    * Reads the fields without locking; get calls it only after seeing done or cancelled, or after
    * acquiring the holder's permit.
    */
   public final T reportResult() throws ExecutionException {
      if (this.exception != null) {
         throw new ExecutionException(this.exception);
      } else {
         return this.value;
      }
   }

   /**
    * The returned future is linked to this one through setDelegate and is completed by a
    * MappingListener that receives this future's outcome along with function.
    */
   public final ChainedFuture mapWith(ValueMapper function) {
      ChainedFuture newFuture = new ChainedFuture<>();
      newFuture.setDelegate(this);
      this.addListener(null, new MappingListener(5, newFuture, function));
      return newFuture;
   }

   /**
    * Adds one permit to the holder's semaphore, plus one to the queue semaphore of each thread
    * queue whose worker is this holder. That ends the idle wait in get so it can recheck. Callers
    * hold this future's lock.
    */
   public final void releaseWaiters() {
      SemaphoreHolder holder = this.sync;
      if (holder != null) {
         holder.semaphore.release();
         WeakHashMap<Thread, RunnableQueue> queues = RunnableQueue.threadQueues;
         synchronized (queues) {
            for (RunnableQueue queue : queues.values()) {
               if (queue.worker == holder) {
                  queue.queueSemaphore.release();
               }
            }
         }

         this.sync = null;
      }
   }

   /**
    * Makes future this one's delegate and returns a new future wired to it. A ChainedFuture gets a
    * listener that shares node, so its completion can join the caller's drain loop; any other
    * ResultFuture gets a callback instead.
    */
   public final ChainedFuture chainFuture(ResultFuture future, ChainedFuture.ListenerNode node) {
      super.setDelegate(future);
      ChainedFuture newFuture = new ChainedFuture<>();
      if (future instanceof ChainedFuture) {
         ((ChainedFuture) future).addListener(node, new CallbackAdapter3(7, this, newFuture));
      } else {
         TokenCallback callback = new TokenCallback(8, this, newFuture);
         future.addCallback(callback);
      }

      return newFuture;
   }

   public final ChainedFuture transformWith(FutureTransform transform) {
      CompositeCallback callback = new CompositeCallback(transform, 9);
      ChainedFuture newFuture = new ChainedFuture<>();
      newFuture.setDelegate(this);
      this.addListener(null, new ResultForwarder(5, newFuture, callback));
      return newFuture;
   }

   public final ChainedFuture transformWith(RetryAction2 transform) {
      ChainedFuture newFuture = new ChainedFuture<>();
      newFuture.setDelegate(this);
      this.addListener(null, new TransformListener(6, transform, newFuture));
      return newFuture;
   }

   public final void notifyListeners(ChainedFuture.ListenerNode node, ChainedFuture.Listener<T> listener) {
      if (this.mayInterrupt) {
         return;
      }
      if (listener == null) {
         return;
      }

      // With a caller-supplied node, this call only stores the listener and outcome in it, and the
      // caller's loop runs them.
      boolean ownsNode;
      if (node == null) {
         node = new ChainedFuture.ListenerNode();
         ownsNode = true;
      } else {
         ownsNode = false;
      }

      node.next = listener;
      node.failure = this.exception;
      node.result = this.value;
      // Only the caller that created the node drains it, so chained completions run iteratively instead of recursing.
      if (ownsNode) {
         while (true) {
            ChainedFuture.Listener next = node.next;
            if (next == null) {
               return;
            }

            Exception failure = node.failure;
            Object result = node.result;
            // Fields are cleared before the call so that a listener reusing node for a chained
            // completion can fill it with the next step.
            node.next = null;
            node.failure = null;
            node.result = null;
            next.onComplete2(failure, result, node);
         }
      }
   }

   /**
    * Stores listener. If the future has not finished, it stays pending; otherwise it is taken back
    * and run at once on the calling thread.
    */
   public final void addListener(ChainedFuture.ListenerNode node, ChainedFuture.Listener<T> listener) {
      ChainedFuture.Listener<T> pending;
      synchronized (this) {
         this.listeners = listener;
         if (!this.done && !this.isCancelled()) {
            return;
         }

         pending = this.listeners;
         this.listeners = null;
      }

      this.notifyListeners(node, pending);
   }

   public final void addCallback(ResultCallback<T> callback) {
      this.addListener(null, new MultiTaskListener(callback, 9));
   }

   /**
    * Creates an already completed future that holds result with no failure.
    */
   public ChainedFuture(T result) {
      this.complete(null, result, null);
   }

   public ChainedFuture() {
   }

   @Override
   public final T get() throws InterruptedException, ExecutionException {
      SemaphoreHolder holder;
      synchronized (this) {
         if (this.isCancelled() || this.done) {
            return this.reportResult();
         }

         if (this.sync == null) {
            this.sync = new SemaphoreHolder();
         }

         holder = this.sync;
      }

      // Installing the holder as this thread's queue worker lets releaseWaiters find this queue
      // and release its idle semaphore. The previous worker is restored in finally so nested get
      // calls on one thread unwind correctly.
      RunnableQueue queue = RunnableQueue.forThread(Thread.currentThread());
      SemaphoreHolder previous = queue.worker;
      queue.worker = holder;
      Semaphore idle = queue.queueSemaphore;
      Semaphore sema = holder.semaphore;

      try {
         if (!sema.tryAcquire()) {
            // Run work queued for this thread while waiting for the result.
            while (true) {
               Runnable runnable = queue.remove();
               if (runnable == null) {
                  // Takes all available permits, or waits for one if there are none. Stale
                  // releases are consumed at once, and sema is rechecked after each wake-up.
                  idle.acquire(Math.max(1, idle.availablePermits()));
                  if (sema.tryAcquire()) {
                     break;
                  }
               } else {
                  runnable.run();
               }
            }
         }
      } finally {
         queue.worker = previous;
      }

      return this.reportResult();
   }

   @Override
   public final T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      SemaphoreHolder holder;
      synchronized (this) {
         if (this.isCancelled() || this.done) {
            return this.reportResult();
         }

         if (this.sync == null) {
            this.sync = new SemaphoreHolder();
         }

         holder = this.sync;
      }

      // Converted once with truncation: 1500 microseconds gives 1 ms, while 500 microseconds gives
      // 0, so the idle wait below returns at once.
      final long totalMs = TimeUnit.MILLISECONDS.convert(timeout, unit);
      RunnableQueue queue = RunnableQueue.forThread(Thread.currentThread());
      SemaphoreHolder pending = queue.worker;
      queue.worker = holder;
      Semaphore idle = queue.queueSemaphore;
      Semaphore sema = holder.semaphore;

      byte ok;
      label110: {
         try {
            if (sema.tryAcquire()) {
               ok = 1;
               break label110;
            }

            long currentTime = System.currentTimeMillis();

            while (true) {
               Runnable runnable = queue.remove();
               if (runnable == null) {
                  if (!idle.tryAcquire(Math.max(1, idle.availablePermits()), totalMs, TimeUnit.MILLISECONDS)) {
                     ok = 0;
                     break label110;
                  }

                  if (sema.tryAcquire()) {
                     break;
                  }

                  // Elapsed time since the first wait is checked after each wake-up that brings no
                  // result; with totalMs 2000 and 2100 ms elapsed, get throws TimeoutException.
                  if (System.currentTimeMillis() - currentTime >= totalMs) {
                     ok = 0;
                     break label110;
                  }
               } else {
                  runnable.run();
               }
            }
         } finally {
            queue.worker = pending;
         }

         ok = 1;
      }

      if (ok == 0) {
         throw new TimeoutException();
      } else {
         return this.reportResult();
      }
   }

   static {
      INITIAL_FLAG = 0;
   }

   /**
    * Carries the next listener and its arguments between notifyListeners' loop and listeners that
    * complete chained futures with the same node.
    */
   public static final class ListenerNode {
      public ChainedFuture.Listener next;
      public Object result;
      public Exception failure;
   }

   public interface Listener<T> {
      void onComplete2(Exception exception, T value, ChainedFuture.ListenerNode node);
   }
}
