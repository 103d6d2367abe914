package unnamed

import android.preference.PreferenceManager
import vn.wellaren.paymentsdk.data.exception.WellarenException
import vn.wellaren.paymentsdk.data.model.response.Response
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod

class WellarenResponseMapper(val contextHolder: WellarenPaymentGateway) : hp1 {
    override fun apply(o: Any): Any {
        // Any input that is not a Response fails this cast.
        var hook = o as Response

        // Only code 0 with data counts as success; anything else becomes an error built from the
        // code.
        return if (hook.code == 0 && hook.data != null) {
            val response = hook.data as BankPaymentSupport

            val context = contextHolder.context
            val disableCopyRight = response.offCopyright
            // The flag is saved only when the response carries it, so an earlier stored value
            // stays otherwise.
            if (disableCopyRight != null) {
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                defaultSharedPreferences.edit().putBoolean("py_should_disable_copyright",
                    disableCopyRight).apply()

            }

            ox6.just<Any>(PaymentMethod.get(response.methodSupport,
                response.methodSupportType, response.methodSupportData))
        } else
            ox6.error<Throwable>(WellarenException.create(hook.code))

    }

}
