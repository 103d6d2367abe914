/*
 * Defers one dispatch step. When run, it passes the stored media period, listener and loader to
 * the holder's handler with index + 1, so the call moves the position one step ahead.
 */
package unnamed;

public final class AdapterNotifyTask implements Runnable {

    public final AdapterHolder holder;
    public final MediaPeriod mediaPeriod;
    public final int index;
    public final Dispatcher2.Listener listener;
    public final Loader2 loader;

    public AdapterNotifyTask(AdapterHolder adapterHolder, MediaPeriod mediaPeriod, int index, Dispatcher2.Listener listener, Loader2 loader) {
        this.holder = adapterHolder;
        this.mediaPeriod = mediaPeriod;
        this.index = index;
        this.listener = listener;
        this.loader = loader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.handler.dispatch(this.mediaPeriod, this.index + 1, this.listener, this.loader);
    }
}
