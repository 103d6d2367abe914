/*
 * Creates the transaction list adapter for LoyaltyPointsActivity. It reads three date labels from
 * the activity's dbHelper on the caller's coroutine context, then switches to the main thread to
 * configure itemsList and attach the adapter.
 */
package unnamed

import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoyaltyTransactionAdapterSetup(private val activity: LoyaltyPointsActivity) {
    suspend fun setUpTransactionAdapter() {
        val pageSize = LoyaltyPointsActivity.transactionPageSize
        // These lookups run before withContext, so they stay off the main thread when the caller
        // is on a background dispatcher.
        val lblCredited = activity.dbHelper.getLabel("lbl_credited_on")
        val lblDebited = activity.dbHelper.getLabel("lbl_debited_on")
        val lblExpired = activity.dbHelper.getLabel("lbl_expired_on")
        // Views are touched here, so switch to the main thread
        withContext(Dispatchers.Main) {
            activity.binding.itemsList.isNestedScrollingEnabled = false
            // The adapter is stored on the activity first, so activity.transactionAdapter and the
            // list's adapter are the same instance.
            activity.transactionAdapter =
                TransactionListAdapter(lblCredited, lblDebited, lblExpired)
            activity.binding.itemsList.adapter = activity.transactionAdapter
        }
    }
}
