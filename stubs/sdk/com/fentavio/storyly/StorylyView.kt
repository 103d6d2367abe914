/*
 * Stand-in for the Storyly stories SDK (not served under this package): the stories strip that
 * StorylyFragment shows on the home screen. Given its init, the view asks the stories endpoint of
 * unnamed.EndpointConstants (the SDK's service, answered by the backend stand-in) for the token's
 * story groups and tells its listener (loaded, or failed: the app then hides the strip). A plain
 * view stands in for the SDK's renderer: one title per group; a tapped group opens its first story
 * in a dialog (group-opened event) whose button hands the story to storylyActionClicked.
 */
package com.fentavio.storyly

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.storyly.analytics.StorylyEvent
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import unnamed.EndpointConstants

class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var storylyListener: StorylyListener? = null

    var storylyInit: StorylyInit? = null
        private set

    /** The groups of the last load, in the strip's order. */
    var storyGroups: List<StoryGroup> = emptyList()
        private set

    /** The dialog of the story being shown, if any. */
    var storyDialog: Dialog? = null
        private set

    private val strip = LinearLayout(context).also { addView(it) }

    fun setStorylyInit(init: StorylyInit) {
        storylyInit = init
        val url = EndpointConstants().storylyListEndpoint.replace("{token}", init.storylyId)
        val main = Handler(Looper.getMainLooper())
        Thread {
            val groups = try {
                parse(fetch(url))
            } catch (e: Exception) {
                main.post { storylyListener?.storylyLoadFailed(this, "Stories could not be loaded: " + e.message) }
                return@Thread
            }
            main.post { show(groups) }
        }.start()
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("Accept", "application/json")
        if (connection.responseCode != 200) {
            throw java.io.IOException("HTTP " + connection.responseCode)
        }
        return connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
    }

    private fun parse(body: String): List<StoryGroup> {
        val groups = JSONObject(body).getJSONArray("story_groups")
        return (0 until groups.length()).map { g ->
            val group = groups.getJSONObject(g)
            val stories = group.getJSONArray("stories")
            StoryGroup(group.getString("id"), group.getString("title"), g, (0 until stories.length()).map { s ->
                val story = stories.getJSONObject(s)
                Story(story.getString("id"), story.getString("title"), s,
                    StoryMedia(story.getJSONObject("media").optString("action_url").ifEmpty { null },
                        story.getJSONObject("media").optString("button_text")))
            })
        }
    }

    private fun show(groups: List<StoryGroup>) {
        storyGroups = groups
        strip.removeAllViews()
        for (group in groups) {
            strip.addView(TextView(context).apply {
                text = group.title
                setOnClickListener { openGroup(group) }
            })
        }
        storylyListener?.storylyLoaded(this, groups, StorylyDataSource.API)
    }

    private fun openGroup(group: StoryGroup) {
        val story = group.stories.firstOrNull() ?: return
        storylyListener?.storylyEvent(this, StorylyEvent.StoryGroupOpened, group, story, null)
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        page.addView(TextView(context).apply { text = story.title })
        val dialog = Dialog(context)
        if (story.media.actionUrl != null) {
            page.addView(Button(context).apply {
                text = story.media.buttonText
                setOnClickListener {
                    storylyListener?.storylyEvent(this@StorylyView, StorylyEvent.StoryCTAClicked, group, story, null)
                    storylyListener?.storylyActionClicked(this@StorylyView, story)
                    dialog.dismiss()
                }
            })
        }
        dialog.setContentView(page)
        dialog.setOnDismissListener {
            storyDialog = null
            storylyListener?.storylyStoryDismissed(this)
        }
        storyDialog = dialog
        dialog.show()
        storylyListener?.storylyStoryShown(this)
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

/** One story of a group; media.actionUrl is the link of its action button, buttonText its label. */
class Story(val id: String, val title: String, val index: Int, val media: StoryMedia)

class StoryMedia(val actionUrl: String?, val buttonText: String? = null)

/** An interactive part of a story (poll, quiz, ...). */
open class StoryComponent(val id: String)

/** The size of the strip's group icons; Custom takes the styling's own icon size. */
enum class StoryGroupSize { Large, Small, Custom }
