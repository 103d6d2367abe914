/*
 * Holds the already-found views of the profile exit dialog as typed fields: an animation, a title,
 * a summary and two buttons, so callers fill them without lookups.
 */
package unnamed

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * The views of dialog_profile_screen.xml as ProfileExitNudgeDialog binds them.
 */
class ProfileExitDialogBinding(
    private val rootView: ConstraintLayout,
    val errorIv: LottieAnimationView,
    val negativeBtn: TextView,
    val positiveBtn: Button,
    val dialogSummary: TextView,
    val dialogTitle: TextView
) : ViewBinding {
    /**
     * The root field is private, so this is the only way to reach the dialog's top view.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
