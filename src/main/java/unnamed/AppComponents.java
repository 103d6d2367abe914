/*
 * Interface exposing an Android Context and four other app-wide objects, each through its own
 * getter.
 */
package unnamed;

import android.content.Context;

public interface AppComponents {
    public abstract Context getContext();
    public abstract em9 getSessionManager();

    public abstract yo9 getAnalytics();
    public abstract d89 getRemoteLogger();
    public abstract lv getConfig();
}
