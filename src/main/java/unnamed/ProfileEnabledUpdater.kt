/*
 * Turns the profile save button on or off to match each Boolean passed in.
 */
package unnamed

import com.belmelio.app.ui.profile.ProfileActivity

class ProfileEnabledUpdater(private val activity: ProfileActivity) : (Boolean) -> Unit {
  override fun invoke(isEnabled: Boolean) {
    activity.viewBinding.saveButton.isEnabled = isEnabled
  }
}
