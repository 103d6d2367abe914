/*
 * Deferred action that writes the stored string, null included, into the model's promo code
 * LiveData with setValue. Because setValue is synchronous, it must run on the main thread. It
 * returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnSecondaryStringSetAction extends Lambda implements Function0 {
    public final PnSharedViewModel model;
    public final String value;
    public PnSecondaryStringSetAction(PnSharedViewModel pnSharedViewModel, String str) {
        super(0);
        this.model = pnSharedViewModel;
        this.value = str;
    }
    @Override
    public final Object invoke() {
        this.model.getPromoCodeLiveData().setValue(this.value);
        return Unit.INSTANCE;
    }
}
