package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action that pushes the enabled value fixed at construction into isSavedLive when
 * invoked.
 */
public final class ProfileToggleAction extends LambdaBase implements Function0 {
    public final ProfileSharedVm profileViewModel;
    public final boolean enabled;

    public ProfileToggleAction(ProfileSharedVm viewModel, boolean enabled) {
        super(0);
        this.profileViewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        this.profileViewModel.isSavedLive.update(this.enabled);
        return Unit.INSTANCE;
    }
}
