/*
 * Runs a callable that returns a Task and forwards that task's outcome, either its result or its
 * exception, into a TaskCompletionSource.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class TaskRunnable4 implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completionSource;

    public TaskRunnable4(TaskSupplier callable, TaskCompletionSource completionSource) {
        this.callable = callable;
        this.completionSource = completionSource;
    }

    @SuppressLint({"TaskMainThread"})
    @Override
    public final void run() {
        try {
            ((Task) this.callable.call()).continueWith((Continuation) new Continuation() {
                @Override
                public final Object then(@NonNull Task task) throws Exception {
                    if (task.isSuccessful()) {
                        TaskRunnable4.this.completionSource.setResult(task.getResult());
                    } else {
                        TaskRunnable4.this.completionSource.setException(task.getException());
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            // If call itself throws, the source fails with that exception instead of waiting for a
            // task.
            this.completionSource.setException(e);
        }
    }
}
