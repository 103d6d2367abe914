/*
 * Looks up the banner whose key is the loyalty data's profile page header in the fragment's
 * preferences and, when that banner has an image, passes a loader for it to the fragment's doOnUI.
 * Returns Unit because it serves as a no-argument Kotlin function.
 */
package unnamed;

import android.text.TextUtils;
import com.belmelio.app.model.Banner;
import com.belmelio.app.model.RedClubLoyaltyData;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileBannerAction extends Lambda implements Function0 {
   public final RedClubLoyaltyProfileFragment fragment;
   public final RedClubLoyaltyData data;

   @Override
   public final Object invoke() {
      RedClubLoyaltyProfileFragment fragment = this.fragment;
      Banner banner = fragment.getPreferences().findBannerByKey(this.data.getProfilePageHeader());
      String image;
      if(banner != null) {
         image = banner.mImage;
      } else {
         image = null;
      }

      // A missing banner, a null image or an empty image string all skip loading.
      if(image != null && !TextUtils.isEmpty(image)) {
         fragment.doOnUI(new LoyaltyBannerLoader(fragment, banner));
      }

      return Unit.INSTANCE;
   }

   public ProfileBannerAction(RedClubLoyaltyData data, RedClubLoyaltyProfileFragment fragment) {
      // Arity 0 matches Function0.
      super(0);
      this.fragment = fragment;
      this.data = data;
   }
}
