/*
 * Context-available listener that calls inject on the search city activity. It has no guard of its
 * own, so every call reaches inject.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.search.Hilt_SearchCityActivity;

public final class SearchCityAttachCallback implements OnContextAvailableListener {
   public final Hilt_SearchCityActivity activity;

   public SearchCityAttachCallback(Hilt_SearchCityActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.inject();
   }
}
