package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel

/**
 * The home page's wishlist widget (WishListFragment): the wishlisted hotels as personalized property
 * cards (HotelCardViewHolder, type "300"), labelled from [labelMap]; a tap reports the adapter, the
 * card and its position to [listener].
 */
class WishlistPropertyAdapter(
    val hotelList: ArrayList<HotelModel>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val labelMap = HashMap<String, String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_holder_personalized_prop_hotel_list, parent, false)
        return HotelCardViewHolder(view, hotelList, "300", parent.context, "homepage_widget", labelMap)
    }

    override fun getItemCount(): Int = hotelList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HotelCardViewHolder).bindHotel(hotelList[position])
        holder.itemView.setOnClickListener { listener.onItemClick(this, holder.itemView, holder.bindingAdapterPosition) }
    }
}
