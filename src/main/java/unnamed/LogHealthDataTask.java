/*
 * A task that, when run, sends a fixed data-loss message and the held data object to the core's
 * exposure reporter through logHealthData.
 */
package unnamed;

import android.os.RemoteException;

public final class LogHealthDataTask extends RemoteAdCallback {
   public final FirebaseAnalyticsImpl core;
   public final String message;
   public final Object data;

   public LogHealthDataTask(FirebaseAnalyticsImpl core, Object data) {
      super(core, false);
      this.core = core;
      this.message = "Error with data collection. Data lost.";
      this.data = data;
   }

   @Override
   public final void runTask() throws RemoteException {
      AdExposureReporter reporter = this.core.exposureReporter;
      // Fails fast if the core has no exposure reporter yet.
      Preconditions.checkNotNull(reporter);
      String text = this.message;
      ActivityRef dataRef = new ActivityRef<>(this.data);
      // The last two reference slots are filled with empty refs.
      ActivityRef firstEmptyRef = new ActivityRef<>(null);
      ActivityRef secondEmptyRef = new ActivityRef<>(null);
      reporter.logHealthData(5, text, dataRef, firstEmptyRef, secondEmptyRef);
   }
}
