/*
 * Shows a list of PropertyTag items in a RecyclerView, each inflated from the tag item layout.
 * Binding sets the title text and picks a selected or unselected border background from the item's
 * selected flag, and a click on the row is forwarded to the FeedbackView listener with its
 * position and item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.proptagmodel.PropertyTag

import androidx.viewbinding.ViewBindings
class PropertyTagAdapter(
    val listener: FeedbackView,
    val tagList: List<PropertyTag>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tag_item_layout, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position comes from RecyclerView and stays within 0 until tagList.size, as reported by
        // getItemCount.
        val item = tagList[position]
        (holder as ItemViewHolder).apply {
            // Binds the item layout; the title view is required
            val tagTitle = ViewBindings.findChildViewById(itemView, R.id.tagTitle) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tagTitle)
                )
            TagItemLayoutBinding(itemView as ConstraintLayout, tagTitle)
            tagTitle.text = item.name
            if (item.selected)
                // Both branches set the background on every bind, so a recycled holder never keeps
                // the previous item's selection style.
                tagTitle.setBackgroundResource(R.drawable.bg_tag_selected_border)
            else
                tagTitle.setBackgroundResource(R.drawable.bg_tag_unselected_border)
            itemView.setOnClickListener {
                listener.onTagClicked(position, item)
            }
        }
    }

    override fun getItemCount() = tagList.size
}
