package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * A logged-in user without a Red Club message (LoadRoomsAction): the user's id is handed to the
 * screen, for the member block shown instead of the Red Club offer.
 */
class ShowClientIdAction(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clientId.postValue(viewModel.appConfig?.loginUser?.id)
    }
}
