/*
 * Holds an installment payment for one order: the pre-order response, the chosen bank, card info,
 * bank fee, customer contact and a close-on-success flag. Callers fill it in through chained with*
 * setters, which change this object and return it. deliverResult then picks one callback: pending
 * for internal methods, an ACTION_VIEW intent on the order's payment URL when a bank is set, or a
 * dismiss. The parcel round trip through CREATOR, writeToParcel and the parcel constructor uses
 * the same field order as DomesticCardPayment.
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

class InstallmentPayment : PaymentMethodBase {

    /**
     * Assigned in both constructors and written to the parcel as a single byte, 1 for true and 0
     * for false.
     */
    private val closeOnSuccess: Boolean
    private var bank: Bank? = null
    private var customerContact: CustomerContact? = null
    private var bankFee: BankFee? = null
    private var cardInfo: CardInfo? = null

    /**
     * Card info, fee and contact start as null and are set later through the with* setters.
     */
    constructor(
        response: CreatePreOrderResponse,
        bank: Bank?,
        finishOnSuccess: Boolean
    ) : super(response) {
        closeOnSuccess = finishOnSuccess
        this.bank = bank
    }

    /**
     * Read order must match writeToParcel: bank, closeOnSuccess byte, bankFee, cardInfo, response,
     * customerContact.
     * Any mismatch misreads every later field.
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
        return PaymentMethod.INSTALLMENT
    }

    override fun getFlags(): Int = 6

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changes this instance and returns it, so chained setters all fill the same payment.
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
     * example, a non-internal payment with bank set opens paymentUrl in a viewer; with bank null
     * only onDismiss is called.
     */
    override fun deliverResult(callback: PaymentMethodStrategy.PaymentCallback) {
        if (getPaymentMethod().isInternal()) {
            // An internal installment is always reported as pending, whatever closeOnSuccess
            // holds.
            callback.onPending(toBundle())
        } else if (bank != null) {
            // locale comes from PaymentMethodBase; the appended parameters add to any query
            // already in paymentUrl.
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
     * Field order must stay the same as in the parcel constructor: bank, flag byte, bankFee,
     * cardInfo, response, customerContact.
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
        val CREATOR: Parcelable.Creator<InstallmentPayment> = object : Parcelable.Creator<InstallmentPayment> {
            override fun createFromParcel(source: Parcel): InstallmentPayment {
                // Rebuilds through the parcel constructor, which reads the fields in the order
                // writeToParcel wrote them.
                return InstallmentPayment(source)
            }

            override fun newArray(size: Int): Array<InstallmentPayment?> {
                return arrayOfNulls(size)
            }
        }

    }
}
