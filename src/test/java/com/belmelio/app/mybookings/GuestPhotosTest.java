/*
 * Checks the guest-photo step that follows rating a finished stay. photosOfRatedStay books, moves
 * the stay into the past, rates it and opens the photos screen through the thank-you dialog. The
 * tests then submit with no photo, upload a photo returned from the gallery, or back out of the
 * screen. One fragment tag, "GuestReviewSubmissionDialogFragment Dialog", is reused for the
 * thank-you dialog, the leave prompt and the success dialog, so each check first finds the
 * fragment by that tag.
 */
package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.AfterBookingTest.tapOnFirstBooking;
import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import java.time.LocalDate;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.RateBookingActivity;
import com.belmelio.app.ui.activity.RateStayWithGuestPhotosActivity;
import com.belmelio.app.ui.fragment.dialog.GuestPhotoUploadSuccessDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Guest photos of a rated stay: the rating's "add photos" opens the photos screen with
 * the review the server made; a photo picked from the gallery is uploaded and sent with the review;
 * submitting without a photo gets the screen's message, and leaving it asks first.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GuestPhotosTest extends BackendTest {
    @Test
    public void submittingWithoutAPhotoGetsTheScreensMessage() throws Exception {
        RateStayWithGuestPhotosActivity photos = photosOfRatedStay("rudi.photos@example.org", "81234567841");
        photos.findViewById(R.id.btnSubmitPhotos).performClick();
        // The toast must match the validation label word for word.
        assertEquals(DbHelper.getInstance(photos).getLabel("add_photo_validation_alert"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentWithTheReview() throws Exception {
        RateStayWithGuestPhotosActivity photos = photosOfRatedStay("tomi.photos@example.org", "81234567843");
        // The first slot: the gallery opens; the photo picked there is uploaded and fills the slot.
        RecyclerView slots = photos.findViewById(R.id.recyclerView);
        // The RecyclerView is measured and laid out by hand. Without this it creates no view
        // holders, and findViewHolderForAdapterPosition would return null.
        slots.measure(0, 0);
        slots.layout(0, 0, 1000, 1000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAddPhoto).performClick();
        Intent gallery = StartRun.nextStarted(5_000);
        // The temp file is written with a few fixed bytes, and its path is handed back as the
        // gallery's result.
        File picked = File.createTempFile("pool", ".jpg");
        Files.write(picked.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xff, (byte) 0xd9});
        // The result is delivered for the gallery intent the screen started, with the file path
        // under "extra.file_path".
        shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("extra.file_path", picked.getAbsolutePath()));
        // The upload is done when isUploading is false and the first photo has a remote URL.
        waitFor(() -> !photos.isUploading && !TextUtils.isEmpty(photos.photos.get(0).getRemoteUrl()));
        // Submitted with the review: the server takes it and the screen thanks the guest.
        photos.findViewById(R.id.btnSubmitPhotos).performClick();
        // The success dialog shares the tag with the other dialogs, so its class is checked
        // instead.
        waitFor(() -> photos.getSupportFragmentManager().findFragmentByTag("GuestReviewSubmissionDialogFragment Dialog") instanceof GuestPhotoUploadSuccessDialogFragment);
    }

    @Test
    public void leavingAsksFirst() throws Exception {
        RateStayWithGuestPhotosActivity photos = photosOfRatedStay("sinta.photos@example.org", "81234567842");
        // The toolbar's back asks; "add photos" stays on the screen, the other button leaves it.
        photos.findViewById(R.id.btn_tool_bar_back).performClick();
        // The prompt's view must exist before its buttons can be found.
        waitFor(() -> ask(photos) != null && ask(photos).getView() != null);
        ask(photos).getView().findViewById(R.id.btnLeft).performClick();
        waitFor(() -> ask(photos) == null);
        // btnLeft only dismisses the prompt, so the activity stays open.
        assertFalse(photos.isFinishing());
        photos.findViewById(R.id.btn_tool_bar_back).performClick();
        waitFor(() -> ask(photos) != null && ask(photos).getView() != null);
        ask(photos).getView().findViewById(R.id.btnRight).performClick();
        // btnRight finishes the screen.
        assertTrue(photos.isFinishing());
    }

    /**
     * This returns whatever fragment holds the shared tag, or null once it is dismissed.
     */
    private static androidx.fragment.app.Fragment ask(RateStayWithGuestPhotosActivity photos) {
        return photos.getSupportFragmentManager().findFragmentByTag("GuestReviewSubmissionDialogFragment Dialog");
    }

    /** Rates a stay that ended yesterday from the bookings tab and taps the thank-you dialog's "add photos". */
    static RateStayWithGuestPhotosActivity photosOfRatedStay(String email, String phone) throws Exception {
        String bookingId = signUpAndBook(email, phone);
        // The stay is moved to start two days ago, so a one-night stay ended yesterday and can be
        // rated.
        assertTrue(server.moveStay(bookingId, LocalDate.now().minusDays(2)));
        RateBookingActivity rate = Robolectric.buildActivity(RateBookingActivity.class, tapOnFirstBooking(R.id.btn_rate_now)).setup().get();
        // The form is filled only after both the questions and the booking detail have loaded.
        waitFor(() -> rate.reviewQuestions != null && rate.bookingDetail != null);
        rate.ratingBar.setRating(5);
        rate.commentEditText.setText("Lovely pool.");
        rate.submitButton.performClick();
        waitFor(() -> thanks(rate) != null && thanks(rate).getView() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The thank-you dialog's right button is the "add photos" action.
        thanks(rate).getView().findViewById(R.id.btnRight).performClick();
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(RateStayWithGuestPhotosActivity.class.getName(), intent.getComponent().getClassName());
        RateStayWithGuestPhotosActivity photos = Robolectric.buildActivity(RateStayWithGuestPhotosActivity.class, intent).setup().get();
        // The screen must already hold the review the server returned, and it must be marked
        // successful.
        assertTrue(photos.guestReviewsResponse != null && photos.guestReviewsResponse.success);
        return photos;
    }

    /**
     * thanks is cast to DialogFragment so that callers can reach getView.
     */
    private static androidx.fragment.app.DialogFragment thanks(RateBookingActivity rate) {
        return (androidx.fragment.app.DialogFragment) rate.getSupportFragmentManager().findFragmentByTag("GuestReviewSubmissionDialogFragment Dialog");
    }
}
