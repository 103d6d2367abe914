package unnamed

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.belmelio.app.R
import com.belmelio.app.ui.widget.NetworkSnackbarView

/**
 * The inflated view is passed as both the content and the content view callback.
 */
class NetworkSnackbar(parent: ViewGroup, content: NetworkSnackbarView) : BaseTransientBottomBar<NetworkSnackbar>(parent.context, parent, content, content) {
    companion object {
        const val BASE_DURATION = 0
    }
    
    init {
        // Background and padding are cleared so only the inflated card is visible.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    object Builder {
        @JvmStatic
        fun make(view: View, msg: String, bgColor: Int, msgBoxTime: Int): NetworkSnackbar {
            // Walks up from view. A CoordinatorLayout is used at once, and the
            // android.R.id.content FrameLayout ends the search. Any other FrameLayout becomes the
            // fallback, and each later one replaces the earlier.
            var parent: ViewGroup? = null
            var current: View? = view
            do {
                if (current is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    parent = current
                    break
                } else if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        parent = current
                        break
                    }
                    // It's not the content view but we'll use it as our fallback
                    parent = current
                }
                
                if (current != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val viewParent = current.parent
                    // A parent that is not a View, such as the view root, ends the walk.
                    current = (if (viewParent is View) viewParent else null)
                }
            } while (current != null)

            return NetworkSnackbar(
                parent
                    ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view."),
                (LayoutInflater.from(view.context).inflate(R.layout.layout_snackbar_network, parent, false) as NetworkSnackbarView)
                    .apply {
                        this.msgBoxTime = msgBoxTime
                        
                        findViewById<TextView>(ViewIds.message).text = msg
                        (findViewById<View>(ViewIds.snackBarCardView) as CardView).setCardBackgroundColor(bgColor)
                    })
        }
    }
}
