/*
 * Drives online check-in end to end against the test server from BackendTest. Each test signs up
 * and books through MyBookingsTest.signUpAndBook, then moves the stay's start with server.moveStay
 * before opening any screen. The first test fills the form, answers its gallery picker with a
 * temporary PNG as an activity result and sends it, then reaches the saved details and their edit
 * form through the booking's detail. The other tests check the form's ID-number error and the
 * detail's confirm button for a stay starting today. Dialog texts are read through dialogView.
 */
package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.AfterBookingTest.tapOnFirstBooking;
import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity;
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity;
import com.belmelio.app.ui.fragment.dialog.GuestPhotoUploadOptionsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DbHelper;

/**
 * Online check-in: from the bookings tab's button of a stay starting tomorrow, the form
 * (name, e-mail and phone of the user, nationality, ID and its photo from the picker) is sent; the
 * booking's check-in then opens the details the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OnlineCheckinTest extends BackendTest {
    @Test
    public void anOnlineCheckInIsSentAndItsDetailsShown() throws Exception {
        String bookingId = signUpAndBook("adi.checkin@example.org", "81234567822");
        // The stay is moved to start tomorrow before the bookings tab is opened, so the tab shows
        // the online check-in button for it.
        assertTrue(server.moveStay(bookingId, LocalDate.now().plusDays(1)));
        // tapOnFirstBooking returns the Intent that the tapped button starts. The next line checks
        // that this Intent opens the form.
        Intent intent = tapOnFirstBooking(R.id.btn_online_checkin);
        assertEquals(OnlineCheckinFormActivity.class.getName(), intent.getComponent().getClassName());
        OnlineCheckinFormActivity form = Robolectric.buildActivity(OnlineCheckinFormActivity.class, intent).setup().get();
        // The spinner selections below wait until the form's country list is loaded.
        waitFor(() -> form.getCountries() != null);
        // Name, e-mail and phone come from the user; nationality, ID and its photo are filled in.
        form.nationalitySpinner.setSelection(3);
        form.idTypeSpinner.setSelection(0);
        form.idNumberInput.setText("A1234567");
        form.uploadPhotoButton.performClick();
        // The upload button shows a dialog fragment. The wait covers both the fragment being added
        // and its view being created.
        waitFor(() -> photoOptions(form) != null && photoOptions(form).getView() != null);
        photoOptions(form).getView().findViewById(R.id.btnGallery).performClick();
        // The gallery button starts the picker. Its Intent is kept so the result below can be sent
        // back against it.
        Intent picker = StartRun.nextStarted(5_000);
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        // receiveResult hands the form a picker result as if the gallery had returned. The result
        // gives the photo both as a file Uri and as an "extra.file_path" extra.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)).putExtra("extra.file_path", photo.getPath()));
        form.confirmButton.performClick();
        // The expected thank-you text is read from the labels in DbHelper rather than written out,
        // so the check follows whatever label is stored.
        String thanks = DbHelper.getInstance(form).getLabel("adv_thank_messg");
        waitFor(() -> StartRun.texts(dialogView()).contains(thanks));

        // The booking's online check-in now opens the details the server keeps.
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        detail.findViewById(R.id.btn_online_checkin).performClick();
        // This wait is up to 20 s, longer than the 5 s waits used for the other screen starts.
        Intent next = StartRun.nextStarted(20_000);
        assertEquals(OnlineCheckinDetailsActivity.class.getName(), next.getComponent().getClassName());
        OnlineCheckinDetailsActivity details = Robolectric.buildActivity(OnlineCheckinDetailsActivity.class, next).setup().get();
        List<String> shown = StartRun.texts(details.getWindow().getDecorView());
        // Both the ID number and the nationality must appear on the details screen.
        assertTrue(shown.toString(), shown.contains("A1234567") && shown.contains("Singapore"));

        // Edit opens the form on the nationality sent, not on the list's first entry.
        details.findViewById(R.id.btn_modify).performClick();
        OnlineCheckinFormActivity edit = Robolectric.buildActivity(OnlineCheckinFormActivity.class, StartRun.nextStarted(5_000)).setup().get();
        waitFor(() -> edit.getCountries() != null);
        // The edit form must show the nationality that was sent.
        assertEquals("Singapore", edit.nationalityText.getText().toString());
    }

    @Test
    public void anEmptyIdNumberGetsTheFormsMessage() throws Exception {
        String bookingId = signUpAndBook("eka.checkin@example.org", "81234567829");
        assertTrue(server.moveStay(bookingId, LocalDate.now().plusDays(1)));
        Intent intent = tapOnFirstBooking(R.id.btn_online_checkin);
        OnlineCheckinFormActivity form = Robolectric.buildActivity(OnlineCheckinFormActivity.class, intent).setup().get();
        waitFor(() -> form.getCountries() != null);
        form.nationalitySpinner.setSelection(3);
        // The ID number is left empty here, so confirm is expected to put the "id_error" label on
        // that field. String.valueOf turns a missing error into "null", so assertEquals fails with
        // a message instead of throwing.
        form.confirmButton.performClick();
        assertEquals(DbHelper.getInstance(form).getLabel("id_error"), String.valueOf(form.idNumberInput.getError()));
    }

    @Test
    public void aStayStartingTodayIsCheckedInFromItsDetail() throws Exception {
        String bookingId = signUpAndBook("wulan.confirm@example.org", "81234567861");
        // A stay starting today shows the confirm button on its detail.
        assertTrue(server.moveStay(bookingId, LocalDate.now()));
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        assertEquals(View.VISIBLE, detail.confirmBookingButton.getVisibility());
        detail.confirmBookingButton.performClick();
        waitFor(() -> StartRun.texts(dialogView()).contains("You are checked in at BelmeLio Kemang Residence. Enjoy your stay!"));
        assertEquals(View.GONE, detail.confirmBookingButton.getVisibility());
        // Checked in: the booking offers neither the confirmation nor online check-in any more.
        BookingsDetailActivity again = MyBookingsTest.openDetail();
        waitFor(() -> again.bookingDetail != null);
        assertEquals(View.GONE, again.confirmBookingButton.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_online_checkin).getVisibility());
    }

    static GuestPhotoUploadOptionsDialogFragment photoOptions(OnlineCheckinFormActivity form) {
        // The tag must match the one the form uses when it shows the dialog. The method returns
        // null until the dialog is shown.
        return (GuestPhotoUploadOptionsDialogFragment) form.getSupportFragmentManager().findFragmentByTag("GuestPhotoUploadOptionsFragment Dialog");
    }

    /** The window of the latest dialog. */
    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        // When no dialog is showing, this returns an empty, detached View, so StartRun.texts finds
        // nothing and a waitFor poll keeps retrying instead of hitting null.
        return d == null || !d.isShowing() ? new View(RuntimeEnvironment.getApplication()) : d.getWindow().getDecorView();
    }

    /** A 1x1 PNG picture. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
}
