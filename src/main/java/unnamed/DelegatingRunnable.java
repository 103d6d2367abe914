package unnamed;

/**
 * An implementation of {@link Runnable} wrapping around another runnable.
 */
public final class DelegatingRunnable implements Runnable {
    public final Runnable delegate;

    public DelegatingRunnable(Runnable that) {
        delegate = that;
    }

    @Override
    public final void run() {
        if (delegate != null) {
            delegate.run();
        }
    }
}
