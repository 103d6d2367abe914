package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.databinding.RowPhotoGalleryHeaderBinding

/** A section header row of the photo gallery (PhotoGalleryAdapter view type 0). */
class HeaderViewHolder(val binding: RowPhotoGalleryHeaderBinding) : RecyclerView.ViewHolder(binding.root)
