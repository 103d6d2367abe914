/*
 * Gives the view model direct access to the app-wide DbHelper and AppPreferences instances.
 */
package unnamed

import android.app.Application

class AppViewModel3 internal constructor(application: Application) :
    BaseViewModel2(application) {
    val repository: DbHelper = DbHelper.getInstance(application)
    val sessionManager: AppPreferences = AppPreferences.getInstance(application)
}
