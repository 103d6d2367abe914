package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Stores the given value, or 0.0 when it is null, in the view model. */
public final class ProfileValueSetter extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileSharedVm viewModel;
    public final Double value;

    @Override
    public final Unit invoke() {
        // Writes to percent; a null value is stored as 0.0 rather than skipped.
        MutableLiveData<Double> holder = viewModel.getPercent();
        Double d2 = value;
        if (d2 == null) d2 = Double.valueOf(0.0);
        holder.postValue(d2);
        return Unit.INSTANCE;
    }

    public ProfileValueSetter(ProfileSharedVm viewModel, Double value) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.viewModel = viewModel;
        this.value = value;
    }

}
