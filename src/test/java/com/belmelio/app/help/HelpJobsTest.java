/*
 * Robolectric tests that drive the app's help, self-service, property-chat and chatbot screens
 * against the test server held by BackendTest, one user journey per test. The app starts screens
 * through intents but Robolectric does not launch them, so each test clears the queue of started
 * intents, performs the tap, reads the next start with StartRun.nextStarted and builds that screen
 * itself from the intent. openHelpQuestions books, stores the booking questions, opens the help
 * screen and keeps its question fragment in the questions field; the dialog lookups read that
 * field afterwards, so it must be called first. tapAtMiddle measures and lays out a whole window
 * and sends a real down-and-up touch through it, which reaches views whose taps are handled by a
 * parent.
 */
package com.belmelio.app.help;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ai.haptik.android.wrapper.sdk.ConversationActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.booking.CorporatePaymentTest;
import com.belmelio.app.carlo.view.activity.CarloViewActivity;
import com.belmelio.app.mybookings.MyBookingsTest;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.FAQActivity;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.help.CarloAnswerActivity;
import com.belmelio.app.ui.activity.help.HelpActivity;
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment;
import com.belmelio.app.ui.activity.help.HelpQuestionFragment;
import com.belmelio.app.ui.dialog.HelpBookingStatusDialog;
import com.belmelio.app.ui.dialog.HelpGenericPopupDialog;
import com.belmelio.app.ui.dialog.HelpPaymentStatusDialog;
import com.belmelio.app.ui.dialog.HelpcheckincheckoutDialog;
import com.belmelio.app.ui.fragment.MoreFragment;
import com.belmelio.app.ui.fragment.dialog.GenericHelpQuestionsDialog;
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import static com.belmelio.app.mybookings.MyBookingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help jobs against the backend stand-in: the FAQ screen lists the server's questions
 * and a tapped one shows its answer; self-service walks from the server's questions of a topic to
 * the answer screen; the booking detail's chat with the property (instructions, a channel from the
 * server, the chat SDK stand-in) shows a sent message; the help screen's chatbot entry opens the
 * chatbot's conversation. The detail's help opens one screen, the chat lists senders and
 * offers a reply, the payment check is answered, a late check-out is added, the help categories and
 * Contact us's booker topic show (and its answer asks yes or no alone).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HelpJobsTest extends BackendTest {
    @Test
    public void theFaqListsTheServersQuestionsAndATapOpensAnAnswer() throws Exception {
        // No extras are given. The list fills from the server after setup, so the next wait polls
        // until it has rows.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.all_faq_view);
        // A row counts only once it is bound: findViewHolderForAdapterPosition returns null until
        // layout has placed position 0, even when the adapter already has items.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How do I pay for my booking?", ((TextView) row.findViewById(R.id.faq_question)).getText().toString());
        TextView answer = row.findViewById(R.id.faq_answer);
        // Answers start collapsed. The row's click expands its own answer at once, so no wait is
        // needed between the click and the check.
        assertEquals(View.GONE, answer.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.getText().toString().startsWith("Choose a payment method on the booking summary."));
    }

    @Test
    public void selfServiceGoesFromATopicsQuestionsToItsAnswer() throws Exception {
        // As the profile's contact-us entry starts it for a user without bookings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarloViewActivity.class);
        // The key picks the set of topics the self-service screen asks the server for, and the
        // second extra names the screen it came from.
        intent.putExtra("carlos_key", "new_booker_general_query");
        intent.putExtra("carlos_coming_from", "profile");
        CarloViewActivity carlo = Robolectric.buildActivity(CarloViewActivity.class, intent).setup().get();
        RecyclerView list = carlo.findViewById(R.id.rv_ques_ans);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String question = ((TextView) row.findViewById(R.id.question)).getText().toString();
        // Earlier starts are dropped so that the next intent read is the one caused by the
        // question's tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.findViewById(R.id.questionView).performClick();
        Intent next = StartRun.nextStarted(5_000);
        assertEquals(CarloAnswerActivity.class.getName(), next.getComponent().getClassName());
        CarloAnswerActivity answer = Robolectric.buildActivity(CarloAnswerActivity.class, next).setup().get();
        // The answer screen gets its question object through the intent, so the asked text must
        // match the row's text, and the shown response must be that object's answer.
        assertEquals(question, answer.question.getQuestion());
        assertEquals(answer.question.getAnswer(), ((TextView) answer.findViewById(R.id.txt_help_response)).getText().toString());
    }

    @Test
    public void anItemLeftAtThePropertyIsReportedFromAFinishedStaysSelfService() throws Exception {
        // A stay checked in on its day, the app opened, then the stay over: its detail's help starts its self-service topics.
        String ref = MyBookingsTest.signUpAndBook("rani.lost@example.org", "81234567871");
        // The stay is moved to begin today, so the detail offers the check-in confirmation.
        assertTrue(server.moveStay(ref, java.time.LocalDate.now()));
        BookingsDetailActivity arrival = MyBookingsTest.openDetail();
        waitFor(() -> arrival.bookingDetail != null);
        // The chat's coach mark is tapped away, then the check-in confirmed.
        tapAtMiddle(arrival.getWindow(), arrival.confirmBookingButton);
        tapAtMiddle(arrival.getWindow(), arrival.confirmBookingButton);
        // The button goes once the server has taken the check-in. That marks the stay as underway
        // before the app is started again.
        waitFor(() -> arrival.confirmBookingButton.getVisibility() == View.GONE);
        // The app opened during the stay: the keys of a stay underway; its end moves them.
        CorporatePaymentTest.startApp();
        // Each app start refetches the self-service keys. The stay-phase flags tell which topics
        // apply, and this wait holds until the during-stay flag is set.
        waitFor(() -> unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getCarloKeys().getCarloAarr().getDuringStay());
        // Moving the start ten days back puts the whole stay in the past. The next start should
        // then switch the flags to post-checkout.
        assertTrue(server.moveStay(ref, java.time.LocalDate.now().minusDays(10)));
        CorporatePaymentTest.startApp();
        waitFor(() -> unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getCarloKeys().getCarloAarr().getPostCheckout());
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        // Clearing here makes the help tap's start the first intent read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapAtMiddle(detail.getWindow(), detail.findViewById(R.id.ll_help));
        Intent intent = StartRun.nextStarted(5_000);
        // The detail's help passes the post-checkout key, matching the flag set by the last start.
        assertEquals("post_checkout", intent.getStringExtra("carlos_key"));
        CarloViewActivity carlo = Robolectric.buildActivity(CarloViewActivity.class, intent).setup().get();
        RecyclerView list = carlo.findViewById(R.id.rv_ques_ans);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Only rows already laid out are visited as children. If the question is not among them,
        // nothing is clicked and no answer screen is started.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("I left something at the property".equals(((TextView) list.getChildAt(i).findViewById(R.id.question)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.questionView).performClick();
            }
        }
        // The answer screen is built from the intent that the matched row's tap started.
        CarloAnswerActivity answer = Robolectric.buildActivity(CarloAnswerActivity.class, StartRun.nextStarted(5_000)).setup().get();
        ((EditText) answer.findViewById(R.id.input_txt)).setText("A blue umbrella");
        // The dialog count is taken before the send, so the wait below can require the two new
        // dialogs this call brings.
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        answer.findViewById(R.id.txt_action_btn).performClick();
        // The call's loading state and its answer each show a dialog; a refusal would show its reason.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() >= shown + 2);
        TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        // An empty message in the latest dialog means the server gave no refusal reason, so the
        // report was accepted.
        assertEquals("", message.getText().toString());
    }

    @Test
    public void aMessageToThePropertyShowsInTheChat() throws Exception {
        // No third argument is passed here, unlike the paid bookings below. The resulting booking
        // still has to reach the confirmed state for the chat entry to show.
        MyBookingsTest.signUpAndBook("cahya.chat@example.org", "81234567821");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        // A confirmed booking offers the chat (in_app_chat).
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_request_issue).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.ll_request_issue).performClick();
        Intent next = StartRun.nextStarted(5_000);
        // No channel yet: the instructions screen asks the server for one, then opens the chat.
        assertEquals(VocInstructionsActivity.class.getName(), next.getComponent().getClassName());
        VocInstructionsActivity instructions = Robolectric.buildActivity(VocInstructionsActivity.class, next).setup().get();
        // The instructions text fills in only after the server answers. Its opening words show the
        // channel's counterpart has been loaded.
        waitFor(() -> instructions.getBinding().instructionTv.getText().toString().startsWith("Chat with "));
        instructions.getBinding().callFeedbackFlag.performClick();
        // The chat opens after the server creates the channel, which can take longer, hence the
        // longer wait.
        next = StartRun.nextStarted(10_000);
        assertEquals(GroupChannelActivity.class.getName(), next.getComponent().getClassName());
        GroupChannelActivity chat = Robolectric.buildActivity(GroupChannelActivity.class, next).setup().get();
        waitFor(() -> chat.findViewById(R.id.recycler_group_chat) != null);
        EditText input = chat.findViewById(R.id.edittext_group_chat_message);
        // No reply quoted yet; the input stands in its rounded box.
        assertEquals(View.GONE, chat.findViewById(R.id.threadParentChatMessage).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.crossThreadedReply).getVisibility());
        // While no reply is quoted, the input sits directly in the send box rather than inside the
        // reply layout.
        assertEquals(chat.findViewById(R.id.send_msg_view), input.getParent());
        input.setText("Can I check in at 10?");
        chat.findViewById(R.id.button_group_chat_send).performClick();
        RecyclerView list = chat.findViewById(R.id.recycler_group_chat);
        // StartRun.texts gathers the visible texts of the list. The wait holds until the sent
        // message has been drawn.
        waitFor(() -> StartRun.texts(list).contains("Can I check in at 10?"));
        // The sender's name (the user's first name) stands over the message.
        assertEquals(java.util.Arrays.asList("Rina", "Can I check in at 10?"), StartRun.texts(list));
        // A long press offers a reply; the message then stands over the input.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press shows an AlertDialog whose list holds the message options, and the reply
        // option is the first.
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is made from the adapter for position 0.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        assertEquals("Can I check in at 10?", ((TextView) chat.findViewById(R.id.threadParentChatMessage)).getText().toString());
        // The reply sent, its quoted message leaves the input.
        input.setText("Or at 11?");
        chat.findViewById(R.id.button_group_chat_send).performClick();
        // The quoted message is cleared as soon as the send is tapped, before the new message
        // shows in the list.
        assertEquals(View.GONE, chat.findViewById(R.id.threadParentChatMessage).getVisibility());
        waitFor(() -> StartRun.texts(list).contains("Or at 11?"));
        // Going back closes the chat. The detail opened next has to find the channel already
        // stored rather than ask for one.
        chat.onBackPressed();
        // The detail now holds the booking's channel: the chat opens at once, and the user writes under the same name.
        BookingsDetailActivity again = MyBookingsTest.openDetail();
        waitFor(() -> again.bookingDetail != null);
        again.findViewById(R.id.ll_request_issue).performClick();
        next = StartRun.nextStarted(5_000);
        // With a channel held, the tap opens the chat directly, skipping the instructions screen.
        assertEquals(GroupChannelActivity.class.getName(), next.getComponent().getClassName());
        GroupChannelActivity reopened = Robolectric.buildActivity(GroupChannelActivity.class, next).setup().get();
        RecyclerView messages = reopened.findViewById(R.id.recycler_group_chat);
        waitFor(() -> StartRun.texts(messages).contains("Can I check in at 10?"));
        ((EditText) reopened.findViewById(R.id.edittext_group_chat_message)).setText("Is breakfast included?");
        reopened.findViewById(R.id.button_group_chat_send).performClick();
        waitFor(() -> StartRun.texts(messages).contains("Is breakfast included?"));
        // The list shows the newest message first, each under its sender's name, so three sends
        // give six texts: the latest pair, then the reply, then the first message.
        assertEquals(java.util.Arrays.asList("Rina", "Is breakfast included?", "Rina", "Or at 11?", "Rina", "Can I check in at 10?"), StartRun.texts(messages));
    }

    @Test
    public void theChatbotEntryOfTheHelpScreenRuns() throws Exception {
        MyBookingsTest.signUpAndBook("bima.bot@example.org", "81234567822");
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Calling openHelpActivity directly gives the same start as the detail's help entry,
        // without tapping a view.
        detail.openHelpActivity();
        Intent next = StartRun.nextStarted(5_000);
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        ViewPager2 bookings = help.findViewById(R.id.view_pager);
        // One booking gives the help screen's pager exactly one page. The chat button is tapped
        // only once that page is set.
        waitFor(() -> bookings.getAdapter() != null && bookings.getAdapter().getItemCount() == 1);
        // The chatbot SDK (stand-in) opens its conversation, drawn with the settings the app gave
        // it at start (BelmeLioApp: primary colour #EC2224, no header); a typed message shows there.
        help.findViewById(R.id.btn_chat).performClick();
        Intent chat = StartRun.nextStarted(5_000);
        // A missing start gives a comparison failure with null rather than a NullPointerException.
        assertEquals(ConversationActivity.class.getName(), chat == null ? null : chat.getComponent().getClassName());
        ConversationActivity bot = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // The send button's background colour must equal the primary colour the app set, traced
        // through ColorDrawable.getColor.
        assertEquals(Color.parseColor("#EC2224"), ((ColorDrawable) bot.send.getBackground()).getColor());
        // No text on the conversation screen reads "Chat", so no header is drawn.
        assertTrue(!StartRun.texts(bot.getWindow().getDecorView()).contains("Chat"));
        bot.input.setText("Where is my refund?");
        bot.send.performClick();
        assertTrue(StartRun.texts(bot.messages).contains("Where is my refund?"));
        // The chatbot opens over the help screen rather than replacing it.
        assertTrue(!help.isFinishing());
    }

    @Test
    public void aYesOnTheBookingStatusAnswerReachesTheServer() throws Exception {
        // The booking is made paid, so the status answer offers feedback rather than a payment
        // check.
        RecyclerView list = openHelpQuestions("dewi.helpful@example.org", "81234567823", true);
        HelpBookingStatusDialog dialog = openBookingStatus(list);
        // The dialog adds its feedback fragment to its own frame after it opens. The frame is
        // polled until it holds one.
        waitFor(() -> dialog.getChildFragmentManager().findFragmentById(R.id.ll_frame_lyt) != null);
        HelpCommonFeedbackFragment feedback = (HelpCommonFeedbackFragment) dialog.getChildFragmentManager().findFragmentById(R.id.ll_frame_lyt);
        feedback.requireView().findViewById(R.id.txt_yes).performClick();
        // Yes sends the feedback. The thank-you text replaces the amount line only after the
        // server answers.
        waitFor(() -> "Glad we could help!".equals(feedback.binding.amountText.getText().toString()));
    }

    @Test
    public void aPendingBookingsPaymentCheckAsksTheServer() throws Exception {
        // The app is started first, so the starting state of the app is in place before the
        // booking.
        CorporatePaymentTest.startApp();
        // The booking is left unpaid, so the question list opens on the confirmation question.
        RecyclerView list = openHelpQuestions("eka.pending@example.org", "81234567824", false);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("When will my booking be confirmed?", ((TextView) row.findViewById(R.id.txtQuestion)).getText().toString());
        row.findViewById(R.id.root_lyt).performClick();
        // Idling the main looper commits the dialog fragment's transaction, so it is present in
        // the child fragment manager.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is shown as a child of the question fragment and is its only child, so index
        // 0 is it.
        HelpPaymentStatusDialog dialog = (HelpPaymentStatusDialog) questions.getChildFragmentManager().getFragments().get(0);
        // The footer names the dialog's check-again button.
        unnamed.DbHelper labels = unnamed.DbHelper.getInstance(RuntimeEnvironment.getApplication());
        // The footer label holds a ### placeholder, which is filled with the label of the
        // check-again button.
        assertEquals(labels.getLabel("help_click_refresh_btn").replace("###", labels.getLabel("refresh_booking_status")),
                dialog.binding.footerText.getText().toString());
        // The dialog's check-again button asks the server for the booking's payment: not received yet.
        View check = dialog.requireView().findViewById(R.id.btn_confirm_booking);
        check.performClick();
        // The button is disabled right after the tap, before the server's answer arrives, so it
        // cannot be pressed twice meanwhile.
        assertTrue(!check.isEnabled());
        waitFor(() -> labels.getLabel("help_payment_not_received").equals(dialog.binding.titleText.getText().toString()));
        // The server has not received the payment, so the dialog keeps its not-successful state.
        assertTrue(!dialog.isPaymentSuccessful());
    }

    @Test
    public void aLateCheckOutIsAddedFromTheCheckInAndCheckOutAnswer() throws Exception {
        CorporatePaymentTest.startApp();
        RecyclerView list = openHelpQuestions("hana.late@example.org", "81234567827", true);
        // Every question row is visited, and only the check-in and check-out one is tapped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            if ("What are the check-in and check-out times?".equals(((TextView) v.findViewById(R.id.txtQuestion)).getText().toString())) {
                v.findViewById(R.id.root_lyt).performClick();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HelpcheckincheckoutDialog dialog = (HelpcheckincheckoutDialog) questions.getChildFragmentManager().getFragments().get(0);
        // The late check-out group shows once the dialog has loaded what the server offers for
        // this stay.
        waitFor(() -> dialog.binding.getLcGroup().getVisibility() == View.VISIBLE);
        // The greeting is filled with the user's name, and shown once.
        String greeting = unnamed.DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("help_checkin_checkout_static_text");
        java.util.List<String> texts = StartRun.texts(dialog.requireView());
        // The greeting label's ### placeholder must be filled with the user's first name. The raw
        // label with the placeholder must not show too. The failure message prints all texts
        // found.
        assertTrue(String.valueOf(texts), texts.contains(greeting.replace("###", "Rina")) && !texts.contains(greeting));
        dialog.binding.getLcCheckBox().performClick();
        // The option is checked first, so the confirm sends a late check-out request.
        dialog.binding.getConfirmButton().performClick();
        String sent = unnamed.DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("help_lc_request_sent");
        // The status text changes to the sent label only after the server accepts the request. The
        // success group then shows.
        waitFor(() -> sent.equals(dialog.binding.getEcLcStatusText().getText().toString()));
        assertEquals(View.VISIBLE, dialog.binding.getSuccessGroup().getVisibility());
    }

    @Test
    public void aFinishedStaysCheckInAndCheckOutAnswerShowsTheStandardTimes() throws Exception {
        // A stay that has ended: the server offers no early check-in or late check-out for it.
        String bookingId = MyBookingsTest.signUpAndBook("lina.times@example.org", "81234567868", true);
        // The booking questions are fetched into the local database, and the wait polls the
        // table's row count until it is non-empty.
        new unnamed.CommonController(RuntimeEnvironment.getApplication()).fetchBookingFaq();
        waitFor(() -> android.database.DatabaseUtils.queryNumEntries(unnamed.DbHelper.getInstance(RuntimeEnvironment.getApplication())
                .getDatabase(), "table_help_booking_question") > 0);
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        // The stay is moved ten days back after the detail loaded but before the help opens. The
        // dialog then asks about a stay that has ended.
        assertTrue(server.moveStay(bookingId, java.time.LocalDate.now().minusDays(10)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.openHelpActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, StartRun.nextStarted(5_000)).setup().get();
        waitFor(() -> help.getSupportFragmentManager().findFragmentById(R.id.frame_lyt) instanceof HelpQuestionFragment);
        // The same help-screen steps as openHelpQuestions, with the stay moved in between. The
        // field is set here so the dialog can be found as a child of this fragment.
        questions = (HelpQuestionFragment) help.getSupportFragmentManager().findFragmentById(R.id.frame_lyt);
        RecyclerView list = questions.requireView().findViewById(R.id.recycleviewHelpQuestions);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            if ("What are the check-in and check-out times?".equals(((TextView) v.findViewById(R.id.txtQuestion)).getText().toString())) {
                v.findViewById(R.id.root_lyt).performClick();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tapped question's dialog is the question fragment's first child once the looper has
        // idled.
        HelpcheckincheckoutDialog dialog = (HelpcheckincheckoutDialog) questions.getChildFragmentManager().getFragments().get(0);
        // The standard times show in place of the add-ons; nothing was requested.
        waitFor(() -> dialog.binding.getFormGroup().getVisibility() == View.VISIBLE);
        // A further idle lets the form's texts be bound after the group becomes visible.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<String> texts = StartRun.texts(dialog.requireView());
        // The check-in line must carry more than its label, so a time was filled in. Only the
        // label's presence is required of the check-out line.
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.startsWith("Check-in time ") && t.length() > "Check-in time ".length())
                && texts.stream().anyMatch(t -> t.startsWith("Check-out time ")));
        assertTrue(String.valueOf(texts), !texts.contains("Early check-in") && !texts.contains("Request submitted"));
        // With no add-ons offered there is nothing to confirm.
        assertEquals(View.GONE, dialog.binding.getConfirmButton().getVisibility());
    }

    @Test
    public void aHelpCategoryShowsItsQuestions() throws Exception {
        // From the app's launch; the tile is tapped at its middle (its row holds the tap).
        CorporatePaymentTest.startApp();
        RecyclerView list = openHelpQuestions("indah.topic@example.org", "81234567828", true);
        RecyclerView categories = questions.requireActivity().findViewById(R.id.rey_generic_ques);
        // Position 3 must be bound before its tile is read.
        waitFor(() -> categories.getAdapter() != null && categories.findViewHolderForAdapterPosition(3) != null);
        View tile = categories.findViewHolderForAdapterPosition(3).itemView;
        // The tile's only text is the category name.
        assertEquals(java.util.Collections.singletonList("Cancellation and refund"), StartRun.texts(tile));
        tapAtMiddle(questions.requireActivity().getWindow(), tile);
        // The category's questions open as a dialog fragment of the activity. It is found by type
        // among the activity's fragments.
        GenericHelpQuestionsDialog topic = (GenericHelpQuestionsDialog) questions.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenericHelpQuestionsDialog).findFirst().get();
        assertTrue(StartRun.texts(topic.requireView()).contains("When will I get my refund?"));
    }

    @Test
    public void theHelpPaymentPopupClosesAtItsIcon() throws Exception {
        CorporatePaymentTest.startApp();
        openHelpQuestions("wulan.popup@example.org", "81234567840", true);
        RecyclerView categories = questions.requireActivity().findViewById(R.id.rey_generic_ques);
        waitFor(() -> categories.getAdapter() != null && categories.findViewHolderForAdapterPosition(0) != null);
        View tile = categories.findViewHolderForAdapterPosition(0).itemView;
        // The first tile is the payment category, and it opens a popup rather than a question
        // list.
        assertEquals(java.util.Collections.singletonList("Payment"), StartRun.texts(tile));
        tapAtMiddle(questions.requireActivity().getWindow(), tile);
        androidx.fragment.app.FragmentManager fm = questions.requireActivity().getSupportFragmentManager();
        HelpGenericPopupDialog popup = (HelpGenericPopupDialog) fm.getFragments().stream()
                .filter(f -> f instanceof HelpGenericPopupDialog).findFirst().get();
        // The close icon is tapped through the popup's own window, since it lies in the dialog,
        // not in the activity.
        tapAtMiddle(popup.requireDialog().getWindow(), popup.requireView().findViewById(R.id.close_button));
        // After the tap no popup fragment remains, so the close dismissed it.
        assertTrue(fm.getFragments().stream().noneMatch(f -> f instanceof HelpGenericPopupDialog));
    }

    @Test
    public void contactUsOffersABookersTopicsOnceTheUserBooked() throws Exception {
        // The start's self-service topics are a new user's; the user then books.
        CorporatePaymentTest.startApp();
        MyBookingsTest.signUpAndBook("joko.contact@example.org", "81234567829");
        // The main screen is set up with an empty saved-state bundle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new android.os.Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_help);
        // Selecting the help tab starts MoreFragment as its own screen, which is built from that
        // intent.
        MoreFragment more = Robolectric.buildActivity(MoreFragment.class, StartRun.nextStarted(10_000)).setup().get();
        // The More tab reads the user again: one booking.
        waitFor(() -> unnamed.AppPreferences.getInstance(more).getLoginUser().getConfirmedBookings() == 1);
        more.findViewById(R.id.txt_contact_us).performClick();
        Intent next = StartRun.nextStarted(5_000);
        // With a booking made, contact us passes the booker key, not the new-booker key used for a
        // user without bookings.
        assertEquals("booker_general_query", next.getStringExtra("carlos_key"));
        CarloViewActivity carlo = Robolectric.buildActivity(CarloViewActivity.class, next).setup().get();
        RecyclerView topics = carlo.findViewById(R.id.rv_ques_ans);
        waitFor(() -> topics.getAdapter() != null && topics.findViewHolderForAdapterPosition(0) != null);
        assertEquals("How do I change my booking?", ((TextView) topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.question)).getText().toString());
        // Its answer (no faq_type) asks yes or no alone: no text box, no Send.
        topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.questionView).performClick();
        CarloAnswerActivity answer = Robolectric.buildActivity(CarloAnswerActivity.class, StartRun.nextStarted(5_000)).setup().get();
        assertTrue(answer.findViewById(R.id.txt_yes).isShown() && answer.findViewById(R.id.txt_no).isShown());
        // isShown means the view and all its parents are visible, so both must be hidden for the
        // check to pass.
        assertTrue(!answer.findViewById(R.id.input_txt).isShown() && !answer.findViewById(R.id.txt_action_btn).isShown());
    }

    @Test
    public void oneTapOnTheDetailsHelpOpensTheBookingsSelfService() throws Exception {
        // A new user's first start fetches the self-service topics with nothing booked.
        CorporatePaymentTest.startApp();
        // The first start's keys must be stored before booking, so the later start can be seen to
        // change them.
        waitFor(() -> unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getCarloKeys() != null);
        MyBookingsTest.signUpAndBook("gita.onetap@example.org", "81234567826");
        // The app's start after booking: its self-service topics follow the booking (before check-in).
        CorporatePaymentTest.startApp();
        // The pre-check-in flag marks keys refetched for a booking not yet checked in.
        waitFor(() -> unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getCarloKeys().getCarloAarr().getPreCheckin());
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.ll_help).performClick();
        Intent next = StartRun.nextStarted(5_000);
        assertEquals(CarloViewActivity.class.getName(), next.getComponent().getClassName());
        // The single help tap goes straight to self-service with the pre-check-in key.
        assertEquals("pre_checkin", next.getStringExtra("carlos_key"));
        // No second screen is started within a second, so the tap opened one screen only.
        assertNull(StartRun.nextStarted(1_000));
    }

    @Test
    public void aPayAtHotelStayStartingTodayIsConfirmedFromTheBookingStatusAnswer() throws Exception {
        // A confirmed booking at the Kemang hotel (pay at hotel) whose stay starts today.
        String bookingId = MyBookingsTest.signUpAndBook("fajar.arrive@example.org", "81234567825", true);
        assertTrue(server.moveStay(bookingId, java.time.LocalDate.now()));
        // The user is already signed in and booked here, so the overload without arguments opens
        // the help screen directly.
        RecyclerView list = openHelpQuestions();
        HelpBookingStatusDialog dialog = openBookingStatus(list);
        // The check-in still to confirm: the dialog's confirm button sends do_checkin, and the confirmation shows.
        View confirm = dialog.requireView().findViewById(R.id.btn_confirm_booking);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        String done = unnamed.DbHelper.getInstance(RuntimeEnvironment.getApplication()).getLabel("rc_confirm_booking_txt");
        // The server's log of requests shows the check-in call was sent.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/api/v14/do_checkin")));
        waitUntil(() -> alertTexts().contains(done), 10_000);
        // The check is repeated as an assertion so that a failure prints the dialog's texts.
        assertTrue(String.valueOf(alertTexts()), alertTexts().contains(done));
    }

    /** The direction sheet's open-map button opens a map at the booking's hotel. */
    @Test
    public void theDirectionSheetsOpenMapButtonOpensAMap() {
        // A plain AppCompatActivity hosts the sheet, so no app screen or server call is involved.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.belmelio.app.model.help.UpcomingBooking booking = new com.belmelio.app.model.help.UpcomingBooking();
        booking.hotel_name = "BelmeLio Kemang Residence";
        booking.location = new com.belmelio.app.model.help.Location("Jl. Kemang Raya 8", "-6.2607", "106.8137");
        android.os.Bundle args = new android.os.Bundle();
        // The sheet reads its booking from this argument key.
        args.putParcelable("help_booking_dta", booking);
        com.belmelio.app.ui.dialog.HelpDirectionDialog sheet = new com.belmelio.app.ui.dialog.HelpDirectionDialog();
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), null);
        // Running the pending transactions shows the sheet now, so its view exists for the tap.
        host.getSupportFragmentManager().executePendingTransactions();
        sheet.requireView().findViewById(R.id.btnOpenMap).performClick();
        Intent map = shadowOf(host.getApplication()).getNextStartedActivity();
        // The destination is the Location's second and third arguments joined by a comma. The
        // start address is left empty.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=-6.2607,106.8137", map == null ? null : map.getDataString());
    }

    /** Taps the question "What is the status of my booking?" and returns its answer's dialog. */
    private HelpBookingStatusDialog openBookingStatus(RecyclerView list) {
        // The question must be among the bound rows. Otherwise row stays null and the tap fails.
        // When several rows match, the last one is used.
        View row = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            if ("What is the status of my booking?".equals(((TextView) v.findViewById(R.id.txtQuestion)).getText().toString())) {
                row = v;
            }
        }
        row.findViewById(R.id.root_lyt).performClick();
        // Idling commits the dialog's show, so it is present among the question fragment's
        // children.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        HelpBookingStatusDialog dialog = (HelpBookingStatusDialog) questions.getChildFragmentManager().getFragments().get(0);
        return dialog;
    }

    /** A second on, lays a screen's or dialog's window out on a phone's width and taps the view at its middle through that window. */
    public static void tapAtMiddle(android.view.Window window, View view) {
        // An AT_MOST height of 20000 lets the window take its full content height, so views below
        // a phone screen's fold still get a position to tap.
        tapAtMiddle(window, view, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
    }

    /** As tapAtMiddle, in a phone-sized window (1080x1920), where the view has to keep a height. */
    public static void tapAtMiddleOfPhone(android.view.Window window, View view) {
        // An exact 1920 height forces a phone screen's height, which can squeeze content. The
        // assertion then checks the view was not squeezed to nothing.
        tapAtMiddle(window, view, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertTrue("a height in a 1080x1920 window", view.getHeight() > 0);
    }

    private static void tapAtMiddle(android.view.Window window, View view, int heightSpec) {
        // The clock moves 1.1 s on and every main-looper task due in that time runs first, so
        // delayed posts from earlier steps are done.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        View decor = window.getDecorView();
        // Without this measure and layout the views have no size or position, and
        // getLocationInWindow would give nothing to aim at.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), heightSpec);
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap point is the view's centre in window coordinates. For example, a view at (40,
        // 300) that is 1000 by 120 gives x = 540 and y = 360.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The touch goes through the window's callback, which is the activity or dialog, so
        // parents can intercept it as they would on a device.
        window.getCallback().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down time and comes 50 ms later, making a short press and not a
        // long one.
        window.getCallback().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click on touch-up by posting it to the main looper, so the idle lets the
        // click and its effects run before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the latest dialog shown. */
    private static java.util.List<String> alertTexts() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A missing or hidden dialog gives an empty list, so polls can call this repeatedly
        // without null checks.
        return d == null || !d.isShowing() ? new java.util.ArrayList<>() : StartRun.texts(d.getWindow().getDecorView());
    }

    /**
     * Set by openHelpQuestions and by the finished-stay test. JUnit makes a new instance for each
     * test, so it never carries over from one test to another.
     */
    private HelpQuestionFragment questions;

    /** The help screen of a new booking, as its detail opens it, with the booking questions that the app's start stores (CommonController.fetchBookingFaq). */
    private RecyclerView openHelpQuestions(String email, String phone, boolean paid) throws Exception {
        // The booking comes first, so the detail opened next is this new booking's.
        MyBookingsTest.signUpAndBook(email, phone, paid);
        return openHelpQuestions();
    }

    /** The help screen of the signed-in user's first booking, opened from its detail. */
    private RecyclerView openHelpQuestions() throws Exception {
        // The help screen lists stored booking questions, so they are fetched and the table is
        // polled until it has rows before the help opens.
        new unnamed.CommonController(RuntimeEnvironment.getApplication()).fetchBookingFaq();
        waitFor(() -> android.database.DatabaseUtils.queryNumEntries(unnamed.DbHelper.getInstance(RuntimeEnvironment.getApplication())
                .getDatabase(), "table_help_booking_question") > 0);
        BookingsDetailActivity detail = MyBookingsTest.openDetail();
        waitFor(() -> detail.bookingDetail != null);
        // Old starts are cleared so the intent read next is the help screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.openHelpActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, StartRun.nextStarted(5_000)).setup().get();
        waitFor(() -> help.getSupportFragmentManager().findFragmentById(R.id.frame_lyt) instanceof HelpQuestionFragment);
        questions = (HelpQuestionFragment) help.getSupportFragmentManager().findFragmentById(R.id.frame_lyt);
        RecyclerView list = questions.requireView().findViewById(R.id.recycleviewHelpQuestions);
        // Returned once the first question row is bound, so callers can read rows at once.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }
}
