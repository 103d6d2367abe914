/*
 * Reacts to a fragment animation: on start it sets the star icon to the red-games drawable, and on
 * end it clears the fragment's isAnimating flag.
 */
package unnamed

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import com.belmelio.app.R
import com.belmelio.app.ui.home.NewHomeFragment

class HomeFragmentAnimatorListener(private val fragment: NewHomeFragment) : AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        fragment.isAnimating = false
    }

    override fun onAnimationStart(animator: Animator) {
        // Nothing happens if the binding is absent.
        val mb_icon = fragment.binding?.starIcon
        if (mb_icon != null) {
            mb_icon.setImageResource(R.drawable.ic_show_redgames)
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
