/*
 * One-argument Kotlin lambda bound to a PrePaymentBaseActivity. Invoking it ignores the argument,
 * queues a PrePaymentLoyaltyAction for that activity through doOnIO, and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.pp.PrePaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrePaymentBoolHandler extends Lambda implements Function1 {
    public final PrePaymentBaseActivity activity;

    public PrePaymentBoolHandler(PrePaymentBaseActivity prePaymentBaseActivity) {
        // The arity of 1 matches the single parameter of Function1.invoke.
        super(1);
        this.activity = prePaymentBaseActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = PrePaymentBaseActivity.DEFAULT_VALUE;
        PrePaymentBaseActivity activity = this.activity;
        activity.doOnIO(new PrePaymentLoyaltyAction(activity));
        return Unit.INSTANCE;
    }
}
