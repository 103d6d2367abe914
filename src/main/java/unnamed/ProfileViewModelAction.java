package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileViewModelAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileSharedVm viewModel;
    public final String key;

    /**
     * Each call sets locationKeyLive to the captured key. Unit is returned because Function0 must yield
     * a value.
     */
    @Override
    public final Unit invoke() {
        this.viewModel.getLocationKeyLive().postValue(this.key);
        return Unit.INSTANCE;
    }

    public ProfileViewModelAction(ProfileSharedVm viewModel, String key) {
        super(0);
        this.viewModel = viewModel;
        this.key = key;
    }
}
