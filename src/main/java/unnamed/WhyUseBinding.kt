package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of why_use_gc_vh.xml (the gift card landing page's "why use" rows), written by hand:
 * the root and the views by id.
 */
class WhyUseBinding(
    val rootView: RelativeLayout,
    val imgIcon: ImageView,
    val txtHeaderDesc: TextView,
    val txtHeaderTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
