/*
 * Binds each Time of the caller's list to a cell and keeps the selection in the Time objects
 * themselves: a click rewrites isSelected across the shared list, redraws every cell, then passes
 * the slot's label to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.Time

/**
 * The hourly slots of the schedule-a-visit times step (LSScheduleVisitTimesFragment): one cell per
 * slot ("7:00 am"), a tap selects that slot only and reports it to the listener. Written from its
 * caller (it was missing).
 */
class TimeSlotAdapter(
    private val times: ArrayList<Time>,
    private val listener: OnTimeSelectedListener,
    private val context: Context
) : RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {

    interface OnTimeSelectedListener {
        /**
         * Gets the label the cell shows, timeValue and type joined by a space, e.g. "7:00" and
         * "am" give "7:00 am".
         */
        fun onTimeSelected(selectedTime: String)
    }

    class TimeSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeText: TextView = view.findViewById(R.id.tv_time_slot)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder =
        TimeSlotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ls_time_slot, parent, false))

    override fun getItemCount(): Int = times.size

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val time = times[position]
        holder.timeText.text = time.timeValue + " " + time.type
        holder.timeText.isSelected = time.isSelected
        // Resource 0 clears the background, so a recycled cell drops an earlier highlight.
        holder.timeText.setBackgroundResource(if (time.isSelected) R.drawable.kool_kost_theme_rect_4dp else 0)
        holder.itemView.setOnClickListener {
            // A cell being removed has no position, and its tap is ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val selected = times[holder.adapterPosition]
            // Identity comparison, so only this object is selected even when another Time holds
            // equal values.
            for (t in times) t.isSelected = t === selected
            notifyDataSetChanged()
            listener.onTimeSelected(selected.timeValue + " " + selected.type)
        }
    }
}
