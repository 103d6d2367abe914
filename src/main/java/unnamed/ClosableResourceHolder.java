/*
 * Ties a FetchResult to a ChainedFuture of Listener2, so that cancelling the future closes the
 * held result.
 */
package unnamed;

public final class ClosableResourceHolder extends ChainedFuture<Listener2> {
    public final FetchResult fetchResult;

    public ClosableResourceHolder(FetchResult contentBlockFetchResult) {
        this.fetchResult = contentBlockFetchResult;
    }

    @Override
    public final void onCancelled() {
        this.fetchResult.close();
    }
}
