/*
 * One-argument Kotlin function that ignores its argument, calls onBookingConfirmed on the captured
 * activity and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.pp.PostPaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostPaymentRedClubLambda extends Lambda implements Function1 {
    public final PostPaymentBaseActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        this.activity.onBookingConfirmed();
        return Unit.INSTANCE;
    }

    public PostPaymentRedClubLambda(PostPaymentBaseActivity postPaymentBaseActivity) {
        // Declares an arity of one for Function1.
        super(1);
        this.activity = postPaymentBaseActivity;
    }
}
