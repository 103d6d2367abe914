/*
 * Handles a tap on a list dialog item. It closes the dialog and stores the tapped item's text as
 * the auth method on the shared card builder. It then fills the fragment's payment strategy with
 * the selected bank, the fee, a CardInfo built from that builder and the contact, and hands the
 * resulting Bundle to the fragment's listener as action 3.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.CustomerContact;
import vn.wellaren.paymentsdk.ui.DomesticCardFragment;
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy;

public final class BankSelectListener implements DialogInterface.OnClickListener {

    public final DomesticCardFragment fragment;
    public final CharSequence[] items;
    public final BankFee bankFee;
    public final CardInfo.CardInfoBuilder cardInfo;
    public final CustomerContact customerContact;

    public BankSelectListener(DomesticCardFragment fragment, CharSequence[] items, BankFee bankFee, CardInfo.CardInfoBuilder cardInfo, CustomerContact customerContact) {
        this.fragment = fragment;
        this.items = items;
        this.bankFee = bankFee;
        this.cardInfo = cardInfo;
        this.customerContact = customerContact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes items, so items must hold the dialog's entries in the same order or this
        // throws ArrayIndexOutOfBoundsException.
        CharSequence name = items[which];

        PaymentMethodStrategy request = fragment.paymentMethodStrategy
                .withBank(fragment.getSelectedBank())
                .withBankFee(bankFee);
        cardInfo.authMethod = name.toString();
        Bundle bundle = request
                .withCardInfo(new CardInfo(cardInfo))
                .withCustomerContact(customerContact)
                .toBundle();
        fragment.getListener().onFragmentAction(3,bundle);

    }
}
