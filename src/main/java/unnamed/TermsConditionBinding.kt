package unnamed

import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.ui.widget.HtmlTextView

/**
 * View binding of res/layout/dialog_terms_condition_bottom_sheet.xml (generated code, written by
 * hand): TermsConditionBottomSheetDialog builds it from the views it looks up; closeLabel is the
 * root again.
 */
class TermsConditionBinding(
    private val rootView: ConstraintLayout,
    val btnClose: Button,
    val closeLabel: ConstraintLayout,
    val ivClose: AppCompatImageView,
    val tvTncValue: HtmlTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
