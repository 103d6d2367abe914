package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.BackendServer;

/**
 * Add-ons (issue 11): the booking detail offers the property's add-ons; one is picked and the
 * proceed button buys it for the booking.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AddOnsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(443);
        MyBookingsTest.server = server;
        // Retrofit hands its answers (purchase_add_ons) to the main thread only on Android's VM, which it
        // knows by its name: so it does under Robolectric too (set while its platform is first looked up).
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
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
    public void anAddOnOfThePropertyIsBoughtForTheBooking() throws Exception {
        signUpAndBook("maya.addons@example.org", "81234567823");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null && detail.addOnsFragment != null);
        RecyclerView rows = detail.addOnsFragment.requireView().findViewById(R.id.rv_add_ons);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        View breakfast = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StartRun.texts(rows.getChildAt(i)).contains("Breakfast")) {
                breakfast = rows.getChildAt(i);
            }
        }
        assertTrue(StartRun.texts(rows).toString(), breakfast != null);
        breakfast.findViewById(R.id.addOnActionButton).performClick();
        assertEquals(View.VISIBLE, detail.addOnButton.getVisibility());
        detail.addOnButton.performClick();
        // Bought (purchase_add_ons answered): the offer closes and the add-on's payment follows.
        waitFor(() -> detail.addOnsSection.getVisibility() == View.GONE);
    }
}
