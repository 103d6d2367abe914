/*
 * Bridges a pending result into a task completion source. When the callback's status check passes,
 * it fetches the result, converts it through the mapper and completes the task with it. Otherwise
 * it fails the task with an exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

/**
 * Completes a task with the mapped result of a pending result, or with an exception built from
 * its status on failure.
 */
public final class TaskResultCallback implements PendingResult.ResultCallback {
    public final PendingResult pendingResult;
    public final TaskCompletionSource taskSource;
    public final ResultMapper resultMapper;

    /**
     * The BasePendingResult is stored under the PendingResult field type, which is all onResult
     * needs.
     */
    public TaskResultCallback(BasePendingResult pendingResult, TaskCompletionSource taskSource, ResultMapper resultMapper) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.resultMapper = resultMapper;
    }

    @Override
    public final void onResult(Status status) {
        if (status.XA8KPqHvqf()) {
            this.taskSource.setResult(this.resultMapper.convert(this.pendingResult.await(0L, TimeUnit.MILLISECONDS)));
        } else {
            // Each callback settles the task once, with either a result or an exception.
            this.taskSource.setException(AdsHelper.toApiException(status));
        }
    }
}
