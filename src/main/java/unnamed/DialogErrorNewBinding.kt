/*
 * Finds the error dialog's button, animation, title and summary under a root view once, while the
 * binding is built, and keeps them as properties.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.belmelio.app.R

/** The binding of dialog_error_new.xml (ErrorDialog), written by hand. */
class DialogErrorNewBinding(private val rootView: View) : ViewBinding {
    val dialogBtn: Button = rootView.findViewById(R.id.dialogBtn)
    val dialogErrorIv: LottieAnimationView = rootView.findViewById(R.id.dialogErrorIv)
    val dialogTitle: TextView = rootView.findViewById(R.id.dialogTitle)
    val dialogSummary: TextView = rootView.findViewById(R.id.dialogSummary)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent, so the layout's root gets no layout params from a container
         * until it is added somewhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogErrorNewBinding =
            DialogErrorNewBinding(inflater.inflate(R.layout.dialog_error_new, null, false))
    }
}
