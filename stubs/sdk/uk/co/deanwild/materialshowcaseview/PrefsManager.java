/*
 * Stand-in for PrefsManager of MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, a JitPack
 * library, not served): the record of single-use coach marks that were shown, by showcase id, in
 * the "material_showcaseview_prefs" preferences. Only what the app calls (BookingSummaryActivity's
 * add-on coach mark): the constructor, hasFired and setFired.
 */
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;

public class PrefsManager {
    private static final String PREFS_NAME = "material_showcaseview_prefs";
    private final Context context;
    private final String showcaseId;

    public PrefsManager(Context context, String showcaseId) {
        this.context = context;
        this.showcaseId = showcaseId;
    }

    /** Whether the coach mark with this id was already shown. */
    public boolean hasFired() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("status_" + showcaseId, false);
    }

    public void setFired() {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("status_" + showcaseId, true).apply();
    }
}
