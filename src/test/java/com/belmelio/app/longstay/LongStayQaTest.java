/*
 * Runs the long-stay question-and-answer flow against the test backend using the search, detail
 * and text helpers shared from LongStayJobsTest. It searches a city, opens one property's detail
 * page and checks which entries its questions list shows. It then follows the "see all" link and
 * checks the full list screen.
 */
package com.belmelio.app.longstay;

import android.content.Intent;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.longstay.view.activity.AllQuestionAnswerActivity;
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.longstay.LongStayJobsTest.openDetail;
import static com.belmelio.app.longstay.LongStayJobsTest.searchCity;
import static com.belmelio.app.longstay.LongStayJobsTest.shown;
import static com.belmelio.app.longstay.LongStayJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The questions and answers of a long-stay property: the detail page shows
 * the first three of the server's answers and "see all" opens the whole list.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LongStayQaTest extends BackendTest {
    @Test
    public void detailShowsThreeAnswersAndSeeAllListsThemAll() throws Exception {
        searchCity("jakarta", "Jakarta");
        LongStayDetailPageActivity detail = openDetail("koolkost-blok-m-jakarta", "KoolKost Blok M");
        // Answers load asynchronously, so this waits up to 20 seconds for a later question and the
        // visible "see all" link before any text is read.
        waitUntil(() -> shown(detail.findViewById(R.id.rvQuestionsAnswer)).contains("How do guests rate it?")
                && detail.findViewById(R.id.tvSeeAllQusAns).isShown(), 20_000);
        List<String> answers = shown(detail.findViewById(R.id.rvQuestionsAnswer));
        assertTrue(String.valueOf(answers), answers.contains("What time can I move in and out?")
                && answers.contains("Check-in is from 14:00 and check-out until 12:00.")
                && answers.contains("Jl. Melawai Raya No. 21, Jakarta Selatan"));
        // This question must appear only in the full list, which proves the detail page holds back
        // part of the answers.
        assertFalse(String.valueOf(answers), answers.contains("Can I pay at the property?"));

        detail.findViewById(R.id.tvSeeAllQusAns).performClick();
        // If no activity starts within 10 seconds, next is null and the assertion below fails on
        // the class name instead of throwing.
        Intent next = StartRun.nextStarted(10_000);
        assertEquals(AllQuestionAnswerActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // The recorded intent is only captured, not launched, so the full list screen is built
        // from it here.
        AllQuestionAnswerActivity all = Robolectric.buildActivity(AllQuestionAnswerActivity.class, next).setup().get();
        List<String> listed = shown(all.findViewById(R.id.rvQusAns));
        assertTrue(String.valueOf(listed), listed.contains("Can I pay at the property?")
                && listed.contains("No, the stay is paid when you book.") && listed.contains("How do guests rate it?"));
    }
}
