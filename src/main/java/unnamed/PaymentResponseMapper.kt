package unnamed

import android.content.res.Resources
import android.text.TextUtils
import vn.wellaren.paymentsdk.data.exception.WellarenException
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse
import vn.wellaren.paymentsdk.data.model.response.Response
import vn.wellaren.paymentsdk.data.model.response.ResponseData
import vn.wellaren.paymentsdk.data.model.response.ResponseObject
import vn.wellaren.paymentsdk.util.CurrencyUtils

public class PaymentResponseMapper constructor(
    @JvmField val resources: Resources,
    @JvmField val cardInfo: CardInfo?
) : MapFunction<Any?, SingleSource<out Any>?> {
    @Throws(Exception::class)
    public override fun apply(o: Any?): SingleSource<out Any>? {
        // Any other input type throws ClassCastException here instead of producing an error
        // source.
        val response = o as Response

        // With no PaymentResponse in data, the error is built from the response code alone.
        val paymentResponse = response.data as PaymentResponse?
        if (paymentResponse == null) {
            return SingleSource.error(WellarenException.create(response.code))
        } else if (paymentResponse.mqroZ5Ketj()) {
            // Code 0 is the only success path, and the server message is copied into LLVerSH7vQ
            // before the response is emitted.
            if (response.code == 0) {
                paymentResponse.LLVerSH7vQ = response.message
                return SingleSource.just(paymentResponse)
            }

            // Each server error code maps to its own SDK exception
            when (response.code) {
                9019 -> return SingleSource.error(
                    vn.wellaren.paymentsdk.data.exception.v(paymentResponse)
                )

                10227 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.e0())

                // response.data is the same object already null-checked as paymentResponse, so
                // this cast cannot fail here.
                9027 -> return SingleSource.error(
                    vn.wellaren.paymentsdk.data.exception.x0((response.data) as PaymentResponse)
                )

                9028 -> return SingleSource.error(
                    vn.wellaren.paymentsdk.data.exception.w0(response.data as PaymentResponse)
                )

                10240 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.r0())

                10241 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.k0())

                10207 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.x())

                10208 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.w())

                10209 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.c0())

                10210 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.b0())

                10211 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.u0())

                10212 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.s0())

                10213 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.t0())

                10216 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.n0())

                10217 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.m0())

                // Checks run in order: with no cardInfo, or with both fields present, the generic
                // error for the code is used. An empty DAXN0HBf7c gives l0, and otherwise an empty
                // F8qdfC7KDZ gives j0.
                10218 -> {
                    if (cardInfo == null) return SingleSource.error(
                        WellarenException.create(response.code)
                    )

                    if (TextUtils.isEmpty(cardInfo.DAXN0HBf7c()))
                        return SingleSource.error(vn.wellaren.paymentsdk.data.exception.l0())

                    if (TextUtils.isEmpty(cardInfo.F8qdfC7KDZ()))
                        return SingleSource.error(vn.wellaren.paymentsdk.data.exception.j0())

                    return SingleSource.error(WellarenException.create(response.code))
                }

                10219 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.i0())

                10220 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.p0())

                10233 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.q0())

                10234 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.y())

                10235 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.o0())

                10236 ->
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.a())

                10245 -> {
                    // A nonzero iQYRwilBue is shown as a transaction count, so 3 gives the
                    // var_transaction plural for 3. A zero count shows DAXN0HBf7c formatted as an
                    // amount instead.
                    val deviceLimitTimes = if (paymentResponse.iQYRwilBue() != 0)
                        resources.getQuantityString(
                            PluralRes.var_transaction, paymentResponse.iQYRwilBue()
                        ) else CurrencyUtils.format(paymentResponse.DAXN0HBf7c().toDouble())

                    val message = resources.getString(
                        StringRes.payment_device_out_limit,
                        deviceLimitTimes,
                        makeTimeString(paymentResponse.DAXN0HBf7c())
                    )
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.d0(message))
                }

                10246 -> {
                    // The card message needs the masked number from cardInfo, so without cardInfo
                    // only the generic coded error is possible.
                    if (cardInfo == null) return SingleSource.error(
                        WellarenException.create(response.code)
                    )

                    val cardLimitTimes = if (paymentResponse.iQYRwilBue() != 0)
                        resources.getQuantityString(
                            PluralRes.var_transaction, paymentResponse.iQYRwilBue()
                        ) else CurrencyUtils.format(paymentResponse.DAXN0HBf7c().toDouble())

                    val message = resources.getString(
                        StringRes.payment_card_out_limit,
                        cardInfo.vZAIUmffYj().mask(),
                        cardLimitTimes,
                        makeTimeString(paymentResponse.DAXN0HBf7c())
                    )
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.a0(message))
                }

                10247 -> {
                    if (cardInfo == null) return SingleSource.error(
                        WellarenException.create(response.code)
                    )

                    val cardLimitTimes = if (paymentResponse.iQYRwilBue() != 0)
                        resources.getQuantityString(
                            PluralRes.var_transaction, paymentResponse.iQYRwilBue()
                        ) else CurrencyUtils.format(paymentResponse.DAXN0HBf7c().toDouble())

                    // Unlike the device cases, the time window here comes from REBH49npUj rather
                    // than DAXN0HBf7c.
                    val message = resources.getString(
                        StringRes.payment_card_out_limit_app,
                        cardInfo.vZAIUmffYj().mask(),
                        cardLimitTimes,
                        makeTimeString(paymentResponse.REBH49npUj())
                    )
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.z(message))
                }

                10248 -> {
                    val deviceLimitTimes = if (paymentResponse.iQYRwilBue() != 0)
                        resources.getQuantityString(
                            PluralRes.var_transaction, paymentResponse.iQYRwilBue()
                        ) else CurrencyUtils.format(paymentResponse.DAXN0HBf7c().toDouble())

                    val message = resources.getString(
                        StringRes.payment_device_out_limit_app,
                        deviceLimitTimes,
                        makeTimeString(paymentResponse.DAXN0HBf7c())
                    )
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.d0(message))
                }

                10249 -> {
                    if (cardInfo == null) return SingleSource.error(
                        WellarenException.create(response.code)
                    )

                    val cardLimitTimes = if (paymentResponse.iQYRwilBue() != 0)
                        resources.getQuantityString(
                            PluralRes.var_transaction, paymentResponse.iQYRwilBue()
                        ) else CurrencyUtils.format(paymentResponse.DAXN0HBf7c().toDouble())

                    // The time window comes from REBH49npUj, as in 10247.
                    val message = resources.getString(
                        StringRes.payment_card_transtype_out_limit,
                        cardInfo.vZAIUmffYj().mask(),
                        cardLimitTimes,
                        makeTimeString(paymentResponse.REBH49npUj())
                    )
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.z(message))
                }

                10250 -> {
                    val deviceLimitTimes = if (paymentResponse.iQYRwilBue() != 0)
                        resources.getQuantityString(
                            PluralRes.var_transaction, paymentResponse.iQYRwilBue()
                        ) else CurrencyUtils.format(paymentResponse.DAXN0HBf7c().toDouble())

                    val message = resources.getString(
                        StringRes.payment_device_transtype_out_limit,
                        deviceLimitTimes,
                        makeTimeString(paymentResponse.DAXN0HBf7c())
                    )
                    return SingleSource.error(vn.wellaren.paymentsdk.data.exception.d0(message))
                }

                else -> return SingleSource.error(WellarenException(response.code))
            }
        } else {
            // Only the first field is filled, from BfspgJyh5X, or null when that is absent. The
            // remaining fields stay null and both amounts are 0.0.
            val responseData = ResponseData.create(
                if (paymentResponse.BfspgJyh5X() != null) paymentResponse.BfspgJyh5X()!!.yUlEn2vg80() else null,
                null, null, null, null, null, 0.0, 0.0
            )
            val responseObject = ResponseObject(response.code, responseData, response.message)

            return SingleSource.error(
                vn.wellaren.paymentsdk.data.exception.t(
                    paymentResponse.F8qdfC7KDZ(),
                    responseObject
                )
            )
        }
    }

    // Whole days are shown as days, anything else as hours
    private fun makeTimeString(hours: Int): String {
        // For example, 48 gives the var_day plural for 2, and 36 gives the var_hour plural for 36.
        // Zero counts as whole days and gives the var_day plural for 0.
        if (hours % 24 == 0) {
            val days = hours / 24
            return resources.getQuantityString(PluralRes.var_day, days)
        } else {
            return resources.getQuantityString(PluralRes.var_hour, hours)
        }
    }

}
