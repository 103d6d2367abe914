package com.belmelio.app.loyalty;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belmelio.app.StartRun;
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity;
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.BackendServer;

import static com.belmelio.app.loyalty.WishListTest.idleUntil;
import static org.junit.Assert.assertTrue;

/**
 * The Red Club job (issue 12): the landing page, as the More tab opens it, shows the server's tiers,
 * and its buy button offers the membership plan.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoyaltyLandingTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(443);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @org.junit.Before
    public void providers() {
        StartRun.startProviders();
    }

    @Test
    public void landingShowsTheTiersAndPlans() throws Exception {
        WishListTest.signUp(server, "Joko", "joko.club@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoyaltyLandingActivity.class);
        intent.putExtra("coming_from_profile", true);
        intent.putExtra("extra_from_booking", false);
        intent.putExtra("key-source", "profilepage");
        LoyaltyLandingActivity landing = Robolectric.buildActivity(LoyaltyLandingActivity.class, intent).setup().get();
        idleUntil(() -> texts(landing).contains("Gold"), 20_000);
        List<String> shown = texts(landing);
        for (String text : new String[] {"Red", "Silver", "Gold"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // A guest's buy button asks for the plans and offers the first (3 months, 49,000 IDR) with its
        // tier's benefits in the buy sheet.
        landing.findViewById(com.belmelio.app.R.id.btnBookNextStay).performClick();
        idleUntil(() -> sheet(landing) != null && sheet(landing).getView() != null, 20_000);
        List<String> offered = StartRun.texts(sheet(landing).getView());
        assertTrue(offered.toString(), offered.contains("Rp 49.000") && offered.contains("Member prices on every stay"));
    }

    private static LoyaltyBuyRedClubBottomSheetDialog sheet(LoyaltyLandingActivity landing) {
        for (Fragment f : landing.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoyaltyBuyRedClubBottomSheetDialog) {
                return (LoyaltyBuyRedClubBottomSheetDialog) f;
            }
        }
        return null;
    }

    private static List<String> texts(android.app.Activity activity) {
        return StartRun.texts(activity.getWindow().getDecorView());
    }
}
