/*
 * A single-method callback that receives a ProfileBaseActivity.
 */
package unnamed;

import com.belmelio.app.ui.profile.ProfileBaseActivity;

public interface ProfileActivityCallback {

    void onProfileActivity(ProfileBaseActivity activity);

}
