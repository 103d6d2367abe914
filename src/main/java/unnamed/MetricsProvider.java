/*
 * Read-only contract for a source of 33 long-valued readings (lettered metrics, counters, byte,
 * timeout, error and retry totals, start, end and duration times, and a status code) plus host,
 * session ID and user agent strings.
 */
package unnamed;

public interface MetricsProvider {

    long getMetricA();
    long getMetricB();
    long getMetricC();
    long getMetricD();
    long getMetricE();
    long getMetricF();
    long getMetricG();
    long getMetricH();
    long getMetricI();
    long getMetricJ();
    long getMetricK();
    long getMetricL();
    long getMetricM();
    long getMetricN();
    long getMetricO();
    long getMetricP();
    long getMetricQ();
    long getMetricR();
    long getMetricS();
    long getMetricT();
    long getMetricV();
    long getMetricX();

    long getCounterC();
    long getCounterD();
    long getBytesRead();
    long getBytesWritten();
    long getTimeoutCount();
    long getErrorCount();
    long getRetryCount();
    long getStartTime();
    long getEndTime();
    long getDurationMillis();

    long getStatusCode();
    String getHost();
    String getSessionId();
    String getUserAgent();
}
