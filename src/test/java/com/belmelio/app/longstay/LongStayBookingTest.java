package com.belmelio.app.longstay;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity;
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.model.Country;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.DbHelper;
import unnamed.TranslationsRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Long-stay booking: a room reserved on the property page is booked on the server (book_now, as
 * the page's availability check) and opens the review screen with the month's total to pay; with
 * the guest's details filled in, pay now goes on to payment with the stay's price (left unpaid),
 * keeping the nationality ticked and chosen on the review for the payment's guest details.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LongStayBookingTest extends BackendTest {
    @Test
    public void aChosenRoomIsReviewedAndBookedThenGoesToPayment() throws Exception {
        Intent pay = bookARoom("dewi.lsbook@example.org");
        assertEquals(3_600_000.0, pay.getDoubleExtra("EXTRA_HOTEL_PRICE", 0), 0.1);
        assertEquals("Rp3.960.000", pay.getStringExtra("extra_amount_to_pay"));
    }

    @Test
    public void aPaidLongStayIsTheUpcomingCardOfTheLongStayHome() throws Exception {
        Intent pay = bookARoom("sinta.upcoming@example.org");
        // Billing: the payment, as only a test may mark it.
        assertTrue(server.markPaid(pay.getStringExtra("booking_salt")));
        // The labels, as the splash screen loads them at start (the home's scratch card reads one).
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        LongStayJobsTest.await(() -> "30".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_scratch_reveal_percent")), 10_000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LongStayJobsTest.await(() -> main.findViewById(R.id.koolkostTab) != null, 10_000);
        main.findViewById(R.id.koolkostTab).performClick();
        LongStayJobsTest.await(() -> LongStayJobsTest.upcoming(main) != null && LongStayJobsTest.upcoming(main).getView() != null
                && StartRun.texts(LongStayJobsTest.upcoming(main).getView()).contains("KoolKost Blok M"), 20_000);
        List<String> card = LongStayJobsTest.upcoming(main) == null || LongStayJobsTest.upcoming(main).getView() == null ? null : StartRun.texts(LongStayJobsTest.upcoming(main).getView());
        assertTrue(String.valueOf(card), card != null && card.contains("KoolKost Blok M") && card.contains("Single Room, shared kitchen"));
        assertTrue(LongStayJobsTest.upcoming(main).getView().isShown());
    }

    @Test
    public void aNationalityTickedAndChosenOnTheReviewGoesOnToPayment() throws Exception {
        bookARoom("rina.nationality@example.org", "Vietnam");
        // Kept for the payment's guest details (ExchangeVm sends it as country_id, true_nationality).
        Country kept = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getNationalityData();
        assertEquals("Vietnam", kept == null ? null : kept.getName());
    }

    static Intent bookARoom(String email) throws Exception {
        return bookARoom(email, null);
    }

    @Test
    public void theReviewShowsTheStaysPropertyRoomDatesAndCounts() throws Exception {
        // The labels, as the splash screen loads them at start.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        LongStayJobsTest.await(() -> "Rooms".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("sh_rooms")), 10_000);
        KoolKostReviewBookingActivity review = openReview("tari.review@example.org");
        // The dates' title comes by setTextLabel, posted from its own thread.
        LongStayJobsTest.await(() -> LongStayJobsTest.texts(review).contains("Check-in - Check-out"), 10_000);
        List<String> shown = LongStayJobsTest.texts(review);
        // The review's own labels: the dates' title, the plan, and the guest-count alert with the booked count.
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList("Check-in - Check-out", "Accommodation only", "This booking is for 1 guest(s).")));
        // The stay as booked, a month: the property, its room, check-in and check-out, nights, rooms and guests.
        DbHelper labels = DbHelper.getInstance(review);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.getDefault());
        for (String text : Arrays.asList("KoolKost Blok M", "Single Room, shared kitchen", LocalDate.parse(review.booking.mCheckInDate).format(day),
                LocalDate.parse(review.booking.mCheckOutDate).format(day), "30 " + labels.getLabel("pm_nights"),
                "1 " + labels.getLabel("sh_rooms"), "1 " + labels.getLabel("guests"))) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    /** Reserves KoolKost Blok M's first room for a month as a new user; returns the review screen it opens, with its total to pay. */
    static KoolKostReviewBookingActivity openReview(String email) throws Exception {
        LongStayJobsTest.searchCity("jakarta", "Jakarta");
        WishListTest.signUp(server, "Dewi", email);
        LongStayDetailPageActivity detail = LongStayJobsTest.openDetail("koolkost-blok-m-jakarta", "KoolKost Blok M");
        RecyclerView rooms = detail.findViewById(R.id.rvRoomType);
        LongStayJobsTest.await(() -> rooms.getAdapter() != null, 20_000);
        LongStayJobsTest.shown(rooms);
        // A second later (the button drops taps within a second of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rooms.findViewById(R.id.bookroom).performClick();
        Intent next = StartRun.nextStarted(20_000);
        assertEquals(KoolKostReviewBookingActivity.class.getName(), next == null ? null : next.getComponent().getClassName());

        KoolKostReviewBookingActivity review = Robolectric.buildActivity(KoolKostReviewBookingActivity.class, next).setup().get();
        LongStayJobsTest.await(() -> LongStayJobsTest.texts(review).contains("Pay now"), 20_000);
        // The total to pay for the month (the residency price with its taxes).
        List<String> shown = LongStayJobsTest.texts(review);
        assertTrue(String.valueOf(shown), shown.contains("Rp3.960.000"));
        // The guest's title and phone code show once each: their pickers are hidden and sizeless.
        assertTrue(String.valueOf(shown), Collections.frequency(shown, DbHelper.getInstance(review).getLabel("pm_mr")) == 1
                && Collections.frequency(shown, "+62") == 1);
        return review;
    }

    /** Books KoolKost Blok M's first room for a month as a new user (with a nationality ticked and chosen, when given) and goes on to pay; returns the payment's intent. */
    static Intent bookARoom(String email, String nationality) throws Exception {
        KoolKostReviewBookingActivity review = openReview(email);
        // The guest's last name and phone, the booking conditions accepted; then pay now.
        ((TextInputLayout) review.findViewById(R.id.input_layout_last_name)).getEditText().setText("Lestari");
        ((EditText) review.findViewById(R.id.input_number)).setText("81234567841");
        ((CheckBox) review.findViewById(R.id.chk_booking_condition)).setChecked(true);
        if (nationality != null) {
            ((CheckBox) review.findViewById(R.id.chk_nationality)).setChecked(true);
            Spinner countries = review.findViewById(R.id.spn_nationality);
            LongStayJobsTest.await(() -> countries.getCount() > 0, 10_000);
            int at = -1;
            for (int i = 0; i < countries.getCount(); i++) {
                at = nationality.equals(((Country) countries.getItemAtPosition(i)).getName()) ? i : at;
            }
            assertTrue(nationality + " among " + countries.getCount() + " countries", at >= 0);
            countries.setSelection(at);
            shadowOf(Looper.getMainLooper()).idle();
        }
        review.findViewById(R.id.btn_pay_now).performClick();
        // On to payment (left unpaid) with the stay's price and the amount to pay.
        Intent pay = StartRun.nextStarted(10_000);
        assertEquals(BookingPayNowActivity.class.getName(), pay == null ? null : pay.getComponent().getClassName());
        return pay;
    }
}
