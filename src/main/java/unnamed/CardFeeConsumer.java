/*
 * Reacts to a list of bank fees from an RxJava stream by starting payment for the domestic card
 * form. It takes the first fee, reads the card number, holder name, dates, phone and email from
 * the fragment's inputs, and builds card info and a customer contact from them. When the selected
 * bank's card setting offers no authentication methods, it bundles everything through the
 * fragment's payment strategy and reports action 3 to the listener. Otherwise it shows a dialog
 * listing the methods and leaves the rest to the click handler.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import io.reactivex.functions.Consumer;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.CustomerContact;
import vn.wellaren.paymentsdk.ui.DomesticCardFragment;
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodStrategy;

public final class CardFeeConsumer implements Consumer<List<BankFee>> {
    public final DomesticCardFragment fragment;

    public CardFeeConsumer(DomesticCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(List<BankFee> list) throws Exception {
        int flag = DomesticCardFragment.DEFAULT_FLAG;
        DomesticCardFragment fragment = this.fragment;
        fragment.getClass();
        int index = 0;
        // Only the first fee is used; an empty list throws IndexOutOfBoundsException here.
        BankFee fee = list.get(0);
        String cardNumber = fragment.cardNumberEditText.getCardNumber();
        Bank bank = fragment.getSelectedBank();
        // The card type comes from the setting that matches the typed number; with no bank
        // selected it is -1.
        int cardType = bank != null ? bank.getCardSetting(cardNumber).getBankType() : -1;
        CardInfo.CardInfoBuilder cardBuilder = new CardInfo.CardInfoBuilder();
        Bank bank1 = fragment.getSelectedBank();
        // An unselected bank gives an empty bank code rather than null.
        cardBuilder.bankCode = bank1 == null ? "" : bank1.getBankCode();
        // Text fields are trimmed so stray spaces do not reach the card info.
        cardBuilder.cardHolderName = fragment.cardHolderNameEditText.getText().toString().trim();
        cardBuilder.cardNumber = cardNumber;
        cardBuilder.cardType = cardType;
        cardBuilder.issuanceDate = fragment.issuanceDateEditText.getText().toString().trim();
        cardBuilder.expirationDate = fragment.expirationDateEditText.getText().toString().trim();
        CustomerContact.ContactBuilder contactBuilder = new CustomerContact.ContactBuilder();
        contactBuilder.phone = fragment.customerPhoneEditText.getText().toString().trim();
        contactBuilder.email = fragment.customerEmailEditText.getText().toString().trim();
        CustomerContact contact = new CustomerContact(contactBuilder);
        // With card settings present, a null or empty option list skips the picker and passes the
        // card info on at once, with authMethod set to "". When getCardSettings() returns null,
        // neither branch runs.
        if (bank != null && fragment.getSelectedBank().getCardSettings() != null && (fragment.getSelectedBank().getCardSetting(CardNumberUtils.getCardNumber(fragment.cardNumberEditText)).getAuthMethods() == null || fragment.getSelectedBank().getCardSetting(CardNumberUtils.getCardNumber(fragment.cardNumberEditText)).getAuthMethods().isEmpty())) {
            PaymentMethodStrategy strategy = fragment.paymentMethodStrategy.withBank(fragment.getSelectedBank()).withBankFee(fee);
            cardBuilder.authMethod = "";
            Bundle bundle = strategy.withCardInfo(new CardInfo(cardBuilder)).withCustomerContact(contact).toBundle();
            fragment.getListener().onFragmentAction(3, bundle);
        } else if (bank != null && fragment.getSelectedBank().getCardSettings() != null) {
            // Reaching this branch means the option list is non-null and non-empty, so its size
            // sets the number of dialog items.
            int size = fragment.getSelectedBank().getCardSetting(CardNumberUtils.getCardNumber(fragment.cardNumberEditText)).getAuthMethods().size();
            CharSequence[] sequences = new CharSequence[size];
            for (; index < size; index++) {
                // Each option is cast to CharSequence so the array can feed
                // AlertDialog.Builder.setItems.
                sequences[index] = (CharSequence) fragment.getSelectedBank().getCardSetting(CardNumberUtils.getCardNumber(fragment.cardNumberEditText)).getAuthMethods().get(index);
            }
            // The listener gets the options, the fee, the card builder (its auth method still
            // unset) and the contact.
            BankSelectListener selectListener = new BankSelectListener(fragment, sequences, fee, cardBuilder, contact);
            // Without an attached activity no dialog is shown, and the fees lead to no action at
            // all.
            if (fragment.getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setItems(sequences, selectListener);
                builder.create().show();
            }
        }
    }
}
