/*
 * Builds the breakfast quantity caption from two labels looked up on the IO dispatcher and the
 * catalogue vendor, then writes it into the binding.
 */
package unnamed

import com.belmelio.app.model.CatalogueDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RatePlanLabelSetter(
    private val binding: PromoBinding,
    private val ratePlan: PromoViewHolder2,
    private val catalogueModel: CatalogueDataModel
) {
    suspend fun setLabel() {
        val breakfastLabel = withContext(Dispatchers.IO) {
            ratePlan.helper.getLabel("bk_breakfast")
        }
        val addonBy = withContext(Dispatchers.IO) {
            ratePlan.helper.getLabel("addon_by")
        }
        // This runs back on the caller's dispatcher after both lookups finish one after another,
        // so call setLabel from the context that owns the binding.
        binding.breakfastQuantity.text = "$breakfastLabel $addonBy ${catalogueModel.vendor}"
    }
}
