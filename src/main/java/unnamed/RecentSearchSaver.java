/*
 * Background task that saves the current booking session's search as a recent search in the local
 * database. Nothing is saved when the search type is 0, when mSans is set, or when a deep-link
 * slug is present. An exception is logged only when there is a context and crash reporting is
 * enabled.
 */
package unnamed;

import android.content.Context;

import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.RecentSearchModel;

public final class RecentSearchSaver extends BackgroundTask {
   public final Context context;

   public RecentSearchSaver(Context context) {
      this.context = context;
   }

   @Override
   public final void doWork() {
      Context context = this.context;
      BookingSessionModel model = BookingSessionHolder.getInstance().getBookingSessionModel();
      int searchType = model.mSearchType;
      // Type 0 ends the task before any recent-search model is built.
      if (searchType == 0) {
         return;
      }

      RecentSearchModel recentSearch;
      // Type 2 keeps only the area name and slug. Every other non-zero type also records the
      // domain name and the city slug.
      if (searchType == 2) {
         recentSearch = new RecentSearchModel(model.mAreaName, model.mAreaSlug);
      } else {
         recentSearch = new RecentSearchModel(model.mDomainName, model.mAreaName, model.mAreaSlug, model.mCitySlug);
      }

      try {
         String deepLinkSlug = model.mDeepLinkSlug;
         boolean noDeepLink;
         // A null slug and an empty slug both count as no deep link.
         if (deepLinkSlug == null || deepLinkSlug.isEmpty()) {
            noDeepLink = true;
         } else {
            noDeepLink = false;
         }

         if (!model.mSans && noDeepLink) {
            DbHelper dbHelper = DbHelper.getInstance(context);
            dbHelper.saveRecentSearch(recentSearch);
         }
      } catch (Exception e) {
         if (context != null) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
               new ErrorLogger2();
               ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
         }
      }

   }
}
