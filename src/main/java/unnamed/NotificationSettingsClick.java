/*
 * A no-argument function that opens notification settings for the stored activity through
 * AppUtils. It then records a notification_turn_on_clicked event tagged with the stored source.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class NotificationSettingsClick implements Function0 {
    public final Activity activity;
    public final String source;

    public NotificationSettingsClick(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        AppUtils.openNotificationSettings(this.activity);
        AnalyticsUtils3.putSource("notification_turn_on_clicked", this.source);
        // Returns null rather than Unit, so callers get no value back.
        return null;
    }
}
