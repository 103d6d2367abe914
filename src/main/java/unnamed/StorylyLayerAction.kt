/*
 * One function object whose behaviour is chosen by kind: 0 compares header keys, 1 loads story
 * data or fails, 2 adds animation targets to a chart holder, and any other value draws each
 * target's bitmap onto a canvas.
 */
package unnamed

import android.graphics.Canvas
import android.view.ViewGroup

class StorylyLayerAction(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as HeaderType).key == (target as HeaderType).key
        // fail(null) runs when p1 is null or when loadStorylyData returns null.
        1 -> (target as StorylyManager).run {
            (p1 as InternalData?)?.let { loadStorylyData(it) }
                ?: fail(null)
        }
        2 -> (p1 as List<AnimationTarget>).forEach {
            (target as ChartPartitionHolder).addItem(it)
        }
        else -> {
            for (p in p1 as List<AnimationTarget>) {
                val bmp = p.currentBitmap ?: continue
                // Targets without a bitmap are skipped, and those without margin layout params are
                // drawn at 0,0.
                val marginLeft = (p.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val marginTop = (p.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

                (target as Canvas).drawBitmap(
                    bmp,
                    marginLeft.toFloat(),
                    marginTop.toFloat(),
                    null
                )
            }
        }
    }
}
