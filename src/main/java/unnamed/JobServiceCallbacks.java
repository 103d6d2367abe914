/*
 * Declares three hooks taking a start-command intent, a job's parameters or a job ID; only the
 * stop hook returns a result.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {
    void onStartCommand(Intent bindServiceIntent);

    void onStartJob(JobParameters jobParameters);

    boolean onStopJob(int jobId);
}
