package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The blank 1px row HotelListAdapter4 returns for a view type it has no row for. */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
