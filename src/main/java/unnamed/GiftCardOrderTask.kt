/*
 * Acts as a no-argument callback that, only while the order is not yet marked posted and a
 * non-empty gift card order id was given, encodes that id and hands it to the activity's view
 * model as a state event.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import org.json.JSONObject

class GiftCardOrderTask(private val activity: PostPaymentBaseActivity, private val giftCardOrderId: String?) :
    () -> Unit {
    override fun invoke() {
        if (!activity.ppSharedVm.isOrderPosted) {
            val model: BdViewModel = activity.bdViewModel
            // A null or empty id yields a null map, and the isNullOrEmpty check below then skips
            // the event entirely.
            val map: HashMap<String, String>? = if (giftCardOrderId.isNullOrEmpty()) {
                null
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("gift_cards_order_id", giftCardOrderId)
                val data = HashMap<String, String>()
                // The order id is sent encoded with the stored temporary data
                data["data"] = AppUtil.encryptAndEncode(jsonObject.toString(), model.pref.getTmpData())
                data
            }
            if (!map.isNullOrEmpty()) {
                activity.bdViewModel.setStateEvent(UiState.Error, HashMap<String?, Any?>(map))
            }
        }
    }
}
