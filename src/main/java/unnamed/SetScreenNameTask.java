/*
 * Passes an activity's screen name and class to the analytics reporter when the task runs,
 * together with the timestamp field it inherits from RemoteAdCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class SetScreenNameTask extends RemoteAdCallback {
    public final String screenName;
    public final String screenClass;
    public final Activity activity;
    public final FirebaseAnalyticsImpl contextHolder;

    public SetScreenNameTask(FirebaseAnalyticsImpl analytics,
                             Activity activity,
                             String screenName,
                             String screenClass) {
        super(analytics, true);
        this.contextHolder = analytics;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void setCurrentScreenName() throws RemoteException {
        AdExposureReporter reporter = contextHolder.reporter;
        // The reporter is read when the task runs, not at construction, and must be set by then or
        // the precondition check fails.
        Preconditions.checkNotNull(reporter);
        reporter.setCurrentScreen(
                new ActivityRef<>(activity),
                screenName,
                screenClass,
                timestamp);
    }
}
