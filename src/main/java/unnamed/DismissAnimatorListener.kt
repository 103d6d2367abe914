/*
 * When the animation ends, runs the dialog's completion callback and dismisses it allowing state
 * loss. This happens only while the dialog has an activity, is added and isn't detached or being
 * removed; other animation events do nothing.
 */
package unnamed

import android.animation.Animator
import com.belmelio.app.ui.dialog.FullScreenDialog

class DismissAnimatorListener(private val dialog: FullScreenDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.apply {
            if (activity != null && activity != null && isAdded && !isDetached && !isRemoving) {
                callback?.onComplete()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
