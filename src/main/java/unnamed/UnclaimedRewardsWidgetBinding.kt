/*
 * Gives typed access to the unclaimed-rewards widget's root LinearLayout and its four child views.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id and
 * stops at the first one that is missing. The constructor only stores what bind found.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import android.widget.LinearLayout
import android.widget.TextView

/** View binding of res/layout/unclaimed_rewards_widget.xml, under the name its callers use. */
class UnclaimedRewardsWidgetBinding(
    val rootView: LinearLayout,
    val unclaimedWidgetContainerCardVw: View,
    val myRewardsText: TextView,
    val unclaimedCountText: TextView,
    val tapText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): UnclaimedRewardsWidgetBinding {
            // The layout is always inflated unattached, and the add happens separately below. So
            // with attachToParent true but a null parent, the add is skipped and the binding is
            // still returned.
            val root = inflater.inflate(R.layout.unclaimed_rewards_widget, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): UnclaimedRewardsWidgetBinding {
            // Each lookup throws NullPointerException with the missing id's resource name. A
            // layout lacking any of these ids therefore fails here, when the binding is made,
            // rather than at first use.
            val unclaimedWidgetContainerCardVw = ViewBindings.findChildViewById<View>(rootView, R.id.unclaimedWidgetContainerCardVw)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.unclaimedWidgetContainerCardVw))
            val myRewardsText = ViewBindings.findChildViewById<TextView>(rootView, R.id.myRewardsText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.myRewardsText))
            val unclaimedCountText = ViewBindings.findChildViewById<TextView>(rootView, R.id.unclaimedCountText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.unclaimedCountText))
            val tapText = ViewBindings.findChildViewById<TextView>(rootView, R.id.tapText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tapText))
            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return UnclaimedRewardsWidgetBinding(rootView as LinearLayout, unclaimedWidgetContainerCardVw, myRewardsText, unclaimedCountText, tapText)
        }
    }
}
