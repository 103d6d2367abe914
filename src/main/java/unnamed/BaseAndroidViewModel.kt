package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseAndroidViewModel(application: Application) : androidx.lifecycle.AndroidViewModel(application) {

    fun doOnUI(func: () -> Unit) {
        // Each call builds a new scope not tied to the view model's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            func()
        }
    }
}
