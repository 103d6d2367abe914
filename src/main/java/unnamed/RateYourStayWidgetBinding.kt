/*
 * Wraps the rate-your-stay widget: a root LinearLayout, two RecyclerViews and a title TextView.
 * inflate inflates without attaching and adds the view to the parent only when asked, then calls
 * bind. bind looks up each child by id in a fixed order: reviewsList, titleText, recyclerView. The
 * first one missing throws a NullPointerException with its resource name. A layout edit therefore
 * fails at bind time rather than at first use of a view.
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
import androidx.recyclerview.widget.RecyclerView

/** View binding of res/layout/layout_rate_your_stay_widget.xml, under the name its callers use. */
class RateYourStayWidgetBinding(
    val rootView: LinearLayout,
    val reviewsList: RecyclerView,
    val titleText: TextView,
    val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RateYourStayWidgetBinding {
            val root = inflater.inflate(R.layout.layout_rate_your_stay_widget, parent, false)
            // With a null parent, the safe call skips attaching even when attachToParent is true,
            // so the detached root is returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RateYourStayWidgetBinding {
            // findChildViewById searches only below the root, so an id placed on the root itself
            // would not be found here.
            val reviewsList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.reviewsList)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.reviewsList))
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
            // The layout's root must stay a LinearLayout, or this cast throws ClassCastException.
            return RateYourStayWidgetBinding(rootView as LinearLayout, reviewsList, titleText, recyclerView)
        }
    }
}
