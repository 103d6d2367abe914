/*
 * Given a voucher id, asks the activity's lazily created purchase view model to fetch
 * gc_voucher_details with the shared purchase model.
 */
package unnamed

import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel

class GcVoucherLambda(val activity: GcDetailsActivity) : Function1<String, Unit> {
    override fun invoke(voucherId: String) {
        activity.purchaseViewModelLazy.value.fetchDataFromApi(
            "gc_voucher_details",
            voucherId,
            activity.gcSharedViewModel.purchaseModel
        )
    }
}
