// Pending: GET /api/v14/checkins is served now, but the home's rate-your-stay widget stays empty: the stand-in's check-in answer lists only bookings still to come and sends no is_eligible_to_review (the last unrated stay that HomeFragment reads).
package com.belmelio.app.home;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.BackendServer;

import static com.belmelio.app.home.SearchTest.idleUntil;
import static org.junit.Assert.assertTrue;

/** The home's rate-your-stay widget: a stay that ends today asks for its rating. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeRateStayTest {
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
        com.belmelio.app.StartRun.startProviders();
    }

    @Test
    public void aStayEndingTodayAsksTheHomeForItsRating() throws Exception {
        com.belmelio.app.mybookings.MyBookingsTest.server = server;
        String booking = com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook("dewi.home@example.org", "81234567871");
        // One night that ends today.
        assertTrue(server.moveStay(booking, java.time.LocalDate.now().minusDays(1)));

        com.belmelio.app.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.belmelio.app.ui.activity.MainActivity.class).setup().get();
        idleUntil(() -> home(main) != null && home(main).getRateYourStayBinding() != null
                && home(main).getRateYourStayBinding().getRecyclerView().getChildCount() > 0, 20_000);
        java.util.List<String> shown = com.belmelio.app.StartRun.texts(home(main).getRateYourStayBinding().getRootView());
        assertTrue(shown.toString(), shown.toString().contains("BelmeLio Kemang Residence"));
    }

    static com.belmelio.app.ui.fragment.HomeFragment home(androidx.fragment.app.FragmentActivity main) {
        return SearchJobsTest.find(main.getSupportFragmentManager(), com.belmelio.app.ui.fragment.HomeFragment.class);
    }

}
