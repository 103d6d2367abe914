/*
 * Shows one image per entry of a list of image paths in a RecyclerView, loading each one with
 * GlideImageLoader into its holder's image view. The isTopPick flag picks one of two row layouts,
 * and that layout is used for every row. Tapping any row passes the whole list to the
 * ImageClickListener, not just the path that was tapped.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belmelio.app.R

class ImageListAdapter(
    private val imageList: List<String>,
    private val context: Activity,
    private val listener: ImageClickListener,
    private val isTopPick: Boolean
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(group: ViewGroup, i: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Both branches build the same ImageViewHolder type, so the cast in onBindViewHolder holds
        // whichever layout is used.
        return if (isTopPick) {
            val view = LayoutInflater.from(group.context)
                .inflate(R.layout.row_hd_top_pick_image, group, false)
            ImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(group.context)
                .inflate(R.layout.adapter_image, group, false)
            ImageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val keyValue = holder as ImageViewHolder
        val rPath = imageList[position]
        GlideImageLoader.loadActivityPdpImage(
            context,
            rPath,
            keyValue.imageView
        )
        keyValue.itemView.setOnClickListener {
            listener.openImage(imageList)
        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}
