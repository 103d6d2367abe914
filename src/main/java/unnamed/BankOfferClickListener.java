package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belmelio.app.model.BankOffer;
import com.belmelio.app.ui.activity.BankOffersActivity;

import java.util.HashMap;

/**
 * A tap on a bank offer (BankOfferAdapter): tracked under the adapter's event name ("...PDP" on
 * the hotel page, "...Payments" on the payment page); outside the bank offers screen it opens
 * that screen with every offer, as the hotel page's offers link does (OpenBankOffersAction).
 */
public final class BankOfferClickListener implements View.OnClickListener {
    public final BankOfferAdapter adapter;
    public final int position;

    public BankOfferClickListener(BankOfferAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (position < 0 || position >= adapter.offers.size()) {
            return;
        }
        BankOffer offer = adapter.offers.get(position);
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("offer", AnalyticsUtils3.valueOrNullString(offer.title));
        properties.put("promo_code", AnalyticsUtils3.valueOrNullString(offer.promoCode));
        AnalyticsUtils3.trackCleverTapEvent(adapter.clickEventName, properties);
        Activity activity = adapter.activity;
        if (activity != null && !(activity instanceof BankOffersActivity) && !activity.isFinishing()) {
            Intent intent = new Intent(activity, BankOffersActivity.class);
            intent.putParcelableArrayListExtra("extra_bank_offers", adapter.offers);
            activity.startActivity(intent);
        }
    }
}
