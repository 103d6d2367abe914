/*
 * Rebuilds a story footer in holder.container when the observed story value changes, and provides
 * the two inflaters it uses. afterChange clears the container, then chooses a chat sheet panel for
 * the MomentsDefault group or a seek bar panel for a LongVideo story. It stores the chosen panel
 * in footerPanel and shows its root. The inflaters build view bindings by hand and throw when a
 * required child view is missing.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.StoryType

class StoryFooterDelegate(
    val holder: BookingFormState
) : ObservableProperty<StoryIdentifiable?>(null) {

    override fun afterChange(
        oldValue: StoryIdentifiable?,
        newValue: StoryIdentifiable?,
        property: ValueHolder,
    ) {
        holder.run {
            // With no header or a null new value the method returns before clearing, so the
            // previous footer stays in the container.
            val layer = header ?: return
            val item = newValue ?: return

            // Cleared and hidden before choosing, so a story with no matching panel ends with an
            // empty, hidden container while footerPanel keeps its previous panel.
            container.apply {
                visibility = View.GONE
                removeAllViews()
            }

            // The group type is checked first, so a MomentsDefault group gets the chat panel even
            // for a LongVideo story.
            val panel = when (layer.groupType) {
                StoryGroupType.MomentsDefault -> {
                    val binding = inflateMomentsFooter(container)
                    ChatSheetPanel(binding, isCompact)
                }

                else -> when (item.type) {
                    StoryType.LongVideo -> {
                        val binding = inflateSeekBar(container)
                        SeekBarPanel(binding)
                    }

                    else -> null
                }
            }

            panel?.run {
                footerPanel = this

                // A null root returns with footerPanel already replaced and the container still
                // hidden.
                val panelView = footerPanel?.root ?: return

                container.addView(panelView)
                container.visibility = View.VISIBLE
            }
        }
    }

    // Inflates the moments footer without a parent and binds its liked/unliked icons
    private fun inflateMomentsFooter(parent: View): MomentsFooterBinding {
        val view = LayoutInflater.from(parent.context).inflate(StoryLayouts.st_moments_footer_view, null, false)
        var id = StoryViewIds.st_moments_liked
        val likedView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (likedView != null) {
            id = StoryViewIds.st_moments_unliked
            val unlikedView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
            if (unlikedView != null) {
                return MomentsFooterBinding(view as FrameLayout, likedView, unlikedView)
            }
        }
        // id holds the last lookup, so the message names the first required child that was not
        // found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // Inflates the seek bar footer without a parent and binds play/pause, seek bar and time label
    private fun inflateSeekBar(parent: View): SeekBarBinding {
        val view = LayoutInflater.from(parent.context).inflate(StoryLayouts.st_seek_bar, null, false)
        var id = StoryViewIds.st_play_pause
        val playPauseView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (playPauseView != null) {
            id = StoryViewIds.st_seek_bar
            val seekBar = ViewBindings.findChildViewById<View>(view, id) as SeekBar?
            if (seekBar != null) {
                id = StoryViewIds.st_seek_bar_time
                val timeView = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (timeView != null) {
                    return SeekBarBinding(view as RelativeLayout, playPauseView, seekBar, timeView)
                }
            }
        }
        // As above, the message names the first of the three required children that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
