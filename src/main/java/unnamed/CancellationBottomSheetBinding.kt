package unnamed

import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.belmelio.app.ui.widget.HtmlTextView

/**
 * The views of dialog_cancel_booking.xml as CancellationBottomSheetDialog binds them (it looks each
 * one up itself and hands them over in this order): the cancel-result animation with its title and
 * summary, the header and message, the reasons and refund lists, the buttons and the close icon.
 */
class CancellationBottomSheetBinding(
    private val rootView: ConstraintLayout,
    val animationGroup: Group,
    val lottieView: LottieAnimationView,
    val subtitleView: TextView,
    val titleView: TextView,
    val cancelBtn: Button,
    val cancelHeaderTv: HtmlTextView,
    val cancelMsgTv: TextView,
    val cancelPendingGrp: Group,
    val cancelReasonsRv: RecyclerView,
    val dontCancelBtn: Button,
    val iconView: AppCompatImageView,
    val otherReasonsEt: EditText,
    val pbLoading: ProgressBar,
    val refundPriceRv: RecyclerView,
    val refundTitleTv: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
