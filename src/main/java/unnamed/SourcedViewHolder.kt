/*
 * A list item holder tagged with a source string, whose lateinit mDbHelper must be assigned before
 * it is read.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SourcedViewHolder(itemView: View, val source: String) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val VIEW_TYPE = 0
    }

    lateinit var mDbHelper: DbHelper
}
