/*
 * Builds an asynchronous Handler for a given Looper by delegating to Handler.createAsync.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
