package unnamed;

import android.view.FrameMetrics;

public final class FrameMetricsReader {
   /**
    * Returns FrameMetrics metric id 1 as reported, with no unit conversion.
    */
   public static long getTotalDuration(FrameMetrics metrics) {
      return metrics.getMetric(1);
   }
}
