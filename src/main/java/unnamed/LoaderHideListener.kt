/*
 * Hides the web view's loader when an animation ends, using GONE so it takes no layout space.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class LoaderHideListener(
    private val view: HaptikWebView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.loader.visibility = View.GONE
    }
}
