package unnamed

import com.belmelio.app.bl.framework.vm.ProfileSharedVm

/**
 * Run when a profile row is tapped, before the row's own action: the screen is told to put the
 * keyboard away so the edit in progress ends (ProfileActivity hides it).
 */
class SaveProfileTask(private val profileSharedVm: ProfileSharedVm) : () -> Unit {
    override fun invoke() {
        profileSharedVm.hideKeyboardLive.postValue(true)
    }
}
