package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The binding of layout_top_location.xml (TopLocationAdapter builds it from the views it finds by id).
 */
class LayoutTopLocationBinding(
    private val rootView: ConstraintLayout,
    val imgLocation: RoundRectCornerImageView,
    val txtLocationName: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
