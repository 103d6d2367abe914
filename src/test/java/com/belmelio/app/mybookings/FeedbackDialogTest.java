/*
 * Checks the feedback question that appears on the main screen after the guest returns from a paid
 * booking's voucher. backFromTheVoucher drives the main screen out to the voucher and back, and
 * shown waits for a tagged dialog to be ready. Each answer is then read back from the server with
 * appFeedback, whose array holds the "great" flag first and the typed suggestions second. A fourth
 * test calls PropTagViewModel directly with no stored key.
 */
package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.loyalty.ScratchCardTest;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;
import unnamed.DbHelper;
import unnamed.PropTagViewModel;
import unnamed.TranslationsRequest;

/**
 * In-app feedback: back on the main screen after a booking's voucher, the app asks how
 * the booking went; "great" goes on to the store-rating dialog, "not great" to the suggestions
 * dialog, and each answer is kept on the booking by the server. The question is asked once.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FeedbackDialogTest extends BackendTest {
    @Test
    public void aGreatBookingIsKeptAndTheStoreRatingIsOffered() throws Exception {
        // Each test signs up its own guest with a distinct email and phone, so bookings and
        // feedback never mix between tests.
        String bookingId = signUpAndBook("maya.feedback@example.org", "81234567871");
        ActivityController<MainActivity> mainScreen = backFromTheVoucher(bookingId);
        MainActivity main = mainScreen.get();
        DialogFragment asked = shown(main, "Feedback Dialog");
        // The expected text comes from DbHelper's label, so the check follows whatever
        // translations are loaded rather than a fixed English string.
        assertEquals(DbHelper.getInstance(main).getLabel("fe_booking_exp"), ((TextView) asked.getView().findViewById(R.id.txt_feedback_message)).getText().toString());
        asked.getView().findViewById(R.id.btn_positive).performClick();
        DialogFragment rating = shown(main, "Feedback Rating");
        // Index 0 of appFeedback is the positive flag. The server is polled because the answer is
        // saved asynchronously after the tap.
        waitFor(() -> "true".equals(server.appFeedback(bookingId)[0]));
        assertEquals(DbHelper.getInstance(main).getLabel("fe_gps"), ((TextView) rating.getView().findViewById(R.id.txt_feedback_message)).getText().toString());
        // "OK, sure" opens the app's store listing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rating.getView().findViewById(R.id.btn_positive).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Back on the main screen later: asked no more.
        mainScreen.pause().resume();
        // This waits for a limited time for the question to appear again. Without the wait, the
        // null check below could pass only because the dialog had not shown yet.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Feedback Dialog") != null, 1_000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Feedback Dialog"));
    }

    @Test
    public void aBookingThatWasNotGreatSendsTheGuestsSuggestions() throws Exception {
        String bookingId = signUpAndBook("bayu.feedback@example.org", "81234567872");
        MainActivity main = backFromTheVoucher(bookingId).get();
        shown(main, "Feedback Dialog").getView().findViewById(R.id.btn_negative).performClick();
        DialogFragment improve = shown(main, "Feedback Service Improvement");
        ((EditText) improve.getView().findViewById(R.id.et_suggestions)).setText("A faster check-in, please.");
        improve.getView().findViewById(R.id.btn_positive).performClick();
        // The wait keys on index 1, the suggestions, which arrive with the second tap. The full
        // array, with "false" at index 0, is then checked in one step.
        waitFor(() -> "A faster check-in, please.".equals(server.appFeedback(bookingId)[1]));
        assertArrayEquals(new String[] {"false", "A faster check-in, please."}, server.appFeedback(bookingId));
    }

    @Test
    public void aNewUserWhoSawTheWelcomeCardIsAskedToo() throws Exception {
        // The home page first, with the new user's welcome scratch card; then the booking.
        WishListTest.signUp(server, "Nina", "nina.feedback@example.org");
        // The translations are fetched first. The wait below treats the scratch label reading "30"
        // as the sign that they have reached DbHelper.
        new TranslationsRequest(RuntimeEnvironment.getApplication()).getTranslations("en");
        waitFor(() -> "30".equals(DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("lbl_scratch_reveal_percent")));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ScratchCardTest.card(home) != null && ScratchCardTest.card(home).getView() != null);
        // The welcome card is dismissed so that only the booking's question is left to appear
        // later.
        ScratchCardTest.card(home).dismiss();
        String bookingId = MyBookingsTest.book(21, true);
        MainActivity main = backFromTheVoucher(bookingId).get();
        // Reaching a shown Feedback Dialog is the whole assertion, because shown fails if it never
        // appears.
        shown(main, "Feedback Dialog");
    }

    /** Property tags sent with no stored key: the sender's own listener hears of it. */
    @Test
    public void tagsSentWithoutAKeyAreAnsweredToTheSender() throws Exception {
        // A null temporary value means loadPropTagsFromJson finds no stored key.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(null);
        // A one-element array lets the anonymous listener hand its response back out.
        String[] heard = {null};
        new PropTagViewModel(RuntimeEnvironment.getApplication()).loadPropTagsFromJson(new JSONObject(), () -> null, new PropTagViewModel.TagUpdateListener() {
            public void onSuccess(String response) { heard[0] = response; }
            public void onFailure() { }
            public void onFinished() { }
        });
        // The no-key case reaches onSuccess, not onFailure, with this fixed text.
        assertEquals("Data not found", heard[0]);
    }

    /** The main screen, left for the paid booking's voucher and come back to once it is shown. */
    private static ActivityController<MainActivity> backFromTheVoucher(String bookingId) throws Exception {
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        // Earlier starts are cleared so that nextStarted returns the voucher intent launched by
        // the next call.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((BelmeLioApp) RuntimeEnvironment.getApplication()).openBookingVoucherOrPayment(mainScreen.get(), bookingId, false, "Pay Now", null, null);
        // Pausing and stopping the main screen copies what happens when the voucher screen covers
        // it.
        mainScreen.pause().stop();
        Intent intent = StartRun.nextStarted(5_000);
        ActivityController<BookingVoucherActivity> voucher = Robolectric.buildActivity(BookingVoucherActivity.class, intent).setup();
        // The voucher counts as shown once the booking id appears among its view texts.
        waitFor(() -> StartRun.texts(voucher.get().getWindow().getDecorView()).contains(bookingId));
        voucher.get().onBackPressed();
        voucher.pause().stop().destroy();
        // The main screen is resumed only after the voucher is destroyed, and this is the point
        // where the question is expected. The controller is returned so that callers can cycle it
        // again.
        mainScreen.start().resume();
        return mainScreen;
    }

    /** The dialog of that tag on the main screen, once its view is up. */
    private static DialogFragment shown(MainActivity main, String tag) throws Exception {
        // The check waits for both the fragment and its view, because callers call findViewById on
        // getView straight away.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
