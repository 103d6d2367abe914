package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Scrolls a count list so the selected count shows (RoomNumberPickerFragment; count 1 is position 0). */
class ScrollToPositionRunnable(private val recyclerView: RecyclerView, private val count: Int) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(count - 1)
    }
}
