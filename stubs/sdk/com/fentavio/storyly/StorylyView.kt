/*
 * Stand-in for the Storyly stories SDK (not served under this package): the stories strip that
 * StorylyFragment shows on the home screen. Without the SDK's service there are no stories: once
 * given its init the view reports a failed load to its listener, which hides the strip.
 */
package com.fentavio.storyly

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var storylyListener: StorylyListener? = null

    var storylyInit: StorylyInit? = null
        private set

    fun setStorylyInit(init: StorylyInit) {
        storylyInit = init
        storylyListener?.storylyLoadFailed(this, "Storyly is not available")
    }
}

/** The token and configuration a StorylyView loads its stories with. */
class StorylyInit(val storylyId: String, val config: com.fentavio.storyly.config.StorylyConfig)

/** The callbacks of a StorylyView. */
interface StorylyListener {
    fun storylyActionClicked(storylyView: StorylyView, story: Story) {}
    fun storylyEvent(
        storylyView: StorylyView,
        event: com.fentavio.storyly.analytics.StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {}
    fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {}
    fun storylyLoaded(storylyView: StorylyView, storyGroupList: List<StoryGroup>, dataSource: StorylyDataSource) {}
    fun storylyStoryShown(storylyView: StorylyView) {}
    fun storylyStoryShowFailed(storylyView: StorylyView, errorMessage: String) {}
    fun storylyStoryDismissed(storylyView: StorylyView) {}
    fun storylyUserInteracted(storylyView: StorylyView, storyGroup: StoryGroup, story: Story, storyComponent: StoryComponent) {}
}

/** Where a load's story groups came from. */
enum class StorylyDataSource { MemoryCache, LocalCache, API }

/** A group of stories shown as one icon of the strip. */
class StoryGroup(val id: String, val title: String, val index: Int, val stories: List<Story>)

/** One story of a group; media.actionUrl is the link of its action button. */
class Story(val id: String, val title: String, val index: Int, val media: StoryMedia)

class StoryMedia(val actionUrl: String?)

/** An interactive part of a story (poll, quiz, ...). */
open class StoryComponent(val id: String)

/** The size of the strip's group icons; Custom takes the styling's own icon size. */
enum class StoryGroupSize { Large, Small, Custom }
