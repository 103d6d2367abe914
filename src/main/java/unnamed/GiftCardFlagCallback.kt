/*
 * Passes every Boolean it receives straight to the activity's setLoading.
 */
package unnamed

import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity

class GiftCardFlagCallback(@JvmField val activity: CreateGiftCardActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        CreateGiftCardActivity.INITIAL_VALUE
        activity.setLoading(isLoading)
    }
}
