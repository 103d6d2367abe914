/*
 * Runs as a one-argument Kotlin lambda when a payment result arrives. It gives the activity a
 * PaymentCallbackAction built around that same activity and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.pp.BookingPayNowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the payment result.
 */
public final class PayNowResultHandler extends Lambda implements Function1 {
    public final BookingPayNowActivity activity;

    @Override
    public final Object invoke(Object o) {
        Boolean isSuccess = (Boolean) o;
        int classFlags = BookingPayNowActivity.UNSET_CODE;
        BookingPayNowActivity activity = this.activity;
        activity.onPaymentCallbackReceived(new PaymentCallbackAction(activity));
        return Unit.INSTANCE;
    }

    public PayNowResultHandler(BookingPayNowActivity activity) {
        // The 1 passed to Lambda is its arity, matching Function1.
        super(1);
        this.activity = activity;
    }
}
