/*
 * Reacts to each state of a gift-card purchase history request by updating the history screen.
 * Loading turns the loading indicator on, while Error and Success turn it off. On Success, the
 * view model converts the response into a GiftCardHistoryModel, and a non-empty result fills the
 * list while hiding contentLayout; a missing or empty result shows contentLayout instead.
 */
package unnamed

import android.view.View
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.GiftCardHistoryModel
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel

class GcPurchaseHistoryHandler(@JvmField val activity: GcPurchaseHistoryActivity): (Any?) -> Unit {
    override fun invoke(responseValue: Any?) {
        // A non-null value that is not a Resource throws ClassCastException here; null passes the
        // cast and falls through to the final else, changing nothing.
        var resp = responseValue as Resource<*>?
        if (resp is Resource.Success) {
            GcPurchaseHistoryActivity.setLoading(activity, false)
            if (resp.data != null) {
                val dataModelResponse = resp.data as DataModelResponse?
                val giftCardHistoryModel = activity.viewModel.value.convertResponse(activity, dataModelResponse, GiftCardHistoryModel::class.java) as GiftCardHistoryModel?
                if (giftCardHistoryModel != null &&
                            !giftCardHistoryModel.isEmpty()
                ) {
                    // contentLayout and a populated list are never shown together: it is hidden
                    // only when the adapter receives data.
                    activity.activityHistoryViewBinding.contentLayout.visibility = View.GONE
                    activity.activityHistoryViewBinding.recyclerView.adapter = GcPurchaseHistoryAdapter(giftCardHistoryModel, activity)
                    return
                } else {
                    activity.activityHistoryViewBinding.contentLayout.visibility = View.VISIBLE
                    return
                }
            } else {
                activity.activityHistoryViewBinding.contentLayout.visibility = View.VISIBLE
                return
            }
        } else if (resp is Resource.Error) {
            GcPurchaseHistoryActivity.setLoading(activity, false)
            // An error shows the same contentLayout as an empty result, so the user sees one
            // fallback view for both cases.
            activity.activityHistoryViewBinding.contentLayout.visibility = View.VISIBLE
            return
        } else if (resp is Resource.Loading) {
            GcPurchaseHistoryActivity.setLoading(activity, true)
            return
        } else {
            return
        }
    }
}
