package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The legacy date search's recent-search list, with only what its row clicks read:
 * RecentSearchClickListener marks the clicked row as [selectedPosition], hands the row's
 * "check-in check-out" text to [listener] and redraws so the row is highlighted. Nothing in the
 * tree builds it (its rows and layout are not in the tree).
 */
abstract class RecentSearchAdapter(@JvmField val listener: RecentSearchListener) :
    RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>() {

    /** The highlighted row; -1 before any click. */
    @JvmField
    var selectedPosition = -1

    interface RecentSearchListener {
        fun onRecentSearchSelected(selectedDate: String)
    }

    /** A row's two date texts. */
    class RowBinding(val checkInView: TextView?, val checkOutView: TextView?)

    class ViewHolder(val binding: RowBinding, itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        /** What the legacy area search's recent row (CopyClickListener 6) reads: the app's database and the screen. */
        lateinit var dbHelper: DbHelper
        var listener: Any? = null
    }
}
