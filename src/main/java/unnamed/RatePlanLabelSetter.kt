package unnamed

import com.belmelio.app.model.CatalogueDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RatePlanLabelSetter(
    private val binding: RatePlanItemBinding,
    private val ratePlan: RatePlanSource,
    private val catalogueModel: CatalogueDataModel
) {
    suspend fun setLabel() {
        // Lookups run one after the other on IO, each switching off the caller's thread.
        val breakfastLabel = withContext(Dispatchers.IO) {
            ratePlan.helper.localize("bk_breakfast")
        }
        val addonBy = withContext(Dispatchers.IO) {
            ratePlan.helper.localize("addon_by")
        }
        // Runs back on the caller's dispatcher once both lookups return.
        binding.labelView.text = "$breakfastLabel $addonBy ${catalogueModel.vendor}"
    }
}
