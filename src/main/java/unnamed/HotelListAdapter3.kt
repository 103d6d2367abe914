/*
 * Shows a list of HotelModel rows in a RecyclerView using the portrait property card layout. Each
 * row is a HotelCardViewHolder built with the adapter's hotel list and extras map. Taps on a row's
 * card go to a ClickDispatcher4 made with kind 7, this adapter and that holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel

class HotelListAdapter3(
    val hotelList: ArrayList<HotelModel>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to every view holder built in onCreateViewHolder.
     */
    val extras: HashMap<String, String> = HashMap()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only HotelCardViewHolder, for every
        // view type.
        val viewHolder = holder as HotelCardViewHolder
        val hotel: HotelModel = hotelList[position]
        viewHolder.bindHotel(hotel)
        // A new click listener is set on each bind, replacing the one left from the row's earlier
        // position.
        viewHolder.itemView.findViewById<CardView>(ViewIds.cvPersonalizedProp)
            .setOnClickListener(ClickDispatcher4(7, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_portrait_property_item, parent, false)
        // The "400" and "WishListFragment" arguments are the same for every row.
        return HotelCardViewHolder(view, hotelList, "400", parent.context, "WishListFragment", extras)
    }

    override fun getItemCount(): Int {
        return hotelList.size
    }

}
