/*
 * Serves as two callbacks built from three untyped objects. As a CompletionListener it completes a
 * TaskCompletionSource. As a ListenerSet callback it sends started, updated and finished events,
 * in that order, to a PlayerEventListener. On success it starts a thread running SwitchRunnable
 * with the pending task and a latch, waits a bounded time for that latch, then sets the stored
 * StorageConfig as the result. On failure it passes the exception through.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TaskCallback2 implements ListenerSet.Callback2, CompletionListener {

    public final Object task;
    public final Object completionSource;
    public final Object result;

    @Override
    public void onComplete(Exception exception) {
        PendingTask pendingTask = (PendingTask) task;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        StorageConfig storageConfig = (StorageConfig) result;

        // Throws NullPointerException early when no task was supplied.
        pendingTask.getClass();
        if (exception == null) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new SwitchRunnable(10, pendingTask, countDownLatch)).start();
            // Wait up to two seconds, keeping the thread's interrupt status.
            long millis = TimeUnit.SECONDS.toMillis(2L);
            long nanos = TimeUnit.MILLISECONDS.toNanos(millis);
            // The deadline is fixed up front. After an interrupt the wait resumes with only the
            // time left, so interrupts never stretch the total wait past two seconds.
            long nanoTime = System.nanoTime() + nanos;
            boolean z = false;
            while (true) {
                try {
                    countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                    break;
                } catch (InterruptedException unused) {
                    z = true;
                    nanos = nanoTime - System.nanoTime();
                } catch (Throwable th2) {
                    if (z) {
                        Thread.currentThread().interrupt();
                    }
                    throw th2;
                }
            }
            // The interrupt flag is restored only once waiting ends. The result is set whether the
            // latch opened or the time ran out.
            if (z) {
                Thread.currentThread().interrupt();
            }
            // trySetResult and trySetException leave an already completed task unchanged.
            taskCompletionSource.trySetResult(storageConfig);
        } else {
            taskCompletionSource.trySetException(exception);
        }
    }

    @Override
    public void invoke(Object obj) {
        PlayerEventListener listener = (PlayerEventListener) obj;
        listener.onStarted();
        listener.onUpdated();
        listener.onFinished();
    }

    public TaskCallback2(Object obj, Object obj2, Object obj3) {
        this.task = obj;
        this.completionSource = obj2;
        this.result = obj3;
    }
}
