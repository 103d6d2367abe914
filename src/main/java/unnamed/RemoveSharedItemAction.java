/*
 * Zero-argument callback that writes the stored string into the view model's hotelNameText each
 * time it runs, then returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveSharedItemAction extends Lambda implements Function0 {
    public final HdSharedViewModel viewModel;

    public final String itemName;

    @Override
    public final Object invoke() {
        this.viewModel.hotelNameText.setValue(this.itemName);
        return Unit.INSTANCE;
    }

    public RemoveSharedItemAction(HdSharedViewModel paramHdSharedViewModel, String paramString) {
        // Arity 0 matches Function0 for the Kotlin Lambda base.
        super(0);
        this.viewModel = paramHdSharedViewModel;
        this.itemName = paramString;
    }
}
