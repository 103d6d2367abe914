/*
 * No-argument action that, when invoked, calls setValue on the model's utmMedium with the string
 * captured at construction.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStringLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final String $medium;
    public final PnSharedViewModel this$0;

    public SetStringLambda(PnSharedViewModel pnSharedViewModel, String str) {
        super(0);
        this.this$0 = pnSharedViewModel;
        this.$medium = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Uses setValue, unlike the postValue in SetHdFlagLambda, so the value is set on whatever
        // thread runs invoke.
        this.this$0.utmMedium.setValue(this.$medium);
        return Unit.INSTANCE;
    }
}
