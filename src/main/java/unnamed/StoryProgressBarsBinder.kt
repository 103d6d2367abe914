/*
 * Rebuilds a row of story progress bars each time yUlEn2vg80 receives a new FilterableItem. It
 * first clears the container's layout and its bars list. It then creates one StoryProgressBar per
 * item of the new value. Each bar shares the container's progress listener and its completion and
 * update callbacks. Bars are added to bars and to the layout in the same order, so bars[i] is
 * child i of the layout.
 */
package unnamed

import com.belmelio.app.R
import android.view.ContextThemeWrapper
import android.widget.LinearLayout

class StoryProgressBarsBinder(val progressContainer: StoryProgressContainer) :
    er4<FilterableItem?>(null) {
    override fun yUlEn2vg80(
        oldValue: FilterableItem?,
        newValue: FilterableItem?,
        property: c83
    ) {
        // Both are cleared together so the list and the views stay in step, and old bars never
        // linger beside new ones.
        progressContainer.layout.removeAllViews()
        progressContainer.bars.clear()
        // A null value, or one with no items, leaves an empty row.
        newValue?.also { story ->
            val newBarCount = story.items.size
            for (i in 0 until newBarCount) {
                StoryProgressBar(
                    ContextThemeWrapper(
                        progressContainer.layout.context,
                        R.style.StorylyConfig
                    ),
                    progressContainer.progressListener
                ).apply {
                    // Zero width plus weight 1/n splits the row evenly; with 4 items, each bar
                    // gets weight 0.25.
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f / newBarCount
                    ).apply {
                        val leftRightProp =
                            progressContainer.layout.resources.getDimensionPixelSize(
                                R.dimen.st_progress_bar_gap_left_padding
                            )
                        val topProp =
                            progressContainer.layout.resources.getDimensionPixelSize(
                                R.dimen.st_progress_bar_gap_top_padding
                            )

                        val rightProp =
                            progressContainer.layout.resources.getDimensionPixelSize(
                                R.dimen.st_progress_bar_gap_right_padding
                            )
                        val bottomProp =
                            progressContainer.layout.resources.getDimensionPixelSize(
                                R.dimen.st_progress_bar_gap_bottom_padding
                            )
                        setMargins(
                            leftRightProp, topProp, rightProp, bottomProp
                        )
                        // The fixed dimension replaces the WRAP_CONTENT height given above.
                        height = progressContainer.layout.resources.getDimensionPixelSize(
                            R.dimen.st_progress_bar_height
                        )
                    }
                    onTimeCompleted = progressContainer.onTimeCompleted
                    onTimeUpdated = progressContainer.onTimeUpdated
                }.also {
                    progressContainer.bars.add(it)
                    progressContainer.layout.addView(it)
                }
            }
        }
    }
}
