package unnamed

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * A result launcher registered with its caller when built (so before the caller starts); each
 * launch names the listener that gets its result, and a launch without one drops the result.
 */
class ActivityResultHelper<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {

    /** Gets the result of the launch it was given to. */
    interface Listener {
        fun onResult(result: Any?)
    }

    @JvmField
    var listener: Listener? = null

    private val launcher: ActivityResultLauncher<I> =
        caller.registerForActivityResult(contract) { result -> listener?.onResult(result) }

    fun launch(input: I, listener: Listener?) {
        this.listener = listener
        launcher.launch(input)
    }

    fun launch(input: I) = launch(input, null)
}
