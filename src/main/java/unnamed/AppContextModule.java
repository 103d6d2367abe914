/*
 * Holds the application instance, typed only as a Context, in one final field for other code to
 * read.
 */
package unnamed;

import android.content.Context;

import com.belmelio.app.app.Hilt_BelmeLioApp;

public final class AppContextModule {
    public final Context appContext;

    public AppContextModule(Hilt_BelmeLioApp hilt_BelmeLioApp) {
        this.appContext = hilt_BelmeLioApp;
    }
}
