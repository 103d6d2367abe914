/*
 * Passes the Application to BaseViewModel2 and adds no members of its own.
 */
package unnamed

import android.app.Application

class AppViewModelFactory(application: Application) :
    BaseViewModel2(application)
