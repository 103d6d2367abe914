/*
 * Wraps the promo container layout, whose root view is itself the fragment container. Both fields
 * therefore point at the same view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import androidx.fragment.app.FragmentContainerView

/** View binding of res/layout/layout_promo_container.xml, under the name its callers use. */
class PromoContainerBinding(
    val rootView: FragmentContainerView,
    val promoContainer: FragmentContainerView
) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PromoContainerBinding {
            // Inflated without attaching and added by hand afterwards, so the returned root is the
            // inflated view itself and not the parent.
            val root = inflater.inflate(R.layout.layout_promo_container, parent, false)
            // If attachToParent is true but parent is null, the view stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PromoContainerBinding {
            // The cast throws ClassCastException when the given view is not a
            // FragmentContainerView.
            return PromoContainerBinding(rootView as FragmentContainerView, rootView)
        }
    }
}
