/*
 * Wraps a Volley request queue built with ConfiguredHurlStack and offers a connectivity check. The
 * constructor keeps only a weak reference to the context and builds the queue only for a non-null
 * context. addRequest fully expires any cached entry for the URL before queuing, so the cached
 * copy is treated as expired; a cache exception is caught, maybe logged, and the request is still
 * queued.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class VolleyNetworkManager {
    public static final String logTag;
    /**
     * Weak, so this manager does not keep the context alive; it may be cleared by the time
     * addRequest needs it.
     */
    public final WeakReference<Context> contextRef;
    public RequestQueue requestQueue;
    public static VolleyNetworkManager instance;

    static {
        logTag = VolleyNetworkManager.class.getSimpleName().concat("okhttp");
    }

    public VolleyNetworkManager(final Context context) {
        super();
        this.contextRef = new WeakReference<Context>(context);
        Logger3.debug(VolleyNetworkManager.logTag, "Initializing NetworkManager for the first time...");
        if (context != null) {
            requestQueue = Volley.newRequestQueue(context, new ConfiguredHurlStack());
        }
        Logger3.debug(VolleyNetworkManager.logTag, "Initialized!");
    }

    /**
     * Returns false when the context, the connectivity service or an active network is missing,
     * and otherwise whether that network reports connected.
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) {
            return false;
        }
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void addRequest(final Request request) {
        final RequestQueue requestQueue = this.requestQueue;
        Logger3.debug(VolleyNetworkManager.logTag, "Adding request " + request.getUrl() + " to queue...");
        final String url = request.getUrl();
        try {
            requestQueue.getCache().invalidate(url, true);
        }
        catch (Exception ex) {
            // The error is logged only while the context is still reachable and a preference flag
            // allows it; otherwise it is dropped.
            if (contextRef != null) {
                if (((Reference<Context>) contextRef).get() != null) {
                    final AppPreferences instance = AppPreferences.getInstance(((Reference<Context>) contextRef).get());
                    if (instance.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), ex.getMessage(), ex);
                    }
                }
            }
        }
        requestQueue.add(request);
    }
}
