package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/** The views of res/layout/dialog_full_screen_view.xml that FullScreenDialog keeps (FullScreenDialogInflater looks them up). */
class DialogFullScreenViewBinding(
    val rootView: ConstraintLayout,
    val dialogIv: LottieAnimationView,
    val dialogSummary: TextView,
    val dialogTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
