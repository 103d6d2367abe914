package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stores the given value, or 0.0 when it is null, in the view model. */
public final class ProfileValueSetter extends Lambda implements Function0 {
    public final ProfileSharedVm viewModel;
    public final Double value;

    @Override
    public final Object invoke() {
        // Writes to longitudeLive; a null value is stored as 0.0 rather than skipped.
        be4<Double> holder = viewModel.longitudeLive;
        Double d2 = value;
        if (d2 == null) d2 = Double.valueOf(0.0);
        holder.mlvrn4BMyU(d2);
        return Unit.INSTANCE;
    }

    public ProfileValueSetter(ProfileSharedVm viewModel, Double value) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.viewModel = viewModel;
        this.value = value;
    }

}
