/*
 * Exposes app preferences to this view model, created lazily on first access.
 */
package unnamed

import android.app.Application

class DebugConfigViewModel(application: Application) : BaseViewModel2(application) {


    val debugConfig: Lazy<AppPreferences> = lazy {
        AppPreferences.getInstance(
            application
        )
    }

}
