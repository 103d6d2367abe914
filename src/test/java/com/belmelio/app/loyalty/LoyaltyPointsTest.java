package com.belmelio.app.loyalty;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Red Club points job (issue 12): the Red Club tab's points card opens the points page, which
 * shows the member's balance, tier and earning rate from the server's points history.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoyaltyPointsTest extends BackendTest {
    @Test
    public void pointsCardOpensThePointsPageWithBalanceAndTier() throws Exception {
        WishListTest.signUp(server, "Putri", "putri.points@example.org");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_red_club);
        waitUntil(() -> profile(main) != null && profile(main).getView() != null, 20_000);
        profile(main).getView().findViewById(R.id.cv_loyalty_points).performClick();
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(LoyaltyPointsActivity.class.getName(), next == null ? null : next.getComponent().getClassName());

        LoyaltyPointsActivity points = Robolectric.buildActivity(LoyaltyPointsActivity.class, next).setup().get();
        waitUntil(() -> points.isDataLoaded(), 20_000);
        List<String> shown = StartRun.texts(points.getWindow().getDecorView());
        for (String text : new String[] {"0", "\u2248 Rp0", "Red", "Earn points on every completed stay.", "\u2248 1 point = Rp 100"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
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
