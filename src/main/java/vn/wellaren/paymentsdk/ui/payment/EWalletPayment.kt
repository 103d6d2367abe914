/*
 * E-wallet payment that carries only the pre-order response. Every call to deliverResult hands the
 * caller an ACTION_VIEW intent for the order's payment URL, with two query parameters added.
 */
package vn.wellaren.paymentsdk.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod

class EWalletPayment : PaymentMethodBase {

    constructor(response: CreatePreOrderResponse): super(response)

    constructor(): super()

    override fun getPaymentMethod(): PaymentMethod {
        return PaymentMethod.E_WALLET
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No internal or bank branch as in the card payments: each call opens the payment URL, with
     * locale taken from PaymentMethodBase.
     */
    override fun deliverResult(callback: PaymentMethodStrategy.PaymentCallback) {
        val uri = Uri.parse(response.paymentUrl).buildUpon()
            .appendQueryParameter("", "wellaren-account")
            .appendQueryParameter("", locale.toString())
            .build()
        callback.onActivityResult(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Writes no fields; CREATOR matches this by building with the no-arg constructor and reading
     * nothing from the source parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EWalletPayment> = object : Parcelable.Creator<EWalletPayment> {
            override fun createFromParcel(source: Parcel) = EWalletPayment()
            override fun newArray(size: Int): Array<EWalletPayment?> {
                return arrayOfNulls(size)
            }
        }

    }

}
