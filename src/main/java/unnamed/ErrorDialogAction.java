/*
 * Kotlin one-argument callback that takes a message string and opens a general-error
 * PaymentErrorDialog for the given prepayment activity, passing the activity twice, then returns
 * Unit.
 */
package unnamed;

import com.belmelio.app.ui.pp.PrePaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogAction extends Lambda implements Function1 {
    public final PrePaymentBaseActivity activity;

    public ErrorDialogAction(PrePaymentBaseActivity activity) {
        // The 1 is the arity Lambda reports for a Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object message) {
        int i = PrePaymentBaseActivity.DEFAULT_VALUE;
        new PaymentErrorDialog(activity, "dialog_general_error", false, (String) message, activity, "", false);
        return Unit.INSTANCE;
    }
}
