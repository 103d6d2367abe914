/*
 * Kotlin one-argument callback that shows the payment-failed dialog on the given activity with the
 * received string, passing an empty string for null, and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.pp.PrePaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrePaymentCallback extends Lambda implements Function1 {
    public final PrePaymentBaseActivity activity;

    public PrePaymentCallback(PrePaymentBaseActivity activity) {
        // Lambda(1) declares the function's arity as one.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        PrePaymentBaseActivity.showPaymentFailedDialog(this.activity, str == null ? "" : str);
        return Unit.INSTANCE;
    }
}
