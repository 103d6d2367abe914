package com.belmelio.app.loyalty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.mybookings.VoucherTest;
import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbHelper;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The voucher's Red Club feedback: a member's voucher asks whether they enjoy
 * being part of Red Club (instead of the NPS question); the answer opens the liked or disliked
 * features, and what the member picks is sent with the booking; that voucher then asks no more.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RedClubFeedbackTest extends BackendTest {
    @Test
    public void aMembersVoucherAsksAndTheAnswerIsKept() throws Exception {
        String bookingId = MyBookingsTest.signUpAndBook("rahmi.rcfeedback@example.org", "81234567891");
        // Not a member yet: the voucher asks the NPS question.
        assertEquals(View.VISIBLE, VoucherTest.voucher(bookingId).npsWidget.getVisibility());

        LoyaltyLandingTest.buyAndPay();
        BookingVoucherActivity voucher = VoucherTest.voucher(bookingId);
        waitFor(() -> voucher.npsWidget.getVisibility() == View.GONE);
        DbHelper labels = DbHelper.getInstance(voucher);
        List<String> asked = StartRun.texts(voucher.feedbackLayout);
        assertTrue(asked.toString(), asked.contains(labels.getLabel("rc_enjoying_feature") + " " + labels.getLabel("rc_membership_part")));

        BelmelioFeedbackDialog dialog = answer(voucher, R.id.btnPositive);
        RecyclerView questions = dialog.getView().findViewById(R.id.feedBackQuestionsRV);
        assertEquals(Arrays.asList("Member prices on my stays", "Earning points on every stay", "Paying with my points"), StartRun.texts(questions));
        questions.getChildAt(1).findViewById(R.id.cb).performClick();
        ((EditText) dialog.getView().findViewById(R.id.etOther)).setText("More partner hotels");
        dialog.getView().findViewById(R.id.submitBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(labels.getLabel("np_feedback_submitted")));

        JsonObject kept = server.userFeedback("red_club", voucher.getBookingSalt());
        assertEquals("More partner hotels", kept.get("feedback").getAsString());
        String response = kept.get("response").getAsString();
        assertTrue(response, Arrays.asList(response.split(", ")).containsAll(Arrays.asList("11:no", "12:yes", "13:no")));
        // Given once: the voucher asks the NPS question again.
        assertEquals(View.VISIBLE, VoucherTest.voucher(bookingId).npsWidget.getVisibility());
    }

    @Test
    public void sendingNoFeatureGetsTheDialogsMessage() throws Exception {
        String bookingId = MyBookingsTest.signUpAndBook("yosef.rcfeedback@example.org", "81234567892");
        LoyaltyLandingTest.buyAndPay();
        BookingVoucherActivity voucher = VoucherTest.voucher(bookingId);
        // "No": the disliked features.
        BelmelioFeedbackDialog dialog = answer(voucher, R.id.btnNegative);
        List<String> shown = StartRun.texts(dialog.getView());
        assertTrue(shown.toString(), shown.contains(DbHelper.getInstance(voucher).getLabel("rc_feature_dislike_heading"))
                && shown.contains("The membership price is too high"));
        dialog.getView().findViewById(R.id.submitBtn).performClick();
        assertEquals(DbHelper.getInstance(voucher).getTranslation("feedback_error"), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> false, 1_000);
        assertNull(server.userFeedback("red_club", voucher.getBookingSalt()));
    }

    /** The long-stay feedback dialog opens, and one the system recreates from its arguments stays the long-stay one. */
    @Test
    public void aRecreatedLongStayDialogStaysLongStay() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BelmelioFeedbackDialog dialog = new BelmelioFeedbackDialog(true);
        Bundle args = new Bundle();
        args.putBoolean("extra_is_negative_feedback", false);
        dialog.setArguments(args);
        // Transactions run without idling the main looper, so no question answer can end a dialog before its check.
        dialog.show(host.getSupportFragmentManager(), "BelmelioFeedbackDialog");
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.skipBtn).getVisibility());
        // The system recreates a dialog through its no-arg constructor, with the arguments it kept.
        BelmelioFeedbackDialog recreated = new BelmelioFeedbackDialog();
        recreated.setArguments(dialog.getArguments());
        recreated.show(host.getSupportFragmentManager(), "RecreatedFeedbackDialog");
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(recreated.isLongStay());
        assertEquals(View.VISIBLE, recreated.getView().findViewById(R.id.skipBtn).getVisibility());
    }

    /** Answers the voucher's Red Club question; the feedback dialog it opens, once its features are listed. */
    private static BelmelioFeedbackDialog answer(BookingVoucherActivity voucher, int button) throws Exception {
        voucher.feedbackWidget.findViewById(button).performClick();
        waitFor(() -> dialog(voucher) != null && dialog(voucher).getView() != null
                && ((RecyclerView) dialog(voucher).getView().findViewById(R.id.feedBackQuestionsRV)).getChildCount() > 0);
        return dialog(voucher);
    }

    private static BelmelioFeedbackDialog dialog(BookingVoucherActivity voucher) {
        return (BelmelioFeedbackDialog) voucher.getSupportFragmentManager().findFragmentByTag("BelmelioFeedbackDialog");
    }
}
