/*
 * Robolectric tests that drive the hotel list's search sheet against the test backend and check
 * what reaches the server and what AppPreferences keeps. Each test opens the Bali list, opens the
 * sheet through openSheet and acts on it. Before the action that should or should not search, a
 * test notes how many requests the server has logged, and listAsked then looks only at requests
 * logged after that point. Preferences are cleared before every test, so a purpose chosen in one
 * test cannot show up as already chosen in the next.
 */
package com.belmelio.app.hotel;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.booking.BookingSummaryTest;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.hotellist.HotelListActivity;
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity;
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel list's search sheet and the travel purpose: the list's
 * update-search button opens the sheet, "Work" chosen there is kept as the travel purpose, the
 * sheet's search asks the list again, and a room then booked to pay at the hotel sends it
 * (travel_intent "business", as the sheet stores Work). The sheet shows the purpose chosen before,
 * its close button searches nothing, and a city chosen in it is the one searched.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ListSearchSheetTest extends BackendTest {
    /**
     * Runs before each test, so every test starts with no travel purpose stored.
     */
    @Before
    public void clearPreferences() {
        // commit() writes synchronously, so the clear is done before the test body reads any
        // preference.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    /**
     * Waits up to ten seconds for the next screen StartRun reports as started and fails unless it
     * is the given class; the intent is returned so the caller can build that activity from it.
     */
    private static Intent started(Class<?> screen) throws InterruptedException {
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Whether the app asked for a hotel list since the server's request number from. */
    private boolean listAsked(int from) {
        // The server's log of requests, in order; from is an index into it taken before the action
        // under test.
        List<String> requests = server.requests();
        // Only requests after from count: with from equal to the log's size the sublist is empty
        // and the answer is false; any request whose text contains "/hotels/list" makes it true.
        return requests.subList(from, requests.size()).stream().anyMatch(request -> request.contains("/hotels/list"));
    }

    /** Taps the list's update-search button: the search sheet it opens. */
    private static SearchQueryBottomSheetDialog openSheet(HotelListActivity list) {
        list.findViewById(R.id.btn_update).performClick();
        // The click shows the sheet through a fragment transaction that runs on the main looper;
        // without idling, the lookup below would find no fragment yet.
        shadowOf(Looper.getMainLooper()).idle();
        SearchQueryBottomSheetDialog sheet = (SearchQueryBottomSheetDialog) list.getSupportFragmentManager()
                .findFragmentByTag("SearchQueryBottomSheetDialog");
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void workChosenInTheListsSearchSheetGoesWithThePayAtHotelBooking() throws Exception {
        WishListTest.signUp(server, "Wira", "wira.work@example.org");
        HotelListActivity list = HotelListJobsTest.openList("bali", Calendar.MONDAY);
        Application app = RuntimeEnvironment.getApplication();
        // Empties Robolectric's queue of started activities, so the screens opened on the way to
        // the list are not read later as the booking's screens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The screens the start opened before the list.
        }

        SearchQueryBottomSheetDialog sheet = openSheet(list);
        sheet.requireView().findViewById(R.id.rb_work).performClick();
        // Counted after Work is picked and before search, so only the search's own request can
        // make listAsked true.
        int asked = server.requests().size();
        sheet.requireView().findViewById(R.id.btn_search).performClick();
        // The sheet's search asks the server for the list again.
        waitUntil(() -> listAsked(asked), 10_000);
        assertTrue(listAsked(asked));
        // Work is stored as "business", the value the booking later sends as travel_intent.
        assertEquals("business", AppPreferences.getInstance(app).getTravelPurpose());

        BookingSummaryActivity summary = BookingSummaryTest.bookFirstRoom();
        summary.phoneInput.setText("+6281234567");
        // Ticking pay at hotel makes continue lead to the arrival-time screen instead of a payment
        // screen.
        summary.payAtHotelCheckBox.setChecked(true);
        summary.continueButton.performClick();
        BookingArrivalTimeActivity arrival = Robolectric.buildActivity(BookingArrivalTimeActivity.class,
                started(BookingArrivalTimeActivity.class)).setup().get();
        RecyclerView slots = arrival.findViewById(R.id.rv_arrival_list);
        // The slot at index 2 is clicked next, so at least three rows must be laid out first.
        waitUntil(() -> slots.getChildCount() > 2, 10_000);
        slots.getChildAt(2).performClick();
        arrival.findViewById(R.id.btn_confirm).performClick();
        // Reaching the voucher screen means the booking was made, so the server now holds its
        // guest record.
        started(BookingVoucherActivity.class);

        assertEquals("business", server.bookingGuest(summary.getBooking().mId).get("travel_intent").getAsString());
    }

    @Test
    public void theSheetShowsThePurposeChosenBeforeAndItsCloseButtonSearchesNothing() throws Exception {
        HotelListActivity list = HotelListJobsTest.openList("bali", Calendar.MONDAY);
        SearchQueryBottomSheetDialog sheet = openSheet(list);
        RadioButton work = sheet.requireView().findViewById(R.id.rb_work);
        RadioButton leisure = sheet.requireView().findViewById(R.id.rb_leisure);
        // Both are unticked because the preferences were cleared before the test.
        assertFalse(work.isChecked() || leisure.isChecked());
        leisure.performClick();
        sheet.requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Close dismisses the sheet, so after idling its tag no longer finds a fragment.
        assertNull(list.getSupportFragmentManager().findFragmentByTag("SearchQueryBottomSheetDialog"));

        // Opened again, the sheet shows Leisure chosen; closed again, the list is not asked anew.
        // Past the button's one-second guard against a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
        // Counted after the first close, so only the second opening and closing are checked for a
        // list request.
        int asked = server.requests().size();
        sheet = openSheet(list);
        assertTrue(((RadioButton) sheet.requireView().findViewById(R.id.rb_leisure)).isChecked());
        sheet.requireView().findViewById(R.id.iv_close).performClick();
        // The condition never holds, so this just lets a full second pass, giving any late list
        // request time to reach the server.
        waitUntil(() -> false, 1_000);
        assertFalse(listAsked(asked));
        // Leisure stays stored even though the sheet was closed without a search.
        assertEquals("leisure", AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getTravelPurpose());
    }

    @Test
    public void aCityChosenInTheSheetIsSearched() throws Exception {
        HotelListActivity list = HotelListJobsTest.openList("bali", Calendar.MONDAY);
        SearchQueryBottomSheetDialog sheet = openSheet(list);
        // The area row opens the city picker as a child sheet, so it is looked up in the sheet's
        // child fragment manager.
        sheet.requireView().findViewById(R.id.viewArea).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment areas = sheet.getChildFragmentManager().findFragmentByTag("AreaBottomSheetDialog");
        assertNotNull(areas);
        RecyclerView cities = areas.requireView().findViewById(R.id.rv_area_sheet);
        // The cities come from the server, so rows appear only after that reply.
        waitUntil(() -> cities.getChildCount() > 0, 10_000);
        View jakarta = null;
        // Each row is read as a TextView; the row whose text is exactly Jakarta is kept, and if
        // there are several, the last one.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if ("Jakarta".equals(((TextView) cities.getChildAt(i)).getText().toString())) {
                jakarta = cities.getChildAt(i);
            }
        }
        assertNotNull(jakarta);
        jakarta.performClick();
        // The sheet's area field now shows the chosen city before any search.
        assertEquals("Jakarta", ((TextView) sheet.requireView().findViewById(R.id.tvSelectArea)).getText().toString());

        int asked = server.requests().size();
        sheet.requireView().findViewById(R.id.btn_search).performClick();
        waitUntil(() -> listAsked(asked), 10_000);
        // Rows without a slug are skipped here and below, so the wait ends only once real hotel
        // rows are listed.
        waitUntil(() -> list.hotels.stream().anyMatch(hotel -> hotel.mSlug != null), 10_000);
        List<String> rows = new ArrayList<>();
        list.hotels.stream().filter(hotel -> hotel.mSlug != null).forEach(hotel -> rows.add(hotel.mSlug));
        // The Jakarta hotel is listed and the Bali one is not, so the search used the city chosen
        // in the sheet instead of the list's first city.
        assertTrue(rows.toString(), rows.contains("belmelio-kemang-residence-jakarta"));
        assertFalse(rows.toString(), rows.contains("belmelio-kuta-beach-walk-bali"));
    }
}
