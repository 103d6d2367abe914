/*
 * Robolectric tests for three help screens, each built straight from an intent or the application
 * context. The first test writes two rows into the FAQ table through the DbHelper instance before
 * the FAQ screen is created, then polls until the screen's list holds both. The second changes the
 * lost-item screen's text field and checks that the send button's enabled state follows it. The
 * third opens the answer screen with a text-type question and checks which views are visible. A
 * @Before step runs before every test.
 */
package com.belmelio.app.help;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.help.BookingStatusQuesItem;
import com.belmelio.app.model.help.Question;
import com.belmelio.app.ui.activity.FAQActivity;
import com.belmelio.app.ui.activity.help.CarloAnswerActivity;
import com.belmelio.app.ui.activity.help.HelpLostItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.DbHelper;

import static com.belmelio.app.BackendTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The help jobs: the FAQ screen lists the questions stored on the device, and the
 * lost-item report can only be sent with some text (the screen's own rule); a faq_type answer
 * takes text.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HelpTest {

    /**
     * Runs before each test method, so every test starts after StartRun.startProviders has been
     * called.
     */
    @org.junit.Before
    public void providers() {
        com.belmelio.app.StartRun.startProviders();
    }

    @Test
    public void storedFaqsAreListed() throws Exception {
        // The rows must be inserted before the FAQ screen is built below, because the screen is
        // only created after this loop.
        DbHelper db = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        for (String[] row : new String[][] {{"How do I cancel?", "From my bookings."}, {"Can I pay at the hotel?", "Yes."}}) {
            ContentValues values = new ContentValues();
            values.put("cn_question", row[0]);
            values.put("cn_answer", row[1]);
            // Both columns are set on every row, and the null second argument means no
            // nullColumnHack is used.
            db.getDatabase().insert("table_faq", null, values);
        }

        // setup() drives the activity through create, start and resume before the list is read.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.all_faq_view);
        // The list may fill after setup returns, so this polls for up to 10 000 ms for an adapter
        // with exactly two items; any extra row in table_faq would leave the count above 2 and let
        // the wait run out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10_000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first listed question is the first row inserted, so this test relies on the list
        // keeping insertion order.
        assertEquals("How do I cancel?", faq.faqAdapter.items.get(0).question);
    }

    @Test
    public void aLostItemReportNeedsSomeText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpLostItemActivity.class);
        // The booking id and the question object go in as extras because the screen is built from
        // this intent.
        intent.putExtra("EXTRA_BOOKING_ID", 7);
        intent.putExtra("carlo_question", new BookingStatusQuesItem());
        HelpLostItemActivity screen = Robolectric.buildActivity(HelpLostItemActivity.class, intent).setup().get();
        EditText input = screen.findViewById(R.id.input_txt);
        Button send = screen.findViewById(R.id.txt_action_btn);

        // Three spaces count as blank, so the screen must ignore whitespace when it decides
        // whether the button is enabled.
        input.setText("   ");
        assertFalse("blank text keeps the report closed", send.isEnabled());
        // Any non-blank text, such as this phrase, must switch the button on.
        input.setText("a blue backpack");
        assertTrue(send.isEnabled());
    }

    @Test
    public void aFaqTypeAnswerTakesText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarloAnswerActivity.class);
        intent.putExtra("EXTRA_BOOKING_ID", 7);
        // This Question instance decides which controls appear; the test expects a text box with a
        // send button, and no Yes option.
        intent.putExtra("carlo_question", new Question("Tell us what happened.", true, 1, null, "Something else"));
        CarloAnswerActivity screen = Robolectric.buildActivity(CarloAnswerActivity.class, intent).setup().get();
        // isShown is true only when the view and every ancestor are visible, so hidden containers
        // also fail this check.
        assertTrue(screen.findViewById(R.id.input_txt).isShown() && screen.findViewById(R.id.txt_action_btn).isShown());
        assertFalse(screen.findViewById(R.id.txt_yes).isShown());
        // "Was this helpful?" goes with its Yes and No.
        assertFalse(screen.findViewById(R.id.txt_feedback_question).isShown());
    }
}
