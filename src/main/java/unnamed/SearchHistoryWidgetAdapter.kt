/*
 * Shows stored searches as rows with the area name and the stay's date range, each row bound to a
 * RecentSearchClickListener. The adapter keeps its own list copied from the map's values, so later
 * changes to the caller's map appear only after submitData.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.SearchHistoryWidgetData

/**
 * The recent-search strip of the home screens: one row per stored search (area and dates); a tap
 * re-runs that search through RecentSearchClickListener.
 */
class SearchHistoryWidgetAdapter(
    searches: LinkedHashMap<String, SearchHistoryWidgetData>,
    val context: Context,
    val activity: Activity,
    val isLongStay: Boolean,
    val brandType: String?,
    val isNewHome: Boolean
) : RecyclerView.Adapter<SearchHistoryWidgetAdapter.ViewHolder>() {

    val appPreferences: AppPreferences = AppPreferences.getInstance(context)

    /**
     * Copies the values in the LinkedHashMap's iteration order; the keys are dropped.
     */
    private val items = ArrayList<SearchHistoryWidgetData>(searches.values)

    /** Replaces the rows with the given searches, in their stored order. */
    fun submitData(searches: LinkedHashMap<String, SearchHistoryWidgetData>) {
        // Clearing and refilling then calling notifyDataSetChanged redraws every row, since no
        // per-item change is computed.
        items.clear()
        items.addAll(searches.values)
        notifyDataSetChanged()
    }

    /** The stored country of the search. */
    fun getCountryName(data: SearchHistoryWidgetData): String? = data.countryName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_recent_search_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        // areaDetail is shown only when areaName is null or empty.
        holder.title.text = if (!data.areaName.isNullOrEmpty()) data.areaName else data.areaDetail
        // A missing date becomes an empty string, so a search with neither date shows " - ".
        holder.description.text = "${data.checkInDate ?: ""} - ${data.checkOutDate ?: ""}"
        // A new listener is made on each bind, carrying the data and position of that binding.
        holder.itemView.setOnClickListener(RecentSearchClickListener(this, data, position))
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.searchTitle)
        val description: TextView = view.findViewById(R.id.searchDesc)
    }
}
