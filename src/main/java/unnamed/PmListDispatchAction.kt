/*
 * Acts only when pgList and its mPmList are non-null and non-empty: copies the list, builds a
 * PaymentMethodAdapter with mCId (empty when null) and the view model, and passes a
 * PnPresenterAction wrapping both to doOnIO.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PgListModel
import com.belmelio.app.model.PmListModel

class PmListDispatchAction(@JvmField val pnViewModel: PnSharedViewModel, @JvmField val pgList: PgListModel?): () -> Unit {
    override fun invoke() {
        if (pgList?.mPmList != null && pgList.mPmList?.isNotEmpty() == true) {
            val pmList = ArrayList<PmListModel?>(pgList.mPmList!!)
            val mcId = pgList.mCId ?: ""
            val paymentMethodAdapter = PaymentMethodAdapter(pmList, mcId, pnViewModel)
            pnViewModel.doOnIO(PnPresenterAction(pnViewModel, paymentMethodAdapter))
        }
    }
}
