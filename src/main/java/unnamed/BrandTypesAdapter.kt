/*
 * Shows a list of BrandTypes in a RecyclerView, each item inflated by inflateWhatsNewItem and held
 * in a BindingViewHolder6 that gets this adapter as its OnPositionSelectedListener. Binding loads
 * the item's image and sets a click listener on its layout. A selected position is turned into a
 * BrandClickListener call with the item's fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.BrandTypes

class BrandTypesAdapter(val itemClickListener: BrandClickListener) : RecyclerView.Adapter<RecyclerView
    .ViewHolder>(),
    BindingViewHolder6.OnPositionSelectedListener {

    var brandTypes: List<BrandTypes> = emptyList()

    override fun getItemCount(): Int {
        return brandTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder6(inflateWhatsNewItem(parent), this)

    }

    override fun onPositionSelected(position: Int) {
        with(brandTypes[position]) {
            // Null fields are passed as empty strings, so the listener never receives null.
            itemClickListener.onBrandClick(brandSlug ?: "", brandDisplayName ?: "", longDescription ?: "", icon ?: "")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BindingViewHolder6.
        val bindingHolder = holder as BindingViewHolder6
        with(brandTypes[position]){
            // Prefers newIcon, falls back to icon, and ends as "" when both are null, in which
            // case no image load is started.
            val imgUrl = newIcon ?: icon ?: ""
            with(bindingHolder.binding){
                if (imgUrl.isNotEmpty()) {
                    GlideImageLoader.loadWhatsNewImage(imageView, imgUrl,true)
                }
                layout.setOnClickListener(ExtendClickListener(9, bindingHolder, brandTypes[position]))
            }
        }
    }

    interface BrandClickListener {
        fun onBrandClick(brandSlug: String, brandDisplayName: String, longDescription: String, icon : String)
    }
}
