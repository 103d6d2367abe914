/*
 * Runs onDispatch on every registered listener, but only on the main thread; any other thread gets
 * an IllegalStateException.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadCallbackRunner implements Marker2
{
    public final HashSet listeners;
    
    public MainThreadCallbackRunner() {
        this.listeners=new HashSet<>();
    }
    
    public final void dispatchAll() {
        // The main thread is resolved lazily from the main Looper and cached in a shared static
        // field.
        if(UrlUtils.mainThread==null) {
            UrlUtils.mainThread=Looper.getMainLooper().getThread();
        }
        final boolean b;
        if(b = (Thread.currentThread()==UrlUtils.mainThread)) {
            // A HashSet gives no ordering, so listeners are called in no defined order.
            final Iterator<MainThreadListener> iterator = this.listeners.iterator();
            while(iterator.hasNext()) {
                iterator.next().onDispatch();
            }
            return;
        }
        throw new IllegalStateException("Must be called on the Main thread.");
    }
}
