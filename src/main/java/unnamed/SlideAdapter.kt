package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The pieces of a slide list that CopyClickListener (kind 5) reads: the callback that a slide tap
 * hands the tapped slide's position to (IndexedRunnable 12 runs it after the click). Nothing builds
 * this list.
 */
class SlideAdapter {
    var onSlideClick: ((Int) -> Unit)? = null
}

/** A slide row. */
class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
