/*
 * Drives owner's horizontal scroll from an Int animation, storing the last applied value in
 * previousValue.
 */
package unnamed

import android.animation.ValueAnimator
import com.fentavio.storyly.storylypresenter.vZAIUmffYj

class ScrollAnimatorUpdateListener(
    val previousValue: SelectedButtonId,
    val owner: vZAIUmffYj
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Scrolls by the change since the last frame: values 0, 40, 100 give scrollBy 40, then 60.
        if (valueAnimator.animatedValue as Int - previousValue.value != 0) {
            owner.scrollBy(valueAnimator.animatedValue as Int - previousValue.value, 0)
            previousValue.value = valueAnimator.animatedValue as Int
        }
    }
}
