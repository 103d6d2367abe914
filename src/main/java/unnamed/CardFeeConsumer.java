package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.CustomerContact;

/**
 * Takes the bank fee list and either goes on with the card info directly or first lets the user
 * pick from the card setting's options.
 */
public final class CardFeeConsumer implements Consumer2 {
    public final vn.wellaren.paymentsdk.ui.f fragment;

    public CardFeeConsumer(vn.wellaren.paymentsdk.ui.f fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) throws Exception {
        List list = (List) value;
        int flag = vn.wellaren.paymentsdk.ui.f.Ul0GALdUTZ;
        vn.wellaren.paymentsdk.ui.f fragment = this.fragment;
        fragment.getClass();
        int index = 0;
        // Only the first fee is used; an empty list throws here.
        BankFee fee = (BankFee) list.get(0);
        String cardNumber = fragment.XX5xSd87NT.getCardNumber();
        Bank bank = fragment.ByJ19TNgPq;
        // -1 marks that no bank is selected, and the bank code is then empty.
        int cardType = bank != null ? bank.getCardSetting(cardNumber).DAXN0HBf7c() : -1;
        CardInfo.vZAIUmffYj cardBuilder = new CardInfo.vZAIUmffYj();
        Bank bank1 = fragment.ByJ19TNgPq;
        cardBuilder.vZAIUmffYj = bank1 == null ? "" : bank1.getBankCode();
        // User-entered fields are trimmed before they go into the builders.
        cardBuilder.F8qdfC7KDZ = fragment.d38asDK5X0.getText().toString().trim();
        cardBuilder.DAXN0HBf7c = cardNumber;
        cardBuilder.iQYRwilBue = cardType;
        cardBuilder.jlFRFHM5KJ = fragment.NMyv9ke6EP.getText().toString().trim();
        cardBuilder.xgPBpldabL = fragment.gdEqxjFvvW.getText().toString().trim();
        CustomerContact.vZAIUmffYj contactBuilder = new CustomerContact.vZAIUmffYj();
        contactBuilder.vZAIUmffYj = fragment.OHkyJggVkZ.getText().toString().trim();
        contactBuilder.yUlEn2vg80 = fragment.IEIYunRczJ.getText().toString().trim();
        CustomerContact contact = new CustomerContact(contactBuilder);
        // With card settings present, a null or empty option list skips the picker and passes the
        // card info on at once, with yUlEn2vg80 set to "". When getCardSettings() returns null,
        // neither branch runs.
        if (fragment.ByJ19TNgPq.getCardSettings() != null && (fragment.ByJ19TNgPq.getCardSetting(CoroutineCanceller.cardNumberOf(fragment.XX5xSd87NT)).yUlEn2vg80() == null || fragment.ByJ19TNgPq.getCardSetting(CoroutineCanceller.cardNumberOf(fragment.XX5xSd87NT)).yUlEn2vg80().isEmpty())) {
            vn.wellaren.paymentsdk.ui.p.h strategy = fragment.CFAq8fysR1.Z8vx41w3mY(fragment.ByJ19TNgPq).WeZRoT7IE6(fee);
            cardBuilder.yUlEn2vg80 = "";
            Bundle bundle = strategy.P5ipELbMm4(new CardInfo(cardBuilder)).rdU5yWnMiT(contact).KJCOzm0NFf();
            fragment.eeCMkibgkg.nx8RmSuBPy(3, bundle);
        } else if (fragment.ByJ19TNgPq.getCardSettings() != null) {
            int size = fragment.ByJ19TNgPq.getCardSetting(CoroutineCanceller.cardNumberOf(fragment.XX5xSd87NT)).yUlEn2vg80().size();
            CharSequence[] sequences = new CharSequence[size];
            // The option list is fetched again through getCardSetting on each iteration.
            for (; index < size; index++) {
                sequences[index] = (CharSequence) fragment.ByJ19TNgPq.getCardSetting(CoroutineCanceller.cardNumberOf(fragment.XX5xSd87NT)).yUlEn2vg80().get(index);
            }
            BankSelectListener selectListener = new BankSelectListener(fragment, sequences, fee, cardBuilder, contact);
            // The picker appears only while the fragment has an activity; otherwise nothing is
            // shown.
            if (fragment.getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                AlertController.AlertParams params = builder.P;
                params.mItems = sequences;
                params.mOnClickListener = selectListener;
                builder.create().show();
            }
        }
    }
}
