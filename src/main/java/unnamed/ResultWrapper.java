/*
 * Pending result that only passes its ApiClientHolder to PendingResultBase's constructor.
 */
package unnamed;

public final class ResultWrapper extends PendingResultBase {
    public ResultWrapper(final ApiClientHolder apiClientHolder) {
        super(apiClientHolder);
    }
}
