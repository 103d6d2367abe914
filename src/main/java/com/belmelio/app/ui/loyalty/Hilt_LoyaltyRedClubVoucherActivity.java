/*
 * Injects the voucher activity, which builds on PostPaymentBaseActivity, once through its
 * generated component cast to LoyaltyVoucherInjector; the constructor registers a
 * VoucherContextListener for this activity.
 */
package com.belmelio.app.ui.loyalty;

import com.belmelio.app.ui.pp.PostPaymentBaseActivity;

import unnamed.LoyaltyVoucherInjector;
import unnamed.VoucherContextListener;

public abstract class Hilt_LoyaltyRedClubVoucherActivity extends PostPaymentBaseActivity {
    public boolean injected = false;

    public Hilt_LoyaltyRedClubVoucherActivity() {
        addOnContextAvailableListener(new VoucherContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag turns repeat inject() calls into no-ops after the first injection.
        if (!injected) {
            injected = true;
            ((LoyaltyVoucherInjector) generatedComponent()).inject(((LoyaltyRedClubVoucherActivity) this));
        }
    }

}
