/*
 * Shows arrival times as single-choice rows and reports the chosen time through onItemSelected.
 * selectedTime holds the choice and selectedView the one highlighted TextView. onBindViewHolder
 * re-applies the selection on recycled rows by comparing each time to selectedTime, ignoring case.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

class ArrivalTimeAdapter(val mArrivalTimeList: List<String>) :
    RecyclerView.Adapter<ArrivalTimeAdapter.ArrivalTimeViewHolder>() {

    var onItemSelected: ((String) -> Unit)? = null
    var selectedView: TextView? = null
    var selectedTime: String = ""

    /**
     * Keeps at most one row selected. A rebound holder is cleared on bind when its time is not selected.
     */
    fun selectView(view: View) {
        selectedView?.let { if (it != view) it.isSelected = false }
        view.isSelected = true
        selectedView = view as TextView
        onItemSelected?.invoke(selectedTime)
    }

    override fun onBindViewHolder(holder: ArrivalTimeViewHolder, position: Int) {
        val time = mArrivalTimeList[position]
        holder.timeText.text = time

        // Rebinding the selected row calls selectView again, so onItemSelected fires on each such
        // bind, not only on clicks.
        if (time.equals(selectedTime, ignoreCase = true)) {
            selectView(holder.timeText)
        } else {
            holder.timeText.isSelected = false
        }

        holder.timeText.setOnClickListener {
            // This must come before selectView, which reports selectedTime rather than the clicked
            // text.
            selectedTime = time
            selectView(holder.timeText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrivalTimeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_hotel_arriva_time_row, parent, false)
        return ArrivalTimeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mArrivalTimeList.size
    }

    inner class ArrivalTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout's root must itself be a TextView, or this cast throws.
         */
        val timeText: TextView = itemView as TextView
    }
}
