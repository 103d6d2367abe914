/*
 * Declares one asynchronous request for the device's current location, returned as a Task, taking
 * the request settings and a cancellation token.
 */
package unnamed;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public interface CurrentLocationProvider {

	@NonNull
	Task<Location> getCurrentLocation(@NonNull CurrentLocationRequest priority, CancellationToken cancellationToken);

}
