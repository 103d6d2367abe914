/*
 * Logs that the last upload request was processed, then tells the helper's host, cast to
 * JobCallback, to finish the job with the stored params.
 */
package unnamed;

import android.app.job.JobParameters;

public final class JobFinishTask implements Runnable {
   public final MeasurementJobHelper service;
   public final AnalyticsConfig logger;
   public final JobParameters params;

   @Override
   public final void run() {
      MeasurementJobHelper helper = this.service;
      this.logger.infoLog.log("AppMeasurementJobService processed last upload request.");
      ((JobCallback) helper.host).finishJob(this.params);
   }

   public JobFinishTask(MeasurementJobHelper service, AnalyticsConfig logger, JobParameters params) {
      this.service = service;
      this.logger = logger;
      this.params = params;
   }
}
