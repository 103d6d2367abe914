/*
 * Binds one province or city entry to a search list row by filling the title, an optional stays
 * subtitle and a rounded image; tapping the row passes the entity to the shared search view model
 * as the new province filter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm

class CityViewHolder(
    private val binding: ItemImageBinding2,
    val searchVm: SearchSharedVm
) : RecyclerView.ViewHolder(binding.rootView) {
    fun bindCity(entity: ProvinceListEntity) {
        val itemView = binding.rootView
        try {
            // Rows are recycled, so an entry with no name at all hides its content and clears any
            // click listener left from an earlier bind.
            if (entity.detailName.isNullOrEmpty() && entity.name.isNullOrEmpty()) {
              binding.contentLayout.setVisible(false)
              itemView.setOnClickListener(null)
            } else {
                binding.contentLayout.setVisible(true)
                // The detail name is preferred; the plain name is the fallback.
                binding.titleText.text = if (entity.detailName.isNullOrEmpty()) entity.name else entity.detailName
                var noStays = false
                if(entity.hotelsText.isNullOrEmpty()) noStays = true
                binding.subtitleText.apply {
                    if (noStays) {
                        this.setVisible(false)
                    } else {
                        this.setVisible(true)
                        // For example, hotelsText "12" gives "12 " followed by the view model's
                        // stays label.
                        this.text = "${entity.hotelsText} ${searchVm.staysLabel}"
                    }
                }
                GlideImageLoader.loadRoundCardImageWithPlaceholder(
                    itemView.context,
                    entity.genericAppImage,
                    binding.image,
                    R.drawable.ic_search_area
                )
                // The divider follows the image URL alone, not the loader's result.
                binding.divider.setVisible(
                    !entity.genericAppImage.isNullOrEmpty()
                )
                itemView.setOnClickListener {
                    searchVm.updateProvinceFilterV2(entity)
                }
            }
        } catch (e: Exception) {
            // Any failure during binding is swallowed; it is logged only when a context exists and
            // crash logging is enabled in preferences.
            if (itemView.context != null && AppPreferences.getInstance(itemView.context).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), "exception - " + e.message, e)
            }
        }
    }
    companion object {

        const val DEFAULT_VIEW_TYPE = 0
    }
}
