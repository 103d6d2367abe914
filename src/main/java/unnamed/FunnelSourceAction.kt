package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

/**
 * The funnel the booking came from (funnel_source).
 */
class FunnelSourceAction(private val vm: PpSharedVm, private val value: String?) : () -> Unit {
    override fun invoke() {
        vm.funnelSource.value = value
    }
}
