/*
 * Maps a payment-support Response into a Single of payment methods. A code other than 0, or code 0
 * with null data, becomes Single.error from WellarenException.create with that code.
 */
package unnamed

import android.preference.PreferenceManager
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import vn.wellaren.paymentsdk.data.exception.WellarenException
import vn.wellaren.paymentsdk.data.model.response.Response
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod

class WellarenResponseMapper(val contextHolder: WellarenPaymentGateway) : Function<Response<BankPaymentSupport>, SingleSource<MutableList<PaymentMethod>>> {
    override fun apply(hook: Response<BankPaymentSupport>): SingleSource<MutableList<PaymentMethod>> {
        return if (hook.code == 0 && hook.data != null) {
            val response = hook.data
            val context = contextHolder.context
            val disableCopyRight = response.offCopyright
            // offCopyright is saved under py_should_disable_copyright only when present, so an
            // absent flag keeps the earlier stored value; apply writes asynchronously.
            if (disableCopyRight != null) {
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                defaultSharedPreferences.edit().putBoolean("py_should_disable_copyright",
                    disableCopyRight).apply()
            }
            Single.just(PaymentMethod.get(response.methodSupport,
                response.methodSupportType, response.offPaymentResult))
        } else
            Single.error(WellarenException.create(hook.code))
    }
}
