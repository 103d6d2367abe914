/*
 * Wraps the FragmentContainerView inflated from layout_bottom_fragment_container as a ViewBinding,
 * with that container as its root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** HomeFragment's widget binding of res/layout/layout_bottom_fragment_container.xml: the highlights (marketing promotion) container, NewHomeFragment's widget 18. */
class HighlightsContainerBinding(val rootView: FragmentContainerView) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        /**
         * Inflates with attachToRoot false, so the caller must add the view to the parent itself.
         * The cast throws if the layout's root is not a FragmentContainerView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): HighlightsContainerBinding =
            HighlightsContainerBinding(inflater.inflate(R.layout.layout_bottom_fragment_container, parent, false) as FragmentContainerView)
    }
}
