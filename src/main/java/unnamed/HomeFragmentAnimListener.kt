/*
 * Swaps the fragment's star icon when an animation starts and re-enables clicks on the fragment
 * when it ends; repeat and cancel do nothing.
 */
package unnamed

import android.animation.Animator
import android.annotation.SuppressLint
import com.belmelio.app.R
import com.belmelio.app.ui.home.NewHomeFragment

class HomeFragmentAnimListener(val fragment: NewHomeFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onAnimationEnd(animator: Animator) {
        fragment.isClickEnabled = true
    }

    override fun onAnimationStart(animator: Animator) {
        // Does nothing when the fragment's binding or its star icon is null.
        fragment.binding?.starIcon?.setImageResource(R.drawable.ic_hide_redgames)
    }

    override fun onAnimationCancel(animator: Animator) {

    }
}
