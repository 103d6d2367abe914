/*
 * A RecyclerView holder that binds nothing: it only keeps its row view, a listener for key/action
 * clicks and a fixed view type of 0.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickViewHolder(itemView: View, val mListener: OnItemActionListener) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val viewType = 0
    }
    interface OnItemActionListener {
        fun onActionClicked(key: String, action: String)
    }
}
