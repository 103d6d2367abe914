package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of tag_item_layout.xml as PropertyTagAdapter binds them.
 */
class TagItemLayoutBinding(
    private val rootView: ConstraintLayout,
    val tagTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
