package unnamed;

import android.view.FrameMetrics;

public final class FrameMetricsReader {
   /**
    * Returns FrameMetrics TOTAL_DURATION as reported, with no unit conversion.
    */
   public static long getTotalDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.TOTAL_DURATION);
   }
}
