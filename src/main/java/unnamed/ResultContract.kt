package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

abstract class ResultContract<in I, O> {
    /** Creates the intent that starts an activity for a result. */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Converts the returned intent and result code to O.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returns a result that is available without starting an activity, or null when there is none.
     *
     * By default, this method returns null.
     * @param context Context passed in from the caller
     * @param input I, the input of the contract
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? {
        return null
    }

    /**
     * A result that is available synchronously.
     *
     * @param <T> type of the held value.
     */
    @Suppress("UNCHECKED_CAST")
    class SynchronousResult<out T>(value: Serializable) {
        val value: T

        init {
            // This cast is unchecked and erased, so a value of the wrong type passes here. It
            // fails with ClassCastException only where value is read as T.
            this.value = value as T
        }
    }
}
