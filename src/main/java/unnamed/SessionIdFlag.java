/*
 * Lifecycle callback whose active state comes from a boolean flag for the client session-id
 * setting. The flag is built once at class load from the provided URI and defaults to true.
 */
package unnamed;

import android.net.Uri;

public final class SessionIdFlag implements LifecycleCallbacks {
    public SessionIdFlag() {
    }

    public static final BooleanFlag sessionIdFlag;

    static {
        Uri globals = UriProvider.getUri();
        RequestBuilder pref = new RequestBuilder(globals, true, true);
        sessionIdFlag = pref.newBooleanRequest("measurement.sessionid.enable_client_session_id", true);
    }




    @Override
    public final void onStart() {
    }

    @Override
    public final boolean isActive() {
        return (Boolean) sessionIdFlag.get();
    }


}
