/*
 * A CoroutineScope whose subclasses supply a Lifecycle; runInNewCoroutine launches a block without
 * waiting for it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class LifecycleLaunchScope : CoroutineScope {

    abstract val lifecycle: Lifecycle

    fun runInNewCoroutine(block: suspend CoroutineScope.() -> Unit) {
        launch {
            block()
        }
    }
}
