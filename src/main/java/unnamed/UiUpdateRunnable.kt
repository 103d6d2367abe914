package unnamed

import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.ui.activity.paylater.ThankYouActivity
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The UI half of a label load (DelayedRunnable task 19): the label fetched off the UI thread is
 * put on the screen through the activity's handler. Kind 12 is the no-show thank-you screen's
 * description.
 */
class UiUpdateRunnable(val kind: Int, val value: ObjectRef<String>, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val activity = target as ThankYouActivity
                activity.findViewById<TextView>(R.id.thank_you_desc).text = value.element
            }
        }
    }
}
