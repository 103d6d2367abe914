/*
 * Turns the frame-duration histogram gathered by a FrameMetricsAggregator into total, slow and
 * frozen frame counts for an activity. getFrameCounts flushes the logger and returns an empty
 * Optional while isEnabled is false, when the aggregator has no metrics, or when the first metrics
 * array is null. Otherwise it sums every duration bucket of that first array into a FrameCounts.
 * The fragmentRecorders map keys FrameCounts by Fragment.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class FrameMetricsRecorder {
    public static final DebugLogger logger = DebugLogger.getInstance();

    public final Activity activity;
    public final FrameMetricsAggregator frameMetricsAggregator;
    public final Map<Fragment, FrameCounts> fragmentRecorders;

    public boolean isEnabled = false;

    public FrameMetricsRecorder(Activity activity) {
        FrameMetricsAggregator frameMetricsAggregator = new FrameMetricsAggregator();
        Map<Fragment, FrameCounts> fragmentRecorders = new HashMap<>();
        this.isEnabled = false;
        this.activity = activity;
        this.frameMetricsAggregator = frameMetricsAggregator;
        this.fragmentRecorders = fragmentRecorders;
    }

    public final Optional<FrameCounts> getFrameCounts() {
        if (!this.isEnabled) {
            logger.flush();
            return new Optional<>();
        }

        SparseIntArray[] metrics = frameMetricsAggregator.frameMetrics.getMetrics();
        if (metrics == null) {
            logger.flush();
            return new Optional<>();
        }

        // Only the first metrics array is read; any later arrays do not affect the counts.
        SparseIntArray sparseIntArray = metrics[0];
        if (sparseIntArray == null) {
            logger.flush();
            return new Optional<>();
        }

        int totalFrames = 0;
        int slowFrames = 0;
        int frozenFrames = 0;

        // Each entry maps a duration key to the number of frames with that duration. For example,
        // key 800 with 3 frames adds 3 to totalFrames, frozenFrames and slowFrames.
        for (int index = 0; index < sparseIntArray.size(); index += 1) {
            int duration = sparseIntArray.keyAt(index);
            int frameCount = sparseIntArray.valueAt(index);
            totalFrames += frameCount;
            if (duration > 700) {
                frozenFrames += frameCount;
            }

            // This test is independent of the frozen test, so slowFrames also includes every
            // frozen frame. A key of 16 or less counts only toward totalFrames.
            if (duration > 16) {
                slowFrames += frameCount;
            }
        }

        return new Optional<>(new FrameCounts(totalFrames, slowFrames, frozenFrames));
    }

    public FrameMetricsRecorder() {
        throw null;
    }

}
