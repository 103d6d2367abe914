/*
 * Location client built on GoogleApi that serves one-shot current-location requests.
 * getCurrentLocation rejects a token that is already cancelled, wraps a CurrentLocationRunner in
 * an ApiCallTask and submits it through iQYRwilBue. When a token is given, it returns a task from
 * a TaskCompletionSource tied to that token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentLocationClient extends GoogleApi implements CurrentLocationProvider {
   /**
    * Shared Api descriptor, created once on class load from a FidoClientFactory and a new client
    * key; both constructors use it.
    */
   public static final Api API;
   static {
      Api.ClientKey settings = new Api.ClientKey();
      API = new Api("LocationServices.API", new FidoClientFactory(), settings);
   }

   public CurrentLocationClient(Activity activity) {
      super(activity, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
   }

   public CurrentLocationClient(Context context) {
      super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
   }

   @Override
   public final Task<Location> getCurrentLocation(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken) {
      // A null token is allowed and skips both this check and the wrapping below. A token that is
      // already cancelled fails with the message shown.
      if (cancellationToken != null) Checks.checkArgument(!cancellationToken.isCancellationRequested(), "cancellationToken may not be already canceled");
      ApiCallTask.Builder builder = new ApiCallTask.Builder();
      builder.runner = new CurrentLocationRunner(currentLocationRequest, cancellationToken);
      builder.featureId = 2415;
      Task task = iQYRwilBue(0, builder.build());
      if (cancellationToken != null) {
         // Ties the result to the token so cancelling it cancels the returned task.
         TaskCompletionSource completionSource = new TaskCompletionSource(cancellationToken);
         task.continueWith(new CallbackAdapter(completionSource));
         return completionSource.getTask();
      } else return task;
   }
}
