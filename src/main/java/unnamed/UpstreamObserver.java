/*
 * Base observer that takes a single upstream Disposable in onSubscribe and keeps it in upstream
 * for subclasses.
 */
package unnamed;

public abstract class UpstreamObserver<T> implements Observer<T> {
    public Disposable upstream;

    @Override
    public final void onSubscribe(Disposable next) {
        Disposable current = this.upstream;
        Class type = this.getClass();
        if (next == null) {
            throw new NullPointerException("next is null");
        }

        boolean valid;
        if (current != null) {
            next.dispose();
            if (current != DisposableHelper.DISPOSED) {
                CoroutineCanceller.reportDuplicate(type);
            }
            valid = false;
        } else {
            valid = true;
        }

        if (valid) {
            this.upstream = next;
        }
    }
}
