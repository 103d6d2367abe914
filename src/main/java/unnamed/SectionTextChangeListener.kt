package unnamed

import com.belmelio.app.model.FieldItem

class SectionTextChangeListener constructor(private val fieldItem: FieldItem, private val presenter: ProfileViewHolder) :
    (String) -> Unit {
    override fun invoke(it: String) {
        try {
            // The field value and updated flag are set before the update action is dispatched.
            fieldItem.value = it
            fieldItem.isUpdated = true
            presenter.profileSharedVm.doOnIO(ProfileUpdateAction(presenter.profileSharedVm))
        } catch (e: Exception) {
            if (presenter.contextResolver.value != null) {
                if (presenter.contextResolver.value!!.isLoggedIn) {
                    ErrorLogger()
                    ErrorLogger.logError(presenter.simpleTag(), "exception", e)
                }
            }
        }
    }
}
