/*
 * Handles story-widget callbacks for a hosting fragment. It opens a story's action link through
 * the deep link router and sends analytics for opened and swiped story groups. It also shows or
 * hides the widget view as loading succeeds or fails. The fragment's hasLoaded and showOnStart
 * flags are read and written here. As a result, a failed load hides the view only if no earlier
 * load delivered groups, and a non-empty load makes the view visible only while showOnStart is
 * set.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.belmelio.app.ui.fragment.StorylyFragment

class StorylyEventListener(val fragment: StorylyFragment)
    : StorylyListener {
    override fun storylyActionClicked(storylyView: StorylyView, story: Story) {
        // The link is routed only while the fragment has an activity and is added, not detached
        // and not being removed; an empty action link does nothing.
        fragment.activity?.let {
            if (fragment.isAdded) {
                if (!fragment.isDetached) {
                    if (!fragment.isRemoving) {
                        if (!TextUtils.isEmpty(story.media.actionUrl)) {
                            try {
                                val uri = Uri.parse(story.media.actionUrl)
                                DeepLinkRouter.handleDeepLink(fragment.activity, uri, "storyly")
                            } catch (e: Exception) {
                                // A malformed link or a routing failure is logged only when the
                                // user is logged in, and is otherwise dropped rather than thrown.
                                fragment.preferences?.let { preferences ->
                                    if (preferences.isLoggedIn) ErrorLogger2.logError(
                                        AppUtil.classTag(
                                            this
                                        ), e.message, e
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun storylyEvent(
        storylyView: StorylyView,
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        // Both tracked cases send the same keys and differ only in purpose; any other event sends
        // nothing.
        val map = HashMap<String, Any>()
        when (event) {
            StorylyEvent.StoryGroupOpened -> {
                map.put("purpose", "clicked")
                storyGroup?.let {
                    // Rank is one-based, so a group at index 2 is sent as rank 3.
                    map.put("rank", (it.index + 1))
                    map.put("storyly_name", AnalyticsUtils3.valueOrNullString(it.title))
                }
                AnalyticsUtils3.trackCleverTapEvent("storyly widget", map)
            }

            StorylyEvent.StoryGroupNextSwiped,
            StorylyEvent.StoryGroupPreviousSwiped -> {
                map.put("purpose", "swiped")
                storyGroup?.let {
                    map.put("rank", (it.index + 1))
                    map.put("storyly_name", AnalyticsUtils3.valueOrNullString(it.title))
                }
                AnalyticsUtils3.trackCleverTapEvent("storyly widget", map)
            }

            else -> {}
        }
    }

    override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
        // A failure that follows a successful load leaves the already shown content visible.
        if (!fragment.hasLoaded)
            storylyView.visibility = View.GONE
    }

    override fun storylyLoaded(
        storylyView: StorylyView,
        storyGroupList: List<StoryGroup>,
        dataSource: StorylyDataSource
    ) {
        if (storyGroupList.isNotEmpty()) {
            fragment.hasLoaded = true
            // showOnStart is cleared, so only the first non-empty load makes the view visible
            // here.
            if (fragment.showOnStart) {
                fragment.showOnStart = false
                storylyView.visibility = View.VISIBLE
            }
        } else {
            // An empty group list hides the widget even after an earlier successful load.
            storylyView.visibility = View.GONE
        }

    }

    override fun storylyStoryShown(storylyView: StorylyView) {

    }

    override fun storylyStoryShowFailed(storylyView: StorylyView, errorMessage: String) {

    }

    override fun storylyStoryDismissed(storylyView: StorylyView) {

    }

    override fun storylyUserInteracted(
        storylyView: StorylyView,
        storyGroup: StoryGroup,
        story: Story,
        storyComponent: StoryComponent
    ) {

    }

}
