/*
 * When invoked, sets the shared view model's check-in date value to the given string, or to an
 * empty string if the string is null.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnValueUpdater extends Lambda implements Function0 {
    public final PnSharedViewModel sharedViewModel;
    public final String newValue;

    public PnValueUpdater(PnSharedViewModel pnSharedViewModel, String str) {
        super(0);
        this.sharedViewModel = pnSharedViewModel;
        this.newValue = str;
    }

    @Override
    public final Object invoke() {
        this.sharedViewModel.getGetCheckInDate().setValue(this.newValue == null ? "" : this.newValue);
        return Unit.INSTANCE;
    }
}
