/*
 * Reacts to a loyalty-icons result for the buy dialog. When a club icon key is present, it starts
 * a background fetch whose string result reaches a logo updater for the same dialog through a
 * weakly held context. In every case, including a null result, the buy-now view is re-enabled at
 * the end.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog

class BuyRedClubResultHandler(val dialog: LoyaltyBuyRedClubBottomSheetDialog): (LoyaltyPage.LoyaltyIcons?) -> Unit{
    override fun invoke(icons: LoyaltyPage.LoyaltyIcons?) {
            icons?.let {
                if (!TextUtils.isEmpty(it.clubIcon)) {
                    // The cast throws if the cached buy-now view is null or is not a TextView, so
                    // that view must be cached before a result arrives.
                    val context: Context = (dialog.getCachedView(
                        ViewIds.txtBuyNow) as TextView).context
                        val dbHelper = dialog.dbHelper
                            val iconKey = it.clubIcon ?: ""
                            val logoUpdater = RedClubLogoUpdater(dialog)
                                val asyncContext = WeakContextHandler<String>(
                                    context,
                                    StringCallbackAdapter(logoUpdater))
                                    // loads the club icon in the background
                                    TaskExecutor.execute(FacilityIconFetcher(asyncContext, dbHelper, iconKey))
                }
            }
            (dialog.getCachedView(ViewIds.txtBuyNow) as TextView).isEnabled = true
    }
}
