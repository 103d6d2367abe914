package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel

/** Hands the message of a failed availability check to the screen (HdResultHandler, on failure). */
class ErrorAction(private val viewModel: HdSharedViewModel, private val error: ErrorModel) : () -> Unit {
    override fun invoke() {
        viewModel.errorMessage.value = error.error
    }
}
