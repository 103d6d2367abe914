/*
 * Inflates the status dialog layout and finds its title, summary and done button; because the
 * constructor is private, inflate is the only way to build one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** Binding of dialog_image_text (the status dialogs' title, message and done button), written by hand. */
class DialogImageTextBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * JvmField makes these plain public fields for Java callers, with no getters.
     */
    @JvmField val title: TextView = rootView.findViewById(R.id.title)
    @JvmField val summary: TextView = rootView.findViewById(R.id.summary)
    @JvmField val doneButton: Button = rootView.findViewById(R.id.doneButton)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogImageTextBinding {
            // Always inflates unattached, then adds the root itself when asked; with a null parent
            // the add is skipped and the view stays detached.
            val root = inflater.inflate(R.layout.dialog_image_text, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return DialogImageTextBinding(root)
        }
    }
}
