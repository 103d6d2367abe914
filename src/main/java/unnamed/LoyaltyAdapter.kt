package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.LoyaltyDataModel

/**
 * The Red Club program's rows (LoyaltyProgramFragment, /api/v16/club_loyalty_plans): each row shows its heading and
 * content, and its expiry date when it has one. The list is the fragment's own, so rows it adds show after
 * notifyDataSetChanged.
 */
class LoyaltyAdapter(
    val activity: Activity?,
    val rows: ArrayList<LoyaltyDataModel.LoyaltyDataRow>,
    val source: String?
) : RecyclerView.Adapter<LoyaltyAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val heading: TextView = view.findViewById(R.id.txt_loyalty_heading)
        val content: TextView = view.findViewById(R.id.txt_loyalty_content)
        val expiry: TextView = view.findViewById(R.id.txt_loyalty_expiry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_program_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.heading.text = row.heading ?: ""
        holder.content.text = row.content ?: ""
        holder.expiry.text = row.expiry_date ?: ""
        holder.expiry.visibility = if (row.expiry_date.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = rows.size
}
