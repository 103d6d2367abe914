/*
 * Serves two unrelated roles through the same two untyped fields. As a client call, accept asks
 * the location service for a current fix. It calls the service directly when the service reports
 * that feature, or otherwise registers a location-update request built from the
 * CurrentLocationRequest, and wires cancellation in both cases. As a provider, create reads a
 * context through the provider held in request, takes a FileSizeCalculator from the provider held
 * in cancelToken, and builds an UpdateInfoClient.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentLocationRunner implements ClientCall, Provider3 {

    /**
     * Holds a CurrentLocationRequest for accept, or a provider whose module supplies the context
     * for create.
     */
    public Object request;

    /**
     * Holds an optional CancellationToken for accept, or the FileSizeCalculator provider for
     * create.
     */
    public Object cancelToken;

    public CurrentLocationRunner(Object request, Object cancelToken) {
        this.request = request;
        this.cancelToken = cancelToken;
    }

    @Override
    public final void accept(Api.iQYRwilBue apiClient, Object source) throws RemoteException {
        CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.request;
        CancellationToken cancellationToken = (CancellationToken) this.cancelToken;
        FidoClient fidoClient = (FidoClient) apiClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        Api api = CurrentLocationClient.API;
        fidoClient.getClass();
        if (fidoClient.hasFeature(LocationFeatures.CURRENT_LOCATION)) {
            RemoteCancellable cancellable = ((LocationManagerInterface) fidoClient.getService()).getCurrentLocation(currentLocationRequest, new CompletionCallback2(taskCompletionSource));
            // Without a token the remote call cannot be cancelled; with one, a cancel request is
            // routed to the returned cancellable.
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(new ListenerHolder3(cancellable));
                return;
            }
            return;
        }
        // Fallback for services without direct current-location support: request a single update
        GetCurrentLocationCallback getCurrentLocationCallback = new GetCurrentLocationCallback(fidoClient, taskCompletionSource);
        ListenerHolder2 listenerHolder = new ListenerHolder2<>(getCurrentLocationCallback);
        ListenerHolder2.ListenerKey listenerKey = listenerHolder.key;
        listenerKey.getClass();
        ListenerRegistrationCall registrationCall = new ListenerRegistrationCall(listenerHolder, taskCompletionSource);
        // A second completion source tracks the registration. When it completes, a listener that
        // holds the caller's source is run.
        TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource();
        LocationRequest.Builder builder = new LocationRequest.Builder(currentLocationRequest.AIUCEZprXH);
        builder.F8qdfC7KDZ = 0L;
        // A duration of zero or less throws here, before any request is sent.
        Preconditions.checkArgument(currentLocationRequest.SGt9mF7ePk > 0, "durationMillis must be greater than 0");
        long durationMillis = currentLocationRequest.SGt9mF7ePk;
        builder.iQYRwilBue = durationMillis;
        builder.vZAIUmffYj(currentLocationRequest.rFzCvy14g3);
        long maxUpdateAgeMillis = currentLocationRequest.eeCMkibgkg;
        // The value -1 stands for the implicit age and is accepted, as is any non-negative value;
        // -2, for example, fails.
        Preconditions.checkArgument(maxUpdateAgeMillis == -1 || maxUpdateAgeMillis >= 0, "maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE");
        builder.REBH49npUj = maxUpdateAgeMillis;
        builder.k1Spc8fWJz = currentLocationRequest.ByJ19TNgPq;
        builder.F8qdfC7KDZ(currentLocationRequest.yggwAhQSwA);
        builder.xgPBpldabL = true;
        String tag = currentLocationRequest.LLVerSH7vQ_2;
        // The tag is copied only below API level 30.
        if (Build.VERSION.SDK_INT < 30) {
            builder.vLskkcEOI2 = tag;
        }
        builder.aNgOu9YURb = currentLocationRequest.d38asDK5X0;
        fidoClient.requestLocationUpdates(registrationCall, builder.build(), taskCompletionSource2);
        taskCompletionSource2.getTask().addOnCompleteListener(new ObjectWrapper(taskCompletionSource));
        if (cancellationToken != null) {
            // Cancelling removes the registered listener by its key.
            cancellationToken.onCanceledRequested(new RemoveListenerOnCancel(fidoClient, listenerKey));
        }
    }

    public CurrentLocationRunner() {
    }

    public CurrentLocationRunner(TileOverlayOptions options) {
        this.cancelToken = options;
        // The options object itself becomes cancelToken, and one of its fields becomes request.
        this.request = options.eeCMkibgkg;
    }

    @Override
    public final Object create() {
        Context context = (Context) ((ContextModuleProvider) ((Provider3) this.request)).module.context;
        if (context != null) {
            FileSizeCalculator fileSizeCalculator = (FileSizeCalculator) ((Provider3) this.cancelToken).create();
            return new UpdateInfoClient(context, fileSizeCalculator);
        }
        // A null context fails with an exception rather than being returned.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
