/*
 * Holds a domestic bank card payment for one order: the pre-order response, the chosen bank, card
 * info, bank fee, customer contact, and a flag for whether success should close the flow. The
 * with* setters change this object and return it, so callers can chain them while filling it in.
 * deliverResult turns that state into one callback: a success or pending bundle for internal
 * methods, an ACTION_VIEW intent on the order's payment URL when a bank is set, or a dismiss.
 * CREATOR, writeToParcel and the parcel constructor move the fields through a Parcel in a fixed
 * order.
 */
package vn.wellaren.paymentsdk.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod

class DomesticCardPayment : PaymentMethodBase {

    private var bank: Bank? = null
    private var customerContact: CustomerContact? = null
    private var bankFee: BankFee? = null
    private var cardInfo: CardInfo? = null
    /**
     * Set once, by a constructor; read only in deliverResult on the internal branch.
     */
    private val closeOnSuccess: Boolean

    /**
     * Card info, fee and contact start as null and are filled later through the with* setters.
     */
    constructor(
        response: CreatePreOrderResponse,
        bank: Bank?,
        finishOnSuccess: Boolean
    ) : super(response) {
        this.bank = bank
        closeOnSuccess = finishOnSuccess
    }

    /**
     * Read order must match writeToParcel exactly: bank, closeOnSuccess byte, bankFee, cardInfo,
     * response, customerContact.
     * Reordering either side corrupts every field after the change.
     */
    constructor(parcel: Parcel) : super() {
        bank = parcel.readParcelable(Bank::class.java.classLoader)
        closeOnSuccess = parcel.readByte().toInt() != 0
        bankFee = parcel.readParcelable(BankFee::class.java.classLoader)
        cardInfo = parcel.readParcelable(CardInfo::class.java.classLoader)
        response = parcel.readParcelable(CreatePreOrderResponse::class.java.classLoader)
        customerContact = parcel.readParcelable(CustomerContact::class.java.classLoader)
    }

    override fun getPaymentMethod(): PaymentMethod {
        return PaymentMethod.DOMESTIC_CARD
    }

    override fun getFlags(): Int = 7

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each with* setter changes this instance and returns it, so a chain of them keeps working on
     * the same object.
     */
    override fun withCardInfo(cardInfo: CardInfo): PaymentMethodStrategy {
        this.cardInfo = cardInfo
        return this
    }

    override fun getBank(): Bank? {
        return bank
    }

    override fun withBank(bank: Bank): PaymentMethodStrategy {
        this.bank = bank
        return this
    }

    override fun getCustomerContact(): CustomerContact? {
        return customerContact
    }

    override fun withCustomerContact(customerContact: CustomerContact?): PaymentMethodStrategy {
        this.customerContact = customerContact
        return this
    }

    override fun getBankFee(): BankFee? {
        return bankFee
    }

    override fun withBankFee(bankFee: BankFee): PaymentMethodStrategy {
        this.bankFee = bankFee
        return this
    }

    override fun getCardInfo(): CardInfo? {
        return cardInfo
    }

    /**
     * Branches are checked in order: internal method, then a selected bank, else dismiss. For
     * example, a non-internal payment with a bank opens paymentUrl in a viewer; with bank null the
     * caller only gets onDismiss.
     */
    override fun deliverResult(callback: PaymentMethodStrategy.PaymentCallback) {
        if (getPaymentMethod().isInternal()) {
            if (closeOnSuccess) {
                // closeOnSuccess true reports success with the bundle; false reports the same
                // bundle as pending.
                callback.onSuccess(toBundle())
            } else {
                callback.onPending(toBundle())
            }
        } else if (bank != null) {
            // locale comes from PaymentMethodBase; appendQueryParameter adds to any query already
            // on paymentUrl and keeps it.
            val uri = Uri.parse(response.paymentUrl).buildUpon()
                .appendQueryParameter("", "bank-payment")
                .appendQueryParameter("", locale.toString())
                .build()
            callback.onActivityResult(Intent(Intent.ACTION_VIEW, uri))
        } else {
            callback.onDismiss()
        }
    }

    /**
     * Writes bank first and customerContact last, the order the parcel constructor reads back;
     * writeParcelable also accepts the fields that are still null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(bank, flags)
        dest.writeByte(if (closeOnSuccess) 1 else 0)
        dest.writeParcelable(bankFee, flags)
        dest.writeParcelable(cardInfo, flags)
        dest.writeParcelable(response, flags)
        dest.writeParcelable(customerContact, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomesticCardPayment> = object : Parcelable.Creator<DomesticCardPayment> {
            override fun createFromParcel(source: Parcel): DomesticCardPayment {
                // Delegates to the parcel constructor, which reads the fields back in the order
                // writeToParcel wrote them.
                return DomesticCardPayment(source)
            }

            override fun newArray(size: Int): Array<DomesticCardPayment?> {
                return arrayOfNulls(size)
            }
        }

    }
}
