/*
 * A no-argument Kotlin function that, when invoked, sets the view model's promo-applied LiveData
 * to the captured flag; nothing here rejects a null flag. LiveData.setValue must be called on the
 * main thread, so invoke must be called there.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedFlagUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final Boolean flag;
    public final PnSharedViewModel viewModel;

    public SharedFlagUpdater(PnSharedViewModel pnSharedViewModel, Boolean bool) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = pnSharedViewModel;
        this.flag = bool;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.isPromoAppliedLiveData().setValue(this.flag);
        return Unit.INSTANCE;
    }
}
