/*
 * An IOException that signals a missing connection; its message is the localized
 * no_internet_connection string, or an English fallback when no app context exists.
 */
package com.belmelio.app.bl.data.network.interceptor

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import java.io.IOException

class InternetConnectivityException : IOException() {

    override val message: String
        get() {
            val string: String? = BelmeLioApp.appContext?.getString(R.string.no_internet_connection)
            return string ?: "No internet connection"
        }

}
