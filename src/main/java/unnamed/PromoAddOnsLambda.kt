package unnamed

import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** The add-ons that AddOnListBuilder listed for the detail page are posted for it to show. */
class PromoAddOnsLambda(private val viewModel: HdSharedViewModel, private val addOns: ArrayList<AddOn>) : () -> Unit {
    override fun invoke() {
        viewModel.hdAddOns.postValue(addOns)
    }
}
