package unnamed;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Downloads one page for a SpeedTest on the calling thread, counting the bytes and the time, and
 * tells the test's listeners the result. The report executor (set up by DealSyncTasks) is shut
 * down when the download ends.
 */
public final class SpeedTestTask {
    private final SpeedTest speedTest;
    public ScheduledExecutorService reportExecutor;
    public boolean isReportScheduled;
    private volatile long receivedBytes;
    private volatile long startNanos;

    SpeedTestTask(SpeedTest speedTest) {
        this.speedTest = speedTest;
    }

    /** The reading so far: the bytes received over the time since the download started. */
    public Report currentReport() {
        long elapsed = System.nanoTime() - startNanos;
        BigDecimal rate = BigDecimal.ZERO;
        if (startNanos != 0L && elapsed > 0L) {
            rate = BigDecimal.valueOf(receivedBytes).multiply(BigDecimal.valueOf(1_000_000_000L))
                    .divide(BigDecimal.valueOf(elapsed), 2, RoundingMode.HALF_UP);
        }
        return new Report(receivedBytes, rate);
    }

    public void startDownload(String url) {
        receivedBytes = 0L;
        startNanos = System.nanoTime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (connection.getResponseCode() / 100 != 2) {
                finishWithError(SpeedTestError.INVALID_HTTP_RESPONSE);
                return;
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    receivedBytes += read;
                }
            }
            Report report = currentReport();
            stopReports();
            for (SpeedTestListener listener : speedTest.listeners) {
                listener.onComplete(report);
            }
        } catch (Exception e) {
            finishWithError(SpeedTestError.CONNECTION_ERROR);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void finishWithError(SpeedTestError error) {
        stopReports();
        for (SpeedTestListener listener : speedTest.listeners) {
            listener.onError(error);
        }
    }

    private void stopReports() {
        if (reportExecutor != null) {
            reportExecutor.shutdownNow();
        }
        isReportScheduled = false;
    }
}
