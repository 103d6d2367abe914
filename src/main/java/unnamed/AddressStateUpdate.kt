package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** Shows the built street address (StreetAddressBuilder), on the main thread. */
class AddressStateUpdate(private val viewModel: HdSharedViewModel, private val address: String) : () -> Unit {
    override fun invoke() {
        viewModel.addressText.value = address
    }
}
