package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * What a hotel row's photo pager hands back to its list adapter (HotelListAdapter, HotelListAdapter4):
 * a tap or page change on the row at position, handled like a tap on the hotel.
 */
interface ViewPagerInterface {
    fun safeBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
