/*
 * Location callback that completes a task with the last location in the first result it receives.
 * It then calls requestUpdates on the location service with a listener key for this callback typed
 * "GetCurrentLocation".
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class GetCurrentLocationCallback extends LocationCallback2 {

    public final LocationServiceClient locationService;

    public final TaskCompletionSource taskSource;

    public GetCurrentLocationCallback(LocationServiceClient locationService, TaskCompletionSource taskCompletionSource) {
        super();
        this.locationService = locationService;
        taskSource = taskCompletionSource;
        return;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        LocationResult typed = locationResult;
        List locations = typed.getLocations();
        int size = locations.size();
        // An empty result completes the task with null.
        Location location = size != 0 ? (Location) locations.get(size - 1) : null;
        // trySetResult leaves the task unchanged once it is already complete.
        taskSource.trySetResult(location);
        // A RemoteException from the service is swallowed, so the task's result stands.
        try {
            Preconditions.checkNotEmpty("Listener type must not be empty", "GetCurrentLocation");
            this.locationService.requestUpdates(new ListenerHolder2.ListenerKey<>(this, "GetCurrentLocation"), false, new TaskCompletionSource<>());
        } catch (RemoteException ignored) {
        }
        return;
    }
}
