package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

/**
 * The vertical count lists of the room/guest picker (RoomNumberPickerFragment): rows 1..totalCount,
 * the selected one highlighted (red, or orange for long stay). A tap on a count within
 * [minCount, maxCount] selects it and reports it to listener.onCountSelected; a count outside
 * reports listener.onLimitExceeded with the allowed range instead.
 */
class NumberPickerAdapter(private val totalCount: Int, private val fromLongStay: Boolean) :
    RecyclerView.Adapter<NumberPickerAdapter.CountHolder>() {

    interface OnCountChangeListener {
        fun onCountSelected(count: Int)
        fun onLimitExceeded(str: String)
    }

    @JvmField
    var selectedCount: Int = 1

    @JvmField
    var minCount: Int = 1

    @JvmField
    var maxCount: Int = totalCount

    @JvmField
    var listener: OnCountChangeListener? = null

    class CountHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setSelectedCount(count: Int) {
        selectedCount = count
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_number_picker, parent, false) as TextView
        return CountHolder(view)
    }

    override fun onBindViewHolder(holder: CountHolder, position: Int) {
        // Position 0 is count 1.
        val count = position + 1
        val context = holder.textView.context
        holder.textView.text = count.toString()
        val selected = count == selectedCount
        val selectedColor = if (fromLongStay) R.color.color_orange else R.color.colorPrimary
        holder.textView.setTextColor(
            ContextCompat.getColor(context, if (selected) selectedColor else R.color.manrope_black)
        )
        holder.textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.textView.setOnClickListener {
            if (count < minCount || count > maxCount) {
                val label = DbHelper.getInstance(context).getLabel("hm_total_guests")
                listener?.onLimitExceeded("$label: $minCount - $maxCount")
            } else {
                setSelectedCount(count)
                listener?.onCountSelected(count)
            }
        }
    }

    override fun getItemCount(): Int = totalCount
}
