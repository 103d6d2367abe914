package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that removes this profile key's entry from validationMessageLive, then
 * returns Unit.
 */
public final class ProfileSharedVmAction extends Lambda implements Function0 {
    public final String $profileKey;
    public final ProfileSharedVm $viewModel;

    @Override
    public final Object invoke() {
        this.$viewModel.validationMessageLive.remove(this.$profileKey);
        return Unit.INSTANCE;
    }

    public ProfileSharedVmAction(ProfileSharedVm profileSharedVm, String str) {
        super(0);
        this.$viewModel = profileSharedVm;
        this.$profileKey = str;
    }
}
