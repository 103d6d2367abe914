package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that writes the captured string into the view model's imageUrlText state when
 * invoked.
 */
public final class SetStringAction extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final String text;

    @Override
    public final Object invoke() {
        this.model.imageUrlText.setValue(this.text);
        return Unit.INSTANCE;
    }

    public SetStringAction(HdSharedViewModel hdSharedViewModel, String str) {
        super(0);
        this.model = hdSharedViewModel;
        this.text = str;
    }
}
