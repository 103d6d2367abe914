package com.belmelio.app.mybookings;

import static com.belmelio.app.mybookings.MyBookingsTest.signUpAndBook;
import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.activity.CsNpsActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.NPSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DeepLinkRouter;

/**
 * NPS: the voucher of a paid booking asks how likely the guest is to recommend the app;
 * a score opens the NPS screen, whose reasons and comment are sent; the voucher then asks no more.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NpsTest extends BackendTest {
    @Test
    public void aScoreFromTheVoucherIsSentWithItsReasons() throws Exception {
        String bookingId = signUpAndBook("rudi.nps@example.org", "81234567827");
        BookingVoucherActivity voucher = VoucherTest.voucher(bookingId);
        assertEquals(View.VISIBLE, voucher.feedbackLayout.getVisibility());
        // A guest who is no Red Club member is not asked about the membership.
        assertEquals(View.GONE, voucher.feedbackWidget.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        voucher.npsWidget.findViewById(R.id.feedBack9TV).performClick();
        Intent intent = StartRun.nextStarted(5_000);
        assertEquals(NPSActivity.class.getName(), intent.getComponent().getClassName());

        NPSActivity nps = send(intent);
        waitFor(() -> nps.thankYouLayout.getVisibility() == View.VISIBLE);

        // The voucher opened again asks no more.
        BookingVoucherActivity again = VoucherTest.voucher(bookingId);
        assertEquals(View.GONE, again.feedbackLayout.getVisibility());
    }

    @Test
    public void aSecondScoreForTheSameBookingGetsTheServersAnswer() throws Exception {
        String bookingId = signUpAndBook("tari.nps@example.org", "81234567828");
        BookingVoucherActivity voucher = VoucherTest.voucher(bookingId);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        voucher.npsWidget.findViewById(R.id.feedBack3TV).performClick();
        Intent intent = StartRun.nextStarted(5_000);
        NPSActivity first = send(intent);
        waitFor(() -> first.thankYouLayout.getVisibility() == View.VISIBLE);
        // The same screen again (as the NPS link opens it): the server's refusal is shown.
        NPSActivity second = send(intent);
        waitFor(() -> StartRun.texts(OnlineCheckinTest.dialogView()).contains("You have already shared your feedback for this booking."));
        assertEquals(View.VISIBLE, second.submitButton.getVisibility());
    }

    @Test
    public void theLastReasonOpensTheCommentBox() throws Exception {
        String bookingId = signUpAndBook("dewi.nps@example.org", "81234567863");
        BookingVoucherActivity voucher = VoucherTest.voucher(bookingId);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        voucher.npsWidget.findViewById(R.id.feedBack9TV).performClick();
        NPSActivity nps = Robolectric.buildActivity(NPSActivity.class, StartRun.nextStarted(5_000)).setup().get();
        waitFor(() -> nps.optionsList.getAdapter() != null && nps.optionsList.getAdapter().getItemCount() > 0);
        nps.optionsList.measure(0, 0);
        nps.optionsList.layout(0, 0, 1000, 2000);
        assertFalse(nps.commentInput.isEnabled());
        int last = nps.optionsList.getAdapter().getItemCount() - 1;
        nps.optionsList.findViewHolderForAdapterPosition(last).itemView.performClick();
        assertTrue(nps.commentInput.isEnabled());
    }

    @Test
    public void aHelpDeskTicketsScoreIsSentWithItsAnswersOnce() throws Exception {
        signUpAndBook("wati.csnps@example.org", "81234567862");
        Intent link = csNpsLink("T-5001");
        assertEquals(CsNpsActivity.class.getName(), link.getComponent().getClassName());
        CsNpsActivity first = sendCs(link);
        // Every question holds an answer (the server refuses a review without them).
        waitFor(() -> first.submitButton.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, first.thankYouLayout.getVisibility());
        assertTrue(StartRun.texts(first.thankYouLayout).contains("Thank you"));
        // The same link again: the server's refusal is shown.
        CsNpsActivity second = sendCs(csNpsLink("T-5001"));
        waitFor(() -> StartRun.texts(OnlineCheckinTest.dialogView()).contains("You have already shared your feedback on this request."));
        assertEquals(View.VISIBLE, second.submitButton.getVisibility());
    }

    /** The screen the help desk's e-mail link (cs-nps) opens. */
    private static Intent csNpsLink(String ticket) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DeepLinkRouter.handleDeepLink(main, Uri.parse("staybookingapp://open/en-id/cs-nps?ticket_id=" + ticket), null);
        return StartRun.nextStarted(5_000);
    }

    /** Opens the customer-service NPS screen, scores 9 and submits once its questions are shown. */
    private static CsNpsActivity sendCs(Intent intent) throws Exception {
        CsNpsActivity cs = Robolectric.buildActivity(CsNpsActivity.class, intent).setup().get();
        waitFor(() -> cs.adapter.getItemCount() > 0);
        cs.ratingList.measure(0, 0);
        cs.ratingList.layout(0, 0, 1000, 2000);
        cs.findViewById(R.id.feedBack9TV).performClick();
        cs.submitButton.performClick();
        return cs;
    }

    /** Opens the NPS screen, picks its first reason, writes a comment and submits. */
    private static NPSActivity send(Intent intent) throws Exception {
        NPSActivity nps = Robolectric.buildActivity(NPSActivity.class, intent).setup().get();
        waitFor(() -> nps.optionsList.getAdapter() != null && nps.optionsList.getAdapter().getItemCount() > 0);
        nps.optionsList.measure(0, 0);
        nps.optionsList.layout(0, 0, 1000, 2000);
        nps.optionsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        nps.commentInput.setText("Booked in a minute.");
        nps.submitButton.performClick();
        return nps;
    }
}
