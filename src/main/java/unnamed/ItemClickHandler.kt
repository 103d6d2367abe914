package unnamed

import android.view.View

/** Takes a row's item once a tap has been posted (ExtendClickListener kind 7, DeferredClickRunnable kind 5). */
interface ItemClickHandler {
    fun onItemClick(item: ClickItem, view: View)
}

/** The item a row tap hands to its [ItemClickHandler]. */
interface ClickItem
