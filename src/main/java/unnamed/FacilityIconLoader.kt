package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The icon of the best-price-guarantee stamp (BpgStampAction: the bpg_stamp facility's icon),
 * handed to the screen (bpgStampIcon).
 */
class FacilityIconLoader(private val viewModel: HdSharedViewModel, private val icon: String) : () -> Unit {
    override fun invoke() {
        viewModel.bpgStampIcon.postValue(icon)
    }
}
