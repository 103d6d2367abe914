package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that passes the captured payment method item to goToPresenterEvent when invoked,
 * then returns Unit.
 */
public final class PnPresenterAction extends Lambda implements Function0 {
    public final PnSharedViewModel this$0;
    public final PaymentMethodAdapter $item;

    public PnPresenterAction(PnSharedViewModel pnSharedViewModel, PaymentMethodAdapter paymentMethodAdapter) {
        super(0);
        this.this$0 = pnSharedViewModel;
        this.$item = paymentMethodAdapter;
    }

    @Override
    public final Object invoke() {
        this.this$0.goToPresenterEvent.mlvrn4BMyU(this.$item);
        return Unit.INSTANCE;
    }
}
