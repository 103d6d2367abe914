/*
 * Static helpers that forward to platform calls for job scheduling and frame metrics, plus a no-op
 * and a generic two-argument apply.
 */
package unnamed;

import android.app.job.JobInfo;
import android.view.FrameMetrics;

import java.util.function.BiFunction;

public final class AndroidCompatUtils2 {

    public static void setPeriodicInterval(JobInfo.Builder builder, long j) {
        // The second argument is the flex window, fixed at 300000 ms, so each run may fall
        // anywhere in the last five minutes of every interval j.
        builder.setPeriodic(j, 300000L);
    }

    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }

    public static void noOp() {
    }

    public static Object applyFunction(Object obj, Object obj2, BiFunction function) {
        return function.apply(obj, obj2);
    }
}
