package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

/** A photo row of ImageListAdapter (adapter_image / row_hd_top_pick_image). */
class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.img_hotel)
}
