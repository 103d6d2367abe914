/*
 * Handles dismissal of the listing coachmark built in HotelViewHolder.showTagsAndBreakfast. It
 * carries that call's arguments so the call can be repeated for the same row.
 */
package unnamed;

import android.app.Activity;

import com.belmelio.app.model.HotelModel;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public final class CoachmarkDismissListener implements MaterialShowcaseView.DismissButtonClickListener {
    public final HotelViewHolder holder;
    public final int index;
    public final HotelModel model;
    public final String label;
    public final Activity activity;

    public CoachmarkDismissListener(int index, Activity activity, HotelModel hotelModel, HotelViewHolder holder, String s) {
        this.holder = holder;
        this.index = index;
        this.model = hotelModel;
        this.label = s;
        this.activity = activity;
    }

    // Marks the coachmark as shown and restores the item's tag area
    @Override
    public final void onShowcaseDismissed() {
        AppPreferences userSession = holder.userSession;
        userSession.prefs.edit().putBoolean("pref_list_coachmark_displayed", true).apply();
        // Once the preference is stored, re-running showTagsAndBreakfast for position 1 skips the
        // coachmark and lets the hotel's own tag branch replace the breakfast label that was
        // forced in as the target.
        if (index == 1 && !holder.breakfastShown) {
            holder.showTagsAndBreakfast(model, label, index, activity);

        }
    }
}
