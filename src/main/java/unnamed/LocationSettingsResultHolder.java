/*
 * Wraps a non-null LocationSettingsResult in ValueHolder2 by passing it to the superclass.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsResultHolder extends ValueHolder2<LocationSettingsResult> {

    public LocationSettingsResultHolder(@NonNull LocationSettingsResult value) {
        super(value);
    }
}
