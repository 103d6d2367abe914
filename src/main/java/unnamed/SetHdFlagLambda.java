/*
 * No-argument action that, when invoked, calls postValue on the model's isEnabledFlag with the
 * boolean captured at construction.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetHdFlagLambda extends Lambda implements Function0 {
    public final boolean $flag;
    public final HdSharedViewModel this$0;

    public SetHdFlagLambda(HdSharedViewModel hdSharedViewModel, boolean z) {
        // Arity 0 matches Function0.
        super(0);
        this.this$0 = hdSharedViewModel;
        this.$flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.this$0.isEnabledFlag.postValue(this.$flag);
        // Unit.INSTANCE fills the Object return value that Function0 requires.
        return Unit.INSTANCE;
    }
}
