package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that sets the view model's isDealVisible state when invoked; the constructor
 * always stores false, so invoke always writes false.
 */
public final class SetFlagAction extends Lambda implements Function0 {
    public final boolean enabled;
    public final HdSharedViewModel model;

    @Override
    public final Object invoke() {
        this.model.isDealVisible.setValue(this.enabled);
        return Unit.INSTANCE;
    }

    public SetFlagAction(HdSharedViewModel hdSharedViewModel) {
        super(0);
        this.model = hdSharedViewModel;
        this.enabled = false;
    }
}
