package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.loyalty.Hilt_LoyaltyRedClubVoucherActivity;

/** Injects the activity as soon as its context becomes available (its Hilt_ base adds it). */
public final class VoucherContextListener implements OnContextAvailableListener {
    public final Hilt_LoyaltyRedClubVoucherActivity activity;

    public VoucherContextListener(Hilt_LoyaltyRedClubVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
