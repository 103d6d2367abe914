package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that, when invoked, publishes the captured parameter map to the view model's
 * paramsState. The map is stored by reference, so changes made to it before invoke runs are
 * visible in what is published.
 */
public final class SaveParamsAction extends Lambda implements Function0 {
    public final PnSharedViewModel model;
    public final HashMap<java.lang.String, java.lang.String> params;

    @Override
    public final Object invoke() {
        this.model.paramsState.setValue(this.params);
        return Unit.INSTANCE;
    }

    public SaveParamsAction(PnSharedViewModel model, HashMap<java.lang.String, java.lang.String> hashMap) {
        super(0);
        this.model = model;
        this.params = hashMap;
    }
}
