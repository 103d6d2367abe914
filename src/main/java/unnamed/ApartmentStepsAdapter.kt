package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.apartment.ApartmentSteps

/**
 * The steps of the way to an apartment's meeting point (MeetingPointBottomSheetDialog): each row
 * shows a step's first photo, title and description. A row tap is PositionClickListener kind 0:
 * horizontal lists report the tap to onItemClick and run onActionClick, vertical ones open the
 * steps' photo carousel at that step. spacing is the padding around each row, in dp.
 */
class ApartmentStepsAdapter(
    val spacing: Int,
    val steps: ArrayList<ApartmentSteps>,
    val onActionClick: (() -> Unit)?,
    val onItemClick: ((String, Int) -> Unit)?
) : RecyclerView.Adapter<ApartmentStepViewHolder>() {

    var horizontal = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentStepViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apartment_step, parent, false)
        val padding = AppUtils.dpToPx(spacing, parent.context)
        view.setPadding(padding, padding, padding, padding)
        return ApartmentStepViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApartmentStepViewHolder, position: Int) {
        val step = steps[position]
        holder.title.text = step.title
        holder.title.setVisible(!step.title.isNullOrBlank())
        holder.description.text = step.description
        holder.description.setVisible(!step.description.isNullOrBlank())
        val image = step.images?.firstOrNull() as String?
        holder.image.setVisible(image != null)
        if (image != null) {
            GlideImageLoader.loadImageImmediate(holder.itemView.context, image, holder.image)
        }
        holder.itemView.setOnClickListener(PositionClickListener(position, 0, this, holder))
    }

    override fun getItemCount(): Int = steps.size
}

/** A row of ApartmentStepsAdapter (item_apartment_step.xml). */
class ApartmentStepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.iv_step_image)
    val title: TextView = view.findViewById(R.id.tv_step_title)
    val description: TextView = view.findViewById(R.id.tv_step_description)
}
