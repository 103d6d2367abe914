package unnamed

import com.belmelio.app.model.gc.purchase.GiftCardHistoryModelItem

/** Told which gift card order of the purchase history (GcPurchaseHistoryAdapter) was tapped. */
interface IGcHistoryClickListener {
    fun onGcHistoryClick(item: GiftCardHistoryModelItem)
}
