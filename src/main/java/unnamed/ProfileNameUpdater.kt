/*
 * Stores a new profile name on the activity, then refreshes its profile views.
 */
package unnamed

import com.belmelio.app.ui.profile.ProfileActivity

class ProfileNameUpdater(val activity: ProfileActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.profileName = it
        activity.updateProfileViews()
    }
}
