/*
 * Supplies sessions by asking the wrapped data source factory for a new data source on every
 * getSession call.
 */
package unnamed;

public final class ForwardingProvider implements SessionProvider{
    public final ExtendedDataSource.Factory delegate;

    public ForwardingProvider(DefaultExtendedDataSource.Factory content) {
        this.delegate = content;
    }

    @Override
    public final ExtendedDataSource getSession() {
        return this.delegate.createDataSource();
    }
}
