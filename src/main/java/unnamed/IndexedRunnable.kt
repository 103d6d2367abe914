package unnamed

/**
 * The deferred half of a slide tap (CopyClickListener 5 posts it): kind 12 hands the holder's current
 * position to the slide adapter's tap callback.
 */
class IndexedRunnable(val kind: Int, val target: Any, val data: Any) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val adapter = target as SlideAdapter
                val holder = data as SlideViewHolder
                // The position is read when the post runs, after the click has returned.
                adapter.onSlideClick?.invoke(holder.bindingAdapterPosition)
            }
        }
    }
}
