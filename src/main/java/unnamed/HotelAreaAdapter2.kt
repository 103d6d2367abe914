package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.intf.HotelAreaItem

/**
 * The area list of the legacy search-by-category screen (written: the class was missing;
 * SearchHotelAreaCategoryActivity through HotelAreaLoadCallback): [items] holds the chosen city
 * first, then its area categories, one row each (layout_search_area_item); a tap goes to the
 * OnItemClickListener with the row's position, which the screen reads back from [items].
 * [popularAreas] are the city's popular areas (at most 8) kept for [listener]; [fromLongStay]
 * marks the long-stay search.
 */
class HotelAreaAdapter2(
    context: Context,
    cities: List<HotelAreaItem?>,
    @JvmField val popularAreas: List<Any?>,
    private val clickListener: OnItemClickListener?,
    @JvmField val listener: Listener?,
    @JvmField val fromLongStay: Boolean
) : RecyclerView.Adapter<HotelAreaAdapter2.RowHolder>() {

    /** What the screen implements beside the row clicks (nothing is called on it yet). */
    interface Listener

    @JvmField val items: List<HotelAreaItem?> = cities
    private val cityLabel = DbHelper.getInstance(context).getLabel("hm_city")

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.txt_area_name)
        val arrowText: TextView = view.findViewById(R.id.txt_right_arrow)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_search_area_item, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        // The first row is the whole city.
        holder.nameText.text = if (position == 0) "${item?.hotelAreaName ?: ""} ($cityLabel)" else item?.hotelAreaName ?: ""
        holder.arrowText.visibility = View.GONE
        holder.itemView.setOnClickListener { clickListener?.onItemClick(this, it, holder.adapterPosition) }
    }
}
