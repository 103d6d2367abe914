/*
 * Inflates or binds the cancellation protection container layout, whose root view is also the
 * container itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import androidx.fragment.app.FragmentContainerView

/** View binding of res/layout/layout_cancellation_protection_container.xml, under the name its callers use. */
class CancellationProtectionContainerBinding(
    val rootView: FragmentContainerView,
    val cancellationProtectionContainer: FragmentContainerView
) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CancellationProtectionContainerBinding {
            // Inflates with attachToParent false and then adds the view by hand. A null parent
            // with attachToParent true therefore returns an unattached binding.
            val root = inflater.inflate(R.layout.layout_cancellation_protection_container, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): CancellationProtectionContainerBinding {
            // The same view fills both fields. A root that isn't a FragmentContainerView throws
            // ClassCastException.
            return CancellationProtectionContainerBinding(rootView as FragmentContainerView, rootView)
        }
    }
}
