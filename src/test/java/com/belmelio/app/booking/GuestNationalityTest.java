/*
 * Checks that a nationality picked on the More tab reaches the server's record of a pay-at-hotel
 * booking. A new user signs up and picks a country in the nationality list reached from More. The
 * test then reads that country's id back from the preferences. A room is booked and confirmed to
 * pay at the hotel through the arrival-time screen, and the server's stored guest details are
 * compared with that id.
 */
package com.belmelio.app.booking;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.account.SettingsTest;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.BookingSummaryActivity;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.country.NationalitySelectionActivity;
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static com.belmelio.app.booking.BookingSummaryTest.bookFirstRoom;
import static com.belmelio.app.booking.BookingSummaryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Booking: the nationality a logged-in guest chose on the More tab (saved to the
 * profile) goes with the booking's guest details when it is confirmed to pay at the hotel.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GuestNationalityTest extends BackendTest {
    /**
     * Clearing first keeps a nationality or login stored by an earlier test from standing in for
     * the one picked here.
     */
    @Before
    public void clearPreferences() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void theNationalityChosenOnMoreGoesWithThePayAtHotelBooking() throws Exception {
        WishListTest.signUp(server, "Nadia", "nadia.pah@example.org");
        MoreFragment more = SettingsTest.openMore();
        SettingsTest.tap(more.findViewById(R.id.ll_nationality));
        // The More row opens the country list; nextStarted waits up to 10 seconds for that launch
        // and returns its intent.
        Intent pick = StartRun.nextStarted(10_000);
        NationalitySelectionActivity countries = Robolectric.buildActivity(NationalitySelectionActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.rv_country_list);
        // Countries load from the server after setup, so rows are awaited before a row is looked
        // up by name.
        waitUntil(() -> list.getAdapter().getItemCount() > 0, 20_000);
        SettingsTest.tap(SettingsTest.row(list, "Vietnam").findViewById(R.id.rb_currency));
        SettingsTest.tap(countries.findViewById(R.id.btn_continue));
        // Continue saves the choice and closes the list. Reading the id only after it finishes
        // means the value is the saved choice rather than an earlier one.
        waitUntil(countries::isFinishing, 20_000);
        int vietnam = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getNationalityData().getId();

        BookingSummaryActivity summary = bookFirstRoom();
        // Only the phone is filled in; the name is left to come from the signed-up profile.
        summary.phoneInput.setText("+6281234567");
        summary.payAtHotelCheckBox.setChecked(true);
        summary.continueButton.performClick();
        BookingArrivalTimeActivity arrival = Robolectric.buildActivity(BookingArrivalTimeActivity.class,
                started(BookingArrivalTimeActivity.class)).setup().get();
        RecyclerView slots = arrival.findViewById(R.id.rv_arrival_list);
        waitUntil(() -> slots.getChildCount() > 2, 10_000);
        // Any slot would do. The third one is clicked, which is why more than two rows are awaited
        // first.
        slots.getChildAt(2).performClick();
        arrival.findViewById(R.id.btn_confirm).performClick();
        started(BookingVoucherActivity.class);

        // The guest record is read from the server rather than the app, showing that the
        // nationality went out with the booking request.
        JsonObject guest = server.bookingGuest(summary.getBooking().mId).getAsJsonObject("guest_detail");
        assertEquals(String.valueOf(vietnam), guest.get("country_id").getAsString());
        assertTrue(guest.get("true_nationality").getAsBoolean());
        // The first name was never typed on the summary, so it must have come from the account.
        assertEquals("Nadia", guest.get("first_name").getAsString());
    }
}
