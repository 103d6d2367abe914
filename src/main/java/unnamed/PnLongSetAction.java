package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnLongSetAction extends Lambda implements Function0 {
    public final long value;
    public final PnSharedViewModel model;

    public PnLongSetAction(PnSharedViewModel model, long value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Sets giftCardIdLiveData to the long captured at construction; every invocation writes that
        // same value.
        this.model.getGiftCardIdLiveData().setValue(this.value);
        return Unit.INSTANCE;
    }
}
