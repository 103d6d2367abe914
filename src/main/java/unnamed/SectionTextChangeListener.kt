/*
 * Writes each text change into its FieldItem, marks the item updated, then starts a profile update
 * on the view model's IO path. Exceptions are logged only for logged-in users.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.ProfileSharedVm
import com.belmelio.app.model.FieldItem

class SectionTextChangeListener constructor(private val fieldItem: FieldItem, private val profileSharedVm: ProfileSharedVm) :
    (String) -> Unit {
    override fun invoke(it: String) {
        try {
            fieldItem.value = it
            fieldItem.isUpdated = true
            profileSharedVm.doOnIO(ProfileUpdateAction(profileSharedVm))
        } catch (e: Exception) {
            if (profileSharedVm.pref.isLoggedIn) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }
}
