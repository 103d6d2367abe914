package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import vn.wellaren.paymentsdk.data.model.BankFee;
import vn.wellaren.paymentsdk.data.model.CardInfo;
import vn.wellaren.paymentsdk.data.model.CustomerContact;

/**
 * Handles a tap in the selection dialog. The tapped item's text is written into cardInfo, then a
 * Bundle built with the fee and contact is handed to the fragment.
 */
public final class BankSelectListener implements DialogInterface.OnClickListener {

    public final vn.wellaren.paymentsdk.ui.f fragment;
    public final CharSequence[] items;
    public final BankFee bankFee;
    public final CardInfo.vZAIUmffYj cardInfo;
    public final CustomerContact customerContact;

    public BankSelectListener(vn.wellaren.paymentsdk.ui.f fragment, CharSequence[] items, BankFee bankFee, CardInfo.vZAIUmffYj cardInfo, CustomerContact customerContact) {
        this.fragment = fragment;
        this.items = items;
        this.bankFee = bankFee;
        this.cardInfo = cardInfo;
        this.customerContact = customerContact;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes items, so it must lie within the list the dialog showed.
        CharSequence name = items[which];

        vn.wellaren.paymentsdk.ui.p.h request = fragment.CFAq8fysR1
                .Z8vx41w3mY(fragment.ByJ19TNgPq)
                .WeZRoT7IE6(bankFee);
        // Set before new CardInfo(cardInfo) is built, so the constructor sees the selected name.
        cardInfo.yUlEn2vg80 = name.toString();
        Bundle bundle = request
                .P5ipELbMm4(new CardInfo(cardInfo))
                .rdU5yWnMiT(customerContact)
                .KJCOzm0NFf();
        fragment.eeCMkibgkg.nx8RmSuBPy(3,bundle);

    }
}
