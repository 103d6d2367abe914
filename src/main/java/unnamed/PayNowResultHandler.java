package unnamed;

import com.belmelio.app.ui.pp.BookingPayNowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the payment result.
 */
public final class PayNowResultHandler extends ArityLambda implements Function1 {
    public final BookingPayNowActivity activity;

    /**
     * The Boolean cast throws on any other type. Success and failure both trigger the same payment
     * callback.
     */
    @Override
    public final Object invoke(Object o) {
        Boolean isSuccess = (Boolean) o;
        int classFlags = BookingPayNowActivity.classFlags;
        BookingPayNowActivity activity = this.activity;
        activity.onPaymentCallbackReceived(new PaymentCallbackAction(activity));
        return Unit.INSTANCE;
    }

    public PayNowResultHandler(BookingPayNowActivity activity) {
        super(1);
        this.activity = activity;
    }
}
