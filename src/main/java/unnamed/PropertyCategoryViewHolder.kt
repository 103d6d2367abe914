/*
 * Binds one property-category filter entity into an item view. A null entity hides the row.
 * Otherwise the image and display name are loaded, with an empty string used for any missing
 * value, and a click runs FilterSelectAction against the shared HomeFilterWidgetVm.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm
import androidx.recyclerview.widget.RecyclerView

class PropertyCategoryViewHolder(val binding: ItemPropertyCategoryBinding, val propertyFilterVm: HomeFilterWidgetVm) : RecyclerView.ViewHolder(binding.root) {

    private val helper: DbHelper = DbHelper.getInstance(binding.root.context)
    fun bindEntity(entity: PropertyCategoryFilterEntity?) {
        if (entity == null) {
            binding.root.setVisible(false)
            return
        } else {
            binding.root.setVisible(true)
        }

        GlideImageLoader.loadCroppedImage(binding.root.context, entity.imagePositive ?: "",
                binding.image, false)
        helper.setTextLabel(binding.label, entity.displayName ?: "")
        binding.root.setOnClickListener {
            FilterSelectAction(propertyFilterVm, entity).invoke()
        }
    }
}
