/*
 * Drives fused location updates for a FragmentActivity and reports each fix to a Callback2
 * listener and to CleverTap. Callers enter through checkPermissionAndRequest or
 * showLocationSettingsDialog. With fine-location permission granted, requestLocationUpdates either
 * registers this object directly or first runs a location-settings check that may open the system
 * resolution dialog. The host must forward that dialog's result to onActivityResult, which retries
 * on RESULT_OK and reports a denial otherwise. release only clears the activity, callback and
 * request; stopLocationUpdates is what unregisters from the fused client.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

public final class LocationUpdatesHelper extends LocationCallback {

    public static final int REQUEST_ID = 0;

    /**
     * onLocationChanged receives each fix. onPermissionDenied fires when the settings check fails
     * without a resolution, or when the resolution dialog does not return RESULT_OK.
     */
    public interface Callback2 {
        void onLocationChanged(Location location);
        void onPermissionDenied();
    }

    public final FusedLocationProviderClient fusedClient;
    /**
     * Not final because release nulls it; requestLocationUpdates checks for null before using it.
     */
    public LocationRequest locationRequest;
    public FragmentActivity activity;
    public Callback2 callback;

    public LocationUpdatesHelper(FragmentActivity activity, Callback2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.fusedClient = LocationServices.getFusedLocationProviderClient(activity);

        // High accuracy, every 10 s at most and every 5 s at the fastest.
        locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                .setMinUpdateIntervalMillis(5000L)
                .build();
    }

    /**
     * Only the GPS provider is checked. A missing LocationManager counts as disabled.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Only request code 1, the code passed to startResolutionForResult, is handled; any other code
     * is ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode) {

        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                checkPermissionAndRequest();
            } else if (callback != null) {

                callback.onPermissionDenied();
            }
        }
    }

    /**
     * Updates stay registered with the fused client after this; only stopLocationUpdates removes
     * them.
     */
    public final void release() {

        try {
            locationRequest = null;
            callback = null;
            activity = null;
        } catch (Exception e) {

            if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }

    public final void showLocationSettingsDialog() {
        // Nothing is shown without an activity or while it is finishing. Labels are looked up by
        // key in DbHelper; Yes goes through the permission check and No only dismisses.
        if (activity != null && !activity.isFinishing()) {

            DbHelper dbHelper = DbHelper.getInstance(activity);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle(dbHelper.getLabel("ad_permission_required"));

            String message = dbHelper.getLabel("ad_enable_location_service");
            builder.setMessage(message);
            builder.setPositiveButton(dbHelper.getLabel("ad_yes"), (dialog, which) -> checkPermissionAndRequest());
            builder.setNegativeButton(dbHelper.getLabel("ad_no"), (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * With GPS on, this object is registered for updates. Otherwise a settings check for the
     * current request runs: when the settings allow it, updates start; when the user can switch
     * location on, the system dialog is shown (its answer comes back as request code 1).
     */
    @SuppressWarnings("MissingPermission")
    public final void requestLocationUpdates() throws SecurityException {
        if (isGpsEnabled(activity)) {
            if (fusedClient != null && locationRequest != null) {
                // Fixes arrive on the main looper in onLocationResult of this object.
                fusedClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper());
            }
        } else {
            LocationSettingsRequest.Builder settingsRequest = new LocationSettingsRequest.Builder();
            if (locationRequest != null) {
                settingsRequest.addLocationRequest(locationRequest);
            }
            // Passing the activity to both listeners scopes them to it, so the Tasks API removes
            // them when the activity stops.
            FragmentActivity currentActivity = activity;
            LocationServices.getSettingsClient(currentActivity)
                    .checkLocationSettings(settingsRequest.build())
                    .addOnSuccessListener(currentActivity, response -> checkPermissionAndRequest())
                    .addOnFailureListener(currentActivity, e -> {
                        // Uses the field rather than currentActivity, so no resolution dialog
                        // starts after release has cleared it.
                        if (e instanceof ResolvableApiException && activity != null) {
                            try {
                                ((ResolvableApiException) e).startResolutionForResult(activity, 1);
                            } catch (IntentSender.SendIntentException ignored) {
                                // no dialog can be shown; nothing more to do
                            }
                        } else if (callback != null) {
                            // Also reached for failures that cannot be resolved. After release,
                            // callback is null and nothing is reported.
                            callback.onPermissionDenied();
                        }
                    });
        }
    }

    public final void checkPermissionAndRequest() {

        // Returns at once after release.
        if (activity == null) {
            return;
        }

        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // Without fine-location permission nothing happens and no callback fires; this method does
        // not ask for the permission.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

            try {
                // Exceptions from the request, such as a SecurityException, are logged only when
                // Crashlytics reporting is enabled in AppPreferences and are otherwise dropped.
                requestLocationUpdates();
            } catch (Exception e) {

                if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    public final void stopLocationUpdates() {

        // Still works after release, because fusedClient is final and never cleared.
        Logger3.info("rn3", "stopLocationUpdates");
        // The unregister result is ignored.
        fusedClient.removeLocationUpdates(this);
    }

    @Override
    public final void onLocationResult(@NonNull LocationResult locationResult){
        try {

            Location location = null;

            // The newest fix of the batch.
            location = locationResult.getLastLocation();

            // After release, callback is null. The exception this throws is caught below, so the
            // fix is dropped and CleverTap is not updated.
            callback.onLocationChanged(location);

            // CleverTap gets the same fix only while an activity is held.
            CleverTapAPI cleverTap = activity != null ? CleverTapAPI.getDefaultInstance(activity) : null;
            if (cleverTap != null) {
                cleverTap.setLocation(location);
            }

        } catch (Exception e) {
            // delivery failures are ignored
        }
    }

}
