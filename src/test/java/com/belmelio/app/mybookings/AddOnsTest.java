package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;


/**
 * Add-ons (issue 11): the booking detail offers the property's add-ons; one is picked and the
 * proceed button buys it for the booking.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AddOnsTest extends BackendTest {
    @BeforeClass
    public static void answersOnTheMainThread() throws Exception {
        retrofitOnMainThread();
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
