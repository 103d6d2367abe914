/*
 * Builds a PaymentMethodAdapter from the payment-method list in PgListModel and runs it, wrapped
 * in PnPresenterAction, through viewModel.doOnIO.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PgListModel

class PmListSubmitAction(
    private val viewModel: PnSharedViewModel,
    private val pgList: PgListModel?
) : Function0<Unit> {

    override fun invoke() {

        // Returns early when pgList or mPmList is null or the list is empty.
        if (pgList?.mPmList == null || pgList.mPmList?.isEmpty() != false) return
        // The list is copied into a new ArrayList, and a null mCId becomes an empty string.
        viewModel.doOnIO(
            PnPresenterAction(
                viewModel,
                PaymentMethodAdapter(
                    ArrayList<com.belmelio.app.model.PmListModel?>(pgList.mPmList!!),
                    pgList.mCId ?: "",
                    viewModel
                )
            )
        )
    }
}
