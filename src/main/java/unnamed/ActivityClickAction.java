/*
 * Adapts a one-argument Kotlin function callback into a call to updatePaymentOptions on the
 * activity it was built with. The stored actionType decides which concrete activity class the
 * shared BaseRCEActivity is cast to before that call.
 */
package unnamed;

import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity;
import com.belmelio.app.ui.activity.BaseRCEActivity;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import kotlin.jvm.functions.Function1;

public final class ActivityClickAction implements Function1 {
    public final int actionType;

    public final BaseRCEActivity activity;

    @Override
    public final Object invoke(Object object) {
        int actionType = this.actionType;
        BaseRCEActivity baseRceActivity = this.activity;
        // 0 targets the review booking screen, anything else the booking summary
        switch (actionType) {
            case 0: {
                // For type 0 the stored activity must really be this subclass, or the cast throws
                // ClassCastException.
                KoolKostReviewBookingActivity activity = (KoolKostReviewBookingActivity) baseRceActivity;
                String text = (String) object;
                int DEFAULT_CODE = KoolKostReviewBookingActivity.DEFAULT_CODE;
                activity.updatePaymentOptions();
                break;
            }
            default: {
                BookingSummaryActivity summaryActivity = (BookingSummaryActivity) baseRceActivity;
                String text = (String) object;
                int DEFAULT_CODE = BookingSummaryActivity.DEFAULT_CODE;
                summaryActivity.updatePaymentOptions();
                break;
            }
        }
        // The incoming value is cast to String, so a non-String argument throws; the result is
        // always null.
        return null;
    }

    public ActivityClickAction(BaseRCEActivity activityParam, int actionTypeParam) {
        actionType = actionTypeParam;
        activity = activityParam;
    }
}
