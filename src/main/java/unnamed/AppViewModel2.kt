package unnamed

import android.app.Application

/**
 * Adds no members and passes the Application straight to BaseViewModel.
 */
class AppViewModel2(application: Application) : BaseViewModel(application)
