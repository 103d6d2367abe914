package unnamed

import com.belmelio.app.ui.profile.ProfileActivity

/**
 * Forwards a [Boolean] value to [ProfileActivity.onToggleChanged].
 */
class ProfileToggleAction2(
    private val activity: ProfileActivity,
) : (Boolean) -> Unit {
    /**
     * Lets the activity handler be passed where a (Boolean) -> Unit is expected.
     */
    override fun invoke(value: Boolean) {
        activity.onToggleChanged(value)
    }
}
