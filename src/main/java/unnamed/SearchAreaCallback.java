/*
 * Updates the shared booking session when a translated string arrives. It acts only for search
 * type 0.
 */
package unnamed;

import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.ui.fragment.HomeFragment;

import java.util.HashMap;

public final class SearchAreaCallback implements TranslationCallback {
   public final HomeFragment fragment;

   public SearchAreaCallback(HomeFragment homeFragment) {
      super();
      this.fragment = homeFragment;
   }

   @Override
   public final void onTranslationsLoaded(HashMap<String, String> hashMap) {
   }

   @Override
   public final void onTranslated(String str) {
      BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
      // Other search types leave the session untouched.
      if (bookingSessionModel.mSearchType == 0) {
         // Takes the domain from the fragment's preferences and clears the city and area
         // identifiers, so only the translated text describes the area.
         bookingSessionModel.mDomainName = this.fragment.preferences.getDomainName();
         bookingSessionModel.mCityId = null;
         bookingSessionModel.mCitySlug = null;
         bookingSessionModel.mAreaSlug = null;
         bookingSessionModel.mAreaName = null;
         bookingSessionModel.mAreaDetail = str;
      }
   }
}
