/*
 * Binds one property category to a list row: a null entity hides the row; otherwise the row shows
 * the image and label, and a click publishes the entity as the view model's category filter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm

class PropertyFilterViewHolder(
    val binding: ItemPropertyFilterBinding,
    val propertyFilterVm: HomeFilterWidgetVm
) : RecyclerView.ViewHolder(binding.root) {

    val styleHelper: DbHelper = DbHelper.getInstance(binding.root.context)

    fun bindEntity(entity: PropertyCategoryFilterEntity?) {
        if (entity == null) {
            binding.root.setVisible(false)
        } else {
            binding.root.setVisible(true)
            // A missing image or name is passed on as an empty string rather than null.
            GlideImageLoader.loadPropertyCategoryImage(
                binding.root.context,
                entity.imagePositive ?: "", binding.image
            )
            styleHelper.setTextLabel(binding.label, entity.displayName ?: "")
            binding.root.setOnClickListener {
                propertyFilterVm.categoryFilter.value = entity
            }
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
