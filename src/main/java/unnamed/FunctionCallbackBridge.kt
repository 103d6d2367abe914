package unnamed

import androidx.activity.result.ActivityResult
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Passes both task success results and activity results on to [callback].
 */
class FunctionCallbackBridge(
    private val callback: (Any?) -> Unit
) : SeJYpf2DGO<ActivityResult>, OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        this.callback(result)
    }

    /**
     * Activity results and task successes reach the same callback, so it must accept both types
     * and null.
     */
    override fun yUlEn2vg80(result: ActivityResult?) {
        this.callback(result)
    }
}
