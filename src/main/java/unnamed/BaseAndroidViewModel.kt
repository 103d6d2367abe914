/*
 * Gives view models a main-thread coroutine scope: doOnUI launches blocks in it, and onCleared
 * cancels it so queued blocks stop.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseAndroidViewModel(application: Application) : androidx.lifecycle.AndroidViewModel(application) {

    /**
     * SupervisorJob keeps one failing block from cancelling the others.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun doOnUI(func: () -> Unit) {
        // Each call runs in a scope tied to the view model's lifecycle.
        uiScope.launch {
            func()
        }
    }

    override fun onCleared() {
        // Cancelled before super.onCleared so no doOnUI block runs after clearing.
        uiScope.cancel()
        super.onCleared()
    }
}
