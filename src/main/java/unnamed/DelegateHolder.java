package unnamed;

/**
 * Immutable holder for a single Delegate reference.
 */
public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
