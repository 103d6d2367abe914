package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.belmelio.app.ui.widget.HtmlTextView

/**
 * The binding of belmelio_policy_bottom_sheet.xml (BelmelioPolicyBottomSheetDialog), written by hand as the
 * generated one would be: the title, the dismiss icon and the HTML body.
 */
class BelmelioPolicyBottomSheetBinding(private val rootView: View) : ViewBinding {
    val txtTitle: TextView = rootView.findViewById(R.id.txtTitle)
    val imgDismiss: ImageView = rootView.findViewById(R.id.imgDismiss)
    val descTv: HtmlTextView = rootView.findViewById(R.id.descTv)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BelmelioPolicyBottomSheetBinding {
            val root = inflater.inflate(R.layout.belmelio_policy_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return BelmelioPolicyBottomSheetBinding(root)
        }
    }
}
