package unnamed

import androidx.lifecycle.LifecycleOwner
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.ZeroPaymentModel
import com.google.gson.Gson

/**
 * A fully discounted KoolKost booking (nothing to pay): the encrypted booking payload goes to the
 * zero-payment call; its encrypted answer is the booking's salt and payment method, handed to the
 * screen's BookingListener.onZeroPaymentSuccess (which opens the voucher). A failed call changes
 * nothing on the screen.
 */
object ZeroPaymentHandler {
    @JvmStatic
    fun handleZeroPaymentResponse(response: DataModelResponse, owner: LifecycleOwner, listener: BookingListener, preferences: AppPreferences?) {
        AppUtilities.launchWithResult(ResolveZeroPaymentAction(response)).observe(owner) { result ->
            if (result.status == 90) {
                val answer = result.data as DataModelResponse? ?: return@observe
                val json = AppUtil.decryptAndDecode(answer.data, preferences?.getTmpData()) ?: return@observe
                val model = Gson().fromJson(json, ZeroPaymentModel::class.java) ?: return@observe
                listener.onZeroPaymentSuccess(model)
            }
        }
    }
}
