package com.belmelio.app.loyalty;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity;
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
 * The Red Club points job: the member's profile on the Red Club tab (the Red
 * Club page; someone who is not a member gets the landing, without the profile) has a points card,
 * which opens the points page: the member's balance, tier and earning rate.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoyaltyPointsTest extends BackendTest {
    @Test
    public void aPaidMemberSeesItsTierAndEarningRateInsteadOfTheUpgrade() throws Exception {
        WishListTest.signUp(server, "Sekar", "sekar.points@example.org");
        member();
        List<String> shown = StartRun.texts(openPoints().getWindow().getDecorView());
        for (String text : new String[] {"0", "Red", "Earn points on every completed stay.", "\u2248 1 point = Rp 100"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertFalse(shown.toString(), shown.contains("5 more room nights to Silver"));
    }

    @Test
    public void aCompletedStayEarnsPoints() throws Exception {
        String stay = MyBookingsTest.signUpAndBook("ayu.points@example.org", "81234567830");
        assertTrue(server.moveStay(stay, LocalDate.now().minusDays(10)));
        member();
        // One night of a paid stay, over: 10 points per Rp10,000 paid.
        List<String> shown = StartRun.texts(openPoints().getWindow().getDecorView());
        for (String text : new String[] {"357", "\u2248 Rp35700"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    /** A paid membership, whose voucher's button keeps the member's profile, as the payment's end opens it. */
    private static void member() throws Exception {
        String membership = LoyaltyLandingTest.buyAndPay();
        LoyaltyLandingTest.memberPage(LoyaltyLandingTest.voucher(membership), membership);
    }

    /** The points page as the Red Club tab's points card opens it, once its answer is shown. */
    private static LoyaltyPointsActivity openPoints() throws Exception {
        LoyaltyLandingActivity main = LoyaltyLandingTest.redClubTab();
        waitUntil(() -> profile(main) != null && profile(main).getView() != null, 20_000);
        profile(main).getView().findViewById(R.id.cv_loyalty_points).performClick();
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(LoyaltyPointsActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        LoyaltyPointsActivity points = Robolectric.buildActivity(LoyaltyPointsActivity.class, next).setup().get();
        waitUntil(() -> points.isDataLoaded(), 20_000);
        return points;
    }

    private static RedClubLoyaltyProfileFragment profile(LoyaltyLandingActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedClubLoyaltyProfileFragment) {
                return (RedClubLoyaltyProfileFragment) f;
            }
        }
        return null;
    }
}
