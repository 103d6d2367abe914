package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the location listener. release() clears activity and callback, so later
 * entry points must cope with those being null.
 */
public final class LocationUpdatesHelper extends LocationUpdateCallback {

    public static final int REQUEST_ID = 0;

    public interface Callback2 {
        void onLocationChanged(Location location);
        void onPermissionDenied();
    }

    public final CurrentLocationClient fusedClient;
    public LocationRequest locationRequest;
    public FragmentActivity activity;
    public Callback2 callback;

    public LocationUpdatesHelper(FragmentActivity activity, Callback2 callback) {
        this.activity = activity;
        this.callback = callback;
        int apiId = LocationApiHolder.API_ID;
        this.fusedClient = new CurrentLocationClient(activity);

        // Intervals are in milliseconds: 600000 is 10 minutes and 3600000 is 1 hour.
        long minUpdateInterval = 600000;
        long maxUpdateInterval = 3600000;
        
        locationRequest = new LocationRequest(
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                maxUpdateInterval,
                minUpdateInterval,
                0,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Integer.MAX_VALUE,
                0.0f,
                true,
                maxUpdateInterval,
                0,
                0,

                null,
                false,
                new WorkSource(),
                null);

        // The priority is validated before it is stored on the request.
        PriorityChecker.checkPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.eeCMkibgkg = LocationRequest.PRIORITY_HIGH_ACCURACY;

        // Both comparisons read the value the constructor set, so they must run before that field
        // is reassigned to 10000 below. 10000 / 6 = 1666 in integer division.
        if (locationRequest.AIUCEZprXH == locationRequest.rFzCvy14g3 / 6) {
            locationRequest.AIUCEZprXH = 1666;
        }
        if (locationRequest.OHkyJggVkZ == locationRequest.rFzCvy14g3) {
            locationRequest.OHkyJggVkZ = 10000L;
        }
        locationRequest.rFzCvy14g3 = 10000L;
        locationRequest.AIUCEZprXH = 5000L;
    }

    /**
     * Only the GPS provider counts. A missing LocationManager is treated as disabled.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Only request code 1 is handled. Any result other than RESULT_OK, including a cancel, is
     * reported as a denial.
     */
    public final void onActivityResult(int requestCode, int resultCode) {

        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                checkPermissionAndRequest();
            } else {

                callback.onPermissionDenied();
            }
        }
    }

    /**
     * After this, checkPermissionAndRequest returns early because activity is null.
     */
    public final void release() {

        try {
            locationRequest = null;
            callback = null;
            activity = null;
        } catch (Exception e) {

            if (activity != null && AppPreferences.getInstance(activity).isErrorLoggingEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.log(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }

    public final void showLocationSettingsDialog() {
        // No dialog is shown once the activity is gone or finishing. Labels are looked up from
        // DbHelper by key.
        if (activity != null && !activity.isFinishing()) {

            DbHelper dbHelper = DbHelper.getInstance(activity);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle(dbHelper.getLabel("ad_permission_required"));

            String message = dbHelper.getLabel("ad_enable_location_service");
            builder.setMessage(message);
            builder.setPositiveButton(dbHelper.getLabel("ad_yes"), new LocationDialogListener(this, 0));
            builder.setNegativeButton(dbHelper.getLabel("ad_no"), new SharedDialogListener(this, 1));
            builder.show();
        }
    }

    /**
     * With GPS on, this object is registered for updates. Otherwise a settings check for the
     * current request runs, and its outcome goes to the listeners below.
     */
    @SuppressWarnings("MissingPermission")
    public final void requestLocationUpdates() throws SecurityException {
        if (isGpsEnabled(activity)) {

            CurrentLocationClient client = fusedClient;
            if (client != null) {
                LocationRequest request = locationRequest;
                Looper looper = Looper.getMainLooper();
                // Falls back to the calling thread's looper, which must exist.
                if (looper == null) {
                    looper = Looper.myLooper();
                    Arg0Holder.checkNotNull(looper, "invalid null looper");
                }
                // The same listener type string is used to build the key in stopLocationUpdates.
                // The two must match for unregistering to find this registration.
                String listenerType = LocationUpdateCallback.class.getSimpleName();
                CallbackHolder holder = new CallbackHolder<>(looper, this, listenerType);
                LocationCallbackBridge bridge = new LocationCallbackBridge(client, holder);
                RemoteCallAction registerCall = new RemoteCallAction(2, bridge, request);
                RegistrationBuilder registration = new RegistrationBuilder<>();
                registration.registerCall = registerCall;
                registration.unregisterCall = bridge;
                registration.holder = holder;
                registration.methodKey = 2436;
                CallbackHolder.Key key = holder.listenerKey;
                Arg0Holder.checkNotNull(key, "Key must not be null");
                CallbackHolder registeredHolder = registration.holder;
                int methodKey = registration.methodKey;
                RegisterListenerTask registerTask = new RegisterListenerTask(registration, registeredHolder, methodKey);
                UnregisterListenerTask unregisterTask = new UnregisterListenerTask(registration, key);
                Arg0Holder.checkNotNull(registeredHolder.listenerKey, "Listener has already been released.");
                ApiCallManager manager = client.mlvrn4BMyU;
                TaskCompletionSource source = new TaskCompletionSource<>();
                manager.trackTask(source, methodKey, client);
                RegisterListenerCall call = new RegisterListenerCall(new ListenerRegistrationPair(registerTask, unregisterTask), source);
                Handler handler = manager.handler;
                // message 8 queues the listener registration on the manager's handler
                handler.sendMessage(handler.obtainMessage(8, new QueuedApiCall(call, manager.callCounter.get(), client)));
                // The registration task is not awaited, so errors do not reach the caller.
                source.getTask();
            }
        } else {
            ArrayList list = new ArrayList<>();
            LocationRequest request = locationRequest;
            // The settings check carries no request after release().
            if (request != null) {
                list.add(request);
            }
            FragmentActivity currentActivity = activity;
            int apiId = LocationApiHolder.API_ID;
            GoogleApi settingsClient = new LocationSettingsClient(currentActivity);
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest(list, false, false);
            ApiCall.Builder callBuilder = new ApiCall.Builder<>();
            callBuilder.remoteCall = new SettingsCheckCall(settingsRequest);
            callBuilder.methodKey = 2426;
            Task task = settingsClient.iQYRwilBue(0, callBuilder.build());
            // These listeners are scoped to the activity, so they are dropped when it stops.
            task.addOnSuccessListener(activity, new TaskSuccessListener(this, 16));
            task.addOnFailureListener(activity, new TaskFailureListener(this, 10));
        }
    }

    public final void checkPermissionAndRequest() {

        if (activity == null) {
            return;
        }

        // Updates start only if fine location is already granted. Otherwise this returns without
        // asking. Failures are logged only when error logging is enabled.
        int permissionCheck = PermissionUtil.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

            try {
                requestLocationUpdates();
            } catch (Exception e) {

                if (activity != null && AppPreferences.getInstance(activity).isErrorLoggingEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.log(AppUtil.classTag(this), e.getMessage(), e);
                }
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    public final void stopLocationUpdates() {

        Logger3.info("rn3", "stopLocationUpdates");
        GoogleApi client = fusedClient;
        String listenerType = LocationUpdateCallback.class.getSimpleName();
        Arg0Holder.checkNotEmpty("Listener type must not be empty", listenerType);
        // The key pairs this instance with the listener type. The unregister result is ignored.
        client.F8qdfC7KDZ(new CallbackHolder.Key<>(this, listenerType), 2418).continueWith(Runnable::run, IgnoreResultContinuation.INSTANCE);
    }

    @Override
    public final void onLocationResult(@NonNull LocationResult locationResult){
        try {

            Location location = null;

            List<Location> locationList = locationResult.eeCMkibgkg;

            int size = locationList.size();
            if (size != 0) {
                location = locationList.get(size - 1);
            }

            callback.onLocationChanged(location);

            AnalyticsTracker.getInstance().setLocation(location);

        } catch (Exception e) {
            // delivery failures are ignored
        }
    }

}
