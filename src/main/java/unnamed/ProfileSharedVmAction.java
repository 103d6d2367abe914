package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that posts this profile key to passwordKeyLive (the password row was
 * tapped), then
 * returns Unit.
 */
public final class ProfileSharedVmAction extends Lambda<Unit> implements Function0<Unit> {
    public final String $profileKey;
    public final ProfileSharedVm $viewModel;

    @Override
    public final Unit invoke() {
        this.$viewModel.getPasswordKeyLive().postValue(this.$profileKey);
        return Unit.INSTANCE;
    }

    public ProfileSharedVmAction(ProfileSharedVm profileSharedVm, String str) {
        super(0);
        this.$viewModel = profileSharedVm;
        this.$profileKey = str;
    }
}
