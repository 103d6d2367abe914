/*
 * A no-argument Kotlin function object that, each time it is invoked, writes the boolean captured
 * at construction into the view model's isCancelVisible and returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HdSetFlagAction extends Lambda<Unit> implements Function0<Unit> {

    public final HdSharedViewModel viewModel;
    public final boolean flag;

    public HdSetFlagAction(HdSharedViewModel viewModel, boolean flag) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Unit invoke() {
        viewModel.isCancelVisible.setValue(flag);
        return Unit.INSTANCE;
    }
}
