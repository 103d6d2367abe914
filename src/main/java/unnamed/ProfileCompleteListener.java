/*
 * Callback that receives a ProfileCompleteFragment through onProfileCompleted.
 */
package unnamed;

import com.belmelio.app.ui.fragment.ProfileCompleteFragment;

public interface ProfileCompleteListener {
  void onProfileCompleted(ProfileCompleteFragment fragment);
}
