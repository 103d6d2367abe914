/*
 * Gives typed access to the join widget's root layout and its join button. inflate builds the view
 * tree and bind finds the button, so a binding always holds both views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import android.widget.Button
import android.widget.LinearLayout

/** View binding of res/layout/loyalty_join_widget.xml, under the name its callers use. */
class LoyaltyJoinWidgetBinding(
    val rootView: LinearLayout,
    val joinButton: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LoyaltyJoinWidgetBinding {
            val root = inflater.inflate(R.layout.loyalty_join_widget, parent, false)
            // With a null parent the request to attach is ignored and the view stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LoyaltyJoinWidgetBinding {
            // A layout without the button fails here with the button's resource name, before any
            // binding exists.
            val joinButton = ViewBindings.findChildViewById<Button>(rootView, R.id.joinButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.joinButton))
            return LoyaltyJoinWidgetBinding(rootView as LinearLayout, joinButton)
        }
    }
}
