/*
 * Location callback that passes its result's eeCMkibgkg field, the stored value and the task
 * source to AppUtils3.setResultOrException; zze does nothing.
 */
package unnamed;

import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultCallback extends LocationCallback {
    public final Object value;
    public final TaskCompletionSource taskSource;

    public LocationResultCallback(Boolean value, TaskCompletionSource taskSource) {
        this.value = value;
        this.taskSource = taskSource;
    }

    @Override
    public void zze() {
    }

    @Override
    public void onResult(zzg result) {
        AppUtils3.setResultOrException(result.eeCMkibgkg, value, taskSource);
    }
}
