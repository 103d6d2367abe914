package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.WishlistData

/**
 * The wishlist page's hotel list (WishListActivity): HotelViewHolder rows in wishlist mode. A tap
 * on a row reaches clickListener through ClickDispatcher7 and HotelClickRunnable; a wishlist
 * toggle is stored in the preferences' wishlisted properties, which WishListActivity hands back
 * as its "updated_wishlist" result.
 */
class HotelListAdapter2(
    val activity: Activity,
    val mHotels: ArrayList<HotelModel>,
    val preferences: AppPreferences?,
    val promoId: String?,
    var clickListener: OnHotelClickListener?
) : RecyclerView.Adapter<HotelViewHolder>(), HotelViewHolder.HotelItemListener {

    /** The listed hotels (the same list as mHotels; WishListActivity appends later pages to it). */
    val hotels: ArrayList<HotelModel> get() = mHotels

    interface OnHotelClickListener {
        fun onHotelClicked(v: View, model: HotelModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_dod_hotel_list_item, parent, false)
        return HotelViewHolder(view, this, true)
    }

    override fun onBindViewHolder(holder: HotelViewHolder, position: Int) {
        val hotel = mHotels[position]
        // Every wishlist row shows its wishlist button; the rank passed on is the position.
        holder.bind(activity, hotel, promoId, position, true)
        holder.itemView.setOnClickListener(ClickDispatcher7(this, position, hotel, 2))
    }

    override fun getItemCount(): Int = mHotels.size

    override fun onTagClicked(position: Int, tag: String?) {
        // Tags are not actionable on the wishlist page.
    }

    /**
     * Every hotel here starts wishlisted (isWishlistStatusDefault is true on this page). Toggling
     * back to the default drops the pending change for that id; any other toggle is stored with
     * the time of the change in seconds.
     */
    override fun onWishlistToggled(hotelSlug: String?, status: Boolean, remove: Boolean) {
        val prefs = preferences ?: return
        if (hotelSlug == null) return
        val wishlistMap: HashMap<String, WishlistData?> = HashMap(prefs.getWishlistedProperties().orEmpty())
        if (remove == status && wishlistMap.containsKey(hotelSlug)) {
            wishlistMap.remove(hotelSlug)
        } else {
            wishlistMap[hotelSlug] = WishlistData(hotelSlug, status, System.currentTimeMillis() / 1000L)
        }
        prefs.setWishlistedProperties(wishlistMap)
    }

    override fun onItemClicked() {
        // Row taps are handled by the click listener set in onBindViewHolder.
    }
}
