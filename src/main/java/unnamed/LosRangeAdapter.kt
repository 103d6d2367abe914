package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.LOSData
import com.belmelio.app.ui.activity.DealPageActivity

/**
 * The deal page's length-of-stay ranges (written: the class was missing): one chip per LOSData,
 * "min-max nights" and the deal's value (a flat amount in its currency, else a percentage). The
 * first range starts selected (DealPageActivity sets selectedLosData to it); a tap makes the range
 * the activity's selectedLosData, whose minLOS sets the check-out of the next city search.
 */
class LosRangeAdapter(
    private val activity: DealPageActivity,
    private val items: List<LOSData>
) : RecyclerView.Adapter<LosRangeAdapter.RangeHolder>() {

    class RangeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rangeText: TextView = view.findViewById(R.id.tv_los_range)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangeHolder =
        RangeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_los_range, parent, false))

    override fun onBindViewHolder(holder: RangeHolder, position: Int) {
        val los = items[position]
        val nights = activity.dbHelper.getLabel("pm_nights")
        val value = if (los.flat) "${los.currency ?: ""} ${los.value ?: ""}".trim() else "${los.value ?: ""}%"
        holder.rangeText.text = "${los.minLOS}-${los.maxLOS} $nights\n$value"
        holder.rangeText.setTypeface(null, if (los === activity.selectedLosData) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener {
            activity.selectedLosData = los
            notifyDataSetChanged()
        }
    }
}
