/*
 * Saves each received string under the activity's current field key.
 */
package unnamed

import com.belmelio.app.ui.profile.ProfileActivity

class ProfileFieldHandler(@JvmField val activity: ProfileActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.saveField(activity.fieldKey, value)
    }
}
