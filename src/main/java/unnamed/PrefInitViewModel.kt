package unnamed

import android.app.Application

class PrefInitViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Preferences load on first access, not when the view model is created.
     */
    val pref by lazy { AppPreferences.getInstance(application) }
}
