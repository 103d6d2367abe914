package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The price-sensitivity gradient type the booking was priced with.
 */
class GradientTypeAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.getPriceSensitivityGradientType().value = value
    }
}
