/*
 * Deferred action that, when invoked, sets the captured parameter map as the value of the view
 * model's promo items live data and returns Unit. The map is held by reference, so changes made to
 * it before invocation are what gets set.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnDispatchAction extends Lambda implements Function0 {
    public final HashMap<String, String> $params;
    public final PnSharedViewModel this$0;

    public PnDispatchAction(PnSharedViewModel pnSharedViewModel, HashMap<String, String> hashMap) {
        super(0);
        this.this$0 = pnSharedViewModel;
        this.$params = hashMap;
    }

    @Override
    public final Object invoke() {
        this.this$0.getPromoItemsLiveData().setValue(this.$params);
        return Unit.INSTANCE;
    }
}
