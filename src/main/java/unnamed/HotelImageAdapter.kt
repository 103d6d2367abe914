/*
 * Shows a list of hotel image URLs as rows of rounded images loaded through GlideImageLoader, for
 * a pager that takes a ViewPagerInterface at construction. Rows are inflated from row_hl_image_vp
 * and checked for img_hotel before they are wrapped in RowHlImageBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.util.RoundRectCornerImageView

import androidx.viewbinding.ViewBindings
import unnamed.ViewPagerInterface as AdapterCallbacks
class HotelImageAdapter(val viewpagerInterface: AdapterCallbacks) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewHolder: RecyclerView.ViewHolder? = null
    var imageUrls: List<String>? = null
    var position: Int? = null

    inner class ImageViewHolder(itemView: RowHlImageBinding) : RecyclerView.ViewHolder(itemView.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(getView(parent, R.layout.row_hl_image_vp))
    }

    private fun getView(parent: ViewGroup, layoutResId: Int): RowHlImageBinding {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        // Inflation fails at once with a NullPointerException that names img_hotel if the layout
        // lacks that view.
        if (ViewBindings.findChildViewById<RoundRectCornerImageView>(view, R.id.img_hotel) == null) {
            val resourceName = view.resources.getResourceName(R.id.img_hotel)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return RowHlImageBinding(view as ConstraintLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageViewHolder
        // While imageUrls is null no row is bound. Otherwise position must be below its size, or
        // get throws.
        imageUrls?.let {
            val imageUrl = it.get(position)
            GlideImageLoader.loadRoundCardImage(
                imageHolder.itemView.context,
                imageUrl,
                imageHolder.itemView.findViewById<RoundRectCornerImageView>(ViewIds2.img_hotel)
            )
            imageHolder.itemView.rootView.setOnClickListener(ClickDispatcher9(this,19))
        }
    }

    override fun getItemCount(): Int {
        // A null imageUrls counts as zero items, so nothing is bound until a list is set.
        return imageUrls?.let {
            it.size
        } ?: 0
    }
}
