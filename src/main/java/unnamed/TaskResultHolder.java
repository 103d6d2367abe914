/*
 * Pairs a Boolean value with a Play services TaskCompletionSource; both are set once in the
 * constructor and never change afterwards.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder extends AsyncTaskBase {
    public final TaskCompletionSource taskSource;
    public final Object value;

    public TaskResultHolder(Boolean value, TaskCompletionSource taskSource) {
        this.value = value;
        this.taskSource = taskSource;
    }
}
