/*
 * Location status callback stub that only keeps the TaskCompletionSource given at construction in
 * a public final field.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionCallback2 extends LocationStatusCallbackStub {
    public final TaskCompletionSource completionSource;

    public CompletionCallback2(TaskCompletionSource taskCompletionSource) {
        completionSource = taskCompletionSource;
    }
}
