/*
 * When invoked, adds a global layout listener to the view that wraps a CircularEnterAnimation
 * built for that same view.
 */
package unnamed

import me.toptas.fancyshowcase.FancyShowCaseView

class ShowcaseLayoutAction(val view: FancyShowCaseView) : () -> Unit {
    override fun invoke() {
        val onLayout = CircularEnterAnimation(view)
        view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutWrapper(view, onLayout))
    }
}
