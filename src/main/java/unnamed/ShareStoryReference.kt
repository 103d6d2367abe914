/*
 * Wraps a ChartViewModel as a one-argument function that forwards a StoryShareType to its
 * shareStory method. It carries name and signature metadata for Kotlin reflection.
 */
package unnamed

import com.fentavio.storyly.storylypresenter.share.StoryShareType
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ChartViewModel.shareStory
class ShareStoryReference(chartViewModel: ChartViewModel) : FunctionReferenceImpl(
    1, chartViewModel, ChartViewModel::class.java, "shareStory",
    "shareStory(Lcom/fentavio/storyly/storylypresenter/share/StoryShareType;)V", 0
), (StoryShareType) -> Unit {

    /**
     * The receiver is the view model given to the constructor, so the cast holds.
     */
    override fun invoke(p0: StoryShareType) {
        (receiver as ChartViewModel).shareStory(p0)
    }
}
