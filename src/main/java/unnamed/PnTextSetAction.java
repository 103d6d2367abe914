/*
 * Zero-argument Kotlin function that writes the string captured at construction into the view
 * model's promoText on every call and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnTextSetAction extends Lambda implements Function0 {
    public final String value;
    public final PnSharedViewModel model;

    public PnTextSetAction(PnSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.model.promoText.setValue(this.value);
        return Unit.INSTANCE;
    }
}
