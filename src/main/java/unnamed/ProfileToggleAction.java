/*
 * Pairs a ProfileSharedVm with a fixed boolean, so the save-enabled state is set only when invoke
 * is called.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that pushes the enabled value fixed at construction into isSaveEnabled when
 * invoked.
 */
public final class ProfileToggleAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileSharedVm profileViewModel;
    public final boolean enabled;

    public ProfileToggleAction(ProfileSharedVm viewModel, boolean enabled) {
        // The 0 is the arity the Kotlin Lambda base records, matching Function0.
        super(0);
        this.profileViewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Unit invoke() {
        // postValue lets invoke run on any thread; observers get the value later on the main
        // thread.
        this.profileViewModel.isSaveEnabled().postValue(this.enabled);
        return Unit.INSTANCE;
    }
}
