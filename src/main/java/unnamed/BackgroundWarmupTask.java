/*
 * Runs AirbrakeNotifier.flush() on an AsyncTask background thread and returns no result.
 */
package unnamed;

import android.os.AsyncTask;

import com.loopj.android.airbrake.AirbrakeNotifier;

public final class BackgroundWarmupTask extends AsyncTask<Void, Void, Void>{
    @Override
    public final Void doInBackground(Void[] params) {
        AirbrakeNotifier.flush();
        return null;
    }
}
