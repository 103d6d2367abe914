package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The price-sensitivity experiment the booking was priced in.
 */
class ExperimentIdAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.getPriceSensitivityExperimentId().value = value
    }
}
