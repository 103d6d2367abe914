/*
 * A retry policy tied to a job that refuses to retry for every failure cause.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoRetryPolicy extends RetryPolicyBase {

    public NoRetryPolicy(l13 job) {
        super(job);
    }

    @Override
    public final boolean shouldRetry(@NotNull Throwable cause) {
        return false;
    }
}
