package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileViewModelAction extends LambdaBase implements Function0 {
    public final ProfileSharedVm viewModel;
    public final String key;

    /**
     * Each call sets titleLive to the captured key. Unit is returned because Function0 must yield
     * a value.
     */
    @Override
    public final Object invoke() {
        this.viewModel.titleLive.setValue(this.key);
        return Unit.INSTANCE;
    }

    public ProfileViewModelAction(ProfileSharedVm viewModel, String key) {
        super(0);
        this.viewModel = viewModel;
        this.key = key;
    }
}
