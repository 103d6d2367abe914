package unnamed

import android.app.Application

/**
 * Adds no members and passes the Application straight to BaseViewModel2.
 */
class AppViewModel2(application: Application) : BaseViewModel2(application)
