/*
 * Gives the view model AppPreferences, obtained for the application on the first read of pref.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PrefInitViewModel(application: Application) : AndroidViewModel(application) {
    val pref by lazy { AppPreferences.getInstance(application) }
}
