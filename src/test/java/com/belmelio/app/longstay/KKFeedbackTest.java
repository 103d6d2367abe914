/*
 * Robolectric tests of the long-stay feedback screen against the test backend, each signing up a
 * new user first. open() starts the screen as the listing page's banner does and waits for the
 * server's questions. Each test then submits written text, a ticked question or nothing, and reads
 * the outcome from Robolectric's latest dialog and toast: a thank-you dialog whose text is checked
 * against DbHelper's localized labels, its OK closing the screen, or the screen's error toast.
 */
package com.belmelio.app.longstay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The long-stay feedback job: the feedback screen, as the long-stay list's banner opens
 * it, lists the server's questions; what the guest writes is sent and thanked for; sending nothing
 * gets the screen's own message.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class KKFeedbackTest extends BackendTest {
    @Test
    public void writtenFeedbackIsSentAndThanked() throws Exception {
        WishListTest.signUp(server, "Wati", "wati.feedback@example.org");
        KKFeedbackActivity feedback = open();
        RecyclerView questions = feedback.findViewById(R.id.feedBackQuestionsRV);
        // The questions come from the server, so this text shows that its list reached the screen.
        List<String> listed = StartRun.texts(questions);
        assertTrue(listed.toString(), listed.contains("The prices are higher than I expected"));

        ((EditText) feedback.findViewById(R.id.etOther)).setText("A room near the campus");
        feedback.findViewById(R.id.submitBtn).performClick();
        // The progress dialog shown while sending is replaced by the thank-you dialog, so the wait
        // ends once the latest dialog is something else, within twenty seconds.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 20_000);
        Dialog thanks = ShadowDialog.getLatestDialog();
        // Checked again because the wait can run out; the message then names the dialog that was
        // there.
        assertTrue("no thank-you dialog: " + thanks, thanks != null && !(thanks instanceof ProgressDialog));
        // The expected texts come from DbHelper's labels, not from fixed English, so the check
        // follows whatever labels are loaded.
        DbHelper labels = DbHelper.getInstance(feedback);
        List<String> shown = StartRun.texts(thanks.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(labels.getLocalizedString("ry_thank_you")));
        assertTrue(shown.toString(), shown.contains(labels.getLocalizedString("np_feedback_submitted")));
    }

    /** The thank-you popup's OK closes the feedback screen (CallbackAdapter kind 16, closeFeedback). */
    @Test
    public void okOnTheThanksClosesTheFeedbackScreen() throws Exception {
        WishListTest.signUp(server, "Sari", "sari.feedback@example.org");
        KKFeedbackActivity feedback = open();
        ((EditText) feedback.findViewById(R.id.etOther)).setText("Closer to the station");
        feedback.findViewById(R.id.submitBtn).performClick();
        // Unlike the first test, this also requires some dialog, so it cannot end before any
        // dialog appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 20_000);
        Dialog thanks = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        // Finds the OK button by its localized label: findViewsWithText collects every view in the
        // dialog whose text contains it.
        thanks.getWindow().getDecorView().findViewsWithText(ok, DbHelper.getInstance(feedback).getLocalizedString("ad_ok"), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(String.valueOf(ok), !ok.isEmpty());
        ok.get(0).performClick();
        // The screen is finishing right after the click, without waiting on the looper.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void sendingNothingGetsTheFeedbackError() throws Exception {
        WishListTest.signUp(server, "Yuni", "yuni.feedback@example.org");
        KKFeedbackActivity feedback = open();
        // Submitted with no text typed and no question ticked.
        feedback.findViewById(R.id.submitBtn).performClick();
        // The error comes as a toast, so this waits up to two seconds for one.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 2_000);
        assertEquals(DbHelper.getInstance(feedback).getLabel("feedback_error"), ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the progress dialog: no thank-you dialog followed the empty
        // submit.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** A ticked answer alone is sent as a yes (the server takes it) and thanked. */
    @Test
    public void aTickedAnswerAloneIsSentAndThanked() throws Exception {
        WishListTest.signUp(server, "Rani", "rani.feedback@example.org");
        KKFeedbackActivity feedback = open();
        RecyclerView questions = feedback.findViewById(R.id.feedBackQuestionsRV);
        // Ticks the check box of the first question row shown; no text is typed.
        questions.getChildAt(0).findViewById(R.id.cb).performClick();
        feedback.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 20_000);
        List<String> shown = StartRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(DbHelper.getInstance(feedback).getLocalizedString("np_feedback_submitted")));
    }

    /** Opens the feedback screen as the long-stay list's feedback banner does; waits for its questions. */
    private static KKFeedbackActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKFeedbackActivity.class);
        // The listing-page source is what the long-stay list's feedback banner passes.
        intent.putExtra("source", "listingpage");
        KKFeedbackActivity feedback = Robolectric.buildActivity(KKFeedbackActivity.class, intent).setup().get();
        RecyclerView questions = feedback.findViewById(R.id.feedBackQuestionsRV);
        // Waits for at least one question row, so the tests can read or tick the questions at
        // once.
        waitUntil(() -> questions.getChildCount() > 0, 20_000);
        return feedback;
    }
}
