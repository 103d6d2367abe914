package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder that keeps the database helper for its item.
 *
 * @param itemView the item
 * @param mDbHelper the database helper
 */
class DbHelperViewHolder(
    itemView: View,
    val mDbHelper: DbHelper
) : RecyclerView.ViewHolder(itemView)
