/*
 * Async task whose background step reads the label stored under hm_rc_saved1 through the booking
 * summary activity's database helper and returns it as the task's result.
 */
package unnamed;

import com.belmelio.app.ui.activity.BookingSummaryActivity;

public final class SavedValueLoader extends AsyncTaskBase2 {
   public final BookingSummaryActivity activity;

   public SavedValueLoader(BookingSummaryActivity activity, WeakContextHandler handler) {
      super(handler);
      this.activity = activity;
   }

   @Override
   public final Object doInBackground() {
      return this.activity.dbHelper.getLabel("hm_rc_saved1");
   }
}
