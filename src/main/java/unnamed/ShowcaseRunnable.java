/*
 * Runnable that shows a single-use coachmark over the booking summary's add-ons. On a first run it
 * marks auto sign-in as pending and scrolls toward the add-ons container. It then builds a
 * MaterialShowcaseView whose title, layout and target depend on whether there is one add-on or
 * more than one.
 */
package unnamed;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;

public final class ShowcaseRunnable implements Runnable {
    public final BookingSummaryActivity activity;
    public final boolean firstRun;

    @Override // java.lang.Runnable
    public final void run() {
        boolean firstRun = this.firstRun;
        BookingSummaryActivity bookingSummaryActivity = this.activity;
        if (firstRun) {
            bookingSummaryActivity.autoSignInPending = true;
            // Targets 148 pixels above the container's y position. For example, y 400 scrolls to
            // 252, while a container less than 148 from the top skips the scroll.
            int scrollY = (int) bookingSummaryActivity.addOnsContainer2.getY() - 148;
            if (scrollY >= 0) {
                BookingSummaryActivity.animateScrollY(bookingSummaryActivity, scrollY);
            }
        }
        // Requires addOns2 to be non-empty, because get(0) throws on an empty list.
        String title = bookingSummaryActivity.addOns2.get(0).getName();
        int layoutId;
        if (bookingSummaryActivity.addOns2.size() > 1) {
            // With two or more add-ons, the title joins the first two names around a localized
            // word, as in "A word B"; any further add-ons are not named.
            title = ViewCacheHelper.concatTwo(title, " ").append(bookingSummaryActivity.dbHelper.getLocalizedString("SignUp_text4")).append(" ").append(bookingSummaryActivity.addOns2.get(1).getName()).toString();
            layoutId = R.layout.layout_showcase_bs_eclc;
        } else {
            layoutId = R.layout.layout_showcase_pdp;
        }
        MaterialShowcaseView.Builder builder = MaterialShowcaseView.newBuilder(layoutId, bookingSummaryActivity);
        builder.iQYRwilBue();
        MaterialShowcaseView materialShowcaseView = builder.showcaseView;
        materialShowcaseView.setBottomNavigationMargin(false);
        builder.setTitleText(title);
        MaterialShowcaseView.setMaskColour(materialShowcaseView, bookingSummaryActivity.getResources().getColor(R.color.coachmark_color));
        builder.setTarget(bookingSummaryActivity.addOns2.size() > 1 ? bookingSummaryActivity.containerLayout : bookingSummaryActivity.addOnsTopContainer);
        MaterialShowcaseView.setDismissText(materialShowcaseView, bookingSummaryActivity.dbHelper.getLocalizedString("ad_ok"));
        builder.setContentText(bookingSummaryActivity.dbHelper.getLocalizedString("bs_eclc_help_desc"));
        MaterialShowcaseView.setShapePadding(materialShowcaseView, 0);
        // singleUse together with a PrefsManager under id "4" ties the shown state to that id, so
        // the library can skip this showcase later.
        materialShowcaseView.singleUse = true;
        materialShowcaseView.prefsManager = new PrefsManager(materialShowcaseView.getContext(), "4");
        materialShowcaseView.setDismissButtonClickListener(bookingSummaryActivity);
        builder.show();
    }

    public ShowcaseRunnable(BookingSummaryActivity bookingSummaryActivity) {
        this.activity = bookingSummaryActivity;
        // Every instance built through this constructor has firstRun set to true.
        this.firstRun = true;
    }
}
