package unnamed

import android.view.View

/**
 * (written: the class was missing) A row tap of HotelAreaAdapter: the adapter's listener gets the
 * adapter, the row and the holder's current position.
 */
class AreaItemClickHandler(
    private val adapter: HotelAreaAdapter,
    private val holder: HotelAreaAdapter.AreaViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener?.onItemClick(adapter, v, holder.adapterPosition)
    }
}
