// onStorylyGroupSelected is internal to the Storyly module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// Library code that was merged into MultiActionClickListener (case 0: the Storyly SDK's story-group
// click in its list view, StorylyGroupHolder / StorylyListRecyclerView internals): the served
// library holds it, so it is kept aside here and not compiled.

import android.view.View
import com.fentavio.storyly.storylylist.StorylyListRecyclerView

class MultiActionClickListenerLibrary(
    val selector: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                val vh = primary as StorylyGroupHolder
                val adapter = secondary as StorylyListRecyclerView.iQYRwilBue
                val rv = tertiary as StorylyListRecyclerView
                // A holder with no bound group ignores the click.
                val item = vh.storylyGroupItem ?: return
                // Stays -1 when no adapter item has this group's id, and that -1 is passed to
                // onStorylyGroupSelected.
                var selectedIndex = -1
                run {
                    val items = adapter.aNgOu9YURb()
                    for ((i, it) in items.withIndex()) {
                        if (it?.id == item.id) {
                            selectedIndex = i
                            break
                        }
                    }
                }
                val iv = item.identifiers[item.currentKey]
                rv.rFzCvy14g3.trackGroupView(
                    type = AnalyticsEvent.storyView,
                    storylyGroupItem = item,
                    storyGroupId = iv,
                    storylyIndex = StorylyUtils.buildTrackingId(adapter.aNgOu9YURb(), item, rv.eeCMkibgkg)
                )
                rv.onStorylyGroupSelected?.invoke(item, selectedIndex)
                // The flag is set before F8qdfC7KDZ is called, so the call happens only while the
                // flag was false.
                if (!rv.IEIYunRczJ) {
                    rv.IEIYunRczJ = true
                    rv.F8qdfC7KDZ()
                }
            }

        }
    }
}
