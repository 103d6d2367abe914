/*
 * Deferred task that applies stored consent parameters only when the host's app info has no Google
 * app id. Otherwise it only logs that developer consent alone is used.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentCheckRunnable implements Runnable {
    public final ConsentTracker owner;
    public final Bundle params;
    public final long timestamp;

    public ConsentCheckRunnable(ConsentTracker consentTracker, Bundle bundle, long timestamp) {
        this.owner = consentTracker;
        this.params = bundle;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ConsentTracker consentTracker = this.owner;
        if (TextUtils.isEmpty(consentTracker.host.getAppInfo().getGoogleAppId())) {
            // The bundle and the timestamp are the values captured when the runnable was built,
            // not values read when it runs.
            consentTracker.applyConsent(this.params, 0, this.timestamp);
            return;
        }
        AnalyticsConfig config = consentTracker.host.config;
        // checkInitialized is called on the config before its logger is used.
        AnalyticsUtils2.checkInitialized(config);
        config.logger.log("Using developer consent only; google app id found");
    }
}
