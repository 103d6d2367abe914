package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belmelio.app.app.BelmeLioApp

/** The application context a view model (with no context of its own) reports with. */
object ViewModelUtils {
    @JvmStatic
    fun getAppContext(vm: ViewModel): Context? = BelmeLioApp.appContext
}
