/*
 * Base publisher: subscribe runs the subclass's subscribeActual and reports any failure other than
 * a NullPointerException, then rethrows it as the cause of a NullPointerException.
 */
package unnamed;

public abstract class AbstractFlowable<T> implements Publisher<T> {

    public static final int BUFFER_SIZE;

    public final void subscribe(Handle<? super T> holder) {
        try {
            subscribeActual(holder);
        } catch (NullPointerException ex) {
            // NullPointerExceptions pass through as is and are not reported to RxPlugins.
            throw ex;
        } catch (Throwable ex) {
            AppUtils3.rethrowIfFatal(ex);
            RxPlugins.onError(ex);
            // Only a NullPointerException may leave here, so the cause is wrapped in one
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(Holder<? super T> holder);

    static {
        // Read once at class load from a system property, default 128; values below 1 become 1.
        BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }
}
