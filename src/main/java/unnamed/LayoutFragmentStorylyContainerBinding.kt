package unnamed

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/layout_fragment_storyly_container.xml: the root is the Storyly fragment's container. */
class LayoutFragmentStorylyContainerBinding(val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
