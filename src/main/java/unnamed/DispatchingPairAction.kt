package unnamed

import androidx.fragment.app.FragmentActivity
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog
import java.util.HashMap

/**
 * A label callback that carries a target and a payload; [kind] selects what the label is used for.
 * Was missing; written from its caller. Kind 5 (DispatchingCallback's cancellation-policy result on the
 * booking detail): the "cn_cancellation_policy" label titles the policy sheet that shows the policy's
 * HTML, as the booking detail's own policies row does with BelmelioPolicyBottomSheetDialog.
 */
class DispatchingPairAction(private val kind: Int, private val target: Any, private val payload: Any?) :
    TranslationCallback {

    override fun onTranslated(label: String) {
        when (kind) {
            5 -> {
                val activity = target as FragmentActivity
                val policy = payload as CancellationPolicyModel
                // A sheet can't be shown once the activity is closing.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    BelmelioPolicyBottomSheetDialog.newInstance(label, policy.content)
                        .show(activity.supportFragmentManager, "")
                }
            }
        }
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}
