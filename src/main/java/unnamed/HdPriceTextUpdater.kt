/*
 * Sets the view model's propertyName to the pay-at-hotel key only when the selected plan's pah is
 * true, otherwise to the pay-now key, then queues a setter on IO.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class HdPriceTextUpdater(private val viewModel: HdSharedViewModel) : () -> Unit {

    override fun invoke() = with(viewModel) {
        propertyName = if (selectedRatePlan?.pah == true) {
            pahAvailableKey
        } else {
            payNowOnlyKey
        }

        viewModel.doOnIO(HdSharedViewModelStringSetter(viewModel, propertyName))
    }
}
