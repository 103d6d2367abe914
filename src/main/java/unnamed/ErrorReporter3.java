/*
 * Passes an exception and its message to Logger3.logError, tagged with this class, only when a
 * context exists and AppPreferences reports crashlytics as enabled. Otherwise the exception is
 * dropped.
 */
package unnamed;

import android.content.Context;

public final class ErrorReporter3 {
    public final Context context;

    public ErrorReporter3(Context context) {
        this.context = context;
    }

    public final void reportError(Exception exc) {
        Context context = this.context;
        if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
            new Logger3();
            Logger3.logError(AppUtil.classTag(this), exc.getMessage(), exc);
        }
    }
}
