package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/* Runs one of several deferred actions, chosen by caseIndex, on the three stored arguments (the
 * library cases 0 to 3 are in DispatchTaskLib, left out). */
class DispatchTask(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Runnable {

    override fun run() {
        // The app case: the area list's item click (cases 0 to 3 were library code).
        when (this.caseIndex) {
            else -> {
                val adapter = this.firstArg as HotelAreaAdapter3
                val view = this.secondArg as View?
                val viewHolder = this.thirdArg as RecyclerView.ViewHolder
                // The index passed is one less than the adapter position: position 3 gives 2,
                // position 0 gives -1.
                adapter.cityListener.onItemClick(adapter, view, viewHolder.adapterPosition - 1)
                return
            }
        }
    }
}
