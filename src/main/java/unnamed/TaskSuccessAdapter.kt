package unnamed

import com.google.android.gms.tasks.OnSuccessListener

/** A task's result by [kind]; 1: a reCAPTCHA token handed to the MFA screen's SuccessHandler. */
class TaskSuccessAdapter(private val target: Any, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> (target as SuccessHandler).invoke(result as String)
        }
    }
}
