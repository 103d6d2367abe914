/*
 * Zero-argument Kotlin lambda that opens BankOffersActivity from the given hotel detail activity,
 * passing its bank offers under "extra_bank_offers".
 */
package unnamed;

import android.content.Intent;

import com.belmelio.app.ui.activity.BankOffersActivity;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenBankOffersAction extends Lambda implements Function0 {
    public final HdActivity activity;

    public OpenBankOffersAction(HdActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HdActivity activity = this.activity;
        try {
            Intent intent = new Intent(activity, BankOffersActivity.class);
            intent.putParcelableArrayListExtra("extra_bank_offers", activity.getBankOffers());
            activity.startActivity(intent);
        } catch (Exception ex) {
            if (activity.getPref().isCrashlyticsEnabled()) {
                String forContext = AppUtil.classTag(activity);
                String message = ex.getMessage();
                ErrorLogger2.logError(forContext, message, ex);
            }
        }
        return Unit.INSTANCE;
    }
}
