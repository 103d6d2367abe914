/*
 * Reacts to a toggle being switched on by opening the notification settings for the activity and
 * sending a "Notification toggle enabled" analytics event that carries the source given at
 * construction. Switching the toggle off does nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.HashMap;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity activity;
    public final String source;

    public NotificationToggleListener(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
        String source = this.source;
        if (isChecked) {
            Activity activity = this.activity;
            AppUtils.openNotificationSettings(activity);
            AppPreferences prefs = AppPreferences.getInstance(activity);
            try {
                HashMap<String, Object> propMap = new HashMap<>();
                propMap.put("source", AnalyticsUtils3.valueOrNullString(source));
                AnalyticsUtils3.trackCleverTapEvent("Notification toggle enabled", propMap);
            } catch (Exception e) {
                // An analytics failure is swallowed so the toggle keeps working, and it is logged
                // only when the Crashlytics preference is on. The settings screen has already been
                // opened by this point.
                if (prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.getMessage(), e);
                }
            }
        }
    }
}
