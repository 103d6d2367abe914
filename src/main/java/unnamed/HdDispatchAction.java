/*
 * Deferred action that, when invoked, pushes the captured item id into the view model's
 * manualGuestText through LiveDataUpdateKt.update and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HdDispatchAction extends Lambda implements Function0 {
    public final String $itemId;
    public final HdSharedViewModel this$0;

    public HdDispatchAction(HdSharedViewModel hdSharedViewModel, String str) {
        super(0);
        this.this$0 = hdSharedViewModel;
        this.$itemId = str;
    }

    @Override
    public final Object invoke() {
        LiveDataUpdateKt.update(this.this$0.manualGuestText, this.$itemId);
        return Unit.INSTANCE;
    }
}
