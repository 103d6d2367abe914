/*
 * Holds one international-card payment choice and turns it into a result for a PaymentCallback.
 * The choice is made of the pre-order response, an optional bank, fee, card info, customer
 * contact, tokenization info and a save-card flag. The with* methods each set one field and return
 * the same instance, so calls can be chained before deliverResult runs, and the getters read those
 * fields back. deliverResult picks one of three outcomes: a bundle sent as success or pending, a
 * view intent for the payment URL, or a dismissal. The object round-trips through a Parcel by
 * writing seven values in a fixed order that the Parcel constructor reads back in the same order.
 */
package vn.wellaren.paymentsdk.ui.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy.PaymentCallback

@SuppressLint("ParcelCreator")
class InternationalCardPaymentOption : PaymentMethodBase {
    private var tokenizationInfo: TokenizationInfo? = null

    private var bankFee: BankFee? = null

    private var cardInfo: CardInfo? = null

    private var customerContact: CustomerContact? = null
    /**
     * Set by the first constructor or by withBank. When INTERNATIONAL_CARD is not internal, a null
     * here makes deliverResult dismiss instead of opening the payment page.
     */
    private var bank: Bank? = null
    /**
     * Fixed at construction or read from the parcel. In the internal path it chooses success
     * (true) or pending (false).
     */
    val saveCard: Boolean

    constructor(response: CreatePreOrderResponse,
                bank: Bank?,
                saveCard: Boolean) : super(response) {
        this.bank = bank
        this.saveCard = saveCard
    }

    override fun deliverResult(callback: PaymentCallback) {
        // The check reads a property of the enum constant, so which branch runs does not depend on
        // this instance's fields.
        if (PaymentMethod.INTERNATIONAL_CARD.isInternal) {
            val intent = toBundle()
            if (saveCard) {
                callback.onSuccess(intent)
            } else {
                callback.onPending(intent)
            }
        } else if (bank != null) {
            val url = response.paymentUrl
            // The pre-order response's payment URL gets two query parameters appended, the second
            // built from locale. It is then handed to the callback as an ACTION_VIEW intent.
            val uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("", "cc-payment")
                    .appendQueryParameter("", locale.toString())
                    .build()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            callback.onActivityResult(intent)
        } else {
            callback.onDismiss()
        }
    }

    override fun getPaymentMethod(): PaymentMethod = PaymentMethod.INTERNATIONAL_CARD

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: the Parcel constructor reads response, bank, bankFee, cardInfo,
        // customerContact, tokenizationInfo and then saveCard. Adding or moving a field means
        // changing both places.
        dest.writeParcelable(response, flags)
        dest.writeParcelable(bank, flags)
        dest.writeParcelable(bankFee, flags)
        dest.writeParcelable(cardInfo, flags)
        dest.writeParcelable(customerContact, flags)
        dest.writeParcelable(tokenizationInfo, flags)
        // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((if (saveCard) 1 else 0).toByte())
    }

    override fun withCardInfo(cardInfo: CardInfo): PaymentMethodStrategy {
        this.cardInfo = cardInfo

        return this
    }

    override fun getTokenizationInfo(): TokenizationInfo? {
        return tokenizationInfo
    }

    override fun withTokenizationInfo(tokenizationInfo: TokenizationInfo?): PaymentMethodStrategy {
        this.tokenizationInfo = tokenizationInfo

        return this
    }

    override fun withBankFee(fee: BankFee): PaymentMethodStrategy {
        bankFee = fee

        return this
    }

    override fun withCustomerContact(contact: CustomerContact?): PaymentMethodStrategy {
        customerContact = contact

        return this
    }

    override fun withBank(bank: Bank): PaymentMethodStrategy {
        this.bank = bank

        return this
    }

    override fun getCustomerContact(): CustomerContact? {
        return customerContact
    }


    override fun getBank(): Bank? = bank

    override fun getBankFee(): BankFee? = bankFee

    override fun getCardInfo(): CardInfo? = cardInfo

    fun getItemType(): Int {
        return 5
    }

    /**
     * The screen of this method's form (InternationalCardFragment).
     */
    override fun getFlags(): Int = 9

    @SuppressLint("ParcelCreator")
    constructor(inParcel: Parcel?) {
        // The parcel must be non-null, since the !! throws otherwise. Each nested object is read
        // with its own class's loader.
        response = inParcel!!.readParcelable(CreatePreOrderResponse::class.java.classLoader)
        bank = inParcel.readParcelable<Bank>(Bank::class.java.classLoader)
        bankFee = inParcel.readParcelable(BankFee::class.java.classLoader)
        cardInfo = inParcel.readParcelable(CardInfo::class.java.classLoader)
        customerContact = inParcel.readParcelable(CustomerContact::class.java.classLoader)
        tokenizationInfo = inParcel.readParcelable(TokenizationInfo::class.java.classLoader)
        saveCard = inParcel.readByte().toInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalCardPaymentOption?> = object : Parcelable.Creator<InternationalCardPaymentOption?> {
            override fun createFromParcel(`in`: Parcel?): InternationalCardPaymentOption {
                return InternationalCardPaymentOption(`in`)
            }

            override fun newArray(size: Int): Array<InternationalCardPaymentOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
