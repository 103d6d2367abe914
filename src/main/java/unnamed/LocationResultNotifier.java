/*
 * Hands one stored LocationResult to a listener: notifyListener casts the listener to
 * LocationCallback2 and calls onLocationResult, while notifyComplete does nothing.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.ListenerCallback {

  public final LocationResult locationResult;

  public LocationResultNotifier(LocationResult locationResult) {
    this.locationResult = locationResult;
  }

  @Override
  public void notifyListener(Object locationCallback) {
    ((LocationCallback2) locationCallback).onLocationResult(locationResult);
  }

  @Override
  public void notifyComplete() {}
}
