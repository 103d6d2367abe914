/*
 * Disposable that keeps another Disposable in its own atomic slot. dispose hands this holder to
 * DisposableHelper.u8DNSCV9wE, and isDisposed asks DisposableHelper.jlFRFHM5KJ about the current
 * value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDisposable extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    public ReferenceDisposable() {
        // Default constructor
    }

    public ReferenceDisposable(ReferenceDisposable initial) {
        lazySet(initial);
    }

    @Override
    public final void dispose() {
        DisposableHelper.u8DNSCV9wE(this);
    }

    public final boolean isDisposed() {
        return DisposableHelper.jlFRFHM5KJ(get());
    }
}
