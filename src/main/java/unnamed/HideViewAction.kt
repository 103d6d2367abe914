package unnamed

import android.animation.Animator
import android.view.View

/**
 * The end of a fade-out on the profile screen: the faded view is hidden (GONE), so it leaves no
 * empty space.
 */
class HideViewAction(private val view: View?) : AnimationEndListener() {
    override fun onAnimationEnd(animation: Animator) {
        view?.visibility = View.GONE
    }
}
