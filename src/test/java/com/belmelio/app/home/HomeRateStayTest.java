/*
 * Checks that a stay ending today appears in the home's rate-your-stay list. It signs a user up
 * with a booking, then moves that stay on the server so its single night ends today. It opens
 * MainActivity and waits until the widget's list has items. It then lays the list out and looks
 * for the hotel name among the widget's texts.
 */
package com.belmelio.app.home;

import com.belmelio.app.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.home.HomeJobsTest.home;
import static org.junit.Assert.assertTrue;

/** The home's rate-your-stay widget: a stay that ends today asks for its rating. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeRateStayTest extends BackendTest {
    @Test
    public void aStayEndingTodayAsksTheHomeForItsRating() throws Exception {
        // Returns the booking's id, which moveStay uses to shift the stay to start yesterday.
        String booking = com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook("dewi.home@example.org", "81234567871");
        // One night that ends today.
        assertTrue(server.moveStay(booking, java.time.LocalDate.now().minusDays(1)));

        com.belmelio.app.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.belmelio.app.ui.activity.MainActivity.class).setup().get();
        // Binding and rows arrive asynchronously; polls up to 20 s for at least one stay to rate.
        waitUntil(() -> home(main) != null && home(main).getRateYourStayBinding() != null
                && home(main).getRateYourStayBinding().getRecyclerView().getAdapter().getItemCount() > 0, 20_000);
        android.view.View widget = home(main).getRateYourStayBinding().getRootView();
        // On the home (the widget arrangement lists it), laid out as a screen of 1080 px.
        assertTrue(widget.isAttachedToWindow());
        androidx.recyclerview.widget.RecyclerView list = home(main).getRateYourStayBinding().getRecyclerView();
        // Measured 1080 px wide with unbounded height and then laid out, so its rows are bound
        // before their texts are read.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 2000);
        java.util.List<String> shown = com.belmelio.app.StartRun.texts(widget);
        assertTrue(shown.toString(), shown.toString().contains("BelmeLio Kemang Residence"));
    }
}
