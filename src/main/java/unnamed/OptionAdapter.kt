package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** What ClickDispatcher4 kind 1 reads of an option list: a row's item and the listener told of a tapped option. */
class OptionAdapter {
    interface Listener {
        fun onOptionSelected(item: Any?)
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: Any? = null
    }
}
