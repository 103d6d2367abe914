/*
 * Static one-call wrappers over framework setters: they require a battery that is not low for a
 * job, set a notification channel's light to red, and set a view's next forward cluster id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.Color;
import android.view.View;

public final class FrameworkCompat {
    public static void requireBatteryNotLow(JobInfo.Builder builder) {
        builder.setRequiresBatteryNotLow(true);
    }

    public static void setRedLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void setNextClusterForward(int id, View view) {
        view.setNextClusterForwardId(id);
    }
}
