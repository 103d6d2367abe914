package unnamed;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Computes backoff intervals. The backoff intervals are computed according to an exponential
 * backoff algorithm.
 */
public final class BackoffPolicy {

    public static final long FALLBACK_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);

    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public final TokenValidator clock;
    public int failureCount;
    public long nextRetryTime;

    /**
     * Creates the policy, setting up the shared validator instance if needed.
     */
    public BackoffPolicy() {
        // The shared instances are created only when absent, so every policy reuses one validator.
        if (AppUtil.fallbackInstance == null) {
            Pattern pattern = TokenValidator.TOKEN_PATTERN;
            AppUtil.fallbackInstance = new AppUtil(0);
        }
        final AppUtil appUtil = AppUtil.fallbackInstance;
        if (TokenValidator.instance == null) {
            TokenValidator.instance = new TokenValidator(appUtil);
        }
        this.clock = TokenValidator.instance;
    }

    /**
     * Records the response status code of a request. Success codes, 401 and 404 reset the
     * failure count; any other code counts as a failure and sets the next retry time.
     *
     * @param statusCode The response's status code.
     */
    public final synchronized void updateWithStatus(int statusCode) {
        // Reset clears only failureCount. The stale nextRetryTime has no effect, because
        // shouldRequest checks the count first.
        if ((statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE)
                || statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                || statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            reset();
            return;
        }
        // Incrementing first makes the first failure back off by 2^1 ms plus jitter.
        failureCount++;
        long backoffTimeInMillis = computeBackoffMillis(statusCode);
        nextRetryTime = System.currentTimeMillis() + backoffTimeInMillis;
    }

    /**
     * Reset the failure count.
     */
    public final synchronized void reset() {
        failureCount = 0;
    }

    /**
     * Returns whether a request may be made now. False while we are backing off requests,
     * true otherwise.
     *
     * @return true if a request may be made, false if we are backing off.
     */
    public final synchronized boolean shouldRequest() {
        // A request is allowed again only once the current time is strictly past nextRetryTime.
        return (failureCount == 0 || System.currentTimeMillis() > nextRetryTime);
    }

    /**
     * Get the next backoff amount in milliseconds. For 429 and 5xx status codes this is
     * 2 ^ failureCount plus a random number between 0 and 1000, capped at
     * {@link #MAX_BACKOFF_MILLIS}. Any other status code gets {@link #FALLBACK_BACKOFF_MILLIS}.
     *
     * @return the next backoff time in milliseconds.
     */
    public final synchronized long computeBackoffMillis(int status) {
        // Any status other than 429 or 5xx waits the full 24 hours.
        boolean truncateBackoff =
                status != 429 && (status < 500 || status >= 600);
        if (truncateBackoff) {
            return FALLBACK_BACKOFF_MILLIS;
        }
        // Milliseconds: with failureCount 3 this is 8 ms plus 0–999 ms of jitter. The 30-minute
        // cap (1,800,000 ms) is first reached at failureCount 21, since 2^21 = 2,097,152.
        double retryInterval = Math.pow(2, failureCount);
        long randomMillis = (long) (Math.random() * 1000);
        return (long) Math.min(retryInterval + randomMillis, MAX_BACKOFF_MILLIS);
    }
}
