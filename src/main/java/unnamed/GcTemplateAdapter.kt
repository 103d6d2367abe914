package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.gc.purchase.TemplatesData

/**
 * The gift card designs (GiftCardListFragment's popular and all lists, ChangeGcBottomSheetDialog's
 * grid): each design's picture and name; a tap hands the design to [listener] (DispatchClickListener
 * case 6). [viewType] 4 is the popular row, whose cards keep a fixed width; 5 fills the grid cell.
 */
class GcTemplateAdapter(
    val templates: List<TemplatesData>,
    val viewType: Int,
    val listener: TemplateSelector
) : RecyclerView.Adapter<GcTemplateAdapter.TemplateViewHolder>() {

    class TemplateViewHolder(val binding: ItemGcTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): TemplateViewHolder {
        val binding = ItemGcTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (viewType == 4) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                AppUtils.dpToPx(160, parent.context), LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return TemplateViewHolder(binding)
    }

    override fun getItemCount(): Int = templates.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val data = templates[position]
        holder.binding.txtGcTemplateTitle.text = data.title.orEmpty()
        GlideImageLoader.loadRoundCardImage(holder.itemView.context, data.imageUrl, holder.binding.imgGcTemplate)
        holder.itemView.setOnClickListener(DispatchClickListener(6, this, data))
    }
}
