/*
 * Inflates or wraps the search history widget and resolves its container, title, placeholder and
 * list under the root. inflate always goes through bind, which checks each view in turn.
 * historyContainer is the view ScrollTouchListener measures on screen before showing the coach
 * mark.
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

/** View binding of res/layout/layout_search_history_widget.xml, under the name its callers use. */
class SearchHistoryWidgetBinding(
    val rootView: LinearLayout,
    val historyContainer: LinearLayout,
    val titleText: TextView,
    val placeholderView: LinearLayout,
    val historyList: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SearchHistoryWidgetBinding {
            // Inflation never attaches, so root is the layout's own LinearLayout; with a null
            // parent and attachToParent true, the add is skipped and the view stays detached.
            val root = inflater.inflate(R.layout.layout_search_history_widget, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SearchHistoryWidgetBinding {
            // findChildViewById searches the root's descendants. The checks run in this order, so
            // when several ids are absent the exception names the first one here.
            val historyContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.historyContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.historyContainer))
            val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.titleText))
            val placeholderView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.placeholderView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.placeholderView))
            val historyList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.historyList)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.historyList))
            // The cast requires the layout's root element to be a LinearLayout; any other root
            // throws a ClassCastException.
            return SearchHistoryWidgetBinding(rootView as LinearLayout, historyContainer, titleText, placeholderView, historyList)
        }
    }
}
