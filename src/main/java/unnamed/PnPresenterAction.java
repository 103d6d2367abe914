package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that passes the captured payment method item to pnListData when invoked,
 * then returns Unit.
 */
public final class PnPresenterAction extends Lambda<Unit> implements Function0<Unit> {
    public final PnSharedViewModel this$0;
    public final PaymentMethodAdapter $item;

    public PnPresenterAction(PnSharedViewModel pnSharedViewModel, PaymentMethodAdapter paymentMethodAdapter) {
        super(0);
        this.this$0 = pnSharedViewModel;
        this.$item = paymentMethodAdapter;
    }

    @Override
    public final Unit invoke() {
        this.this$0.getPnListData().postValue(this.$item);
        return Unit.INSTANCE;
    }
}
