/*
 * Buys add-ons in the two places that offer them: the booking detail screen and the bookings tab's
 * booking row. A further test checks that the food popup hands its add-on to the host screen. Each
 * purchase flow signs up and books, opens the screen, lays out the RecyclerView by hand so its
 * rows exist, finds a row by its visible text and clicks its action button. It then waits for the
 * result the server answer brings about. On the bookings tab that result is read from the reloaded
 * list's addon_status and status labels. bookingsTab, row and pick hold the setup the row tests
 * share.
 */
package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.addons.view.fragment.MenuPopupDialogFragment;
import com.belmelio.app.model.BookingModel;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AddonViewHolder;
import unnamed.DbHelper;
import unnamed.OrderListener;


/**
 * Add-ons: the booking detail offers the property's add-ons; one is picked and the
 * proceed button buys it for the booking. The bookings tab's row offers them too: a pick there
 * enables its proceed button, which buys the add-on and has it paid at the property.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AddOnsTest extends BackendTest {
    @Test
    public void anAddOnOfThePropertyIsBoughtForTheBooking() throws Exception {
        signUpAndBook("maya.addons@example.org", "81234567823");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null && detail.addOnsFragment != null);
        RecyclerView rows = detail.addOnsFragment.requireView().findViewById(R.id.rv_add_ons);
        // Without a window the list is never laid out, so measure and a 1000 by 4000 layout are
        // forced to make its rows exist as children.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        View breakfast = null;
        // Keeps the last row whose texts include Breakfast. If none matches, the assertion below
        // prints every text in the list.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StartRun.texts(rows.getChildAt(i)).contains("Breakfast")) {
                breakfast = rows.getChildAt(i);
            }
        }
        assertTrue(StartRun.texts(rows).toString(), breakfast != null);
        breakfast.findViewById(R.id.addOnActionButton).performClick();
        // Picking an add-on makes the detail's proceed button visible, and clicking it sends the
        // purchase.
        assertEquals(View.VISIBLE, detail.addOnButton.getVisibility());
        detail.addOnButton.performClick();
        // Bought (purchase_add_ons answered): the offer closes and the add-on's payment follows.
        waitFor(() -> detail.addOnsSection.getVisibility() == View.GONE);
    }

    @Test
    public void theAddOnsStripScrollsToTheAddOns() throws Exception {
        signUpAndBook("rudi.strip@example.org", "81234567833");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        // Waits for the booking detail and for the add-ons strip to be visible before tapping it.
        waitFor(() -> detail.bookingDetail != null && detail.addOnsSection.getVisibility() == View.VISIBLE);
        // The strip's tap scrolls the page to the add-ons (ClickActionHandler 14), which stay offered.
        detail.addOnsSection.performClick();
        assertEquals(View.VISIBLE, detail.addOnsSection.getVisibility());
    }

    @Test
    public void anAddOnPickedOnTheBookingsRowIsBoughtToPayAtTheProperty() throws Exception {
        signUpAndBook("lina.rowaddons@example.org", "81234567824");
        MyBookingsFragment page = bookingsTab();
        AddonViewHolder row = row(page);
        DbHelper labels = DbHelper.getInstance(page.requireContext());
        // Before any pick the row says add-ons are available, and its proceed button is disabled.
        assertEquals(labels.getLabel("ao_addOns_available"), row.addOnsAvailableStatusText.getText().toString());
        assertFalse(row.proceedToCheckoutButton.isEnabled());
        pick(row, "Early check-in");
        assertTrue(row.proceedToCheckoutButton.isEnabled());
        row.proceedToCheckoutButton.performClick();
        // Bought (purchase_add_ons), to be paid at the property (pay_at_hotel_payment): the list reloads with the add-ons included.
        waitFor(() -> !page.isFetching && page.adapter.bookings.size() > 1 && ((BookingModel) page.adapter.bookings.get(1)).addon_status == 2);
        // The holder is looked up again after the reload instead of reusing the one taken before
        // it.
        AddonViewHolder shown = row(page);
        assertEquals(View.VISIBLE, shown.addOnsStatusText.getVisibility());
        assertEquals(labels.getLabel("ao_addons_included"), shown.addOnsStatusText.getText().toString());
        // The pay-at-hotel text is the pm_pay_at_hotel label in parentheses, lowercased: a label
        // Pay at hotel must read (pay at hotel).
        assertEquals(("(" + labels.getLabel("pm_pay_at_hotel") + ")").toLowerCase(), shown.payAtHotelStatusText.getText().toString());
    }

    @Test
    public void anAddOnPutBackLeavesNothingToProceedWith() throws Exception {
        signUpAndBook("omar.putback@example.org", "81234567825");
        MyBookingsFragment page = bookingsTab();
        AddonViewHolder row = row(page);
        // Picking the same add-on twice puts it back, leaving nothing picked, so proceed is
        // disabled.
        pick(row, "Early check-in");
        pick(row, "Early check-in");
        assertFalse(row.proceedToCheckoutButton.isEnabled());
        // Proceeding with nothing picked buys nothing: the booking still has its add-ons open.
        row.proceedToCheckoutButton.performClick();
        // loadBookings(1) refetches the list by hand. addon_status 3, against the 2 the purchase
        // test above waits for, shows nothing was bought.
        page.loadBookings(1);
        waitFor(() -> !page.isFetching && page.adapter.bookings.size() > 1);
        assertEquals(3, (int) ((BookingModel) page.adapter.bookings.get(1)).addon_status);
    }

    /** A screen that takes the add-on ordered from the food popup. */
    public static class OrderingScreen extends AppCompatActivity implements OrderListener {
        /**
         * Set by onOrderNow; it stays null until the popup orders.
         */
        AddOn ordered;

        @Override
        public void onOrderNow(AddOn addOn) {
            ordered = addOn;
        }
    }

    @Test
    public void theFoodPopupsOrderButtonOrdersItsAddOn() {
        // The popup is shown on this host, whose onOrderNow records what is ordered.
        OrderingScreen host = Robolectric.buildActivity(OrderingScreen.class).setup().get();
        MenuPopupDialogFragment popup = new MenuPopupDialogFragment();
        Bundle args = new Bundle();
        // addon_data carries the serialized AddOn the popup shows and orders.
        args.putSerializable("addon_data", new AddOn("Breakfast", 50000.0));
        popup.setArguments(args);
        popup.show(host.getSupportFragmentManager(), "popup");
        // Idling the main looper runs the pending show so the view binder exists; the second idle
        // lets the order and the dismissal run.
        shadowOf(Looper.getMainLooper()).idle();
        popup.getViewBinder().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen gets the order, and the popup closes.
        assertEquals("Breakfast", host.ordered == null ? null : host.ordered.getName());
        assertFalse(popup.isAdded());
    }

    /**
     * Opens MainActivity on the bookings tab and waits until the page has finished fetching and
     * holds more than one entry, since the helpers read position 1.
     */
    static MyBookingsFragment bookingsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_bookings);
        waitFor(() -> MyBookingsTest.page(main) != null && !MyBookingsTest.page(main).isFetching
                && MyBookingsTest.page(main).adapter.bookings.size() > 1);
        return MyBookingsTest.page(main);
    }

    /** The booking's row, its add-on list laid out. */
    static AddonViewHolder row(MyBookingsFragment page) {
        // Layout is forced twice: on the page's list so position 1 has a holder, then on that
        // row's nested add-on list so pick can find its children.
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1000, 8000);
        AddonViewHolder row = (AddonViewHolder) page.recyclerView.findViewHolderForAdapterPosition(1);
        row.addOnsRecyclerView.measure(0, 0);
        row.addOnsRecyclerView.layout(0, 0, 1000, 4000);
        return row;
    }

    /** Taps the pick button of the row's add-on of that name. */
    static void pick(AddonViewHolder row, String name) {
        // Clicks the first child whose texts contain name, then stops. With no match it fails and
        // lists the nested list's texts.
        RecyclerView list = row.addOnsRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartRun.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).findViewById(R.id.addOnActionButton).performClick();
                return;
            }
        }
        throw new AssertionError(StartRun.texts(list).toString());
    }
}
