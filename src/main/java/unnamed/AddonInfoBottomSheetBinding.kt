package unnamed

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * The views of the add-on info sheet as AddonInfoBottonSheetDialog binds them (it looks each one
 * up itself and hands them over in this order).
 */
class AddonInfoBottomSheetBinding(
    private val rootView: LinearLayoutCompat,
    val csv: ConstraintLayout,
    val cvGreyView: CardView,
    val cvInfoContent: ConstraintLayout,
    val img: RoundRectCornerImageView,
    val imgCross: ImageView,
    val imgLogo: ImageView,
    val txtContent: HtmlTextView,
    val txtTitle: TextView,
    val webView: WebView
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView
}
