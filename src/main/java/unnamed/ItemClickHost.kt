package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder whose tap goes to [itemClickListener] with the row's position (ClickActionHandler
 * kind 26). Nothing builds one.
 */
abstract class ItemClickHost(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }
}
