package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The price-sensitivity gradient value the booking was priced with.
 */
class GradientValueAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.getPriceSensitivityGradientValue().value = value
    }
}
