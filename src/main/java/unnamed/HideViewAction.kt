package unnamed

import android.animation.Animator
import android.view.View
import android.animation.AnimatorListenerAdapter

/**
 * The end of a fade-out on the profile screen: the faded view is hidden (GONE), so it leaves no
 * empty space.
 */
class HideViewAction(private val view: View?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view?.visibility = View.GONE
    }
}
