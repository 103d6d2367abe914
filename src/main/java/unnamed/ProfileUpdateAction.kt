package unnamed

import com.belmelio.app.bl.framework.vm.ProfileSharedVm

/**
 * Run after a profile field was edited: the profile counts as changed and can be saved.
 */
class ProfileUpdateAction(private val profileSharedVm: ProfileSharedVm) : () -> Unit {
    override fun invoke() {
        profileSharedVm.onFieldUpdated()
    }
}
