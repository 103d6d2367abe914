package com.belmelio.app.loyalty;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Red Club points job (issue 12): the Red Club tab's points card opens the points page, which
 * shows the user's balance and, to someone who is not a member, the next tier's progress in place of a tier;
 * a paid member sees the tier and its earning rate.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoyaltyPointsTest extends BackendTest {
    @Test
    public void pointsCardOpensThePointsPageWithBalanceAndNextTier() throws Exception {
        WishListTest.signUp(server, "Putri", "putri.points@example.org");
        LoyaltyPointsActivity points = openPoints();
        // The button's label is set off the main thread (DbHelper.setTextLabel), after the data.
        String book = points.getDbHelper().getLabel("lbl_book_next_stay");
        waitUntil(() -> StartRun.texts(points.getWindow().getDecorView()).contains(book), 10_000);
        List<String> shown = StartRun.texts(points.getWindow().getDecorView());
        // Not a member: no tier card, the next tier's progress instead.
        for (String text : new String[] {"0", "\u2248 Rp0", "5 more room nights to Silver", "Stay more to reach Silver.", "0/5", book}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertFalse(shown.toString(), shown.contains("Red") || shown.contains("Earn points on every completed stay."));
    }

    @Test
    public void aPaidMemberSeesItsTierAndEarningRateInsteadOfTheUpgrade() throws Exception {
        WishListTest.signUp(server, "Sekar", "sekar.points@example.org");
        LoyaltyLandingTest.buyAndPay();
        List<String> shown = StartRun.texts(openPoints().getWindow().getDecorView());
        for (String text : new String[] {"0", "Red", "Earn points on every completed stay.", "\u2248 1 point = Rp 100"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertFalse(shown.toString(), shown.contains("5 more room nights to Silver"));
    }

    @Test
    public void aCompletedStayEarnsPointsAndCountsTowardsTheNextTier() throws Exception {
        String stay = MyBookingsTest.signUpAndBook("ayu.points@example.org", "81234567830");
        assertTrue(server.moveStay(stay, LocalDate.now().minusDays(10)));
        // One night of a paid stay, over: 10 points per Rp10,000 paid, one of Silver's five nights.
        List<String> shown = StartRun.texts(openPoints().getWindow().getDecorView());
        for (String text : new String[] {"357", "\u2248 Rp35700", "4 more room nights to Silver", "1/5"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    /** The points page as the Red Club tab's points card opens it, once its answer is shown. */
    private static LoyaltyPointsActivity openPoints() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_red_club);
        waitUntil(() -> profile(main) != null && profile(main).getView() != null, 20_000);
        profile(main).getView().findViewById(R.id.cv_loyalty_points).performClick();
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(LoyaltyPointsActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        LoyaltyPointsActivity points = Robolectric.buildActivity(LoyaltyPointsActivity.class, next).setup().get();
        waitUntil(() -> points.isDataLoaded(), 20_000);
        return points;
    }

    private static RedClubLoyaltyProfileFragment profile(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedClubLoyaltyProfileFragment) {
                return (RedClubLoyaltyProfileFragment) f;
            }
        }
        return null;
    }
}
