package unnamed

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a Play services task's result to [callback] (the SMS reader start in ViewClickDispatcher3). */
class SuccessListenerAdapter<T>(private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback(result)
    }
}
