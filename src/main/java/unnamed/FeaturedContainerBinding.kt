/*
 * Binds a layout whose root is itself the fragment container. bind therefore passes the same view
 * as both rootView and featuredContainer.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import androidx.fragment.app.FragmentContainerView

/** View binding of res/layout/layout_featured_container.xml, under the name its callers use. */
class FeaturedContainerBinding(
    val rootView: FragmentContainerView,
    val featuredContainer: FragmentContainerView
) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FeaturedContainerBinding {
            // The view is always inflated detached and is added only when attachToParent is true
            // and parent is non-null. With the default arguments the view is returned detached.
            val root = inflater.inflate(R.layout.layout_featured_container, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FeaturedContainerBinding {
            // The cast requires the layout's root to be a FragmentContainerView; any other root
            // throws ClassCastException.
            return FeaturedContainerBinding(rootView as FragmentContainerView, rootView)
        }
    }
}
